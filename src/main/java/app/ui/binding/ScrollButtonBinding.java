/*
 * Binds a ScrollView holding one Button. The constructor stores both in final fields set only
 * here, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollButtonBinding implements ViewBinding {

  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button button;

  public ScrollButtonBinding(@NonNull ScrollView root, @NonNull Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
