package unnamed

/**
 * Drive and charge totals of one region of a country.
 */
data class RegionRow(
    val regionName: String,
    val countryCode: String,
    val firstVisit: String,
    val lastVisit: String,
    val driveCount: Int,
    val totalDistance: Double,
    val energyAdded: Double,
    val chargeCount: Int,
)
