/*
 * Action0 bound to SavedPaymentsPresenter that selects its branch by index. Index 0, index 1 and
 * any other value each call showLoading on the presenter's view.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

public final class PresenterActionCall implements Action0 {
   public final int index;
   public final SavedPaymentsPresenter presenter;

   @Override
   public final void call() {
      SavedPaymentsPresenter owner = this.presenter;
      switch (this.index) {
      case 0:
         // Each branch checks that the presenter is non-null before using its view.
         Intrinsics.checkNotNullParameter(owner, "this$0");
         owner.view.showLoading();
         return;
      case 1:
         Intrinsics.checkNotNullParameter(owner, "this$0");
         owner.view.showLoading();
         return;
      default:
         Intrinsics.checkNotNullParameter(owner, "this$0");
         owner.view.showLoading();
      }

   }

   public PresenterActionCall(SavedPaymentsPresenter presenter, int index) {
      this.index = index;
      this.presenter = presenter;
   }
}
