package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Shared by a layout with a FrameLayout root (variant 0) and one with a ConstraintLayout root
 * (variant 1).
 */
public final class FrameButtonBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound; selects the root's type.
  public final int variant;

  @NonNull
  public final Object rootView;

  /**
   * Holds an AppCompatButton in variant 0 and a TextView in variant 1. Button extends TextView, so
   * a TextView cast works for both.
   */
  @NonNull
  public final Object btnReplaceVehicle;
  /** The root and the text under the names the roadway list reads them by. */
  public final Object container;
  public final Object label;

  public FrameButtonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnReplaceVehicle) {
    this.variant = 0;
    this.rootView = rootView;
    this.btnReplaceVehicle = btnReplaceVehicle;
    this.container = rootView;
    this.label = btnReplaceVehicle;
  }

  public FrameButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReplaceVehicle) {
    this.variant = 1;
    this.rootView = rootView;
    this.btnReplaceVehicle = btnReplaceVehicle;
    this.container = rootView;
    this.label = btnReplaceVehicle;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
