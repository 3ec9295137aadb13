package unnamed

/**
 * A drive with its outside temperature and start date.
 */
data class TempDto(val id: Int, val temp: Double?, val date: String?)
