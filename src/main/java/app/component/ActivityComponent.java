/*
 * Wires one activity's dependencies from three sources: ActivityComponentProvider instances keyed
 * by a small id, SwitchingProvider instances that call back into this component, and providers
 * taken straight from the application component. The constructor assigns them in dependency order
 * because later providers are built over earlier ones: the navigator needs the dialog helper, the
 * authentication flow needs the navigator, and the config store needs both. Each alias field holds
 * the same provider object as the first name in its group. ScreenComponentImpl reuses the
 * activity's resource and config-store providers and builds use-case factories from the
 * application component's repositories.
 */
package app.component;

import android.app.Activity;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import com.google.android.gms.awareness.SnapshotClient;

import app.auth.AuthenticationFlow;
import app.clicks.BaseActivity;
import app.di.UseCaseFactory;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.Navigator;
import app.dialog.PermissionChecker;
import app.dialog.RejectTripDialog;
import app.dialog.ResourceProvider;
import app.injection.ActivityComponentProvider;
import app.injection.ActivityHolder;
import app.injection.FlowComponentProvider;
import app.injection.ProviderSwitch;
import app.launch.ConfigStore;
import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import app.screens.TripExpandedMapScreen;
import app.session.SessionManager;
import app.sms.SmsCodeReceiver;
import app.usecases.PaymentCardUseCase;
import app.usecases.PhoneValidator;
import app.usecases.PromotionsUseCaseFactory;
import app.usecases.UserUseCaseFactory;
import network.ConnectivityMonitor;
import session.AuthPreferences;
import tracking.EventTracker;

import tech.calviren.gotoll.presentation.ui.activities.TripMapActivity;

/**
 * The component of one activity, built in BaseActivity.onCreate from the activity and the
 * application component. The dialog helper, permission checker, navigator, authentication flow and
 * launch flow are made once for the activity; the other activity-bound objects are made on each
 * get(), and the application-wide ones come from the application component. Screens read the
 * same provider under several field names, so each name below is one of these providers. The
 * third constructor argument is not used.
 */
public final class ActivityComponent {
    /**
     * Holds the activity the providers here are built for; the navigator and the loading-views
     * provider read its activity field.
     */
    public final ActivityHolder activityHolder;
    /**
     * The same object as the ApplicationComponent fields below, typed as AppComponent so its
     * provider fields (repositories, analytics, notifications, network component) can be read
     * directly.
     */
    public final AppComponent component;

    // The application component, under each name screens read it by.
    public final ApplicationComponent appComponent;
    public final ApplicationComponent coreComponent;
    public final ApplicationComponent dependencies;
    public final ApplicationComponent parent;
    public final ApplicationComponent baseComponent;
    public final ApplicationComponent auth;
    public final ApplicationComponent appDependencies;

    /**
     * All four names hold one DoubleCheck instance, so each returns the same PermissionChecker for
     * the life of this component.
     */
    public final Provider<PermissionChecker> permissionCheckerProvider;
    public final Provider<PermissionChecker> cacheProvider;
    public final Provider<PermissionChecker> permissionsComponentProvider;
    public final Provider<PermissionChecker> permissionsProvider;

    /**
     * These four names all hold the DialogSnackbarHelper provider (id 1); the navigator takes its
     * helper from sessionProvider.
     */
    public final Provider<DialogSnackbarHelper> sessionProvider;
    public final Provider<DialogSnackbarHelper> sessionStorageProvider;
    public final Provider<DialogSnackbarHelper> dialogSnackbarHelperProvider;
    public final Provider<DialogSnackbarHelper> dialogHelperProvider;

    /**
     * Each of these six names yields the one Navigator of this activity, built by
     * SwitchingProvider with id 0.
     */
    public final Provider<Navigator> storageProvider;
    public final Provider<Navigator> screenStorageProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<Navigator> routerProvider;
    public final Provider<Navigator> configProvider;
    public final Provider<Navigator> schedulersProvider;

