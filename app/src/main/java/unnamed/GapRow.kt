package unnamed

/**
 * Days between two consecutive charges.
 */
data class GapRow(val gapDays: Double, val startChargeId: Int, val endChargeId: Int, val startDate: String, val endDate: String)
