/*
 * Binds a LinearLayout holding a scan Button, kept under both scanButton and button, and getRoot
 * returns the LinearLayout. Both names are final and set from one argument, so they cannot
 * diverge.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearButtonPanelBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button scanButton;

  // scanButton, under the name the payment options screen reads it by.
  public final Button button;

  public LinearButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull Button scanButton) {
    this.rootView = rootView;
    this.scanButton = scanButton;
    this.button = scanButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
