/*
 * Assembles the application-wide object graph in one constructor pass that only creates providers.
 * No object is built until a caller's get() reaches it, and after that each DoubleCheck provider
 * keeps its first instance. Data flows from the three constructor arguments through the TLS parts
 * and interceptors into two HTTP clients, then into Retrofit instances, services, service holders
 * and repositories. A provider passed straight into another provider's constructor must be
 * assigned before it, while SwitchingProvider reads the component's fields only inside get(), so
 * it may refer to fields assigned later.
 */
package app.component;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import app.activation.NotificationHelper;
import app.constraints.ComponentHolder;
import app.di.CoreServices;
import app.di.PaymentAndTripServices;
import app.di.PromotionsServices;
import app.di.ProviderFactory;
import app.di.TripsTollServices;
import app.di.UserAccountsServices;
import app.di.UserServiceHolder;
import app.di.VehicleServices;
import app.dialog.AnalyticsTracker;
import app.injection.ApplicationHolder;
import app.injection.ComponentProvider;
import app.injection.NetworkComponent;
import app.injection.NetworkFactory;
import app.injection.OkHttpBuilderProvider;
import app.injection.OkHttpClientProvider;
import app.injection.ProviderSwitch;
import app.injection.RepositoryProvider;
import app.injection.ScopedRepositoryProvider;
import app.injection.SecurityFactory;
import app.injection.ServiceConfig;
import app.injection.ServiceProvider;
import app.injection.SimpleOkHttpClientProvider;
import app.network.AppHeadersInterceptorProvider;
import app.network.ClientKeyInterceptor;
import app.network.EnvironmentPathInterceptor;
import app.network.NoNetworkInterceptorProvider;
import app.network.TokenRefreshInterceptor;
import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import app.repositories.PaymentRepository;
import app.repositories.PromotionsRepository;
import app.repositories.TripRepository;
import app.session.SessionManager;
import app.tracking.ForegroundObserver;
import network.ConnectivityMonitor;
import session.AuthPreferences;
import tracking.EventTracker;

import tech.calviren.gotoll.data.api.services.AccountsService;
import tech.calviren.gotoll.data.api.services.ConfigService;
import tech.calviren.gotoll.data.api.services.MobileTollService;
import tech.calviren.gotoll.data.api.services.PaymentsService;
import tech.calviren.gotoll.data.api.services.PromotionsAnonymousService;
import tech.calviren.gotoll.data.api.services.PromotionsService;
import tech.calviren.gotoll.data.api.services.TripsService;
import tech.calviren.gotoll.data.api.services.UserService;
import tech.calviren.gotoll.data.api.services.VehiclesService;

/**
 * The application component. It wires the providers of app/injection and app/di into one graph:
 * the TLS parts and the two HTTP clients (the plain one with the client key, the authenticated one
 * with token refresh), the Retrofit instances and services, the service holders, the repositories
 * and the application-wide trackers, preferences and helpers. Everything here is created once, on
 * first use, through DoubleCheck; only the OkHttp builder is new for each client, because each
 * client adds its own interceptors to it. The fourth constructor argument is not used.
 */
public final class AppComponent implements ApplicationComponent {
    public final ApplicationHolder applicationHolder;
    public final ServiceConfig serviceConfig;
    /**
     * SwitchingProvider reads networkComponent.application from this field for the notification
     * helper, the event tracker and the connectivity monitor.
     */
    public final NetworkComponent networkComponent;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<AuthPreferences> authPreferencesProvider;
    public final Provider<ForegroundObserver> foregroundObserverProvider;

