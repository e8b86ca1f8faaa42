/*
 * Handles the result of verifying a confirmation code for ChangePasswordConfirmationCodePresenter.
 * On success it sets the presenter's phoneNumberUpdated flag and asks the view to show the
 * confirmation, with a ResetPasswordNavigationAction as the callback. Known failures become error
 * alerts. An expired code instead becomes a snackbar whose resend action calls the presenter's
 * initiateAuth with the number stored here. Anything else goes to BasePresenter.handleError.
 */
package app.screens;

import kotlin.Unit;

import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.ExpiredCodeException;
import tech.calviren.gotoll.domain.exceptions.InvalidCodeException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.PhoneNumberExistsException;
import tech.calviren.gotoll.domain.exceptions.UnexpectedInternalException;
import tech.calviren.gotoll.domain.exceptions.ValidationException;

/**
 * Subscriber for the result of confirming the entered code
 */
public final class PhoneNumberSubscriber2 extends CallbackSubscriber<Void> {
    public final ChangePasswordConfirmationCodePresenter presenter;
    /**
     * The number captured when the verification started; the expired-code resend reuses it, so it
     * does not depend on the presenter's field later.
     */
    public final String phoneNumber;

    public PhoneNumberSubscriber2(ChangePasswordConfirmationCodePresenter presenter, String requestedNumber) {
        this.presenter = presenter;
        this.phoneNumber = requestedNumber;
    }

    /**
     * On error show dialog for known error states
     *
     * @param e error thrown
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ValidationException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.dialogHelper(), R.string.dialog_title_error, R.string.error_invalid_phone, 0, null, null, null, null, null, false, 508);
        } else if (e instanceof PhoneNumberExistsException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.dialogHelper(), R.string.dialog_title_error, R.string.error_phone_number_already_exists, 0, null, null, null, null, null, false, 508);
        } else if (e instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.dialogHelper(), R.string.dialog_title_error, R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
        } else if (e instanceof InvalidCodeException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.dialogHelper(), R.string.dialog_title_error, R.string.error_invalid_confirmation, 0, null, null, null, null, null, false, 508);
        } else if (e instanceof ExpiredCodeException) {

            // Unlike the other errors, this shows a snackbar with a resend button instead of an
            // alert; tapping it requests a new code for the same number.
            DialogSnackbarHelper.showSnackbarFromResource$default(presenter.dialogHelper(), R.string.error_expired_confirmation, -2, () -> {
                ChangePasswordConfirmationCodePresenter codePresenter = this.presenter;
                String number = this.phoneNumber;
                int index = ChangePasswordConfirmationCodePresenter.DEFAULT_INDEX;
                codePresenter.initiateAuth(number);
                return Unit.INSTANCE;
            }, R.string.btn_resend_sms, null, 16);

        } else if (e instanceof UnexpectedInternalException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.dialogHelper(), R.string.dialog_title_error, R.string.error_unexpected, 0, null, null, null, null, null, false, 508);
        } else {
            BasePresenter.handleError(presenter, e, null, 2, null);
        }
    }

    /**
     * On success marks the phone number as confirmed and shows the confirmation
     *
     * @param result None
     */
    @Override
    public void onNext(Void result) {
        // Set before the view call so that any code entered afterwards is ignored by
        // onCodeEntered.
        this.presenter.phoneNumberUpdated = true;
        presenter.view().showCodeConfirmed(new ResetPasswordNavigationAction(this.presenter));
    }
}
