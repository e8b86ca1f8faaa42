package app.network;

import java.io.IOException;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
        HttpUrl.Builder builder = original.url().newBuilder();

        // Every segment is re-encoded, including those without the placeholder; index keeps each
        // segment in its original position.
        Iterator<String> iterator = original.url().pathSegments().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            String pathSegment = StringsKt.replace(iterator.next(), "{env_no}", environmentId, false);
            // "." and ".." are not allowed as replaced segments
            // A segment that turns into "." or ".." fails the whole request with
            // IllegalArgumentException.
            builder.setPathSegment(index, pathSegment);
            index = nextIndex;
        }
        Request.Builder requestBuilder = new Request.Builder(original);
        requestBuilder.url(builder.build());
        return chain.proceed(requestBuilder.build());
    }
}
