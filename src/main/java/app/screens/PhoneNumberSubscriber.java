/*
 * Rx subscriber for an AddMobilePresenter's mobile-number submission. A success records an
 * analytics event, saves the entered number in the authentication flow's repository and starts
 * that flow. Each listed domain exception maps to its own alert, snackbar or dialog, and anything
 * else goes to the presenter's generic handleError. It reads the presenter's messaging, analytics
 * and authenticationFlow members, so those must be set before results arrive.
 */
package app.screens;

import java.util.Objects;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.auth.AuthenticationFlow;
import kotlin.jvm.internal.Intrinsics;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.AppShutdownException;
import tech.calviren.gotoll.domain.exceptions.ConfirmationDelayException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.PhoneNumberExistsException;
import tech.calviren.gotoll.domain.exceptions.UnexpectedInternalException;
import tech.calviren.gotoll.domain.exceptions.ValidationException;
import tech.calviren.gotoll.util.AnalyticsEvent;

/**
 * RxJava subscriber that handles the result of submitting a mobile number
 */
public final class PhoneNumberSubscriber extends CallbackSubscriber<Void> {

    public final AddMobilePresenter presenter;
    /**
     * Kept from construction so onNext saves exactly the number that was submitted.
     */
    public final String mobile;

    /**
     * Creates a new PhoneNumberSubscriber
     *
     * @param presenter The presenter this subscriber belongs to
     * @param mobile    The mobile number that was entered
     */
    public PhoneNumberSubscriber(AddMobilePresenter presenter, String mobile) {
        this.presenter = presenter;
        this.mobile = mobile;
    }

    /**
     * Handles error occurrences
     */
    @Override
    public void onError(Throwable e) {
        // Only the first matching instanceof branch runs, so each exception produces at most one
        // message.
        if (e instanceof ValidationException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.getMessagingComponent(),
                    R.string.dialog_title_error, R.string.error_invalid_phone, 0, null, null, null,
                    null, null, false, 508
            );
        } else if (e instanceof PhoneNumberExistsException) {
            // The one non-dialog case is a snackbar whose login button runs NavigateToLoginAction,
            // which opens the Login screen through the presenter's navigator.
            DialogSnackbarHelper.showSnackbarFromResource$default(
                    presenter.getMessagingComponent(),
                    R.string.error_phone_number_already_exists, -2,
                    new NavigateToLoginAction(presenter), R.string.btn_login, null, 16
            );
        } else if (e instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.getMessagingComponent(),
                    R.string.dialog_title_error, R.string.error_phone_not_registered, 0, null, null,
                    null, null, null, false, 508
            );
        } else if (e instanceof UnexpectedInternalException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.getMessagingComponent(),
                    R.string.dialog_title_error, R.string.error_unexpected, 0, null, null, null,
                    null, null, false, 508
            );
        } else if (e instanceof ConfirmationDelayException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.getMessagingComponent(),
                    R.string.dialog_title_error, R.string.error_confirmation_delay, 0, null, null,
                    null, null, null, false, 508
            );
        } else if (e instanceof AppShutdownException) {
            DialogSnackbarHelper messagingComponent = presenter.getMessagingComponent();
            String message = e.getMessage();
            // A shutdown exception may carry no message; the empty string is passed instead, so
            // showErrorDialog gets non-null text.
            if (message == null) {
                message = "";
            }
            messagingComponent.showErrorDialog(message, null);
        } else {
            // Every exception type not matched above falls through to the presenter's shared error
            // handling.
            AuthViewModel.handleError$default(presenter, e, null, 2, null);
        }
    }

    @Override
    public final void onNext(Void v) {
        AnalyticsTracker analyticsComponent = presenter.getAnalyticsComponent();
        // Tracked before the save and start, so the event is recorded even if those later steps
        // throw.
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_PHONE_ENTERED, null, analyticsComponent.analytics, 1);
        AuthenticationFlow authenticationFlow = presenter.authenticationFlow;
        String str = mobile;
        Objects.requireNonNull(authenticationFlow);
        // A null mobile throws here, before saveMobile, so nothing is stored for it.
        Intrinsics.checkNotNullParameter(str, "mobile");
        authenticationFlow.repository.saveMobile(str);
        // Started only after saveMobile, so the number is already in the repository when the flow
        // runs.
        presenter.authenticationFlow.start();
    }
}
