package unnamed

/**
 * Start point of one drive in a country.
 */
data class DriveRow(val driveId: Int, val latitude: Double, val longitude: Double, val distance: Double, val startDate: String, val address: String)
