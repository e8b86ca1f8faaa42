/*
 * Binds a layout whose root is either a LinearLayout (variant 0) or a ConstraintLayout (variant
 * 1). The constructor overload chosen sets the variant, and getRoot casts the stored root back to
 * that type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLinearBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound; selects the root's type.
  public final int variant;

  /**
   * Object because the root type differs per variant.
   */
  @NonNull
  public final Object rootView;

  public ConstraintLinearBinding(@NonNull ConstraintLayout rootView) {
    this.variant = 1;
    this.rootView = rootView;
  }

  public ConstraintLinearBinding(@NonNull LinearLayout rootView) {
    this.variant = 0;
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
