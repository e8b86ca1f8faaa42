/*
 * Handles two buttons of the change-password screen, chosen by clickAction: 0 submits the password
 * change when the presenter finds the input valid, and any other value opens the forgot-password
 * screen.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import rx.Subscription;

import tech.calviren.gotoll.presentation.ui.activities.ChangePasswordActivity;
import tech.calviren.gotoll.presentation.ui.activities.ForgotPasswordActivity;

import analytics.AnalyticsEventMap;
import app.repositories.AppRepository;
import app.dialog.AnalyticsTracker;
import app.dialog.Navigator;
import app.screens.ChangePasswordPresenter;
import app.screens.ProgressDismissAction;
import app.screens.ResetPasswordSubscriber;
import app.screens.SubscriptionUtils;
import app.usecases.UserUseCaseFactory;
import tech.calviren.gotoll.util.AnalyticsEvent;
import rx.android.schedulers.AndroidSchedulers;

public final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * 0 submits the change; every other value opens the forgot-password activity.
     */
    public final int clickAction;
    public final ChangePasswordActivity activity;

    @Override
    public final void onClick(View v) {
        switch (clickAction) {
            case 0:
                ChangePasswordPresenter presenter = activity.getPresenter();
                // Invalid input returns without logging or sending any request.
                if (presenter.isInputValid()) {
                    AnalyticsTracker tracker = presenter.getAnalytics();
                    AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PASSWORD_CLICKED, null, tracker.analytics, 1);
                    // The request gets presenter.mNewPassword as its first argument and the
                    // password typed into the password-entry fragment as its second.
                    String oldPassword = presenter.mNewPassword;
                    String password = presenter.getView().enterPasswordFragment().getPassword();
                    UserUseCaseFactory userUseCaseFactory = presenter.userUseCaseFactory;
                    AppRepository userRepository = (AppRepository) userUseCaseFactory.repository;
                    // Results are observed on the main thread. ProgressDismissAction runs with
                    // code 0 on subscribe, 1 on terminate and 2 on unsubscribe, and
                    // ResetPasswordSubscriber handles the outcome.
                    Subscription subscription = userRepository.changePassword(oldPassword, password)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new ProgressDismissAction(presenter, 0))
                            .doOnTerminate(new ProgressDismissAction(presenter, 1))
                            .doOnUnsubscribe(new ProgressDismissAction(presenter, 2))
                            .subscribe(new ResetPasswordSubscriber(presenter));
                    // Stored with the presenter's other subscriptions rather than held by this
                    // listener.
                    SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                    return;
                }
                return;

            default:
                // Starts ForgotPasswordActivity from the navigator's activity, not from this
                // listener's activity field.
                Navigator navigator = this.activity.getPresenter().getNavigator();
                Activity context = navigator.activity;
                context.startActivity(new Intent(context, ForgotPasswordActivity.class));
                return;
        }
    }

    public ChangePasswordClickListener(ChangePasswordActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

}
