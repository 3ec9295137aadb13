package com.fentevel.domain.model

import unnamed.BatteryRow
import unnamed.ChargeEntity

/** A trip: its drives and charges in start order, and the user's name for it (null for none). */
data class Trip(val drives: List<BatteryRow>, val charges: List<ChargeEntity>, val name: String?) {
    val startDate: String get() = minOf(drives.first().startDate, charges.firstOrNull()?.startDate ?: drives.first().startDate)
    val endDate: String get() = maxOf(drives.last().endDate, charges.lastOrNull()?.endDate ?: drives.last().endDate)
    val distance: Double get() = drives.sumOf { it.distance }
    // wave 6b (UiComposablesKt.tripTitle): where the first drive starts and the last one ends
    val startAddress: String get() = drives.first().startAddress
    val endAddress: String get() = drives.last().endAddress
}
