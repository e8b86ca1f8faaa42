/*
 * Holds a receipt card with a CardView root. It has five row containers for ABN, amount, date,
 * method and receipt id, a text view for each of those values, two space separators and an
 * email-receipt button. Every field is final and set once.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

public final class ReceiptItemBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnEmailReceipt;

  @NonNull
  public final LinearLayout layoutPaymentAbn;

  @NonNull
  public final LinearLayout layoutPaymentAmount;

  @NonNull
  public final LinearLayout layoutPaymentDate;

  @NonNull
  public final LinearLayout layoutPaymentMethod;

  @NonNull
  public final LinearLayout layoutReceiptId;

  /**
   * These separators are Space views, which take up room in the layout but draw nothing.
   */
  @NonNull
  public final Space separatorFirst;

  @NonNull
  public final Space separatorSecond;

  @NonNull
  public final TextView txtAbn;

  @NonNull
  public final TextView txtPaymentAmount;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtPaymentReceiptId;

  /**
   * After the button come five LinearLayouts, two Spaces and five TextViews. The nth layout
   * argument matches the nth text argument by meaning, from Abn to receipt id. Swaps inside a run
   * still compile.
   */
  public ReceiptItemBinding(@NonNull CardView rootView, @NonNull Button btnEmailReceipt,
      @NonNull LinearLayout layoutPaymentAbn, @NonNull LinearLayout layoutPaymentAmount,
      @NonNull LinearLayout layoutPaymentDate, @NonNull LinearLayout layoutPaymentMethod,
      @NonNull LinearLayout layoutReceiptId, @NonNull Space separatorFirst,
      @NonNull Space separatorSecond, @NonNull TextView txtAbn, @NonNull TextView txtPaymentAmount,
      @NonNull TextView txtPaymentDate, @NonNull TextView txtPaymentMethod,
      @NonNull TextView txtPaymentReceiptId) {
    this.rootView = rootView;
    this.btnEmailReceipt = btnEmailReceipt;
    this.layoutPaymentAbn = layoutPaymentAbn;
    this.layoutPaymentAmount = layoutPaymentAmount;
    this.layoutPaymentDate = layoutPaymentDate;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutReceiptId = layoutReceiptId;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.txtAbn = txtAbn;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtPaymentDate = txtPaymentDate;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPaymentReceiptId = txtPaymentReceiptId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
