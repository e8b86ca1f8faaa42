/*
 * Shows knowledge base pages in a WebView, with an error panel and a retry button that take the
 * page's place on failure. injectComponent builds a KnowledgeBasePresenter from a loading-views
 * controller, a resource provider and field-injected services, and initViews registers this
 * activity as its view. onCreate configures the WebView and installs an ErrorAwareWebViewClient
 * whose callbacks switch between the page and the error panel. It then asks the presenter to load,
 * and the presenter drives the screen back through loadUrl and showError.
 */
package tech.calviren.gotoll.presentation.ui.activities;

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

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import analytics.ErrorAwareWebViewClient;
import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.screens.KnowledgeBasePresenter;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.KnowledgeBaseBinding;
import session.AuthPreferences;
import tracking.EventTracker;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;

public final class KnowledgeBaseActivity extends BaseActivity<BaseActivityBinding, KnowledgeBaseBinding> implements KnowledgeBasePresenter.KnowledgeBaseView {
   public static final int $stable = 0;
   public static final int DEFAULT_CODE = 0;
   /**
    * Set by injectComponent; getPresenter throws while it is null.
    */
   public KnowledgeBasePresenter presenter;

   @Override
   public KnowledgeBasePresenter getPresenter() {
      KnowledgeBasePresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         return currentPresenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         return null;
      }
   }

   @Override
   public void loadUrl(String url) {
      // A null url throws at once, before the WebView is touched.
      Intrinsics.checkNotNullParameter(url, "url");
      this.getActivityBinding().webView.loadUrl(url);
   }

   /**
    * message is a string resource ID, not text. The page is hidden and the error panel is shown
    * with that string, for example R.string.error_no_network when the client reports no network.
    */
   @Override
   public void showError(int message) {
      this.getActivityBinding().webView.setVisibility(View.GONE);
      this.getActivityBinding().containerError.setVisibility(View.VISIBLE);
      this.getActivityBinding().txtError.setText(this.getString(message));
   }

   @Override
   @SuppressLint({"SetJavaScriptEnabled"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // JavaScript is off by default in a WebView and is turned on here for the loaded pages. Wide
      // viewport mode makes the WebView honour a page's viewport meta tag width.
      this.getActivityBinding().webView.getSettings().setJavaScriptEnabled(true);
      this.getActivityBinding().webView.getSettings().setUseWideViewPort(true);
      ErrorAwareWebViewClient webViewClient = new ErrorAwareWebViewClient(this);
      // The callbacks are Kotlin function types, so each invoke must return Unit.INSTANCE.
      webViewClient.setOnNoNetwork(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            KnowledgeBaseActivity.this.showError(R.string.error_no_network);
            return Unit.INSTANCE;
         }
      });
      webViewClient.setOnLoadingChanged(new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean isLoading) {
            // isLoading is a boxed Boolean that is unboxed here, so a null argument would throw
            // NullPointerException. The two branches set the same two views, webView and
            // containerError, to opposite visibilities.
            if (isLoading) {
               KnowledgeBaseActivity.this.getActivityBinding().webView.setVisibility(View.GONE);
               KnowledgeBaseActivity.this.getActivityBinding().containerError.setVisibility(View.VISIBLE);
            } else {
               KnowledgeBaseActivity.this.getActivityBinding().webView.setVisibility(View.VISIBLE);
               KnowledgeBaseActivity.this.getActivityBinding().containerError.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
         }
      });
      // The client is installed before loadWebView below, so the first load already reports
      // loading changes and missing network through the callbacks above.
      this.getActivityBinding().webView.setWebViewClient(webViewClient);
      // The retry button is handled by ViewClickHandler, which is given this activity.
      this.getActivityBinding().btnRetry.setOnClickListener(new ViewClickHandler(this));
      // Needs both the presenter from injectComponent and the binding from inflateBaseLayout to
      // exist already; getPresenter throws otherwise.
      this.getPresenter().loadWebView();
   }

   @Override
   public void inflateBaseLayout() {
      super.inflateBaseLayout();
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ViewGroup container = this.getBaseBinding().container;
      View view = layoutInflater.inflate(R.layout.activity_knowledge_base, container, false);
      container.addView(view);
      // Tracks the view being looked up, for the error message
      int missingId = R.id.btn_retry;
      // Five lookups run in order and stop at the first miss; for example, if every view but
      // webview is found, missingId ends as R.id.webview and the thrown message names it.
      Button btnRetry = (Button)ViewBindings.findChildViewById(view, missingId);
      if (btnRetry != null) {
         missingId = R.id.container_error;
         RelativeLayout containerError = (RelativeLayout)ViewBindings.findChildViewById(view, missingId);
         if (containerError != null) {
            missingId = R.id.ic_error;
            ImageView icError = (ImageView)ViewBindings.findChildViewById(view, missingId);
            if (icError != null) {
               missingId = R.id.txt_error;
               TextView txtError = (TextView)ViewBindings.findChildViewById(view, missingId);
               if (txtError != null) {
                  missingId = R.id.webview;
                  WebView webView = (WebView)ViewBindings.findChildViewById(view, missingId);
                  if (webView != null) {
                     // The layout root must be a LinearLayout, otherwise this cast throws
                     // ClassCastException.
                     KnowledgeBaseBinding binding = new KnowledgeBaseBinding((LinearLayout)view, btnRetry, containerError, icError, txtError, webView);
                     this.setActivityBinding(binding);
                     return;
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void injectComponent(ScreenComponent screenComponent) {
      Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
      ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl)screenComponent;
      this.permissionsComponent = subComponent.parent.cacheProvider.get();
      LoadingViewsController loadingViewsController = subComponent.bundleProvider.get();
      ResourceProvider resourceProvider = subComponent.parent.timerProvider.get();
      // The loading-views controller comes from the screen component's own bundleProvider. The
      // resource provider comes from its parent, and the analytics, event tracker and auth
      // preferences come from parent.parent.
      KnowledgeBasePresenter knowledgeBasePresenter = new KnowledgeBasePresenter(loadingViewsController, resourceProvider);
      AnalyticsTracker analytics = subComponent.parent.parent.getAnalytics();
      Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
      knowledgeBasePresenter.analyticsComponent = analytics;
      EventTracker eventTracker = subComponent.parent.parent.getEventTracker();
      Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
      knowledgeBasePresenter.analyticsTracker = eventTracker;
      knowledgeBasePresenter.routeConfig = subComponent.parent.getRouteConfig();
      knowledgeBasePresenter.storage = subComponent.parent.storageProvider.get();
      knowledgeBasePresenter.session = subComponent.parent.sessionProvider.get();
      knowledgeBasePresenter.network = subComponent.parent.networkProvider.get();
      knowledgeBasePresenter.snapshot = subComponent.parent.snapshotProvider.get();
      AuthPreferences authPreferences = subComponent.parent.parent.getAuthPreferences();
      Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
      knowledgeBasePresenter.authPreferences = authPreferences;
      // Obtained from the provider but not used further
      PermissionChecker permissionChecker = subComponent.parent.cacheProvider.get();
      // Stored last, after every field is filled.
      this.presenter = knowledgeBasePresenter;
   }

   @Override
   public void initViews() {
      // Must run after injectComponent, since getPresenter throws until presenter is set.
      KnowledgeBasePresenter knowledgeBasePresenter = this.getPresenter();
      knowledgeBasePresenter.setView(this);
   }
}
