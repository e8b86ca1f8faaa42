/*
 * Gives fields for the add-phone-number form: a phone field with its input layout and a button to
 * send a confirmation code, under a frame layout returned by getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddMobileBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnSendConfirmationCode;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  /**
   * Stores the four views as given, without checks; the NonNull marks are for callers and tools
   * only.
   */
  public AddMobileBinding(@NonNull FrameLayout rootView, @NonNull Button btnSendConfirmationCode,
      @NonNull TextInputEditText editPhoneNumber, @NonNull TextInputLayout inputPhoneNumber) {
    this.rootView = rootView;
    this.btnSendConfirmationCode = btnSendConfirmationCode;
    this.editPhoneNumber = editPhoneNumber;
    this.inputPhoneNumber = inputPhoneNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
