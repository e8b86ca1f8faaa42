/*
 * Hosts the support-case-created screen by inflating a fixed layout into the base activity's
 * container, building a ReceiptScreen presenter from the injected screen component and attaching
 * itself to it. Only injectComponent assigns presenter, so it has to run before getPresenter or
 * initViews. Both of those throw UninitializedPropertyAccessException while presenter is still
 * null. Beyond enabling the action bar's up arrow, the screen adds no view logic of its own.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clicks.BaseActivity;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ConstraintLinearBinding;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import java.util.Objects;

import app.screens.AuthViewModel;
import app.screens.BasePresenter;
import app.screens.ReceiptScreen;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;

import session.AuthPreferences;

import tech.calviren.gotoll.R;

import tracking.EventTracker;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.internal.Intrinsics;

public final class SupportCaseCreatedActivity extends BaseActivity<BaseActivityBinding, ConstraintLinearBinding> {
    /**
     * Set only by injectComponent and read through getPresenter and initViews, which both guard
     * against it still being unassigned.
     */
    public ReceiptScreen presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getSupportActionBar returns null when the theme supplies no action bar, so the up arrow
        // is enabled only when one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        // Inflating with attachToRoot false gives the root the container's layout params without
        // attaching it, which is why the view is added explicitly on the next line.
        View viewInflate = layoutInflater.inflate(R.layout.activity_support_case_created, container, false);
        container.addView(viewInflate);
        Objects.requireNonNull(viewInflate, "rootView");
        // The layout's root must be a ConstraintLayout, or this cast fails with
        // ClassCastException.
        setActivityBinding(new ConstraintLinearBinding((ConstraintLayout) viewInflate));
    }

    @Override
    public AuthViewModel getPresenter() {
        ReceiptScreen receiptScreen = this.presenter;
        if (receiptScreen == null) {
            // Raises UninitializedPropertyAccessException naming presenter, so a call made before
            // injectComponent fails at once instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return receiptScreen;
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        this.permissionsComponent = subComponent.parent.permissionCheckerProvider.get();
        LoadingViewsController loadingViewsController = subComponent.parent.loadingViewsControllerProvider.get();
        // Each dependency comes from the subcomponent or its parent chain and is copied into a
        // presenter field. The presenter is stored in this.presenter only after all fields are
        // set.
        ReceiptScreen receiptScreen = new ReceiptScreen(subComponent.resourceProviderProvider.get(), 1);
        AnalyticsTracker analyticsTracker = subComponent.parent.parent.getAnalytics();
        // A null tracker aborts injection here with NullPointerException, which leaves presenter
        // unassigned.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        receiptScreen.analytics = analyticsTracker;
        EventTracker userPropertiesTracker = subComponent.parent.parent.getUserProperties();
        Objects.requireNonNull(userPropertiesTracker, "Cannot return null from a non-@Nullable component method");
        receiptScreen.userProperties = userPropertiesTracker;
        receiptScreen.routeConfig = subComponent.parent.getRouteConfig();
        receiptScreen.storage = subComponent.parent.storageProvider.get();
        receiptScreen.session = subComponent.parent.sessionProvider.get();
        receiptScreen.network = subComponent.parent.networkProvider.get();
        receiptScreen.snapshot = subComponent.parent.snapshotProvider.get();
        AuthPreferences authPreferences = subComponent.parent.parent.getAuthPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        receiptScreen.authPreferences = authPreferences;
        PermissionChecker permissionChecker = subComponent.parent.permissionCheckerProvider.get();
        this.presenter = receiptScreen;
    }

    @Override
    public void initViews() {
        BasePresenter basePresenter = this.presenter;
        if (basePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Attaches this activity as the presenter's view, using ReceiptScreen through its
        // BasePresenter type.
        basePresenter.attachView(this);
    }
}
