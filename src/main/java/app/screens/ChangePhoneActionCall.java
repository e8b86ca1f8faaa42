/*
 * One Action0 type serves the change-phone request's three lifecycle hooks, chosen by index. Index
 * 0 shows loading on the presenter's loading controller, and index 1 or any other value hides it.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class ChangePhoneActionCall implements Action0 {
   public final int index;
   public final ChangePhonePresenter presenter;

   @Override
   public final void call() {
      ChangePhonePresenter owner = this.presenter;
      // ChangePhonePresenter passes 0 for subscribe, 1 for terminate and 2 for unsubscribe. Hiding
      // on both of the last two covers success, error and cancellation.
      switch (this.index) {
         case 0:
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // Calls setLoading with its default arguments to show the loading state.
            LoadingViewsController.setLoading$default(owner.loadingComponent, false, 1);
            return;
         case 1:
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.loadingComponent.hideLoading();
            return;
         default:
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.loadingComponent.hideLoading();
      }
   }

   public ChangePhoneActionCall(ChangePhonePresenter presenter, int index) {
      this.index = index;
      this.presenter = presenter;
   }
}
