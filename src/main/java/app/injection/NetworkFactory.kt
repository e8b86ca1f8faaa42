/*
 * Builds network objects for dependency injection, and the constructor's variant picks which one
 * get returns. Variants 0 and 2 wrap the OkHttpClient from provider in a Retrofit that uses the
 * configured base URL, Gson conversion and RxJava calls scheduled on the io scheduler. Variants 1
 * and 3 ask the Retrofit from provider for the config service and the anonymous promotions
 * service. Variant 4 builds a TLSv1.2 socket factory around the supplied trust manager. Any other
 * variant creates the user service. Each branch casts provider.get() to the type that branch
 * expects, so a mismatched provider throws ClassCastException.
 */
package app.injection

import rx.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Provider
import analytics.TlsSocketFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import tech.calviren.gotoll.data.api.services.ConfigService
import tech.calviren.gotoll.data.api.services.PromotionsAnonymousService
import tech.calviren.gotoll.data.api.services.UserService

class NetworkFactory(
    val module: ServiceConfig,
    val provider: Provider<*>,
    val variant: Int
) : Provider<Any> {

    override fun get(): Any {
        // Variants 0 to 4 return from their own branch, and every other value falls through to the
        // user service below.
        when (this.variant) {
            0 -> {
                val client = provider.get() as OkHttpClient
                return Retrofit.Builder()
                    .baseUrl(module.config.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(
                        RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())
                    )
                    .build()
            }
            1 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(ConfigService::class.java)
            }
            2 -> {
                val client = provider.get() as OkHttpClient
                return Retrofit.Builder()
                    .baseUrl(module.config.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(
                        RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())
                    )
                    .build()
            }
            3 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(PromotionsAnonymousService::class.java)
            }
            4 -> {
                val trustManager = provider.get() as X509TrustManager
                return try {
                    val sslContext = SSLContext.getInstance("TLSv1.2")
                    // Passing null for the key managers and the random source leaves them to the
                    // JSSE defaults. Only the given trust manager decides whether a server
                    // certificate is accepted.
                    sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
                    TlsSocketFactory(sslContext.socketFactory)
                } catch (e: Exception) {
                    Timber.e(e)
                    // If the TLSv1.2 context cannot be created or initialised, the error is logged
                    // and the platform default factory is returned instead.
                    SSLSocketFactory.getDefault() as SSLSocketFactory
                }
            }
        }
        val retrofit = provider.get() as Retrofit
        return retrofit.create(UserService::class.java)
    }
}
