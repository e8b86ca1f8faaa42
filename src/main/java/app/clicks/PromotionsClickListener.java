/*
 * Routes three promotion-screen clicks by action code. Code 0 opens the add-promotion screen
 * through the navigator, 1 shows the empty state, and any other code shows the loading view.
 */
package app.clicks;

import android.view.View;

import tech.calviren.gotoll.presentation.ui.activities.PromotionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionsClickListener implements View.OnClickListener {
   public final int action;
   public final PromotionsActivity activity;

   public PromotionsClickListener(PromotionsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Each branch only forwards to the presenter's navigator or view, so the listener itself
      // loads and changes nothing.
      switch (action) {
         case 0: {
            PromotionsActivity activity = this.activity;
            int requestCode = PromotionsActivity.DEFAULT_REQUEST_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.getPresenter().getNavigator().openAddPromotion(false);
            return;
         }
         case 1: {
            PromotionsActivity activity = this.activity;
            int requestCode = PromotionsActivity.DEFAULT_REQUEST_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.getPresenter().getView().showEmptyState();
            return;
         }
         default: {
            PromotionsActivity activity = this.activity;
            int requestCode = PromotionsActivity.DEFAULT_REQUEST_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The default branch catches every code other than 0 and 1, so any unexpected value
            // also shows the loading view.
            activity.getPresenter().getView().showLoading();
            return;
         }
      }
   }
}
