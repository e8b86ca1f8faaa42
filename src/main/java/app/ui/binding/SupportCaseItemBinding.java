/*
 * Holds direct references to the views of one support-case row, so callers reach them without
 * lookups. The constructor takes every view at once and stores it in a final field, and getRoot
 * hands back the RelativeLayout that contains them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SupportCaseItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout caseInformation;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageButton openCase;

  @NonNull
  public final TextView title;

  /**
   * The constructor only stores the views it is given; it does no lookup or check of its own.
   */
  public SupportCaseItemBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout caseInformation, @NonNull View divider, @NonNull TextView heading,
      @NonNull ImageButton openCase, @NonNull TextView title) {
    this.root = root;
    this.caseInformation = caseInformation;
    this.divider = divider;
    this.heading = heading;
    this.openCase = openCase;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
