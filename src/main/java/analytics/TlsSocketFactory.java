/*
 * Decorates an SSLSocketFactory: every createSocket overload asks the delegate for a socket and
 * passes it through enableTls before returning it, while the cipher suite queries go straight to
 * the delegate. The protocol list is set on each socket as soon as it exists, before any I/O, so
 * the handshake that follows on first use negotiates only the protocols listed here.
 */
package analytics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a socket factory so that every socket it makes has TLS 1.2 enabled, which older platforms
 * leave off by default. NetworkFactory builds it over a TLS 1.2 context for the HTTP clients.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * setEnabledProtocols replaces the socket's list rather than adding to it, so sockets from
     * this factory have every protocol but TLS 1.2 turned off.
     */
    public static final String[] TLS_PROTOCOLS = {"TLSv1.2"};
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        // A null delegate throws here at construction rather than on the first socket request.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Sockets that are not SSL sockets are returned unchanged.
     */
    public static Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }

    /**
     * Cipher suites are left exactly as the delegate reports them; only the protocol list differs
     * from the delegate's sockets.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket gets its protocols now, so they are already in place when the
        // caller connects it later.
        return enableTls(this.delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return enableTls(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(this.delegate.createSocket(address, port, localAddress, localPort));
    }
}
