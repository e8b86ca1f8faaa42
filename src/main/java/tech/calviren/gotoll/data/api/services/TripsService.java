/*
 * Declares the trip endpoints for Retrofit: listing and fetching trips, paying, changing a trip's
 * payment type, emailing a receipt and rejecting a trip, each an RxJava Observable of the
 * ServerResponse wrapper.
 */
package tech.calviren.gotoll.data.api.services;

import java.util.List;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.data.api.models.TripData;
import tech.calviren.gotoll.data.api.models.requests.ReceiptRequest;
import tech.calviren.gotoll.data.api.models.requests.TripPaymentRequest;
import tech.calviren.gotoll.data.api.models.requests.TripRejectRequest;
import tech.calviren.gotoll.data.api.models.requests.UpdateTripPaymentRequest;
import tech.calviren.gotoll.data.api.models.responses.TripPaymentResponse;

/**
 * All trips related endpoints that can be used as APIService definition.
 */
public interface TripsService {

    /**
     * Retrofit turns the category into the tripStatus value with its string converter, toString()
     * unless another converter handles the type; passing null leaves the parameter out.
     */
    @GET("/trips{env_no}/v1/trips")
    Observable<ServerResponse<List<TripData>>> getTrips(@Query("tripStatus") TripData.Category overwriteTripStatus);

    @GET("/trips{env_no}/v1/trip/{tripId}")
    Observable<ServerResponse<TripData>> getTrip(@Path("tripId") String tripId);

    @POST("/trips{env_no}/v1/pay")
    Observable<ServerResponse<TripPaymentResponse>> pay(@Body TripPaymentRequest payRequest);

    @POST("/trips{env_no}/v1/tripPaymentType")
    Observable<ServerResponse<Void>> updatePayment(@Body UpdateTripPaymentRequest updatePaymentRequest);

    /**
     * Unit here and in rejectTrip, like Void in updatePayment, types a response that carries no
     * data payload.
     */
    @POST("/trips{env_no}/v1/email")
    Observable<ServerResponse<Unit>> emailReceipt(@Body ReceiptRequest emailRequest);

    @POST("/trips{env_no}/v1/userReject")
    Observable<ServerResponse<Unit>> rejectTrip(@Body TripRejectRequest tripRejectRequest);
}
