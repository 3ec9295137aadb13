package unnamed

/**
 * Drive and charge totals of one country.
 */
data class CountryRow(
    val countryCode: String,
    val countryName: String?,
    val firstVisit: String,
    val lastVisit: String,
    val driveCount: Int,
    val totalDistance: Double,
    val energyAdded: Double,
    val chargeCount: Int,
)
