/*
 * Shows the help centre menu of three image buttons. inflateBaseLayout binds
 * activity_support_help, injectComponent builds a HelpCentreScreen presenter, and initViews
 * attaches this activity to it. onCreate enables up navigation and wires the FAQ, my-queries and
 * onboarding buttons to click listeners. Unlike the other activities alongside it, this class
 * implements no presenter view interface.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import app.clicks.BaseActivity;
import app.clicks.HelpCentreClickListener;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.screens.HelpCentreScreen;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.SupportHelpBinding;
import session.AuthPreferences;
import tracking.EventTracker;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;

public final class HelpCentreActivity extends BaseActivity<BaseActivityBinding, SupportHelpBinding> {
   public static final int $stable = 0;
   /**
    * Set by injectComponent; getPresenter throws while it is still null.
    */
   public HelpCentreScreen presenter;

   @Override
   public HelpCentreScreen getPresenter() {
      HelpCentreScreen currentPresenter = this.presenter;
      if (currentPresenter != null) {
         return currentPresenter;
      } else {
         // The intrinsic always throws, so this null is never returned.
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         return null;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // getActivityBinding here needs inflateBaseLayout to have set the binding already. One
      // listener class serves all three buttons, told apart by the second argument: 0 for btn_faq,
      // 1 for btn_my_queries and 2 for btn_onboarding.
      this.getActivityBinding().btnFaq.setOnClickListener(new HelpCentreClickListener(this, 0));
      this.getActivityBinding().btnMyQueries.setOnClickListener(new HelpCentreClickListener(this, 1));
      this.getActivityBinding().btnOnboarding.setOnClickListener(new HelpCentreClickListener(this, 2));
   }

   @Override
   public void inflateBaseLayout() {
      super.inflateBaseLayout();
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ViewGroup container = this.getBaseBinding().container;
      View view = layoutInflater.inflate(R.layout.activity_support_help, container, false);
      container.addView(view);
      // Tracks the view being looked up, for the error message
      int missingId = R.id.btn_faq;
      // The three lookups run in order and stop at the first miss; for example, if btn_faq and
      // btn_my_queries exist but btn_onboarding does not, missingId still holds
      // R.id.btn_onboarding when control drops out of the nesting to the throw.
      ImageButton btnFaq = (ImageButton)ViewBindings.findChildViewById(view, missingId);
      if (btnFaq != null) {
         missingId = R.id.btn_my_queries;
         ImageButton btnMyQueries = (ImageButton)ViewBindings.findChildViewById(view, missingId);
         if (btnMyQueries != null) {
            missingId = R.id.btn_onboarding;
            ImageButton btnOnboarding = (ImageButton)ViewBindings.findChildViewById(view, missingId);
            if (btnOnboarding != null) {
               // The layout root must be a LinearLayout, otherwise this cast throws
               // ClassCastException.
               SupportHelpBinding binding = new SupportHelpBinding((LinearLayout)view, btnFaq, btnMyQueries, btnOnboarding);
               this.setActivityBinding(binding);
               return;
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
      // package:type/name form for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void injectComponent(ScreenComponent screenComponent) {
      Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
      ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl)screenComponent;
      this.permissionsComponent = subComponent.parent.cacheProvider.get();
      ResourceProvider resourceProvider = subComponent.parent.timerProvider.get();
      // Built like the other screens' presenters: the constructor takes the resource provider, and
      // the remaining dependencies are assigned to fields before the object is stored.
      HelpCentreScreen helpCentreScreen = new HelpCentreScreen(resourceProvider);
      AnalyticsTracker analytics = subComponent.parent.parent.getAnalytics();
      // requireNonNull turns a null from the component getter into an immediate
      // NullPointerException.
      Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
      helpCentreScreen.analyticsComponent = analytics;
      EventTracker eventTracker = subComponent.parent.parent.getEventTracker();
      Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
      helpCentreScreen.analyticsTracker = eventTracker;
      helpCentreScreen.routeConfig = subComponent.parent.getRouteConfig();
      helpCentreScreen.storage = subComponent.parent.storageProvider.get();
      helpCentreScreen.session = subComponent.parent.sessionProvider.get();
      helpCentreScreen.network = subComponent.parent.networkProvider.get();
      helpCentreScreen.snapshot = subComponent.parent.snapshotProvider.get();
      AuthPreferences authPreferences = subComponent.parent.parent.getAuthPreferences();
      Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
      helpCentreScreen.authPreferences = authPreferences;
      // Obtained from the provider but not used further
      PermissionChecker permissionChecker = subComponent.parent.cacheProvider.get();
      // Stored last, so a failure above leaves presenter unset.
      this.presenter = helpCentreScreen;
   }

   @Override
   public void initViews() {
      // getPresenter throws unless injectComponent has already run, so this call must follow it.
      HelpCentreScreen helpCentreScreen = this.getPresenter();
      helpCentreScreen.setView(this);
   }
}
