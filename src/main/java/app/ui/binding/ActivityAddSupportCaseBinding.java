/*
 * Holds the views of the new support case form: a spinner, subject and description fields each
 * with its input layout, a close button and a submit button, all inside a scroll view that getRoot
 * returns.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddSupportCaseBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  /**
   * An AppCompat spinner, so a caller fills it through an adapter and reads the chosen item from
   * it; the binding itself sets nothing.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextInputEditText editDescription;

  @NonNull
  public final TextInputEditText editSubject;

  @NonNull
  public final TextInputLayout inputDescription;

  @NonNull
  public final TextInputLayout inputSubject;

  @NonNull
  public final Button submitButton;

  /**
   * Each argument is stored, unchecked, in the field of the same name, so the binding reflects
   * exactly the views it was given.
   */
  public ActivityAddSupportCaseBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatSpinner spinner, @NonNull ImageButton close,
      @NonNull TextInputEditText editDescription, @NonNull TextInputEditText editSubject,
      @NonNull TextInputLayout inputDescription, @NonNull TextInputLayout inputSubject,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.close = close;
    this.editDescription = editDescription;
    this.editSubject = editSubject;
    this.inputDescription = inputDescription;
    this.inputSubject = inputSubject;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
