/*
 * Fills in the expanded trip map once a String result arrives. It hides loading, draws the entry
 * and exit items of the selected trip, uses the result as the title and shows the markers. Errors
 * go to AuthViewModel.showError after the base handling.
 */
package app.screens;

import app.config.Trip;
import app.subscribers.CallbackSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class TripDataSubscriber extends CallbackSubscriber {
    public final TripExpandedMapScreen presenter;

    public TripDataSubscriber(TripExpandedMapScreen tripExpandedMapScreen) {
        super();
        this.presenter = tripExpandedMapScreen;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AuthViewModel.showError(this.presenter, e, null, 2, null);
    }

    @Override
    public void onNext(Object obj) {
        String result = (String) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        this.presenter.getView().hideLoadingMarkers();
        this.presenter.getView().hideLoading();
        TripExpandedMapScreen.TripExpandedMapView view = this.presenter.getView();
        TripExpandedMapScreen tripExpandedMapScreen = this.presenter;
        // selectedTrip must be set before this result arrives. When it is null, the method throws
        // UninitializedPropertyAccessException after loading has already been hidden.
        Trip trip = tripExpandedMapScreen.selectedTrip;
        if (trip != null) {
            view.showTripItem(trip.entry, 2131230882);
            TripExpandedMapScreen.TripExpandedMapView view2 = this.presenter.getView();
            TripExpandedMapScreen tripExpandedMapScreen2 = this.presenter;
            // Read again for the exit item, with the same null rule.
            Trip trip2 = tripExpandedMapScreen2.selectedTrip;
            if (trip2 != null) {
                view2.showTripItem(trip2.exit, 2131230884);
                tripExpandedMapScreen2.getView().showTitle(result);
                // Markers are shown last, after both items and the title.
                this.presenter.getView().showMarkers();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mTripData");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTripData");
        throw null;
    }
}
