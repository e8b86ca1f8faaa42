/*
 * Binds a FrameLayout holding one button and returns the frame from getRoot. The button is
 * reachable as ctnDriverModifyInfo or as button, both final and set from the same constructor
 * argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameButtonSimpleBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button ctnDriverModifyInfo;

  // The same button under the name the screens read it by.
  @NonNull
  public final Button button;

  public FrameButtonSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull Button ctnDriverModifyInfo) {
    this.rootView = rootView;
    this.ctnDriverModifyInfo = ctnDriverModifyInfo;
    this.button = ctnDriverModifyInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
