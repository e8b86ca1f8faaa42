/*
 * Keeps the title, message and dismiss button of a hint card under a CardView root, plus an int
 * that records which layout was bound.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class HelpfulHintBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound.
  public final int variant;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * variant is stored as given with no range check, and the three views are stored without runtime
   * null checks.
   */
  public HelpfulHintBinding(@NonNull CardView rootView, @NonNull Button dismissButton,
      @NonNull TextView messageText, @NonNull TextView titleText, int variant) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.variant = variant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
