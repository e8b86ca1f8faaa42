/*
 * Binds a LinearLayout holding two FrameLayouts and several text views, keeping the root and the
 * two frames; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearFrameBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLottie;

  @NonNull
  public final FrameLayout frameRect;

  // frameLottie and frameRect, under the names the trip frequency screen reads them by.
  @NonNull
  public final FrameLayout frameA;

  @NonNull
  public final FrameLayout frameB;

  /**
   * frameA is frameLottie and frameB is frameRect, so the order of the two FrameLayout arguments
   * decides which alias gets which frame.
   */
  public LinearFrameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLottie,
      @NonNull FrameLayout frameRect, @NonNull TextView txtBottomMsg,
      @NonNull TextView txtKeepStill, @NonNull TextView txtTopMsg,
      @NonNull TextView captureAnimBottomBg, @NonNull TextView bottomSection) {
    this.rootView = rootView;
    this.frameLottie = frameLottie;
    this.frameRect = frameRect;
    this.frameA = frameLottie;
    this.frameB = frameRect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
