package app.dialog;

import android.view.View;

/**
 * Used as an animation start or end action, so visibility changes just before a fade-in or after a
 * fade-out.
 */
public final class VisibilityRunnable implements Runnable {
  public final int kind;
  public final View view;

  public VisibilityRunnable(View view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public void run() {
    // kind 0 hides the view, any other kind shows it
    if (kind == 0) {
      this.view.setVisibility(View.GONE);
    } else {
      this.view.setVisibility(View.VISIBLE);
    }
  }
}
