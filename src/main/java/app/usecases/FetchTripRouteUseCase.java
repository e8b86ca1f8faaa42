package app.usecases;

import api.RouteApi;
import app.config.Trip;
import app.di.TripResultMapper;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * Use case that fetches the route of a trip and gives its encoded overview polyline.
 *
 * @property trip the trip whose entry and exit are joined.
 * @property key the maps key sent with the request.
 * @property api the directions request.
 */
public final class FetchTripRouteUseCase {
    public final Trip trip;
    public final String key;
    public final RouteApi api;

    public FetchTripRouteUseCase(Trip trip, String key, RouteApi api) {
        Intrinsics.checkNotNullParameter(trip, "trip");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(api, "api");
        this.trip = trip;
        this.key = key;
        this.api = api;
    }

    /**
     * @return an {@link Observable} of the first route's encoded polyline.
     */
    public Observable<String> execute() {
        return this.api.getDirections(this.trip, this.key).map(TripResultMapper.ROUTE_POLYLINE_MAPPER);
    }
}
