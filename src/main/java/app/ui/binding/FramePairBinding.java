package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * All three views are FrameLayouts. getRoot returns the first one.
 */
public final class FramePairBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout disputeTypeSpinner;

  @NonNull
  public final FrameLayout txtDisputeType;

  public FramePairBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout disputeTypeSpinner,
      @NonNull FrameLayout txtDisputeType) {
    this.rootView = rootView;
    this.disputeTypeSpinner = disputeTypeSpinner;
    this.txtDisputeType = txtDisputeType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
