/*
 * Handles two actions of the add-payment-option screen, picked by the action code. Code 0 asks the
 * presenter to save its current payment card, passing along the presenter's save-as-default
 * choice. Any other code shows a help alert about the default card.
 */
package app.clicks;

import android.view.View;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.models.PaymentCard;
import tech.calviren.gotoll.presentation.ui.activities.AddPaymentOptionActivity;

import app.dialog.DialogSnackbarHelper;
import app.screens.AddPaymentOptionPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class AddPaymentOptionClickListener implements View.OnClickListener {
   public final int action;
   public final AddPaymentOptionActivity activity;

   public AddPaymentOptionClickListener(AddPaymentOptionActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0: {
            AddPaymentOptionActivity activity = this.activity;
            int defaultFlag = AddPaymentOptionActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            AddPaymentOptionPresenter presenter = activity.getPresenter();
            PaymentCard paymentCard = presenter.paymentCard;
            // If no card has been set on the presenter yet, the click does nothing and no message
            // is shown.
            if (paymentCard != null) {
               presenter.sendSavePayment(paymentCard, presenter.saveAsDefault);
            }
            return;
         }
         default: {
            AddPaymentOptionActivity activity = this.activity;
            int defaultFlag = AddPaymentOptionActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The button resource argument is 0 here, while the zip code alert passes an explicit
            // button text.
            DialogSnackbarHelper.showResourceAlert$default(activity.getPresenter().getDialogHelper(), R.string.dialog_title_default_card_help,
                  R.string.dialog_content_default_card_help, 0, null, null, null, null, null, false, 508);
            return;
         }
      }
   }
}
