/*
 * Responds to a trip being selected in a trip list. It records the trip-click analytics event with
 * the trip's bundle, moves the presenter's nextRefreshTime back, and then opens that trip's
 * details through the navigation component.
 */
package app.support.fragments;

import app.adapters.BaseTripAdapter;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import app.screens.TripsScreen;

import analytics.AnalyticsEventMap;

import tech.calviren.gotoll.util.AnalyticsEvent;

import java.util.Date;

@SuppressWarnings("FieldCanBeLocal")
public final class TripDetailsSelectListener implements BaseTripAdapter.TripActionListener {
	public final PastTripsFragment fragment;
	public TripDetailsSelectListener(PastTripsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTripSelected(Trip trip) {
		// This screen supplies the tracker, the refresh time and the navigation used below.
		TripsScreen screen = fragment.getPresenter();

		AnalyticsTracker presenterView = screen.getAnalyticsTracker();
		AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_TRIP_ITEM_CLICKED, presenterView.tripBundle(trip), presenterView.analytics);

		long currentTime = new Date().getTime();
		long oneMinute = 60000;

		// nextRefreshTime is set one minute in the past, e.g. a current time of 1,000,000 ms becomes
		// 940,000 ms. This happens before navigating away.
		screen.nextRefreshTime = new Date(currentTime - oneMinute);

		screen.navigationComponent.openTripDetails(trip);
	}
}
