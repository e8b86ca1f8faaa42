/*
 * Binds a ScrollView form with a spinner, an ImageButton, two TextInputEditText fields with their
 * TextInputLayouts, and a Button, storing each in a final field. getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SpinnerFormBinding implements ViewBinding {

  @NonNull
  public final ImageButton forgotButton;

  @NonNull
  public final TextInputEditText usernameEdit;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout usernameField;

  @NonNull
  public final TextInputLayout passwordField;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSpinner roleSpinner;

  /**
   * The argument order differs from the field order: scrollView and roleSpinner come first, then
   * the ImageButton, the two edit texts, their two layouts and the button. Within each pair, the
   * username view precedes the password view.
   */
  public SpinnerFormBinding(@NonNull ScrollView scrollView, @NonNull AppCompatSpinner roleSpinner,
      @NonNull ImageButton forgotButton,
      @NonNull TextInputEditText usernameEdit, @NonNull TextInputEditText passwordEdit,
      @NonNull TextInputLayout usernameField, @NonNull TextInputLayout passwordField,
      @NonNull Button loginButton) {
    this.scrollView = scrollView;
    this.forgotButton = forgotButton;
    this.usernameEdit = usernameEdit;
    this.passwordEdit = passwordEdit;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
    this.loginButton = loginButton;
    this.roleSpinner = roleSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }
}
