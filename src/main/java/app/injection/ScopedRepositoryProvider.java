/*
 * Passes a repository from a wrapped provider through unchanged, typed by providerId. Id 0 gives a
 * TripPaymentRepository and every other id gives a TripRepository, each after null checks on the
 * component and on the result.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;
import app.data.TripPaymentRepository;
import app.data.TripRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class ScopedRepositoryProvider implements Provider {
    public final int providerId;
    public final NetworkComponent component;
    public final Provider<TripPaymentRepository> repoProvider;

    public ScopedRepositoryProvider(NetworkComponent networkComponent, Provider provider, int i) {
        this.providerId = i;
        this.component = networkComponent;
        this.repoProvider = provider;
    }

    @Override
    public Object get() {
        int i = this.providerId;
        if (i == 0) {
            NetworkComponent networkComponent = this.component;
            TripPaymentRepository tripPaymentRepository = (TripPaymentRepository) this.repoProvider.get();
            Objects.requireNonNull(networkComponent);
            Intrinsics.checkNotNullParameter(tripPaymentRepository, "repo");
            return tripPaymentRepository;
        }
        // Any id other than 0 lands here, so the wrapped provider must supply a TripRepository or
        // the cast throws ClassCastException.
        NetworkComponent networkComponent2 = this.component;
        TripRepository tripRepository = (TripRepository) (Object) this.repoProvider.get();
        Objects.requireNonNull(networkComponent2);
        Intrinsics.checkNotNullParameter(tripRepository, "repo");
        return tripRepository;
    }
}
