/*
 * Binds a ScrollView holding one Button kept as btnConfirmAutoAdd. Both views are stored once by
 * the constructor, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollButtonSimpleBinding implements ViewBinding {

  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button btnConfirmAutoAdd;

  public ScrollButtonSimpleBinding(@NonNull ScrollView root, @NonNull Button btnConfirmAutoAdd) {
    this.root = root;
    this.btnConfirmAutoAdd = btnConfirmAutoAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
