/*
 * Holds the views of a details form with four text fields, email, first name, last name and zip
 * code, each with its input layout, plus a zip code info icon and a submit button, under a frame
 * layout returned by getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddNameBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnCreateAccountSubmit;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editZipCode;

  /**
   * Each value has an edit text and an input layout as separate fields, so text is read from the
   * edit text while a hint or error is shown by the layout.
   */
  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputZipCode;

  /**
   * An ImageView, so tapping it does nothing until a listener is set on it.
   */
  @NonNull
  public final ImageView zipCodeInfo;

  public AddNameBinding(@NonNull FrameLayout rootView, @NonNull Button btnCreateAccountSubmit,
      @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editFirstName,
      @NonNull TextInputEditText editLastName, @NonNull TextInputEditText editZipCode,
      @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputFirstName,
      @NonNull TextInputLayout inputLastName, @NonNull TextInputLayout inputZipCode,
      @NonNull ImageView zipCodeInfo) {
    this.rootView = rootView;
    this.btnCreateAccountSubmit = btnCreateAccountSubmit;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editZipCode = editZipCode;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputZipCode = inputZipCode;
    this.zipCodeInfo = zipCodeInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
