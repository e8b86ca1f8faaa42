/*
 * Loading hooks for AddVehiclePresenter's requests, selected by index. Index 0 shows loading on
 * the presenter's loading controller, and index 1 or any other value hides it.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class ViewActionCall implements Action0 {
   public final int index;

   public final AddVehiclePresenter presenter;

   @Override
   public final void call() {
      // Every index above 1 takes the default branch, so hiding covers both the terminate hook and
      // the unsubscribe hook.
      switch (index) {
         case 0: {
            AddVehiclePresenter owner = this.presenter;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // Calls setLoading with its default arguments to show the loading state.
            LoadingViewsController.setLoading$default(owner.loadingComponent, false, 1);
            return;
         }
         case 1: {
            AddVehiclePresenter owner = this.presenter;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.loadingComponent.hideLoading();
            return;
         }
         default: {
            AddVehiclePresenter owner = this.presenter;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.loadingComponent.hideLoading();
            return;
         }
      }
   }

   public ViewActionCall(AddVehiclePresenter presenter, int index) {
      this.index = index;
      this.presenter = presenter;
   }
}
