/*
 * Wraps one VehiclesService; the constructor rejects null through Kotlin's parameter check before
 * storing it.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.data.api.services.VehiclesService;

public final class VehicleServices {
    public final VehiclesService vehicleService;

    public VehicleServices(VehiclesService vehicleService) {
        Intrinsics.checkNotNullParameter(vehicleService, "vehicleService");
        this.vehicleService = vehicleService;
    }
}
