/*
 * Handles the pending-trips result for HomePresenter2. It sorts trips newest exit first, takes the
 * first resolved trip as the current trip and updates the view. With no resolved trip it shows the
 * empty state. Success and error paths both finish loading.
 */
package app.screens;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.subscribers.CallbackSubscriber;

import app.config.Trip;
import app.usecases.PendingTripsUseCase;

public final class VehicleListObserver extends CallbackSubscriber {
   public VehicleListObserver(HomePresenter2 owner) {
      this.owner = owner;
   }

   @Override
   public void onNext(Object data) {
      PendingTripsUseCase.PendingTripsResult result = (PendingTripsUseCase.PendingTripsResult) data;
      Intrinsics.checkNotNullParameter(result, "result");

      // sort by exit time, most recent first
      Iterator iterator = CollectionsKt.sortedWith(result.pendingTrips, new VehicleSortComparator<>()).iterator();
      // grab first resolved trip
      Object candidate;
      // Stops at the first resolved trip; candidate stays null if the iterator runs out without
      // one.
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }
         candidate = iterator.next();
      } while (!((Trip) candidate).isResolved());
      Trip trip = (Trip) candidate;

      if (trip != null) {
         this.owner.currentTrip = trip;
         this.owner.getView2().showPendingTrips();
         // The count covers every pending trip, resolved or not, not only the one shown.
         this.owner.getView2().showPendingTripCount(result.pendingTrips.size());
         this.owner.getView2().showCurrentTrip(trip);
      } else {
         // currentTrip is left unchanged in this branch; only the view switches to the empty
         // state.
         this.owner.getView2().showPendingTrips();
         this.owner.getView2().showEmptyTrips();
      }

      HomePresenter2.finishLoading(owner);
   }

   @Override public void onError(Throwable e) {
      super.onError(e);
      HomePresenter2.reportError(owner, e);
      // Loading ends even on failure, matching the success path.
      HomePresenter2.finishLoading(owner);
   }

   public final HomePresenter2 owner;
}
