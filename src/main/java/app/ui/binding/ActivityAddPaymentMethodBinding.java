/*
 * Gives fields for the add-payment screen's views: an add button, a set-as-default switch with its
 * label, card container and help icon, all under a scroll view returned by getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddPaymentMethodBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnCardAdd;

  @NonNull
  public final ImageView imgHelpDefaultCard;

  /**
   * Has the same type as rootView but is passed in separately; the constructor does not require
   * the two to be the same view.
   */
  @NonNull
  public final ScrollView layoutRoot;

  @NonNull
  public final CardView layoutSetAsDefaultCardContainer;

  @NonNull
  public final SwitchCompat switchSetAsDefaultCard;

  @NonNull
  public final TextView txtSetAsDefaultCard;

  public ActivityAddPaymentMethodBinding(@NonNull ScrollView rootView, @NonNull Button btnCardAdd,
      @NonNull ImageView imgHelpDefaultCard, @NonNull ScrollView layoutRoot,
      @NonNull CardView layoutSetAsDefaultCardContainer,
      @NonNull SwitchCompat switchSetAsDefaultCard, @NonNull TextView txtSetAsDefaultCard) {
    this.rootView = rootView;
    this.btnCardAdd = btnCardAdd;
    this.imgHelpDefaultCard = imgHelpDefaultCard;
    this.layoutRoot = layoutRoot;
    this.layoutSetAsDefaultCardContainer = layoutSetAsDefaultCardContainer;
    this.switchSetAsDefaultCard = switchSetAsDefaultCard;
    this.txtSetAsDefaultCard = txtSetAsDefaultCard;
  }

  /**
   * Declared with the ScrollView return type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
