/*
 * Holds the change-phone form's views, a phone number field with its input layout and one button,
 * under a scroll view returned by getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChangePhoneActivityBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  /**
   * The only Button this binding exposes.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  /**
   * Stores the views as given; nothing is validated.
   */
  public ChangePhoneActivityBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull TextInputEditText editPhoneNumber, @NonNull TextInputLayout inputPhoneNumber) {
    this.rootView = rootView;
    this.button = button;
    this.editPhoneNumber = editPhoneNumber;
    this.inputPhoneNumber = inputPhoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
