/*
 * Combines plain getters and setters for stored session and sign-up flags with Observable calls to
 * the server. The flags are read in place: for example, ConfigStore and VehicleSafetyComponent
 * choose their launch path from hasAccessToken. The Observable methods give their result only to a
 * subscriber.
 */
package app.repositories;

import kotlin.Unit;
import rx.Observable;
import tech.calviren.gotoll.data.api.models.Multitenancy;
import tech.calviren.gotoll.data.api.models.RemoteConfig;

/**
 * Session and sign-up state: tokens, the steps of registration, app version and maintenance flags,
 * the remote config, and the account calls that need no session. Implemented by
 * app.data.AuthRepository.
 */
public interface AuthRepository {

    boolean hasAccessToken();

    boolean isTokenExpired();

    /**
     * Unit-typed, so a subscriber learns only that the refresh ended or failed. The force flag is
     * passed in by the caller.
     */
    Observable<Unit> refreshSession(boolean force);

    void setAppOutdated(boolean outdated);

    boolean isAppOutdated();

    void setLastAppVersionLaunched(int version);

    /**
     * Reads back the int stored by setLastAppVersionLaunched.
     */
    int getLastLaunchedAppVersion();

    void setMobileNumber(String phone);

    String getPhoneNumber();

    void setPhoneNumberConfirmed(boolean confirmed);

    void setEnteredDetails(boolean entered);

    boolean hasEnteredDetails();

    void setPromotionCode(String code);

    void setPromotionCodeConfirmed(boolean confirmed);

    boolean hasConfirmedPromotionCode();

    boolean hasConfirmedPhoneNumber();

    void setSignUpCompleted(boolean completed);

    void setAuthenticationCompleted(boolean completed);

    boolean hasCompletedAuthentication();

    void setPaymentArrangementsConfirmed(boolean confirmed);

    boolean hasConfirmedPaymentArrangements();

    void setSeenOnboarding(boolean seen);

    boolean hasSeenOnboarding();

    /**
     * Yields a Boolean, unlike the Unit-typed session calls around it.
     */
    Observable<Boolean> clearSession();

    Observable<Void> registerPhone(String phone);

    /**
     * Unit-typed, like refreshSession and login: the stream carries events, not data.
     */
    Observable<Unit> watchSession();

    Observable<Multitenancy> getMultitenancy(String url);

    Observable<RemoteConfig> fetchRemoteConfig();

    void setMaintenanceMessage(String message);

    String getMaintenanceMessage();

    void setMaintenanceMode(boolean maintenance);

    boolean isMaintenanceMode();

    /**
     * The retry count is passed along with the phone, username and password.
     */
    Observable<Unit> login(String phone, String username, String password, int retries);

    Observable<Void> validateNumber(String phone);

    Observable<Unit> registerProfile(String phone, String firstName, String lastName, String email, String zipCode, String password);

    Observable<Void> verifyPhone(String phone, String confirmationCode);

    /**
     * Identifies the account by phone number, with no session involved.
     */
    Observable<Void> resetPassword(String phone, String password);

    void setAlmostThere(boolean almostThere);
}
