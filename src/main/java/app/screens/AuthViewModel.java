package app.screens;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.awareness.SnapshotClient;

import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.data.DispatchFunction;
import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import app.session.SessionManager;
import app.subscribers.CallbackSubscriber;
import app.tracking.ForegroundObserver;
import app.usecases.PhoneValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.NotificationManagerCompat;
import events.AuthEvent;
import events.Bus;
import network.ConnectivityMonitor;
import rx.CompositeSubscription;
import rx.Subscription;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import session.AuthPreferences;
import tech.calviren.gotoll.domain.exceptions.DomainException;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import tech.calviren.gotoll.domain.exceptions.UnexpectedInternalException;
import tech.calviren.gotoll.util.AnalyticsCallType;
import tech.calviren.gotoll.util.AnalyticsTarget;
import tracking.EventTracker;

/**
 * Base of the screen presenters: holds the view and the screen's subscriptions, the dependencies
 * the screen's injectComponent sets, and the shared error handling.
 *
 * <p>On start it records the screen view (when trackable), follows the bus for a session that
 * has ended and runs the maintenance and forced-update check; on stop it drops the screen's
 * subscriptions and open dialogs.
 */
public abstract class AuthViewModel<V> implements ScreenLifecycle {

    private V presenterView;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    // Dependencies set by the screens' injectComponent, under the names each screen uses. The
    // accessors below read the first of a group that is set.

    // The analytics tracker.
    public AnalyticsTracker analyticsComponent;
    public AnalyticsTracker analytics;
    public AnalyticsTracker crashReporter;
    public AnalyticsTracker errorReporter;
    // Holds the analytics tracker on some screens and the event tracker on others.
    public Object analyticsTracker;
    // The event tracker.
    public EventTracker tracker;
    public EventTracker userProperties;
    // The sign-in and maintenance use cases.
    public PhoneValidator routeConfig;
    public PhoneValidator phoneValidator;
    public PhoneValidator accountInteractor;
    public PhoneValidator userInteractor;
    public PhoneValidator errorMapper;
    // Holds the sign-in use cases on some screens and the navigator on others.
    public Object schedulers;
    // The navigator.
    public Navigator storage;
    public Navigator navigator;
    public Navigator config;
    // The dialogs and snackbars of the screen.
    public DialogSnackbarHelper session;
    // The connectivity monitor.
    public ConnectivityMonitor network;
    public ConnectivityMonitor networkMonitor;
    public ConnectivityMonitor connectivityMonitor;
    // The Awareness snapshot client.
    public SnapshotClient snapshot;
    public SnapshotClient snapshots;
    public SnapshotClient logger;
    public SnapshotClient eventBus;
    public SnapshotClient messageBus;
    public SnapshotClient deviceInfo;
    // The stored preferences.
    public AuthPreferences authPreferences;
    public AuthPreferences preferences;
    public AuthPreferences sessionStore;
    public AuthPreferences appSettings;
    // Holds the resource provider on some screens and the analytics tracker on others.
    public Object errorHandler;
    public ResourceProvider resourceProvider;
    public ResourceProvider resources;
    public AuthRepository featureFlags;
    // The remote config, or the auth repository that serves it.
    public Object remoteConfig;
    public AppRepository userRepository;
    public AppRepository accountRepository;
    public AppRepository dataRepository;
    public PermissionChecker permissionChecker;
    public SessionManager sessionManager;
    public SessionManager logoutHandler;
    public ForegroundObserver foregroundObserver;
    public Context appContext;

    // ---- view ----

