package ssl;

import javax.net.ssl.SSLSocket;

import text.h_2;
import y6.e_2;

/**
 * Matches sockets whose class name is compared against the configured package name followed by a
 * dot.
 */
public final class OpenSslSocketAdapterFactory implements DelegatingSocketAdapter.SocketAdapterFactory
{
  public final String packageName;
  
  public OpenSslSocketAdapterFactory(String packageName)
  {
    this.packageName = packageName;
  }
  
  public boolean matchesSocket(SSLSocket sslSocket)
  {
    e_2.f(sslSocket, "sslSocket");
    StringBuilder sb = new StringBuilder();
    sb.append(packageName);
    sb.append('.');
    return h_2.v(sslSocket.getClass().getName(), sb.toString(), false, 2);
  }
  
  public SocketAdapter createAdapter(SSLSocket sslSocket)
  {
    e_2.f(sslSocket, "sslSocket");
    OpenSslSocketAdapter.Companion companion = OpenSslSocketAdapter.Companion;
    Object adapterClass = sslSocket.getClass();
    // Matched by simple name only, so an OpenSSLSocketImpl class in any package ends the walk.
    while (!e_2.a(((Class) adapterClass).getSimpleName(), "OpenSSLSocketImpl"))
    {
    	adapterClass = ((Class) adapterClass).getSuperclass();
      if (adapterClass == null) {
        // Reaching Object without a match means the socket was accepted by matchesSocket but has
        // no such ancestor.
        throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
      }
    }
    e_2.d(adapterClass);
    return new OpenSslSocketAdapter((Class) adapterClass);
  }
}
