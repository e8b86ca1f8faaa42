/*
 * SocketAdapter that hands work to a concrete adapter, which a SocketAdapterFactory builds the
 * first time a matching socket is seen. isSupported asks only the factory. getSelectedProtocol and
 * configureTlsExtensions go through delegateFor, which creates and caches the delegate while
 * holding the object lock. Until a delegate exists, a non-matching socket gets null and no
 * configuration.
 */
package ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingSocketAdapter
  implements SocketAdapter
{
  public SocketAdapter delegate;
  public final SocketAdapterFactory factory;
  
  public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory)
  {
    Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
    factory = socketAdapterFactory;
  }
  
  
  public boolean isSupported(SSLSocket sslSocket)
  {
    return factory.matchesSocket(sslSocket);
  }
  
  public String getSelectedProtocol(SSLSocket sslSocket)
  {
    SocketAdapter adapter = delegateFor(sslSocket);
    return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
  }
  
  public void configureTlsExtensions(SSLSocket sslSocket, String hostName, List<? extends okhttp3.Protocol> protocols)
  {
    SocketAdapter adapter = delegateFor(sslSocket);
    if (adapter != null) {
      adapter.configureTlsExtensions(sslSocket, hostName, protocols);
    }
  }
  
  public final synchronized SocketAdapter delegateFor(SSLSocket sslSocket)
  {
    // After the first match the factory is not consulted again, so a socket of another type still
    // receives the cached delegate.
    if ((delegate == null) && (factory.matchesSocket(sslSocket))) {
      delegate = factory.createAdapter(sslSocket);
    }
    return delegate;
  }
  
  
  public boolean supportsTlsExtensions()
  {
    return true;
  }
  
  public static abstract interface SocketAdapterFactory
  {
    public abstract boolean matchesSocket(SSLSocket sslSocket);
    
    public abstract SocketAdapter createAdapter(SSLSocket sslSocket);
  }
}
