/*
 * Binds a LinearLayout holding one Button, stored under two final names, actionButton and button,
 * that refer to the same object. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearButtonBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button actionButton;

  // actionButton, under the name the payment chooser reads it by.
  public final Button button;

  public LinearButtonBinding(@NonNull LinearLayout root, @NonNull Button actionButton) {
    this.root = root;
    this.actionButton = actionButton;
    this.button = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
