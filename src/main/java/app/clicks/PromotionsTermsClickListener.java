/*
 * Handles the two clicks on the promotion terms screen by action code. Code 0 reloads the terms
 * through the presenter, and any other code shows the terms page for the presenter's promo code.
 */
package app.clicks;

import android.view.View;

import tech.calviren.gotoll.presentation.ui.activities.PromotionsTermsConditionsActivity;

import app.screens.PromotionTermsPresenter;
import app.screens.ReloadAction;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionsTermsClickListener implements View.OnClickListener {
   public final int action;
   public final PromotionsTermsConditionsActivity activity;

   public PromotionsTermsClickListener(PromotionsTermsConditionsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0: {
            PromotionsTermsConditionsActivity activity = this.activity;
            int requestCode = PromotionsTermsConditionsActivity.DEFAULT_REQUEST_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            PromotionTermsPresenter presenter = activity.getPresenter();
            // Each click hands loadTerms a new ReloadAction bound to this same presenter.
            presenter.loadTerms(new ReloadAction(presenter));
            return;
         }
         default: {
            PromotionsTermsConditionsActivity activity = this.activity;
            int requestCode = PromotionsTermsConditionsActivity.DEFAULT_REQUEST_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            PromotionTermsPresenter presenter = activity.getPresenter();
            // promoCode is read from the presenter at click time, so a code set on the presenter
            // after this listener was built is still used.
            presenter.getView().showTermsUrl(presenter.promoCode, true);
            return;
         }
      }
   }
}
