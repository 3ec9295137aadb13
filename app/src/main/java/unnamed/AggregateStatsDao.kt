package unnamed

/**
 * DAO of the drive_detail_aggregates and charge_detail_aggregates tables.
 */
interface AggregateStatsDao
