/*
 * Logout runs in two steps. First the shared OkHttp client's dispatcher cancels every queued and
 * running call. Then the repository's clearSession observable is subscribed, and when it emits, a
 * logout success event goes to analytics. The constructor rejects null for all four collaborators.
 */
package app.session;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.repositories.AuthRepository;
import app.subscribers.CallbackSubscriber;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import session.AuthPreferences;
import tech.calviren.gotoll.util.AnalyticsEvent;

/**
 * Ends the signed-in session on this device: the auth repository drops the tokens and sign-up
 * state from the stored preferences, and requests still running for the old session are
 * cancelled.
 */
public final class SessionManager {
    public final AnalyticsTracker analyticsComponent;
    public final AuthPreferences preferenceDataStore;
    public final AuthRepository authRepository;
    public final OkHttpClient client;

    public SessionManager(AnalyticsTracker analyticsComponent, AuthPreferences preferenceDataStore, AuthRepository authRepository, OkHttpClient client) {
        Intrinsics.checkNotNullParameter(analyticsComponent, "analyticsComponent");
        Intrinsics.checkNotNullParameter(preferenceDataStore, "preferenceDataStore");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(client, "client");
        this.analyticsComponent = analyticsComponent;
        this.preferenceDataStore = preferenceDataStore;
        this.authRepository = authRepository;
        this.client = client;
    }

    public final void logout() {
        // Cancelling comes first, so calls started under the old session are stopped before its
        // tokens are cleared.
        this.client.dispatcher().cancelAll();
        this.authRepository.clearSession().subscribe(new CallbackSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean cleared) {
                // The emitted flag is not checked, so the success event is tracked whenever
                // clearSession emits; an error skips it and is only logged by CallbackSubscriber.
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_LOGOUT_SUCCESS, null, SessionManager.this.analyticsComponent.analytics, 1);
            }
        });
    }
}
