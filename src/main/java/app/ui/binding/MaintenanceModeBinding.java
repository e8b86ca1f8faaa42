/*
 * Holds a screen's root layout, a title, a message text and one button as typed final fields. The
 * constructor only stores the references it receives, and getRoot returns the relative layout.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class MaintenanceModeBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  public MaintenanceModeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same RelativeLayout stored at construction, typed so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
