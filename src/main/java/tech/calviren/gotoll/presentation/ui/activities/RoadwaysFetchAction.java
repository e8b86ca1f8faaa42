package tech.calviren.gotoll.presentation.ui.activities;

import app.data.DispatchFunction;
import app.di.ConfigMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.collections.g_2;

import rx.Subscription;

import app.screens.ActionRunnable;
import app.screens.MultitenancySubscriber;
import app.screens.OnboardingPresenter;
import app.screens.SubscriptionUtils;

import tech.calviren.gotoll.data.api.models.Multitenancy;

import app.usecases.AppConfigUseCase;

import validation.PhoneValidator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the presenter's tenancy to the callback, loading it first only when the presenter holds
 * none yet.
 */
public final class RoadwaysFetchAction extends g_2 implements Function1 {
    public final OnboardingActivity activity;

    @Override
    public Object invoke(Object obj) {
        Function1 action = (Function1) obj;
        Intrinsics.checkNotNullParameter(action, "x");
        OnboardingActivity onboardingActivity = this.activity;
        OnboardingPresenter presenter = onboardingActivity.getPresenter();
        OnboardingActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        Multitenancy tenancy = presenter.tenancy;
        // A tenancy already held is passed on at once, so no fetch or subscription is made.
        if (tenancy != null) {
            action.invoke(tenancy);
        } else {
            PhoneValidator phoneValidator = presenter.getPhoneValidator();
            Intrinsics.checkNotNullParameter(context, "context");
            AppConfigUseCase appConfigUseCase = new AppConfigUseCase(context, phoneValidator.authRepo);
            // Here the callback is not called directly; it goes to MultitenancySubscriber with the
            // presenter, so it runs from the subscription.
            Subscription subscription = appConfigUseCase.authRepo.fetch().h(new DispatchFunction(appConfigUseCase)).g(ConfigMapper.IDENTITY_MAPPER).i(AndroidSchedulers.mainThread()).c(new ActionRunnable(presenter, 0)).d(new ActionRunnable(presenter, 1)).e(new ActionRunnable(presenter, 2)).n(new MultitenancySubscriber(presenter, action));
            Intrinsics.checkNotNullExpressionValue(subscription, "fun getRoadways(context:\u2026site(subscriptions)\n    }");
            // The fetch is kept in the presenter's subscriptions rather than left unreferenced.
            SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
        }
        // Always Unit; the tenancy reaches the caller only through the callback.
        return Unit.INSTANCE;
    }

    public RoadwaysFetchAction(OnboardingActivity onboardingActivity) {
        super(1);
        this.activity = onboardingActivity;
    }
}
