/*
 * Routes callbacks from many listener and functional interfaces to a single object, choosing the
 * behaviour by the integer kind that each constructor fixes. Most interface methods switch on
 * kind, cast target to the type that constructor accepted, and run that branch's work. The
 * branches cover menu navigation, an HTTP upload of encoded event batches, grouping cursor rows,
 * pull-to-refresh actions, storing deep links, Rx subscription bodies, trip and vehicle merging,
 * and Task continuations. Each switch's default branch assumes one further target type. An adapter
 * must therefore be called only through the interface method that matches its constructor, or most
 * branches throw a ClassCastException when they cast target.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AnalyticsEventMap;

import app.clicks.BaseActivity;
import app.clicks.BaseNavDrawerActivity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.core.content.ContextCompat;

import components.ComponentProvider;
import components.NativeComponents;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import encoding.EncoderRegistry;

import events.PendingItem;

import app.support.fragments.CaseListFragment;
import app.support.fragments.HomeFragment;
import app.support.fragments.PastTripsFragment;

import functions.PairCombiner;
import functions.ValueConsumer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jobs.MessagingTaskListener;
import jobs.SyncJob;

import jsonencoding.JsonBatchEncoder;

import kotlin.jvm.functions.Function1;

import app.constraints.ComponentHolder;


import listeners.ResultListener;

import locking.LockGuard;

import log.WidgetLog;

import app.logging.Logger;

import maps.MapController;

import trip.TripMapper;

import app.config.RegistrationForm;
import app.config.Trip;
import app.config.User;

import nativecrash.NativeComponent;
import nativecrash.NativeComponentHolder;

import persistence.CursorCollector;
import persistence.Loader;
import persistence.StoreOperation;
import persistence.SubscriptionCallbacks;

import app.screens.AuthViewModel;
import app.screens.HomePresenter;
import app.screens.HomePresenter2;
import app.screens.PaymentPresenter2;
import app.screens.PreferenceScreenPresenter;
import app.screens.RefreshTripsPresenter;
import app.screens.TripRejectionPresenter;
import app.screens.TripsScreen;
import app.screens.UnitSupplier;

import reports.CrashlyticsReporter;
import reports.SessionReport;

import reportstore.ReportStore;
import reportstore.SessionFilter;

import app.repositories.AuthRepository;
import app.data.RepositoryImpl;

import rx.schedulers.Schedulers;

import rx.Observer;
import rx.Subscriber;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.AboutActivity;
import tech.calviren.gotoll.presentation.ui.activities.DebugConfigActivity;
import tech.calviren.gotoll.presentation.ui.activities.HelpCentreActivity;
import tech.calviren.gotoll.presentation.ui.activities.HomeActivity;
import tech.calviren.gotoll.presentation.ui.activities.NotificationsCenterActivity;
import tech.calviren.gotoll.presentation.ui.activities.ProfileActivity;
import tech.calviren.gotoll.presentation.ui.activities.PromotionsActivity;
import tech.calviren.gotoll.presentation.ui.activities.SafetyMessageActivity;
import tech.calviren.gotoll.presentation.ui.activities.TripMapActivity;
import tech.calviren.gotoll.presentation.ui.fragments.EmailTripsFragment;
import tech.calviren.gotoll.presentation.ui.fragments.UnpaidTripsFragment;
import tech.calviren.gotoll.util.ActiveCampaign;
import tech.calviren.gotoll.util.AnalyticsEvent;

import app.dialog.AnalyticsTracker;
import app.dialog.Navigator;
import app.dialog.PermissionChecker;
import app.dialog.PermissionRelay;
import app.dialog.ResourceProvider;

import rx.android.schedulers.AndroidSchedulers;

import upload.EventBatch;
import upload.ResponseParser;
import upload.UploadResponse;

import app.usecases.PayableTripsUseCase;
import app.usecases.VehicleNameComparator;
import app.usecases.VehiclesUseCase;

/**
 * Shared callback implementation; {@link #kind} selects which target and behaviour a call is routed to.
 */
