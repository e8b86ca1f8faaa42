/*
 * Adapter callbacks for the unpaid trips list that route each row action through the fragment's
 * presenter. Selection and rejection log an analytics event first, payment starts the payment
 * screen, the info action shows a status alert, and choosing a payment card records the trip
 * before opening the card chooser. getPresenter is read on every call, so the fragment must have
 * been injected before any row is clicked.
 */
package tech.calviren.gotoll.presentation.ui.fragments;

import android.app.Activity;

import app.adapters.PendingTripAdapter;
import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.config.Trip;
import app.screens.CancelRejectTripAction;
import app.screens.RejectTripReasonAction;
import app.screens.TripRejectionPresenter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.PaymentActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class TripItemListener implements PendingTripAdapter.PendingTripListener {

    public final UnpaidTripsFragment fragment;

    public TripItemListener(UnpaidTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTripSelected(Trip trip) {
        TripRejectionPresenter presenter = fragment.getPresenter();
        AnalyticsTracker tracker = presenter.analyticsTracker;
        // The event carries the tracker's parameters for this trip and is logged before the
        // details screen opens.
        AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_TRIP_ITEM_CLICKED, tracker.paramsFor(trip), tracker.analytics);
        presenter.navigator.openTripDetails(trip);
    }

    @Override
    public void onPayClick(Trip trip) {
        Navigator navigator = fragment.getPresenter().navigator;
        // The payment screen takes a list of trip ids, so paying one trip passes a one-element
        // list.
        List<String> tripIds = CollectionsKt.listOf(trip.tripId);
        Activity activity = navigator.activity;
        // Started with startActivity from the navigator's activity, so no result comes back to the
        // fragment.
        activity.startActivity(PaymentActivity.createIntent(activity, tripIds));
    }

    @Override
    public void onInfoClick(Trip trip) {
        TripRejectionPresenter presenter = fragment.getPresenter();
        Trip.Status status = trip.status;
        Integer messageRes = null;
        Integer infoRes = null;

        if (status instanceof Trip.Status.Unpaid) {
            // For unpaid trips the payable flag picks the verified title and text, otherwise the
            // pending ones.
            messageRes = trip.payable ? R.string.title_status_verified : R.string.title_status_pending;
            infoRes = trip.payable ? R.string.info_status_verified : R.string.info_status_pending;
        } else if (status instanceof Trip.Status.Paid) {
            messageRes = R.string.title_status_overdue;
            infoRes = R.string.info_status_overdue;
        }

        // A status that is neither Unpaid nor Paid leaves infoRes null, so no alert is shown.
        if (infoRes != null) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.messagingComponent, messageRes, infoRes, 0, null, null, null, null, null, false, 508);
        }
    }

    @Override
    public void onRejectClick(Trip trip) {
        TripRejectionPresenter presenter = fragment.getPresenter();
        AnalyticsTracker tracker = presenter.analyticsTracker;
        AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_BTN_CLICKED, tracker.paramsFor(trip), tracker.analytics);
        // The reject and cancel actions are each built with the presenter and this trip, and the
        // dialog receives them together with the presenter's reject reasons.
        presenter.tripRejectionComponent.show(presenter.rejectReasons, new RejectTripReasonAction(presenter, trip), new CancelRejectTripAction(presenter, trip));
    }

    @Override
    public void onChoosePaymentClick(Trip trip) {
        TripRejectionPresenter presenter = fragment.getPresenter();
        // Must be set before openCardChooser; onActivityResult reads it to pay this trip once a card
        // is chosen.
        presenter.selectedTripId = trip.tripId;
        presenter.view.openCardChooser();
    }
}
