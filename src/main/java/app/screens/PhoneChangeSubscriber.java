/*
 * Handles the outcome of a phone-number change for ChangePhoneConfirmPresenter. Every failure is
 * first reported to analytics and then turned into an alert. Four known exception types each get
 * their own message under a shared error title, and anything else goes to the presenter's generic
 * error handling. On success it records a success event, marks the code as sent, and asks the view
 * to show the phone-changed state. It passes a PhoneChangedDialogAction that opens the good-to-go
 * dialog.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class PhoneChangeSubscriber extends CallbackSubscriber {
    public final ChangePhoneConfirmPresenter presenter;

    public PhoneChangeSubscriber(ChangePhoneConfirmPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.getAnalyticsTracker().sendChangePhoneError();
        // The instanceof checks run in order, so an exception that matches more than one branch
        // gets the first matching message.
        boolean notRegistered = e instanceof PhoneNotRegisteredException;
        Integer errorTitle = R.string.dialog_title_error;
        if (notRegistered) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getDialogHelper(), errorTitle, R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
        } else if (e instanceof PhoneNotActivatedException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getDialogHelper(), errorTitle, R.string.error_phone_number_not_activated, 0, null, null, null, null, null, false, 508);
        } else if (e instanceof UnauthorisedAccessException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getDialogHelper(), errorTitle, R.string.error_authentication_failed, 0, null, null, null, null, null, false, 508);
        } else if (e instanceof UserBlockedException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getDialogHelper(), errorTitle, R.string.error_authentication_blocked, 0, null, null, null, null, null, false, 508);
        } else {
            // Any failure not matched above falls through to the base presenter's error handling
            // with its default options.
            BasePresenter.handleError$default(this.presenter, e, null, 2, null);
        }
    }

    @Override
    public void onNext(Object o) {
        AnalyticsTracker tracker = this.presenter.getAnalyticsTracker();
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_SUCCESS, null, tracker.analytics, 1);
        ChangePhoneConfirmPresenter presenter = this.presenter;
        // Marks on the presenter that the change went through. It is set before the view is
        // updated.
        presenter.codeSent = true;
        ((ChangePhoneConfirmPresenter.ChangePhoneConfirmView) presenter.getView()).showPhoneChanged(new PhoneChangedDialogAction(this.presenter));
    }
}
