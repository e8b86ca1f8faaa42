package app.injection;

import inject.Provider;

import app.network.AppHeadersInterceptor;
import app.network.EnvironmentPathInterceptor;
import app.network.NoNetworkInterceptor;

import j5.t_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Returns an unbuilt builder with 60-second timeouts, the environment, connectivity and header
 * interceptors, TLS 1.2 only, pinning and the supplied socket factory. Callers add their own parts
 * and build it.
 */
public final class OkHttpBuilderProvider implements Provider {
    public final ServiceConfig module;
    public final Provider<EnvironmentPathInterceptor> environmentInterceptorProvider;
    public final Provider<NoNetworkInterceptor> networkInterceptorProvider;
    public final Provider<AppHeadersInterceptor> appVersionInterceptorProvider;
    public final Provider<za.e_2> certificatePinnerProvider;
    public final Provider<SSLSocketFactory> sslSocketFactoryProvider;
    public final Provider<X509TrustManager> trustManagerProvider;

    public OkHttpBuilderProvider(ServiceConfig serviceConfig, Provider<EnvironmentPathInterceptor> provider, Provider<NoNetworkInterceptor> provider2, Provider<AppHeadersInterceptor> provider3, Provider<za.e_2> provider4, Provider<SSLSocketFactory> provider5, Provider<X509TrustManager> provider6) {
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
        za.e_2 certificatePinner = this.certificatePinnerProvider.get();
        SSLSocketFactory sslSocketFactory = this.sslSocketFactoryProvider.get();
        X509TrustManager x509TrustManager = this.trustManagerProvider.get();
        Objects.requireNonNull(serviceConfig);
        Intrinsics.checkNotNullParameter(environmentPathInterceptor, "environmentInterceptor");
        Intrinsics.checkNotNullParameter(noNetworkInterceptor, "networkInterceptor");
        Intrinsics.checkNotNullParameter(appHeadersInterceptor, "appVersionInterceptor");
        Intrinsics.checkNotNullParameter(certificatePinner, "pinner");
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        Intrinsics.checkNotNullParameter(x509TrustManager, "x509TrustManager");
        // Copies the base connection spec and limits its TLS versions to 1.2.
        za.i_2 baseSpec = za.i_2.e;
        za.i_2.a_2 specBuilder = new za.i_2.a_2(baseSpec);
        specBuilder.f(okhttp3.j_2.TLS_1_2);
        za.i_2 connectionSpec = specBuilder.a();
        // A default client whose fields seed the builder. The client itself is never returned.
        OkHttpClient okHttpClient = new OkHttpClient();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // Start from the settings of a default client.
        OkHttpClient.a_2 builder = new OkHttpClient.a_2();
        builder.a = okHttpClient.m;
        builder.b = okHttpClient.n;
        // These lists are appended to rather than replaced, so the builder starts with the default
        // client's interceptors.
        ca.g_2.C(builder.c, okHttpClient.o);
        ca.g_2.C(builder.d, okHttpClient.p);
        builder.e = okHttpClient.q;
        builder.f = okHttpClient.r;
        builder.g = okHttpClient.s;
        builder.h = okHttpClient.t;
        builder.i = okHttpClient.u;
        builder.j = okHttpClient.v;
        builder.k = okHttpClient.w;
        builder.l = okHttpClient.x;
        builder.m = okHttpClient.y;
        builder.n = okHttpClient.z;
        builder.o = okHttpClient.A;
        builder.p = okHttpClient.B;
        builder.q = okHttpClient.C;
        builder.r = okHttpClient.D;
        builder.s = okHttpClient.E;
        builder.t = okHttpClient.F;
        builder.u = okHttpClient.G;
        builder.v = okHttpClient.H;
        builder.w = okHttpClient.I;
        builder.x = okHttpClient.J;
        builder.y = okHttpClient.K;
        builder.z = okHttpClient.L;
        builder.A = okHttpClient.M;
        builder.B = okHttpClient.N;
        builder.C = okHttpClient.O;
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Three timeouts are set to 60 seconds each, replacing the defaults copied above.
        builder.x = ab.c_2.b("timeout", 60L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.y = ab.c_2.b("timeout", 60L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.z = ab.c_2.b("timeout", 60L, unit);
        // Order matters: the environment path interceptor runs first, then the connectivity check,
        // then the headers. Each sees the request as left by the one before.
        builder.a(environmentPathInterceptor);
        builder.a(noNetworkInterceptor);
        builder.a(appHeadersInterceptor);
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        Intrinsics.checkNotNullParameter(x509TrustManager, "trustManager");
        // Any change to the socket factory, trust manager, pinner or connection specs resets
        // builder.C to null before the new value is stored.
        if (!Intrinsics.areEqual(sslSocketFactory, builder.p) || !Intrinsics.areEqual(x509TrustManager, builder.q)) {
            builder.C = null;
        }
        builder.p = sslSocketFactory;
        Intrinsics.checkNotNullParameter(x509TrustManager, "trustManager");
        okhttp3.internal.platform.f_2.a_2 companion = okhttp3.internal.platform.f_2.c_4;
        // Derived from the new trust manager through the platform, and set together with the
        // socket factory so the two stay paired.
        builder.v = okhttp3.internal.platform.f_2.a.b(x509TrustManager);
        builder.q = x509TrustManager;
        Intrinsics.checkNotNullParameter(certificatePinner, "certificatePinner");
        if (!Intrinsics.areEqual(certificatePinner, builder.u)) {
            builder.C = null;
        }
        builder.u = certificatePinner;
        // Only the TLS 1.2 spec is kept and cleartext is not in the list, so plain http URLs fail
        // on this client.
        List connectionSpecs = t_2.h(connectionSpec);
        Intrinsics.checkNotNullParameter(connectionSpecs, "connectionSpecs");
        if (!Intrinsics.areEqual(connectionSpecs, builder.r)) {
            builder.C = null;
        }
        builder.r = ab.c_2.w(connectionSpecs);
        // Returned unbuilt so each client provider can add its own interceptors before building.
        return builder;
    }
}
