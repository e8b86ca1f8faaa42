package app.network;

import aa.a_2;

/**
 * Each get() returns a new interceptor; only the provider is shared through InstanceHolder.
 */
public final class NoNetworkInterceptorProvider implements a_2 {

    @Override
    public Object get() {
        return new NoNetworkInterceptor();
    }

    public static final class InstanceHolder {
        public static final NoNetworkInterceptorProvider INSTANCE = new NoNetworkInterceptorProvider();
    }
}
