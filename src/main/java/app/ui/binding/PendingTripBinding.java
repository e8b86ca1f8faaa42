/*
 * Holds the views of a pending-trip summary under a constraint layout root. It has registration,
 * exit and card texts with their icons, a due-status icon and text, a payment-error container with
 * its own icon and text, and a card separator. All twelve fields are final and set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PendingTripBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerPaymentError;

  @NonNull
  public final ImageView icCard;

  @NonNull
  public final ImageView icExit;

  @NonNull
  public final ImageView imgDueStatus;

  @NonNull
  public final ImageView imgPaymentError;

  @NonNull
  public final View separatorCard;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtDueStatus;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtPaymentError;

  @NonNull
  public final TextView txtRego;

  /**
   * The arguments are stored in declaration order. Several neighbours share a type, such as the
   * four ImageViews and the four TextViews at the end, so swapped arguments compile without error
   * and only misbehave at run time.
   */
  public PendingTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerPaymentError, @NonNull ImageView icCard,
      @NonNull ImageView icExit, @NonNull ImageView imgDueStatus,
      @NonNull ImageView imgPaymentError, @NonNull View separatorCard, @NonNull TextView txtCard,
      @NonNull TextView txtDueStatus, @NonNull TextView txtExit, @NonNull TextView txtPaymentError,
      @NonNull TextView txtRego) {
    this.rootView = rootView;
    this.containerPaymentError = containerPaymentError;
    this.icCard = icCard;
    this.icExit = icExit;
    this.imgDueStatus = imgDueStatus;
    this.imgPaymentError = imgPaymentError;
    this.separatorCard = separatorCard;
    this.txtCard = txtCard;
    this.txtDueStatus = txtDueStatus;
    this.txtExit = txtExit;
    this.txtPaymentError = txtPaymentError;
    this.txtRego = txtRego;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
