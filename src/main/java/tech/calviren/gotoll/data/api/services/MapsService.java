package tech.calviren.gotoll.data.api.services;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.responses.MapsDirectionsResponse;

/**
 * All google maps related endpoints that can be used as APIService definition.
 */
public interface MapsService {

    /**
     * With no leading slash, this resolves against the base URL's path, not the host root. A null
     * argument drops its query parameter.
     */
    @GET("api/directions/json")
    Observable<MapsDirectionsResponse> generateDirection(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("key") String key);
}
