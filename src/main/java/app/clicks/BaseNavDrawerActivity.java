/*
 * Navigation-drawer variant of BaseActivity. It inflates a drawer layout into a
 * NavDrawerActivityBinding, which the base class's lazy view suppliers recognize, then wires the
 * navigation menu, an ActionBarDrawerToggle and itself as a drawer listener. The drawer presenter
 * must be assigned before onCreate reads it, because its getter throws while it is unset. Back
 * closes an open drawer before any other back handling, and drawer opening and closing are logged
 * through the presenter's analytics. The promotions menu item is shown according to a stored
 * preference.
 */
package app.clicks;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dispatch.DispatchAdapter;
import app.screens.PreferenceScreenPresenter;
import app.screens.ViewUtils;
import app.ui.binding.NavDrawerActivityBinding;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.AnalyticsEvent;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

/**
 * Base activity with a navigation drawer. Sets up the drawer toggle, the navigation menu
 * and logs opening and closing of the menu.
 */
public abstract class BaseNavDrawerActivity<TBinding extends ViewBinding>
        extends BaseActivity<NavDrawerActivityBinding, TBinding>
        implements PreferenceScreenPresenter.PreferenceScreenView, DrawerLayout.DrawerListener {

    /**
     * Created in onCreate and synced in onPostCreate; both read it through a check that throws
     * while it is null.
     */
    public ActionBarDrawerToggle drawerToggle;

    /**
     * getNavPresenter throws while this is null, and onCreate, onStart and onStop all call it.
     */
    public PreferenceScreenPresenter navPresenter;

    public static final int FLAG_NONE2 = 0;

    public final PreferenceScreenPresenter getNavPresenter() {
                PreferenceScreenPresenter preferenceScreenPresenter = this.navPresenter;
                if (preferenceScreenPresenter != null) {
                    return preferenceScreenPresenter;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navPresenter");
                    throw null;
                }
            }

    /**
     * Only shows or hides the nav_promotions item; other menu items are untouched.
     */
    @Override
    public void setPreferenceEnabled(boolean enabled) {
                ((NavDrawerActivityBinding)this.getBaseBinding()).navigation.getMenu().findItem(R.id.nav_promotions).setVisible(enabled);
            }

    /**
     * Only closes the start-side drawer; back calls it while the drawer is open.
     */
    @Override
    public void refresh() {
                ((NavDrawerActivityBinding)this.getBaseBinding()).drawerLayout.closeDrawer(GravityCompat.START);
            }

    @Override
    public void onBackPressed() {
                DrawerLayout drawerLayout = ((NavDrawerActivityBinding)this.getBaseBinding()).drawerLayout;
                int gravityCompat = GravityCompat.START;
                // When drawerLayout.isDrawerOpen(START) is true, back goes to refresh() and never reaches
                // BaseActivity.onBackPressed(), so exitOnBackPress is not consulted.
                if (drawerLayout.isDrawerOpen(gravityCompat)) {
                    this.refresh();
                } else {
                    super.onBackPressed();
                }
            }

    @Override
    public void onCreate(Bundle savedInstanceState) {
                // super.onCreate runs first because it injects, inflates the drawer layout and
                // installs the toolbar, and every step below reads those.
                super.onCreate(savedInstanceState);
                ActionBar supportActionBar = this.getSupportActionBar();
                if (supportActionBar != null) {
                    // Enables the action bar's home button; BaseActivity.onOptionsItemSelected
                    // routes its clicks to onBackPressed.
                    supportActionBar.setHomeButtonEnabled(true);
                }

                // The view is attached here because the last line of this method reaches it again
                // through presenter.getView().
                this.getNavPresenter().attachView(this);
                this.drawerToggle = new ActionBarDrawerToggle(this, ((NavDrawerActivityBinding)this.getBaseBinding()).drawerLayout, this.getToolbar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                Menu menu = ((NavDrawerActivityBinding)this.getBaseBinding()).navigation.getMenu();
                // Hidden at once; it stays hidden until the stored preference is applied at the
                // end of this method.
                menu.findItem(R.id.nav_promotions).setVisible(false);
                ((NavDrawerActivityBinding)this.getBaseBinding()).navigation.setNavigationItemSelectedListener(new DispatchAdapter(this));
        DrawerLayout drawerLayout = ((NavDrawerActivityBinding)this.getBaseBinding()).drawerLayout;
        ActionBarDrawerToggle toggle;
        if (drawerToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerToggle");
            throw null;
        } else {
            toggle = drawerToggle;
        }
        // This activity listens to log menu events and hide the keyboard, and the toggle listens
        // to animate its indicator, so both are registered.
        drawerLayout.addDrawerListener(this);
        drawerLayout.addDrawerListener(toggle);
        PreferenceScreenPresenter presenter = this.getNavPresenter();
        // The promotions item is visible only when PROMOTION_MENU_ENABLED is stored as true; a
        // missing key counts as false.
        presenter.getView().setPreferenceEnabled(presenter.preferences.getPreferences().getBoolean("PROMOTION_MENU_ENABLED", false));
            }

    @Override
    public void onDrawerClosed(View drawerView) {
                AnalyticsTracker tracker = this.getNavPresenter().getAnalytics();
                // Logged on every close, including closes made by refresh().
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_MENU_CLOSE, null, tracker.analytics, 1);
            }

    @Override
    public void onDrawerOpened(View drawerView) {
                AnalyticsTracker tracker = this.getNavPresenter().getAnalytics();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_MENU_OPEN, null, tracker.analytics, 1);
                // Besides logging the event, this hides the soft keyboard each time the menu
                // opens.
                ViewUtils.hideKeyboard(this);
            }

    /**
     * Slide and state changes need no handling here; the toggle, registered as its own listener,
     * animates the indicator.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
            }

    @Override
    public void onDrawerStateChanged(int newState) {
            }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
                // Syncing after super.onPostCreate makes the indicator match the drawer state
                // restored with the activity.
                super.onPostCreate(savedInstanceState);
                ActionBarDrawerToggle toggle;
                if (this.drawerToggle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerToggle");
                    throw null;
        } else {
                    toggle = this.drawerToggle;
                }

                // Sync the toggle's indicator with the drawer's current state
                toggle.syncState();
            }

    @Override
    public void onStart() {
                super.onStart();
                // Calling the getter only enforces that navPresenter is set; it throws otherwise.
                this.getNavPresenter();
            }

    @Override
    public void onStop() {
                this.getNavPresenter();
                super.onStop();
            }

    @Override
    public void inflateBaseLayout() {
                // Uses the same lookup chain as BaseActivity.inflateBaseLayout, with one more
                // required view, navigation, checked between the vehicle safety content and the
                // toolbar.
                View root = this.getLayoutInflater().inflate(R.layout.activity_base_nav_drawer, (ViewGroup) null, false);
                // The root must itself be a DrawerLayout; it is passed to the binding twice, once
                // as root and once as drawerLayout.
                DrawerLayout drawerLayout = (DrawerLayout) root;
                int id = R.id.layout_content;
                FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_content);
                if (layoutContent != null) {
                    id = R.id.layout_loading_overlay;
                    FrameLayout layoutLoadingOverlay = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_loading_overlay);
                    if (layoutLoadingOverlay != null) {
                        id = R.id.layout_loading_overlay_bg;
                        View layoutLoadingOverlayBg = ViewBindings.findChildViewById(root, R.id.layout_loading_overlay_bg);
                        if (layoutLoadingOverlayBg != null) {
                            id = R.id.layout_vehicle_safety_content;
                            FrameLayout layoutVehicleSafetyContent = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_vehicle_safety_content);
                            if (layoutVehicleSafetyContent != null) {
                                // For example, a layout that has every view except navigation
                                // fails with a message naming the navigation id.
                                id = R.id.navigation;
                                NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(root, R.id.navigation);
                                if (navigation != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.toolbar_placeholder;
                                        View toolbarPlaceholder = ViewBindings.findChildViewById(root, R.id.toolbar_placeholder);
                                        if (toolbarPlaceholder != null) {
                                            // Assigned without a cast, since
                                            // NavDrawerActivityBinding is the declared base
                                            // binding type here.
                                            this.baseBinding = new NavDrawerActivityBinding(drawerLayout, drawerLayout, layoutContent, layoutLoadingOverlay, layoutLoadingOverlayBg, layoutVehicleSafetyContent, navigation, toolbar, toolbarPlaceholder);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

}
