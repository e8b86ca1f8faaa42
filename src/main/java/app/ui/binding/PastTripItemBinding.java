/*
 * Holds the views of a past-trip card: title, exit, exit time and registration texts, two icons, a
 * separator and a layout barrier. The CardView root is returned by getRoot, and every field is
 * final and set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

public final class PastTripItemBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  /**
   * A ConstraintLayout Barrier draws nothing. It positions other views against the outermost edge
   * of the views it references, so it is kept for layout access rather than for content.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageView icExit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtExitTime;

  @NonNull
  public final TextView txtRego;

  @NonNull
  public final TextView txtTitle;

  /**
   * The arguments go straight into the fields. txtExit, txtExitTime, txtRego and txtTitle are four
   * TextViews in a row, so swapping two of them still compiles.
   */
  public PastTripItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier1,
      @NonNull ImageView icExit, @NonNull ImageView icon, @NonNull View separator,
      @NonNull TextView txtExit, @NonNull TextView txtExitTime, @NonNull TextView txtRego,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.icExit = icExit;
    this.icon = icon;
    this.separator = separator;
    this.txtExit = txtExit;
    this.txtExitTime = txtExitTime;
    this.txtRego = txtRego;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
