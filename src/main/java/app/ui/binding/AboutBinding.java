/*
 * Holds references to the views of one screen's layout, a web view, a version label and an error
 * panel with an icon, a message and a retry button, so callers reach them through fields; getRoot
 * hands out the top-level layout.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AboutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final WebView webView;

  /**
   * Stores each reference as given; the NonNull marks are a contract for callers and are not
   * checked at run time, so a null view would only fail when used.
   */
  public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull RelativeLayout containerError, @NonNull ImageView icError,
      @NonNull TextView txtAppVersion, @NonNull TextView txtError, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.containerError = containerError;
    this.icError = icError;
    this.txtAppVersion = txtAppVersion;
    this.txtError = txtError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
