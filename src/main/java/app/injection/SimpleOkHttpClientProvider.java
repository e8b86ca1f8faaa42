/*
 * Finishes an OkHttpClient from an injected builder without setting an authenticator: it appends
 * the ClientKeyInterceptor, then the PassthroughInterceptor, and builds the client.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

import app.network.ClientKeyInterceptor;
import app.network.PassthroughInterceptor;

public final class SimpleOkHttpClientProvider implements Provider {
    public final ServiceConfig module;
    public final Provider<OkHttpClient.Builder> builderProvider;
    public final Provider<PassthroughInterceptor> logInterceptorProvider;
    public final Provider<ClientKeyInterceptor> simpleAuthInterceptorProvider;

    public SimpleOkHttpClientProvider(ServiceConfig serviceConfig, Provider<OkHttpClient.Builder> provider, Provider<PassthroughInterceptor> provider2, Provider<ClientKeyInterceptor> provider3) {
        this.module = serviceConfig;
        this.builderProvider = provider;
        this.logInterceptorProvider = provider2;
        this.simpleAuthInterceptorProvider = provider3;
    }

    @Override
    public Object get() {
        ServiceConfig serviceConfig = this.module;
        OkHttpClient.Builder builder = this.builderProvider.get();
        PassthroughInterceptor passthroughInterceptor = this.logInterceptorProvider.get();
        ClientKeyInterceptor clientKeyInterceptor = this.simpleAuthInterceptorProvider.get();
        Objects.requireNonNull(serviceConfig);
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(passthroughInterceptor, "logInterceptor");
        Intrinsics.checkNotNullParameter(clientKeyInterceptor, "simpleAuthInterceptor");
        // Order matters here: the client key interceptor runs first, so the passthrough
        // interceptor receives the request after the client key interceptor has handled it.
        builder.addInterceptor(clientKeyInterceptor);
        builder.addInterceptor(passthroughInterceptor);
        // No authenticator is set here, so a 401 response goes back to the caller as is, unless
        // the injected builder already carried an authenticator.
        return builder.build();
    }
}
