package unnamed

/**
 * Position of one charge in a country.
 */
data class ChargeRow(val chargeId: Int, val latitude: Double, val longitude: Double, val energyAdded: Double, val startDate: String, val isFastCharger: Boolean, val address: String)
