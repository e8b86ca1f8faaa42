/*
 * An Rx no-argument callback for VehiclesPresenter's loading hooks. Kind 0 tells the view a load
 * started, and kind 1 shows the loading controller. Kind 2, or any other value, hides it.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class TripsScreenAction implements Action0 {
   public final VehiclesPresenter presenter;
   public final int kind;

   public TripsScreenAction(VehiclesPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void call() {
      switch(this.kind) {
      case 0:
         ((VehiclesPresenter.VehiclesView) this.presenter.getView()).onLoadStarted();
         break;
      case 1:
         LoadingViewsController.show(this.presenter.loadingComponent, false, 1);
         break;
      case 2:
         this.presenter.loadingComponent.hide();
         break;
      default:
         this.presenter.loadingComponent.hide();
      }

   }
}
