/*
 * Holds the views of one onboarding page under a constraint layout root. These are a title,
 * description, footer, image, action button, a list, a scroll view and a linear container. Each
 * field is final and is assigned once from the matching constructor argument.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class OnboardingPageBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * scrollView and contentView arrive as separate arguments. The constructor does not check how
   * they are nested.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * No adapter or layout manager is attached to this RecyclerView here, so it shows no items until
   * the caller supplies them.
   */
  @NonNull
  public final RecyclerView states;

  @NonNull
  public final LinearLayout contentView;

  public OnboardingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull TextView description,
      @NonNull TextView footer, @NonNull ImageView image, @NonNull TextView title,
      @NonNull ScrollView scrollView, @NonNull RecyclerView states,
      @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.footer = footer;
    this.image = image;
    this.title = title;
    this.scrollView = scrollView;
    this.states = states;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
