/*
 * Builds a new holder object on each get() by calling both inner providers. Index 0 builds
 * PaymentAndTripServices from payments and trips, index 1 builds TripsTollServices from trips and
 * mobile toll, and any other index builds AuthRepository from AuthPreferences and CoreServices.
 */
package app.di;

import javax.inject.Provider;

import app.data.AuthRepository;
import session.AuthPreferences;
import tech.calviren.gotoll.data.api.services.MobileTollService;
import tech.calviren.gotoll.data.api.services.PaymentsService;
import tech.calviren.gotoll.data.api.services.TripsService;

/**
 * Creates one of several service holders from two providers; the index picks which one.
 */
public final class ProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int index;

    public ProviderFactory(Provider param1, Provider param2, int index) {
        this.index = index;
        // Every branch stores the same two providers; only index changes what get() builds.
        switch (this.index) {
            case 1:
                this.first = param1;
                this.second = param2;
                break;
            case 2:
                this.first = param1;
                this.second = param2;
                break;
            default:
                this.first = param1;
                this.second = param2;
                break;
        }
    }

    @Override
    public Object get() {
        // The casts assume the providers supply the types that index expects; a mismatch throws
        // ClassCastException when get() runs.
        switch (index) {
            case 0:
                PaymentsService paymentsService = (PaymentsService) this.first.get();
                TripsService tripServices = (TripsService) this.second.get();
                return new PaymentAndTripServices(paymentsService, tripServices);
            case 1:
                return new TripsTollServices(
                        ((TripsService) this.first.get()),
                        ((MobileTollService) this.second.get())
                );
            default:
                AuthPreferences authPreferences = (AuthPreferences) this.first.get();
                CoreServices authOwner = (CoreServices) this.second.get();
                return new AuthRepository(authPreferences, authOwner);
        }
    }
}
