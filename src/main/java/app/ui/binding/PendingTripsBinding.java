/*
 * Holds a blocked-account banner placed in a linear layout root. The banner has an image, a
 * message text and an action text, all final and set once.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PendingTripsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * The fields bannerBlocked, imgBlockedMan, txtBannerBlockedAction and txtBannerBlockedMessage
   * appear with the same names and types in ProfileBinding.
   */
  @NonNull
  public final RelativeLayout bannerBlocked;

  @NonNull
  public final ImageView imgBlockedMan;

  @NonNull
  public final TextView txtBannerBlockedAction;

  @NonNull
  public final TextView txtBannerBlockedMessage;

  public PendingTripsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bannerBlocked,
      @NonNull ImageView imgBlockedMan, @NonNull TextView txtBannerBlockedAction,
      @NonNull TextView txtBannerBlockedMessage) {
    this.rootView = rootView;
    this.bannerBlocked = bannerBlocked;
    this.imgBlockedMan = imgBlockedMan;
    this.txtBannerBlockedAction = txtBannerBlockedAction;
    this.txtBannerBlockedMessage = txtBannerBlockedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
