/*
 * Watches the promotion terms web view and updates the activity when loading ends. When a page
 * finishes while the activity's termsLoading flag is clear, the web view and accept button become
 * visible and the progress bar is hidden. Any reported load error shows the no-network error
 * instead.
 */
package app.clicks;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.PromotionTermsBinding;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.PromotionsTermsConditionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionsTermsWebViewClient extends WebViewClient {
   public final PromotionsTermsConditionsActivity activity;

   public PromotionsTermsWebViewClient(PromotionsTermsConditionsActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      PromotionsTermsConditionsActivity activity = this.activity;
      // While termsLoading is true, a finished page leaves all three views untouched, so this
      // callback does not hide the progress bar.
      if (!activity.termsLoading) {
         ((PromotionTermsBinding) activity.getActivityBinding()).webview.setVisibility(View.VISIBLE);
         ((PromotionTermsBinding) this.activity.getActivityBinding()).btnAccept.setVisibility(View.VISIBLE);
         ((PromotionTermsBinding) this.activity.getActivityBinding()).progressBar.setVisibility(View.GONE);
      }
   }

   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(error, "error");
      // Every reported resource error, whatever its request or error value, maps to the same
      // no-network message.
      activity.showError(R.string.error_no_network);
   }
}
