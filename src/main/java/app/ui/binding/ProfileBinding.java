/*
 * Holds the views of a profile screen under a linear layout root. It has a blocked-account banner,
 * a user-details card with four label and value text pairs, and five buttons for password, phone,
 * details, logout and account deletion. All nineteen fields are final and are assigned once from
 * the constructor arguments.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerBlocked;

  /**
   * These two are plain Buttons, while deleteAccountButton, editDetailsButton and logoutButton are
   * AppCompatButtons. Code that treats the buttons together must use the common Button type.
   */
  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final Button changePhoneButton;

  @NonNull
  public final AppCompatButton deleteAccountButton;

  @NonNull
  public final AppCompatButton editDetailsButton;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final ImageView imgBlockedMan;

  /**
   * Each label field pairs by name with a value field declared further down: labelEmail with
   * emailText, labelFullName with fullNameText, labelPhone with phoneText and labelZipCode with
   * zipCodeText.
   */
  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelFullName;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelZipCode;

  @NonNull
  public final CardView layoutUserDetails;

  @NonNull
  public final TextView txtBannerBlockedAction;

  @NonNull
  public final TextView txtBannerBlockedMessage;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView zipCodeText;

  /**
   * The arguments map one to one onto the fields in declaration order. The labels come as four
   * consecutive TextViews and the values as another four at the end, so mixing a label with its
   * value still compiles.
   */
  public ProfileBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bannerBlocked,
      @NonNull Button changePasswordButton, @NonNull Button changePhoneButton,
      @NonNull AppCompatButton deleteAccountButton, @NonNull AppCompatButton editDetailsButton,
      @NonNull AppCompatButton logoutButton, @NonNull ImageView imgBlockedMan,
      @NonNull TextView labelEmail, @NonNull TextView labelFullName, @NonNull TextView labelPhone,
      @NonNull TextView labelZipCode, @NonNull CardView layoutUserDetails,
      @NonNull TextView txtBannerBlockedAction, @NonNull TextView txtBannerBlockedMessage,
      @NonNull TextView emailText, @NonNull TextView fullNameText, @NonNull TextView phoneText,
      @NonNull TextView zipCodeText) {
    this.rootView = rootView;
    this.bannerBlocked = bannerBlocked;
    this.changePasswordButton = changePasswordButton;
    this.changePhoneButton = changePhoneButton;
    this.deleteAccountButton = deleteAccountButton;
    this.editDetailsButton = editDetailsButton;
    this.logoutButton = logoutButton;
    this.imgBlockedMan = imgBlockedMan;
    this.labelEmail = labelEmail;
    this.labelFullName = labelFullName;
    this.labelPhone = labelPhone;
    this.labelZipCode = labelZipCode;
    this.layoutUserDetails = layoutUserDetails;
    this.txtBannerBlockedAction = txtBannerBlockedAction;
    this.txtBannerBlockedMessage = txtBannerBlockedMessage;
    this.emailText = emailText;
    this.fullNameText = fullNameText;
    this.phoneText = phoneText;
    this.zipCodeText = zipCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
