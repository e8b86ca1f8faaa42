/*
 * Holds a reject-trip dialog's linear layout root, a spinner and a free-text field, each stored
 * once and reachable as final fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

public final class RejectTripDialogBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final AppCompatEditText txtOtherReason;

  public RejectTripDialogBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull AppCompatEditText txtOtherReason) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.txtOtherReason = txtOtherReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
