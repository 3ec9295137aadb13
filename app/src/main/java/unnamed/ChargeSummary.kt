package unnamed

/** What the car did since its last finished charge (ChargeSummaryLoader; the dashboard's sinceLastCharge). */
data class ChargeSummary(
    val lastChargeDate: String,
    val lastChargeEndBatteryLevel: Int?,
    val totalEnergyUsed: Double,
    val totalDistance: Double,
    val tripsCount: Int,
)
