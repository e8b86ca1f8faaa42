/*
 * Binds a ConstraintLayout alert with positive and negative buttons and a message text, and
 * exposes those views again under the existing-promotion screen's names. The constructor keeps the
 * root and three views, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTwoButtonLinearBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button positiveBtnTxt;

  @NonNull
  public final Button negativeBtnTxt;

  @NonNull
  public final TextView msgTv;

  // The same views under the names the existing-promotion screen reads: the "what's that" text, the
  // yes button and the no button.
  @NonNull
  public final TextView text;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button primaryButton;

  public ConstraintTwoButtonLinearBinding(@NonNull ConstraintLayout root,
      @NonNull Button positiveBtnTxt, @NonNull Button negativeBtnTxt,
      @NonNull LinearLayout alertDialogImg, @NonNull ImageView spinnerImageView,
      @NonNull TextView titleTv, @NonNull TextView msgTv) {
    this.root = root;
    this.positiveBtnTxt = positiveBtnTxt;
    this.negativeBtnTxt = negativeBtnTxt;
    this.msgTv = msgTv;
    // text is msgTv, secondaryButton is negativeBtnTxt and primaryButton is positiveBtnTxt; each
    // pair is one object, so a change through one name shows through the other.
    this.text = msgTv;
    this.secondaryButton = negativeBtnTxt;
    this.primaryButton = positiveBtnTxt;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
