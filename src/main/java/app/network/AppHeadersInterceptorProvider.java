/*
 * Supplies the app headers interceptor for injection; get builds a new interceptor on each call,
 * while InstanceHolder holds one shared provider.
 */
package app.network;

import javax.inject.Provider;

public final class AppHeadersInterceptorProvider implements Provider {

    @Override
    public Object get() {
        return new AppHeadersInterceptor();
    }


    public static final class InstanceHolder {
        public static final AppHeadersInterceptorProvider INSTANCE = new AppHeadersInterceptorProvider();
    }
}
