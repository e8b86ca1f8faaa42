/*
 * Shows a screen with a single button, with the toolbar and overlays hidden. It is backed by a
 * DeregisterPresenter that takes no constructor arguments and gets its dependencies as fields. The
 * button's clicks go to a ViewClickHandler bound to this activity, and initViews attaches the
 * activity to the presenter. The presenter is available only after injectComponent; getPresenter
 * throws before that.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import tracking.EventTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.LinearAppButtonBinding;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import kotlin.jvm.internal.Intrinsics;

import app.screens.DeregisterPresenter;

import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;

import session.AuthPreferences;

import tech.calviren.gotoll.R;

import java.util.Objects;

public final class DeregisterActivity extends BaseActivity<BaseActivityBinding, LinearAppButtonBinding> {
    /**
     * Both constants are 0, with DEFAULT_FLAG taking its value from NONE.
     */
    public static final int NONE = 0;
    public static final int DEFAULT_FLAG = NONE;
    /**
     * Assigned only at the end of injectComponent and read through getPresenter.
     */
    public DeregisterPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding used two lines down must exist once the superclass call returns.
        super.onCreate(savedInstanceState);
        // This screen hides the toolbar instead of turning on an up button on the action bar.
        hideToolbarAndOverlays();
        ((LinearAppButtonBinding) getActivityBinding()).button.setOnClickListener(new ViewClickHandler(this));
    }

    @Override
    public void initViews() {
        // Hands this activity to the presenter, which keeps no further link to the view in the
        // code shown here.
        getPresenter().attach(this);
    }

    @Override
    public DeregisterPresenter getPresenter() {
        DeregisterPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            return currentPresenter;
        }
        // Intrinsics always throws UninitializedPropertyAccessException, so the throw null that
        // follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup viewGroup = ((BaseActivityBinding) getBaseBinding()).container;
        // The view is inflated without attaching so it takes the container's layout params, and is
        // then added once.
        View view = layoutInflater.inflate(R.layout.activity_deregister, viewGroup, false);
        viewGroup.addView(view);
        // Only btn_got_it is required; if it is absent, the NullPointerException names it by its
        // full resource name.
        int id = R.id.btn_got_it;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_got_it);
        if (appCompatButton != null) {
            // The layout's root must be a LinearLayout for this cast to succeed.
            setActivityBinding(new LinearAppButtonBinding((LinearLayout) view, appCompatButton));
            return;
        }
        String str = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(str.concat(resourceName));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // The cast needs the concrete ScreenComponentImpl; any other ScreenComponent fails with
        // ClassCastException.
        ActivityComponent.ScreenComponentImpl deregisterActivityComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        this.permissionsComponent = deregisterActivityComponent.appComponent.permissionCheckerProvider.get();
        // Every collaborator is assigned as a field below, and the three dependency-method results
        // throw NullPointerException with the given message if null.
        DeregisterPresenter deregisterPresenter = new DeregisterPresenter();
        AnalyticsTracker analyticsTracker = deregisterActivityComponent.appComponent.dependencies.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        deregisterPresenter.analytics = analyticsTracker;
        EventTracker analyticsTracker2 = deregisterActivityComponent.appComponent.dependencies.analyticsManager();
        Objects.requireNonNull(analyticsTracker2, "Cannot return null from a non-@Nullable component method");
        deregisterPresenter.analyticsTracker = analyticsTracker2;
        deregisterPresenter.routeConfig = deregisterActivityComponent.appComponent.routeConfig();
        deregisterPresenter.storage = deregisterActivityComponent.appComponent.storageProvider.get();
        deregisterPresenter.session = deregisterActivityComponent.appComponent.sessionProvider.get();
        deregisterPresenter.network = deregisterActivityComponent.appComponent.networkProvider.get();
        deregisterPresenter.snapshot = deregisterActivityComponent.appComponent.snapshotProvider.get();
        AuthPreferences authPreferences = deregisterActivityComponent.appComponent.dependencies.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        deregisterPresenter.authPreferences = authPreferences;
        // Resolved from the provider but not used further
        PermissionChecker value = deregisterActivityComponent.appComponent.permissionCheckerProvider.get();
        // Assigned last, so a failure earlier in wiring leaves presenter unset and getPresenter
        // throwing.
        this.presenter = deregisterPresenter;
    }
}
