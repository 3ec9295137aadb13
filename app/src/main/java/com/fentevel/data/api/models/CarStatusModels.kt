/*
 * Models the live-status reply: a CarStatus that groups nested detail objects, plus the units the
 * server reports. CarStatus maps snake_case keys with @Json, while its nested groups use generated
 * adapters. Its getters pull the values the screens need out of those groups.
 */
package com.fentevel.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Live status (api/v1/cars/{id}/status).

@JsonClass(generateAdapter = true)
data class CarStatusResponse(val data: CarStatusData? = null)

/**
 * units is the only part of this reply that names the length, pressure and temperature units of
 * the status values.
 */
@JsonClass(generateAdapter = true)
data class CarStatusData(val status: CarStatus? = null, val units: Units? = null)

/** Read reflectively (no generated adapter in the app); the flat getters are what the screens read. */
data class CarStatus(
    val state: String? = null,
    @Json(name = "state_since") val stateSince: String? = null,
    @Json(name = "car_status") val carStatus: CarStatusDetails? = null,
    @Json(name = "car_geodata") val carGeodata: CarGeodata? = null,
    @Json(name = "car_versions") val carVersions: CarVersions? = null,
    @Json(name = "driving_details") val drivingDetails: DrivingDetails? = null,
    @Json(name = "climate_details") val climateDetails: ClimateDetails? = null,
    @Json(name = "battery_details") val batteryDetails: BatteryDetails? = null,
    @Json(name = "charging_details") val chargingDetails: ChargingDetails? = null,
    @Json(name = "tpms_details") val tpmsDetails: TpmsDetails? = null,
) {
    /**
     * Each flat getter gives null both when its group is missing and when the field inside it is.
     * For example, a null carStatus and a null carStatus.locked both give null here.
     */
    val locked: Boolean? get() = carStatus?.locked
    val sentryMode: Boolean? get() = carStatus?.sentryMode
    val isClimateOn: Boolean? get() = climateDetails?.isClimateOn
    val insideTemp: Double? get() = climateDetails?.insideTemp
    val outsideTemp: Double? get() = climateDetails?.outsideTemp
    val pluggedIn: Boolean? get() = chargingDetails?.pluggedIn
    val batteryLevel: Int? get() = batteryDetails?.batteryLevel
    val usableBatteryLevel: Int? get() = batteryDetails?.usableBatteryLevel
    /**
     * The range getters pass the battery values through unchanged. No conversion happens here,
     * whatever unitOfLength says.
     */
    val estBatteryRangeKm: Double? get() = batteryDetails?.estBatteryRange
    val ratedBatteryRangeKm: Double? get() = batteryDetails?.ratedBatteryRange
    val idealBatteryRangeKm: Double? get() = batteryDetails?.idealBatteryRange
}

/**
 * Every flag is nullable, so null stands for both an absent key and an explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class CarStatusDetails(
    val healthy: Boolean? = null,
    val locked: Boolean? = null,
    val sentryMode: Boolean? = null,
    val windowsOpen: Boolean? = null,
    val doorsOpen: Boolean? = null,
    val trunkOpen: Boolean? = null,
    val frunkOpen: Boolean? = null,
    val isUserPresent: Boolean? = null,
    val centerDisplayState: String? = null,
)

@JsonClass(generateAdapter = true)
data class CarVersions(
    val version: String? = null,
    val updateAvailable: Boolean? = null,
    val updateVersion: String? = null,
)

/**
 * latitude and longitude are separate nullables, so a position is known only when both are
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class CarGeodata(
    val geofence: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)

@JsonClass(generateAdapter = true)
data class BatteryDetails(
    val batteryLevel: Int? = null,
    val usableBatteryLevel: Int? = null,
    val estBatteryRange: Double? = null,
    val ratedBatteryRange: Double? = null,
    val idealBatteryRange: Double? = null,
)

/**
 * Of these charging values, CarStatus lifts out only pluggedIn. The rest are read through
 * chargingDetails.
 */
@JsonClass(generateAdapter = true)
data class ChargingDetails(
    val pluggedIn: Boolean? = null,
    val chargingState: String? = null,
    val chargeEnergyAdded: Double? = null,
    val chargeLimitSoc: Int? = null,
    val chargePortDoorOpen: Boolean? = null,
    val chargerActualCurrent: Int? = null,
    val chargerPhases: Int? = null,
    val chargerPower: Int? = null,
    val chargerVoltage: Int? = null,
    val chargeCurrentRequest: Int? = null,
    val chargeCurrentRequestMax: Int? = null,
    val timeToFullCharge: Double? = null,
)

/**
 * CarStatus lifts out isClimateOn, insideTemp and outsideTemp. isPreconditioning is reached only
 * through climateDetails.
 */
@JsonClass(generateAdapter = true)
data class ClimateDetails(
    val isClimateOn: Boolean? = null,
    val insideTemp: Double? = null,
    val outsideTemp: Double? = null,
    val isPreconditioning: Boolean? = null,
)

@JsonClass(generateAdapter = true)
data class DrivingDetails(
    val shiftState: String? = null,
    val power: Int? = null,
    val speed: Int? = null,
    val heading: Int? = null,
    val elevation: Int? = null,
)

/**
 * All eight tyre values are optional and independent, so one wheel can report a pressure while
 * another reports none.
 */
@JsonClass(generateAdapter = true)
data class TpmsDetails(
    val pressureFl: Double? = null,
    val pressureFr: Double? = null,
    val pressureRl: Double? = null,
    val pressureRr: Double? = null,
    val warningFl: Boolean? = null,
    val warningFr: Boolean? = null,
    val warningRl: Boolean? = null,
    val warningRr: Boolean? = null,
)

/**
 * The three unit strings are kept exactly as the server sent them.
 */
@JsonClass(generateAdapter = true)
data class Units(
    val unitOfLength: String? = null,
    val unitOfPressure: String? = null,
    val unitOfTemperature: String? = null,
) {
    // Only the exact string "mi" counts. "mi" gives true, while "km", "MI" or a null unitOfLength
    // all give false.
    val isImperial: Boolean get() = unitOfLength == "mi"
}
