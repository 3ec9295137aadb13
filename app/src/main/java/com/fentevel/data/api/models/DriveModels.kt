/*
 * Models the drive list and the single-drive reply. DriveData carries a drive's id, dates,
 * addresses and summary measures. DriveDetail carries only the measures plus the recorded
 * positions, so the id, dates and addresses of a detail come from the matching list entry. The
 * outer classes and DrivePosition map snake_case keys with @Json and are read reflectively; the
 * small nested groups use generated adapters.
 */
package com.fentevel.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Drives (api/v1/cars/{id}/drives) and one drive with its positions (…/drives/{driveId}).

@JsonClass(generateAdapter = true)
data class DrivesResponse(val data: DrivesData? = null)

/**
 * As with charges, a missing drives key gives null and not an empty list.
 */
@JsonClass(generateAdapter = true)
data class DrivesData(val drives: List<DriveData>? = null)

/** Read reflectively (no generated adapter in the app). */
data class DriveData(
    @Json(name = "drive_id") val driveId: Int,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "end_date") val endDate: String? = null,
    @Json(name = "start_address") val startAddress: String? = null,
    @Json(name = "end_address") val endAddress: String? = null,
    @Json(name = "odometer_details") val odometerDetails: DriveOdometerDetails? = null,
    @Json(name = "duration_min") val durationMin: Int? = null,
    @Json(name = "duration_str") val durationStr: String? = null,
    @Json(name = "speed_max") val speedMax: Int? = null,
    @Json(name = "speed_avg") val speedAvg: Double? = null,
    @Json(name = "power_max") val powerMax: Int? = null,
    @Json(name = "power_min") val powerMin: Int? = null,
    @Json(name = "battery_details") val batteryDetails: DriveBatteryDetails? = null,
    @Json(name = "range_ideal") val rangeIdeal: DriveRange? = null,
    @Json(name = "range_rated") val rangeRated: DriveRange? = null,
    @Json(name = "outside_temp_avg") val outsideTempAvg: Double? = null,
    @Json(name = "inside_temp_avg") val insideTempAvg: Double? = null,
    @Json(name = "energy_consumed_net") val energyConsumedNet: Double? = null,
    @Json(name = "consumption_net") val consumptionNet: Double? = null,
) {
    /**
     * distance is odometer_details.distance as sent, not odometerEnd minus odometerStart. It is
     * null when odometer_details is absent or holds no distance.
     */
    val distance: Double? get() = odometerDetails?.distance
    /**
     * Both battery levels come from battery_details and are null when it is missing.
     */
    val startBatteryLevel: Int? get() = batteryDetails?.startBatteryLevel
    val endBatteryLevel: Int? get() = batteryDetails?.endBatteryLevel
}

/**
 * Start, end and distance are read independently, and nothing here checks that they agree. Start
 * 1200.0, end 1235.5 and distance 35.5 would agree, but no code enforces it.
 */
@JsonClass(generateAdapter = true)
data class DriveOdometerDetails(
    val odometerStart: Double? = null,
    val odometerEnd: Double? = null,
    val distance: Double? = null,
)

/**
 * isRangeIdeal is stored as sent, and nothing in these models uses it to choose between rangeIdeal
 * and rangeRated.
 */
@JsonClass(generateAdapter = true)
data class DriveBatteryDetails(
    val startBatteryLevel: Int? = null,
    val endBatteryLevel: Int? = null,
    val isRangeIdeal: Boolean? = null,
)

/**
 * rangeDiff is read as sent beside startRange and endRange, not computed from them.
 */
@JsonClass(generateAdapter = true)
data class DriveRange(
    val startRange: Double? = null,
    val endRange: Double? = null,
    val rangeDiff: Double? = null,
)

/**
 * Unlike ChargeDetailResponse, this reply has no error field, so a failure shows only through the
 * HTTP status of the Response wrapper.
 */
@JsonClass(generateAdapter = true)
data class DriveDetailResponse(val data: DriveDetailData? = null)

/**
 * car and drive are each optional, so the detail can be absent even in a successful reply.
 */
@JsonClass(generateAdapter = true)
data class DriveDetailData(val car: DriveDetailCar? = null, val drive: DriveDetail? = null)

@JsonClass(generateAdapter = true)
data class DriveDetailCar(val carId: Int? = null, val carName: String? = null)

/** Read reflectively: the drive's summary fields plus its recorded positions. */
data class DriveDetail(
    @Json(name = "odometer_details") val odometerDetails: DriveOdometerDetails? = null,
    @Json(name = "duration_min") val durationMin: Int? = null,
    @Json(name = "speed_max") val speedMax: Int? = null,
    @Json(name = "speed_avg") val speedAvg: Double? = null,
    @Json(name = "power_max") val powerMax: Int? = null,
    @Json(name = "power_min") val powerMin: Int? = null,
    @Json(name = "battery_details") val batteryDetails: DriveBatteryDetails? = null,
    @Json(name = "outside_temp_avg") val outsideTempAvg: Double? = null,
    @Json(name = "inside_temp_avg") val insideTempAvg: Double? = null,
    @Json(name = "energy_consumed_net") val energyConsumedNet: Double? = null,
    val positions: List<DrivePosition>? = null,
) {
    // Flattens the detail's own nested groups the same way DriveData does, with null when a group
    // is missing.
    val distance: Double? get() = odometerDetails?.distance
    val startBatteryLevel: Int? get() = batteryDetails?.startBatteryLevel
    val endBatteryLevel: Int? get() = batteryDetails?.endBatteryLevel
}

/** One recorded point of a drive, read reflectively. */
data class DrivePosition(
    val date: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val speed: Int? = null,
    val power: Int? = null,
    val elevation: Int? = null,
    @Json(name = "battery_level") val batteryLevel: Int? = null,
    @Json(name = "climate_info") val climateInfo: DriveClimateInfo? = null,
    @Json(name = "battery_info") val batteryInfo: DriveBatteryInfo? = null,
)

/**
 * The heater flags of one position, each nullable on its own.
 */
@JsonClass(generateAdapter = true)
data class DriveBatteryInfo(
    val batteryHeater: Boolean? = null,
    val batteryHeaterOn: Boolean? = null,
    val batteryHeaterNoPower: Boolean? = null,
)

/**
 * The climate readings of one position. Every field is optional, so a position may carry only some
 * of them.
 */
@JsonClass(generateAdapter = true)
data class DriveClimateInfo(
    val insideTemp: Double? = null,
    val outsideTemp: Double? = null,
    val isClimateOn: Boolean? = null,
    val fanStatus: Int? = null,
    val driverTempSetting: Double? = null,
    val passengerTempSetting: Double? = null,
)
