/*
 * Handles the outcome of a login phone-verification request for LoginPresenter. Four known
 * exception types each show an error alert with a shared title and a specific message; any other
 * error goes to the presenter's generic handleError. On success it records a login-success
 * analytics event and hands a DismissLoadingAction to postAction.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;

public final class PhoneVerificationSubscriber extends CallbackSubscriber {

    public final LoginPresenter presenter;

    public PhoneVerificationSubscriber(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        // The instanceof checks run in order, so an exception that is a subtype of more than one
        // listed type gets the first matching message.
        if (error instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper.showResourceAlert$default(
                    presenter.getDialogHelper(),
                    R.string.dialog_title_error,
                    R.string.error_phone_not_registered,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    508
            );
        } else if (error instanceof PhoneNotActivatedException) {
            DialogSnackbarHelper.showResourceAlert$default(
                    presenter.getDialogHelper(),
                    R.string.dialog_title_error,
                    R.string.error_phone_number_not_activated,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    508
            );
        } else if (error instanceof UnauthorisedAccessException) {
            DialogSnackbarHelper.showResourceAlert$default(
                    presenter.getDialogHelper(),
                    R.string.dialog_title_error,
                    R.string.error_authentication_failed,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    508
            );
        } else if (error instanceof UserBlockedException) {
            DialogSnackbarHelper.showResourceAlert$default(
                    presenter.getDialogHelper(),
                    R.string.dialog_title_error,
                    R.string.error_authentication_blocked,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    508
            );
        } else {
            // Anything unmatched, including a null error (instanceof is false for null), goes to
            // the generic handler with its default second argument.
            AuthViewModel.handleError$default(presenter, error, null, 2, null);
        }
    }

    @Override
    public void onNext(Object o) {
        // The emission is expected to be Unit; any other type fails the cast.
        Intrinsics.checkNotNullParameter((Unit) o, "result");
        presenter.getAnalyticsComponent().sendLoginSuccess();
        // The loading dismissal is handed to postAction rather than run inline, and only after the
        // success event is sent.
        presenter.postAction(new DismissLoadingAction(presenter));
    }
}
