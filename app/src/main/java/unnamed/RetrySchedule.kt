package unnamed

/** What ChargingScheduler.backoffPolicy decides: the failure count passed to the next check, and its delay. */
data class RetrySchedule(val consecutiveFailures: Int, val delaySeconds: Long)
