package app.screens;

import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;

/**
 * Result of asking for a password reset code: once the code is sent, the code screen opens for the
 * number; a number with no account, an unfinished registration or a blocked account each get their
 * own alert.
 */
public final class SendCodeSubscriber extends CallbackSubscriber<Void> {
    public final ForgotPasswordPresenter presenter;
    public final String phone;

    public SendCodeSubscriber(ForgotPasswordPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onNext(Void result) {
        presenter.getNavigator().openChangePasswordConfirmation(phone);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.getMessagingComponent(), R.string.dialog_title_error, R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
        } else if (e instanceof PhoneNotActivatedException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.getMessagingComponent(), R.string.dialog_title_error, R.string.error_phone_number_not_activated, 0, null, null, null, null, null, false, 508);
        } else if (e instanceof UserBlockedException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.getMessagingComponent(), R.string.dialog_title_error, R.string.error_authentication_blocked, 0, null, null, null, null, null, false, 508);
        } else {
            AuthViewModel.handleError$default(presenter, e, null, 2, null);
        }
    }
}
