/*
 * Recovers from authentication failures on OkHttp calls by refreshing the access token and
 * replaying the request. OkHttp passes the failed response to authenticate; a returned Request is
 * sent as the retry, while null hands the failure back to the caller. authenticate reads the
 * ACCESS_TOKEN and X-RETRY-COUNT headers and then calls refreshAccessToken under a lock. That call
 * returns the stored token, performs a synchronous refresh through AccountsService, or clears the
 * session when the refresh is refused. The two methods share the rejected token through a field
 * that is set only while the lock is held.
 */
package app.network.auth;

import java.io.IOException;
import java.util.Date;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import session.AuthPreferences;

import app.logging.Logger;
import events.AuthEvent;
import events.Bus;

import app.screens.SubscriptionUtils;

import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.data.api.models.requests.RefreshTokenRequest;
import tech.calviren.gotoll.data.api.models.responses.TokensResponse;
import tech.calviren.gotoll.data.api.services.AccountsService;

import kotlin.text.StringsKt;

public final class TokenAuthenticator implements Authenticator {

    /**
     * Caps replays per original request: X-RETRY-COUNT values 0, 1 and 2 give new counts 1 to 3
     * and are retried, while 3 gives 4 and stops.
     */
    private static final int MAX_RETRY_COUNT = 3;

    public final AuthPreferences authStore;
    public final AccountsService accountsService;

    /**
     * Holds the token carried by the request now being re-authenticated, or null;
     * refreshAccessToken compares the stored token against it to decide whether an unexpired token
     * must still be refreshed.
     */
    private String rejectedAccessToken;

    public TokenAuthenticator(AuthPreferences authStore, AccountsService accountsService) {
        this.authStore = authStore;
        this.accountsService = accountsService;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Logger.debug("Detected authentication error " + response.code() + " on " + response.request().url());

        String authHeaderValue = response.request().header("ACCESS_TOKEN");

        // Without an ACCESS_TOKEN header, or when it is blank, no refresh is tried and null
        // is returned.
        Authentication authentication = authHeaderValue == null || StringsKt.isBlank(authHeaderValue)
                ? Authentication.ABSENT
                : Authentication.PRESENT;

        String newAccessToken = null;
        switch(authentication) {
            case ABSENT:
                Logger.debug("No authentication to refresh.");
                break;
            case PRESENT:
                Logger.debug("Authentication present");
                String retryCountHeaderValue = null;
                if (response.request() != null) {
                    retryCountHeaderValue = response.request().header("X-RETRY-COUNT");
                }
                // An absent header counts as zero; a value that is not a decimal integer makes
                // Integer.parseInt throw NumberFormatException out of authenticate.
                int currentRetryCount = retryCountHeaderValue != null
                        ? Integer.parseInt(retryCountHeaderValue)
                        : 0;

                int newRetryCount = currentRetryCount + 1;

                // Serialises refreshes on this instance, so requests failing together refresh
                // once: the first thread stores a new token, and a later thread whose rejected
                // token differs from the stored one gets the stored token back without another
                // network call, as long as its stored expiry is still ahead.
                synchronized (this) {
                    if (newRetryCount > MAX_RETRY_COUNT) {
                        Logger.e("Retry count exceeded.");
                        // Leaves the switch and releases the lock, so authenticate returns null
                        // and the failed response reaches the caller.
                        break;
                    }
                    Logger.debug("Attempting to refresh access token");
                    rejectedAccessToken = authHeaderValue;
                    try {
                        newAccessToken = refreshAccessToken();
                    } finally {
                        rejectedAccessToken = null;
                    }

                    if (newAccessToken == null) {
                        Logger.e("Failed to retrieve new access token, unable to re-authenticate");
                    } else {
                        Logger.debug("Retrieved new access token, re-authenticating...");
                        if (response.request() != null) {
                            Request.Builder builder = new Request.Builder(response.request());
                            // header replaces any existing value, so the replay carries exactly
                            // one token and one count.
                            builder.header("ACCESS_TOKEN", newAccessToken);
                            builder.header("X-RETRY-COUNT", String.valueOf(newRetryCount));
                            return builder.build();
                        }
                    }
                }
                break;
        }
        return null;
    }

    /**
     * Returns null when there is no stored access token. Returns the stored token unchanged when
     * refresh data is missing or the token is unexpired and was not just rejected. Otherwise it
     * refreshes synchronously.
     */
    public final String refreshAccessToken() throws IOException {
        String accessToken = authStore.getAccessToken();
        if ((accessToken == null) || (StringsKt.isBlank(accessToken))) {
            Logger.e("No access token found.");
            return null;
        }
        String refreshToken = authStore.getRefreshToken();
        String selectedCountryCode = authStore.getMobileNumber();
        if ((refreshToken == null) || (StringsKt.isBlank(refreshToken))
                || (selectedCountryCode == null) || (StringsKt.isBlank(selectedCountryCode))) {
            Logger.e("Insufficient data required to refresh the access token.");
            return accessToken;
        }

        Date tokenExpiry = authStore.getTokenExpiresAt();
        if ((tokenExpiry != null) && (tokenExpiry.after(new Date()))
                && !accessToken.equals(rejectedAccessToken)) {
            Logger.debug("Access token has not yet expired.");
            return accessToken;
        }

        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest(refreshToken, selectedCountryCode);
        retrofit2.Response<ServerResponse<TokensResponse>> response = accountsService.refreshTokens(refreshTokenRequest).execute();
        // Runs the refresh call synchronously on the calling thread; an IOException from it
        // propagates out of authenticate.
        if (response.isSuccessful()) {
            ServerResponse<TokensResponse> serverResponse = response.body();
            // A successful status with no body or no payload passes null to putStringNow for both
            // tokens and returns null, so authenticate gives up.
            authStore.putStringNow("access_token", (serverResponse == null || serverResponse.getResponse() == null) ? null : serverResponse.getResponse().getAccessToken());
            authStore.putStringNow("refresh_token", (serverResponse == null || serverResponse.getResponse() == null) ? null : serverResponse.getResponse().getRefreshToken());
            authStore.setTokenExpiresAt(SubscriptionUtils.dateAfterSeconds(serverResponse == null || serverResponse.getResponse() == null ? null : serverResponse.getResponse().getExpiresIn()));
            return (serverResponse == null || serverResponse.getResponse() == null) ? null : serverResponse.getResponse().getAccessToken();
        } else {
            // Log out
            authStore.clearAll();
            // Any non-2xx status, not only 401, clears the stored session; subscribers on Bus
            // receive the AuthEvent.
            Bus.post(new AuthEvent());
            return null;
        }
    }

    private enum Authentication {ABSENT, PRESENT}
}
