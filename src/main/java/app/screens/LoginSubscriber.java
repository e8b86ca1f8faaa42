/*
 * Handles the result of a password change made from ChangePasswordScreen. Known phone and
 * authentication failures each show an error alert with their own message, and other errors go to
 * AuthViewModel.showError. On success it tracks the success event and logs in with the screen's
 * phone and the new password. The login is observed on the main thread, with
 * DelayedScreenCallAction kinds 3, 4 and 5 around the request and ChangePasswordSubscriber for its
 * result.
 */
package app.screens;

import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;
import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.util.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSubscriber extends CallbackSubscriber {
    public final ChangePasswordScreen screen;
    /**
     * The new password, kept for the login that follows a successful change.
     */
    public final String password;

    public LoginSubscriber(ChangePasswordScreen changePasswordScreen, String str) {
        super();
        this.screen = changePasswordScreen;
        this.password = str;
    }

    @Override
    public void onError(Throwable e) {
        // Four exception types map to fixed alert texts: not registered, not activated,
        // unauthorised and blocked. The first matching instanceof check wins.
        if (e instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper.showResourceAlert$default(this.screen.messagingComponent(), Integer.valueOf(R.string.dialog_title_error), Integer.valueOf(R.string.error_phone_not_registered), 0, null, null, null, null, null, false, 508);
        } else if (e instanceof PhoneNotActivatedException) {
            DialogSnackbarHelper.showResourceAlert$default(this.screen.messagingComponent(), Integer.valueOf(R.string.dialog_title_error), Integer.valueOf(R.string.error_phone_number_not_activated), 0, null, null, null, null, null, false, 508);
        } else if (e instanceof UnauthorisedAccessException) {
            DialogSnackbarHelper.showResourceAlert$default(this.screen.messagingComponent(), Integer.valueOf(R.string.dialog_title_error), Integer.valueOf(R.string.error_authentication_failed), 0, null, null, null, null, null, false, 508);
        } else if (e instanceof UserBlockedException) {
            DialogSnackbarHelper.showResourceAlert$default(this.screen.messagingComponent(), Integer.valueOf(R.string.dialog_title_error), Integer.valueOf(R.string.error_authentication_blocked), 0, null, null, null, null, null, false, 508);
        } else {
            // Any other error goes to the screen's general error display.
            AuthViewModel.showError(this.screen, e, null, 2, null);
        }
    }

    @Override
    public void onNext(Object obj) {
        // The change returns no value; the cast only checks the type.
        Void result = (Void) obj;
        AnalyticsTracker tracker = this.screen.analyticsTracker();
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_FORGOT_PASSWORD_CHANGE_PASSWORD_SUCCESS, null, tracker.analytics, 1);
        ChangePasswordScreen changePasswordScreen = this.screen;
        String phone = changePasswordScreen.phone;
        String password = this.password;
        // The login reuses the number already held by the screen and the password just set. Its
        // subscription goes into the screen's subscriptions through SubscriptionUtils.
        Subscription subscription = changePasswordScreen.useCaseFactory.login(phone, password).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new DelayedScreenCallAction(changePasswordScreen, 3)).doOnTerminate(new DelayedScreenCallAction(changePasswordScreen, 4)).doOnUnsubscribe(new DelayedScreenCallAction(changePasswordScreen, 5)).subscribe(new ChangePasswordSubscriber(changePasswordScreen));
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun login(phone:…site(subscriptions)\n    }");
        SubscriptionUtils.addSubscription(subscription, changePasswordScreen.subscriptions);
    }
}
