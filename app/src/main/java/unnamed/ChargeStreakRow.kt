package unnamed

/**
 * The day with the largest summed drive distance (km).
 */
data class ChargeStreakRow(val day: String, val totalDistance: Double)
