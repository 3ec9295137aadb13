package unnamed

/**
 * One row of the sentry_alert_log table.
 */
data class SentryAlert(
    val id: Long,
    val carId: Int,
    val detectedAt: Long,
    val sessionStartedAt: Long,
    val latitude: Double?,
    val longitude: Double?,
    val address: String?,
)