    /**
     * The SnapshotClient provider, id 4, under five names, with no DoubleCheck around it.
     */
    public final Provider<SnapshotClient> snapshotProvider;
    public final Provider<SnapshotClient> loggerProvider;
    public final Provider<SnapshotClient> eventBusProvider;
    public final Provider<SnapshotClient> messageBusProvider;
    public final Provider<SnapshotClient> deviceInfoProvider;

    /**
     * Taken as-is from the application component, so the connectivity monitor's lifetime is set by
     * that provider, not by this activity.
     */
    public final Provider<ConnectivityMonitor> networkProvider;
    public final Provider<ConnectivityMonitor> networkCheckerProvider;
    public final Provider<ConnectivityMonitor> networkMonitorProvider;
    public final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * The ResourceProvider provider, id 3, under seven names; ScreenComponentImpl reuses this same
     * provider object.
     */
    public final Provider<ResourceProvider> resourceProviderProvider;
    public final Provider<ResourceProvider> timerProvider;
    public final Provider<ResourceProvider> presenterDependenciesProvider;
    public final Provider<ResourceProvider> stringProviderProvider;
    public final Provider<ResourceProvider> errorHandlerProvider;
    public final Provider<ResourceProvider> userStoreProvider;
    public final Provider<ResourceProvider> notificationsRepositoryProvider;

    /**
     * Uncached providers keyed by id: 6 builds the RejectTripDialog, and 0 builds the
     * SmsCodeReceiver that repositoryProvider names.
     */
    public final Provider<RejectTripDialog> rejectTripDialogProvider;
    public final Provider<SmsCodeReceiver> repositoryProvider;
    /**
     * Holds null outside a BaseActivity, so calling get() on it from any other activity throws
     * NullPointerException.
     */
    public final Provider<LoadingViewsController> loadingViewsControllerProvider;

    /**
     * The three names share one cached AuthenticationFlow, so sign-up steps opened through any of
     * them go through the same object.
     */
    public final Provider<AuthenticationFlow> authenticationFlowProvider;
    public final Provider<AuthenticationFlow> envProvider;
    public final Provider<AuthenticationFlow> createPasswordInteractorProvider;

    public final Provider<ConfigStore> configStoreProvider;
    public final Provider<ConfigStore> mapDataRepositoryProvider;

    /**
     * The remaining providers are the application component's own, copied by reference with no
     * extra caching added here.
     */
    public final Provider<AppRepository> userRepositoryProvider;
    public final Provider<AppRepository> accountRepositoryProvider;
    public final Provider<AuthRepository> featureFlagsProvider;
    public final Provider<AuthPreferences> preferencesProvider;
    public final Provider<AuthPreferences> sessionStoreProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<EventTracker> trackerProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<SessionManager> appSessionProvider;
    public final Provider<SessionManager> logoutHandlerProvider;

