/*
 * Holds the reply of WeatherApi.getHourlyForecast. Every field is nullable and defaults to null,
 * so a key the server leaves out becomes null and the parse does not fail.
 */
package com.fentevel.data.api

import com.squareup.moshi.JsonClass

// Open-Meteo hourly forecast; the generated adapters read and write these fields directly.

@JsonClass(generateAdapter = true)
data class OpenMeteoResponse(
    @JvmField val latitude: Double? = null,
    @JvmField val longitude: Double? = null,
    @JvmField val elevation: Double? = null,
    @JvmField val generationTimeMs: Double? = null,
    @JvmField val utcOffsetSeconds: Int? = null,
    @JvmField val timezone: String? = null,
    @JvmField val timezoneAbbreviation: String? = null,
    @JvmField val hourly: OpenMeteoHourly? = null,
    @JvmField val hourlyUnits: OpenMeteoHourlyUnits? = null,
)

/**
 * Each list has one entry per hour, matched by index to the entry at the same place in time.
 */
@JsonClass(generateAdapter = true)
data class OpenMeteoHourly(
    @JvmField val time: List<String>? = null,
    @JvmField val temperature2m: List<Double>? = null,
    @JvmField val weatherCode: List<Int>? = null,
)

/**
 * The unit strings for the lists of the same names in OpenMeteoHourly.
 */
@JsonClass(generateAdapter = true)
data class OpenMeteoHourlyUnits(
    @JvmField val time: String? = null,
    @JvmField val temperature2m: String? = null,
    @JvmField val weatherCode: String? = null,
)
