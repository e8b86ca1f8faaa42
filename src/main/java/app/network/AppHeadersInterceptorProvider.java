package app.network;

import aa.a_2;

/**
 * Each get() returns a new interceptor; only the provider is shared through InstanceHolder.
 */
public final class AppHeadersInterceptorProvider implements a_2 {

    @Override
    public Object get() {
        return new AppHeadersInterceptor();
    }


    public static final class InstanceHolder {
        public static final AppHeadersInterceptorProvider INSTANCE = new AppHeadersInterceptorProvider();
    }
}