    /**
     * applicationComponent must be non-null and an AppComponent; any other implementation fails
     * the cast below with ClassCastException.
     */
    public ActivityComponent(ActivityHolder activityHolder, ApplicationComponent applicationComponent, Object unused) {
        this.activityHolder = activityHolder;
        // AppComponent is the only implementation; its providers are shared with this component.
        this.component = (AppComponent) applicationComponent;
        this.appComponent = applicationComponent;
        this.coreComponent = applicationComponent;
        this.dependencies = applicationComponent;
        this.parent = applicationComponent;
        this.baseComponent = applicationComponent;
        this.auth = applicationComponent;
        this.appDependencies = applicationComponent;

        // DoubleCheck builds the object on the first get() and returns that same object
        // afterwards, which makes the permission checker one per activity.
        this.permissionCheckerProvider = DoubleCheck.provider(new ActivityComponentProvider(activityHolder, 2));
        this.cacheProvider = this.permissionCheckerProvider;
        this.permissionsComponentProvider = this.permissionCheckerProvider;
        this.permissionsProvider = this.permissionCheckerProvider;

        // Assigned before the navigator provider because the navigator reads sessionProvider when
        // it is built.
        this.sessionProvider = DoubleCheck.provider(new ActivityComponentProvider(activityHolder, 1));
        this.sessionStorageProvider = this.sessionProvider;
        this.dialogSnackbarHelperProvider = this.sessionProvider;
        this.dialogHelperProvider = this.sessionProvider;

        // Passing this before the constructor ends works because DoubleCheck defers get() until
        // first use; by then every field SwitchingProvider reads has been set.
        this.storageProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.screenStorageProvider = this.storageProvider;
        this.navigatorProvider = this.storageProvider;
        this.routerProvider = this.storageProvider;
        this.configProvider = this.storageProvider;
        this.schedulersProvider = this.storageProvider;

        this.snapshotProvider = new ActivityComponentProvider(activityHolder, 4);
        this.loggerProvider = this.snapshotProvider;
        this.eventBusProvider = this.snapshotProvider;
        this.messageBusProvider = this.snapshotProvider;
        this.deviceInfoProvider = this.snapshotProvider;

        this.networkProvider = this.component.connectivityMonitorProvider;
        this.networkCheckerProvider = this.networkProvider;
        this.networkMonitorProvider = this.networkProvider;
        this.connectivityMonitorProvider = this.networkProvider;

        this.resourceProviderProvider = new ActivityComponentProvider(activityHolder, 3);
        this.timerProvider = this.resourceProviderProvider;
        this.presenterDependenciesProvider = this.resourceProviderProvider;
        this.stringProviderProvider = this.resourceProviderProvider;
        this.errorHandlerProvider = this.resourceProviderProvider;
        this.userStoreProvider = this.resourceProviderProvider;
        this.notificationsRepositoryProvider = this.resourceProviderProvider;

        this.rejectTripDialogProvider = new ActivityComponentProvider(activityHolder, 6);
        this.repositoryProvider = new ActivityComponentProvider(activityHolder, 0);
        // The loading views exist only in a BaseActivity; other activities get no provider.
        Activity activity = activityHolder.activity;
        this.loadingViewsControllerProvider = activity instanceof BaseActivity ? new ProviderSwitch(new ProviderSwitch((BaseActivity) activity)) : null;

        // Built after storageProvider, whose cached Navigator the flow receives, so the flow opens
        // sign-up steps through the same navigator the screens use.
        this.authenticationFlowProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.envProvider = this.authenticationFlowProvider;
        this.createPasswordInteractorProvider = this.authenticationFlowProvider;

        // Reads storageProvider and authenticationFlowProvider, so this line must stay below their
        // assignments; Java rejects reading a final field through this before it is assigned. The
        // config store is cached, one per activity.
        this.configStoreProvider = DoubleCheck.provider(new FlowComponentProvider(activityHolder, this.component.authRepositoryProvider, this.storageProvider, this.authenticationFlowProvider, 0));
        this.mapDataRepositoryProvider = this.configStoreProvider;

        this.userRepositoryProvider = this.component.appRepositoryProvider;
        this.accountRepositoryProvider = this.userRepositoryProvider;
        this.featureFlagsProvider = this.component.authRepositoryProvider;
        this.preferencesProvider = this.component.authPreferencesProvider;
        this.sessionStoreProvider = this.preferencesProvider;
        this.analyticsTrackerProvider = this.component.analyticsTrackerProvider;
        this.analyticsProvider = this.analyticsTrackerProvider;
        this.trackerProvider = this.component.eventTrackerProvider;
        this.sessionManagerProvider = this.component.sessionManagerProvider;
        this.appSessionProvider = this.sessionManagerProvider;
        this.logoutHandlerProvider = this.sessionManagerProvider;
    }

    /**
     * Builds the activity's navigator (id 0) and authentication flow (any other id).
     */
    public static final class SwitchingProvider implements Provider {
        public final ActivityComponent component;
        public final int id;

