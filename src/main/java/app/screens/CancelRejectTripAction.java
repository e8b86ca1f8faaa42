/*
 * A no-argument Kotlin callback for the cancel choice of the rejected-trip popup. Invoking it
 * records one analytics event carrying the trip's properties and returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import analytics.AnalyticsEventMap;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class CancelRejectTripAction extends Lambda implements Function0 {
    public final TripRejectionPresenter presenter;
    public final Trip trip;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        trackCancel();
        return Unit.INSTANCE;
    }

    public CancelRejectTripAction(TripRejectionPresenter tripRejectionPresenter, Trip trip2) {
        super(0);
        this.presenter = tripRejectionPresenter;
        this.trip = trip2;
    }

    public final void trackCancel() {
        AnalyticsTracker session = this.presenter.session;
        // The event's properties come from the presenter's session tracker for the held trip, and
        // the same tracker's analytics instance receives the event. Nothing else is changed.
        AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_POPUP_CANCEL_CLICKED, session.tripProperties(this.trip), session.analytics);
    }
}
