/*
 * An Rx no-argument callback that steers PaymentPresenter's loading state by kind. Kind 0 shows
 * the loader and tells the view a request started. Kind 3 shows either the full loader or an
 * overlay. Kinds 1, 2 and 4, and any other value, hide it.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class PaymentActionRunner implements Action0 {
   public final PaymentPresenter presenter;
   public final int kind;

   public PaymentActionRunner(PaymentPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void call() {
      switch(this.kind) {
      case 0:
         LoadingViewsController.show(this.presenter.loadingComponent, false, 1);
         this.presenter.getView().onRequestStarted();
         break;
      case 1:
         this.presenter.loadingComponent.hide();
         break;
      case 2:
         this.presenter.loadingComponent.hide();
         break;
      case 3:
         // While trips is still null the full loader is shown; once trips is non-null, showOverlay
         // is used instead.
         if(this.presenter.trips == null) {
            LoadingViewsController.show(this.presenter.loadingComponent, false, 1);
         } else {
            this.presenter.loadingComponent.showOverlay();
         }
         break;
      case 4:
         this.presenter.loadingComponent.hide();
         break;
      default:
         this.presenter.loadingComponent.hide();
      }

   }
}