    /**
     * These raw Provider fields hold the TLS parts, the builder, the clients and the Retrofit
     * instances; with no element type declared, the compiler does not check what their factories
     * return.
     */
    public final Provider certificatePinnerProvider;
    public final Provider passthroughInterceptorProvider;
    public final Provider trustManagerProvider;
    public final Provider sslSocketFactoryProvider;
    public final Provider<EnvironmentPathInterceptor> environmentInterceptorProvider;
    public final Provider<ClientKeyInterceptor> clientKeyInterceptorProvider;
    public final Provider okHttpBuilderProvider;
    public final Provider simpleClientProvider;
    public final Provider simpleRetrofitProvider;
    public final Provider<ConfigService> configServiceProvider;
    /**
     * A second AccountsService, built on the plain client's Retrofit. The token refresh
     * interceptor and the authenticated client take this one, while accountsServiceProvider below
     * is built on the authenticated Retrofit.
     */
    public final Provider<AccountsService> refreshAccountsServiceProvider;
    public final Provider anonymousRetrofitProvider;
    public final Provider<PromotionsAnonymousService> promotionsAnonymousServiceProvider;
    public final Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;
    public final Provider clientProvider;
    public final Provider retrofitProvider;
    public final Provider<AccountsService> accountsServiceProvider;
    public final Provider<MobileTollService> mobileTollServiceProvider;
    public final Provider<PaymentsService> paymentsServiceProvider;
    public final Provider<PromotionsService> promotionsServiceProvider;
    public final Provider<TripsService> tripsServiceProvider;
    public final Provider<VehiclesService> vehiclesServiceProvider;
    public final Provider<UserService> userServiceProvider;

    public final Provider<CoreServices> coreServicesProvider;
    public final Provider<UserAccountsServices> userAccountsServicesProvider;
    public final Provider<UserServiceHolder> userServiceHolderProvider;
    public final Provider<VehicleServices> vehicleServicesProvider;
    public final Provider<PromotionsServices> promotionsServicesProvider;
    public final Provider<PaymentAndTripServices> paymentAndTripServicesProvider;
    public final Provider<TripsTollServices> tripsTollServicesProvider;

