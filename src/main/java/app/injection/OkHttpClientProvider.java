/*
 * Finishes an OkHttpClient from an injected builder by adding token-based authentication. get()
 * builds a TokenAuthenticator from the stored AuthPreferences and the AccountsService, and sets it
 * as the builder's authenticator. It then appends the token refresh and passthrough interceptors
 * and builds the client.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

import tech.calviren.gotoll.data.api.services.AccountsService;

import app.network.PassthroughInterceptor;
import app.network.TokenRefreshInterceptor;
import app.network.auth.TokenAuthenticator;
import session.AuthPreferences;

public final class OkHttpClientProvider implements Provider {
    public final ServiceConfig module;
    public final Provider<OkHttpClient.Builder> builderProvider;
    public final Provider<AuthPreferences> preferenceDataStoreProvider;
    public final Provider<AccountsService> accountsServiceProvider;
    public final Provider<PassthroughInterceptor> logInterceptorProvider;
    public final Provider<TokenRefreshInterceptor> authInterceptorProvider;

    public OkHttpClientProvider(ServiceConfig serviceConfig, Provider<OkHttpClient.Builder> provider, Provider<AuthPreferences> provider2, Provider<AccountsService> provider3, Provider<PassthroughInterceptor> provider4, Provider<TokenRefreshInterceptor> provider5) {
        this.module = serviceConfig;
        this.builderProvider = provider;
        this.preferenceDataStoreProvider = provider2;
        this.accountsServiceProvider = provider3;
        this.logInterceptorProvider = provider4;
        this.authInterceptorProvider = provider5;
    }

    @Override
    public Object get() {
        ServiceConfig serviceConfig = this.module;
        OkHttpClient.Builder builder = this.builderProvider.get();
        AuthPreferences authPreferences = this.preferenceDataStoreProvider.get();
        AccountsService accountsService = this.accountsServiceProvider.get();
        PassthroughInterceptor passthroughInterceptor = this.logInterceptorProvider.get();
        TokenRefreshInterceptor tokenRefreshInterceptor = this.authInterceptorProvider.get();
        Objects.requireNonNull(serviceConfig);
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(authPreferences, "preferenceDataStore");
        Intrinsics.checkNotNullParameter(accountsService, "accountsService");
        Intrinsics.checkNotNullParameter(passthroughInterceptor, "logInterceptor");
        Intrinsics.checkNotNullParameter(tokenRefreshInterceptor, "authInterceptor");
        // A new authenticator is made on each call; OkHttp consults it when a response comes back
        // with status 401, after the interceptor chain has produced that response.
        TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(authPreferences, accountsService);
        Intrinsics.checkNotNullParameter(tokenAuthenticator, "authenticator");
        builder.authenticator(tokenAuthenticator);
        // Both interceptors are appended after whatever the builder already holds. The token
        // refresh interceptor therefore runs after any earlier ones and before the passthrough
        // interceptor.
        builder.addInterceptor(tokenRefreshInterceptor);
        builder.addInterceptor(passthroughInterceptor);
        // build() copies the builder's current state into an immutable client, so later changes to
        // the builder do not affect the returned client.
        return builder.build();
    }
}
