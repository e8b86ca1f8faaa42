/*
 * Adds an X-CLIENT-KEY header to each request, taking the key from the Environment entry whose
 * name is stored in AuthPreferences, so changing the stored environment changes the key from the
 * next request on.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.config.Environment;
import session.AuthPreferences;

/**
 * An OkHttp interceptor which adds the app supplied client api access key to all requests.
 */
public class ClientKeyInterceptor implements Interceptor {

    public final AuthPreferences preferenceDataStore;

    public ClientKeyInterceptor(AuthPreferences preferenceDataStore) {
        Intrinsics.checkNotNullParameter(preferenceDataStore, "preferenceDataStore");
        this.preferenceDataStore = preferenceDataStore;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();

        String environment = preferenceDataStore.getEnvironment();
        // With no stored environment the name falls back to "release", so a request is still sent
        // with a key when nothing has been stored.
        if (environment == null) {
            environment = "release";
        }

        String clientKey = Environment.fromName(environment).apiKey;
        // addHeader appends, so a request already holding X-CLIENT-KEY ends up with two values.
        Request newRequest = new Request.Builder(originalRequest)
                .addHeader("X-CLIENT-KEY", clientKey)
                .build();

        return chain.proceed(newRequest);
    }
}
