/*
 * Handles the result of a password change call for ChangePasswordScreen. On error it first opens
 * the safety message through the navigator. It then shows an error alert chosen by exception type,
 * and anything else goes to the presenter's shared error handler. On success it records a login
 * success through analytics and logs out through the navigator.
 */
package app.screens;

import kotlin.Unit;

import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;

public final class ChangePasswordSubscriber extends CallbackSubscriber<Unit> {
    public final ChangePasswordScreen presenter;

    public ChangePasswordSubscriber(ChangePasswordScreen presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {

        // This runs before the type checks, so the safety message opens for every error, including
        // the generic fallback.
        presenter.getNavigationComponent().openSafetyMessage();
        // The first matching instanceof branch wins, so an exception belonging to more than one
        // listed type gets the earliest message.
        if (throwable instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper messaging = presenter.getMessagingComponent();
            DialogSnackbarHelper.showResourceAlert$default(messaging, R.string.dialog_title_error, R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
        } else if (throwable instanceof PhoneNotActivatedException) {
            DialogSnackbarHelper messaging = presenter.getMessagingComponent();
            DialogSnackbarHelper.showResourceAlert$default(messaging, R.string.dialog_title_error, R.string.error_phone_number_not_activated, 0, null, null, null, null, null, false, 508);
        } else if (throwable instanceof UnauthorisedAccessException) {
            DialogSnackbarHelper messaging = presenter.getMessagingComponent();
            DialogSnackbarHelper.showResourceAlert$default(messaging, R.string.dialog_title_error, R.string.error_authentication_failed, 0, null, null, null, null, null, false, 508);
        } else if (throwable instanceof UserBlockedException) {
            DialogSnackbarHelper messaging = presenter.getMessagingComponent();
            DialogSnackbarHelper.showResourceAlert$default(messaging, R.string.dialog_title_error, R.string.error_authentication_blocked, 0, null, null, null, null, null, false, 508);
        } else {
            // Every exception not matched above goes to the shared handler, with the other
            // arguments left to their defaults.
            BasePresenter.handleError$default(presenter, throwable, null, 2, null);
        }
    }

    @Override
    public void onNext(Unit result) {

        AnalyticsTracker analyticsTracker = presenter.getAnalyticsComponent();
        // The success event is sent before navigation leaves the screen.
        analyticsTracker.sendLoginSuccess();
        Navigator.logout$default(presenter.getNavigationComponent(), false, 3);
    }
}
