/*
 * Declares the Retrofit interface of the car-data server: cars, live status, drives, charges,
 * software updates, battery health, global settings and ping. Every call is a suspend GET that
 * returns its model inside Response. The caller reads the HTTP status itself, and Response.body()
 * is null for a non-2xx or empty reply, where a plain return type would throw instead.
 */
package com.fentevel.data.api

import com.fentevel.data.api.models.BatteryHealthResponse
import com.fentevel.data.api.models.CarStatusResponse
import com.fentevel.data.api.models.CarsResponse
import com.fentevel.data.api.models.ChargeDetailResponse
import com.fentevel.data.api.models.ChargesResponse
import com.fentevel.data.api.models.DriveDetailResponse
import com.fentevel.data.api.models.DrivesResponse
import com.fentevel.data.api.models.GlobalSettingsResponse
import com.fentevel.data.api.models.PingResponse
import com.fentevel.data.api.models.UpdatesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The car-data server's REST API: every call is a GET under the server URL. */
interface TeslamateApi {
    @GET("api/v1/cars")
    suspend fun getCars(): Response<CarsResponse>

    /**
     * Returns the same CarsResponse shape as getCars, so the single car is read from data.cars.
     */
    @GET("api/v1/cars/{carId}")
    suspend fun getCar(@Path("carId") carId: Int): Response<CarsResponse>

    @GET("api/v1/cars/{carId}/status")
    suspend fun getCarStatus(@Path("carId") carId: Int): Response<CarStatusResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null. With both dates null, the request
     * has no date filter at all.
     */
    @GET("api/v1/cars/{carId}/drives")
    suspend fun getDrives(
        @Path("carId") carId: Int,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
    ): Response<DrivesResponse>

    @GET("api/v1/cars/{carId}/drives/{driveId}")
    suspend fun getDriveDetail(@Path("carId") carId: Int, @Path("driveId") driveId: Int): Response<DriveDetailResponse>

    /**
     * Takes the same optional start_date and end_date as getDrives, and null drops each one the
     * same way.
     */
    @GET("api/v1/cars/{carId}/charges")
    suspend fun getCharges(
        @Path("carId") carId: Int,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
    ): Response<ChargesResponse>

    @GET("api/v1/cars/{carId}/charges/{chargeId}")
    suspend fun getChargeDetail(@Path("carId") carId: Int, @Path("chargeId") chargeId: Int): Response<ChargeDetailResponse>

    /** HTTP 204, or a body with an error, when the car is not charging. */
    @GET("api/v1/cars/{carId}/charges/current")
    suspend fun getCurrentCharge(@Path("carId") carId: Int): Response<ChargeDetailResponse>

    /**
     * page and show have no defaults, so every caller must pass both.
     */
    @GET("api/v1/cars/{carId}/updates")
    suspend fun getUpdates(@Path("carId") carId: Int, @Query("page") page: Int, @Query("show") show: Int): Response<UpdatesResponse>

    @GET("api/v1/cars/{carId}/battery-health")
    suspend fun getBatteryHealth(@Path("carId") carId: Int): Response<BatteryHealthResponse>

    @GET("api/v1/globalsettings")
    suspend fun getGlobalSettings(): Response<GlobalSettingsResponse>

    /**
     * The status code and a non-null body tell whether the server at the configured URL answered.
     */
    @GET("api/ping")
    suspend fun ping(): Response<PingResponse>
}
