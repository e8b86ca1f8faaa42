/*
 * Collects the views of a profile form under a ScrollView root: first name, last name, email and
 * zip code fields with their TextInputLayouts, a TextView for the phone number, a zip code info
 * icon and a save button. The constructor copies each view into a final field, and getRoot exposes
 * the ScrollView.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditProfileBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button saveDetailsButton;

  @NonNull
  public final TextInputEditText editEmailAddress;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editZipCode;

  @NonNull
  public final TextInputLayout inputEmailAddress;

  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputZipCode;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final ImageView zipCodeInfo;

  /**
   * The four TextInputEditText and four TextInputLayout parameters are positional and alike in
   * type, so their order must match the fields they feed; a reordered call still compiles, and no
   * runtime null checks are made.
   */
  public EditProfileBinding(@NonNull ScrollView rootView, @NonNull Button saveDetailsButton,
      @NonNull TextInputEditText editEmailAddress, @NonNull TextInputEditText editFirstName,
      @NonNull TextInputEditText editLastName, @NonNull TextInputEditText editZipCode,
      @NonNull TextInputLayout inputEmailAddress, @NonNull TextInputLayout inputFirstName,
      @NonNull TextInputLayout inputLastName, @NonNull TextInputLayout inputZipCode,
      @NonNull TextView txtPhoneNumber, @NonNull ImageView zipCodeInfo) {
    this.rootView = rootView;
    this.saveDetailsButton = saveDetailsButton;
    this.editEmailAddress = editEmailAddress;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editZipCode = editZipCode;
    this.inputEmailAddress = inputEmailAddress;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputZipCode = inputZipCode;
    this.txtPhoneNumber = txtPhoneNumber;
    this.zipCodeInfo = zipCodeInfo;
  }

  /**
   * Returns the ScrollView root with its concrete type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
