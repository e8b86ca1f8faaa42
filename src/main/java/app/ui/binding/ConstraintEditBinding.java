/*
 * Holds the views a messaging screen reads from an inflated ConstraintLayout. The constructor
 * receives seven views and keeps four in final fields, and getRoot returns the root unchanged.
 */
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
 * ConstraintLayout root with a message list, a message input and a send button.
 */
public final class ConstraintEditBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageButton sendMessage;

  /**
   * The tag views map onto the message names: tagsList becomes list, tagInput becomes input and
   * tagAdd becomes sendMessage.
   */
  public ConstraintEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTagsIcon,
                                @NonNull RecyclerView tagsList, @NonNull View viewTagsDivider,
                                @NonNull LinearLayout layoutAddTags, @NonNull EditText tagInput,
                                @NonNull ImageButton tagAdd) {
    this.rootView = rootView;
    this.list = tagsList;
    this.input = tagInput;
    this.sendMessage = tagAdd;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
