package repositories;

import api.RouteApi;
import app.repositories.TripRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the directions request of the trip map, made through the trip repository.
 */
public final class RouteRepository {
    public final Object api;

    public RouteRepository(TripRepository tripRepository) {
        Intrinsics.checkNotNullParameter(tripRepository, "tripRepository");
        this.api = (RouteApi) tripRepository::getDirections;
    }
}
