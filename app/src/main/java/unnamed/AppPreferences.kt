package unnamed

/**
 * App settings handed to the statistics repository.
 */
class AppPreferences
