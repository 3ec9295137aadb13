package unnamed

/**
 * One row of the geocode_progress table.
 */
data class GeocodeProgress(val carId: Int, val totalLocations: Int, val processedLocations: Int, val lastUpdatedAt: Long)
