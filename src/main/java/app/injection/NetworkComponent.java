package app.injection;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * The application module: holds the application, from which ComponentProvider builds the analytics
 * tracker and the preferences, and a plain HTTP client that the session manager is given. The
 * repository providers only null-check it.
 */
public final class NetworkComponent {
    public final Application application;
    public final OkHttpClient client;

    public NetworkComponent(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.client = new OkHttpClient();
    }
}
