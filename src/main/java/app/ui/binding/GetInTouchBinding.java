/*
 * Holds a FrameLayout container and a LinearLayout root, plus a second LinearLayout reference,
 * layoutRoot, passed separately from rootView, so the two match only when the caller passes the
 * same view twice.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GetInTouchBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout layoutRoot;

  public GetInTouchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
