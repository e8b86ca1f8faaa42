/*
 * Handles the reply to a receipt-email request from TripDetailsPresenter. Success shows a snackbar
 * saying the receipt was sent; failure runs the base handler and then the presenter's generic
 * error handling.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.subscribers.CallbackSubscriber;
import app.dialog.DialogSnackbarHelper;
import tech.calviren.gotoll.R;

public final class ReceiptEmailSubscriber extends CallbackSubscriber {

    public final TripDetailsPresenter presenter;

    public ReceiptEmailSubscriber(TripDetailsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        // The base handler runs before the presenter's handler, so both see every failure.
        super.onError(error);
        AuthViewModel.handleError$default(presenter, error, null, 2, null);
    }

    @Override
    public void onNext(Object o) {
        // The emission is expected to be Unit; only a successful reply reaches the snackbar.
        Intrinsics.checkNotNullParameter((Unit) o, "result");
        DialogSnackbarHelper.showSnackbarFromResource$default(
                presenter.getDialogHelper(),
                R.string.snack_email_receipt_sent,
                0,
                null,
                null,
                null,
                30
        );
    }
}
