/*
 * Supplies the no-network interceptor for injection; get makes a new interceptor on each call, and
 * InstanceHolder holds the single shared provider.
 */
package app.network;

import javax.inject.Provider;

public final class NoNetworkInterceptorProvider implements Provider {

    @Override
    public Object get() {
        return new NoNetworkInterceptor();
    }

    public static final class InstanceHolder {
        public static final NoNetworkInterceptorProvider INSTANCE = new NoNetworkInterceptorProvider();
    }
}
