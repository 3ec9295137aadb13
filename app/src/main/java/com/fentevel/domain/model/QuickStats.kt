package com.fentevel.domain.model

import unnamed.BatteryRow
import unnamed.ChargeEntity
import unnamed.ChargeStreakRow
import unnamed.ChargeStreakSource

/**
 * Totals and single records of one car within a year filter. The odometer and lifetime cost are
 * only set for the all-time filter.
 *
 * @param totalEnergyConsumedKwh Energy total (kWh); the repository fills it with the energy added by charging
 * @param longestTrip The day with the largest summed drive distance
 */
data class QuickStats(
    val totalDrives: Int,
    val totalDistanceKm: Double,
    val totalDuration: Int,
    val avgEfficiencyWhKm: Double,
    val maxSpeed: Int?,
    val odometer: Double?,
    val totalDrivingDays: Int?,
    val totalCharges: Int,
    val totalEnergyConsumedKwh: Double,
    val totalCost: Double?,
    val averageEnergyPrice: Double?,
    val lifetimeCost: Double?,
    val longestDrive: BatteryRow?,
    val fastestDrive: BatteryRow?,
    val mostEfficientDrive: BatteryRow?,
    val leastEfficientDrive: BatteryRow?,
    val largestCharge: ChargeEntity?,
    val mostExpensiveCharge: ChargeEntity?,
    val cheapestCharge: ChargeEntity?,
    val firstDriveDate: String?,
    val firstChargeDate: String?,
    val busiestDay: ChargeStreakSource?,
    val longestTrip: ChargeStreakRow?,
    val maxDistanceBetweenCharges: MaxDistanceBetweenChargesRecord?,
    val chargeGap: GapRecord?,
    val driveGap: GapRecord?,
    val streak: StreakRecord,
    val largestBatteryGain: BatteryChangeRecord?,
    val largestBatteryDrop: BatteryChangeRecord?,
)
