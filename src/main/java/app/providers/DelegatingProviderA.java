/*
 * Supplies the trip-list view held by the email-trips module for injection. Whenever get() is
 * called while the module's view is null, it throws a NullPointerException instead of returning
 * null.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;

import app.screens.RefreshTripsPresenter;
import modules.EmailTripsFragmentModule;

public final class DelegatingProviderA implements Provider {
    public final EmailTripsFragmentModule module;

    public DelegatingProviderA(EmailTripsFragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        RefreshTripsPresenter.TripListView tripListView = this.module.view;
        Objects.requireNonNull(tripListView, "Cannot return null from a non-@Nullable @Provides method");
        return tripListView;
    }
}
