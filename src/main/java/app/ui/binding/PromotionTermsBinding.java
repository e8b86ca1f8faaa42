/*
 * Holds a promotion-terms screen under a constraint layout root: a web view, accept and retry
 * buttons, and an error container with its icon and text. Six views are passed in directly, while
 * a progress bar is looked up by id inside the constructor.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.calviren.gotoll.R;

public final class PromotionTermsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final TextView txtError;

  /**
   * The web view is stored as given. Loading content and handling errors are left to the caller.
   */
  @NonNull
  public final WebView webview;

  // Looked up by id; not passed by the callers.
  public final ProgressBar progressBar;

  public PromotionTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnRetry, @NonNull RelativeLayout containerError, @NonNull ImageView icError,
      @NonNull TextView txtError, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRetry = btnRetry;
    this.containerError = containerError;
    this.icError = icError;
    this.txtError = txtError;
    this.webview = webview;
    // findViewById searches rootView and its descendants and returns null when no view has the id
    // progress_bar. progressBar can therefore be null, and unlike the other fields it carries no
    // @NonNull annotation.
    this.progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