        public SwitchingProvider(ActivityComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * Id 0 gives a new Navigator from the activity, the cached dialog helper, a fresh
         * PhoneValidator, and the analytics tracker and notification helper from the application
         * component. Id 1, or any other id, gives an AuthenticationFlow over the auth repository
         * and storageProvider.get(). Each call builds a new object; the DoubleCheck wrapped around
         * each SwitchingProvider is what makes them one per activity.
         */
        @Override
        public Object get() {
            ActivityComponent c = this.component;
            if (this.id == 0) {
                return new Navigator(c.activityHolder.activity, c.sessionProvider.get(), c.routeConfig(), c.component.analyticsTrackerProvider.get(), c.component.notificationHelperProvider.get());
            }
            // Example: the first authenticationFlowProvider.get() runs this with id 1, and
            // storageProvider.get() then builds the Navigator through id 0 if nothing has asked
            // for it yet. Later calls get the cached navigator.
            return new AuthenticationFlow(c.component.authRepositoryProvider.get(), c.storageProvider.get());
        }
    }

    // A new use-case factory on each call, over the shared repositories.
    public PhoneValidator routeConfig() {
        // Each call reads both repository providers again and makes a new PhoneValidator, so the
        // navigator gets its own instance.
        return new PhoneValidator(this.component.authRepositoryProvider.get(), this.component.appRepositoryProvider.get());
    }

    /**
     * Every method from here to schedulers() returns a fresh routeConfig() result rather than a
     * shared one.
     */
    public PhoneValidator getRouteConfig() {
        return routeConfig();
    }

    public PhoneValidator routeConfigProvider() {
        return routeConfig();
    }

    public PhoneValidator phoneValidator() {
        return routeConfig();
    }

    public PhoneValidator accountInteractor() {
        return routeConfig();
    }

    public PhoneValidator userInteractor() {
        return routeConfig();
    }

    public PhoneValidator injectedDependency() {
        return routeConfig();
    }

    public PhoneValidator errorMapper() {
        return routeConfig();
    }

    public PhoneValidator schedulers() {
        return routeConfig();
    }

    /**
     * The application taken from the network component, not the activity, so objects holding it do
     * not keep the activity alive.
     */
    public Context appContext() {
        return this.component.networkComponent.application;
    }

    /**
     * The same cached helper the navigator received.
     */
    public DialogSnackbarHelper dialogHelper() {
        return this.sessionProvider.get();
    }

    public ResourceProvider resourceProvider() {
        return this.resourceProviderProvider.get();
    }

    /**
     * The component of one screen (the activity, or a fragment in it, which reads its activity's
     * screen component). The loading views are made once for the screen; the use-case factories
     * are new on each call.
     */
    public static final class ScreenComponentImpl implements ScreenComponent {
        // The activity component, under each name screens read it by.
        public final ActivityComponent activityComponent;
        public final ActivityComponent appComponent;
        public final ActivityComponent parent;
        public final ActivityComponent app;
        public final ScreenComponentImpl self;
        public final ScreenComponentImpl screenComponentImpl;

        public final Provider<LoadingViewsController> loadingViewsControllerProvider;
        public final Provider<LoadingViewsController> bundleProvider;
        public final Provider<LoadingViewsController> receiptHelperProvider;
        public final Provider<LoadingViewsController> navigatorProvider;
        public final Provider<ResourceProvider> resourceProviderProvider;
        public final Provider<ResourceProvider> resourcesProvider;
        public final Provider<ConfigStore> configStoreProvider;

