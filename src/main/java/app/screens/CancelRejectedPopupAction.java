/*
 * Records an analytics event when the cancel choice of the rejected popup is clicked, using the
 * presenter's analytics tracker and a bundle built from the captured trip. It returns Unit and has
 * no other effect.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import analytics.AnalyticsEventMap;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import kotlin.Unit;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class CancelRejectedPopupAction extends Lambda<Unit> implements Function0<Unit> {
    public final TripDetailsPresenter presenter;
    public final Trip trip;

    public CancelRejectedPopupAction(TripDetailsPresenter presenter, Trip trip) {
        super(0);
        this.presenter = presenter;
        this.trip = trip;
    }

    @Override
    public Unit invoke() {
        TripDetailsPresenter $this$with = presenter;
        AnalyticsTracker analyticsTracker = $this$with.getAnalyticsComponent();
        // tripBundle supplies the trip-specific extras sent with the event.
        AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_POPUP_CANCEL_CLICKED, analyticsTracker.tripBundle(trip), analyticsTracker.analytics);
        return Unit.INSTANCE;
    }
}
