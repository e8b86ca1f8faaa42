/*
 * Dispatches clicks on the home screen by mode. Every mode except the default first calls
 * refreshTimestampBack on the presenter and then navigates. Mode 0 opens the current trip's
 * details with analytics, or falls back to the same navigation as mode 1 when there is no trip;
 * mode 2 calls activationComponent; modes 3 and 4 both call screenCoordinator. Any other mode
 * shows the pending first-time notification dialog without touching the timestamp.
 */
package app.support.fragments;

import android.view.View;

import analytics.AnalyticsEventMap;

import app.config.Trip;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.screens.HomePresenter2;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("FieldCanBeLocal")
public final class TripsClickListener implements View.OnClickListener {
	public final HomeFragment fragment;
	public TripsClickListener(HomeFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		switch (this.mode) {
		case 0:  {
			HomeFragment fragment = this.fragment;
			int NO_OFFSET = HomeFragment.NO_OFFSET;
			Intrinsics.checkNotNullParameter(fragment, "this$0");

			HomePresenter2 presenter = fragment.getPresenter();
			// Called before any tracking or navigation, so it runs whether or not a trip is set.
			presenter.refreshTimestampBack();
			// With a trip, the click event is tracked with its bundle and the details screen
			// opens; without one, trackTripItemClicked(null) is recorded and the mode-1 navigation
			// runs.
			if (presenter.trip != null) {
				AnalyticsTracker backgroundPresenterViewThings = presenter.getAnalyticsTracker();
				Trip trip = presenter.trip;
				// Re-reads presenter.trip; if it has become null since the check above, an
				// exception is thrown instead of null being passed on.
				if (trip == null) { Intrinsics.throwUninitializedPropertyAccessException("trip"); throw null; }
				AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_TRIP_ITEM_CLICKED, backgroundPresenterViewThings.tripBundle(trip), backgroundPresenterViewThings.analytics);
				Navigator screenCoordinatorScreenDescriptor = presenter.screenCoordinatorScreenDescriptor;
				Trip trip2 = presenter.trip;
				if (trip2 == null) { Intrinsics.throwUninitializedPropertyAccessException("trip"); throw null; }
				screenCoordinatorScreenDescriptor.openTripDetails(trip2);
				return;
			}
			presenter.getAnalyticsTracker().trackTripItemClicked(null);
			Navigator.screenCoordinatorScreenDescriptor(presenter.screenCoordinatorScreenDescriptor, false, 1);
			return;
		}
		case 1: {
			HomeFragment fragment = this.fragment;
			int NO_OFFSET = HomeFragment.NO_OFFSET;
			Intrinsics.checkNotNullParameter(fragment, "this$0");

			HomePresenter2 presenter = fragment.getPresenter();
			presenter.refreshTimestampBack();
			Navigator.screenCoordinatorScreenDescriptor(presenter.screenCoordinatorScreenDescriptor, false, 1);
			return;
		}
		case 2: {
			HomeFragment fragment = this.fragment;
			int NO_OFFSET = HomeFragment.NO_OFFSET;
			Intrinsics.checkNotNullParameter(fragment, "this$0");

			HomePresenter2 presenter = fragment.getPresenter();
			presenter.refreshTimestampBack();
			Navigator.activationComponent(presenter.screenCoordinatorScreenDescriptor, false, 1);
			return;
		}
		case 3: {
			HomeFragment fragment = this.fragment;
			int NO_OFFSET = HomeFragment.NO_OFFSET;
			Intrinsics.checkNotNullParameter(fragment, "this$0");

			HomePresenter2 presenter = fragment.getPresenter();
			presenter.refreshTimestampBack();
			Navigator.screenCoordinator(presenter.screenCoordinatorScreenDescriptor, false, 1);
			return;
		}
		case 4: {
			HomeFragment fragment = this.fragment;
			int NO_OFFSET = HomeFragment.NO_OFFSET;
			Intrinsics.checkNotNullParameter(fragment, "this$0");

			HomePresenter2 presenter = fragment.getPresenter();
			presenter.refreshTimestampBack();
			Navigator.screenCoordinator(presenter.screenCoordinatorScreenDescriptor, false, 1);
			return;
		}
		// Reached for any mode outside 0 to 4, including negatives.
		default: {
			HomeFragment fragment = this.fragment;
			int NO_OFFSET = HomeFragment.NO_OFFSET;
			Intrinsics.checkNotNullParameter(fragment, "this$0");

			DialogSnackbarHelper.showResourceAlert$default(fragment.getPresenter().getDialogHelper(), R.string.dialog_pending_first_time_notification_title, R.string.dialog_pending_first_time_notification_message, 0, null, null, null, null, null, false, 252);
			return;
		}
		}
	}

	/**
	 * Final, so one listener instance always performs the same action; each button needs its own
	 * instance.
	 */
	public final int mode;
}
