/*
 * Hands out the trip rejection view stored as the delegate's source and refuses to return null.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;
import app.injection.ProviderSwitch;
import app.screens.TripRejectionPresenter;

public final class TripRejectionViewProvider implements Provider {
    public final ProviderSwitch delegate;

    public TripRejectionViewProvider(ProviderSwitch delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        TripRejectionPresenter.TripRejectionView tripRejectionView = (TripRejectionPresenter.TripRejectionView) this.delegate.source;
        // When source is null, this throws NullPointerException with the message shown instead of
        // returning it.
        Objects.requireNonNull(tripRejectionView, "Cannot return null from a non-@Nullable @Provides method");
        return tripRejectionView;
    }
}
