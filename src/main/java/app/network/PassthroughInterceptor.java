/*
 * Forwards each request unchanged; because intercept is synchronized, calls through one instance
 * run one at a time, each holding the lock until the downstream response returns.
 */
package app.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Response;

public class PassthroughInterceptor implements Interceptor {

    static {
        Charset charset = StandardCharsets.UTF_8;
    }

    @Override
    public synchronized Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
