/*
 * Holds the views of a phone-number password reset screen under a RelativeLayout root: a close
 * button, a send-code button, and the phone number field with its TextInputLayout.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ForgotPasswordBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  /**
   * Each parameter after rootView has a different type (ImageButton is not a Button), so a wrong
   * order fails to compile; the values are still stored without runtime null checks.
   */
  public ForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnSendCode, @NonNull TextInputEditText editPhoneNumber,
      @NonNull TextInputLayout inputPhoneNumber) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSendCode = btnSendCode;
    this.editPhoneNumber = editPhoneNumber;
    this.inputPhoneNumber = inputPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
