package unnamed

/**
 * A charge with its outside temperature and start date.
 */
data class ChargeTempDto(val id: Int, val temp: Double?, val date: String?)
