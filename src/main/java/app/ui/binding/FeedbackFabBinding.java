/*
 * Pairs a floating action button with the ConstraintLayout root that holds it, plus a second
 * ConstraintLayout reference named layoutRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FeedbackFabBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton actionView;

  /**
   * Filled from its own argument, separate from rootView, so it equals the root only if the caller
   * passes the same object for both.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  public FeedbackFabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton actionView, @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
