/*
 * Handles the outcome of rejecting a trip. Success tracks the rejected event with the trip's
 * parameters and shows a snackbar that carries a FinishActivityAction. Failure either explains
 * that the trip cannot be rejected or goes to the shared error handler.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import android.content.DialogInterface;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.logging.Logger;
import app.subscribers.CallbackSubscriber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.TripCannotRejectException;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class TripRejectSubscriber extends CallbackSubscriber {
    public final TripDetailsPresenter presenter;
    /**
     * Kept from construction because onNext ignores the value it receives but needs the trip to
     * build the event parameters.
     */
    public final Trip trip;

    public TripRejectSubscriber(TripDetailsPresenter tripDetailsPresenter, Trip trip2) {
        this.presenter = tripDetailsPresenter;
        this.trip = trip2;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // Only TripCannotRejectException gets its own alert, whose callback finishes the activity,
        // and only that error is logged here. Every other error, including null, goes to
        // handleError with mask 2.
        if (th instanceof TripCannotRejectException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.dialogHelper(), R.string.dialog_title_error, R.string.error_trip_cannot_reject, 0, new Function1<DialogInterface, Unit>() {
                @Override
                public final Unit invoke(DialogInterface dialogInterface) {
                    presenter.navigator().activity.finish();
                    return Unit.INSTANCE;
                }
            }, null, null, null, null, false, 500);
            Logger.logError(th);
            return;
        }
        AuthViewModel.handleError$default(this.presenter, th, null, 2, null);
    }

    @Override
    public void onNext(Object obj) {
        AnalyticsTracker tracker = this.presenter.tracker();
        Trip trip = this.trip;
        AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_SUCCESS, tracker.eventParams(trip), tracker.analytics);
        DialogSnackbarHelper.showSnackbarFromResource$default(this.presenter.dialogHelper(), R.string.snack_trip_rejected, -1, null, null, new FinishActivityAction(this.presenter), 12);
    }
}
