package unnamed

/**
 * The day with the most drives.
 */
data class ChargeStreakSource(val day: String, val count: Int)
