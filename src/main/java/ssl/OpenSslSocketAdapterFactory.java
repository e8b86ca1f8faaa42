/*
 * Matches sockets by their runtime class name and the configured package name. It builds an
 * OpenSslSocketAdapter for the class named OpenSSLSocketImpl found in a socket's class hierarchy.
 */
package ssl;

import javax.net.ssl.SSLSocket;

import text.h_2;
import kotlin.jvm.internal.Intrinsics;

public final class OpenSslSocketAdapterFactory implements DelegatingSocketAdapter.SocketAdapterFactory
{
  public final String packageName;
  
  public OpenSslSocketAdapterFactory(String packageName)
  {
    this.packageName = packageName;
  }
  
  public boolean matchesSocket(SSLSocket sslSocket)
  {
    Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
    StringBuilder sb = new StringBuilder();
    sb.append(packageName);
    sb.append('.');
    return h_2.v(sslSocket.getClass().getName(), sb.toString(), false, 2);
  }
  
  public SocketAdapter createAdapter(SSLSocket sslSocket)
  {
    Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
    OpenSslSocketAdapter.Companion companion = OpenSslSocketAdapter.Companion;
    Object adapterClass = sslSocket.getClass();
    // Walks up the superclasses until the simple name matches, so a subclass of OpenSSLSocketImpl
    // yields its parent class. Reaching the top of the hierarchy without a match throws
    // AssertionError.
    while (!Intrinsics.areEqual(((Class) adapterClass).getSimpleName(), "OpenSSLSocketImpl"))
    {
    	adapterClass = ((Class) adapterClass).getSuperclass();
      if (adapterClass == null) {
        throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
      }
    }
    Intrinsics.checkNotNull(adapterClass);
    return new OpenSslSocketAdapter((Class) adapterClass);
  }
}
