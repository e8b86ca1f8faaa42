/*
 * One-argument Kotlin callback that delivers the presenter's Multitenancy to a Function1 supplied
 * by the caller. When the presenter already holds a tenancy, the callback runs at once on the
 * calling thread. Otherwise the remote config is fetched through an AppConfigUseCase, observed on
 * the Android main thread, and handed to a MultitenancySubscriber together with the callback. The
 * resulting subscription is added to the presenter's subscriptions.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.data.DispatchFunction;
import app.di.ConfigMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import rx.Subscription;

import app.screens.ActionRunnable;
import app.screens.MultitenancySubscriber;
import app.screens.OnboardingPresenter;
import app.screens.SubscriptionUtils;

import tech.calviren.gotoll.data.api.models.Multitenancy;

import app.usecases.AppConfigUseCase;

import app.usecases.PhoneValidator;

import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

public final class RoadwaysFetchAction extends Lambda implements Function1 {
    public final OnboardingActivity activity;

    @Override
    public Object invoke(Object obj) {
        Function1 action = (Function1) obj;
        // A null argument fails here, reported under the name x, before the activity or presenter
        // is touched.
        Intrinsics.checkNotNullParameter(action, "x");
        OnboardingActivity onboardingActivity = this.activity;
        OnboardingPresenter presenter = onboardingActivity.getPresenter();
        OnboardingActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        Multitenancy tenancy = presenter.tenancy;
        // A cached tenancy skips the network path entirely, so action runs synchronously inside
        // this invoke.
        if (tenancy != null) {
            action.invoke(tenancy);
        } else {
            PhoneValidator phoneValidator = presenter.getPhoneValidator();
            Intrinsics.checkNotNullParameter(context, "context");
            // A new AppConfigUseCase is built on each uncached call, from this activity and the
            // phone validator's auth repository.
            AppConfigUseCase appConfigUseCase = new AppConfigUseCase(context, phoneValidator.authRepository);
            // The chain runs fetchRemoteConfig, transforms the result with DispatchFunction and
            // then ConfigMapper.IDENTITY_MAPPER, and switches to the main thread. It calls back
            // into the presenter through ActionRunnable with codes 0, 1 and 2 at subscribe,
            // terminate and unsubscribe, and the subscriber receives both the presenter and
            // action.
            Subscription subscription = appConfigUseCase.authRepo.fetchRemoteConfig().map(new DispatchFunction(appConfigUseCase)).flatMap(ConfigMapper.IDENTITY_MAPPER).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ActionRunnable(presenter, 0)).doOnTerminate(new ActionRunnable(presenter, 1)).doOnUnsubscribe(new ActionRunnable(presenter, 2)).subscribe(new MultitenancySubscriber(presenter, action));
            Intrinsics.checkNotNullExpressionValue(subscription, "fun getRoadways(context:\u2026site(subscriptions)\n    }");
            SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
        }
        return Unit.INSTANCE;
    }

    public RoadwaysFetchAction(OnboardingActivity onboardingActivity) {
        super(1);
        this.activity = onboardingActivity;
    }
}
