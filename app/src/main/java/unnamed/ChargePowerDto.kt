package unnamed

/**
 * A charge with its peak charger power (kW) and start date.
 */
data class ChargePowerDto(val id: Int, val power: Int?, val date: String?)
