/*
 * Adds fixed app build and version headers, plus the device brand, model, OS release, SDK level
 * and default time zone, to every request that passes through the chain, then forwards it.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp interceptor which adds app version and device headers to all requests.
 */
public class AppHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();

        String osVersion = Build.VERSION.RELEASE;
        int sdkInt = Build.VERSION.SDK_INT;
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String timeZone = TimeZone.getDefault().getID();

        // addHeader appends rather than replaces, so a request that already carries one of these
        // names gets a second value; the OS line reads e.g. "13 (33)" for release 13 and SDK 33.
        Request newRequest = new Request.Builder(originalRequest)
                .addHeader("X-APP-BUILD", "Android 1.0.43 (1136)")
                .addHeader("X-APP-VERSION", "1.0.43")
                .addHeader("X-APP-BUILD-NUMBER", String.valueOf(1136))
                .addHeader("X-DEVICE-BRAND", brand)
                .addHeader("X-DEVICE-MODEL", model)
                .addHeader("X-DEVICE-VERSION", osVersion + " (" + sdkInt + ")")
                .addHeader("X-DEVICE-NAME", "Android")
                .addHeader("X-DEVICE-TIMEZONE", timeZone)
                .build();

        return chain.proceed(newRequest);
    }
}
