/*
 * A no-argument Kotlin function object that reruns TripDetailsPresenter.fetchTrip for the captured
 * trip id. The details screen passes it as the retry action on its no-network snackbar.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FetchTripAction extends Lambda implements Function0 {
   public final TripDetailsPresenter presenter;
   public final String tripId;

   public FetchTripAction(TripDetailsPresenter presenter, String tripId) {
      super(0);
      this.presenter = presenter;
      this.tripId = tripId;
   }

   @Override
   public Object invoke() {
      this.presenter.fetchTrip(this.tripId);
      return Unit.INSTANCE;
   }
}
