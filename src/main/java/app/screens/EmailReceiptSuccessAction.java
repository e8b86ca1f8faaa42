/*
 * Success callback for emailing a receipt from the trip list. It shows the receipt-sent snackbar
 * through the presenter's messaging helper, then finishes the activity held by the presenter's
 * navigator.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import app.dialog.DialogSnackbarHelper;
import kotlin.jvm.functions.Function0;
import tech.calviren.gotoll.R;

public final class EmailReceiptSuccessAction extends Lambda implements Function0 {
    public final RefreshTripsPresenter presenter;

    public EmailReceiptSuccessAction(RefreshTripsPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        DialogSnackbarHelper messaging = presenter.messaging;
        DialogSnackbarHelper.showSnackbarFromResource$default(messaging, R.string.snack_email_receipt_sent, 0, null, null, null, 30);
        // Finishing the activity ends the trip list screen after the snackbar has been requested.
        presenter.navigation.activity.finish();
        return Unit.INSTANCE;
    }
}
