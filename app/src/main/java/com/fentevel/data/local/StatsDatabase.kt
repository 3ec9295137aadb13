package com.fentevel.data.local

import androidx.room.RoomDatabase
import unnamed.AggregateStatsDao
import unnamed.ChargeSummaryDao
import unnamed.DriveSummaryDao
import unnamed.SyncStateDao

/**
 * The local statistics database (schema version 13, the 14 tables of StatsSchemaDelegate), opened
 * with Room.databaseBuilder(context, StatsDatabase::class.java, NAME).
 */
abstract class StatsDatabase : RoomDatabase() {
    abstract fun driveSummaryDao(): DriveSummaryDao

    abstract fun chargeSummaryDao(): ChargeSummaryDao

    abstract fun aggregateStatsDao(): AggregateStatsDao

    abstract fun syncStateDao(): SyncStateDao

    companion object {
        const val NAME = "stats_database"
    }
}
