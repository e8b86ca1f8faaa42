/*
 * Creates application-level helpers from the NetworkComponent's application field. Id 0 yields a
 * new AnalyticsTracker, and every other id yields a new AuthPreferences.
 */
package app.injection;

import javax.inject.Provider;

import session.AuthPreferences;

import app.dialog.AnalyticsTracker;

public final class ComponentProvider implements Provider {
    public final int providerId;
    public final NetworkComponent component;

    public ComponentProvider(NetworkComponent networkComponent, int providerId) {
        this.providerId = providerId;
        this.component = networkComponent;
    }

    @Override
    public Object get() {
        // Nothing is cached: two calls with the same id return two distinct objects.
        switch (providerId) {
            case 0: {
                NetworkComponent networkComponent = this.component;
                AnalyticsTracker analyticsTracker = new AnalyticsTracker(networkComponent.application);
                return analyticsTracker;
            }
            default: {
                return new AuthPreferences(this.component.application);
            }
        }
    }
}
