/*
 * Holds a WebView together with an error panel, its icon, its message text and a retry button, all
 * inside a LinearLayout root.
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

public final class KnowledgeBaseBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final TextView txtError;

  /**
   * Kept as a plain reference; this class neither configures nor loads the WebView, so its
   * settings and page loading are left to the code using the binding.
   */
  @NonNull
  public final WebView webView;

  public KnowledgeBaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull RelativeLayout containerError, @NonNull ImageView icError,
      @NonNull TextView txtError, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.containerError = containerError;
    this.icError = icError;
    this.txtError = txtError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
