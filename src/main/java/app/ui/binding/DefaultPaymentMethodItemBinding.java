/*
 * Holds direct references to the views of one card-shaped payment method item, so callers reach
 * each child without looking it up again. The constructor receives every view already found and
 * stores it in a final field, and getRoot hands back the outer CardView that contains them all.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DefaultPaymentMethodItemBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageButton btnOverflow;

  @NonNull
  public final ImageView imgCardBrand;

  @NonNull
  public final ImageView imgHelpDefaultCard;

  @NonNull
  public final ImageView stripe;

  @NonNull
  public final TextView txtCardNickname;

  @NonNull
  public final TextView txtDefaultCard;

  @NonNull
  public final TextView txtExpiration;

  @NonNull
  public final TextView txtObscuredCardNumber;

  public DefaultPaymentMethodItemBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnOverflow, @NonNull ImageView imgCardBrand,
      @NonNull ImageView imgHelpDefaultCard, @NonNull ImageView stripe,
      @NonNull TextView txtCardNickname, @NonNull TextView txtDefaultCard,
      @NonNull TextView txtExpiration, @NonNull TextView txtObscuredCardNumber) {
    this.rootView = rootView;
    this.btnOverflow = btnOverflow;
    this.imgCardBrand = imgCardBrand;
    this.imgHelpDefaultCard = imgHelpDefaultCard;
    this.stripe = stripe;
    this.txtCardNickname = txtCardNickname;
    this.txtDefaultCard = txtDefaultCard;
    this.txtExpiration = txtExpiration;
    this.txtObscuredCardNumber = txtObscuredCardNumber;
  }

  /**
   * Returns the CardView type instead of plain View, a covariant override of the ViewBinding
   * method, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
