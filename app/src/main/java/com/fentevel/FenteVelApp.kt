package com.fentevel

import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import com.fentevel.data.local.StatsDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.ChargeEnergyMode
import unnamed.ChargeRepository
import unnamed.ChargeStatsRepository
import unnamed.SettingsDataStore
import unnamed.TeslamateApiProvider
import unnamed.TripBuilder
import unnamed.TripLegLoader
import unnamed.TripMerger
import unnamed.VehicleSyncManager

/** The Application: creates and holds the objects the screens, workers, service and widget share. */
class FenteVelApp : Application(), Configuration.Provider {
    val settingsDataStore: SettingsDataStore by lazy { SettingsDataStore(this) }

    override fun onCreate() {
        super.onCreate()
        // the charge cost basis picked on the display page is in force from the start: the statistics read it
        CoroutineScope(Dispatchers.Default).launch { settingsDataStore.costBasis.collect { ChargeEnergyMode.current = it } }
    }

    /** The generated adapters of the first commit first; the reflective factory reads the models that have none. */
    val moshi: Moshi by lazy { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() }

    val apiProvider: TeslamateApiProvider by lazy { TeslamateApiProvider(settingsDataStore, moshi) }

    val repository: ChargeRepository by lazy { ChargeRepository(settingsDataStore, apiProvider) }

    val database: StatsDatabase by lazy {
        Room.databaseBuilder(this, StatsDatabase::class.java, StatsDatabase.NAME).build()
    }

    // data sync (DataSyncWorker): the per-car sync state and progress the statistics screen shows
    val syncManager: VehicleSyncManager by lazy {
        VehicleSyncManager(database.syncStateDao(), database.driveSummaryDao(), database.chargeSummaryDao(), database.aggregateStatsDao())
    }

    /** WorkManager starts on first use with this configuration (library manifests, and so its initializer, are not merged). */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    // statistics, mileage and countries screens: the statistics repository over the database and the sync progress
    val statsRepository: ChargeStatsRepository by lazy {
        ChargeStatsRepository(database.driveSummaryDao(), database.chargeSummaryDao(), database.aggregateStatsDao(), syncManager, AppPreferences())
    }
    // end statistics, mileage and countries screens
    // trips
    val tripMerger: TripMerger by lazy {
        TripMerger(database, database.driveSummaryDao(), database.chargeSummaryDao(), database.aggregateStatsDao(), TripLegLoader(database), TripBuilder())
    }
    // end trips
}
