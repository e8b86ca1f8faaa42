/*
 * Reports the outcome of emailing receipts for a list of trips. A no-network error shows the
 * no-network message and any other error shows the generic one. Success opens a dialog whose text
 * depends on how many trips were sent, with EmailReceiptSuccessAction as its action.
 */
package app.screens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import app.config.Trip;
import app.subscribers.CallbackSubscriber;

public final class ReceiptSentSubscriber extends CallbackSubscriber {
    public final RefreshTripsPresenter presenter;
    public final List<Trip> trips;

    public ReceiptSentSubscriber(List<Trip> list, RefreshTripsPresenter refreshTripsPresenter) {
        super();
        this.trips = list;
        this.presenter = refreshTripsPresenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof NoNetworkException) {
            this.presenter.messaging.showNoNetworkError(null);
        } else {
            // A null error gives showError a null message.
            this.presenter.messaging.showError(e == null ? null : e.getMessage(), null);
        }
    }

    @Override
    public void onNext(Object obj) {
        Unit result = (Unit) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        // Exactly one trip picks the singular text; 0 or 3 trips pick the plural, and either is
        // formatted with the count.
        int size = this.trips.size();
        this.presenter.messaging.showMessage(this.presenter.resources.getString(R.string.dialog_title_receipt_sent), this.presenter.resources.getFormattedString(size == 1 ? R.string.dialog_content_receipt_sent_singular : R.string.dialog_content_receipt_sent_plural, size), new EmailReceiptSuccessAction(this.presenter));
    }
}
