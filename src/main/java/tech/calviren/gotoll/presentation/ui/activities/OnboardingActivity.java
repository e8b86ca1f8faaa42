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

import listaccess.ListAccess;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.tabs.TabLayout;

import listutil.ListUtils;

import java.util.List;
import java.util.Objects;

import app.collections.LambdaBase;

import app.adapters.OnboardingPagerAdapter;

import bindingutil.ViewLookup;

import kotlin.jvm.internal.Intrinsics;

import crash.CrashReporter;

import delegation.LazyValue;

import app.component.AppComponent2;
import app.component.ScreenComponent;

import errors.ErrorReporter;

import lazyinit.LazyInit;

import mapdata.MapDataRepository;

import maplifecycle.CreateCallback;
import maplifecycle.MapDelegate;
import maplifecycle.MapImpl;
import maplifecycle.StateCallback;

import mapsupport.GoogleMapImpl;
import mapsupport.MapController;
import mapsupport.MapReadyCallback;
import mapsupport.MapReadyRelay;
import mapsupport.MapViewDelegate;

import app.onboarding.MapConfigFunction;
import app.onboarding.OnboardingPageView;

import app.screens.BasePresenter;
import app.screens.OnboardingPresenter;
import app.screens.ViewUtils;

import services.AnalyticsTracker;
import services.AppSession;
import services.ConfigStore;

import app.ui.binding.BaseActivityBinding;
import binding.OnboardingBinding;

import functions.NoArgFunction;

import tech.calviren.gotoll.R;

/**
 * Onboarding pager with a MapView behind it. The map is visible only on pages whose item has
 * showBack, and the activity forwards its lifecycle callbacks to the MapView by hand.
 */
public final class OnboardingActivity extends BaseActivity<BaseActivityBinding, OnboardingBinding> implements OnboardingPresenter.OnboardingView, MapReadyCallback, ViewPager.OnPageChangeListener {
    public static final int DEFAULT_PAGE_INDEX = 0;
    public final LazyValue onboardingAdapter;
    public final LazyValue onboardingItems;
    public boolean isBeingReviewed;
    public MapController map;
    public MapView mapView;
    public OnboardingPresenter presenter;

    /**
     * Both values are lazy. The adapter reads onboardingItems, so the first getOnboardingAdapter
     * call builds the items first, then the adapter.
     */
    public OnboardingActivity() {
        this.onboardingItems = LazyInit.lazy(new OnboardingItemsInit());
        this.onboardingAdapter = LazyInit.lazy(new OnboardingAdapterInit());
    }

    public final OnboardingPagerAdapter getOnboardingAdapter() {
        return (OnboardingPagerAdapter) this.onboardingAdapter.getValue();
    }

