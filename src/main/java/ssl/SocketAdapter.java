/*
 * Contract for per-socket TLS helpers: whether a socket is handled, which protocol was negotiated,
 * and setting TLS extensions from a host name and a protocol list.
 */
package ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

public abstract interface SocketAdapter
{
  public abstract boolean isSupported(SSLSocket sslSocket);
  
  public abstract String getSelectedProtocol(SSLSocket sslSocket);
  
  public abstract boolean supportsTlsExtensions();
  
  public abstract void configureTlsExtensions(SSLSocket sslSocket, String hostName, List<? extends okhttp3.Protocol> protocols);
}
