/*
 * Hosts the screen for emailing trip receipts. Its layout is a single LinearLayout, bound without
 * looking up any child views. A help menu item opens an explanatory dialog through the presenter's
 * dialog helper. injectComponent builds a ReceiptScreen presenter from the component's providers,
 * and initViews attaches this activity to it.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.clicks.BaseActivity;
import app.component.ScreenComponent;
import app.component.ActivityComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.screens.ReceiptScreen;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ConstraintLinearBinding;

import androidx.appcompat.app.ActionBar;

import java.util.Objects;

import network.ConnectivityMonitor;

import session.AuthPreferences;

import tech.calviren.gotoll.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The screen for emailing trip receipts.
 */
public final class EmailTripsActivity extends BaseActivity<BaseActivityBinding, ConstraintLinearBinding> {

    /** Presenter of this screen. */
    public ReceiptScreen presenter;

    @Override
    public ReceiptScreen getPresenter() {
        // Read into a local so the null check and the return use the same value. The throwing
        // helper means the throw null below is never reached.
        final ReceiptScreen receiptScreen = presenter;
        if (receiptScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return receiptScreen;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Runs first, so the base class can set up its layout before the action bar is read.
        super.onCreate(savedInstanceState);
        final ActionBar actionBar = getSupportActionBar();
        // The up button is enabled only when the theme supplies an action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        // Returning true makes the inflated help menu visible.
        inflater.inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the help item opens the dialog. Every item, help included, is still passed to the
        // superclass, and its result is returned.
        if (item.getItemId() == R.id.menu_help) {
            // The title, content and button text are string resources. The remaining arguments are
            // left null or false.
            DialogSnackbarHelper.showResourceAlert$default(getPresenter().getDialogHelper(), R.string.dialog_title_email_receipts, R.string.dialog_content_email_receipts, R.string.btn_got_it, null, null, null, null, null, false, 504);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();

        final LayoutInflater inflater = getLayoutInflater();
        final ViewGroup container = getBaseBinding().container;
        final View v = inflater.inflate(R.layout.activity_email_trips, container, false);
        container.addView(v);
        // Fails only if inflate returned null. The cast assumes the layout root is a LinearLayout.
        Objects.requireNonNull(v, "rootView");
        setActivityBinding(new ConstraintLinearBinding((LinearLayout) v));
    }

    @Override
    public void initViews() {
        // Attaches this activity to the presenter. injectComponent must have run first.
        getPresenter().attachView(this);
    }

    /**
     * Expects an ActivityComponent.ScreenComponentImpl. presenter is assigned last, so a failed
     * requireNonNull above leaves it null.
     */
    @Override
    public void injectComponent(final ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        final ActivityComponent.ScreenComponentImpl subc = (ActivityComponent.ScreenComponentImpl) screenComponent;
        permissionsComponent = subc.appComponent.permissionsComponentProvider.get();
        final ResourceProvider timerHelper = subc.appComponent.timerProvider.get();
        // ReceiptScreen is built from the timer provider's value and 0. Every other dependency is
        // assigned as a field below.
        final ReceiptScreen receiptScreen = new ReceiptScreen(timerHelper, 0);
        final AnalyticsTracker analyticsTracker = subc.appComponent.coreComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        receiptScreen.analyticsTracker = analyticsTracker;
        final AuthPreferences authPreferences = subc.appComponent.coreComponent.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        receiptScreen.authPreferences = authPreferences;
        receiptScreen.schedulers = subc.appComponent.schedulers();
        receiptScreen.navigator = subc.appComponent.navigatorProvider.get();
        receiptScreen.userRepository = subc.appComponent.userRepositoryProvider.get();
        receiptScreen.logger = subc.appComponent.loggerProvider.get();
        receiptScreen.messageBus = subc.appComponent.messageBusProvider.get();
        final ConnectivityMonitor connectivityMonitor = subc.appComponent.coreComponent.connectivityMonitor();
        Objects.requireNonNull(connectivityMonitor, "Cannot return null from a non-@Nullable component method");
        receiptScreen.connectivityMonitor = connectivityMonitor;
        final PermissionChecker permissionChecker = subc.appComponent.permissionsComponentProvider.get();
        presenter = receiptScreen;

    }

}
