package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.calviren.gotoll.R;

/**
 * All three views are FrameLayouts. getRoot returns the first one. Bound from the trip map, the
 * three are its root and mapLoader is its loading view.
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
    this.mapLoader = txtDisputeType;
  }

  /**
   * The trip map's loading view, shown while the route is fetched.
   */
  @NonNull
  public final View mapLoader;

  public FramePairBinding(@NonNull FrameLayout rootView, @NonNull View mapLoader) {
    this.rootView = rootView;
    this.disputeTypeSpinner = rootView;
    this.txtDisputeType = rootView;
    this.mapLoader = mapLoader;
  }

  /**
   * Binds activity_trip_map: the root must be a FrameLayout holding the map_loader view.
   */
  @NonNull
  public static FramePairBinding bind(@NonNull View rootView) {
    int id = R.id.map_loader;
    View mapLoader = ViewBindings.findChildViewById(rootView, id);
    if (mapLoader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FramePairBinding((FrameLayout) rootView, mapLoader);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
