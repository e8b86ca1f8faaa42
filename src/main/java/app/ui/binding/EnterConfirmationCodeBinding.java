/*
 * Keeps the countdown text, the resend button and its LinearLayout container for a confirmation
 * code screen, all under a RelativeLayout root.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EnterConfirmationCodeBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final LinearLayout containerResend;

  @NonNull
  public final TextView txtCountdown;

  /**
   * Stores the four views as passed; apart from the annotations, nothing rejects null here.
   */
  public EnterConfirmationCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnResend,
      @NonNull LinearLayout containerResend, @NonNull TextView txtCountdown) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.containerResend = containerResend;
    this.txtCountdown = txtCountdown;
  }

  /**
   * Returns the RelativeLayout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
