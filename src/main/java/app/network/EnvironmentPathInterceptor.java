package app.network;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import session.AuthPreferences;

/**
 * An OkHttp interceptor which replaces "{env_no}" in the request's path segments with the stored environment number.
 */
public class EnvironmentPathInterceptor implements Interceptor {

    public final AuthPreferences preferenceDataStore;

    public EnvironmentPathInterceptor(AuthPreferences preferenceDataStore) {
        Intrinsics.checkNotNullParameter(preferenceDataStore, "preferenceDataStore");
        this.preferenceDataStore = preferenceDataStore;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // A missing environment number falls back to an empty string.
        String environmentId = preferenceDataStore.getPreferences().getString("environment_number", null);
        if (environmentId == null) environmentId = "";
        Request original = chain.request();
        HttpUrl.Builder builder = original.b.newBuilder();

        // Every segment is re-encoded, including those without the placeholder; index keeps each
        // segment in its original position.
        Iterator<String> iterator = original.b.g.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            String pathSegment = ua.h_2.r(iterator.next(), "{env_no}", environmentId, false, 4);
            String encodedSegment = HttpUrl.a_2.a(HttpUrl.l, pathSegment, 0, 0, " \"<>^`{}|/\\?#", false, false, false, false, null, 251);
            // "." and ".." are not allowed as replaced segments
            if (builder.d(encodedSegment) || builder.e(encodedSegment)) {
                // A segment that turns into "." or ".." fails the whole request with
                // IllegalArgumentException.
                String message = c.b_2.a("unexpected path segment: ", pathSegment);
                throw new IllegalArgumentException(message.toString());
            }
            builder.f.set(index, encodedSegment);
            index = nextIndex;
        }
        Request.Builder requestBuilder = new Request.Builder(original);
        requestBuilder.url(builder.build());
        return chain.proceed(requestBuilder.build());
    }
}