public final class DispatchAdapter implements LockGuard.GuardedWork, CursorCollector.RowFunction, CursorCollector.Refresher,
        NativeComponents.Listener, Continuation, ValueConsumer, PairCombiner, ResultListener,
        NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener,
        MapController.Listener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Dispatch code set once by the constructor; each interface method compares it against its
     * case labels to pick a branch.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. Its runtime type must match the constructor that set
     * kind, because branches cast it without checking.
     */
    public final Object target;

    /**
     * Handles both drawer and bottom-bar selections. Kind 16 uses the drawer presenter and any
     * other kind treats target as a HomeActivity. Both branches return true, including for unknown
     * ids, so the menu always marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (kind) {
            case 16:
                {
                    BaseNavDrawerActivity baseNavDrawerActivity = (BaseNavDrawerActivity) target;
                    PreferenceScreenPresenter navPresenter = baseNavDrawerActivity.getNavPresenter();
                    Integer itemId = menuItem.getItemId();
                    if (itemId != null) {
                        // The presenter's view is refreshed before any navigation starts,
                        // including for sign-out and for ids that match no case.
                        navPresenter.getView().refresh();
                        int id = itemId;
                        // About is tested on its own ahead of the switch; its handling matches the
                        // other tracked items: log the event, then open the screen.
                        if (id != R.id.nav_about) {
                            switch (id) {
                                case R.id.nav_notifications:
                                    {
                                        AnalyticsTracker tracker = navPresenter.getAnalytics();
                                        // Every tracked item records its analytics event before it
                                        // starts the screen, so the event is logged even if the
                                        // launch fails.
                                        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_MENU_NOTIFICATIONS_CLICKED,
                                                null, tracker.analytics, 1);
                                        Activity activity = navPresenter.navigation.activity;
                                        ActivityNavigator.start(activity,
                                                NotificationsCenterActivity.class);
                                        break;
                                    }
                                case R.id.nav_payment_options:
                                    {
                                        AnalyticsTracker tracker = navPresenter.getAnalytics();
                                        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_MENU_PAYMENT_OPTIONS_CLICKED,
                                                null, tracker.analytics, 1);
                                        // The trailing 1 is passed to the navigator's
                                        // default-argument helper together with false; the helper
                                        // decides which arguments take their defaults.
                                        Navigator.openPaymentOptions$default(navPresenter.navigation, false, 1);
                                        break;
                                    }
                                case R.id.nav_profile:
                                    {
                                        AnalyticsTracker tracker = navPresenter.getAnalytics();
                                        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_MENU_PROFILE_CLICKED, null,
                                                tracker.analytics, 1);
                                        ActivityNavigator.start(navPresenter.navigation.activity, ProfileActivity.class);
                                        break;
                                    }
                                case R.id.nav_promotions:
                                    {
                                        AnalyticsTracker tracker = navPresenter.getAnalytics();
                                        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_MENU_PROMOTIONS_CLICKED, null,
                                                tracker.analytics, 1);
                                        ActivityNavigator.start(navPresenter.navigation.activity, PromotionsActivity.class);
                                        break;
                                    }
                                case R.id.nav_sign_out:
                                    // Sign-out records no analytics event here and only asks for
                                    // confirmation, so the logout itself is left to the
                                    // confirmation flow.
                                    navPresenter.navigation.confirmLogout();
                                    break;
                                case R.id.nav_support:
                                    {
                                        AnalyticsTracker tracker = navPresenter.getAnalytics();
                                        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_MENU_SUPPORT_CLICKED, null,
                                                tracker.analytics, 1);
                                        ActivityNavigator.start(navPresenter.navigation.activity, HelpCentreActivity.class);
                                        break;
                                    }
                                case R.id.nav_vehicles:
                                    // Vehicles is the one other destination with no analytics
                                    // event before navigating.
                                    Navigator.openVehicles$default(navPresenter.navigation, false, 1);
                                    break;
                                // Unrecognised drawer ids do nothing beyond the refresh above.
                                default:
                                    break;
                            }
                        } else {
                            AnalyticsTracker tracker = navPresenter.getAnalytics();
                            AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_MENU_ABOUT_CLICKED, null, tracker.analytics, 1);
                            ActivityNavigator.start(navPresenter.navigation.activity, AboutActivity.class);
                        }
                    }
                    return true;
                }
            default:
                {
                    HomeActivity homeActivity = (HomeActivity) target;
                    // The bottom-bar id is looked up in the page map; an id with no entry leaves
                    // currentPage and the title unchanged but still returns true.
                    int itemId = menuItem.getItemId();
                    Map<Integer, HomePresenter.HomePage> pagesByNavId = HomePresenter.HomePage.byNavBarId;
                    HomePresenter.HomePage homePage = pagesByNavId.get(itemId);
                    if (homePage != null) {
                        HomePresenter presenter = homeActivity.getPresenter();
                        // currentPage is updated before the view changes, so the presenter's state
                        // matches the selection even for pages that get no view update below.
                        presenter.currentPage = homePage;
                        int ordinal = homePage.ordinal();
                        // The branch follows the page's declaration position in its enum. Position
                        // 0 shows the home page, position 1 shows the trips page with its title,
                        // and any later position only updates currentPage.
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                presenter.getView().showPage(HomePresenter.HomePage.PAGE_MY_TRIPS, false);
                                presenter.getView().showTitle(presenter.resourcesComponent.getString(R.string.title_past_trips));
                            }
                        } else {
                            presenter.getView().showPage(HomePresenter.HomePage.PAGE_HOME, false);
                            // With a user loaded, the welcome title is formatted with the first
                            // name as its single argument; with none, the title is set to an empty
                            // string.
                            if (presenter.user != null) {
                                HomePresenter.HomeView view = presenter.getView();
                                ResourceProvider resourceProvider = presenter.resourcesComponent;
                                Object[] objArr = new Object[1];
                                User user = presenter.user;
                                objArr[0] = user.firstName;
                                view.showTitle(resourceProvider.getString(R.string.title_home_welcome, objArr));
                            } else {
                                presenter.getView().showTitle("");
                            }
                        }
                    }
                    return true;
                }
        }
    }

    /**
     * Kind 0 performs one HTTP upload for a CctBackend and returns its Response. Any other kind
     * treats target as a Map and obj as a Cursor. Checked exceptions are caught as Throwable and
     * rethrown unchanged, so callers see the original exception even though apply declares none.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (kind) {
                case 0:
                    {
                        CctBackend cctBackend = (CctBackend) this.target;
                        CctBackend.Request request = (CctBackend.Request) obj;
                        WidgetLog.debug("CctTransportBackend", "Making request to: %s", request.url);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                        // Connect timeout is fixed at 30 seconds; the read timeout comes from the
                        // backend so it can differ per instance.
                        httpURLConnection.setConnectTimeout(30000);
                        httpURLConnection.setReadTimeout(cctBackend.readTimeout);
                        httpURLConnection.setDoOutput(true);
                        // Redirects are not followed automatically, so a 301, 302 or 307 reaches
                        // the status check below and is returned with its Location for the caller
                        // to act on.
                        httpURLConnection.setInstanceFollowRedirects(false);
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                        // The body is gzip-compressed below, so Content-Encoding must say so;
                        // Accept-Encoding allows a gzip reply, which is unwrapped when read.
                        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                        httpURLConnection.setRequestProperty("Content-Type", "application/json");
                        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                        String str = request.apiKey;
                        // The API key header is added only when the request carries one; a null
                        // key sends the request without it.
                        if (str != null) {
                            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                        }
                        // Try-with-resources closes the gzip stream before the underlying output
                        // stream, which writes the gzip trailer before the response code is
                        // requested.
                        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                            EncoderRegistry encoderRegistry = cctBackend.encoder;
                            EventBatch event = request.event;
                            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                            ((JsonBatchEncoder) encoderRegistry).encode(event, bufferedWriter);
                        } catch (ConnectException | UnknownHostException e) {
                            WidgetLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                            return new CctBackend.Response(500, null, 0L);
                        } catch (EncodingException | IOException e2) {
                            WidgetLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                            return new CctBackend.Response(400, null, 0L);
                        }
                        // Asking for the response code sends the request and reads the status
                        // line. An IOException here is not caught locally and leaves through the
                        // outer catch.
                        int responseCode = httpURLConnection.getResponseCode();
                        WidgetLog.info("CctTransportBackend", "Status Code: " + responseCode);
                        WidgetLog.info("CctTransportBackend",
                                "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                        WidgetLog.info("CctTransportBackend",
                                "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                        // A 301, 302 or 307 skips this block and returns the Location header. Any
                        // other status except 200 returns just that code. For example, a 503
                        // yields Response(503, null, 0).
                        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                            if (responseCode != 200) {
                                return new CctBackend.Response(responseCode, null, 0L);
                            }
                            // The reply is unwrapped with GZIPInputStream only when the server's
                            // Content-Encoding is exactly gzip; otherwise the raw stream is read.
                            try (InputStream inputStream = httpURLConnection.getInputStream();
                                    InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                            ? new GZIPInputStream(inputStream)
                                            : inputStream) {
                                // Only the wait time from the parsed reply is kept; a 200 returns
                                // it with no redirect URL.
                                long waitMillis = ((UploadResponse) ResponseParser.parse(
                                        new BufferedReader(new InputStreamReader(inputStream2)))).waitMillis;
                                return new CctBackend.Response(responseCode, null, waitMillis);
                            }
                        }
                        String location = httpURLConnection.getHeaderField("Location");
                        return new CctBackend.Response(responseCode, new URL(location), 0L);
                    }
                default:
                    {
                        // Groups cursor rows by the long in column 0 into sets of rows built from
                        // columns 1 and 2. For example, rows (7,a,x), (7,b,y), (9,c,z) give 7 →
                        // {(a,x),(b,y)} and 9 → {(c,z)}. Keys are boxed Longs, so the map must be
                        // keyed by Long for get to find existing sets.
                        Map map = (Map) this.target;
                        Cursor cursor = (Cursor) obj;
                        // Reading starts from the cursor's current position, so rows before it are
                        // skipped; the cursor is left after its last row and is not closed here.
                        while (cursor.moveToNext()) {
                            long eventId = cursor.getLong(0);
                            Set set = (Set) map.get(eventId);
                            // A set is created the first time an id appears; later rows with that
                            // id are added to the same set.
                            if (set == null) {
                                set = new HashSet<>();
                                map.put(eventId, set);
                            }
                            set.add(new CursorCollector.Row(cursor.getString(1), cursor.getString(2), null));
                        }
                        return null;
                    }
            }
        } catch (Throwable th) {
            // rethrow always throws, and its RuntimeException return type only lets this line
            // compile as a throw statement.
            throw rethrow(th);
        }
    }

    /**
     * Pull-to-refresh handler. Each branch records the matching analytics event, if any, before
     * asking its presenter to reload. The event objects are read up front because several branches
     * share them.
     */
    @Override
    public void onRefresh() {
        AnalyticsEvent refreshedPending = AnalyticsEvent.ANALYTICS_REFRESHED_PENDING;
        AnalyticsEvent refreshedPast = AnalyticsEvent.ANALYTICS_REFRESHED_PAST;
        switch (kind) {
            // Kind 20 logs the past-trips refresh event even though the target is the email trips
            // fragment.
            case 20:
                {
                    EmailTripsFragment emailTripsFragment = (EmailTripsFragment) target;
                    RefreshTripsPresenter presenter = emailTripsFragment.getPresenter();
                    AnalyticsEventMap.trackByNameWithoutExtras(refreshedPast, null, presenter.analytics.analytics, 1);
                    presenter.refreshListData();
                    return;
                }
            case 21:
                {
                    HomeFragment homeFragment = (HomeFragment) target;
                    HomePresenter2 presenter2 = homeFragment.getPresenter();
                    AnalyticsEventMap.trackByNameWithoutExtras(refreshedPending, null, presenter2.getAnalytics().analytics, 1);
                    // The timestamp is moved forward before loadData runs, so the load happens
                    // after the timestamp change.
                    presenter2.refreshTimestampForward();
                    presenter2.loadData();
                    return;
                }
            case 22:
                {
                    PastTripsFragment pastTripsFragment = (PastTripsFragment) target;
                    TripsScreen screen = pastTripsFragment.getPresenter();
                    AnalyticsEventMap.trackByNameWithoutExtras(refreshedPast, null, screen.getAnalyticsTracker().analytics, 1);
                    // The next automatic refresh is scheduled before the list reloads.
                    screen.scheduleNextRefresh();
                    screen.refreshListData();
                    return;
                }
            case 23:
                {
                    // Kind 23 reloads without recording an analytics event.
                    CaseListFragment caseListFragment = (CaseListFragment) target;
                    caseListFragment.getPresenter().refreshData();
                    return;
                }
            // Any other kind treats target as the unpaid trips fragment and logs the pending-trips
            // event, the same one kind 21 uses.
            default:
                {
                    UnpaidTripsFragment unpaidTripsFragment = (UnpaidTripsFragment) target;
                    TripRejectionPresenter presenter3 = unpaidTripsFragment.getPresenter();
                    AnalyticsEventMap.trackByNameWithoutExtras(refreshedPending, null, presenter3.session.analytics, 1);
                    presenter3.refreshListData();
                    return;
                }
        }
    }

    /**
     * Receives the pending dynamic-link result and ignores kind, always treating target as a
     * BaseActivity. A null result means no link, and the method does nothing.
     */
    @Override
    public void onResult(Object obj) {
        BaseActivity baseActivity = (BaseActivity) target;
        PendingDynamicLinkData dynamicLinkResult = (PendingDynamicLinkData) obj;
        if (dynamicLinkResult != null) {
            Uri linkData = dynamicLinkResult.getLink();
            Uri uri = null;
            if (linkData != null) {
                // The link is turned into a string and parsed again; a null link leaves uri null
                // and ends the method.
                String deepLinkUrl = linkData.toString();
                if (deepLinkUrl != null) {
                    uri = Uri.parse(deepLinkUrl);
                }
            }
            if (uri != null) {
                String queryParameter = uri.getQueryParameter("deeplink");
                // Only links with a deeplink query parameter take effect. For a link whose query
                // is deeplink=trips, DEEPLINK becomes "trips" and DEEPLINK_URL becomes the full
                // link text.
                if (queryParameter != null) {
                    AuthViewModel presenter = baseActivity.getPresenter();
                    String passedUri = uri.toString();
                    // Both values are written to the auth preferences before navigating, so they
                    // are in place when the next screen is reached.
                    presenter.getAuthPreferences().putString2("DEEPLINK", queryParameter);
                    presenter.getAuthPreferences().putString2("DEEPLINK_URL", passedUri);
                    baseActivity.getPresenter().navigateTo(UnitSupplier.INSTANCE);
                }
            }
        }
    }

    /**
     * Body of several Rx subscriptions and actions, chosen by kind. obj is the subscriber for
     * kinds 9, 10 and 14, the synced contact for kind 25, and is ignored by kinds 13 and 18.
     */
    @Override
    public void call(Object obj) {
        switch (kind) {
            case 9:
                {
                    AuthRepository authRepository = (AuthRepository) target;
                    Observer subscriber = (Observer) obj;
                    FirebaseMessaging instance;
                    // Locking on the FirebaseMessaging class object makes getInstance run one
                    // caller at a time.
                    synchronized (FirebaseMessaging.class) {
                        instance = FirebaseMessaging.getInstance();
                    }
                    // The token is fetched asynchronously, so this returns at once; the listener
                    // receives the repository and the subscriber and handles the result.
                    instance.getToken().addOnCompleteListener(new MessagingTaskListener(authRepository, subscriber));
                    return;
                }
            case 10:
                {
                    RepositoryImpl repositoryImpl = (RepositoryImpl) target;
                    Observer observer = (Observer) obj;
                    // Mobile, first name, last name and email must all be stored; a missing one
                    // makes requireNonNull throw before anything is emitted. The zip code may be
                    // null.
                    String mobile = repositoryImpl.preferencesDataStore.getMobile();
                    Objects.requireNonNull(mobile);
                    String string = repositoryImpl.preferencesDataStore.getPreferences().getString("first_name", null);
                    Objects.requireNonNull(string);
                    String string2 = repositoryImpl.preferencesDataStore.getPreferences().getString("last_name", null);
                    Objects.requireNonNull(string2);
                    String string3 = repositoryImpl.preferencesDataStore.getPreferences().getString("email", null);
                    Objects.requireNonNull(string3);
                    String string4 = repositoryImpl.preferencesDataStore.getPreferences().getString("zip_code", null);
                    // Emits exactly one registration form and then completes.
                    observer.onNext(new RegistrationForm(mobile, string, string2, string3, string4));
                    observer.onCompleted();
                    return;
                }
            case 13:
                {
                    AuthViewModel authViewModel = (AuthViewModel) target;
                    ((PaymentPresenter2.PaymentView) authViewModel.getView()).setProcessing(true);
                    ((PaymentPresenter2.PaymentView) authViewModel.getView()).navigateToNext();
                    return;
                }
            case 14:
                {
                    PermissionChecker permissionChecker = (PermissionChecker) target;
                    Subscriber subscriber = (Subscriber) obj;
                    // The relay is registered before the current states are emitted. The
                    // subscriber is not completed here.
                    permissionChecker.listeners.add(new PermissionRelay(subscriber));
                    for (String permission : permissionChecker.permissions) {
                        // A result of 0 is PackageManager.PERMISSION_GRANTED, so each requested
                        // permission is emitted once with its current grant state, in the order of
                        // the permissions list.
                        boolean granted = ContextCompat.checkSelfPermission(permissionChecker.activity, permission) == 0;
                        subscriber.onNext(new PermissionChecker.PermissionState(permission, granted));
                    }
                    return;
                }
            case 18:
                {
                    Activity safetyMessageActivity = (SafetyMessageActivity) target;
                    // Opens the debug configuration screen from the safety message activity.
                    safetyMessageActivity.startActivity(new Intent(safetyMessageActivity, DebugConfigActivity.class));
                    return;
                }
            case 25:
                {
                    ComponentHolder libraries = (ComponentHolder) target;
                    ActiveCampaign.ContactWrapper contactWrapper = (ActiveCampaign.ContactWrapper) obj;
                    Logger.log("[ActiveCampaign] synchronized contact");
                    String contactId = contactWrapper.getContact().getId();
                    // The list subscription is sent only when the synced contact has an id;
                    // without one the sync is just logged.
                    if (contactId != null) {
                        ActiveCampaign activeCampaign = (ActiveCampaign) libraries.getFallback();
                        // The list entry is built from the contact id placed between two fixed
                        // values of 1.
                        ActiveCampaign.ContactList entry = new ActiveCampaign.ContactList(1, contactId, 1);
                        ActiveCampaign.ContactListWrapper listWrapper = new ActiveCampaign.ContactListWrapper(entry);
                        // The subscription request runs on the I/O scheduler and its result and
                        // error callbacks run on the Android main thread.
                        activeCampaign.createService().subscribeToList(activeCampaign.getApiToken(), listWrapper)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(SubscriptionCallbacks.ON_RESULT, SubscriptionErrors.ON_ERROR);
                    }
                    return;
                }
            default:
                {
                    // Any other kind forwards obj unchanged to the wrapped Kotlin function and
                    // ignores its return value.
                    Function1 onChange = (Function1) target;
                    onChange.invoke(obj);
                    return;
                }
        }
    }

    /**
     * Ignores kind and always treats target as a NativeComponentHolder. Level 3 is Log.DEBUG, so
     * the message is written only when debug logging is enabled for that tag.
     */
    @Override
    public void onCrashlyticsNativeReady(ComponentProvider provider) {
        NativeComponentHolder holder = (NativeComponentHolder) target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Stores the provided component in the holder so code reading componentRef later finds it.
        holder.componentRef.set((NativeComponent) provider.get());
    }

    /**
     * Kind 1 returns whatever the loader produces. Any other kind treats target as a SyncJob,
     * hands each stored pending item to its manager with the argument 1, and returns null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 1:
                return ((Loader) target).load();
            default:
                {
                    SyncJob syncJob = (SyncJob) target;
                    for (PendingItem item : syncJob.store.getItems()) {
                        syncJob.manager.enqueue(item, 1);
                    }
                    return null;
                }
        }
    }

    /**
     * Combines two values from paired sources. Kind 11 filters merged trips and reports whether
     * required trips are missing. Any other kind sorts vehicles and pairs them with the user's
     * status, without using target.
     */
    @Override
    public Object combine(Object first, Object second) {
        boolean missingRequired = false;
        switch (kind) {
            case 11:
                {
                    PayableTripsUseCase useCase = (PayableTripsUseCase) target;
                    List firstTrips = (List) first;
                    List secondTrips = (List) second;
                    List<Trip> merged = TripMapper.merge(firstTrips, secondTrips);
                    ArrayList<Trip> selected = new ArrayList<>();
                    for (Trip trip : merged) {
                        // A trip is kept only if it is payable and, when required ids are set, its
                        // id is among them.
                        boolean include = trip.isPayable();
                        if (include) {
                            List<String> requiredIds = useCase.requiredIds;
                            // With no required ids every payable trip is kept.
                            if (requiredIds != null && !requiredIds.contains(trip.id)) {
                                include = false;
                            }
                        }
                        if (include) {
                            selected.add(trip);
                        }
                    }
                    // Missing-required is checked only when ids are required. For example,
                    // required [a, b] with payable merged trips a and c selects [a], so b is
                    // absent and missingRequired becomes true. With no required ids it stays
                    // false.
                    if (useCase.requiredIds != null) {
                        // collectionSizeOrDefault returns the selection's size here because
                        // selected is a collection; the 10 only applies to non-collection
                        // iterables.
                        ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                        for (Trip trip : selected) {
                            ids.add(trip.id);
                        }
                        if (!ids.containsAll(useCase.requiredIds)) {
                            missingRequired = true;
                        }
                    }
                    return new PayableTripsUseCase.PayableTripsResult(selected, missingRequired);
                }
            default:
                {
                    List vehicles = (List) first;
                    User user = (User) second;
                    // Sorting returns a new list in the comparator's order; the vehicles list
                    // passed in is not reordered.
                    List sorted = CollectionsKt.sortedWith(vehicles, new VehicleNameComparator<>());
                    User.Status account = user.status;
                    return new VehiclesUseCase.VehiclesResult(sorted, account, false);
                }
        }
    }

    /**
     * Task continuation. Kind 7 returns a Boolean saying whether the crash report was queued. Any
     * other kind counts down a latch and returns null whatever the task's outcome.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 7:
                {
                    CrashlyticsReporter crashlyticsReporter = (CrashlyticsReporter) target;
                    // A failed task returns false and leaves the report files in place so they
                    // remain on disk.
                    boolean successful = task.isSuccessful();
                    boolean enqueued = false;
                    if (successful) {
                        SessionReport sessionReport = (SessionReport) task.getResult();
                        String message = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                                .append(sessionReport.getSessionId()).toString();
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", message, null);
                        }
                        ReportStore fileStore = crashlyticsReporter.fileStore;
                        String sessionId = sessionReport.getSessionId();
                        SessionFilter filter = new SessionFilter(sessionId);
                        // After a successful enqueue, report, native and session files for that
                        // session id are deleted from all three locations; other sessions' files
                        // match no filter and stay.
                        for (File file : (List<File>) ReportStore.concat(ReportStore.filesIn(fileStore.reportFiles, filter),
                                ReportStore.filesIn(fileStore.nativeFiles, filter),
                                ReportStore.filesIn(fileStore.sessionFiles, filter))) {
                            file.delete();
                        }
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                                task.getException());
                    }
                    return enqueued;
                }
            default:
                {
                    CountDownLatch latch = (CountDownLatch) target;
                    // Counting down on both success and failure means a thread waiting on the
                    // latch is released however the task ends.
                    latch.countDown();
                    return null;
                }
        }
    }

    /**
     * Kind 15 serves dynamic-link results through onResult, which does not read kind.
     */
    public DispatchAdapter(BaseActivity target) {
        kind = 15;
        this.target = target;
    }

    /**
     * Kind 16 routes drawer menu selections to the nav presenter.
     */
    public DispatchAdapter(BaseNavDrawerActivity target) {
        kind = 16;
        this.target = target;
    }

    public DispatchAdapter(SQLiteDatabase target) {
        kind = 4;
        this.target = target;
    }

    /**
     * Kind 2 reaches the default branch of execute, which re-enqueues the job's stored items.
     */
    public DispatchAdapter(SyncJob target) {
        kind = 2;
        this.target = target;
    }

    public DispatchAdapter(Loader target) {
        kind = 1;
        this.target = target;
    }

    public DispatchAdapter(StoreOperation target) {
        kind = 3;
        this.target = target;
    }

    public DispatchAdapter(HomeFragment target) {
        kind = 21;
        this.target = target;
    }

    public DispatchAdapter(PastTripsFragment target) {
        kind = 22;
        this.target = target;
    }

    public DispatchAdapter(CaseListFragment target) {
        kind = 23;
        this.target = target;
    }

    /**
     * Kind 5 reaches the default branch of apply, which fills this map from a cursor, so the map
     * must accept Long keys with Set values.
     */
    public DispatchAdapter(Map target) {
        kind = 5;
        this.target = target;
    }

    /**
     * Kind 8 reaches the default branch of then, which releases this latch when the task ends.
     */
    public DispatchAdapter(CountDownLatch target) {
        kind = 8;
        this.target = target;
    }

    public DispatchAdapter(AuthRepository target) {
        kind = 9;
        this.target = target;
    }

    public DispatchAdapter(RepositoryImpl target) {
        kind = 10;
        this.target = target;
    }

    /**
     * Kind 26 reaches the default branch of call, which passes each value to this function.
     */
    public DispatchAdapter(Function1 target) {
        kind = 26;
        this.target = target;
    }

    public DispatchAdapter(PayableTripsUseCase target) {
        kind = 11;
        this.target = target;
    }

    /**
     * Kind 12 reaches the default branch of combine, which does not read the use case.
     */
    public DispatchAdapter(VehiclesUseCase target) {
        kind = 12;
        this.target = target;
    }

    /**
     * Kind 17 reaches the default branch of onNavigationItemSelected for bottom-bar page
     * switching.
     */
    public DispatchAdapter(HomeActivity target) {
        kind = 17;
        this.target = target;
    }

    public DispatchAdapter(SafetyMessageActivity target) {
        kind = 18;
        this.target = target;
    }

    public DispatchAdapter(TripMapActivity target) {
        kind = 19;
        this.target = target;
    }

    public DispatchAdapter(EmailTripsFragment target) {
        kind = 20;
        this.target = target;
    }

    /**
     * Kind 24 reaches the default branch of onRefresh for the unpaid trips list.
     */
    public DispatchAdapter(UnpaidTripsFragment target) {
        kind = 24;
        this.target = target;
    }

    /**
     * Kind 0 selects the HTTP upload branch of apply.
     */
    public DispatchAdapter(CctBackend target) {
        kind = 0;
        this.target = target;
    }

    public DispatchAdapter(ComponentHolder target) {
        kind = 25;
        this.target = target;
    }

    public DispatchAdapter(NativeComponentHolder target) {
        kind = 6;
        this.target = target;
    }

    public DispatchAdapter(AuthViewModel target) {
        kind = 13;
        this.target = target;
    }

    public DispatchAdapter(PermissionChecker target) {
        kind = 14;
        this.target = target;
    }

    public DispatchAdapter(CrashlyticsReporter target) {
        kind = 7;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is, with
        // no wrapping and no runtime check.
        throw (T) thrown;
    }
}
