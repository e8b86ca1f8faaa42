/*
 * Holds one promotion-credit row under a constraint layout root: balance, code, description,
 * expiration and terms texts. Each is final and is set once by the constructor.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PromotionCreditItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView creditBalance;

  @NonNull
  public final TextView creditCode;

  @NonNull
  public final TextView creditDescription;

  @NonNull
  public final TextView creditExpiration;

  @NonNull
  public final TextView termsAndConditions;

  /**
   * All five arguments after the root are TextViews in the same order as the fields, so the
   * compiler cannot catch two of them being swapped.
   */
  public PromotionCreditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditBalance, @NonNull TextView creditCode,
      @NonNull TextView creditDescription, @NonNull TextView creditExpiration,
      @NonNull TextView termsAndConditions) {
    this.rootView = rootView;
    this.creditBalance = creditBalance;
    this.creditCode = creditCode;
    this.creditDescription = creditDescription;
    this.creditExpiration = creditExpiration;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
