package analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * WebView client of the screens that show a web page (terms, knowledge base, about). It reports
 * whether the page failed to load: when a page finishes, the error callback gets true if the page
 * itself could not be loaded and false otherwise, and a failure while the device has no network
 * also runs the no-network callback.
 */
public class ErrorAwareWebViewClient extends WebViewClient {
    public final Context context;
    public Function0<Unit> onNoNetwork;
    public Function1<? super Boolean, Unit> onErrorChanged;
    public boolean hasError;

    public ErrorAwareWebViewClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void setOnNoNetwork(Function0<Unit> onNoNetwork) {
        this.onNoNetwork = onNoNetwork;
    }

    public final void setOnNetworkError(Function0<Unit> onNetworkError) {
        setOnNoNetwork(onNetworkError);
    }

    public final void setOnErrorChanged(Function1<? super Boolean, Unit> onErrorChanged) {
        this.onErrorChanged = onErrorChanged;
    }

    public final void setOnLoadingChanged(Function1<? super Boolean, Unit> onLoadingChanged) {
        setOnErrorChanged(onLoadingChanged);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.hasError = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Function1<? super Boolean, Unit> callback = this.onErrorChanged;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(this.hasError));
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only the page itself counts; a missing image or script leaves the page readable.
        if (request == null || request.isForMainFrame()) {
            failed();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request == null || request.isForMainFrame()) {
            failed();
        }
    }

    public final void failed() {
        this.hasError = true;
        Function0<Unit> callback = this.onNoNetwork;
        if (callback != null && !isConnected()) {
            callback.invoke();
        }
    }

    public final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
