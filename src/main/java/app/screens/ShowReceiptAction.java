/*
 * Button handler for the trip rejection modal. It passes the charges captured at construction to
 * the presenter's view to show receipts, then dismisses the dialog.
 */
package app.screens;

import android.content.DialogInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tech.calviren.gotoll.presentation.ui.activities.PaymentReceiptActivity;

public final class ShowReceiptAction extends Lambda implements Function1 {
   public ShowReceiptAction(TripRejectionPresenter presenter, List<PaymentReceiptActivity.PaymentCharge> charges) {
      super(1);
      this.presenter = presenter;
      this.charges = charges;
   }

   @Override
   public Object invoke(Object value) {
      DialogInterface it = (DialogInterface) value;
      Intrinsics.checkNotNullParameter(it, "$this$showModalMessage");
      // The view gets the list as it stood when the handler was created; the handler holds a
      // reference to that list.
      this.presenter.view.showReceipts(this.charges);
      it.dismiss();
      return Unit.INSTANCE;
   }

   public final TripRejectionPresenter presenter;
   public final List<PaymentReceiptActivity.PaymentCharge> charges;
}