    @Override
    public final OnboardingPresenter getPresenter() {
        OnboardingPresenter onboardingPresenter = this.presenter;
        if (onboardingPresenter != null) {
            return onboardingPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * RemoteException from the map delegate is rethrown unchecked as RuntimeRemoteException, here
     * and in the loop below.
     */
    @Override
    public void onMapReady(MapController mapController) {
        this.map = mapController;
        try {
            mapController.delegate.setFeatureEnabled(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        if (this.map != null) {
            OnboardingPagerAdapter adapter = getOnboardingAdapter();
            MapController currentMap = this.map;
            if (currentMap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            Objects.requireNonNull(adapter);
            int size = adapter.items.size();
            // The loop visits positions 0 through size inclusive. Lookups go through getOrNull, so
            // a position with no page view or item is skipped. Only showBack items get their map
            // state applied.
            if (size >= 0) {
                int position = 0;
                while (true) {
                    int nextPosition = position + 1;
                    OnboardingPageView onboardingPageView = (OnboardingPageView) ListAccess.getOrNull(adapter.pageViews, position);
                    if (onboardingPageView != null) {
                        OnboardingPagerAdapter.OnboardingItem onboardingItem = (OnboardingPagerAdapter.OnboardingItem) ListAccess.getOrNull(adapter.items, position);
                        if (onboardingItem != null && onboardingItem.showBack) {
                            try {
                                currentMap.delegate.setFeatureEnabled(false);
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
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
        ((OnboardingBinding) getActivityBinding()).btnClose.setVisibility(0);
        ((OnboardingBinding) getActivityBinding()).btnClose.setOnClickListener(new ViewClickHandler(this));
    }

    @Override
    public void setupPager(boolean z) {
        // The review flag must be stored before the adapter is attached.
        this.isBeingReviewed = z;
        ((OnboardingBinding) getActivityBinding()).onboardingViewpager.setAdapter(getOnboardingAdapter());
        ((OnboardingBinding) getActivityBinding()).onboardingViewpager.addOnPageChangeListener(this);
        ((OnboardingBinding) getActivityBinding()).onboardingTab.setupWithViewPager(((OnboardingBinding) getActivityBinding()).onboardingViewpager);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BasePresenter basePresenter = getPresenter();
        // In review mode the close button is shown. The pager is set up in both branches.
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
        // The thread policy is relaxed to permitAll only around map creation. It is restored in
        // finally even if creation throws.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            MapDelegate mapDelegate = bindingMapView.m;
            mapDelegate.dispatch(bundle, new CreateCallback(mapDelegate, bundle));
            // If dispatching create did not produce an implementation, the delegate is initialized
            // explicitly.
            if (bindingMapView.m.impl == null) {
                MapDelegate.initialize(bindingMapView);
            }
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        MapView currentMapView = this.mapView;
        if (currentMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        Objects.requireNonNull(currentMapView);
        // getMapAsync is done inline here. With an implementation present the request goes to the
        // remote delegate. Without one, this activity is queued as a listener until the
        // implementation exists.
        Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
        Preconditions.checkNotNull(this, "callback must not be null.");
        MapViewDelegate mapViewDelegate = currentMapView.m;
        MapImpl mapImpl = mapViewDelegate.impl;
        if (mapImpl != null) {
            GoogleMapImpl googleMapImpl = (GoogleMapImpl) mapImpl;
            try {
                googleMapImpl.remoteDelegate.getMapAsync(new MapReadyRelay(this, 0));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            mapViewDelegate.listeners.add(this);
        }
        hideToolbarAndOverlays();
        ImageButton imageButton = ((OnboardingBinding) getActivityBinding()).btnClose;
        Intrinsics.checkNotNullExpressionValue(imageButton, "activityBinding.btnClose");
        ViewUtils.applyEdgeToEdgeDefault$default(this, imageButton, false, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView is null until onCreate assigns it, so lifecycle callbacks arriving before that,
        // or after a failed onCreate, leave the map alone. Without an implementation only a state
        // value is recorded on the delegate. The same pattern repeats in the callbacks below.
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            if (currentMapView != null) {
                MapDelegate mapDelegate = currentMapView.m;
                MapImpl mapImpl = mapDelegate.impl;
                if (mapImpl != null) {
                    mapImpl.onDestroy();
                } else {
                    mapDelegate.setState(1);
                }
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
                MapImpl mapImpl = currentMapView.m.impl;
                if (mapImpl != null) {
                    mapImpl.onLowMemory();
                    return;
                }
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
        // Shows the map (0, View.VISIBLE) on pages whose item has showBack, and removes it (8,
        // View.GONE) otherwise. Positions without a created page view or item leave visibility
        // unchanged.
        if (this.mapView != null) {
            OnboardingPagerAdapter adapter = getOnboardingAdapter();
            FrameLayout frameLayout = this.mapView;
            if (frameLayout != null) {
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(frameLayout, "mapView");
                if (((OnboardingPageView) ListAccess.getOrNull(adapter.pageViews, position)) != null) {
                    OnboardingPagerAdapter.OnboardingItem onboardingItem = (OnboardingPagerAdapter.OnboardingItem) ListAccess.getOrNull(adapter.items, position);
                    if (onboardingItem != null) {
                        Intrinsics.checkNotNullParameter(onboardingItem, "onboardingItem");
                        Intrinsics.checkNotNullParameter(frameLayout, "mapView");
                        if (onboardingItem.showBack) {
                            frameLayout.setVisibility(0);
                        } else {
                            frameLayout.setVisibility(8);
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
                MapDelegate mapDelegate = currentMapView.m;
                MapImpl mapImpl = mapDelegate.impl;
                if (mapImpl != null) {
                    mapImpl.onPause();
                } else {
                    mapDelegate.setState(5);
                }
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
                MapDelegate mapDelegate = currentMapView.m;
                mapDelegate.dispatch((Bundle) null, new StateCallback(mapDelegate, 1));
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
        // Without an implementation, any bundle the delegate kept from creation is copied out, so
        // map state survives a save before the map is ready.
        if (currentMapView != null) {
            if (currentMapView != null) {
                MapDelegate mapDelegate = currentMapView.m;
                MapImpl mapImpl = mapDelegate.impl;
                if (mapImpl != null) {
                    mapImpl.onSaveInstanceState(bundle);
                    return;
                }
                Bundle savedBundle = mapDelegate.savedBundle;
                if (savedBundle != null) {
                    bundle.putAll(savedBundle);
                    return;
                }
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
                MapDelegate mapDelegate = currentMapView.m;
                mapDelegate.dispatch((Bundle) null, new StateCallback(mapDelegate, 0));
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
                MapDelegate mapDelegate = currentMapView.m;
                MapImpl mapImpl = mapDelegate.impl;
                if (mapImpl != null) {
                    mapImpl.onStop();
                } else {
                    mapDelegate.setState(4);
                }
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
        // missingId tracks the lookup in progress, so the exception names the first view that is
        // absent.
        int missingId = R.id.btn_close;
        ImageButton imageButton = (ImageButton) ViewLookup.findChildViewById(view, R.id.btn_close);
        if (imageButton != null) {
            missingId = R.id.map_where_we_are;
            MapView foundMapView = (MapView) ViewLookup.findChildViewById(view, R.id.map_where_we_are);
            if (foundMapView != null) {
                missingId = R.id.onboarding_tab;
                TabLayout tabLayout = (TabLayout) ViewLookup.findChildViewById(view, R.id.onboarding_tab);
                if (tabLayout != null) {
                    missingId = R.id.onboarding_viewpager;
                    ViewPager viewPager = (ViewPager) ViewLookup.findChildViewById(view, R.id.onboarding_viewpager);
                    if (viewPager != null) {
                        setActivityBinding(new OnboardingBinding((ConstraintLayout) view, imageButton, foundMapView, tabLayout, viewPager));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        AppComponent2.SubComponent subComponent = (AppComponent2.SubComponent) screenComponent;
        appSession = subComponent.appComponent.appSessionProvider.get();
        MapDataRepository mapDataRepository = subComponent.appComponent.mapDataRepositoryProvider.get();
        ConfigStore configStore = subComponent.configStoreProvider.get();
        OnboardingPresenter onboardingPresenter = new OnboardingPresenter(mapDataRepository, configStore);
        AnalyticsTracker analyticsTracker = subComponent.appComponent.coreComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        onboardingPresenter.analyticsComponent = analyticsTracker;
        ErrorReporter errorReporter = subComponent.appComponent.coreComponent.errorReporter();
        Objects.requireNonNull(errorReporter, "Cannot return null from a non-@Nullable component method");
        onboardingPresenter.errorReporter = errorReporter;
        onboardingPresenter.appContext = subComponent.appComponent.appContext();
        onboardingPresenter.accountRepository = subComponent.appComponent.accountRepositoryProvider.get();
        onboardingPresenter.preferences = subComponent.appComponent.preferencesProvider.get();
        onboardingPresenter.connectivityMonitor = subComponent.appComponent.connectivityMonitorProvider.get();
        onboardingPresenter.schedulers = subComponent.appComponent.schedulersProvider.get();
        CrashReporter crashReporter = subComponent.appComponent.coreComponent.crashReporter();
        Objects.requireNonNull(crashReporter, "Cannot return null from a non-@Nullable component method");
        onboardingPresenter.crashReporter = crashReporter;
        // Resolved from the component but not used further here.
        AppSession session = subComponent.appComponent.appSessionProvider.get();
        this.presenter = onboardingPresenter;
    }

    @Override
    public void initViews() {
        getPresenter().setView(this);
    }

    public class OnboardingItemsInit extends LambdaBase implements NoArgFunction {
        public OnboardingItemsInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            int buttonLabel = R.string.btn_lets_go;
            return ListUtils.listOf(new OnboardingPagerAdapter.OnboardingItem[]{new OnboardingPagerAdapter.OnboardingItem(R.string.onboarding_title1, false, R.drawable.onboarding_img1, null, R.string.onboarding_point1, false, false, null, null, null, null, 2026), new OnboardingPagerAdapter.OnboardingItem(R.string.onboarding_title2, false, 2131230979, null, R.string.onboarding_point2, true, true, R.color.onboarding_background, null, null, new RoadwaysFetchAction(OnboardingActivity.this), 778), new OnboardingPagerAdapter.OnboardingItem(R.string.onboarding_title3, true, R.drawable.onboarding_img3, null, R.string.onboarding_point3, true, false, null, null, null, null, 1992), new OnboardingPagerAdapter.OnboardingItem(R.string.onboarding_title5, false, R.drawable.onboarding_notify, null, R.string.onboarding_point5, false, false, null, buttonLabel, new OnboardingExitAction(OnboardingActivity.this), null, 1258)});
        }
    }

    public class OnboardingAdapterInit extends LambdaBase implements NoArgFunction {
        public OnboardingAdapterInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reads onboardingItems lazily, so the items are built on first adapter access, not in
            // the constructor.
            return new OnboardingPagerAdapter(OnboardingActivity.this, (List) OnboardingActivity.this.onboardingItems.getValue());
        }
    }
}
