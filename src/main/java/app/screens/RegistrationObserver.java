/*
 * Handles the registration request made from the create-password screen. Each emitted Unit logs a
 * name-added event and moves the presenter's authentication flow forward. Completion logs a
 * registration-complete event and opens home, so a stream that emits and then completes does both,
 * in that order. Errors choose an error dialog by exception type.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.subscribers.CallbackSubscriber;

import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import analytics.AnalyticsEventMap;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.EmailExistsException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.PhoneNumberExistsException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UnexpectedInternalException;
import tech.calviren.gotoll.domain.exceptions.ValidationException;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class RegistrationObserver extends CallbackSubscriber {
    public final CreatePasswordPresenter presenter;

    @Override
    public void onNext(Object obj) {
        // The cast and the null check only validate the item; the Unit itself carries no data.
        Intrinsics.checkNotNullParameter((Unit) obj, "result");
        AnalyticsTracker analyticsTracker = this.presenter.getAnalyticsComponent();
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_NAME_ADDED, null, analyticsTracker.analytics, 1);
        // proceed is called once per emitted item, so each item moves the flow forward one step.
        this.presenter.authenticationFlow.proceed();
    }

    public RegistrationObserver(CreatePasswordPresenter createPasswordPresenter) {
        this.presenter = createPasswordPresenter;
    }

    @Override
    public void onCompleted() {
        AnalyticsTracker analyticsTracker = this.presenter.getAnalyticsComponent();
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_REGISTRATION_COMPLETE, null, analyticsTracker.analytics, 1);
        // Home opens only on completion. A stream that fails after emitting still calls proceed
        // but never opens home.
        Navigator.openHome$default(this.presenter.getNavigator(), false, null, 3);
    }

    @Override
    public void onError(Throwable th) {
        // The base handler runs before any dialog is chosen.
        super.onError(th);
        // The instanceof checks run from top to bottom and the first match wins, so if one
        // exception type extends another, the earlier branch decides. Every branch uses the same
        // error title with its own message resource.
        if (th instanceof ValidationException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_invalid_details, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof PhoneNumberExistsException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_phone_number_already_exists, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof PhoneNotActivatedException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_phone_number_not_activated, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof EmailExistsException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_email_exists, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof UnauthorisedAccessException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_unauthorised_access, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof UnexpectedInternalException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), Integer.valueOf(R.string.dialog_title_error), R.string.error_unexpected, 0, null, null, null, null, null, false, 508);
        } else {
            // Any other throwable, including null, goes to BasePresenter's default error handling.
            BasePresenter.handleError$default(this.presenter, th, null, 2, null);
        }
    }
}
