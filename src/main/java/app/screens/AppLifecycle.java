/*
 * Holds a screen's analytics tracker, navigator and one composite of Rx subscriptions, and
 * releases those subscriptions when the screen stops.
 */
package app.screens;

import app.dialog.AnalyticsTracker;
import app.dialog.Navigator;
import rx.CompositeSubscription;

public final class AppLifecycle implements ScreenLifecycle {
    public final AnalyticsTracker appState;
    public final Navigator navigation;
    public final CompositeSubscription subscriptions;

    public AppLifecycle(AnalyticsTracker appState, Navigator navigationComponent) {
        this.appState = appState;
        this.navigation = navigationComponent;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onStop() {
        // clear unsubscribes every held subscription but keeps the composite usable, so
        // subscriptions added after a later start still work.
        this.subscriptions.clear();
    }
}
