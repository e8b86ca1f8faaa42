/*
 * Declares the account endpoints as a Retrofit interface; Retrofit generates the implementation,
 * and each method becomes one POST whose request object is written as the body by the configured
 * converter and whose reply is parsed into a ServerResponse wrapper. Every method except
 * refreshTokens returns an RxJava 1 Observable, which needs the RxJava call adapter registered on
 * the Retrofit instance and sends its request only when subscribed, again on each new
 * subscription.
 */
package tech.calviren.gotoll.data.api.services;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.data.api.models.requests.AuthenticationRequest;
import tech.calviren.gotoll.data.api.models.requests.LoginRequest;
import tech.calviren.gotoll.data.api.models.requests.RefreshTokenRequest;
import tech.calviren.gotoll.data.api.models.requests.RegisterProfileRequest;
import tech.calviren.gotoll.data.api.models.requests.ResetPasswordRequest;
import tech.calviren.gotoll.data.api.models.requests.ValidateNumberRequest;
import tech.calviren.gotoll.data.api.models.requests.ValidatePhoneRequest;
import tech.calviren.gotoll.data.api.models.responses.TokensResponse;

/**
 * All account related endpoints that can be used as APIService definition.
 * <p>
 * Any call to the Accounts server for any request.
 */

public interface AccountsService {

    /**
     * Same endpoint as refreshTokensObservable; the Call form can be run on the calling thread
     * with execute() or queued with enqueue(), without Rx.
     */
    @POST("/accounts{env_no}/v1/refreshToken")
    Call<ServerResponse<TokensResponse>> refreshTokens(@Body RefreshTokenRequest refreshRequest);

    @POST("/accounts{env_no}/v1/refreshToken")
    Observable<ServerResponse<TokensResponse>> refreshTokensObservable(@Body RefreshTokenRequest refreshRequest);

    /**
     * The Void type on registerPhone and validatePhone means no data payload is expected in the
     * parsed response.
     */
    @POST("/accounts{env_no}/v1/register/registerPhone")
    Observable<ServerResponse<Void>> registerPhone(@Body AuthenticationRequest authRequest);

    @POST("/accounts{env_no}/v1/register/validatePhone")
    Observable<ServerResponse<Void>> validatePhone(@Body ValidatePhoneRequest authRequest);

    @POST("/accounts{env_no}/v1/login")
    Observable<ServerResponse<TokensResponse>> login(@Body LoginRequest loginRequest);

    @POST("/accounts{env_no}/v1/resetPassword")
    Observable<ServerResponse<Void>> resetPassword(@Body ResetPasswordRequest resetRequest);

    @POST("/accounts{env_no}/v1/validateNumber")
    Observable<ServerResponse<Void>> validateNumber(@Body ValidateNumberRequest validateNumberRequest);

    @POST("/accounts{env_no}/v1/register/registerProfile")
    Observable<ServerResponse<Unit>> registerProfile(@Body RegisterProfileRequest registerProfileRequest);
}
