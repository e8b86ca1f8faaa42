/*
 * Declares the promotion endpoints for Retrofit: checkCode asks about a code, redeemCode posts it,
 * and getCredits returns credits filtered by query flags, each as an Observable of ServerResponse.
 */
package tech.calviren.gotoll.data.api.services;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.PromotionCredit;
import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.data.api.models.responses.PromotionCodeCheckResponse;
import tech.calviren.gotoll.data.api.models.responses.PromotionCreditsResponse;

/**
 * All promotion related endpoints that can be used as APIService definition.
 */
public interface PromotionsService {

    /**
     * Same path and types as checkCode in PromotionsAnonymousService.
     */
    @GET("/promotion{env_no}/v1/user/check/{code}")
    Observable<ServerResponse<PromotionCodeCheckResponse>> checkCode(@Path("code") String code);


    @POST("/promotion{env_no}/v1/user/redeem/{code}")
    Observable<ServerResponse<PromotionCredit>> redeemCode(@Path("code") String code);

    /**
     * Both flags are primitive ints, so they are always sent and can never be dropped as null.
     */
    @GET("/promotion{env_no}/v1/user/credits")
    Observable<ServerResponse<PromotionCreditsResponse>> getCredits(@Query("active") int active, @Query("past") int past);

}
