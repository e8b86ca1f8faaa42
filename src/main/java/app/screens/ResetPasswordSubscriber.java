/*
 * Handles the result of a password reset for ChangePasswordPresenter. Errors map by exception type
 * to error alerts, and anything unmatched goes to the presenter's shared handler. On success it
 * records the change in analytics and shows a confirmation dialog built around
 * ChangePasswordFinishAction.
 */
package app.screens;

import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;

public final class ResetPasswordSubscriber extends CallbackSubscriber<Void> {
    public final ChangePasswordPresenter presenter;

    public ResetPasswordSubscriber(ChangePasswordPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        // No navigation happens on error; only an alert is shown, and the first matching type
        // decides which one.
        if (throwable instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper messaging = presenter.getMessagingComponent();
            DialogSnackbarHelper.showResourceAlert$default(messaging, R.string.dialog_title_error, R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
        } else if (throwable instanceof PhoneNotActivatedException) {
            DialogSnackbarHelper messaging = presenter.getMessagingComponent();
            DialogSnackbarHelper.showResourceAlert$default(messaging, R.string.dialog_title_error, R.string.error_phone_number_not_activated, 0, null, null, null, null, null, false, 508);
        } else if (throwable instanceof UserBlockedException) {
            DialogSnackbarHelper messaging = presenter.getMessagingComponent();
            DialogSnackbarHelper.showResourceAlert$default(messaging, R.string.dialog_title_error, R.string.error_authentication_blocked, 0, null, null, null, null, null, false, 508);
        } else   if (throwable instanceof UnauthorisedAccessException) {
            DialogSnackbarHelper messaging = presenter.getMessagingComponent();
            DialogSnackbarHelper.showResourceAlert$default(messaging, R.string.dialog_title_wrong_password, R.string.dialog_content_wrong_password, 0, null, null, null, null, null, false, 508);
        } else {
            BasePresenter.handleError$default(presenter, throwable, null, 2, null);
        }
    }

    @Override
    public void onNext(Void result) {
        presenter.getAnalyticsComponent().sendChangePasswordSuccess();
        DialogSnackbarHelper messaging = presenter.getMessagingComponent();
        // The confirmation dialog receives a ChangePasswordFinishAction built with this presenter
        // as its action.
        DialogSnackbarHelper.showGoodToGoDialog$default(messaging, 0, R.string.label_your_password_has_been_changed, new ChangePasswordFinishAction(presenter), 1);
    }
}
