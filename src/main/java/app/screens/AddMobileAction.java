/*
 * An Rx no-argument callback that drives the add-mobile presenter's loading controller by kind.
 * Kind 0 shows it, and kind 1 or any other value hides it, so one class can serve several stream
 * hooks.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class AddMobileAction implements Action0 {
   public final AddMobilePresenter presenter;
   public final int kind;

   public AddMobileAction(AddMobilePresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void call() {
      switch(this.kind) {
      case 0:
         LoadingViewsController.show(this.presenter.loadingComponent, false, 1);
         break;
      case 1:
         this.presenter.loadingComponent.hide();
         break;
      default:
         this.presenter.loadingComponent.hide();
      }

   }
}
