/*
 * Supplies security objects for dependency injection, and variant picks which one. Variant 0 gives
 * a CertificatePinner, variant 1 gives a PassthroughInterceptor, and every other variant gives the
 * platform's default X509 trust manager. NetworkFactory variant 4 accepts that trust manager type.
 */
package app.injection

import android.os.Build
import javax.inject.Provider
import app.network.PassthroughInterceptor
import okhttp3.CertificatePinner
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SecurityFactory(
    val module: ServiceConfig,
    val variant: Int
) : Provider<Any> {

    override fun get(): Any {
        when (this.variant) {
            0 -> {
                val pinnerBuilder: CertificatePinner = CertificatePinner.DEFAULT
                // Pins are only applied below API 24
                if (Build.VERSION.SDK_INT < 24) {
                    val anchor121 = arrayListOf(CertificatePinner.Pin(
                        "*.staging.example",
                        "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA="
                    ))
                    anchor121.addAll(arrayOf(CertificatePinner.Pin(
                        "gateway.example",
                        "sha256/aR6DUqN8qK4HQGhBpcDLVnkRAvOHH1behpQUU1Xl7fE="
                    )))
                    // The two pins are copied into the builder's pin list, and toSet drops any
                    // exact duplicates first.
                    return CertificatePinner.Builder().apply { pins.addAll(anchor121.toSet()) }.build()
                }
                // On API 24 and above the shared CertificatePinner.DEFAULT is returned unchanged.
                return pinnerBuilder
            }
            1 -> return PassthroughInterceptor()
            else -> {
                val trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )
                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init(null as KeyStore?)
                // The first trust manager is cast directly and is assumed to be the X509 one.
                return trustManagerFactory.trustManagers[0] as X509TrustManager
            }
        }
    }
}
