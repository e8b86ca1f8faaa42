/*
 * Holds the views of a sign-in form under a FrameLayout root: phone number and password fields
 * with their TextInputLayouts, a go button, and a forgot-password text.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final TextView txtForgotPassword;

  /**
   * editPassword comes before editPhoneNumber and inputPassword before inputPhoneNumber; each pair
   * shares a type, so swapping either pair still compiles but wires the fields to the wrong views,
   * and no runtime null checks are made.
   */
  public LoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnGo,
      @NonNull TextInputEditText editPassword, @NonNull TextInputEditText editPhoneNumber,
      @NonNull TextInputLayout inputPassword, @NonNull TextInputLayout inputPhoneNumber,
      @NonNull TextView txtForgotPassword) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.inputPassword = inputPassword;
    this.inputPhoneNumber = inputPhoneNumber;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
