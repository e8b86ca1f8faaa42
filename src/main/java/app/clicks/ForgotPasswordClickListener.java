/*
 * Handles the forgot-password screen. Kind 0 logs a change-password event, normalizes the
 * presenter's email and sends it through an ApiCall built on the password-reset use case's
 * repository. The results arrive on the main thread, with loading hooks and a SendCodeSubscriber
 * that is given the same normalized email, and the subscription is added to the presenter's
 * subscriptions. Any other kind closes the activity.
 */
package app.clicks;

import android.view.View;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import analytics.AnalyticsEventMap;
import app.auth.PasswordResetUseCase;
import app.dialog.AnalyticsTracker;
import app.requests.ApiCall;
import app.screens.ForgotPasswordLoadingAction;
import app.screens.ForgotPasswordPresenter;
import app.screens.SendCodeSubscriber;
import app.screens.SubscriptionUtils;
import app.util.InputUtils;

import tech.calviren.gotoll.presentation.ui.activities.ForgotPasswordActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    // Selects which of the screen's buttons this listener handles
    public final int kind;

    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(final ForgotPasswordActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                ForgotPasswordPresenter presenter = activity.getPresenter();
                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PASSWORD_CLICKED, null,
                        tracker.analytics, 1);
                // The email is normalized once, and that same value goes to both the request and
                // the subscriber, so what is sent and what the subscriber sees always match.
                String email = InputUtils.normalize(presenter.email);
                PasswordResetUseCase useCase = presenter.passwordResetUseCase;
                // ForgotPasswordLoadingAction is attached with 0 on subscribe, 1 on terminate and
                // 2 on unsubscribe. The terminate hook and the subscriber come after observeOn, so
                // they run on the main thread.
                Subscription subscription = new ApiCall(useCase.repository, email).execute()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ForgotPasswordLoadingAction(presenter, 0))
                        .doOnTerminate(new ForgotPasswordLoadingAction(presenter, 1))
                        .doOnUnsubscribe(new ForgotPasswordLoadingAction(presenter, 2))
                        .subscribe(new SendCodeSubscriber(presenter, email));
                SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}
