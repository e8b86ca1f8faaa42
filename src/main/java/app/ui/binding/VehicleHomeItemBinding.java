/*
 * Keeps the views of a vehicle row on the home screen, an image and three TextViews for nickname,
 * rego and rental end date, inside a ConstraintLayout. The constructor stores each view and
 * getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VehicleHomeItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView regoText;

  @NonNull
  public final TextView rentalEndDateText;

  /**
   * The three TextViews share a type, so arguments passed in the wrong order compile but bind the
   * wrong text.
   */
  public VehicleHomeItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView carImage,
      @NonNull TextView nicknameText, @NonNull TextView regoText,
      @NonNull TextView rentalEndDateText) {
    this.root = root;
    this.carImage = carImage;
    this.nicknameText = nicknameText;
    this.regoText = regoText;
    this.rentalEndDateText = rentalEndDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
