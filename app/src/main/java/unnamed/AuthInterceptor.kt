package unnamed

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/** Adds HTTP Basic credentials (a proxy in front of the server) and the API token (query parameter `token`). */
class AuthInterceptor(
    private val basicAuthUsername: String,
    private val basicAuthPassword: String,
    private val token: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (basicAuthUsername.isNotBlank()) {
            builder.header("Authorization", Credentials.basic(basicAuthUsername, basicAuthPassword))
        }
        if (token.isNotBlank()) {
            builder.url(chain.request().url().newBuilder().addQueryParameter("token", token).build())
        }
        return chain.proceed(builder.build())
    }
}

/** What tells one cached API client from another. */
data class ClientKey(
    val host: String,
    val secure: Boolean,
    val basicAuthUser: String,
    val basicAuthPassword: String,
    val token: String,
    val port: Int,
)
