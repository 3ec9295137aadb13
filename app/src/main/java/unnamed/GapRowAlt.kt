package unnamed

/**
 * Days between two consecutive drives.
 */
data class GapRowAlt(val gapDays: Double, val startDriveId: Int, val endDriveId: Int, val startDate: String, val endDate: String)
