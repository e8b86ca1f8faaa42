/*
 * Keeps the payment screen's views: a total amount with its caption, containers for payment
 * details and for choosing a method, and buttons to add a method or pay with the selected card,
 * under a relative layout returned by getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNewPaymentMethod;

  @NonNull
  public final Button btnPaySelectedCard;

  @NonNull
  public final RelativeLayout containerPaymentDetails;

  @NonNull
  public final RelativeLayout containerSelectPaymentMethod;

  /**
   * Same type as rootView but a separate constructor argument; nothing here makes the two the same
   * view, and getRoot returns rootView, not this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtTotalAmountCaption;

  public ActivityPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNewPaymentMethod, @NonNull Button btnPaySelectedCard,
      @NonNull RelativeLayout containerPaymentDetails,
      @NonNull RelativeLayout containerSelectPaymentMethod, @NonNull RelativeLayout rootLayout,
      @NonNull TextView txtTotalAmount, @NonNull TextView txtTotalAmountCaption) {
    this.rootView = rootView;
    this.btnNewPaymentMethod = btnNewPaymentMethod;
    this.btnPaySelectedCard = btnPaySelectedCard;
    this.containerPaymentDetails = containerPaymentDetails;
    this.containerSelectPaymentMethod = containerSelectPaymentMethod;
    this.rootLayout = rootLayout;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalAmountCaption = txtTotalAmountCaption;
  }

  /**
   * Declared with the RelativeLayout return type, so callers can use layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
