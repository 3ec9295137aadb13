/*
 * Models four smaller replies: battery health, software-update history, the server's global
 * settings and ping. BatteryHealth and GlobalSettings map snake_case keys with @Json and are read
 * reflectively. The rest use generated adapters, and every field defaults to null.
 */
package com.fentevel.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Battery health, software updates, global settings and ping.

@JsonClass(generateAdapter = true)
data class BatteryHealthResponse(val data: BatteryHealthData? = null)

@JsonClass(generateAdapter = true)
data class BatteryHealthData(val batteryHealth: BatteryHealth? = null)

/** Read reflectively (no generated adapter in the app). */
data class BatteryHealth(
    @Json(name = "max_range") val maxRange: Double? = null,
    @Json(name = "current_range") val currentRange: Double? = null,
    @Json(name = "max_capacity") val maxCapacity: Double? = null,
    @Json(name = "current_capacity") val currentCapacity: Double? = null,
    @Json(name = "rated_efficiency") val ratedEfficiency: Double? = null,
    @Json(name = "battery_health_percentage") val batteryHealthPercentage: Double? = null,
)

/**
 * A missing data or updates key leaves null, so a caller reaches the list through two nullable
 * steps.
 */
@JsonClass(generateAdapter = true)
data class UpdatesResponse(val data: UpdatesResponseData? = null)

@JsonClass(generateAdapter = true)
data class UpdatesResponseData(val updates: List<UpdateData>? = null)

/**
 * Every field is nullable, so a listed update may lack its id, version or either date.
 */
@JsonClass(generateAdapter = true)
data class UpdateData(
    val id: Int? = null,
    val version: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
)

@JsonClass(generateAdapter = true)
data class GlobalSettingsResponse(val data: GlobalSettingsData? = null)

@JsonClass(generateAdapter = true)
data class GlobalSettingsData(val settings: GlobalSettings? = null)

/** Read reflectively (no generated adapter in the app). */
data class GlobalSettings(
    @Json(name = "teslamate_urls") val teslamateUrls: TeslamateUrls? = null,
    @Json(name = "teslamate_units") val teslamateUnits: TeslamateUnits? = null,
)

/**
 * Both URLs are as the server reports them, and either may be null.
 */
@JsonClass(generateAdapter = true)
data class TeslamateUrls(val baseUrl: String? = null, val grafanaUrl: String? = null)

/**
 * These are server-wide settings, kept apart from the Units that come with each live-status reply.
 */
@JsonClass(generateAdapter = true)
data class TeslamateUnits(val unitOfLength: String? = null, val unitOfTemperature: String? = null)

/**
 * ping is null when the reply body has no ping key.
 */
@JsonClass(generateAdapter = true)
data class PingResponse(val ping: String? = null)
