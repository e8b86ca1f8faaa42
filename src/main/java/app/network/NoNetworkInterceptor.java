/*
 * Forwards each request down the chain and turns a failed host lookup into the app's
 * NoNetworkException; any other IOException passes through unchanged.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tech.calviren.gotoll.domain.exceptions.NoNetworkException;

/**
 * An OkHttp interceptor to translate [UnknownHostException]
 * into the app's domain exception [NoNetworkException].
 */
public class NoNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();

        Response response;

        try {
            response = chain.proceed(request);
        } catch (UnknownHostException exception) {
            throw new NoNetworkException(null, 1);
        }

        return response;
    }
}
