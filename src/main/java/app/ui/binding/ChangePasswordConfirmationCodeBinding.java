/*
 * Holds the views of a confirmation code step: close and continue buttons, a resend button, a
 * resend container and a countdown text, under a relative layout returned by getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChangePasswordConfirmationCodeBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final LinearLayout containerResend;

  /**
   * A TextView with no timer of its own; whatever counts down must update its text.
   */
  @NonNull
  public final TextView txtCountdown;

  public ChangePasswordConfirmationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnContinue, @NonNull Button btnResend,
      @NonNull LinearLayout containerResend, @NonNull TextView txtCountdown) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnResend = btnResend;
    this.containerResend = containerResend;
    this.txtCountdown = txtCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
