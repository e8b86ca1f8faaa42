/*
 * Binds a ConstraintLayout holding an error image and two annotation texts, with a variant number
 * for the layouts that share this class. The constructor stores the same four views whatever the
 * variant. getRoot goes through getRootLayout, which returns rootView in every case.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgReqErr;

  @NonNull
  public final TextView annotLightRed;

  @NonNull
  public final TextView annotMediumBlack;

  public ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgReqErr,
                                 @NonNull TextView annotLightRed, @NonNull TextView annotMediumBlack, int variant) {
    // Recorded before the branch so it is set on both paths.
    this.variant = variant;
    if (variant != 1) {
      this.rootView = rootView;
      this.imgReqErr = imgReqErr;
      this.annotLightRed = annotLightRed;
      this.annotMediumBlack = annotMediumBlack;
      // Returning here keeps the final fields from being assigned again below, which Java would
      // reject.
      return;
    }
    this.rootView = rootView;
    this.imgReqErr = imgReqErr;
    this.annotLightRed = annotLightRed;
    this.annotMediumBlack = annotMediumBlack;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }
}
