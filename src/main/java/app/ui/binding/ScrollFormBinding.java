/*
 * Binds one of two form layouts through a single type: one rooted at a ScrollView (variant 0) and
 * one at a LinearLayout (variant 1), chosen by the constructor overload. Both constructors fill
 * the same generic Object fields and their aliases with their own views, so a field's runtime type
 * depends on the variant. Only variant 0 sets formPanel and switchView. getRoot returns
 * primaryView cast to ScrollView for variant 0, and container otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound; selects the root.
  public final int variant;

  /**
   * In variant 0 this is a LinearLayout inside the form, not the root; in variant 1 it is the root
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Object primaryView;

  @NonNull
  public final Object secondaryView;

  @NonNull
  public final Object actionView;

  @NonNull
  public final Object toggleView;

  @NonNull
  public final Object inputView;

  @NonNull
  public final Object spacerView;

  @NonNull
  public final Object selectorView;

  // secondaryView, spacerView, selectorView and inputView under the names the screens read them by.
  @NonNull
  public final Object detailScroll;

  @NonNull
  public final Object spaceView;

  @NonNull
  public final Object spinnerView;

  @NonNull
  public final Object editor;

  // The debug configuration form (variant 0) also reads its developer panel and developer-mode
  // switch by these names. Null in variant 1.
  public LinearLayout formPanel;
  public Object switchView;

  /**
   * Variant 0: the first ScrollView becomes primaryView and is the root; the second becomes
   * secondaryView and detailScroll.
   */
  public ScrollFormBinding(@NonNull ScrollView loginScrollview,
          @NonNull Button mustLoginBtn, @NonNull SwitchCompat loginVehBtn, @NonNull LinearLayout accountExistsErrorText,
          @NonNull EditText loginUsernameEditTxt, @NonNull ImageView fingerprintLogin, @NonNull Space vehicleInputDetails,
          @NonNull ScrollView loginLayout, @NonNull AppCompatSpinner vehicleSelector, @NonNull TextView loginPinBtn) {
    this.variant = 0;
    this.primaryView = loginScrollview;
    this.actionView = mustLoginBtn;
    this.toggleView = loginVehBtn;
    this.container = accountExistsErrorText;
    this.inputView = loginUsernameEditTxt;
    this.spacerView = vehicleInputDetails;
    this.secondaryView = loginLayout;
    this.selectorView = vehicleSelector;
    this.labelText = loginPinBtn;
    this.detailScroll = loginLayout;
    this.spaceView = vehicleInputDetails;
    this.spinnerView = vehicleSelector;
    this.editor = loginUsernameEditTxt;
    // Only this constructor assigns the two non-final fields; in variant 1 they keep Java's
    // default of null.
    this.formPanel = accountExistsErrorText;
    this.switchView = loginVehBtn;
  }

  /**
   * Variant 1 maps by position, not by type: primaryView gets a TextInputEditText, toggleView an
   * ImageView and spacerView a TextInputLayout, so readers must cast according to the variant.
   */
  public ScrollFormBinding(@NonNull LinearLayout rootView, @NonNull TextView forgotYourPinTv,
                            @NonNull TextInputEditText password, @NonNull TextInputEditText currentPassword,
                            @NonNull ImageView fingerprintButton,@NonNull ImageView profileIcon,@NonNull ImageView saveButton, ImageView cancel,
                            @NonNull TextInputLayout currentPasswordInputLayout, @NonNull TextInputLayout passwordLayout) {
    this.variant = 1;
    this.container = rootView;
    this.labelText = forgotYourPinTv;
    this.primaryView = password;
    this.secondaryView = currentPassword;
    this.actionView = profileIcon;
    this.toggleView = saveButton;
    this.inputView = cancel;
    this.spacerView = currentPasswordInputLayout;
    this.selectorView = passwordLayout;
    this.detailScroll = currentPassword;
    this.spaceView = currentPasswordInputLayout;
    this.spinnerView = passwordLayout;
    this.editor = cancel;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        // Only the ScrollView constructor sets variant 0 and stores a ScrollView in primaryView,
        // so this cast succeeds.
        return (ScrollView) primaryView;
      default:
        return container;
    }
  }

}
