/*
 * Binds a ConstraintLayout connection prompt with two buttons and a body text, and exposes those
 * three views again under the existing-account screen's names. The constructor keeps the root and
 * three views, and getRoot returns the root.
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

public final class ConstraintTwoButtonBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button retry;

  @NonNull
  public final Button txtNeedConnectionAction;

  @NonNull
  public final TextView txtNeedConnectionBody;

  // The same views under the names the existing-account screen reads: the "what's that" text, the
  // yes button and the no button.
  @NonNull
  public final TextView text;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button button;

  public ConstraintTwoButtonBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgNeedConnection,
      @NonNull Button retry, @NonNull Button txtNeedConnectionAction,
      @NonNull LinearLayout layoutNeedConnection, @NonNull TextView txtNeedConnectionTitle,
      @NonNull TextView txtNeedConnectionBody) {
    this.root = root;
    this.retry = retry;
    this.txtNeedConnectionAction = txtNeedConnectionAction;
    this.txtNeedConnectionBody = txtNeedConnectionBody;
    // text is the body text, secondaryButton is txtNeedConnectionAction and button is retry; each
    // pair refers to one object, so changes through one name show through the other.
    this.text = txtNeedConnectionBody;
    this.secondaryButton = txtNeedConnectionAction;
    this.button = retry;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
