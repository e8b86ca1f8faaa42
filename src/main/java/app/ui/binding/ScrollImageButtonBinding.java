/*
 * Binds a ScrollView holding a scan Button and an ImageButton, keeping the root and the scan
 * button; the button is stored under both scanButton and button. getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollImageButtonBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button scanButton;

  // The same button under the name the screens read it by.
  @NonNull
  public final Button button;

  public ScrollImageButtonBinding(@NonNull ScrollView rootView, @NonNull Button scanButton,
      @NonNull ImageButton btnHlpCamera) {
    this.rootView = rootView;
    this.scanButton = scanButton;
    this.button = scanButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
