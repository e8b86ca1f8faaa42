/*
 * Keeps an email input field and a TextInputLayout for a receipt dialog together with the
 * LinearLayout root; all three are fixed once construction finishes.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEmailReceiptBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  public DialogEmailReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
  }

  /**
   * Returns the LinearLayout root with its own type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
