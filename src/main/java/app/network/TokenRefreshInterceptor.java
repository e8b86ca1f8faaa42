/*
 * Puts a current access token on each request, refreshing it first when the stored expiry has
 * passed or is missing. The token check and refresh run under a lock on the interceptor, so a
 * request waiting on the lock reads whatever the request before it stored. A failed refresh clears
 * all stored auth data and posts an AuthEvent on the Bus, and the request is then sent without a
 * token.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;
import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.config.Environment;
import app.screens.SubscriptionUtils;
import events.AuthEvent;
import events.Bus;
import session.AuthPreferences;

import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.data.api.models.requests.RefreshTokenRequest;
import tech.calviren.gotoll.data.api.models.responses.TokensResponse;
import tech.calviren.gotoll.data.api.services.AccountsService;

/**
 * An OkHttp interceptor which refreshes expired access tokens and adds the access token to requests.
 */
public final class TokenRefreshInterceptor implements Interceptor {

    public final AuthPreferences preferenceDataStore;

    public final AccountsService accountsService;

    public TokenRefreshInterceptor(AuthPreferences preferenceDataStore, AccountsService accountsService) {
        Intrinsics.checkNotNullParameter(preferenceDataStore, "preferenceDataStore");
        Intrinsics.checkNotNullParameter(accountsService, "accountsService");
        this.preferenceDataStore = preferenceDataStore;
        this.accountsService = accountsService;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();

        String accessToken;
        // Token checks and any refresh run one request at a time, so each refresh token is used once.
        synchronized (this) {
        accessToken = preferenceDataStore.getAccessToken();
        // A missing or blank token means there is no session, so the request later goes out
        // untouched.
        if (accessToken == null || StringsKt.isBlank(accessToken)) {
            Timber.e("No access token found.");
            accessToken = null;
        } else {
            String refreshToken = preferenceDataStore.getRefreshToken();
            String mobileNumber = preferenceDataStore.getMobileNumber();
            // Without both a refresh token and a mobile number no refresh is possible, so the
            // stored access token is used as is, even if it has expired.
            if (refreshToken == null || StringsKt.isBlank(refreshToken) || mobileNumber == null || StringsKt.isBlank(mobileNumber)) {
                Timber.e("Insufficient data required to refresh the access token.");
            } else {
                Date tokenExpiry = preferenceDataStore.getTokenExpiresAt();
                // A null expiry counts as expired and forces a refresh; only a date strictly after
                // now skips it.
                if (tokenExpiry != null && tokenExpiry.after(new Date())) {
                    Timber.d("Access token has not yet expired.");
                } else {
                    RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest(refreshToken, mobileNumber);
                    // execute runs the refresh synchronously while the lock is held; an
                    // IOException from it leaves intercept, and the lock is released on the way
                    // out.
                    retrofit2.Response<ServerResponse<TokensResponse>> tokenRefreshResponse = this.accountsService.refreshTokens(refreshTokenRequest).execute();
                    if (tokenRefreshResponse.isSuccessful()) {
                        ServerResponse<TokensResponse> tokensResponse = tokenRefreshResponse.body();
                        // If the body or its response is null, null is stored for both tokens and
                        // the request goes out without a token.
                        preferenceDataStore.putStringNow("access_token", tokensResponse != null && (tokensResponse.getResponse()) != null ? tokensResponse.getResponse().getAccessToken() : null);
                        preferenceDataStore.putStringNow("refresh_token", tokensResponse != null && (tokensResponse.getResponse()) != null ? tokensResponse.getResponse().getRefreshToken() : null);
                        preferenceDataStore.setTokenExpiresAt(SubscriptionUtils.dateAfterSeconds((tokensResponse == null || (tokensResponse.getResponse()) == null) ? null : tokensResponse.getResponse().getExpiresIn()));
                        accessToken = tokensResponse != null && tokensResponse.getResponse() != null ? tokensResponse.getResponse().getAccessToken() : null;
                    } else {
                        // Any unsuccessful refresh reply ends the session: all stored auth data is
                        // wiped before the event is posted.
                        preferenceDataStore.clearAll();
                        // The screens are told that the session is gone.
                        Bus.post(new AuthEvent());
                        accessToken = null;
                    }
                }
            }
        }
        }

        // Requests with no usable token are forwarded as they arrived, without the ACCESS_TOKEN or
        // client key headers set below.
        if (accessToken == null) {
            return chain.proceed(originalRequest);
        }

        // Replace the access token param of the original request with the new access token
        // added.
        String environment = preferenceDataStore.getEnvironment();
        if (environment == null) {
            environment = "release";
        }

        String clientKey = Environment.fromName(environment).apiKey;
        Request.Builder builder = new Request.Builder(originalRequest);
        // header replaces existing values, so a stale ACCESS_TOKEN or an X-CLIENT-KEY added
        // earlier in the chain is overwritten rather than duplicated.
        builder.header("ACCESS_TOKEN", accessToken);
        builder.header("X-CLIENT-KEY", clientKey);
        Request newRequest = builder.build();


        return chain.proceed(newRequest);
    }
}
