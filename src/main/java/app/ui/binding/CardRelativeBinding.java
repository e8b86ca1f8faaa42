/*
 * Binds one of two layouts through a single type: a RelativeLayout screen (variant 0) or a
 * CardView row (variant 1), chosen by which constructor runs. Each constructor fills the shared
 * generic fields with its own views and sets the other layout's name set to null. A caller must
 * therefore read only the names of the bound variant, or check for null. getRoot casts
 * itemRootLayout back to the root type the variant implies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardRelativeBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound; selects the root's type.
  public final int variant;

  /**
   * Held as Object because its type depends on the variant: RelativeLayout for 0, CardView for 1.
   */
  @NonNull
  public final Object itemRootLayout;

  public final Object ctnAddTripsBusinessAdress;

  public final ImageView infoIcon;

  public final Object layoutClndTime;

  public final TextView timeInfo;

  public final Object relativeLayoutHooks;

  public final TextView termsAndCondition;

  // The saved-card row (variant 1) under its own view names; null in variant 0.
  public final CardView primary;
  public final ImageButton btnOverflow;
  public final ImageView imgCardBrand;
  public final TextView txtCardNickname;
  public final TextView txtDefaultCard;
  public final TextView txtExpiration;
  public final TextView txtObscuredCardNumber;
  // The force-update screen (variant 0) under its own view names; null in variant 1.
  public final Object btnUpdate;
  public final Object layoutForceUpdateContainer;
  public final TextView message;

  /**
   * Variant 0 constructor: the force-update names alias the same objects as the generic ones, so
   * btnUpdate is ctnAddTripsBusinessAdress, layoutForceUpdateContainer is layoutClndTime and
   * message is timeInfo.
   */
  public CardRelativeBinding(@NonNull RelativeLayout itemRootLayout,
                              @NonNull AppCompatButton ctnAddTripsBusinessAdress, @NonNull ImageView infoIcon,
                              @NonNull LinearLayout layoutClndTime, @NonNull TextView timeInfo,
                              @NonNull RelativeLayout relativeLayoutHooks, @NonNull TextView termsAndCondition) {
    this.variant = 0;
    this.itemRootLayout = itemRootLayout;
    this.ctnAddTripsBusinessAdress = ctnAddTripsBusinessAdress;
    this.infoIcon = infoIcon;
    this.layoutClndTime = layoutClndTime;
    this.timeInfo = timeInfo;
    this.relativeLayoutHooks = relativeLayoutHooks;
    this.termsAndCondition = termsAndCondition;
    this.primary = null;
    this.btnOverflow = null;
    this.imgCardBrand = null;
    this.txtCardNickname = null;
    this.txtDefaultCard = null;
    this.txtExpiration = null;
    this.txtObscuredCardNumber = null;
    this.btnUpdate = ctnAddTripsBusinessAdress;
    this.layoutForceUpdateContainer = layoutClndTime;
    this.message = timeInfo;
  }

  public CardRelativeBinding(@NonNull CardView cardView, @NonNull ImageButton imgHooks, @NonNull ImageView imgAds,
                              @NonNull TextView txtAdsHead, @NonNull TextView txtAdsDetails, @NonNull TextView cardAdsHead,
                              @NonNull TextView cardAdsTxt) {
    this.variant = 1;
    // The same CardView becomes both itemRootLayout and primary, and the other six views fill the
    // generic fields in a different order from variant 0; for example, the ImageButton goes into
    // relativeLayoutHooks.
    this.itemRootLayout = cardView;
    this.relativeLayoutHooks = imgHooks;
    this.infoIcon = imgAds;
    this.timeInfo = txtAdsHead;
    this.termsAndCondition = txtAdsDetails;
    this.ctnAddTripsBusinessAdress = cardAdsHead;
    this.layoutClndTime = cardAdsTxt;
    this.primary = cardView;
    this.btnOverflow = imgHooks;
    this.imgCardBrand = imgAds;
    this.txtCardNickname = txtAdsHead;
    this.txtDefaultCard = txtAdsDetails;
    this.txtExpiration = cardAdsHead;
    this.txtObscuredCardNumber = cardAdsTxt;
    this.btnUpdate = null;
    this.layoutForceUpdateContainer = null;
    this.message = null;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        // The cast succeeds because only the RelativeLayout constructor sets variant 0; every
        // other variant falls to the CardView cast.
        return (RelativeLayout) itemRootLayout;
      default:
        return (CardView) itemRootLayout;
    }
  }
}
