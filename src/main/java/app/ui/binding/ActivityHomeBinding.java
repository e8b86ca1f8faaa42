/*
 * Holds the home screen's bottom navigation bar and a frame layout named as the fragment
 * container, inside a linear layout that getRoot returns.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationBar;

  /**
   * A FrameLayout, the common container type for swapping one fragment at a time into a screen.
   */
  @NonNull
  public final FrameLayout homeFragmentContainer;

  public ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigationBar,
      @NonNull FrameLayout homeFragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.homeFragmentContainer = homeFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
