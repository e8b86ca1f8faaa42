/*
 * Keeps the views of an activity frame: a toolbar with a placeholder view, a content container, a
 * loading overlay with its background and a frame for vehicle safety content, all under a relative
 * layout returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class BaseActivityBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout layoutLoadingOverlay;

  /**
   * Typed as a plain View, so only general view calls such as visibility or alpha are available
   * through it.
   */
  @NonNull
  public final View layoutLoadingOverlayBg;

  @NonNull
  public final FrameLayout layoutVehicleSafetyContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarPlaceholder;

  /**
   * Stores the seven views in the fields of the same name, unchecked.
   */
  public BaseActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout layoutLoadingOverlay, @NonNull View layoutLoadingOverlayBg,
      @NonNull FrameLayout layoutVehicleSafetyContent, @NonNull Toolbar toolbar,
      @NonNull View toolbarPlaceholder) {
    this.rootView = rootView;
    this.container = container;
    this.layoutLoadingOverlay = layoutLoadingOverlay;
    this.layoutLoadingOverlayBg = layoutLoadingOverlayBg;
    this.layoutVehicleSafetyContent = layoutVehicleSafetyContent;
    this.toolbar = toolbar;
    this.toolbarPlaceholder = toolbarPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
