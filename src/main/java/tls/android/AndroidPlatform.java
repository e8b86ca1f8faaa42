/*
 * Adapts an OkHttp Platform to Android by keeping an ordered list of socket adapters and handing
 * each TLS socket to the first one that accepts it. The constructor builds the candidates and
 * filters them once. configureTlsExtensions and f both scan that list in order for an adapter
 * whose isSupported matches the socket, then either configure extensions or read the selected
 * protocol. b builds a certificate chain cleaner from the trust manager, and h asks Android's
 * network security policy whether cleartext is permitted.
 */
package tls.android;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import ssl.AuthOwner;
import ssl.DelegatingSocketAdapter;
import ssl.OpenSslSocketAdapter;
import ssl.Payment;
import ssl.SdkSocketAdapter;
import ssl.SocketAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidPlatform extends Platform {
  public static final AndroidPlatform Companion = null;
  public static final boolean SUPPORTS_ALPN =
      Platform.c_4.c()
          && Build.VERSION.SDK_INT >= 29;

  public final List<SocketAdapter> providers;

  public AndroidPlatform() {
    SocketAdapter[] socketAdapters = new SocketAdapter[4];
    // The SDK adapter joins only on a Dalvik VM at SDK 29 or later. Otherwise its slot is null and
    // listOfNotNull drops it.
    socketAdapters[0] = Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29
        ? new SdkSocketAdapter() : null;
    socketAdapters[1] = new DelegatingSocketAdapter(OpenSslSocketAdapter.factory);
    socketAdapters[2] = new DelegatingSocketAdapter(Payment.Factory);
    socketAdapters[3] = new DelegatingSocketAdapter(AuthOwner.factory);
    // Order here sets priority: later lookups take the first matching adapter, so the SDK adapter
    // wins when it is present and kept.
    List adapters = CollectionsKt.listOfNotNull(socketAdapters);

    // Only adapters usable on this device are kept.
    ArrayList supported = new ArrayList<>();
    for (Object provider : adapters) {
      if (((SocketAdapter) provider).supportsTlsExtensions()) {
        supported.add(provider);
      }
    }
    this.providers = supported;
  }

  @Override
  public CertificateChainCleaner b(X509TrustManager trustManager) {
    // Falls back to the default cleaner when the trust manager cannot be wrapped in extensions.
    X509TrustManagerExtensions extensions;
    try {
      extensions = new X509TrustManagerExtensions(trustManager);
    } catch (IllegalArgumentException e) {
      // A trust manager that the extensions class rejects leaves extensions null, which sends the
      // call to the inherited b.
      extensions = null;
    }

    CertificateChainCleaner cleaner = null;
    if (extensions != null) {
      cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
    }

    return cleaner != null ? cleaner : super.b(trustManager);
  }

  @Override
  public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
    Iterator<SocketAdapter> iterator = providers.iterator();

    SocketAdapter match;
    // Linear scan for the first adapter that accepts this socket. With no match, the socket is
    // left unconfigured and no error is raised.
    do {
      if (!iterator.hasNext()) {
        match = null;
        break;
      }

      SocketAdapter it = iterator.next();
      if (it.isSupported(sslSocket)) {
        match = it;
        break;
      }
    } while (true);

    SocketAdapter socketAdapter = match;
    if (socketAdapter != null) {
      socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
    }
  }

  @Override
  public String f(SSLSocket sslSocket) {
    Iterator<SocketAdapter> iterator = providers.iterator();

    SocketAdapter match;

    // Same first-match scan as configureTlsExtensions; with no matching adapter, the result is
    // null.
    while (true) {
      if (iterator.hasNext()) {
        SocketAdapter it = iterator.next();
        if (!it.isSupported(sslSocket)) {
          continue;
        }

        match = it;
        break;
      }

      match = null;
      break;
    }

    SocketAdapter socketAdapter = match;
    String protocol;
    if (socketAdapter != null) {
      protocol = socketAdapter.getSelectedProtocol(sslSocket);
    } else {
      protocol = null;
    }

    return protocol;
  }

  @Override
  @SuppressLint("NewApi")
  public boolean h(String hostname) {
    Intrinsics.checkNotNullParameter(hostname, "hostname");
    // Delegates the per-host cleartext decision to Android's NetworkSecurityPolicy singleton. A
    // null hostname fails the check above before reaching it.
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
  }
}
