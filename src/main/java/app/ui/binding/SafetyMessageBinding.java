/*
 * Holds the views of an animated safety-message screen under a relative layout root. It includes
 * an animation container with car, cityscape, cloud, sign and snow images, two Space anchors, a
 * ground frame, a logo with text, accept and go buttons, an environment switcher, a feedback view
 * and five text views. All twenty-four fields are final and assigned once.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import tech.calviren.gotoll.presentation.ui.views.FeedbackFabView;

public final class SafetyMessageBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView animCar;

  /**
   * animCenterPoint and layoutCenterPoint are Space views. They draw nothing but give other views
   * a position to align to.
   */
  @NonNull
  public final Space animCenterPoint;

  @NonNull
  public final ImageView animCityscape1;

  @NonNull
  public final ImageView animCityscape2;

  @NonNull
  public final ImageView animCloud1;

  @NonNull
  public final ImageView animCloud2;

  @NonNull
  public final ImageView animSign1;

  @NonNull
  public final ImageView animSnow1;

  @NonNull
  public final ImageView animSnow2;

  @NonNull
  public final FrameLayout bgGround;

  @NonNull
  public final AppCompatButton btnAcceptSafetyMessage;

  @NonNull
  public final AppCompatButton btnGo;

  /**
   * This is a plain Button, while btnAcceptSafetyMessage and btnGo are AppCompatButtons.
   */
  @NonNull
  public final Button environmentSwitcher;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout layoutAnimationContainer;

  @NonNull
  public final Space layoutCenterPoint;

  /**
   * FeedbackFabView is a custom view type in this program. The binding only holds the reference to
   * it.
   */
  @NonNull
  public final FeedbackFabView layoutFeedbackFab;

  @NonNull
  public final LinearLayout layoutLogoAndText;

  @NonNull
  public final TextView txtAgreement;

  @NonNull
  public final TextView txtAlreadyHaveAccount;

  @NonNull
  public final TextView txtRefreshingAccessToken;

  @NonNull
  public final TextView txtSafetyMessageContent;

  @NonNull
  public final TextView txtSafetyMessageTitle;

  /**
   * The twenty-four arguments follow the field order. Seven ImageViews run from animCityscape1 to
   * animSnow2, and the last five arguments are TextViews. Any reordering within those runs
   * compiles and puts the wrong view into a field, so keep call sites aligned with this signature.
   */
  public SafetyMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animCar,
      @NonNull Space animCenterPoint, @NonNull ImageView animCityscape1,
      @NonNull ImageView animCityscape2, @NonNull ImageView animCloud1,
      @NonNull ImageView animCloud2, @NonNull ImageView animSign1, @NonNull ImageView animSnow1,
      @NonNull ImageView animSnow2, @NonNull FrameLayout bgGround,
      @NonNull AppCompatButton btnAcceptSafetyMessage, @NonNull AppCompatButton btnGo,
      @NonNull Button environmentSwitcher, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout layoutAnimationContainer, @NonNull Space layoutCenterPoint,
      @NonNull FeedbackFabView layoutFeedbackFab, @NonNull LinearLayout layoutLogoAndText,
      @NonNull TextView txtAgreement, @NonNull TextView txtAlreadyHaveAccount,
      @NonNull TextView txtRefreshingAccessToken, @NonNull TextView txtSafetyMessageContent,
      @NonNull TextView txtSafetyMessageTitle) {
    this.rootView = rootView;
    this.animCar = animCar;
    this.animCenterPoint = animCenterPoint;
    this.animCityscape1 = animCityscape1;
    this.animCityscape2 = animCityscape2;
    this.animCloud1 = animCloud1;
    this.animCloud2 = animCloud2;
    this.animSign1 = animSign1;
    this.animSnow1 = animSnow1;
    this.animSnow2 = animSnow2;
    this.bgGround = bgGround;
    this.btnAcceptSafetyMessage = btnAcceptSafetyMessage;
    this.btnGo = btnGo;
    this.environmentSwitcher = environmentSwitcher;
    this.imgLogo = imgLogo;
    this.layoutAnimationContainer = layoutAnimationContainer;
    this.layoutCenterPoint = layoutCenterPoint;
    this.layoutFeedbackFab = layoutFeedbackFab;
    this.layoutLogoAndText = layoutLogoAndText;
    this.txtAgreement = txtAgreement;
    this.txtAlreadyHaveAccount = txtAlreadyHaveAccount;
    this.txtRefreshingAccessToken = txtRefreshingAccessToken;
    this.txtSafetyMessageContent = txtSafetyMessageContent;
    this.txtSafetyMessageTitle = txtSafetyMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
