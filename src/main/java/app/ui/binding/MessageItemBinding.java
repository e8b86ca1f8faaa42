/*
 * Groups the root and four text views of a message row, plus an int recording which layout
 * produced them. Every field is final and is assigned once in the constructor.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageItemBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timestamp;

  /**
   * The variant value is stored as passed and is never checked against the views. Callers that
   * branch on layout must read it from here.
   */
  public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
      @NonNull TextView message, @NonNull TextView name, @NonNull TextView timestamp, int variant) {
    this.rootView = rootView;
    this.heading = heading;
    this.message = message;
    this.name = name;
    this.timestamp = timestamp;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
