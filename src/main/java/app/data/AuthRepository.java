/*
 * Keeps the app's sign-in and onboarding state in AuthPreferences and makes the matching network
 * calls through CoreServices. Remote calls are unwrapped with ViewUtils.unwrapResponse and their
 * errors passed to handler constants. Token results then go through ConfigUpdateCallback or
 * PersistCallback, which write the access token, refresh token and expiry back into the same
 * preference store. refreshSession depends on the tokens and mobile number that login stores:
 * without them it either fails or emits nothing. Flags that were never written read back as false.
 */
package app.data;

import rx.Emitter;
import kotlin.text.StringsKt;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.DeviceData;
import tech.calviren.gotoll.data.api.models.Multitenancy;
import tech.calviren.gotoll.data.api.models.RemoteConfig;
import tech.calviren.gotoll.data.api.models.requests.AuthenticationRequest;
import tech.calviren.gotoll.data.api.models.requests.LoginRequest;
import tech.calviren.gotoll.data.api.models.requests.RefreshTokenRequest;
import tech.calviren.gotoll.data.api.models.requests.RegisterProfileRequest;
import tech.calviren.gotoll.data.api.models.requests.ResetPasswordRequest;
import tech.calviren.gotoll.data.api.models.requests.ValidateNumberRequest;
import tech.calviren.gotoll.data.api.models.requests.ValidatePhoneRequest;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;

import app.common.StringValidatorsKt;
import app.di.AppConfigMapper;
import app.di.ConfigMapper;
import app.di.CoreServices;
import app.di.RetryDebounce;
import app.di.ServiceResponseMapper;
import app.di.TripResultMapper;
import app.di.UserMapper;
import app.dispatch.DispatchAdapter;
import app.screens.ViewUtils;
import session.AuthPreferences;

public final class AuthRepository implements app.repositories.AuthRepository {
    /**
     * ConfigUpdateCallback and PersistCallback write to this store directly, so key names such as
     * access_token are shared with them.
     */
    public final AuthPreferences preferenceStore;
    public final CoreServices cloudStore;

    public AuthRepository(AuthPreferences preferenceDataStore, CoreServices cloudDataStore) {
        this.preferenceStore = preferenceDataStore;
        this.cloudStore = cloudDataStore;
    }

    @Override
    public boolean hasAccessToken() {
        return this.preferenceStore.getAccessToken() != null;
    }

    @Override
    public boolean isTokenExpired() {
        if (!hasAccessToken()) {
            // Without a token there is nothing to expire, so this reports false rather than true.
            return false;
        }
        Date tokenExpiresAt = this.preferenceStore.getTokenExpiresAt();
        if (tokenExpiresAt == null) {
            // An unknown expiry time is treated as still valid.
            return false;
        }
        // Only a time strictly earlier than now counts as expired; an expiry at this exact
        // millisecond does not.
        return tokenExpiresAt.before(new Date());
    }

    @Override
    public Observable<Unit> refreshSession(boolean z) {
        String accessToken = this.preferenceStore.getAccessToken();
        boolean z2 = false;
        if (accessToken != null && !StringsKt.isBlank(accessToken)) {
            z2 = true;
        }
        // If the access token is null or blank, the stream fails with
        // UnauthorisedAccessException.
        if (!z2) {
            return Observable.error(new UnauthorisedAccessException("Could not refresh access tokens."));
        }
        String refreshToken = this.preferenceStore.getRefreshToken();
        String mobileNumber = this.preferenceStore.getMobileNumber();
        // A missing refresh token or mobile number does not fail; an empty Observable is returned instead.
        if ((refreshToken == null || StringsKt.isBlank(refreshToken)) || (mobileNumber == null || StringsKt.isBlank(mobileNumber))) {
            return Observable.empty();
        }
        Date tokenExpiresAt = this.preferenceStore.getTokenExpiresAt();
        // Only refresh an expired token unless a refresh is forced
        if ((tokenExpiresAt == null || !tokenExpiresAt.before(new Date())) && !z) {
            return Observable.empty();
        }
        // The stored number is formatted here, because login stores it as typed.
        RefreshTokenRequest request = new RefreshTokenRequest(refreshToken, StringValidatorsKt.formatPhoneNumber(mobileNumber));
        // Errors pass through TripResultMapper.ERROR_HANDLER_0. A successful TokensResponse is
        // stored by ConfigUpdateCallback kind 0, which then emits Unit.
        return ViewUtils.unwrapResponse(this.cloudStore.api.refreshTokensObservable(request)).onErrorResumeNext(TripResultMapper.ERROR_HANDLER_0).map(new ConfigUpdateCallback(this, 0));
    }

    @Override
    public void setAppOutdated(boolean z) {
        this.preferenceStore.putBoolean2("app_outdated", z);
    }

