/*
 * Handles the result of a trip-details request. On success it refreshes the cached trip and shows
 * the auto-payment dialog with a formatted date. On failure it shows the error's message, or a
 * generic short alert when there is none.
 */
package app.screens;

import app.common.DateExtensionsKt;
import app.config.Trip;
import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.R;

public final class TripDetailsErrorSubscriber extends CallbackSubscriber {
    public final TripDetailsPresenter presenter;

    public TripDetailsErrorSubscriber(TripDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // A null throwable and a null message both fall back to the generic short error text.
        if ((th == null ? null : th.getMessage()) == null) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.dialogHelper(), null, R.string.error_generic_short, 0, null, null, null, null, null, false, 509);
        } else {
            this.presenter.dialogHelper().showError(th.getMessage(), null);
        }
    }

    @Override
    public void onNext(Object obj) {
        TripDetailsPresenter tripDetailsPresenter = this.presenter;
        Trip trip = tripDetailsPresenter.tripDetailsCache;
        tripDetailsPresenter.fetchTrip2(trip.tripId);
        // The cache is read again after fetchTrip2, so the date comes from whatever trip that call
        // has stored by this point.
        Trip trip2 = this.presenter.tripDetailsCache;
        Date date = trip2.dueDate;
        // For a paid trip the due date is replaced by today plus two days; Calendar field 5 is
        // DAY_OF_MONTH.
        if (Intrinsics.areEqual(trip2.status, Trip.Status.Paid.INSTANCE)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(5, 2);
            date = new Date(calendar.getTimeInMillis());
        }
        String formatDate = DateExtensionsKt.formatDate(date);
        DialogSnackbarHelper.showMessageAlert$default(this.presenter.dialogHelper(), R.string.dialog_auto_payment_title, this.presenter.resourcesComponent.getString(R.string.dialog_auto_payment_message, formatDate), 0, null, null, null, null, null, false, 508);
    }
}
