package unnamed

/**
 * A drive with its elevation (m), elevation gain (m) and start date.
 */
data class DriveElevationSummary(val id: Int, val elevation: Int?, val ascent: Int?, val date: String?)
