package app.dialog;

import android.view.View;

import app.clicks.BaseActivity;
import app.screens.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewsController {
  public final BaseActivity<?, ?> host;
  public final LoadingViews views;

  public LoadingViewsController(BaseActivity<?, ?> activity, LoadingViews loadingViews) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(loadingViews, "loadingViews");
    this.host = activity;
    this.views = loadingViews;
  }

  // the first bit of flags selects the default (false) instead of the given state
  public static void setLoadingDefaults(LoadingViewsController controller, boolean state, int flags) {
    if ((flags & 1) != 0) {
      state = false;
    }
    controller.setLoading(state);
  }

  public final void setLoading(boolean allowBackExit) {
    ViewUtils.hideKeyboard(this.host);
    this.views.contentContainer().setVisibility(View.VISIBLE);
    this.views.loadingIndicator().setVisibility(View.VISIBLE);
    // Passing false also disables exitOnBackPress until hideLoading sets it back.
    if (!allowBackExit) {
      this.host.exitOnBackPress = false;
    }
  }

  public final void showContent() {
    // Shows the content container and hides the indicator.
    this.views.contentContainer().setVisibility(View.VISIBLE);
    this.views.loadingIndicator().setVisibility(View.GONE);
  }

  public final void hideLoading() {
    this.views.loadingIndicator().setVisibility(View.GONE);
    // Always re-enables exitOnBackPress, whatever setLoading left it as.
    this.host.exitOnBackPress = true;
  }

  // setLoadingDefaults and hideLoading under the other names the screens call them by.
  public static void setLoading$default(LoadingViewsController controller, boolean state, int flags) {
    setLoadingDefaults(controller, state, flags);
  }

  public static void show(LoadingViewsController controller, boolean state, int flags) {
    setLoadingDefaults(controller, state, flags);
  }

  public static void showLoading(LoadingViewsController controller, boolean state, int flags) {
    setLoadingDefaults(controller, state, flags);
  }

  public final void hide() {
    hideLoading();
  }

  public static void showDefault(LoadingViewsController controller, boolean state, int flags) {
    setLoadingDefaults(controller, state, flags);
  }

  public final void show(boolean state) {
    setLoading(state);
  }

  // setLoading with defaults: bit 1 of flags selects false instead of state.
  public static void setLoading(LoadingViewsController controller, boolean state, int flags) {
    setLoadingDefaults(controller, state, flags);
  }

  // The indicator over the content, which stays shown; back still leaves the screen.
  public final void showOverlay() {
    setLoading(true);
  }

  public static void showLoading$default(LoadingViewsController controller, boolean state, int flags) {
    setLoadingDefaults(controller, state, flags);
  }

  // The inline loader shown once a screen already has data: the overlay over the kept content.
  public final void showInline() {
    showOverlay();
  }

  public interface LoadingViews {
    View loadingIndicator();

    View contentContainer();
  }
}
