/*
 * Models the charge list and the single-charge reply. ChargeData and ChargeDetail share the
 * summary fields, and ChargeDetail adds the sampled ChargePoint list and the inProgress flag. The
 * outer classes map snake_case keys with @Json and are read reflectively, while their nested
 * groups use generated adapters. chargeId has no default, so a charge without charge_id fails to
 * parse.
 */
package com.fentevel.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Charges (api/v1/cars/{id}/charges) and one charge with its points (…/charges/{chargeId}, …/charges/current).

@JsonClass(generateAdapter = true)
data class ChargesResponse(val data: ChargesData? = null)

/**
 * A missing charges key leaves null, which is different from an empty list.
 */
@JsonClass(generateAdapter = true)
data class ChargesData(val charges: List<ChargeData>? = null)

/** Read reflectively (no generated adapter in the app). */
data class ChargeData(
    @Json(name = "charge_id") val chargeId: Int,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "end_date") val endDate: String? = null,
    val address: String? = null,
    @Json(name = "charge_energy_added") val chargeEnergyAdded: Double? = null,
    @Json(name = "charge_energy_used") val chargeEnergyUsed: Double? = null,
    val cost: Double? = null,
    @Json(name = "duration_min") val durationMin: Int? = null,
    @Json(name = "duration_str") val durationStr: String? = null,
    @Json(name = "battery_details") val batteryDetails: ChargeBatteryDetails? = null,
    @Json(name = "range_ideal") val rangeIdeal: ChargeRange? = null,
    @Json(name = "range_rated") val rangeRated: ChargeRange? = null,
    @Json(name = "outside_temp_avg") val outsideTempAvg: Double? = null,
    val odometer: Double? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
) {
    /**
     * Null when battery_details is absent or has no end level.
     */
    val endBatteryLevel: Int? get() = batteryDetails?.endBatteryLevel
}

/**
 * currentBatteryLevel sits beside the start and end levels, and
 * ChargeDetail.currentOrEndBatteryLevel prefers it.
 */
@JsonClass(generateAdapter = true)
data class ChargeBatteryDetails(
    val startBatteryLevel: Int? = null,
    val endBatteryLevel: Int? = null,
    val currentBatteryLevel: Int? = null,
)

/**
 * ChargeData and ChargeDetail each hold two of these, one for ideal range and one for rated range.
 */
@JsonClass(generateAdapter = true)
data class ChargeRange(val startRange: Double? = null, val endRange: Double? = null)

/**
 * data and error are both nullable. The current-charge call can return an error text in place of
 * data, and a 204 reply has no body to parse at all.
 */
@JsonClass(generateAdapter = true)
data class ChargeDetailResponse(val data: ChargeDetailData? = null, val error: String? = null)

/**
 * car and charge arrive separately, so a reply can name the car and still lack the charge.
 */
@JsonClass(generateAdapter = true)
data class ChargeDetailData(val car: ChargeDetailCar? = null, val charge: ChargeDetail? = null)

@JsonClass(generateAdapter = true)
data class ChargeDetailCar(val carId: Int? = null, val carName: String? = null)

/** Read reflectively: the charge's summary fields plus its points; inProgress marks the current charge. */
data class ChargeDetail(
    @Json(name = "charge_id") val chargeId: Int,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "end_date") val endDate: String? = null,
    val address: String? = null,
    @Json(name = "charge_energy_added") val chargeEnergyAdded: Double? = null,
    @Json(name = "charge_energy_used") val chargeEnergyUsed: Double? = null,
    val cost: Double? = null,
    @Json(name = "duration_min") val durationMin: Int? = null,
    @Json(name = "duration_str") val durationStr: String? = null,
    @Json(name = "battery_details") val batteryDetails: ChargeBatteryDetails? = null,
    @Json(name = "range_ideal") val rangeIdeal: ChargeRange? = null,
    @Json(name = "range_rated") val rangeRated: ChargeRange? = null,
    @Json(name = "outside_temp_avg") val outsideTempAvg: Double? = null,
    val odometer: Double? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @Json(name = "charge_points") val chargePoints: List<ChargePoint>? = null,
    @Json(name = "in_progress") val inProgress: Boolean = false,
) {
    // inProgress defaults to false, so a detail reply without in_progress reads as a finished
    // charge. startBatteryLevel reads the same nested group as the level below.
    val startBatteryLevel: Int? get() = batteryDetails?.startBatteryLevel
    // currentBatteryLevel wins whenever it is non-null. Current 55 with end 80 gives 55, current
    // null with end 80 gives 80, and both null gives null.
    val currentOrEndBatteryLevel: Int? get() = batteryDetails?.currentBatteryLevel ?: batteryDetails?.endBatteryLevel
}

/** One sample of a charge, read reflectively. */
data class ChargePoint(
    val date: String? = null,
    @Json(name = "battery_level") val batteryLevel: Int? = null,
    @Json(name = "charge_energy_added") val chargeEnergyAdded: Double? = null,
    @Json(name = "charger_details") val chargerDetails: ChargerDetails? = null,
    @Json(name = "outside_temp") val outsideTemp: Double? = null,
    @Json(name = "battery_info") val batteryInfo: ChargeBatteryInfo? = null,
) {
    /**
     * The three charger getters read chargerDetails and are all null when it is absent.
     * chargerCurrent returns chargerActualCurrent.
     */
    val chargerPower: Int? get() = chargerDetails?.chargerPower
    val chargerVoltage: Int? get() = chargerDetails?.chargerVoltage
    val chargerCurrent: Int? get() = chargerDetails?.chargerActualCurrent
}

/** The charger's readings at one point, read reflectively. */
data class ChargerDetails(
    @Json(name = "charger_power") val chargerPower: Int? = null,
    @Json(name = "charger_voltage") val chargerVoltage: Int? = null,
    @Json(name = "charger_actual_current") val chargerActualCurrent: Int? = null,
    @Json(name = "charger_phases") val chargerPhases: Int? = null,
    @Json(name = "fast_charger_present") val fastChargerPresent: Boolean? = null,
    @Json(name = "fast_charger_brand") val fastChargerBrand: String? = null,
    @Json(name = "fast_charger_type") val fastChargerType: String? = null,
)

@JsonClass(generateAdapter = true)
data class ChargeBatteryInfo(
    val idealBatteryRangeKm: Double? = null,
    val ratedBatteryRangeKm: Double? = null,
    val usableBatteryLevel: Int? = null,
)
