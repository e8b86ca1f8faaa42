package tech.calviren.gotoll.data.api.services;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.data.api.models.responses.PromotionCodeCheckResponse;

/**
 * All promotion related endpoints that can be used as APIService definition.
 */
public interface PromotionsAnonymousService {

    /**
     * Same path and response type as PromotionsService.checkCode, so change both together. code is
     * URL-encoded as one path segment.
     */
    @GET("/promotion{env_no}/v1/user/check/{code}")
    Observable<ServerResponse<PromotionCodeCheckResponse>> checkCode(@Path("code") String code);

}
