/*
 * Models the car-list reply: each car has its id plus optional details, exterior, settings and
 * counts, read through generated adapters. Every field except carId defaults to null, so a missing
 * key still parses.
 */
package com.fentevel.data.api.models

import com.squareup.moshi.JsonClass

// Car list (api/v1/cars, api/v1/cars/{id}); read by the generated *JsonAdapter classes beside them.

@JsonClass(generateAdapter = true)
data class CarsResponse(val data: CarsData? = null)

@JsonClass(generateAdapter = true)
data class CarsData(val cars: List<CarData>? = null)

/**
 * carId has no default, so the generated adapter rejects a car entry that lacks it. displayName
 * turns a null name into "".
 */
@JsonClass(generateAdapter = true)
data class CarData(
    val carId: Int,
    val name: String? = null,
    val carDetails: CarDetails? = null,
    val carExterior: CarExterior? = null,
    val carSettings: CarSettings? = null,
    val teslamateStats: TeslamateStats? = null,
) {
    /** The name the dashboard shows for the car (CarDetailsContent's header). */
    val displayName: String get() = name ?: ""
}

@JsonClass(generateAdapter = true)
data class CarDetails(
    val model: String? = null,
    val trimBadging: String? = null,
    val vin: String? = null,
    val efficiency: Double? = null,
)

@JsonClass(generateAdapter = true)
data class CarExterior(
    val exteriorColor: String? = null,
    val spoilerType: String? = null,
    val wheelType: String? = null,
)

@JsonClass(generateAdapter = true)
data class CarSettings(val freeSupercharging: Boolean? = null)

@JsonClass(generateAdapter = true)
data class TeslamateStats(val totalCharges: Int? = null, val totalDrives: Int? = null)
