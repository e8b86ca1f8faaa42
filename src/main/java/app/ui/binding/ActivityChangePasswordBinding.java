/*
 * Gives fields for the change-password screen's views, a current-password field with its input
 * layout, a change button and a forgot-password text, under a scroll view returned by getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final TextInputEditText editCurrentPassword;

  @NonNull
  public final TextInputLayout inputCurrentPassword;

  /**
   * A plain TextView, so any tap handling on it has to be attached by the caller.
   */
  @NonNull
  public final TextView txtForgotPassword;

  /**
   * Stores every view as given; all fields are final, so a new binding is needed if the layout is
   * inflated again.
   */
  public ActivityChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnChangePassword, @NonNull TextInputEditText editCurrentPassword,
      @NonNull TextInputLayout inputCurrentPassword, @NonNull TextView txtForgotPassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.editCurrentPassword = editCurrentPassword;
    this.inputCurrentPassword = inputCurrentPassword;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
