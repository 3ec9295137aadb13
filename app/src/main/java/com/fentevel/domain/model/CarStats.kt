package com.fentevel.domain.model

/**
 * Complete stats for a single car.
 */
data class CarStats(val carId: Int, val yearFilter: YearFilter, val quickStats: QuickStats, val deepStats: DeepStats?, val syncProgress: SyncProgress?)
