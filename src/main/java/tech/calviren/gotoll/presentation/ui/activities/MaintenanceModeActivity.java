/*
 * Full-screen maintenance notice. It shows a message taken from the launching intent and an OK
 * button whose visibility follows whether the app is reported as outdated. injectComponent builds
 * a MaintenanceModePresenter with no constructor arguments and fills its fields, including a
 * foreground observer. initViews registers this activity as the presenter's view. onCreate reads
 * the intent extra and passes it, together with the outdated flag, through the presenter's view to
 * showMaintenanceStatus.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;
import app.screens.MaintenanceModePresenter;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.MaintenanceModeBinding;
import session.AuthPreferences;
import tracking.EventTracker;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;

public final class MaintenanceModeActivity extends BaseActivity<BaseActivityBinding, MaintenanceModeBinding> implements MaintenanceModePresenter.MaintenanceModeView {
    /**
     * RESULT_CANCELED is the Activity constant 0.
     */
    public static final int DEFAULT_CODE = RESULT_CANCELED;
   public static final int $stable = 0;
   public MaintenanceModePresenter presenter;

   @Override
   public MaintenanceModePresenter getPresenter() {
      MaintenanceModePresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         return currentPresenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         return null;
      }
   }

   @Override
   public void showMaintenanceStatus(String message, boolean isButtonVisible) {
      // A null message, as when the intent carries no EXTRA_MAINTENANCE_MESSAGE, leaves the text
      // from the layout in place.
      if (message != null) {
         this.getActivityBinding().txtMessage.setText(message);
      }

      AppCompatButton btnOk = this.getActivityBinding().btnOk;
      int visibility;
      if (isButtonVisible) {
         // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes up no layout space.
         visibility = 0;
      } else {
         visibility = 8;
      }

      btnOk.setVisibility(visibility);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The toolbar and overlays are hidden so the notice fills the screen.
      this.hideToolbarAndOverlays();
      this.getActivityBinding().btnOk.setOnClickListener(new ViewClickHandler(this));
      // getStringExtra returns null when the extra is absent, and showMaintenanceStatus handles
      // that case.
      String message = this.getIntent().getStringExtra("EXTRA_MAINTENANCE_MESSAGE");
      MaintenanceModePresenter maintenancePresenter = this.getPresenter();
      // The call goes through the presenter's view and its maintenance factory's authRepository
      // rather than calling showMaintenanceStatus directly. isAppOutdated returning true shows the
      // OK button; false hides it.
      maintenancePresenter.getView().showMaintenanceStatus(message, maintenancePresenter.getMaintenanceFactory().authRepository.isAppOutdated());
   }

   @Override
   public void inflateBaseLayout() {
      super.inflateBaseLayout();
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ViewGroup container = this.getBaseBinding().container;
      View view = layoutInflater.inflate(R.layout.activity_maintenance_mode, container, false);
      container.addView(view);
      // Tracks the view being looked up, for the error message
      int missingId = R.id.btn_ok;
      // Three lookups run in order and stop at the first miss; for example, if btn_ok exists but
      // txt_maintenance_message does not, missingId holds R.id.txt_maintenance_message at the
      // throw.
      AppCompatButton btnOk = (AppCompatButton)ViewBindings.findChildViewById(view, missingId);
      if (btnOk != null) {
         missingId = R.id.txt_maintenance_message;
         TextView txtMessage = (TextView)ViewBindings.findChildViewById(view, missingId);
         if (txtMessage != null) {
            missingId = R.id.txt_maintenance_title;
            TextView txtTitle = (TextView)ViewBindings.findChildViewById(view, missingId);
            if (txtTitle != null) {
               // The layout root must be a RelativeLayout, otherwise this cast throws
               // ClassCastException.
               MaintenanceModeBinding binding = new MaintenanceModeBinding((RelativeLayout)view, btnOk, txtMessage, txtTitle);
               this.setActivityBinding(binding);
               return;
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
      // Unlike the other presenters built in these activities, this one takes no constructor
      // arguments; every dependency arrives as a field below.
      MaintenanceModePresenter maintenancePresenter = new MaintenanceModePresenter();
      AnalyticsTracker analytics = subComponent.parent.parent.getAnalytics();
      Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
      maintenancePresenter.analyticsComponent = analytics;
      EventTracker eventTracker = subComponent.parent.parent.getEventTracker();
      Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
      maintenancePresenter.analyticsTracker = eventTracker;
      maintenancePresenter.routeConfig = subComponent.parent.getRouteConfig();
      maintenancePresenter.storage = subComponent.parent.storageProvider.get();
      maintenancePresenter.session = subComponent.parent.sessionProvider.get();
      maintenancePresenter.network = subComponent.parent.networkProvider.get();
      maintenancePresenter.snapshot = subComponent.parent.snapshotProvider.get();
      AuthPreferences authPreferences = subComponent.parent.parent.getAuthPreferences();
      Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
      maintenancePresenter.authPreferences = authPreferences;
      // The status is fetched on start only while the app is in the foreground.
      maintenancePresenter.foregroundObserver = subComponent.parent.component.foregroundObserverProvider.get();
      // Obtained from the provider but not used further
      PermissionChecker permissionChecker = subComponent.parent.cacheProvider.get();
      // Stored last, after every field, including foregroundObserver, has been set.
      this.presenter = maintenancePresenter;
   }

   @Override
   public void initViews() {
      // Must follow injectComponent, since getPresenter throws until presenter is set, and must
      // come before onCreate reaches the screen through the presenter's view.
      MaintenanceModePresenter maintenancePresenter = this.getPresenter();
      maintenancePresenter.setView(this);
   }
}
