/*
 * Declares user endpoints for Retrofit across two path groups: the accounts paths cover phone and
 * password changes, settings, device registration, logout and deactivation, while the
 * communication paths cover notifications and customer support cases with their messages. Each
 * method returns an RxJava Observable that sends its request on subscription and yields the parsed
 * ServerResponse. Request objects go out as the body through the configured converter; path values
 * are URL-encoded and null query arguments are left out of the query string.
 */
package tech.calviren.gotoll.data.api.services;

import java.util.List;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.CustomerSupportCase;
import tech.calviren.gotoll.data.api.models.CustomerSupportMessage;
import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.data.api.models.UserData;
import tech.calviren.gotoll.data.api.models.requests.ChangePasswordRequest;
import tech.calviren.gotoll.data.api.models.requests.ChangePhoneConfirmationRequest;
import tech.calviren.gotoll.data.api.models.requests.ChangePhoneRequest;
import tech.calviren.gotoll.data.api.models.requests.CreateCustomerSupportCaseRequest;
import tech.calviren.gotoll.data.api.models.requests.CreateCustomerSupportMessageRequest;
import tech.calviren.gotoll.data.api.models.requests.DeactivateRequest;
import tech.calviren.gotoll.data.api.models.requests.RegisterDeviceRequest;
import tech.calviren.gotoll.data.api.models.requests.UpdateCustomerSupportCaseRequest;
import tech.calviren.gotoll.data.api.models.requests.UpdateCustomerSupportMessageRequest;
import tech.calviren.gotoll.data.api.models.requests.UpdateUserRequest;
import tech.calviren.gotoll.data.api.models.responses.NotificationResponse;

public interface UserService {

    @POST("/accounts{env_no}/v1/changePhoneNumber")
    Observable<ServerResponse<Void>> changePhone(@Body ChangePhoneRequest changePhoneRequest);

    @POST("/accounts{env_no}/v1/changePhoneNumberValidate")
    Observable<ServerResponse<Void>> changePhoneConfirmation(@Body ChangePhoneConfirmationRequest changePhoneConfirmationRequest);

    @POST("/accounts{env_no}/v1/changePassword")
    Observable<ServerResponse<Void>> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * The PUT and the GET share the settings path, and both return the user record parsed from the
     * response.
     */
    @PUT("/accounts{env_no}/v1/settings")
    Observable<ServerResponse<UserData>> updateUserDetails(@Body UpdateUserRequest request);

    @GET("/accounts{env_no}/v1/settings")
    Observable<ServerResponse<UserData>> getUserDetails();

    @GET("/communication{env_no}/v1/notifications")
    Observable<ServerResponse<List<NotificationResponse>>> getNotificationsData(@Query("type") String notificationType);

    /**
     * Both filters accept null, which drops that parameter, so calling with two nulls sends
     * neither an unread nor a status filter.
     */
    @GET("/communication{env_no}/v1/customerCases")
    Observable<ServerResponse<List<CustomerSupportCase>>> getCustomerSupportCases(@Query("unread") Integer unread, @Query("status") String caseType);

    @POST("/communication{env_no}/v1/customerCases")
    Observable<ServerResponse<CustomerSupportCase>> createCustomerSupportCase(@Body CreateCustomerSupportCaseRequest request);

    /**
     * caseId fills the CASE_ID placeholder and is URL-encoded; the two message methods below use
     * the same placeholder name.
     */
    @PUT("/communication{env_no}/v1/customerCases/{CASE_ID}")
    Observable<ServerResponse<CustomerSupportCase>> updateCustomerSupportCase(@Path("CASE_ID") String caseId, @Body UpdateCustomerSupportCaseRequest request);

    @GET("/communication{env_no}/v1/customerCases/{CASE_ID}/messages")
    Observable<ServerResponse<List<CustomerSupportMessage>>> getCustomerSupportMessages(@Path("CASE_ID") String caseId, @Query("unread") Integer unread);

    @POST("/communication{env_no}/v1/customerCases/{CASE_ID}/messages")
    Observable<ServerResponse<CustomerSupportMessage>> createCustomerSupportMessage(@Path("CASE_ID") String caseId, @Body CreateCustomerSupportMessageRequest request);

    /**
     * Messages are updated through the customerMessages path by message id alone, without the case
     * id used when listing or creating them.
     */
    @PUT("/communication{env_no}/v1/customerMessages/{MESSAGE_ID}")
    Observable<ServerResponse<Void>> updateCustomerSupportMessage(@Path("MESSAGE_ID") String messageId, @Body UpdateCustomerSupportMessageRequest request);

    /**
     * Posts the device details to the registerSNS path; Unit types a reply with no payload.
     */
    @POST("/accounts{env_no}/v1/registerSNS")
    Observable<ServerResponse<Unit>> registerDevice(@Body RegisterDeviceRequest request);

    /**
     * Takes no arguments and sends no request body; Void marks the missing data payload.
     */
    @POST("accounts{env_no}/v1/logout")
    Observable<ServerResponse<Void>> logout();

    @POST("/accounts{env_no}/v1/deactivate")
    Observable<ServerResponse<Void>> deactivate(@Body DeactivateRequest req);

}
