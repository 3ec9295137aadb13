package unnamed

/**
 * A drive start or charge position still waiting for its country (id is the drive or charge id).
 */
data class LocationPoint(val latitude: Double, val longitude: Double, val id: Int)
