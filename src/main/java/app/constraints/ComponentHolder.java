/*
 * Packs many unrelated helpers into one class. Each constructor stores a variant number in marker
 * and fills the four untyped slots, and each method casts those slots back to the types its
 * variant stored, so a method works only on the holder built for it. Variant 4 forms a chain of
 * scopes with local and blocked name maps and a shared evaluator, which lookup, assign and the
 * evaluate methods use. Variant 2 holds a node graph that addNode fills and visitNode orders depth
 * first. Other variants bundle repositories, providers, analytics clients or tracking parts for
 * the one method that reads them.
 */
package app.constraints;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.appcompat.widget.t_2;
import androidx.fragment.app.j0_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.segment.analytics.Analytics;
import com.onesignal.k3_2;
import com.onesignal.p3_2;
import com.onesignal.s1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.dialog.AnalyticsTracker;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import app.data.DispatchFunction;
import javax.inject.Provider;
import app.injection.NetworkComponent;
import app.location.LocationOptions;
import app.pool.ObjectPool;
import app.pool.Slot;
import session.AuthPreferences;
import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import app.repositories.PaymentRepository;
import app.repositories.TripRepository;
import app.script.BreakSignal;
import app.script.Value;
import app.session.SessionManager;
import app.store.ListStore;
import app.strategy.TrackingStrategy;
import app.tasks.TaskExecutor;
import app.tracking.BaseTrackingStrategy;
import app.tracking.LegacyCallbacks;
import app.tracking.LegacyTrackingStrategy;
import app.tracking.ServiceCallbacks;
import app.tracking.ServiceTrackingStrategy;
import app.usecases.PendingTripsUseCase;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

import trace.TraceFilter;

import tech.calviren.gotoll.util.ActiveCampaign;

public class ComponentHolder implements Provider {
    // Selects the variant this holder was built as; it decides what the four slots hold.
    public int marker;
    /**
     * The slot types depend on marker, and every cast below assumes the holder came from the
     * matching constructor; on any other variant the cast or the call on it fails.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    /**
     * getInstance fills this lazily and only ever stores a variant-0 holder here.
     */
    public static ComponentHolder instance;
    /**
     * Variant 11 with all four clients given explicitly; each must be non-null, and the checks
     * throw before any slot is set.
     */
    public ComponentHolder(Context appContext, FirebaseAnalytics firebaseAnalytics, Analytics segmentAnalytics, ActiveCampaign activeCampaign) {
        this.marker = 11;
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(segmentAnalytics, "segmentAnalytics");
        Intrinsics.checkNotNullParameter(activeCampaign, "activeCampaign");
        this.first = appContext;
        this.second = firebaseAnalytics;
        this.third = segmentAnalytics;
        this.fourth = activeCampaign;
    }
    /**
     * Returns the one shared variant-0 holder and builds it on the first call under the class
     * lock; once it exists, the context and executor passed by later calls are ignored.
     */
    public static synchronized ComponentHolder getInstance(Context context, TaskExecutor taskExecutor) {
        ComponentHolder componentHolder;
        synchronized (ComponentHolder.class) {
            if (instance == null) {
                instance = new ComponentHolder(context, taskExecutor);
            }
            componentHolder = instance;
        }
        return componentHolder;
    }

    /**
     * Variant 2 only: registers a node with no edge list yet. A node that is already present is
     * left alone, so its recorded edges survive a repeat call.
     */
    public void addNode(Object obj) {
        boolean z;
        if (((SimpleArrayMap) this.second).indexOfKey(obj) >= 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            ((SimpleArrayMap) this.second).put(obj, null);
        }
    }

    /**
     * Variants 7 and 8: marker 7 files a support case from its three strings. Any other marker is
     * treated as variant 8, which logs in with the stored strings and 0 as the last argument, then
     * flat-maps the result through a DispatchFunction that holds this holder.
     */
    public Observable getObservable() {
        switch (this.marker) {
            case 7:
                return ((AppRepository) this.first).createCustomerSupportCase((String) this.second, (String) this.third, (String) this.fourth);
            default:
                return ((AuthRepository) this.first).login((String) this.second, (String) this.third, (String) this.fourth, 0).flatMap((Func1) new DispatchFunction(this));
        }
    }
    /**
     * Variant 6: builds a service strategy when the j0_2 in the first slot returns true from w(),
     * and a legacy strategy otherwise. Both get the logger from the third slot and callbacks that
     * wrap the client from the fourth.
     */
    public BaseTrackingStrategy createTrackingStrategy() {
        if (((j0_2) this.first).w()) {
            return new ServiceTrackingStrategy((s1_2) this.third, (j0_2) this.first, new ServiceCallbacks((k3_2) this.fourth));
        }
        return new LegacyTrackingStrategy((s1_2) this.third, (j0_2) this.first, new LegacyCallbacks((k3_2) this.fourth));
    }

