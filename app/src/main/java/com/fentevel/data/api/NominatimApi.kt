/*
 * Declares the Retrofit interface that turns a latitude and longitude into an address through a
 * Nominatim server, and the JSON models it fills. create builds a client for a given base URL, and
 * the static reverseGeocode calls the suspend method with every default.
 */
package com.fentevel.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The reverse-geocoding (Nominatim) server: the place at a point, down to city level, in English. */
interface NominatimApi {
    /**
     * Every request sends this fixed User-Agent. The defaults ask for jsonv2, zoom 10, the address
     * breakdown and English names, so callers pass only the point.
     */
    @Headers("User-Agent: FenteVel")
    @GET("reverse")
    suspend fun reverseGeocode(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("format") format: String = "jsonv2",
        @Query("zoom") zoom: Int = 10,
        @Query("addressdetails") addressDetails: Int = 1,
        @Query("accept-language") acceptLanguage: String = "en",
    ): NominatimResponse

    /**
     * The static reverseGeocode returns either the response or the COROUTINE_SUSPENDED marker. In
     * the second case the response arrives later through the caller's continuation.
     */
    companion object {
        /** reverseGeocode with its default query parameters, for a caller that passes its continuation. */
        @JvmStatic
        fun reverseGeocode(api: NominatimApi, latitude: Double, longitude: Double, continuation: Continuation<Any?>): Any? =
            suspend { api.reverseGeocode(latitude, longitude) }.startCoroutineUninterceptedOrReturn(continuation)

        fun create(baseUrl: String, moshi: Moshi): NominatimApi = Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(NominatimApi::class.java)
    }
}

/** Read reflectively. */
data class NominatimResponse(val address: NominatimAddress? = null)

data class NominatimAddress(
    @Json(name = "country_code") val countryCode: String? = null,
    val country: String? = null,
    val state: String? = null,
    val city: String? = null,
    val town: String? = null,
    val village: String? = null,
)
