/*
 * Binds a ScrollView holding a Button and a TextView, each kept under its layout name and under
 * the vehicle registration screen's name (button, text). getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final TextView txtRegistrationPromptMsg;

  /**
   * The same views under the names the vehicle registration screen uses.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView text;

  public ScrollTextBinding(@NonNull ScrollView rootView, @NonNull Button scanButton,
      @NonNull TextView txtRegistrationPromptMsg) {
    this.rootView = rootView;
    this.scanButton = scanButton;
    this.txtRegistrationPromptMsg = txtRegistrationPromptMsg;
    // Each alias is set from the same argument as its layout-name field, so text written through
    // text shows in txtRegistrationPromptMsg.
    this.button = scanButton;
    this.text = txtRegistrationPromptMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
