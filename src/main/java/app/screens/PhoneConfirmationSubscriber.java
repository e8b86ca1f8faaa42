/*
 * Handles the outcome of a request on behalf of ForgotPasswordPresenter. On success it tracks a
 * password-reset request, sets HAS_CONFIRMED_PHONE_NUMBER to false and opens the change-password
 * confirmation for the captured phone number. On failure it shows a dialog chosen by exception
 * type, or falls back to the presenter's generic handleError.
 */
package app.screens;

import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;

public final class PhoneConfirmationSubscriber extends CallbackSubscriber<Void> {
	public final ForgotPasswordPresenter presenter;
	public final String phoneNumber;

	public PhoneConfirmationSubscriber(ForgotPasswordPresenter presenter, String phoneNumber) {
		super();
		this.presenter = presenter;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onError(Throwable error) {
		// The checks run in order and the first matching type picks the dialog; any throwable
		// outside these four types reaches handleError.
		if (error instanceof PhoneNotRegisteredException) {
			DialogSnackbarHelper.showResourceAlert$default(presenter.getContext(), R.string.dialog_title_error,
					R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
		} else if (error instanceof PhoneNotActivatedException) {
			DialogSnackbarHelper.showResourceAlert$default(presenter.getContext(), R.string.dialog_title_error,
					R.string.error_phone_number_not_activated, 0, null, null, null, null, null, false, 508);
		} else if (error instanceof UnauthorisedAccessException) {
			// An unauthorised-access error gets the wrong-password title and content rather than
			// the generic error title.
			DialogSnackbarHelper.showResourceAlert$default(presenter.getContext(), R.string.dialog_title_wrong_password, R.string.dialog_content_wrong_password, 0, null, null, null, null, null, false, 508);
		} else if (error instanceof UserBlockedException) {
			 DialogSnackbarHelper.showResourceAlert$default(presenter.getContext(), R.string.dialog_title_error, R.string.error_authentication_blocked, 0, null, null, null, null, null, false, 508);	} else {
			BasePresenter.handleError(presenter, error, null, 2, null);
		}
	}

	@Override
	public void onNext(Void result) {
		presenter.getAnalyticsComponent().trackPasswordResetRequested();
		// Written before navigating, so the preference already reads false when the confirmation
		// screen opens.
		presenter.getPreferences().putBoolean2("HAS_CONFIRMED_PHONE_NUMBER", false);
		presenter.getNavigation().openChangePasswordConfirmation(phoneNumber);
	}
}
