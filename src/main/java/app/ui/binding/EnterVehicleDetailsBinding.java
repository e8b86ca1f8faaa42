/*
 * Gathers the views of a vehicle details form under a LinearLayout root. These are the license
 * plate and nickname fields, a state spinner, yes and no rental radio buttons, a date-and-time
 * picker for the rental end with its container and labels, and a liability checkbox with its text.
 * The constructor fills each final field once. spinnerState is also exposed as spinner, set from
 * the same argument, so both names always point at one object.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.textfield.TextInputEditText;

import tech.calviren.gotoll.presentation.ui.views.LicensePlateTextInputEditText;

public final class EnterVehicleDetailsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxLiabilityAcknowledgement;

  /**
   * Typed as LicensePlateTextInputEditText, unlike editNickname, so callers receive that type
   * without casting.
   */
  @NonNull
  public final LicensePlateTextInputEditText editLicensePlate;

  @NonNull
  public final TextInputEditText editNickname;

  @NonNull
  public final LinearLayout layoutLiabilityContainer;

  @NonNull
  public final TextView lpnWarning;

  /**
   * The two radio buttons are separate fields and this class does not link them, so whether
   * choosing one clears the other depends on the layout they sit in.
   */
  @NonNull
  public final AppCompatRadioButton rentalCarNo;

  @NonNull
  public final AppCompatRadioButton rentalCarYes;

  @NonNull
  public final TextView rentalDisclaimer;

  @NonNull
  public final ImageView rentalDisclaimerIcon;

  @NonNull
  public final TextView rentalEndDesc;

  @NonNull
  public final TextView rentalEndDisplay;

  @NonNull
  public final TextView rentalError;

  /**
   * A SingleDateAndTimePicker from a third-party library rather than a platform picker, so reading
   * and setting its date goes through that library's API.
   */
  @NonNull
  public final SingleDateAndTimePicker rentalExpiration;

  @NonNull
  public final LinearLayout rentalExpirationContainer;

  @NonNull
  public final TextView rentalMinimum;

  @NonNull
  public final TextView rentalTimezone;

  @NonNull
  public final AppCompatSpinner spinnerState;

  /**
   * The same view as spinnerState.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView txtLiabilityAcknowledgement;

  /**
   * Eighteen views follow rootView in a fixed order, and several TextView arguments sit next to
   * each other, so a swapped pair compiles yet binds the wrong text; spinner has no parameter of
   * its own and is filled from spinnerState.
   */
  public EnterVehicleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxLiabilityAcknowledgement,
      @NonNull LicensePlateTextInputEditText editLicensePlate,
      @NonNull TextInputEditText editNickname, @NonNull LinearLayout layoutLiabilityContainer,
      @NonNull TextView lpnWarning, @NonNull AppCompatRadioButton rentalCarNo,
      @NonNull AppCompatRadioButton rentalCarYes, @NonNull TextView rentalDisclaimer,
      @NonNull ImageView rentalDisclaimerIcon, @NonNull TextView rentalEndDesc,
      @NonNull TextView rentalEndDisplay, @NonNull TextView rentalError,
      @NonNull SingleDateAndTimePicker rentalExpiration,
      @NonNull LinearLayout rentalExpirationContainer, @NonNull TextView rentalMinimum,
      @NonNull TextView rentalTimezone, @NonNull AppCompatSpinner spinnerState,
      @NonNull TextView txtLiabilityAcknowledgement) {
    this.rootView = rootView;
    this.checkboxLiabilityAcknowledgement = checkboxLiabilityAcknowledgement;
    this.editLicensePlate = editLicensePlate;
    this.editNickname = editNickname;
    this.layoutLiabilityContainer = layoutLiabilityContainer;
    this.lpnWarning = lpnWarning;
    this.rentalCarNo = rentalCarNo;
    this.rentalCarYes = rentalCarYes;
    this.rentalDisclaimer = rentalDisclaimer;
    this.rentalDisclaimerIcon = rentalDisclaimerIcon;
    this.rentalEndDesc = rentalEndDesc;
    this.rentalEndDisplay = rentalEndDisplay;
    this.rentalError = rentalError;
    this.rentalExpiration = rentalExpiration;
    this.rentalExpirationContainer = rentalExpirationContainer;
    this.rentalMinimum = rentalMinimum;
    this.rentalTimezone = rentalTimezone;
    this.spinnerState = spinnerState;
    this.spinner = spinnerState;
    this.txtLiabilityAcknowledgement = txtLiabilityAcknowledgement;
  }

  /**
   * Returns the LinearLayout root typed as such.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
