package com.fentevel.domain.model

/**
 * Stats of one car built from the per-drive and per-charge detail aggregates, within a year
 * filter. lateNightDrives is null rather than 0 when there are none.
 */
data class DeepStats(
    val totalDrives: Int,
    val totalCharges: Int,
    val highestElevation: DriveElevationRecord?,
    val lowestElevation: DriveElevationRecord?,
    val highestAscent: DriveElevationRecord?,
    val avgConsumption: Double?,
    val avgOutsideTemp: Double?,
    val lowestOutsideTemp: Double?,
    val highestOutsideTemp: Double?,
    val lowestOutsideTempDrive: DriveTempRecord?,
    val highestOutsideTempDrive: DriveTempRecord?,
    val avgPower: Double?,
    val maxPower: Int?,
    val lowestOutsideTempCharge: ChargeTempRecord?,
    val highestOutsideTempCharge: ChargeTempRecord?,
    val totalKwhCharged: Double,
    val highestChargePower: ChargePowerRecord?,
    val maxElevation: Int?,
    val minElevation: Int?,
    val maxAscent: Int?,
    val avgEnergy: Double?,
    val lateNightDrives: Int?,
    val driveCount: Int,
    val chargeCount: Int,
)
