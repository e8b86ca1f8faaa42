/*
 * Shows an about page in a web view, with an app version label and an error panel that has a retry
 * button. inflateBaseLayout places the page into the base container and binds its views, and
 * injectComponent builds the AboutPresenter. onCreate configures the web view, installs an
 * error-aware client and asks the presenter to load. The presenter answers through showUrl and
 * showError. The client toggles between the web view and the error container through the two inner
 * callbacks. All view access goes through the binding set in inflateBaseLayout, and getPresenter
 * throws while injectComponent has not yet set the presenter.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import kotlin.jvm.functions.Function0;

import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;

import analytics.ErrorAwareWebViewClient;

import android.annotation.SuppressLint;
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

import kotlin.jvm.internal.Lambda;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;

import app.screens.AboutPresenter;

import app.ui.binding.AboutBinding;
import app.ui.binding.BaseActivityBinding;

import session.AuthPreferences;


import tech.calviren.gotoll.R;

import widgetutil.WidgetUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.ActionBar;

/**
 * Shows the about page in a web view together with the app version.
 */
public final class AboutActivity extends BaseActivity<BaseActivityBinding, AboutBinding>
        implements AboutPresenter.AboutView {

    public static final int INITIAL_VALUE = 0;

    /**
     * Set only by injectComponent; read through getPresenter, which rejects null.
     */
    public AboutPresenter presenter;

    @Override public AboutPresenter getPresenter() {
        AboutPresenter aboutPresenter = presenter;
        if (aboutPresenter != null) {
            return aboutPresenter;
        }
        // Kotlin's helper always throws UninitializedPropertyAccessException, so the throw null
        // after it is never reached and only satisfies Java's rule that every path returns or
        // throws.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override public void inflateBaseLayout() {
        super.inflateBaseLayout();

        LayoutInflater layoutInflater = getLayoutInflater();
        // The base binding's container exists only after the super call above, so that call must
        // come first.
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        // With attachToRoot false, inflate returns the page's own root, which is added by hand and
        // later cast to ConstraintLayout for the binding.
        View view = layoutInflater.inflate(R.layout.activity_about, container, false);

        container.addView(view);

        // Binds the required child views; the id of the first missing one is reported
        int id = R.id.btn_retry;
        // id is updated before each lookup. If, for example, txt_app_version is missing, id still
        // holds that id when the nested checks fall through, and the exception names that view.
        Button btnRetry = (Button) WidgetUtils.findChildViewById(view, R.id.btn_retry);
        if (btnRetry != null) {
            id = R.id.container_error;
            RelativeLayout containerError = (RelativeLayout) WidgetUtils.findChildViewById(view, R.id.container_error);
            if (containerError != null) {
                id = R.id.ic_error;
                ImageView icError = (ImageView) WidgetUtils.findChildViewById(view, R.id.ic_error);
                if (icError != null) {
                    id = R.id.txt_app_version;
                    TextView txtAppVersion = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_app_version);
                    if (txtAppVersion != null) {
                        id = R.id.txt_error;
                        TextView txtError = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_error);
                        if (txtError != null) {
                            id = R.id.webview;
                            WebView webView = (WebView) WidgetUtils.findChildViewById(view, R.id.webview);
                            if (webView != null) {
                                setActivityBinding(new AboutBinding((ConstraintLayout) view, btnRetry, containerError,
                                        icError, txtAppVersion, txtError, webView));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the last id recorded.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The component must be an ActivityComponent.ScreenComponentImpl, or the cast throws
     * ClassCastException. The presenter gets its constructor dependencies first and its remaining
     * fields after, with null results from component methods rejected.
     */
    @Override public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ActivityComponent.ScreenComponentImpl component = (ActivityComponent.ScreenComponentImpl) screenComponent;
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        ResourceProvider resourceProvider = component.appComponent.resourceProviderProvider.get();
        LoadingViewsController loadingViewsController = component.loadingViewsControllerProvider.get();
        AboutPresenter aboutPresenter = new AboutPresenter(resourceProvider, loadingViewsController);
        PermissionChecker permissionChecker = component.appComponent.permissionCheckerProvider.get();
        Objects.requireNonNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
        aboutPresenter.permissionChecker = permissionChecker;
        AuthPreferences authPreferences = component.appComponent.coreComponent.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        aboutPresenter.authPreferences = authPreferences;
        // The validator, navigator, network monitor, error handler and event bus are assigned as
        // returned, with no null check, unlike the permission checker, auth preferences and app
        // settings.
        aboutPresenter.phoneValidator = component.appComponent.phoneValidator();
        aboutPresenter.navigator = component.appComponent.navigatorProvider.get();
        aboutPresenter.networkMonitor = component.appComponent.networkMonitorProvider.get();
        aboutPresenter.errorHandler = component.appComponent.errorHandlerProvider.get();
        aboutPresenter.eventBus = component.appComponent.eventBusProvider.get();
        AuthPreferences appSettings = component.appComponent.coreComponent.appSettings();
        Objects.requireNonNull(appSettings, "Cannot return null from a non-@Nullable component method");
        aboutPresenter.appSettings = appSettings;
        AnalyticsTracker tracker = component.appComponent.analyticsTrackerProvider.get();
        presenter = aboutPresenter;
        Objects.requireNonNull(component.appComponent.permissionCheckerProvider.get(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override public void initViews() {
        // Registers this activity as the presenter's AboutView, so later showUrl and showError
        // calls reach the views bound here.
        getPresenter().attachView(this);
    }

    /**
     * The lint suppression covers the JavaScript setting turned on for the web view below.
     */
    @SuppressLint ("SetJavaScriptEnabled") @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The up arrow is set only when an action bar exists; with no bar the step is skipped.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((AboutBinding) getActivityBinding()).webView.getSettings().setJavaScriptEnabled(true);
        ((AboutBinding) getActivityBinding()).webView.getSettings().setUseWideViewPort(true);
        ((AboutBinding) getActivityBinding()).webView.getSettings().setAllowFileAccess(true);

        // The client reports two kinds of event: no network, answered by NoNetworkAction with the
        // no-network message, and changes of its error state, answered by WebLoadingCallback.
        ErrorAwareWebViewClient webViewClient = new ErrorAwareWebViewClient(this);
        webViewClient.setOnNoNetwork(new NoNetworkAction());
        webViewClient.setOnErrorChanged(new WebLoadingCallback());

        ((AboutBinding) getActivityBinding()).webView.setWebViewClient(webViewClient);

        ((AboutBinding) getActivityBinding()).btnRetry.setOnClickListener(new ViewClickHandler(this));

        ((AboutBinding) getActivityBinding()).txtAppVersion.setText(
                String.format(getString(R.string.label_app_version), "1.0.43"));

        // Runs after the client and retry listener are installed, so a URL the presenter passes to
        // showUrl loads through the error-aware client.
        getPresenter().loadAbout();
    }

    /**
     * Only loads the address; switching between the web view and the error panel is left to
     * WebLoadingCallback and showError.
     */
    @Override public void showUrl(String url) {
        ((AboutBinding) getActivityBinding()).webView.loadUrl(url);
    }

    /**
     * Takes a string resource id and resolves it with getString. It also hides the web view and
     * shows the error panel.
     */
    @Override public void showError(int errorMsg) {
        ((AboutBinding) getActivityBinding()).webView.setVisibility(View.GONE);
        ((AboutBinding) getActivityBinding()).containerError.setVisibility(View.VISIBLE);

        ((AboutBinding) getActivityBinding()).txtError.setText(getString(errorMsg));
    }

    /**
     * A zero-argument Kotlin function object: super(0) records the arity, and invoke returns
     * Unit.INSTANCE as Function0 expects.
     */
    private final class NoNetworkAction extends Lambda implements Function0 {

        NoNetworkAction() {
            super(0);
        }

        @Override public Object invoke() {
            showError(R.string.error_no_network);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the client's error flag as an Object and unboxes it as Boolean, so a null argument
     * would throw NullPointerException.
     */
    private final class WebLoadingCallback extends Lambda implements Function1 {

        WebLoadingCallback() {
            super(1);
        }

        @Override public Object invoke(Object object) {
            // true swaps in the error panel and false restores the web view. txtError is left
            // untouched either way, so the panel keeps whatever text it last showed.
            if (((Boolean) object).booleanValue()) {
                ((AboutBinding) getActivityBinding()).webView.setVisibility(View.GONE);
                ((AboutBinding) getActivityBinding()).containerError.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            ((AboutBinding) getActivityBinding()).webView.setVisibility(View.VISIBLE);
            ((AboutBinding) getActivityBinding()).containerError.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
    }
}
