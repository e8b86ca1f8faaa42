/*
 * Assembles one of two controllers from three injected providers and the held activity. What the
 * three provider slots hold depends on providerId. For id 0 they supply an AuthRepository, a
 * Navigator and an AuthenticationFlow, which are combined into a ConfigStore. For any other id the
 * same slots supply an AnalyticsTracker, a SnapshotClient and a ForegroundObserver for a
 * SafetyCountdownController. The code that constructs an instance must pass providers that match
 * its id, because the casts in get() are checked only at run time.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.awareness.SnapshotClient;
import javax.inject.Provider;

import app.tracking.ForegroundObserver;

import app.dialog.AnalyticsTracker;
import app.dialog.Navigator;
import app.dialog.SafetyCountdownController;

import java.util.Objects;

import app.repositories.AuthRepository;
import app.auth.AuthenticationFlow;
import app.launch.ConfigStore;

public final class FlowComponentProvider implements Provider {
    public final int providerId;
    public final ActivityHolder activityHolder;
    /**
     * The declared field types describe only the id 0 contents; for other ids these providers hold
     * different types and are read through casts.
     */
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<Navigator> navigationComponentProvider;
    public final Provider<AuthenticationFlow> authenticationFlowProvider;

    public FlowComponentProvider(ActivityHolder activityHolder, Provider provider, Provider provider2, Provider provider3, int i) {
        this.providerId = i;
        this.activityHolder = activityHolder;
        this.authRepositoryProvider = provider;
        this.navigationComponentProvider = provider2;
        this.authenticationFlowProvider = provider3;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0: {
                // All three providers are queried before any null check, so a provider that throws
                // aborts the call before the holder is looked at.
                AuthRepository authRepository = (AuthRepository) this.authRepositoryProvider.get();
                Navigator navigator = (Navigator) this.navigationComponentProvider.get();
                AuthenticationFlow authenticationFlow = (AuthenticationFlow) this.authenticationFlowProvider.get();
                // Here the holder is only null-checked, never read; ConfigStore receives no
                // activity.
                Objects.requireNonNull(this.activityHolder);
                Intrinsics.checkNotNullParameter(authRepository, "authRepo");
                Intrinsics.checkNotNullParameter(navigator, "navigationComponent");
                Intrinsics.checkNotNullParameter(authenticationFlow, "authenticationFlow");
                ConfigStore configStore = new ConfigStore(authRepository, navigator, authenticationFlow);
                return configStore;
            }
            default: {
                // For this id the three providers supply analytics, snapshot client and foreground observer.
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) (Object) this.authRepositoryProvider.get();
                SnapshotClient snapshotClient = (SnapshotClient) (Object) this.navigationComponentProvider.get();
                ForegroundObserver foregroundObserver = (ForegroundObserver) (Object) this.authenticationFlowProvider.get();
                Objects.requireNonNull(this.activityHolder);
                Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsComponent");
                Intrinsics.checkNotNullParameter(snapshotClient, "snapshotClient");
                Intrinsics.checkNotNullParameter(foregroundObserver, "foregroundObserver");
                // This branch alone passes the activity on, reading it from the holder that was
                // null-checked just above.
                SafetyCountdownController safetyCountdownController = new SafetyCountdownController(this.activityHolder.activity, analyticsTracker, snapshotClient, foregroundObserver);
                return safetyCountdownController;
            }
        }
    }
}
