/*
 * Declares the card endpoints of the payments service for Retrofit: list, fetch, save, update and
 * delete, each returning an RxJava Observable of the ServerResponse wrapper.
 */
package tech.calviren.gotoll.data.api.services;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.PaymentData;
import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.domain.models.PaymentCard;

/**
 * All payment related endpoints that can be used as APIService definition.
 */
public interface PaymentsService {

    @GET("/payments{env_no}/v1/cards")
    Observable<ServerResponse<List<PaymentData>>> getCardList();

    /**
     * The fingerprint names a card in the path for get, update and delete; Retrofit URL-encodes
     * it, so a reserved character such as a slash cannot add path segments.
     */
    @GET("/payments{env_no}/v1/card/{fingerprint}")
    Observable<ServerResponse<PaymentData>> getCard(@Path("fingerprint") String fingerprint);

    @POST("/payments{env_no}/v1/card")
    Observable<ServerResponse<PaymentData>> saveCard(@Body PaymentCard cardRequest);

    @PUT("/payments{env_no}/v1/card/{fingerprint}")
    Observable<ServerResponse<PaymentData>> updateCard(@Path("fingerprint") String fingerprint, @Body PaymentCard cardRequest);

    @DELETE("/payments{env_no}/v1/card/{fingerprint}")
    Observable<ServerResponse<Void>> deleteCard(@Path("fingerprint") String fingerprint);
}
