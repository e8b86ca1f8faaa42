/*
 * Handles the result of emailing a payment receipt for PaymentReceiptScreen. On success it tracks
 * the receipt-emailed event and shows the receipt-sent snackbar. On error it runs the base
 * subscriber's handling, then the presenter's shared error handler.
 */
package app.screens;

import kotlin.Unit;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class PaymentReceiptEmailSubscriber extends CallbackSubscriber<Unit> {
    public final PaymentReceiptScreen presenter;

    public PaymentReceiptEmailSubscriber(PaymentReceiptScreen presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        // The other arguments are left to their defaults.
        BasePresenter.handleError$default(presenter, throwable, null, 2, null);

    }

    @Override
    public void onNext(Unit result) {

        AnalyticsTracker analyticsTracker = presenter.getAnalyticsComponent();
        // The event is sent by name with no extra parameters, through the tracker's analytics
        // instance.
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_FLOW_RECEIPT_EMAILED, null, analyticsTracker.analytics, 1);

        DialogSnackbarHelper.showSnackbarFromResource$default(this.presenter.getMessagingComponent(), R.string.snack_email_receipt_sent, 0, null, null, null, 30);

    }
}
