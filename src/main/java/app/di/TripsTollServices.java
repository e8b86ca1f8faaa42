/*
 * Holds a TripsService and a MobileTollService, and rejects null for either. ProviderFactory
 * builds it at index 1 from its first and second providers.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.data.api.services.MobileTollService;
import tech.calviren.gotoll.data.api.services.TripsService;

public final class TripsTollServices {
    public final TripsService tripsService;
    public final MobileTollService mobileTollService;

    public TripsTollServices(TripsService tripsService, MobileTollService service) {
        Intrinsics.checkNotNullParameter(tripsService, "tripsService");
        Intrinsics.checkNotNullParameter(service, "service");
        this.tripsService = tripsService;
        this.mobileTollService = service;
    }
}
