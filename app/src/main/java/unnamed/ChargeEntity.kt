package unnamed

/**
 * One row of the charges_summary table.
 */
data class ChargeEntity(
    val chargeId: Int,
    val carId: Int,
    val startDate: String,
    val endDate: String,
    val durationMin: Int,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val energyAdded: Double,
    val energyUsed: Double?,
    val cost: Double?,
    val startBatteryLevel: Int,
    val endBatteryLevel: Int,
    val outsideTempAvg: Double?,
    val odometer: Double,
)
