/*
 * Subscriber for the phone-verification request in AuthCodePresenter. On success it marks the
 * presenter verified and gives the view an AuthConfirmedAction to continue. Errors are matched by
 * type in a fixed order, and the first match shows its specific error alert. An expired code
 * instead gets a snackbar offering to resend the SMS to the captured number. Anything unmatched
 * goes to BasePresenter.handleError.
 */
package app.screens;

import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.ExpiredCodeException;
import tech.calviren.gotoll.domain.exceptions.InvalidCodeException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.PhoneNumberExistsException;
import tech.calviren.gotoll.domain.exceptions.UnexpectedInternalException;
import tech.calviren.gotoll.domain.exceptions.ValidationException;

public final class AuthErrorHandler extends CallbackSubscriber {
   @Override public void onNext(Object o) {
      // The flag is set before the view is told, so codes entered while the success UI is showing
      // are already ignored.
      presenter.mPhoneVerified = true;
      presenter.getView().showVerificationSuccess(new AuthConfirmedAction(this.presenter));
   }

   @Override public void onError(Throwable e) {
      // Checked top to bottom and the first match wins, so moving a branch changes which message a
      // subclassed exception gets.
      if (e instanceof ValidationException) {
        DialogSnackbarHelper.showResourceAlert$default(presenter.getDialogSnackbarHelper(),
            R.string.dialog_title_error,
            R.string.error_invalid_phone,
            0, null, null, null, null, null, false, 508);
      } else if (e instanceof PhoneNumberExistsException) {
        DialogSnackbarHelper.showResourceAlert$default(presenter.getDialogSnackbarHelper(),
            R.string.dialog_title_error,
            R.string.error_phone_number_already_exists,
            0, null, null, null, null, null, false, 508);
      } else if (e instanceof PhoneNotRegisteredException) {
        DialogSnackbarHelper.showResourceAlert$default(presenter.getDialogSnackbarHelper(),
            R.string.dialog_title_error,
            R.string.error_phone_not_registered,
            0, null, null, null, null, null, false, 508);
      } else if (e instanceof InvalidCodeException) {
        // If the SMS code received is incorrect
        DialogSnackbarHelper.showResourceAlert$default(presenter.getDialogSnackbarHelper(),
            R.string.dialog_title_error,
            R.string.error_invalid_confirmation,
            0, null, null, null, null, null, false, 508);
      } else if (e instanceof ExpiredCodeException) {
        // This is the only recoverable case: the snackbar's resend action requests a new code for
        // the same number instead of showing a dead-end alert.
        DialogSnackbarHelper.showSnackbarFromResource$default(presenter.getDialogSnackbarHelper(),
            R.string.error_expired_confirmation,
            -2,
            new ResendSmsAction(presenter, phoneNumber),
            R.string.btn_resend_sms,
            null,
            16);
      } else if (e instanceof UnexpectedInternalException) {
        DialogSnackbarHelper.showResourceAlert$default(presenter.getDialogSnackbarHelper(),
            R.string.dialog_title_error,
            R.string.error_unexpected,
            0, null, null, null, null, null, false, 508);
      } else {
        // fall back to the generic error handling
        BasePresenter.handleError(presenter, e, null, 2, null);
      }
   }

   public AuthErrorHandler(AuthCodePresenter presenter, String phoneNumber) {
      this.presenter = presenter;
      this.phoneNumber = phoneNumber;
   }

   public final AuthCodePresenter presenter;
   /**
    * Captured when verification started; it is not re-read from the presenter later.
    */
   public final String phoneNumber;
}
