/*
 * Holds the views of a paged onboarding screen under a constraint layout root: a close button, a
 * tab strip, a view pager and a map view. The references are final and stored unchanged.
 */
package app.ui.binding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;

public final class OnboardingBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * A MapView has its own lifecycle. This class only keeps the reference and forwards no lifecycle
   * calls to it.
   */
  @NonNull
  public final MapView mapWhereWeAre;

  @NonNull
  public final TabLayout onboardingTab;

  @NonNull
  public final ViewPager onboardingViewpager;

  public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull MapView mapWhereWeAre, @NonNull TabLayout onboardingTab,
      @NonNull ViewPager onboardingViewpager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mapWhereWeAre = mapWhereWeAre;
    this.onboardingTab = onboardingTab;
    this.onboardingViewpager = onboardingViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
