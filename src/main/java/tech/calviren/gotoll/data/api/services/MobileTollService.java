package tech.calviren.gotoll.data.api.services;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.GoogleMapDirectionData;

/**
 * Google Maps directions endpoint that can be used as APIService definition.
 */
public interface MobileTollService {

    /**
     * Resolved against the environment's base URL (the gotoll.baseUrl setting). Any null
     * argument, such as mode, is left out of the query string.
     */
    @GET("maps/api/directions/json")
    Observable<GoogleMapDirectionData> getMapDirectionsPath(
            @Query("origin") String origin,
            @Query("destination") String dest,
            @Query("key") String mapAPIKey,
            @Query("mode") String mode);
}