    /**
     * Depth-first topological sort over the variant-2 graph: arrayList collects finished nodes and
     * hashSet holds the nodes on the current path. A node is appended only after every node in its
     * edge list, so for A listing B the output is [B, A]. Finished nodes return at once, so a
     * shared node appears only once. Meeting a node that is still on the path means a cycle (for
     * example A lists B and B lists A), and that throws.
     */
    public void visitNode(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((SimpleArrayMap) this.second).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visitNode(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // The node leaves the path before it is appended, so a later visit takes the early return
        // instead of the cycle check.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    /**
     * Returns the stored list, or a new empty list when the store has nothing, so callers never
     * get null.
     */
    public ArrayList loadList() {
        ArrayList arrayList = (ArrayList) ((ListStore) this.first).load();
        if (arrayList == null) {
            return new ArrayList();
        }
        return arrayList;
    }
    /**
     * Reuses the strategy in the second slot when one is there and lets getCachedStrategy check
     * whether it still fits. With none, it builds a new strategy, which this method does not
     * store.
     */
    public TrackingStrategy resolveStrategy() {
        if (((TrackingStrategy) this.second) != null) {
            return this.getCachedStrategy();
        }
        return this.createTrackingStrategy();
    }

    /**
     * Variant 10: resolves all three providers on every call and builds a new SessionManager from
     * them and the network component's client, so each call returns a separate manager.
     */
    @Override
    public Object get() {
        NetworkComponent networkComponent = (NetworkComponent) this.first;
        AnalyticsTracker analyticsComponent = (AnalyticsTracker) ((Provider) this.second).get();
        AuthRepository authRepository = (AuthRepository) ((Provider) this.third).get();
        AuthPreferences preferenceStore = (AuthPreferences) ((Provider) this.fourth).get();
        Objects.requireNonNull(networkComponent);
        Intrinsics.checkNotNullParameter(analyticsComponent, "analyticsComponent");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceDataStore");
        return new SessionManager(analyticsComponent, preferenceStore, authRepository, networkComponent.client);
    }

    /**
     * Empties the list first, so it ends up holding only what the store adds.
     */
    public void fillList(ArrayList list) {
        list.clear();
        ((ListStore) this.first).fill(list);
    }
    /**
     * Keeps the cached strategy only when its kind matches w(): false with a legacy strategy, or
     * true with a service strategy, returns the cached one. Any other pairing, such as true with a
     * legacy cache, builds a fresh strategy through createTrackingStrategy.
     */
    public TrackingStrategy getCachedStrategy() {
        if (((j0_2) this.first).w() || !(((TrackingStrategy) this.second) instanceof LegacyTrackingStrategy)) {
            if (((j0_2) this.first).w() && (((TrackingStrategy) this.second) instanceof ServiceTrackingStrategy)) {
                TrackingStrategy strategy = (TrackingStrategy) this.second;
                Intrinsics.checkNotNull(strategy);
                return strategy;
            }
            return this.createTrackingStrategy();
        }
        TrackingStrategy strategy = (TrackingStrategy) this.second;
        Intrinsics.checkNotNull(strategy);
        return strategy;
    }

    /**
     * Variant 9: the constructor stores the app repository third and the auth repository fourth;
     * they are passed here fourth before third to fit the use case's parameter order.
     */
    public PendingTripsUseCase createRepository() {
        return new PendingTripsUseCase((PaymentRepository) this.first, (TripRepository) this.second, (AuthRepository) this.fourth, (AppRepository) this.third);
    }

    /**
     * Opens a nested scope whose parent is this scope and which shares the same evaluator.
     */
    public ComponentHolder createChildScope() {
        return new ComponentHolder(this, (t_2) this.second);
    }
    /**
     * Passes the value and this scope to the evaluator in the second slot and returns its result.
     */
    public Value evaluate(Value value) {
        return ((t_2) this.second).o(this, value);
    }
    /**
     * Evaluates the sequence's elements in iterator order within this scope and returns the last
     * result. It stops at the first BreakSignal and returns that, and an empty sequence gives
     * Value.EMPTY.
     */
    public Value evaluateSequence(com.google.android.gms.internal.measurement.c_2 sequence) {
        Value result = Value.EMPTY;
        Iterator<Integer> iterator = sequence.r();
        while (iterator.hasNext()) {
            result = ((t_2) this.second).o(this, sequence.p(iterator.next().intValue()));
            if ((result instanceof BreakSignal)) {
                break;
            }
        }
        return result;
    }
    /**
     * Searches this scope's own map, then each parent in turn. A name found nowhere, up to the
     * root whose parent is null, throws IllegalArgumentException naming it.
     */
    public Value lookup(String name) {
        if (((Map) this.third).containsKey(name)) {
            return (Value) ((Map) this.third).get(name);
        }
        ComponentHolder parent = (ComponentHolder) this.first;
        if (parent == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return parent.lookup(name);
    }
    /**
     * Writes only into this scope and shadows any parent's value. Keys present in the fourth map
     * are silently refused, and a null value deletes the local entry instead of storing null.
     */
    public void assignLocal(String key, Value value) {
        if (((Map) this.fourth).containsKey(key)) {
            return;
        }
        if (value == null) {
            ((Map) this.third).remove(key);
            return;
        }
        ((Map) this.third).put(key, value);
    }
    /**
     * Writes to the nearest scope that already defines the key: a local key is written here, a key
     * that only an ancestor defines is passed up to the parent, and an unknown key is created
     * here. The scope that does the write applies its own fourth-map refusal and null-delete
     * rules. For example, if only the parent holds x, assign(x, v) changes the parent's x and
     * leaves this scope empty.
     */
    public void assign(String key, Value value) {
        if (!((Map) this.third).containsKey(key)) {
            ComponentHolder parent = (ComponentHolder) this.first;
            if (!((parent != null) && parent.isDefined(key))) {
                if (((Map) this.fourth).containsKey(key)) {
                    return;
                }
                if (value == null) {
                    ((Map) this.third).remove(key);
                    return;
                }
                ((Map) this.third).put(key, value);
                return;
            }
            ((ComponentHolder) this.first).assign(key, value);
            return;
        }
        if (((Map) this.fourth).containsKey(key)) {
            return;
        }
        if (value == null) {
            ((Map) this.third).remove(key);
            return;
        }
        ((Map) this.third).put(key, value);
    }

    /**
     * Uses the same search as lookup, so lookup throws exactly when this returns false.
     */
    public boolean isDefined(String str) {
        if (((Map) this.third).containsKey(str)) {
            return true;
        }
        ComponentHolder componentHolder = (ComponentHolder) this.first;
        return componentHolder != null && componentHolder.isDefined(str);
    }
    /**
     * Variant 4 scope: the third map holds local values, the fourth map holds keys that refuse
     * writes, and a null parent marks the root.
     */
    public ComponentHolder(ComponentHolder parent, t_2 evaluator) {
        this.marker = 4;
        this.third = new HashMap();
        this.fourth = new HashMap();
        this.first = parent;
        this.second = evaluator;
    }
    /**
     * Variant 5: records the throwable's message, class name and filtered stack frames, then wraps
     * the cause the same way. The fourth slot therefore forms a chain that ends in null at the
     * innermost cause.
     */
    public ComponentHolder(Throwable th, TraceFilter traceFilter) {
        this.marker = 5;
        this.first = th.getLocalizedMessage();
        this.second = th.getClass().getName();
        this.third = traceFilter.filter(th.getStackTrace());
        Throwable cause = th.getCause();
        this.fourth = cause != null ? new ComponentHolder(cause, traceFilter) : null;
    }
    /**
     * Variant 6: keeps the logger and client for createTrackingStrategy and builds the j0_2 in the
     * first slot from the logger, store and options; store and options must be non-null. The
     * second slot starts null, so resolveStrategy on a fresh holder builds a new strategy.
     */
    public ComponentHolder(s1_2 logger, k3_2 apiClient, p3_2 store, LocationOptions options) {
        this.marker = 6;
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.third = logger;
        this.fourth = apiClient;
        Intrinsics.checkNotNull(store);
        Intrinsics.checkNotNull(options);
        this.first = new j0_2(logger, store, options);
    }
    /**
     * Builds the container variants from the number alone. 2 gives the graph set that addNode and
     * visitNode read (a pool, a SimpleArrayMap of edge lists, an ArrayList and a HashSet). 3 gives
     * array-map and sparse-array containers, and every other number gives three object pools and a
     * 32-element Slot array. The number is stored unchanged as marker.
     */
    public ComponentHolder(int marker) {
        this.marker = marker;
        if (marker != 2) {
            if (marker != 3) {
                this.first = new ObjectPool(256, 0);
                this.second = new ObjectPool(256, 0);
                this.third = new ObjectPool(256, 0);
                this.fourth = new Slot[32];
                return;
            }
            this.first = new ArrayMap();
            this.second = new SparseArray();
            this.third = new LongSparseArray();
            this.fourth = new ArrayMap();
            return;
        }
        this.first = new ObjectPool(10, 1);
        this.second = new SimpleArrayMap();
        this.third = new ArrayList();
        this.fourth = new HashSet();
    }
    /**
     * Variant 10: keeps the network component and three providers unresolved; get resolves them on
     * each call.
     */
    public ComponentHolder(NetworkComponent networkComponent, Provider analyticsProvider, Provider authProvider, Provider preferenceProvider) {
        this.marker = 10;
        this.first = networkComponent;
        this.second = analyticsProvider;
        this.third = authProvider;
        this.fourth = preferenceProvider;
    }
    /**
     * Variant 7: keeps the repository and three strings for the support-case call in
     * getObservable; the strings may be null.
     */
    public ComponentHolder(AppRepository appRepository, String str, String str2, String str3) {
        this.marker = 7;
        Intrinsics.checkNotNullParameter(appRepository, "repo");
        this.first = appRepository;
        this.second = str;
        this.third = str2;
        this.fourth = str3;
    }
    public ComponentHolder(AuthRepository authRepository, String safetyNet, String firstName, String password, int mask) {
        // Mask bit 2 replaces safetyNet with null; mask bit 4 replaces firstName with null.
        this(authRepository, (mask & 2) != 0 ? null : safetyNet, (mask & 4) != 0 ? null : firstName, password);
    }
    /**
     * Variant 8: keeps the login arguments that getObservable reads. Repository and password must
     * be non-null, while safetyNet and firstName may be null.
     */
    public ComponentHolder(AuthRepository authRepository, String safetyNet, String firstName, String password) {
        this.marker = 8;
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(password, "password");
        this.first = authRepository;
        this.second = safetyNet;
        this.third = firstName;
        this.fourth = password;
    }
    public ComponentHolder(PaymentRepository paymentRepository, TripRepository tripRepository, AppRepository appRepository, AuthRepository authRepository) {
        this.marker = 9;
        this.first = paymentRepository;
        this.second = tripRepository;
        this.third = appRepository;
        this.fourth = authRepository;
    }
    /**
     * Variant 0: builds the four trackers on the application context rather than the given one, so
     * the shared instance does not hold the caller's context.
     */
    public ComponentHolder(Context context, TaskExecutor taskExecutor) {
        this.marker = 0;
        Context applicationContext = context.getApplicationContext();
        this.first = new ChargingTracker(applicationContext, taskExecutor);
        this.second = new BatteryNotLowTracker(applicationContext, taskExecutor);
        this.third = new NetworkTracker(applicationContext, taskExecutor);
        this.fourth = new StorageTracker(applicationContext, taskExecutor);
    }

    /**
     * Variant 11 with defaults: bit 2 of mask swaps in FirebaseAnalytics.getInstance(context), bit
     * 4 swaps in Analytics.with(context), and bit 8 swaps in the ActiveCampaign singleton,
     * initialising it first if none exists. The null checks run after the swaps, so a null
     * argument passes only when its bit is set. With mask 6, for example, both analytics arguments
     * may be null but activeCampaign must not.
     */
    public ComponentHolder(Context context, FirebaseAnalytics firebaseAnalytics, Analytics segmentAnalytics, ActiveCampaign activeCampaign, int mask) {
        this.marker = 11;
        if ((mask & 2) != 0) {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(instance, "class TrackingLibraries(\u2026veCampaign.getInstance())");
            firebaseAnalytics = instance;
        }
        if ((mask & 4) != 0) {
            Analytics segmentInstance = Analytics.with(context);
            Intrinsics.checkNotNullExpressionValue(segmentInstance, "class TrackingLibraries(\u2026veCampaign.getInstance())");
            segmentAnalytics = segmentInstance;
        }
        if ((mask & 8) != 0) {
            ActiveCampaign.Companion companion = ActiveCampaign.Companion;
            if (ActiveCampaign.instance == null) {
                companion.initialize(new ActiveCampaign("", ""));
            }
            ActiveCampaign campaign = ActiveCampaign.instance;
            Intrinsics.checkNotNull(campaign);
            activeCampaign = campaign;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(segmentAnalytics, "segmentAnalytics");
        Intrinsics.checkNotNullParameter(activeCampaign, "activeCampaign");
        this.first = context;
        this.second = firebaseAnalytics;
        this.third = segmentAnalytics;
        this.fourth = activeCampaign;
    }
    /**
     * Variant 11: the Firebase analytics handle.
     */
    public Object getTarget() {
        return this.second;
    }

    /**
     * Variant 11: the Segment analytics handle.
     */
    public Object getExtra() {
        return this.third;
    }

    /**
     * Variant 11: the ActiveCampaign client.
     */
    public Object getFallback() {
        return this.fourth;
    }
}
