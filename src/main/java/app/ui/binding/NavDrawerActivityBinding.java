/*
 * Gives typed access to a drawer screen: the drawer root, a navigation view, a toolbar with a
 * placeholder view, and frame layouts for main content, a loading overlay with its background
 * view, and a second content area. All references are final and set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class NavDrawerActivityBinding implements ViewBinding {

  /**
   * rootView and drawerLayout share the DrawerLayout type. getRoot returns rootView, so code that
   * needs the binding's root should call getRoot rather than read drawerLayout.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutLoadingOverlay;

  @NonNull
  public final View layoutLoadingOverlayBg;

  @NonNull
  public final FrameLayout layoutVehicleSafetyContent;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarPlaceholder;

  public NavDrawerActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout layoutContent,
      @NonNull FrameLayout layoutLoadingOverlay, @NonNull View layoutLoadingOverlayBg,
      @NonNull FrameLayout layoutVehicleSafetyContent, @NonNull NavigationView navigation,
      @NonNull Toolbar toolbar, @NonNull View toolbarPlaceholder) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutContent = layoutContent;
    this.layoutLoadingOverlay = layoutLoadingOverlay;
    this.layoutLoadingOverlayBg = layoutLoadingOverlayBg;
    this.layoutVehicleSafetyContent = layoutVehicleSafetyContent;
    this.navigation = navigation;
    this.toolbar = toolbar;
    this.toolbarPlaceholder = toolbarPlaceholder;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so drawer methods can be called on the
   * result without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