    public V getView() {
        V v = this.presenterView;
        if (v != null) {
            return v;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public V view() {
        return getView();
    }

    public void setView(V value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.presenterView = value;
    }

    public void attachView(V value) {
        setView(value);
    }

    public void attach(V value) {
        attachView(value);
    }

    public V getView2() {
        return getView();
    }

    public V getHomeView() {
        return getView();
    }

    public V getMvpView() {
        return getView();
    }

    // ---- titles and screen tracking; subclasses override the name they use ----

    public String getScreenTitle() {
        return getTitle();
    }

    public String getTitle() {
        return title();
    }

    public String title() {
        return getSubtitle();
    }

    public String getSubtitle() {
        return null;
    }

    public String getScreenName() {
        return screenName();
    }

    public String screenName() {
        return null;
    }

    public String getScreenClass() {
        return null;
    }

    public boolean isTrackable() {
        return isEnabled();
    }

    public boolean isEnabled() {
        return isValid() || isShowIntro() || isPasswordVisible() || isResendEnabled() || getShowsBackButton();
    }

    // The screen's flag under the other names screens override it by.
    public boolean isValid() {
        return false;
    }

    public boolean isShowIntro() {
        return false;
    }

    public boolean isPasswordVisible() {
        return false;
    }

    public boolean isResendEnabled() {
        return false;
    }

    public boolean getShowsBackButton() {
        return false;
    }

    // ---- dependencies ----

    public AnalyticsTracker getAnalyticsComponent() {
        AnalyticsTracker tracker = this.analyticsComponent;
        if (tracker == null) {
            tracker = this.analytics;
        }
        if (tracker == null && (this.analyticsTracker instanceof AnalyticsTracker)) {
            tracker = (AnalyticsTracker) this.analyticsTracker;
        }
        if (tracker == null) {
            tracker = this.crashReporter != null ? this.crashReporter : this.errorReporter;
        }
        if (tracker != null) {
            return tracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsComponent");
        throw null;
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return getAnalyticsComponent();
    }

    public AnalyticsTracker getAnalytics() {
        return getAnalyticsComponent();
    }

    public AnalyticsTracker tracker() {
        return getAnalyticsComponent();
    }

    public AnalyticsTracker analyticsTracker() {
        return getAnalyticsComponent();
    }

    public AnalyticsTracker analytics() {
        return getAnalyticsComponent();
    }

    public DialogSnackbarHelper getMessagingComponent() {
        DialogSnackbarHelper helper = this.session;
        if (helper != null) {
            return helper;
        }
        // Screens that inject no dialog helper use the one their navigator holds.
        Navigator nav = this.storage != null ? this.storage : (this.navigator != null ? this.navigator : this.config);
        if (nav == null && (this.schedulers instanceof Navigator)) {
            nav = (Navigator) this.schedulers;
        }
        if (nav != null && nav.dialogs != null) {
            return nav.dialogs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("messagingComponent");
        throw null;
    }

    public DialogSnackbarHelper getDialogHelper() {
        return getMessagingComponent();
    }

    public DialogSnackbarHelper dialogHelper() {
        return getMessagingComponent();
    }

    public DialogSnackbarHelper getDialogSnackbarHelper() {
        return getMessagingComponent();
    }

    public DialogSnackbarHelper messagingComponent() {
        return getMessagingComponent();
    }

    public DialogSnackbarHelper getDialogHost() {
        return getMessagingComponent();
    }

    public DialogSnackbarHelper getHost() {
        return getMessagingComponent();
    }

    // Screens pass this as the host of the dialog helpers' static show methods.
    public DialogSnackbarHelper getActivity() {
        return getMessagingComponent();
    }

    public DialogSnackbarHelper getContext() {
        return getMessagingComponent();
    }

    public Navigator getNavigator() {
        Navigator nav = this.storage;
        if (nav == null) {
            nav = this.navigator != null ? this.navigator : this.config;
        }
        if (nav == null && (this.schedulers instanceof Navigator)) {
            nav = (Navigator) this.schedulers;
        }
        if (nav != null) {
            return nav;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    public Navigator navigator() {
        return getNavigator();
    }

    public Navigator getNavigation() {
        return getNavigator();
    }

    public Navigator getNavigationComponent() {
        return getNavigator();
    }

    public Navigator getActivityWrapper() {
        return getNavigator();
    }

    public PhoneValidator getPhoneValidator() {
        PhoneValidator useCases = this.routeConfig;
        if (useCases == null) {
            useCases = this.phoneValidator != null ? this.phoneValidator : this.accountInteractor;
        }
        if (useCases == null) {
            useCases = this.userInteractor != null ? this.userInteractor : this.errorMapper;
        }
        if (useCases == null && (this.schedulers instanceof PhoneValidator)) {
            useCases = (PhoneValidator) this.schedulers;
        }
        if (useCases != null) {
            return useCases;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authUseCaseFactory");
        throw null;
    }

    public PhoneValidator getValidator() {
        return getPhoneValidator();
    }

    public PhoneValidator getRepositories() {
        return getPhoneValidator();
    }

    public PhoneValidator getUseCase() {
        return getPhoneValidator();
    }

    public PhoneValidator getAuthInteractor() {
        return getPhoneValidator();
    }

    public PhoneValidator getMaintenanceFactory() {
        return getPhoneValidator();
    }

    public AuthPreferences getAuthPreferences() {
        AuthPreferences prefs = this.authPreferences;
        if (prefs == null) {
            prefs = this.preferences != null ? this.preferences : this.sessionStore;
        }
        if (prefs == null) {
            prefs = this.appSettings;
        }
        if (prefs != null) {
            return prefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authPreferences");
        throw null;
    }

    public AuthPreferences getPreferences() {
        return getAuthPreferences();
    }

    public AuthPreferences preferences() {
        return getAuthPreferences();
    }

    public AuthPreferences getSettings() {
        return getAuthPreferences();
    }

    /**
     * Without an injected one, a provider on the navigator's activity.
     */
    public ResourceProvider getResourceProvider() {
        ResourceProvider provider = this.resourceProvider != null ? this.resourceProvider : this.resources;
        if (provider == null && (this.errorHandler instanceof ResourceProvider)) {
            provider = (ResourceProvider) this.errorHandler;
        }
        return provider != null ? provider : new ResourceProvider(getNavigator().activity);
    }

    // ---- lifecycle ----

    @Override
    public void onStart() {
        String name = getScreenName();
        if (isTrackable() && name != null) {
            AnalyticsTarget.Provider.SEGMENT.track(name, null, getAnalyticsComponent().analytics, AnalyticsCallType.SCREEN);
        }
        // A session the server won't refresh (AuthEvent) is cleared through DispatchFunction, then
        // the user leaves for the launch screen signed out, as the navigator's local logout ends.
        Subscription authSubscription = Bus.events.ofType(AuthEvent.class).flatMap((Func1) new DispatchFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackSubscriber() {
                    @Override
                    public void onNext(Object cleared) {
                        NotificationManagerCompat.from(getNavigator().activity).cancelAll();
                        getNavigator().openSafetyMessage();
                    }
                });
        SubscriptionUtils.addSubscription(authSubscription, this.subscriptions);
        // The maintenance and forced-update check runs on every screen start; the observer opens
        // the update or maintenance screen when the remote config asks for it.
        Subscription subscription = getMaintenanceFactory().getMaintenanceUseCase().getMaintenanceStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaintenanceModeObserver(this));
        SubscriptionUtils.addSubscription(subscription, this.subscriptions);
        onStart2();
        onResume();
    }

    // Start hooks some screens override instead of onStart; both run at the end of onStart.
    public void onStart2() {
    }

    public void onResume() {
    }

    @Override
    public void onStop() {
        this.subscriptions.clear();
        DialogSnackbarHelper helper = this.session;
        if (helper != null) {
            helper.dismissAll();
        }
    }

    // ---- errors ----

    /**
     * Shows the error to the user: the no-network dialog, the server's message for a domain
     * error, or the generic message. onDismiss runs when the dialog is closed.
     */
    public final void handleError(Throwable e, Function1<? super DialogInterface, Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(e, "e");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        DialogSnackbarHelper helper = getMessagingComponent();
        if (e instanceof NoNetworkException) {
            helper.showNoNetworkError(onDismiss);
            return;
        }
        String message = null;
        if ((e instanceof DomainException) && !(e instanceof UnexpectedInternalException)) {
            message = e.getMessage();
        }
        helper.showError(message, onDismiss);
    }

    public final void handleErrorWithHandler(Throwable e, Function1<? super DialogInterface, Unit> onDismiss) {
        handleError(e, onDismiss);
    }

    public final void handleBasicError(Throwable e, Function1<? super DialogInterface, Unit> onDismiss) {
        handleError(e, onDismiss);
    }

    /**
     * Bit 2 of mask set means onDismiss was left out: the dialog then only closes.
     */
    public static void handleError$default(AuthViewModel presenter, Throwable e, Function1 onDismiss, int mask, Object unused) {
        if ((mask & 2) != 0) {
            onDismiss = GenericErrorDismissHandler.INSTANCE;
        }
        presenter.handleError(e, onDismiss);
    }

    public static void handleError(AuthViewModel presenter, Throwable e, Function1 onDismiss, int mask, Object unused) {
        handleError$default(presenter, e, onDismiss, mask, unused);
    }

    public static void showError(AuthViewModel presenter, Throwable e, Function1 onDismiss, int mask, Object unused) {
        handleError$default(presenter, e, onDismiss, mask, unused);
    }

    // ---- deep links ----

    /**
     * Opens the screen of a deep link the app was opened with (stored under DEEPLINK, its URL
     * under DEEPLINK_URL): with a session, adding a promotion over home, the one screen links
     * lead to, which fills in the link's code. Without a session or a stored link, orElse runs.
     */
    public void navigateTo(Function0<Unit> orElse) {
        AuthPreferences prefs = getAuthPreferences();
        String deeplink = prefs.getPreferences().getString("DEEPLINK", null);
        if (deeplink != null && prefs.getAccessToken() != null) {
            prefs.putString2("DEEPLINK", null);
            getNavigator().openAddPromotion(true);
            return;
        }
        orElse.invoke();
    }

    /**
     * What every screen's view offers the presenter.
     */
    public interface PresenterView extends ScreenLifecycle.Callbacks {
        /**
         * Shows the screen title; a view without an action bar has nothing to show it in.
         */
        default void setActionBarTitle(String title) {
        }
    }

    public interface AuthView extends PresenterView {
    }

    public interface ScreenView extends PresenterView {
    }
}