    public final Provider<NotificationHelper> notificationHelperProvider;
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<PromotionsRepository> promotionsRepositoryProvider;
    public final Provider<AppRepository> appRepositoryProvider;
    public final Provider<PaymentRepository> paymentRepositoryProvider;
    public final Provider<TripRepository> tripRepositoryProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<EventTracker> eventTrackerProvider;
    public final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * DoubleCheck.provider wraps each factory without calling get(), so the constructor builds
     * none of the graph's objects; they appear on first use.
     */
    public AppComponent(ApplicationHolder applicationHolder, ServiceConfig serviceConfig, NetworkComponent networkComponent, Object unused) {
        this.applicationHolder = applicationHolder;
        this.serviceConfig = serviceConfig;
        this.networkComponent = networkComponent;
        // The integer picks which object the shared factory class returns. The
        // authPreferencesProvider assigned on the next line is the one instance that the
        // interceptors, holders and repositories read.
        this.analyticsTrackerProvider = DoubleCheck.provider(new ComponentProvider(networkComponent, 0));
        this.authPreferencesProvider = DoubleCheck.provider(new ComponentProvider(networkComponent, 1));
        this.foregroundObserverProvider = DoubleCheck.provider(new ProviderSwitch(applicationHolder));

        // TLS: pinning, the trust manager and a TLS 1.2 socket factory built on it.
        this.certificatePinnerProvider = DoubleCheck.provider(new SecurityFactory(serviceConfig, 0));
        this.passthroughInterceptorProvider = DoubleCheck.provider(new SecurityFactory(serviceConfig, 1));
        this.trustManagerProvider = DoubleCheck.provider(new SecurityFactory(serviceConfig, 2));
        // trustManagerProvider is passed in directly, so it must be assigned on the line above.
        // Because it is scoped, the socket factory and the builder receive the same trust manager.
        this.sslSocketFactoryProvider = DoubleCheck.provider(new NetworkFactory(serviceConfig, trustManagerProvider, 4));
        // Ids 0 and 2 read authPreferencesProvider only when first used, so this line and the next
        // may sit anywhere after the fields they read are declared.
        this.environmentInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.clientKeyInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        // Not scoped: each client provider adds its own interceptors to the builder it gets.
        this.okHttpBuilderProvider = new OkHttpBuilderProvider(serviceConfig, environmentInterceptorProvider, NoNetworkInterceptorProvider.InstanceHolder.INSTANCE, AppHeadersInterceptorProvider.InstanceHolder.INSTANCE, certificatePinnerProvider, sslSocketFactoryProvider, trustManagerProvider);

        // The plain client sends the client key. Its Retrofit serves the config and the account
        // calls that renew the token, and a second one serves the anonymous promotion calls.
        this.simpleClientProvider = DoubleCheck.provider(new SimpleOkHttpClientProvider(serviceConfig, okHttpBuilderProvider, passthroughInterceptorProvider, clientKeyInterceptorProvider));
        this.simpleRetrofitProvider = DoubleCheck.provider(new NetworkFactory(serviceConfig, simpleClientProvider, 0));
        // The raw cast makes the assignment compile; the service type is checked only where a
        // caller uses the result.
        this.configServiceProvider = (Provider) DoubleCheck.provider(new NetworkFactory(serviceConfig, simpleRetrofitProvider, 1));
        this.refreshAccountsServiceProvider = DoubleCheck.provider(new ServiceProvider(serviceConfig, simpleRetrofitProvider, 0));
        this.anonymousRetrofitProvider = DoubleCheck.provider(new NetworkFactory(serviceConfig, simpleClientProvider, 2));
        this.promotionsAnonymousServiceProvider = (Provider) DoubleCheck.provider(new NetworkFactory(serviceConfig, anonymousRetrofitProvider, 3));

        // The authenticated client renews the access token; every other service goes through it.
        this.tokenRefreshInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        // tokenRefreshInterceptorProvider must be assigned before this line.
        // refreshAccountsServiceProvider is built on the plain client, so requests that renew the
        // token do not pass through this client's own refresh interceptor.
        this.clientProvider = DoubleCheck.provider(new OkHttpClientProvider(serviceConfig, okHttpBuilderProvider, authPreferencesProvider, refreshAccountsServiceProvider, passthroughInterceptorProvider, tokenRefreshInterceptorProvider));
        this.retrofitProvider = DoubleCheck.provider(new ServiceProvider(serviceConfig, clientProvider, 1));
        this.accountsServiceProvider = DoubleCheck.provider(new ServiceProvider(serviceConfig, retrofitProvider, 0));
        this.mobileTollServiceProvider = DoubleCheck.provider(new ServiceProvider(serviceConfig, retrofitProvider, 2));
        this.paymentsServiceProvider = DoubleCheck.provider(new ServiceProvider(serviceConfig, retrofitProvider, 3));
        this.promotionsServiceProvider = DoubleCheck.provider(new ServiceProvider(serviceConfig, retrofitProvider, 4));
        this.tripsServiceProvider = DoubleCheck.provider(new ServiceProvider(serviceConfig, retrofitProvider, 5));
        this.vehiclesServiceProvider = DoubleCheck.provider(new ServiceProvider(serviceConfig, retrofitProvider, 6));
        // UserService comes from NetworkFactory rather than ServiceProvider, but it is still built
        // on the authenticated Retrofit.
        this.userServiceProvider = (Provider) DoubleCheck.provider(new NetworkFactory(serviceConfig, retrofitProvider, 5));

        // CoreServices and UserAccountsServices take the authenticated AccountsService, not the
        // refresh one.
        this.coreServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.userAccountsServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.userServiceHolderProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.vehicleServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
        this.promotionsServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
        // ProviderFactory receives the service providers themselves, so the payment, trip and toll
        // services are created only when a holder that needs them is.
        this.paymentAndTripServicesProvider = DoubleCheck.provider(new ProviderFactory(paymentsServiceProvider, tripsServiceProvider, 0));
        this.tripsTollServicesProvider = DoubleCheck.provider(new ProviderFactory(tripsServiceProvider, mobileTollServiceProvider, 1));

        // The inner ProviderFactory is unscoped, but the outer DoubleCheck keeps the first
        // repository it yields, so only one AuthRepository exists.
        this.authRepositoryProvider = DoubleCheck.provider(new RepositoryProvider(networkComponent, new ProviderFactory(authPreferencesProvider, coreServicesProvider, 2), 0));
        this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
        // Each repository gets a fresh, unscoped SwitchingProvider; only the outer DoubleCheck
        // makes the repository a single instance.
        this.promotionsRepositoryProvider = DoubleCheck.provider(new RepositoryProvider(networkComponent, new SwitchingProvider(this, 9), 1));
        this.appRepositoryProvider = DoubleCheck.provider(new RepositoryProvider(networkComponent, new SwitchingProvider(this, 10), 2));
        this.paymentRepositoryProvider = DoubleCheck.provider(new ScopedRepositoryProvider(networkComponent, new SwitchingProvider(this, 11), 0));
        this.tripRepositoryProvider = DoubleCheck.provider(new ScopedRepositoryProvider(networkComponent, new SwitchingProvider(this, 12), 1));
        // ComponentHolder takes analyticsTrackerProvider, authRepositoryProvider and
        // authPreferencesProvider directly, so this line must stay after all three are assigned.
        this.sessionManagerProvider = DoubleCheck.provider(new ComponentHolder(networkComponent, analyticsTrackerProvider, authRepositoryProvider, authPreferencesProvider));
        // Both objects depend only on the application, which is read through networkComponent on
        // the first get().
        this.eventTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this, 13));
        this.connectivityMonitorProvider = DoubleCheck.provider(new SwitchingProvider(this, 14));
    }

    /**
     * Builds the objects for which app/injection has no provider class. The id picks the object.
     */
    public static final class SwitchingProvider implements Provider {
        /**
         * get() reads the component's provider fields at call time rather than at construction,
         * which is what lets the constructor pass this before every field is assigned.
         */
        public final AppComponent component;
        /**
         * Each id from 0 to 14 is passed exactly once in the AppComponent constructor; any other
         * id reaches the default branch.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public Object get() {
            AppComponent c = this.component;
            switch (this.id) {
                case 0:
                    return new EnvironmentPathInterceptor(c.authPreferencesProvider.get());
                case 1:
                    // Resolving refreshAccountsServiceProvider builds the plain client chain on
                    // first use, through simpleRetrofitProvider and simpleClientProvider.
                    return new TokenRefreshInterceptor(c.authPreferencesProvider.get(), c.refreshAccountsServiceProvider.get());
                case 2:
                    return new ClientKeyInterceptor(c.authPreferencesProvider.get());
                case 3:
                    // The first call builds the authenticated client chain, because the accounts
                    // and user services come from retrofitProvider; the config service comes from
                    // the plain client.
                    return new CoreServices(c.accountsServiceProvider.get(), c.userServiceProvider.get(), c.configServiceProvider.get());
                case 4:
                    return new UserAccountsServices(c.userServiceProvider.get(), c.accountsServiceProvider.get());
                case 5:
                    return new UserServiceHolder(c.userServiceProvider.get());
                case 6:
                    return new VehicleServices(c.vehiclesServiceProvider.get());
                case 7:
                    // Draws on both clients: the authenticated PromotionsService and the anonymous
                    // one built on the second plain Retrofit.
                    return new PromotionsServices(c.promotionsServiceProvider.get(), c.promotionsAnonymousServiceProvider.get());
                case 8:
                    return new NotificationHelper(c.analyticsTrackerProvider.get(), c.authPreferencesProvider.get(), c.authRepositoryProvider.get(), c.networkComponent.application);
                case 9:
                    // Fully qualified because it shares its simple name with the imported
                    // app.repositories.PromotionsRepository; the same holds for TripRepository in
                    // case 12.
                    return new app.data.PromotionsRepository(c.promotionsServicesProvider.get());
                case 10:
                    // Resolving notificationHelperProvider in turn resolves
                    // authRepositoryProvider, so creating this repository also builds the
                    // authentication repository and CoreServices.
                    return new app.data.RepositoryImpl(c.userAccountsServicesProvider.get(), c.userServiceHolderProvider.get(), c.authPreferencesProvider.get(), c.vehicleServicesProvider.get(), c.notificationHelperProvider.get());
                case 11:
                    return new app.data.TripPaymentRepository(c.paymentAndTripServicesProvider.get());
                case 12:
                    return new app.data.TripRepository(c.tripsTollServicesProvider.get(), c.authPreferencesProvider.get());
                case 13:
                    return new EventTracker(c.networkComponent.application);
                case 14:
                    return new ConnectivityMonitor(c.networkComponent.application);
                default:
                    // AssertionError carries the unmatched id as its detail message.
                    throw new AssertionError(this.id);
            }
        }
    }

    /**
     * All nine AnalyticsTracker accessors call the same DoubleCheck provider, so, for example,
     * errorHandler() and getAnalytics() return the identical instance.
     */
    @Override
    public AnalyticsTracker analyticsTracker() {
        return this.analyticsTrackerProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalytics() {
        return this.analyticsTrackerProvider.get();
    }

    @Override
    public AnalyticsTracker analytics() {
        return this.analyticsTrackerProvider.get();
    }

    @Override
    public AnalyticsTracker analyticsComponent() {
        return this.analyticsTrackerProvider.get();
    }

    @Override
    public AnalyticsTracker eventsTracker() {
        return this.analyticsTrackerProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return this.analyticsTrackerProvider.get();
    }

    @Override
    public AnalyticsTracker errorHandler() {
        return this.analyticsTrackerProvider.get();
    }

    @Override
    public AnalyticsTracker errorReporter() {
        return this.analyticsTrackerProvider.get();
    }

    @Override
    public AnalyticsTracker crashReporter() {
        return this.analyticsTrackerProvider.get();
    }

    /**
     * The five EventTracker accessors share eventTrackerProvider: the first call from any of them
     * constructs the tracker with the application, and later calls reuse it.
     */
    @Override
    public EventTracker tracker() {
        return this.eventTrackerProvider.get();
    }

    @Override
    public EventTracker getEventTracker() {
        return this.eventTrackerProvider.get();
    }

    @Override
    public EventTracker uiTracker() {
        return this.eventTrackerProvider.get();
    }

    @Override
    public EventTracker analyticsManager() {
        return this.eventTrackerProvider.get();
    }

    @Override
    public EventTracker getUserProperties() {
        return this.eventTrackerProvider.get();
    }

    /**
     * This is the same preferences instance that the interceptors, holders and repositories
     * received, since all of them read authPreferencesProvider.
     */
    @Override
    public AuthPreferences authPreferences() {
        return this.authPreferencesProvider.get();
    }

    @Override
    public AuthPreferences getAuthPreferences() {
        return this.authPreferencesProvider.get();
    }

    @Override
    public AuthPreferences appSettings() {
        return this.authPreferencesProvider.get();
    }

    /**
     * The first call builds the monitor through SwitchingProvider id 14.
     */
    @Override
    public ConnectivityMonitor connectivityMonitor() {
        return this.connectivityMonitorProvider.get();
    }

    /**
     * getRouteConfig() and localStorage() return this same helper.
     */
    @Override
    public NotificationHelper notificationHelper() {
        return this.notificationHelperProvider.get();
    }

    @Override
    public NotificationHelper getRouteConfig() {
        return this.notificationHelperProvider.get();
    }

    @Override
    public NotificationHelper localStorage() {
        return this.notificationHelperProvider.get();
    }

    /**
     * remoteConfig() returns this same repository; whichever of the two runs first creates it from
     * the preferences and CoreServices.
     */
    @Override
    public AuthRepository getAuthRepository() {
        return this.authRepositoryProvider.get();
    }

    @Override
    public AuthRepository remoteConfig() {
        return this.authRepositoryProvider.get();
    }

    /**
     * The first call builds RepositoryImpl through id 10, which resolves the user, accounts and
     * vehicle services and so the authenticated client.
     */
    @Override
    public AppRepository dataRepository() {
        return this.appRepositoryProvider.get();
    }
}
