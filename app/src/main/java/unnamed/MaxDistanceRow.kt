package unnamed

/**
 * Distance driven (km) between two consecutive charges.
 */
data class MaxDistanceRow(val distance: Double, val startChargeId: Int, val endChargeId: Int, val startDate: String, val endDate: String)
