/*
 * Shows a full-screen yes/no question with the toolbar hidden, bound to six child views under a
 * ConstraintLayout root. onCreate routes three clickable views to ExistingAccountClickListener
 * with action indices 0, 1 and 2. injectComponent builds an ExistingAccountPresenter around the
 * authentication flow from the component, and initViews attaches this activity to it.
 * inflateBaseLayout throws a NullPointerException that names the first required child missing from
 * the layout.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clicks.BaseActivity;
import app.clicks.ExistingAccountClickListener;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;
import app.screens.ExistingAccountPresenter;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ConstraintTwoButtonBinding;

import app.auth.AuthenticationFlow;

import java.util.Objects;

import network.ConnectivityMonitor;

import session.AuthPreferences;

import tech.calviren.gotoll.R;

import widgetutil.WidgetUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen asking the user about an existing account.
 */
public final class ExistingAccountActivity extends BaseActivity<BaseActivityBinding, ConstraintTwoButtonBinding> {

    /**
     * Equals RESULT_CANCELED. No code in this class sets a result.
     */
    public static final int DEFAULT_CODE = RESULT_CANCELED;

    /** Presenter of this screen. */
    public ExistingAccountPresenter presenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Must run before the binding is read below, because the listeners are attached to its
        // views.
        super.onCreate(savedInstanceState);

        hideToolbarAndOverlays();

        // The integer tells ExistingAccountClickListener which action to run for each view: 0 for
        // text, 1 for secondaryButton and 2 for button.
        getActivityBinding().text.setOnClickListener(new ExistingAccountClickListener(this, 0));
        getActivityBinding().secondaryButton.setOnClickListener(new ExistingAccountClickListener(this, 1));
        getActivityBinding().button.setOnClickListener(new ExistingAccountClickListener(this, 2));
    }

    @Override
    public ExistingAccountPresenter getPresenter() {
        final ExistingAccountPresenter existingAccountPresenter = presenter;
        if (existingAccountPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return existingAccountPresenter;
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();

        final LayoutInflater inflater = getLayoutInflater();
        final ViewGroup container = getBaseBinding().container;
        // Inflates without attaching, then adds the view by hand, so v is the layout root that is
        // later cast to ConstraintLayout.
        final View v = inflater.inflate(R.layout.activity_existing_account, container, false);
        container.addView(v);

        // Holds the id of the first view that could not be found.
        int missingId = R.id.account;
        // Children are checked in order, and the first null skips straight to the throw at the
        // end.
        final ImageView account = (ImageView) WidgetUtils.findChildViewById(v, R.id.account);
        if (account != null) {
            missingId = R.id.btn_no;
            final Button noButton = (Button) WidgetUtils.findChildViewById(v, R.id.btn_no);
            if (noButton != null) {
                missingId = R.id.btn_yes;
                final Button yesButton = (Button) WidgetUtils.findChildViewById(v, R.id.btn_yes);
                if (yesButton != null) {
                    missingId = R.id.buttons;
                    final LinearLayout buttons = (LinearLayout) WidgetUtils.findChildViewById(v, R.id.buttons);
                    if (buttons != null) {
                        missingId = R.id.txt_existing_toll_arrangement;
                        final TextView existingTollArrangementText = (TextView) WidgetUtils.findChildViewById(v, R.id.txt_existing_toll_arrangement);
                        if (existingTollArrangementText != null) {
                            missingId = R.id.txt_whats_that;
                            final TextView whatsThatText = (TextView) WidgetUtils.findChildViewById(v, R.id.txt_whats_that);
                            if (whatsThatText != null) {
                                // All six children were found. The cast throws ClassCastException
                                // if the layout root is not a ConstraintLayout.
                                final ConstraintTwoButtonBinding twoButtonBinding = new ConstraintTwoButtonBinding((ConstraintLayout) v, account, noButton, yesButton, buttons, existingTollArrangementText, whatsThatText);
                                setActivityBinding(twoButtonBinding);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_yes is missing, missingId was set to btn_yes just before that lookup, so
        // the message names it.
        final String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Registers this activity with the presenter. getPresenter throws if injectComponent has
        // not stored one.
        getPresenter().attachView(this);
    }

    @Override
    public void injectComponent(final ScreenComponent screenComponent) {
        // Throws on a null component. The cast that follows throws ClassCastException for any
        // other ScreenComponent type.
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        final ActivityComponent.ScreenComponentImpl subc = (ActivityComponent.ScreenComponentImpl) screenComponent;
        permissionsComponent = subc.appComponent.permissionsComponentProvider.get();
        // The authentication flow from envProvider is the presenter's only constructor argument.
        final AuthenticationFlow authFlow = subc.appComponent.envProvider.get();
        final ExistingAccountPresenter existingAccountPresenter = new ExistingAccountPresenter(authFlow);
        final AnalyticsTracker analyticsTracker = subc.appComponent.coreComponent.analyticsTracker();
        // Each requireNonNull stops injection before the presenter is stored, so a null component
        // result never reaches it.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        existingAccountPresenter.analyticsTracker = analyticsTracker;
        final AuthPreferences authPreferences = subc.appComponent.coreComponent.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        existingAccountPresenter.authPreferences = authPreferences;
        existingAccountPresenter.schedulers = subc.appComponent.schedulers();
        existingAccountPresenter.navigator = subc.appComponent.navigatorProvider.get();
        existingAccountPresenter.userRepository = subc.appComponent.userRepositoryProvider.get();
        existingAccountPresenter.logger = subc.appComponent.loggerProvider.get();
        existingAccountPresenter.messageBus = subc.appComponent.messageBusProvider.get();
        final ConnectivityMonitor connectivityMonitor = subc.appComponent.coreComponent.connectivityMonitor();
        Objects.requireNonNull(connectivityMonitor, "Cannot return null from a non-@Nullable component method");
        existingAccountPresenter.connectivityMonitor = connectivityMonitor;
        final PermissionChecker permissionChecker = subc.appComponent.permissionsComponentProvider.get();
        // Assigned last, so if anything above throws, presenter stays null.
        presenter = existingAccountPresenter;
    }

}
