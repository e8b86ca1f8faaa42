/*
 * Keeps the three ImageButtons of the help screen together with the LinearLayout that contains
 * them; the constructor stores each view in a final field and getRoot returns that LinearLayout.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SupportHelpBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFaq;

  @NonNull
  public final ImageButton btnMyQueries;

  @NonNull
  public final ImageButton btnOnboarding;

  public SupportHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFaq,
      @NonNull ImageButton btnMyQueries, @NonNull ImageButton btnOnboarding) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.btnMyQueries = btnMyQueries;
    this.btnOnboarding = btnOnboarding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to the constructor as rootView.
    return rootView;
  }
}
