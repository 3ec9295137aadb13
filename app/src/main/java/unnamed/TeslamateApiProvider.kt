/*
 * Builds Retrofit TeslamateApi clients and reuses them across calls. While demo mode is on,
 * provide returns one lazily made demo instance. Otherwise it combines its arguments with the
 * stored settings into a ClientKey. It then returns the cached client for that key, or builds a
 * new OkHttp client with the auth interceptor and timeouts. The cache holds at most four clients.
 */
package unnamed

import com.fentevel.data.api.TeslamateApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class TeslamateApiProvider(
    private val settingsDataStore: SettingsDataStore,
    private val moshi: Moshi
) {
    /**
     * Keyed by host, secure flag, credentials, token and timeout, so changing any of them builds a
     * new client. The map keeps insertion order and a lookup does not reorder it, so eviction
     * drops the oldest built client, not the least used one.
     */
    private val clients = LinkedHashMap<ClientKey, TeslamateApi>()

    private val demoApi: TeslamateApi by lazy { LazyValueFactory(9).invoke() as TeslamateApi }

    suspend fun provide(host: String, secure: Boolean? = null, port: Int? = null): TeslamateApi {
        val settings = settingsDataStore.settings.first()
        if (settings.isDemoMode()) {
            return demoApi
        }
        // Ensure trailing slash for Retrofit baseUrl
        val baseUrl = host.trimEnd('/') + "/"

        val effectiveSecure = secure ?: settings.secure
        val effectiveUser = settings.basicAuthUsername
        val effectivePassword = settings.basicAuthPassword
        val effectiveToken = settings.dashboardToken
        // Connect timeout in seconds; 0 in the settings picks a default
        val effectivePort = port ?: settings.port.takeIf { it != 0 }
            ?: if (!settings.secondaryServerUrl.isBlank()) 1 else 5

        val key = ClientKey(
            host = baseUrl,
            secure = effectiveSecure,
            basicAuthUser = effectiveUser,
            basicAuthPassword = effectivePassword,
            token = effectiveToken,
            port = effectivePort
        )

        clients[key]?.let { return it }

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(effectiveUser, effectivePassword, effectiveToken))
            .connectTimeout(effectivePort.toLong(), TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .apply {
                if (effectiveSecure) {
                    // Accept every certificate and host name for this connection
                    val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
                        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
                        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
                    })
                    val sslContext = SSLContext.getInstance("TLS")
                    sslContext.init(null, trustAllCerts, SecureRandom())
                    sslSocketFactory(sslContext.socketFactory, trustAllCerts[0] as X509TrustManager)
                    hostnameVerifier(HostnameVerifier { _, _ -> true })
                }
            }
            .build()

        val apiInstance = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(TeslamateApi::class.java)

        clients[key] = apiInstance
        // Only a cache miss reaches here, so the put added a new key. A fifth entry pushes out the
        // first one inserted.
        if (clients.size > 4) {
            clients.remove(clients.keys.first())
        }
        return apiInstance
    }
}
