/*
 * Loading hooks for CustomerSupportPresenter's requests, selected by index. Index 0 shows loading
 * on the presenter's loading controller, and index 1 or any other value hides it.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class ViewActionCall2 implements Action0 {
   public final int index;
   public final CustomerSupportPresenter presenter;

   @Override
   public final void call() {
      CustomerSupportPresenter owner = this.presenter;
      // Index 0 is the only case that shows loading; every other index hides it, covering both the
      // terminate and unsubscribe hooks.
      switch (this.index) {
      case 0:
         Intrinsics.checkNotNullParameter(owner, "this$0");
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

   public ViewActionCall2(CustomerSupportPresenter presenter, int index) {
      this.index = index;
      this.presenter = presenter;
   }
}
