package unnamed

/**
 * One row of the drives_summary table.
 */
data class BatteryRow(
    val driveId: Int,
    val carId: Int,
    val startDate: String,
    val endDate: String,
    val durationMin: Int,
    val startAddress: String,
    val endAddress: String,
    val distance: Double,
    val speedMax: Int,
    val speedAvg: Int,
    val powerMax: Int,
    val powerMin: Int,
    val startBatteryLevel: Int,
    val endBatteryLevel: Int,
    val outsideTempAvg: Double?,
    val insideTempAvg: Double?,
    val energyConsumed: Double?,
    val efficiency: Double?,
)
