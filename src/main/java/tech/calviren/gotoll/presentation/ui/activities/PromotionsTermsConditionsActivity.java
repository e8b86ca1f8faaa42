/*
 * Shows a promotion's terms in a WebView and hands the user's decision back to the screen that
 * opened it. onCreate sets up the WebView and buttons, copies the promotion code and URL from the
 * launching Intent into the presenter, and asks it to load the terms. Three view methods drive the
 * screen: openUrl loads a page, showError replaces the page with an error panel, and showTermsUrl
 * ends the screen with a result holding the code and an accepted flag. termsLoading is cleared by
 * openUrl and set by showError.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.BaseActivity;
import app.clicks.PromotionsTermsClickListener;
import app.clicks.PromotionsTermsWebViewClient;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.PromotionTermsBinding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.ActionBar;

import tracking.EventTracker;

import app.usecases.PromotionsUseCaseFactory;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.screens.LoadTermsAction;
import app.screens.PromotionTermsPresenter;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;

import session.AuthPreferences;

import tech.calviren.gotoll.R;

import widgetutil.WidgetUtils;

public final class PromotionsTermsConditionsActivity extends BaseActivity<BaseActivityBinding, PromotionTermsBinding> implements PromotionTermsPresenter.PromotionTermsView {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Written only by injectComponent and read through getPresenter.
     */
    public PromotionTermsPresenter presenter;
    /**
     * Starts false; openUrl sets it to false and showError sets it to true.
     */
    public boolean termsLoading;
    @Override
    public PromotionTermsPresenter getPresenter() {
        // Returns the injected presenter, or throws an UninitializedPropertyAccessException naming
        // "presenter" if injectComponent has not run.
        PromotionTermsPresenter promotionTermsPresenter = this.presenter;
        if (promotionTermsPresenter != null) {
            return promotionTermsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void openUrl(String str) {
        // Cleared before the page load starts, which undoes a true left by an earlier showError.
        this.termsLoading = false;
        ((PromotionTermsBinding) getActivityBinding()).webview.loadUrl(str);
    }

    @Override
    public void showTermsUrl(String str, boolean z) {
        Intent intent = new Intent();
        // The result carries the accepted flag and the code under "accepted" and "code". When
        // PromotionsActivity is the caller, it started this screen with request code 2.
        intent.putExtra("accepted", z);
        intent.putExtra("code", str);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        // Finishing right after setResult returns the result to the caller as this screen closes.
        finish();
    }

    @Override
    public void showError(int i) {
        // The WebView and the accept button are hidden, so nothing can be accepted while the error
        // panel shows. The argument is a string resource id resolved by getString.
        this.termsLoading = true;
        ((PromotionTermsBinding) getActivityBinding()).webview.setVisibility(View.GONE);
        ((PromotionTermsBinding) getActivityBinding()).btnAccept.setVisibility(View.GONE);
        ((PromotionTermsBinding) getActivityBinding()).containerError.setVisibility(View.VISIBLE);
        ((PromotionTermsBinding) getActivityBinding()).txtError.setText(getString(i));
    }

    /**
     * JavaScript and wide viewport are switched on for the terms page. btnRetry gets
     * PromotionsTermsClickListener index 0 and btnAccept index 1.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((PromotionTermsBinding) getActivityBinding()).webview.getSettings().setJavaScriptEnabled(true);
        ((PromotionTermsBinding) getActivityBinding()).webview.getSettings().setUseWideViewPort(true);
        ((PromotionTermsBinding) getActivityBinding()).webview.setWebViewClient(new PromotionsTermsWebViewClient(this));
        ((PromotionTermsBinding) getActivityBinding()).btnRetry.setOnClickListener(new PromotionsTermsClickListener(this, 0));
        ((PromotionTermsBinding) getActivityBinding()).btnAccept.setOnClickListener(new PromotionsTermsClickListener(this, 1));
        PromotionTermsPresenter presenter = getPresenter();
        // A missing extra gives null. PromotionsActivity always sends a non-null code and a null
        // URL.
        String stringExtra = getIntent().getStringExtra("EXTRA_PROMOTION_CODE");
        String stringExtra2 = getIntent().getStringExtra("EXTRA_PROMOTION_URL");
        // Both fields are set before loadTerms, so the load sees this launch's values.
        presenter.promoCode = stringExtra;
        presenter.termsUrl = stringExtra2;
        presenter.loadTerms(new LoadTermsAction(presenter));
    }

    // Binds every view of the inflated layout; a missing one fails with its resource name.
    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        View view = layoutInflater.inflate(R.layout.activity_promotion_terms_and_conditions, (ViewGroup) container, false);
        container.addView(view);
        // i always names the view being looked up, so a failed lookup reports that id.
        int i = R.id.btn_accept;
        Button btnAccept = (Button) WidgetUtils.findChildViewById(view, R.id.btn_accept);
        if (btnAccept != null) {
            i = R.id.btn_retry;
            Button btnRetry = (Button) WidgetUtils.findChildViewById(view, R.id.btn_retry);
            if (btnRetry != null) {
                i = R.id.container_error;
                RelativeLayout containerError = (RelativeLayout) WidgetUtils.findChildViewById(view, R.id.container_error);
                if (containerError != null) {
                    i = R.id.ic_error;
                    ImageView icError = (ImageView) WidgetUtils.findChildViewById(view, R.id.ic_error);
                    if (icError != null) {
                        i = R.id.txt_error;
                        TextView txtError = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_error);
                        if (txtError != null) {
                            i = R.id.webview;
                            WebView webView = (WebView) WidgetUtils.findChildViewById(view, R.id.webview);
                            if (webView != null) {
                                // Reached only when all six lookups succeed; the root must be a
                                // ConstraintLayout.
                                PromotionTermsBinding binding = new PromotionTermsBinding((ConstraintLayout) view, btnAccept, btnRetry, containerError, icError, txtError, webView);
                                setActivityBinding(binding);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // The cast accepts only ActivityComponent.ScreenComponentImpl.
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        this.permissionsComponent = subComponent.appComponent.permissionCheckerProvider.get();
        PromotionsUseCaseFactory timer = subComponent.getTimer();
        LoadingViewsController bundleProvider = subComponent.loadingViewsControllerProvider.get();
        ResourceProvider resourceProvider = subComponent.appComponent.resourceProviderProvider.get();
        PromotionTermsPresenter presenter = new PromotionTermsPresenter(timer, bundleProvider, resourceProvider);
        AnalyticsTracker analytics = subComponent.appComponent.auth.getAnalyticsTracker();
        // Each requireNonNull stops injection with a NullPointerException rather than storing a
        // null collaborator.
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        presenter.analytics = analytics;
        EventTracker tracker = subComponent.appComponent.auth.getEventTracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        presenter.tracker = tracker;
        presenter.routeConfig = subComponent.appComponent.getRouteConfig();
        presenter.storage = subComponent.appComponent.storageProvider.get();
        presenter.session = subComponent.appComponent.sessionProvider.get();
        presenter.network = subComponent.appComponent.networkProvider.get();
        presenter.snapshot = subComponent.appComponent.snapshotProvider.get();
        AuthPreferences authPreferences = subComponent.appComponent.auth.getAuthPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        presenter.authPreferences = authPreferences;
        PermissionChecker permissionChecker = subComponent.appComponent.permissionCheckerProvider.get();
        // Assigned last, so getPresenter throws until every field above is set.
        this.presenter = presenter;
    }

    @Override
    public void initViews() {
        // Attaches this activity as the presenter's view; this throws if injection has not run.
        getPresenter().attachView(this);
    }

}
