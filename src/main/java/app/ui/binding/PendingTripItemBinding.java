/*
 * Holds every view of a pending-trip card. These include pay and reject buttons, status,
 * automatic-payment, payment-error and discount-summary containers, five icons, two separators and
 * ten text views for registration, exit, card, totals and status. The CardView root comes back
 * from getRoot. Each of the twenty-four fields is final and is assigned exactly once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PendingTripItemBinding implements ViewBinding {

  /**
   * The root here is a CardView, while PendingTripBinding uses a ConstraintLayout, so the two
   * classes cannot be used in place of each other even though many of their field names match.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final LinearLayout containerAutomaticPayment;

  @NonNull
  public final LinearLayout containerPaymentError;

  @NonNull
  public final ConstraintLayout containerStatus;

  @NonNull
  public final ConstraintLayout containerSummaryDiscount;

  @NonNull
  public final ImageView icCard;

  @NonNull
  public final ImageView icExit;

  @NonNull
  public final ImageView imgAutomaticPayment;

  @NonNull
  public final ImageView imgPaymentError;

  @NonNull
  public final ImageView imgStatusInfo;

  @NonNull
  public final View separatorButton;

  @NonNull
  public final View separatorCard;

  @NonNull
  public final TextView txtAutomaticPayment;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtEstimatedTotal;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtExitTime;

  @NonNull
  public final TextView txtPaymentError;

  @NonNull
  public final TextView txtRego;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSummaryDiscountApplied;

  @NonNull
  public final TextView txtSummaryTripTotal;

  /**
   * The twenty-four arguments follow the field order. The last ten are all TextViews, from
   * txtAutomaticPayment to txtSummaryTripTotal, and five ImageViews run from icCard to
   * imgStatusInfo. A reordered argument in either run compiles silently, so keep the call site
   * aligned with this signature when changing the field list.
   */
  public PendingTripItemBinding(@NonNull CardView rootView, @NonNull Button btnPay,
      @NonNull Button btnReject, @NonNull LinearLayout containerAutomaticPayment,
      @NonNull LinearLayout containerPaymentError, @NonNull ConstraintLayout containerStatus,
      @NonNull ConstraintLayout containerSummaryDiscount, @NonNull ImageView icCard,
      @NonNull ImageView icExit, @NonNull ImageView imgAutomaticPayment,
      @NonNull ImageView imgPaymentError, @NonNull ImageView imgStatusInfo,
      @NonNull View separatorButton, @NonNull View separatorCard,
      @NonNull TextView txtAutomaticPayment, @NonNull TextView txtCard,
      @NonNull TextView txtEstimatedTotal, @NonNull TextView txtExit,
      @NonNull TextView txtExitTime, @NonNull TextView txtPaymentError, @NonNull TextView txtRego,
      @NonNull TextView txtStatus, @NonNull TextView txtSummaryDiscountApplied,
      @NonNull TextView txtSummaryTripTotal) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnReject = btnReject;
    this.containerAutomaticPayment = containerAutomaticPayment;
    this.containerPaymentError = containerPaymentError;
    this.containerStatus = containerStatus;
    this.containerSummaryDiscount = containerSummaryDiscount;
    this.icCard = icCard;
    this.icExit = icExit;
    this.imgAutomaticPayment = imgAutomaticPayment;
    this.imgPaymentError = imgPaymentError;
    this.imgStatusInfo = imgStatusInfo;
    this.separatorButton = separatorButton;
    this.separatorCard = separatorCard;
    this.txtAutomaticPayment = txtAutomaticPayment;
    this.txtCard = txtCard;
    this.txtEstimatedTotal = txtEstimatedTotal;
    this.txtExit = txtExit;
    this.txtExitTime = txtExitTime;
    this.txtPaymentError = txtPaymentError;
    this.txtRego = txtRego;
    this.txtStatus = txtStatus;
    this.txtSummaryDiscountApplied = txtSummaryDiscountApplied;
    this.txtSummaryTripTotal = txtSummaryTripTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