    @Override
    public boolean isAppOutdated() {
        return this.preferenceStore.getPreferences().getBoolean("app_outdated", false);
    }

    @Override
    public void setLastAppVersionLaunched(int i) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        this.preferenceStore.getPreferences().edit().putInt("last_app_version_launched", i).apply();
    }

    @Override
    public int getLastLaunchedAppVersion() {
        // Returns 0 when no version has been recorded yet.
        return this.preferenceStore.getPreferences().getInt("last_app_version_launched", 0);
    }

    @Override
    public void setMobileNumber(String str) {
        this.preferenceStore.putString2("mobile_number", str);
    }

    @Override
    public String getPhoneNumber() {
        return this.preferenceStore.getMobileNumber();
    }

    @Override
    public void setPhoneNumberConfirmed(boolean z) {
        // verifyPhone's success callback also sets this to true.
        this.preferenceStore.putBoolean2("HAS_CONFIRMED_PHONE_NUMBER", z);
    }

    @Override
    public void setEnteredDetails(boolean z) {
        this.preferenceStore.putBoolean2("HAS_ENTERED_DETAILS", z);
    }

    @Override
    public boolean hasEnteredDetails() {
        return this.preferenceStore.getPreferences().getBoolean("HAS_ENTERED_DETAILS", false);
    }

    @Override
    public void setPromotionCode(String str) {
        this.preferenceStore.putString2("PROMOTION_CODE", str);
    }

    @Override
    public void setPromotionCodeConfirmed(boolean z) {
        this.preferenceStore.putBoolean2("HAS_CONFIRMED_PROMOTION_CODE", z);
    }

    @Override
    public boolean hasConfirmedPromotionCode() {
        return this.preferenceStore.getPreferences().getBoolean("HAS_CONFIRMED_PROMOTION_CODE", false);
    }

    @Override
    public boolean hasConfirmedPhoneNumber() {
        return this.preferenceStore.getPreferences().getBoolean("HAS_CONFIRMED_PHONE_NUMBER", false);
    }

    @Override
    public void setSignUpCompleted(boolean z) {
        this.preferenceStore.putBoolean2("HAS_COMPLETED_SIGN_UP", z);
    }

    @Override
    public void setAuthenticationCompleted(boolean z) {
        this.preferenceStore.putBoolean2("HAS_COMPLETED_AUTHENTICATION", z);
    }

    @Override
    public boolean hasCompletedAuthentication() {
        return this.preferenceStore.getPreferences().getBoolean("HAS_COMPLETED_AUTHENTICATION", false);
    }

    @Override
    public void setPaymentArrangementsConfirmed(boolean z) {
        this.preferenceStore.putBoolean2("has_confirmed_payment_arrangements", z);
    }

    @Override
    public boolean hasConfirmedPaymentArrangements() {
        return this.preferenceStore.getPreferences().getBoolean("has_confirmed_payment_arrangements", false);
    }

    @Override
    public void setSeenOnboarding(boolean z) {
        this.preferenceStore.putBoolean2("seen_onboarding", z);
    }

    @Override
    public boolean hasSeenOnboarding() {
        return this.preferenceStore.getPreferences().getBoolean("seen_onboarding", false);
    }

    @Override
    public Observable<Boolean> clearSession() {
        // Clearing happens when this method is called, not when the returned Observable is
        // subscribed; the Observable only reports TRUE afterwards.
        this.preferenceStore.clearAll();
        return Observable.just(Boolean.TRUE);
    }

    @Override
    public Observable<Void> registerPhone(String phone) {
        // The number is passed through formatPhoneNumber before sending, as in the other
        // phone-based requests; errors go through ServiceResponseMapper.ERROR_HANDLER_1.
        return ViewUtils.unwrapResponse(this.cloudStore.api.registerPhone(new AuthenticationRequest(StringValidatorsKt.formatPhoneNumber(phone)))).onErrorResumeNext(ServiceResponseMapper.ERROR_HANDLER_1);
    }

    @Override
    public Observable<Unit> watchSession() {
        // DispatchAdapter is called with the emitter on each subscription. BUFFER queues every
        // emitted Unit when a subscriber requests items more slowly than they arrive.
        return Observable.create(new DispatchAdapter(this), Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public Observable<Multitenancy> getMultitenancy(String url) {
        // Returned as-is from configApi, with no unwrapResponse and no error mapping, unlike the
        // other remote calls here.
        return this.cloudStore.configApi.getMultitenancy(url);
    }

    @Override
    public Observable<RemoteConfig> fetchRemoteConfig() {
        // On success, ConfigUpdateCallback kind 1 caches the case categories, promotion flags and
        // maintenance state before passing the config on.
        return ViewUtils.unwrapResponse(this.cloudStore.configApi.getRemoteConfig()).onErrorResumeNext(TripResultMapper.ERROR_HANDLER_1).map(new ConfigUpdateCallback(this, 1));
    }

    @Override
    public void setMaintenanceMessage(String str) {
        this.preferenceStore.putStringNow("MAINTENANCE_MESSAGE", str);
    }

    @Override
    public String getMaintenanceMessage() {
        String maintenanceMessage = this.preferenceStore.getPreferences().getString("MAINTENANCE_MESSAGE", null);
        // A missing message reads as "", so callers never get null.
        return maintenanceMessage == null ? "" : maintenanceMessage;
    }

    @Override
    public void setMaintenanceMode(boolean z) {
        this.preferenceStore.putBoolean2("MAINTENANCE_MODE", z);
    }

    @Override
    public boolean isMaintenanceMode() {
        return this.preferenceStore.getPreferences().getBoolean("MAINTENANCE_MODE", false);
    }

    @Override
    public Observable<Unit> login(String str, String str2, String password, int i) {
        // A null number stays null instead of being formatted. PersistCallback later stores the
        // raw str, not this formatted phone.
        String phone = str == null ? null : StringValidatorsKt.formatPhoneNumber(str);
        LoginRequest request = new LoginRequest(phone, str2, password);
        Observable loginObservable;
        // With 0 the request is sent once and errors go to UserMapper.ERROR_HANDLER_1. Any other
        // value, negative included, goes through retryWhen with RetryDebounce(i), and errors go to
        // AppConfigMapper.ERROR_HANDLER_1 instead.
        if (i == 0) {
            loginObservable = ViewUtils.unwrapResponse(this.cloudStore.api.login(request)).onErrorResumeNext(UserMapper.ERROR_HANDLER_1);
        } else {
            // Retry the login up to i times before mapping the error
            Observable source = ViewUtils.unwrapResponse(this.cloudStore.api.login(request));
            RetryDebounce retryPredicate = new RetryDebounce(i);
            loginObservable = source.retryWhen(retryPredicate).onErrorResumeNext(AppConfigMapper.ERROR_HANDLER_1);
        }
        // Both paths end in PersistCallback kind 0, which stores str as the mobile number together
        // with the tokens and expiry, then emits Unit.
        return loginObservable.map(new PersistCallback(this, str));
    }

    @Override
    public Observable<Void> validateNumber(String phone) {
        return ViewUtils.unwrapResponse(this.cloudStore.api.validateNumber(new ValidateNumberRequest(StringValidatorsKt.formatPhoneNumber(phone)))).onErrorResumeNext(ConfigMapper.ERROR_HANDLER_0);
    }

    @Override
    public Observable<Unit> registerProfile(String phone, String firstName, String lastName, String email, String str, String password) {
        // Only the phone is formatted; the names, email, str and password are sent unchanged.
        RegisterProfileRequest request = new RegisterProfileRequest(StringValidatorsKt.formatPhoneNumber(phone), firstName, lastName, email, str,
                password);
        return ViewUtils.unwrapResponse(this.cloudStore.api.registerProfile(request)).onErrorResumeNext(ConfigMapper.ERROR_HANDLER_1);
    }

    @Override
    public Observable<Void> verifyPhone(String phone, String confirmationCode) {
        // Device details come from android.os.Build and are sent with the code, so the request
        // carries the make, model, OS release and SDK name, tagged "Android".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        String versionName = sdkVersionName();
        DeviceData data = new DeviceData(manufacturer, model, release, versionName, "Android");
        String formattedPhone = StringValidatorsKt.formatPhoneNumber(phone);
        ValidatePhoneRequest request = new ValidatePhoneRequest(formattedPhone, confirmationCode, data);
        // ConfigUpdateCallback kind 2 marks the phone as confirmed and returns null, which fits
        // the Observable<Void> result.
        return ViewUtils.unwrapResponse(this.cloudStore.api.validatePhone(request)).onErrorResumeNext(AppConfigMapper.ERROR_HANDLER_0).map(new ConfigUpdateCallback(this, 2));
    }

    @Override
    public Observable<Void> resetPassword(String phone, String password) {
        ResetPasswordRequest request = new ResetPasswordRequest(StringValidatorsKt.formatPhoneNumber(phone), password);
        return ViewUtils.unwrapResponse(this.cloudStore.api.resetPassword(request)).onErrorResumeNext(UserMapper.ERROR_HANDLER_0);
    }

    @Override
    public void setAlmostThere(boolean z) {
        this.preferenceStore.putBoolean2("SHOW_ALMOST_THERE", z);
    }

    /**
     * Scans the public fields of Build.VERSION_CODES for the first one whose int value equals
     * SDK_INT and returns its name, for example "O" on level 26.
     */
    private static String sdkVersionName() {
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    return field.getName();
                }
            } catch (IllegalAccessException | RuntimeException e) {
                // Not a static int constant; skip it.
            }
        }
        // When no constant matches, the numeric level is returned as text, for example "34".
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
