/*
 * Runs the onboarding carousel: a ViewPager of pages sitting with a shared MapView that is shown
 * only while the selected page's item has showBack set. The page items and the pager adapter are
 * built lazily, the adapter reading the items on its first use. injectComponent builds the
 * presenter, initViews makes this activity its view, and onCreate has that view set up the pager,
 * adding a close button when the intent flags a review, before creating the map and requesting it
 * asynchronously. onStart through onDestroy, onLowMemory and onSaveInstanceState are forwarded to
 * the MapView once it is stored, and onMapReady lets each map page configure the ready map.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.tabs.TabLayout;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import app.adapters.OnboardingPagerAdapter;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.AnalyticsTracker;

import kotlin.Lazy;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.dialog.AnalyticsTracker;

import kotlin.LazyKt;

import app.dialog.LoadingViewsController;


import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.onboarding.MapConfigFunction;
import app.onboarding.OnboardingPageView;

import app.screens.AuthViewModel;
import app.screens.OnboardingPresenter;
import app.screens.ViewUtils;

import app.dialog.AnalyticsTracker;
import app.session.SessionManager;
import app.launch.ConfigStore;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.OnboardingBinding;

import kotlin.jvm.functions.Function0;

import tech.calviren.gotoll.R;

public final class OnboardingActivity extends BaseActivity<BaseActivityBinding, OnboardingBinding> implements OnboardingPresenter.OnboardingView, OnMapReadyCallback, ViewPager.OnPageChangeListener {
    public static final int DEFAULT_PAGE_INDEX = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * Built on the first getOnboardingAdapter call; creating both lazies in the constructor runs
     * neither initializer until a value is read.
     */
    public final Lazy onboardingAdapter;
    /**
     * The fixed page list, built the first time it is read, which happens from the adapter's
     * initializer.
     */
    public final Lazy onboardingItems;
    public boolean isBeingReviewed;
    /**
     * Set only in onMapReady, so it stays null until the map has loaded.
     */
    public GoogleMap map;
    /**
     * Null until onCreate stores the bound view; every forwarder below checks it, so a callback
     * that comes without it does nothing.
     */
    public MapView mapView;
    public OnboardingPresenter presenter;

    public OnboardingActivity() {
        this.onboardingItems = LazyKt.lazy(new OnboardingItemsInit());
        this.onboardingAdapter = LazyKt.lazy(new OnboardingAdapterInit());
    }

    /**
     * The first call builds the items and then the adapter; setupPager, reached from onCreate, is
     * where that normally happens.
     */
    public final OnboardingPagerAdapter getOnboardingAdapter() {
        return (OnboardingPagerAdapter) this.onboardingAdapter.getValue();
    }

    @Override
    public final OnboardingPresenter getPresenter() {
        OnboardingPresenter onboardingPresenter = this.presenter;
        if (onboardingPresenter != null) {
            return onboardingPresenter;
        }
        // Reached if the presenter is read before injectComponent ran; this throws, so the throw
        // null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Indoor maps are turned off here and again in the loop below, before each page's map state is
     * applied.
     */
    @Override
    public void onMapReady(GoogleMap mapController) {
        this.map = mapController;
        mapController.setIndoorEnabled(false);
        if (this.map != null) {
            OnboardingPagerAdapter adapter = getOnboardingAdapter();
            GoogleMap currentMap = this.map;
            if (currentMap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            Objects.requireNonNull(adapter);
            // The loop covers positions 0 through size inclusive; getOrNull returns null past the
            // end, so with four items position 4 does nothing and the loop returns.
            int size = adapter.items.size();
            if (size >= 0) {
                int position = 0;
                while (true) {
                    int nextPosition = position + 1;
                    OnboardingPageView onboardingPageView = (OnboardingPageView) CollectionsKt.getOrNull(adapter.pageViews, position);
                    // Page views exist only for pages the pager has already created; others are
                    // skipped and get no map state from this pass.
                    if (onboardingPageView != null) {
                        OnboardingPagerAdapter.OnboardingItem onboardingItem = (OnboardingPagerAdapter.OnboardingItem) CollectionsKt.getOrNull(adapter.items, position);
                        if (onboardingItem != null && onboardingItem.showBack) {
                            currentMap.setIndoorEnabled(false);
                            // Each map page configures the map through its own getStates callback,
                            // given both the map and that page's view.
                            onboardingItem.getStates.invoke(new MapConfigFunction(currentMap, onboardingPageView));
                        }
                    }
                    if (position == size) {
                        return;
                    }
                    position = nextPosition;
                }
            }
        }
    }

    @Override
    public void showCloseButton() {
        ((OnboardingBinding) getActivityBinding()).btnClose.setVisibility(View.VISIBLE);
        ((OnboardingBinding) getActivityBinding()).btnClose.setOnClickListener(new ViewClickHandler(this));
    }

    @Override
    public void setupPager(boolean z) {
        // Stored from the review flag that onCreate reads off the intent.
        this.isBeingReviewed = z;
        ((OnboardingBinding) getActivityBinding()).onboardingViewpager.setAdapter(getOnboardingAdapter());
        ((OnboardingBinding) getActivityBinding()).onboardingViewpager.addOnPageChangeListener(this);
        ((OnboardingBinding) getActivityBinding()).onboardingTab.setupWithViewPager(((OnboardingBinding) getActivityBinding()).onboardingViewpager);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws if injectComponent hasn't run; the calls below reach this activity through the
        // presenter's view, which initViews set.
        AuthViewModel basePresenter = getPresenter();
        // The extra defaults to false when absent; both branches set up the pager, and only review
        // mode shows the close button, which must be made visible before the pager is set up with
        // true.
        if (getIntent().getBooleanExtra("EXTRA_IS_BEING_REVIEWED", false)) {
            ((OnboardingPresenter.OnboardingView) basePresenter.getView()).showCloseButton();
            ((OnboardingPresenter.OnboardingView) basePresenter.getView()).setupPager(true);
        } else {
            ((OnboardingPresenter.OnboardingView) basePresenter.getView()).setupPager(false);
        }
        MapView bindingMapView = ((OnboardingBinding) getActivityBinding()).mapWhereWeAre;
        Intrinsics.checkNotNullExpressionValue(bindingMapView, "activityBinding.mapWhereWeAre");
        this.mapView = bindingMapView;
        Objects.requireNonNull(bindingMapView);
        // The previous policy is kept so the finally block restores it even if MapView.onCreate
        // throws; permitAll covers only that one call.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            // Gets the saved bundle that onSaveInstanceState filled through the MapView, so map
            // state comes back when the activity is recreated.
            bindingMapView.onCreate(bundle);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        MapView currentMapView = this.mapView;
        if (currentMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        Objects.requireNonNull(currentMapView);
        // getMapAsync: with an implementation present the request goes to the
        // remote delegate. Without one, this activity is queued as a listener until the
        // implementation exists.
        currentMapView.getMapAsync(this);
        hideToolbarAndOverlays();
        ImageButton imageButton = ((OnboardingBinding) getActivityBinding()).btnClose;
        Intrinsics.checkNotNullExpressionValue(imageButton, "activityBinding.btnClose");
        // Runs after the toolbar and overlays are hidden, so the close button is positioned for an
        // edge-to-edge layout.
        ViewUtils.applyEdgeToEdge(this, imageButton, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips forwarding when onCreate never stored the MapView; the same guard appears in every
        // lifecycle forwarder below.
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            if (currentMapView != null) {
                currentMapView.onDestroy();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            if (currentMapView != null) {
                currentMapView.onLowMemory();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (this.mapView != null) {
            OnboardingPagerAdapter adapter = getOnboardingAdapter();
            // MapView is a FrameLayout subclass, so the map's own view is what gets shown or
            // hidden.
            FrameLayout frameLayout = this.mapView;
            if (frameLayout != null) {
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(frameLayout, "mapView");
                // If the selected page's view hasn't been created yet, or the position has no
                // item, visibility stays as it was.
                if (((OnboardingPageView) CollectionsKt.getOrNull(adapter.pageViews, position)) != null) {
                    OnboardingPagerAdapter.OnboardingItem onboardingItem = (OnboardingPagerAdapter.OnboardingItem) CollectionsKt.getOrNull(adapter.items, position);
                    if (onboardingItem != null) {
                        Intrinsics.checkNotNullParameter(onboardingItem, "onboardingItem");
                        Intrinsics.checkNotNullParameter(frameLayout, "mapView");
                        // Visible for pages with showBack, GONE otherwise, so it takes no layout
                        // space; swiping from a showBack page to one without hides the map.
                        if (onboardingItem.showBack) {
                            frameLayout.setVisibility(View.VISIBLE);
                        } else {
                            frameLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            if (currentMapView != null) {
                currentMapView.onPause();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            if (currentMapView != null) {
                currentMapView.onResume();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            if (currentMapView != null) {
                // Forwards the outgoing bundle so the map's state can later be handed back to
                // MapView.onCreate.
                currentMapView.onSaveInstanceState(bundle);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            if (currentMapView != null) {
                // Each forwarder calls super first and then the same MapView callback, which a
                // hosting activity must do for a MapView to follow its lifecycle.
                currentMapView.onStart();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            if (currentMapView != null) {
                currentMapView.onStop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
        }
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup viewGroup = ((BaseActivityBinding) getBaseBinding()).container;
        View view = layoutInflater.inflate(R.layout.activity_onboarding, viewGroup, false);
        viewGroup.addView(view);
        // missingId is moved ahead of each lookup, so the exception names the first view not
        // found; if only the tab is missing, it reports onboarding_tab.
        int missingId = R.id.btn_close;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (imageButton != null) {
            missingId = R.id.map_where_we_are;
            MapView foundMapView = (MapView) ViewBindings.findChildViewById(view, R.id.map_where_we_are);
            if (foundMapView != null) {
                missingId = R.id.onboarding_tab;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.onboarding_tab);
                if (tabLayout != null) {
                    missingId = R.id.onboarding_viewpager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.onboarding_viewpager);
                    if (viewPager != null) {
                        // All four views were found, so the binding is built around the
                        // ConstraintLayout root.
                        setActivityBinding(new OnboardingBinding((ConstraintLayout) view, imageButton, foundMapView, tabLayout, viewPager));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, carrying the id recorded just before
        // that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        appSession = subComponent.appComponent.appSessionProvider.get();
        // Both constructor dependencies come from the screen-level providers, while the remaining
        // fields below come from the app component.
        LoadingViewsController loadingViewsController = subComponent.loadingViewsControllerProvider.get();
        ConfigStore configStore = subComponent.configStoreProvider.get();
        OnboardingPresenter onboardingPresenter = new OnboardingPresenter(configStore, loadingViewsController);
        AnalyticsTracker analyticsTracker = subComponent.appComponent.coreComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        onboardingPresenter.analyticsComponent = analyticsTracker;
        AnalyticsTracker errorReporter = subComponent.appComponent.coreComponent.errorReporter();
        Objects.requireNonNull(errorReporter, "Cannot return null from a non-@Nullable component method");
        onboardingPresenter.errorReporter = errorReporter;
        onboardingPresenter.appContext = subComponent.appComponent.appContext();
        onboardingPresenter.accountRepository = subComponent.appComponent.accountRepositoryProvider.get();
        onboardingPresenter.preferences = subComponent.appComponent.preferencesProvider.get();
        onboardingPresenter.connectivityMonitor = subComponent.appComponent.connectivityMonitorProvider.get();
        onboardingPresenter.schedulers = subComponent.appComponent.schedulersProvider.get();
        onboardingPresenter.phoneValidator = subComponent.appComponent.phoneValidator();
        AnalyticsTracker crashReporter = subComponent.appComponent.coreComponent.crashReporter();
        Objects.requireNonNull(crashReporter, "Cannot return null from a non-@Nullable component method");
        // The third tracker from the core component gets the same null check as the analytics
        // tracker and error reporter.
        onboardingPresenter.crashReporter = crashReporter;
        // Resolved from the component but not used further here.
        SessionManager session = subComponent.appComponent.appSessionProvider.get();
        // Assigned only after every field above is filled, so getPresenter keeps throwing until
        // the presenter is complete.
        this.presenter = onboardingPresenter;
    }

    @Override
    public void initViews() {
        getPresenter().setView(this);
    }

    /**
     * Builds the four pages in display order; the second page carries a RoadwaysFetchAction and
     * the last a button label with an OnboardingExitAction, both bound to this activity.
     */
    public class OnboardingItemsInit extends Lambda implements Function0 {
        public OnboardingItemsInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The label for the last page's button, passed together with its exit action.
            int buttonLabel = R.string.btn_lets_go;
            return CollectionsKt.listOf(new OnboardingPagerAdapter.OnboardingItem[]{new OnboardingPagerAdapter.OnboardingItem(R.string.onboarding_title1, false, R.drawable.onboarding_img1, null, R.string.onboarding_point1, false, false, null, null, null, null, 2026), new OnboardingPagerAdapter.OnboardingItem(R.string.onboarding_title2, false, 2131230979, null, R.string.onboarding_point2, true, true, R.color.onboarding_background, null, null, new RoadwaysFetchAction(OnboardingActivity.this), 778), new OnboardingPagerAdapter.OnboardingItem(R.string.onboarding_title3, true, R.drawable.onboarding_img3, null, R.string.onboarding_point3, true, false, null, null, null, null, 1992), new OnboardingPagerAdapter.OnboardingItem(R.string.onboarding_title5, false, R.drawable.onboarding_notify, null, R.string.onboarding_point5, false, false, null, buttonLabel, new OnboardingExitAction(OnboardingActivity.this), null, 1258)});
        }
    }

    /**
     * Reading onboardingItems here forces the item initializer first, so the items always exist
     * before the adapter is built.
     */
    public class OnboardingAdapterInit extends Lambda implements Function0 {
        public OnboardingAdapterInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Given this activity and the list from the items lazy; the adapter's items and
            // pageViews are then read by position in onMapReady and onPageSelected.
            return new OnboardingPagerAdapter(OnboardingActivity.this, (List) OnboardingActivity.this.onboardingItems.getValue());
        }
    }
}
