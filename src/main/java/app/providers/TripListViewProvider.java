/*
 * Supplies the trip list view from the ProviderSwitch source field on every get call.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;
import app.injection.ProviderSwitch;
import app.screens.RefreshTripsPresenter;

public final class TripListViewProvider implements Provider {
    public final ProviderSwitch delegate;

    public TripListViewProvider(ProviderSwitch delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // The cast requires source to be a trip list view; any other object throws
        // ClassCastException.
        RefreshTripsPresenter.TripListView tripListView = (RefreshTripsPresenter.TripListView) this.delegate.source;
        Objects.requireNonNull(tripListView, "Cannot return null from a non-@Nullable @Provides method");
        return tripListView;
    }
}
