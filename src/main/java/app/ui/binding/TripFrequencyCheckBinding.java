/*
 * Holds the card's title and message TextViews and its three Buttons, for more information, opting
 * out and snoozing, together with the CardView that contains them. The constructor stores each
 * view in a final field and getRoot returns the CardView.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class TripFrequencyCheckBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button moreInfoButton;

  @NonNull
  public final Button optOutButton;

  @NonNull
  public final Button snoozeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The views are kept exactly as passed; no lookup or type check happens here.
   */
  public TripFrequencyCheckBinding(@NonNull CardView rootView, @NonNull Button moreInfoButton,
      @NonNull Button optOutButton, @NonNull Button snoozeButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.moreInfoButton = moreInfoButton;
    this.optOutButton = optOutButton;
    this.snoozeButton = snoozeButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
