/*
 * Subscriber for the phone confirmation request of ChangePhoneConfirmPresenter. On error it hides
 * the loading view, then shows an alert chosen by exception type: not registered, not activated,
 * wrong password or blocked. Any other error goes to the presenter's shared error handling. On
 * success it tells the view the phone is confirmed, closes the view, and starts the resend
 * countdown.
 */
package app.screens;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;

import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;

public final class PhoneAuthErrorSubscriber extends CallbackSubscriber {
    public final ChangePhoneConfirmPresenter presenter;

    public PhoneAuthErrorSubscriber(ChangePhoneConfirmPresenter changePhoneConfirmPresenter) {
        this.presenter = changePhoneConfirmPresenter;
    }

    @Override
    public void onError(Throwable th) {
        // Loading is hidden before the branch, so every error path, including the fallback, takes
        // the loading view down.
        this.presenter.loadingComponent.hideLoading();
        // The checks run in order and only the first matching type shows an alert, so each error
        // produces a single message.
        if (th instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof PhoneNotActivatedException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_phone_number_not_activated, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof UnauthorisedAccessException) {
            // The wrong-password case uses its own title as well as its own message, while the
            // other alerts share the generic error title.
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), R.string.dialog_title_wrong_password, R.string.dialog_content_wrong_password, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof UserBlockedException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_authentication_blocked, 0, null, null, null, null, null, false, 508);
        } else {
            // Exceptions not matched above fall through to BasePresenter.handleError for this
            // presenter.
            BasePresenter.handleError(this.presenter, th, null, 2, null);
        }
    }

    @Override
    public void onNext(Object obj) {
        // The success item carries no data. Its arrival alone means the request completed.
        Void unused = (Void) obj;
        this.presenter.getView().onPhoneConfirmed();
        this.presenter.getView().close();
        // The countdown is started last, after the view has been notified and closed.
        this.presenter.mResendSmsCountDown.start();
    }
}
