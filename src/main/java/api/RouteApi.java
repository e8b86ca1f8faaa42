package api;

import app.config.Trip;
import rx.Observable;
import tech.calviren.gotoll.data.api.models.GoogleMapDirectionData;

/**
 * The directions request for a trip's route, from its entry to its exit.
 */
public interface RouteApi {
    Observable<GoogleMapDirectionData> getDirections(Trip trip, String key);
}
