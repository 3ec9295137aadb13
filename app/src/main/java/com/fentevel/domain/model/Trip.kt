package com.fentevel.domain.model

import unnamed.BatteryRow
import unnamed.ChargeEntity

/** A trip: its drives and charges in start order, and the user's name for it (null for none). */
data class Trip(val drives: List<BatteryRow>, val charges: List<ChargeEntity>, val name: String?) {
    val startDate: String get() = minOf(drives.first().startDate, charges.firstOrNull()?.startDate ?: drives.first().startDate)
    val endDate: String get() = maxOf(drives.last().endDate, charges.lastOrNull()?.endDate ?: drives.last().endDate)
    val distance: Double get() = drives.sumOf { it.distance }
    // TripSummaryContent3's trip card: the distance, the time spent driving and charging, and the energy the
    // drives used
    val totalDistance: Double get() = distance
    val totalDurationMin: Int get() = drives.sumOf { it.durationMin } + charges.sumOf { it.durationMin }
    val totalEnergyConsumed: Double get() = drives.sumOf { it.energyConsumed ?: 0.0 }
    // UiComposablesKt.tripTitle: where the first drive starts and the last one ends
    val startAddress: String get() = drives.first().startAddress
    val endAddress: String get() = drives.last().endAddress
}
