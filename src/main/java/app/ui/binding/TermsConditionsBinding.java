/*
 * Gathers the views of the terms screen inside a LinearLayout root: a WebView plus an error area
 * made of a RelativeLayout, an icon, a message and a retry Button. The constructor stores each
 * given view in a final field, and getRoot returns that root.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TermsConditionsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final WebView webview;

  /**
   * The views are stored as passed; nothing is looked up or inflated here.
   */
  public TermsConditionsBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton,
      @NonNull RelativeLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull WebView webview) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
