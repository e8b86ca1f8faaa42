/*
 * Binds a LinearLayout holding one AppCompatButton. The constructor stores the button in both
 * btnReloadCartWithData and button; both are final, so the two names always hold the same object.
 * getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class LinearAppButtonBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReloadCartWithData;

  /**
   * The same button under the name the deregistered screen uses.
   */
  @NonNull
  public final AppCompatButton button;

  public LinearAppButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReloadCartWithData) {
    this.rootView = rootView;
    this.btnReloadCartWithData = btnReloadCartWithData;
    this.button = btnReloadCartWithData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
