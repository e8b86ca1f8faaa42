/*
 * Produces a configured but unbuilt OkHttpClient.Builder. get() pulls three interceptors, a
 * certificate pinner, an SSL socket factory and a trust manager from its providers. It then
 * applies timeouts, interceptors, TLS settings and pinning to a builder derived from a fresh
 * default client. Returning the builder rather than a client lets callers that take a builder
 * provider, such as OkHttpClientProvider and SimpleOkHttpClientProvider, add an authenticator or
 * more interceptors before calling build().
 */
package app.injection;

import javax.inject.Provider;

import app.network.AppHeadersInterceptor;
import app.network.EnvironmentPathInterceptor;
import app.network.NoNetworkInterceptor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public final class OkHttpBuilderProvider implements Provider {
    /**
     * Only null-checked in get(); none of its fields are read here.
     */
    public final ServiceConfig module;
    public final Provider<EnvironmentPathInterceptor> environmentInterceptorProvider;
    public final Provider<NoNetworkInterceptor> networkInterceptorProvider;
    public final Provider<AppHeadersInterceptor> appVersionInterceptorProvider;
    public final Provider<CertificatePinner> certificatePinnerProvider;
    public final Provider<SSLSocketFactory> sslSocketFactoryProvider;
    public final Provider<X509TrustManager> trustManagerProvider;

    public OkHttpBuilderProvider(ServiceConfig serviceConfig, Provider<EnvironmentPathInterceptor> provider, Provider<NoNetworkInterceptor> provider2, Provider<AppHeadersInterceptor> provider3, Provider<CertificatePinner> provider4, Provider<SSLSocketFactory> provider5, Provider<X509TrustManager> provider6) {
        this.module = serviceConfig;
        this.environmentInterceptorProvider = provider;
        this.networkInterceptorProvider = provider2;
        this.appVersionInterceptorProvider = provider3;
        this.certificatePinnerProvider = provider4;
        this.sslSocketFactoryProvider = provider5;
        this.trustManagerProvider = provider6;
    }

    @Override
    public Object get() {
        ServiceConfig serviceConfig = this.module;
        EnvironmentPathInterceptor environmentPathInterceptor = this.environmentInterceptorProvider.get();
        NoNetworkInterceptor noNetworkInterceptor = this.networkInterceptorProvider.get();
        AppHeadersInterceptor appHeadersInterceptor = this.appVersionInterceptorProvider.get();
        CertificatePinner certificatePinner = this.certificatePinnerProvider.get();
        SSLSocketFactory sslSocketFactory = this.sslSocketFactoryProvider.get();
        X509TrustManager x509TrustManager = this.trustManagerProvider.get();
        Objects.requireNonNull(serviceConfig);
        Intrinsics.checkNotNullParameter(environmentPathInterceptor, "environmentInterceptor");
        Intrinsics.checkNotNullParameter(noNetworkInterceptor, "networkInterceptor");
        Intrinsics.checkNotNullParameter(appHeadersInterceptor, "appVersionInterceptor");
        Intrinsics.checkNotNullParameter(certificatePinner, "pinner");
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        Intrinsics.checkNotNullParameter(x509TrustManager, "x509TrustManager");
        // The spec keeps the MODERN_TLS cipher suites but limits protocol versions to TLS 1.2
        // alone, so a server that cannot negotiate TLS 1.2 fails the handshake.
        ConnectionSpec baseSpec = ConnectionSpec.MODERN_TLS;
        ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(baseSpec);
        specBuilder.tlsVersions(TlsVersion.TLS_1_2);
        ConnectionSpec connectionSpec = specBuilder.build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // Start from the settings of a default client.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Connect, read and write each get a 60 second limit; for example, a read that stalls for
        // 61 seconds fails with a timeout even if the socket is still open.
        builder.connectTimeout(60L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.readTimeout(60L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.writeTimeout(60L, unit);
        // Application interceptors run in the order they are added: environment path, then the
        // no-network check, then app headers. Any interceptors added to this builder later run
        // after these three.
        builder.addInterceptor(environmentPathInterceptor);
        builder.addInterceptor(noNetworkInterceptor);
        builder.addInterceptor(appHeadersInterceptor);
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        Intrinsics.checkNotNullParameter(x509TrustManager, "trustManager");
        // The socket factory and trust manager are set as a pair; OkHttp verifies the server chain
        // with this trust manager, and the pinner then checks that chain against its pins.
        builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        Intrinsics.checkNotNullParameter(x509TrustManager, "trustManager");
        Intrinsics.checkNotNullParameter(certificatePinner, "certificatePinner");
        builder.certificatePinner(certificatePinner);
        // A one-element list means only this TLS spec is offered; because CLEARTEXT is not in the
        // list, requests to plain http URLs are refused.
        List connectionSpecs = CollectionsKt.listOf(connectionSpec);
        Intrinsics.checkNotNullParameter(connectionSpecs, "connectionSpecs");
        builder.connectionSpecs(connectionSpecs);
        return builder;
    }
}
