/*
 * Holds a state-registration row under a constraint layout root. It has state and registration
 * values with their labels, a status icon and label, an info icon and a separator, all final and
 * set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StateRegistrationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView registered;

  @NonNull
  public final TextView registeredLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  /**
   * The arguments are stored as given. registered and registeredLabel are adjacent TextViews, as
   * are state and stateLabel, so swapping a value with its label compiles and only shows up on
   * screen.
   */
  public StateRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView info,
      @NonNull TextView registered, @NonNull TextView registeredLabel, @NonNull View separator,
      @NonNull TextView state, @NonNull TextView stateLabel, @NonNull ImageView statusIcon,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.info = info;
    this.registered = registered;
    this.registeredLabel = registeredLabel;
    this.separator = separator;
    this.state = state;
    this.stateLabel = stateLabel;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
