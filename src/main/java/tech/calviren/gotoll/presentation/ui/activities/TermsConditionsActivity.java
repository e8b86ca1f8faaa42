/*
 * Shows a terms-and-conditions page in a WebView and swaps to an error panel with a retry button
 * when a network error or an error state is reported. injectComponent builds and stores a
 * TermsAndConditionsPresenter, and initViews attaches this activity to it as its
 * TermsAndConditionsView. onCreate configures the WebView before asking the presenter to load. The
 * presenter can answer through showUrl, which loads a page, or showError, which shows a message.
 * The web client's callbacks and showError each switch the WebView and the error container
 * together, so one of them is hidden whenever the other is shown.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import kotlin.jvm.functions.Function0;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.TermsConditionsBinding;

import androidx.viewbinding.ViewBindings;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.screens.TermsAndConditionsPresenter;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;

import session.AuthPreferences;

import tech.calviren.gotoll.R;

import tracking.EventTracker;

import analytics.ErrorAwareWebViewClient;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.internal.Intrinsics;

public final class TermsConditionsActivity extends BaseActivity<BaseActivityBinding, TermsConditionsBinding> implements TermsAndConditionsPresenter.TermsAndConditionsView {
    public static final int STABLE = 0;
    public static final int DEFAULT_STATE = 0;

    /**
     * Assigned only in injectComponent. getPresenter throws while it is null, so the loadWebView
     * call at the end of onCreate depends on injection having happened first.
     */
    public TermsAndConditionsPresenter presenter;

    @Override
    public TermsAndConditionsPresenter getPresenter() {
        TermsAndConditionsPresenter termsAndConditionsPresenter = this.presenter;
        if (termsAndConditionsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return termsAndConditionsPresenter;
    }

    @Override
    public void showUrl(String url) {
        // A null url is rejected here with an exception before anything reaches the WebView.
        Intrinsics.checkNotNullParameter(url, "url");
        ((TermsConditionsBinding) getActivityBinding()).webview.loadUrl(url);
    }

    /**
     * Hides the WebView, shows the error container and sets the text from the given string
     * resource. The text stays until another showError call replaces it.
     */
    @Override
    public void showError(int messageResource) {
        ((TermsConditionsBinding) getActivityBinding()).webview.setVisibility(View.GONE);
        ((TermsConditionsBinding) getActivityBinding()).errorContainer.setVisibility(View.VISIBLE);
        ((TermsConditionsBinding) getActivityBinding()).errorText.setText(getString(messageResource));
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((TermsConditionsBinding) getActivityBinding()).webview.getSettings().setJavaScriptEnabled(true);
        ((TermsConditionsBinding) getActivityBinding()).webview.getSettings().setUseWideViewPort(true);
        // The settings above and this client are all in place before loadWebView at the end of
        // onCreate, so the first load already runs with JavaScript, wide viewport and both error
        // callbacks.
        ErrorAwareWebViewClient errorAwareWebViewClient = new ErrorAwareWebViewClient(this);
        // The arity passed to Lambda's constructor, 0 here and 1 for the loading callback, matches
        // the FunctionN interface each local class implements.
        final class NetworkErrorCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // A network error reuses showError, so this path and errors reported by the
                // presenter end in the same panel.
                TermsConditionsActivity.this.showError(R.string.error_no_network);
                return Unit.INSTANCE;
            }

            public NetworkErrorCallback() {
                super(0);
            }
        }
        errorAwareWebViewClient.setOnNetworkError(new NetworkErrorCallback());
        final class LoadingChangedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // True shows the error container and hides the WebView, and false does the
                // reverse. The error text is left untouched, so it keeps whatever showError last
                // set. A null argument would fail unboxing with NullPointerException.
                if ((Boolean) o) {
                    ((TermsConditionsBinding) TermsConditionsActivity.this.getActivityBinding()).webview.setVisibility(View.GONE);
                    ((TermsConditionsBinding) TermsConditionsActivity.this.getActivityBinding()).errorContainer.setVisibility(View.VISIBLE);
                } else {
                    ((TermsConditionsBinding) TermsConditionsActivity.this.getActivityBinding()).webview.setVisibility(View.VISIBLE);
                    ((TermsConditionsBinding) TermsConditionsActivity.this.getActivityBinding()).errorContainer.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }

            public LoadingChangedCallback() {
                super(1);
            }
        }
        errorAwareWebViewClient.setOnLoadingChanged(new LoadingChangedCallback());
        ((TermsConditionsBinding) getActivityBinding()).webview.setWebViewClient(errorAwareWebViewClient);
        ((TermsConditionsBinding) getActivityBinding()).retryButton.setOnClickListener(new ViewClickHandler(this));
        // Runs last so that whatever the presenter sends back through showUrl or showError finds a
        // fully configured WebView.
        getPresenter().loadWebView();
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        View viewInflate = layoutInflater.inflate(R.layout.activity_terms_and_conds, container, false);
        container.addView(viewInflate);
        // i holds the ID of the view being looked up, so when a lookup returns null the exception
        // below names that exact view.
        int i = R.id.btn_retry;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btn_retry);
        if (button != null) {
            i = R.id.container_error;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.container_error);
            if (relativeLayout != null) {
                i = R.id.ic_error;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ic_error);
                if (imageView != null) {
                    i = R.id.txt_error;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txt_error);
                    if (textView != null) {
                        i = R.id.webview;
                        WebView webView = (WebView) ViewBindings.findChildViewById(viewInflate, R.id.webview);
                        if (webView != null) {
                            // Reached only when all five views are found, and returning here skips
                            // the exception.
                            setActivityBinding(new TermsConditionsBinding((LinearLayout) viewInflate, button, relativeLayout, imageView, textView, webView));
                            return;
                        }
                    }
                }
            }
        }
        // Example: if txt_error is absent, i is R.id.txt_error and getResourceName gives a
        // package-qualified name of the form package:id/txt_error, which is appended to the
        // message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        this.permissionsComponent = subComponent.parent.permissionCheckerProvider.get();
        ResourceProvider resourceProvider = subComponent.resourcesProvider.get();
        LoadingViewsController loadingViewsController = subComponent.parent.loadingViewsControllerProvider.get();
        // The loading-views controller and the resource provider go in through the constructor.
        // The remaining dependencies are set as fields afterwards, and presenter is assigned only
        // after every field is filled.
        TermsAndConditionsPresenter termsAndConditionsPresenter = new TermsAndConditionsPresenter(loadingViewsController, resourceProvider);
        AnalyticsTracker analyticsTracker = subComponent.parent.parent.getAnalytics();
        // A null from a non-nullable component method aborts injection with NullPointerException
        // and leaves presenter unassigned.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        termsAndConditionsPresenter.analytics = analyticsTracker;
        EventTracker userPropertiesTracker = subComponent.parent.parent.getUserProperties();
        Objects.requireNonNull(userPropertiesTracker, "Cannot return null from a non-@Nullable component method");
        termsAndConditionsPresenter.userProperties = userPropertiesTracker;
        termsAndConditionsPresenter.routeConfig = subComponent.parent.getRouteConfig();
        termsAndConditionsPresenter.storage = subComponent.parent.storageProvider.get();
        termsAndConditionsPresenter.session = subComponent.parent.sessionProvider.get();
        termsAndConditionsPresenter.network = subComponent.parent.networkProvider.get();
        termsAndConditionsPresenter.snapshot = subComponent.parent.snapshotProvider.get();
        AuthPreferences authPreferences = subComponent.parent.parent.getAuthPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        termsAndConditionsPresenter.authPreferences = authPreferences;
        PermissionChecker permissionChecker = subComponent.parent.permissionCheckerProvider.get();
        this.presenter = termsAndConditionsPresenter;
    }

    @Override
    public void initViews() {
        // Registers this activity as the presenter's TermsAndConditionsView, the interface through
        // which showUrl and showError are reached.
        getPresenter().attachView(this);
    }
}
