/*
 * Declares the vehicle endpoints for Retrofit; list, add, update and remove each return an
 * Observable whose ServerResponse carries a list of VehicleData.
 */
package tech.calviren.gotoll.data.api.services;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.data.api.models.VehicleData;
import tech.calviren.gotoll.data.api.models.requests.UpdateVehicleRequest;

/**
 * All vehicle related endpoints that can be used as APIService definition.
 */
public interface VehiclesService {

    /**
     * The three flags are Boolean wrappers, so any passed as null are omitted from the query
     * string.
     */
    @GET("/vehicles{env_no}/v1/vehicles")
    Observable<ServerResponse<List<VehicleData>>> getVehicleList(@Query("includeInactive") Boolean includeInactive, @Query("includeHistory") Boolean includeHistory, @Query("includeRegistration") Boolean includeRegistration);

    @POST("/vehicles{env_no}/v1/vehicle")
    Observable<ServerResponse<List<VehicleData>>> addVehicle(@Body VehicleData vehicleData);

    /**
     * regoNumber fills the VEHICLE_DATA placeholder and is URL-encoded; update and remove pick the
     * vehicle by this path value, while update's changes travel in the body.
     */
    @PUT("/vehicles{env_no}/v1/vehicle/{VEHICLE_DATA}")
    Observable<ServerResponse<List<VehicleData>>> updateVehicle(@Path("VEHICLE_DATA") String regoNumber, @Body UpdateVehicleRequest request);

    @DELETE("/vehicles{env_no}/v1/vehicle/{VEHICLE_DATA}")
    Observable<ServerResponse<List<VehicleData>>> removeVehicle(@Path("VEHICLE_DATA") String regoNumber);


}
