/*
 * An Rx one-argument callback that ignores its event and reloads the vehicle list on
 * VehiclesPresenter. Every kind, 0 or any other value, does the same.
 */
package app.screens;

import rx.functions.Action1;

public final class TripEventAction implements Action1 {
   public final VehiclesPresenter presenter;
   public final int kind;

   public TripEventAction(VehiclesPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void call(Object event) {
      switch(this.kind) {
      case 0:
         this.presenter.fetchVehicleList();
         break;
      default:
         this.presenter.fetchVehicleList();
      }

   }
}
