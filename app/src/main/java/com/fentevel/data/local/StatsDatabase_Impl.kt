/*
 * Implements StatsDatabase for Room. StatsSchemaDelegate supplies the open delegate that creates
 * and checks the schema, and the invalidation tracker watches the 14 tables in TABLES. Each DAO
 * getter returns one instance that is built on its first call. The open delegate calls r once the
 * connection is open, and that call starts change tracking.
 */
package com.fentevel.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.AggregateStatsDao
import unnamed.AggregateStatsDaoImpl
import unnamed.ChargeSummaryDao
import unnamed.ChargeSummaryDao_Impl
import unnamed.DriveSummaryDao
import unnamed.DriveSummaryDao_Impl
import unnamed.StatsSchemaDelegate
import unnamed.SyncStateDao
import unnamed.SyncStateDao_Impl

/**
 * What Room's annotation processor would generate for StatsDatabase: the schema comes from
 * StatsSchemaDelegate, the DAOs are created on first use.
 */
class StatsDatabase_Impl : StatsDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build one DAO per
     * database instance.
     */
    private val driveSummaryDao = lazy { DriveSummaryDao_Impl(this) }
    private val chargeSummaryDao = lazy { ChargeSummaryDao_Impl(this) }
    private val aggregateStatsDao = lazy { AggregateStatsDaoImpl(this) }
    private val syncStateDao = lazy { SyncStateDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = StatsSchemaDelegate(this)

    /**
     * The two empty maps mean no shadow tables and no views, so tracking covers exactly the names
     * in TABLES.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES)

    override fun clearAllTables() {
        // Empties every table named in TABLES; a table that is missing from TABLES keeps its rows.
        performClear(true, *TABLES)
    }

    /**
     * Each of the four DAO types needs no type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
        DriveSummaryDao::class to emptyList(),
        ChargeSummaryDao::class to emptyList(),
        AggregateStatsDao::class to emptyList(),
        SyncStateDao::class to emptyList(),
    )

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    /**
     * No automatic migrations exist, which matches the empty spec set above.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = emptyList()

    /** Called by the open delegate once the connection is open (protected in RoomDatabase). */
    fun r(connection: SQLiteConnection) {
        // Changes to the tables reach observers only after this call.
        internalInitInvalidationTracker(connection)
    }

    override fun driveSummaryDao(): DriveSummaryDao = driveSummaryDao.value

    override fun chargeSummaryDao(): ChargeSummaryDao = chargeSummaryDao.value

    override fun aggregateStatsDao(): AggregateStatsDao = aggregateStatsDao.value

    override fun syncStateDao(): SyncStateDao = syncStateDao.value

    private companion object {
        /**
         * These names must match the tables StatsSchemaDelegate creates, because both the tracker
         * and clearAllTables act on them.
         */
        val TABLES = arrayOf(
            "sync_state", "drives_summary", "charges_summary", "drive_detail_aggregates",
            "charge_detail_aggregates", "geocode_cache", "geocode_queue", "geocode_progress",
            "sentry_alert_log", "trip_route_cache", "trip_country_cache", "saved_trips",
            "saved_trip_legs", "saved_trip_consumed_fingerprints",
        )
    }
}
