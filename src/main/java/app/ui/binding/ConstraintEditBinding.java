package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root with a tag list, a tag input and an add button.
 */
public final class ConstraintEditBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final EditText tagInput;

  @NonNull
  public final ImageButton tagAdd;

  /**
   * textTagsIcon, viewTagsDivider and layoutAddTags are accepted but not stored. Only the root,
   * the list, the input and the button are kept.
   */
  public ConstraintEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTagsIcon,
                                @NonNull RecyclerView tagsList, @NonNull View viewTagsDivider,
                                @NonNull LinearLayout layoutAddTags, @NonNull EditText tagInput,
                                @NonNull ImageButton tagAdd) {
    this.rootView = rootView;
    this.tagsList = tagsList;
    this.tagInput = tagInput;
    this.tagAdd = tagAdd;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
