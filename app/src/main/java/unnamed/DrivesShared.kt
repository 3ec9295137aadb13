package unnamed

// Drives (issue 7): app names that other areas use too (DatePreset: the charges filter; ApiResult: the trip
// route loader). One copy each: keep this one or the other area's when merging.

/** The date range presets of the drives and charges filters; [days] counts today, null leaves the range open. */
enum class DatePreset(@JvmField val days: Int?) {
    LAST_7_DAYS(7),
    LAST_30_DAYS(30),
    LAST_90_DAYS(90),
    LAST_YEAR(365),
    ALL_TIME(null),
    CUSTOM(null),
}

/** A server call's outcome as the drive detail and chart code read it. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val message: String, val code: Int? = null) : ApiResult<Nothing>()
}

/** [Result] as an [ApiResult]. */
fun <T> Result<T>.toApiResult(): ApiResult<T> = when (this) {
    is ResultWrapper -> ApiResult.Success(value)
    is Failure -> ApiResult.Error(message, code)
}