        /**
         * The third argument is ignored. The given providerSwitch is wrapped again and cached, so
         * the screen's LoadingViewsController is built once, on the first get().
         */
        public ScreenComponentImpl(ActivityComponent activityComponent, ProviderSwitch providerSwitch, Object unused) {
            this.activityComponent = activityComponent;
            this.appComponent = activityComponent;
            this.parent = activityComponent;
            this.app = activityComponent;
            this.self = this;
            this.screenComponentImpl = this;
            this.loadingViewsControllerProvider = DoubleCheck.provider(new ProviderSwitch(providerSwitch));
            this.bundleProvider = this.loadingViewsControllerProvider;
            this.receiptHelperProvider = this.loadingViewsControllerProvider;
            this.navigatorProvider = this.loadingViewsControllerProvider;
            // Shared with the activity, so the screen and the activity read resources through the
            // same provider.
            this.resourceProviderProvider = activityComponent.resourceProviderProvider;
            this.resourcesProvider = this.resourceProviderProvider;
            // The same cached ConfigStore as the activity, so every screen of one activity sees
            // one store.
            this.configStoreProvider = activityComponent.configStoreProvider;
        }

        public UserUseCaseFactory userUseCaseFactory() {
            // A new factory on each call over the application's AppRepository; the five methods
            // below all delegate here.
            return new UserUseCaseFactory(this.activityComponent.component.appRepositoryProvider.get());
        }

        public UserUseCaseFactory userUseCase() {
            return userUseCaseFactory();
        }

        public UserUseCaseFactory getSettings() {
            return userUseCaseFactory();
        }

        public UserUseCaseFactory settings() {
            return userUseCaseFactory();
        }

        public UserUseCaseFactory changePhoneInteractor() {
            return userUseCaseFactory();
        }

        public UserUseCaseFactory vehicleInteractor() {
            return userUseCaseFactory();
        }

        public PaymentCardUseCase paymentCardUseCase() {
            // A new PaymentCardUseCase on each call over the payment repository;
            // getPaymentCardUseCase() delegates here.
            return new PaymentCardUseCase(this.activityComponent.component.paymentRepositoryProvider.get(), 0);
        }

        public PaymentCardUseCase getPaymentCardUseCase() {
            return paymentCardUseCase();
        }

        public PromotionsUseCaseFactory promotionsUseCaseFactory() {
            // promotionsUseCase() and getTimer() both delegate here, and each call gets a new
            // factory.
            return new PromotionsUseCaseFactory(this.activityComponent.component.promotionsRepositoryProvider.get());
        }

        public PromotionsUseCaseFactory promotionsUseCase() {
            return promotionsUseCaseFactory();
        }

        public PromotionsUseCaseFactory getTimer() {
            return promotionsUseCaseFactory();
        }

        public UseCaseFactory tripUseCase() {
            // Passes four repositories in the order the constructor takes them: payment, trip,
            // app, auth. tripsInteractor(), getBundle(), repositoryHolder(), useCase() and
            // dataSource() all delegate here.
            AppComponent app = this.activityComponent.component;
            return new UseCaseFactory(app.paymentRepositoryProvider.get(), app.tripRepositoryProvider.get(), app.appRepositoryProvider.get(), app.authRepositoryProvider.get());
        }

        public UseCaseFactory tripsInteractor() {
            return tripUseCase();
        }

        public UseCaseFactory getBundle() {
            return tripUseCase();
        }

        public UseCaseFactory repositoryHolder() {
            return tripUseCase();
        }

        public UseCaseFactory useCase() {
            return tripUseCase();
        }

        public UseCaseFactory dataSource() {
            return tripUseCase();
        }

        @Override
        public void inject(TripMapActivity tripMapActivity) {
            // Builds the map screen with a fresh UseCaseFactory and a ResourceProvider, then sets
            // its analyticsComponent field before handing it to the activity, so setPresenter
            // receives a screen whose tracker is already set.
            TripExpandedMapScreen tripExpandedMapScreen = new TripExpandedMapScreen(tripUseCase(), this.resourceProviderProvider.get());
            tripExpandedMapScreen.analyticsComponent = this.activityComponent.component.analyticsTrackerProvider.get();
            tripMapActivity.setPresenter(tripExpandedMapScreen);
        }
    }
}
