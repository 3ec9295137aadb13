package unnamed

import androidx.room.util.performSuspending
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fentevel.domain.model.CarStats
import com.fentevel.domain.model.SyncPhase
import com.fentevel.domain.model.SyncProgress
import com.fentevel.domain.model.YearFilter
import android.content.Intent
import android.os.Looper
import com.fentevel.MainActivity
import com.fentevel.screenTexts
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The statistics screen's view model, built as the app builds it, on the data the sync worker fetched. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private val data = SyncedData()
    private val app get() = data.app

    private fun viewModel(carId: Int?) =
        StatsViewModel(app, app.statsRepository, AppPreferences(), app.syncManager, TripSyncRepository(), app.database.aggregateStatsDao())
            .also { it.carId = carId }

    private val StatsViewModel.state get() = uiState.value as UiStateData

    private fun StatsViewModel.load(filter: YearFilter): CarStats? = runBlocking {
        mutableState.value = state.copy(yearFilter = filter)
        reload()
        state.stats
    }

    @After
    fun tearDown() = data.stop()

    @Test
    fun statisticsFollowTheSyncWhileTheWorkerRuns() {
        val viewModel = viewModel(1)
        val seen = mutableListOf<SyncProgress>()
        viewModel.scheduleDataSync()

        val info = data.runUntilSynced { viewModel.state.stats?.syncProgress?.let { if (seen.lastOrNull() != it) seen += it } }
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        data.idleUntil { viewModel.state.stats?.syncProgress?.phase == SyncPhase.COMPLETE }
        data.saveSnapshot()

        assertTrue(seen.toString(), seen.any { it.phase != SyncPhase.COMPLETE && it.current < it.total })
        val stats = viewModel.state.stats!!
        assertEquals(listOf(31, 12), listOf(stats.quickStats.totalDrives, stats.quickStats.totalCharges))
        assertEquals(listOf(31, 12), listOf(stats.deepStats!!.driveCount, stats.deepStats!!.chargeCount))
        assertEquals(1f, viewModel.state.syncRatio)
        assertNull(viewModel.state.error)
    }

    @Test
    fun statisticsForAYearAndForAllTime() {
        data.ensureSynced()
        val viewModel = viewModel(2)

        val allTime = viewModel.load(YearFilter.AllTime)!!
        val drives = runBlocking { app.apiProvider.provide(data.server.url()).getDrives(2).body()!!.data!!.drives!! }
        assertEquals(drives.size, allTime.quickStats.totalDrives)
        assertEquals(drives.sumOf { it.distance!! }, allTime.quickStats.totalDistanceKm, 0.01)
        assertEquals(drives.size, allTime.deepStats!!.totalDrives)
        assertEquals(listOf<Any>(2026), viewModel.state.availableYears)
        assertEquals(YearFilter.AllTime, allTime.yearFilter)

        // every drive and charge is of 2026
        val year = viewModel.load(YearFilter.Year(2026))!!
        assertEquals(allTime.quickStats, year.quickStats.copy(odometer = allTime.quickStats.odometer, lifetimeCost = allTime.quickStats.lifetimeCost))
        assertEquals(allTime.deepStats, year.deepStats)
    }

    @Test
    fun deepStatsRecordsAreTheExtremesOfTheAggregates() {
        data.ensureSynced()
        @Suppress("UNCHECKED_CAST")
        val aggregates = runBlocking { performSuspending(app.database, true, false, CarStatsQuery(1, 0)) as List<DriveDetailAggregate> }
        val deep = viewModel(1).load(YearFilter.AllTime)!!.deepStats!!

        val highest = aggregates.filter { it.hasElevationData }.maxBy { it.maxElevation!! }
        assertEquals(listOf(highest.driveId, highest.maxElevation), deep.highestElevation!!.let { listOf(it.driveId, it.elevation) })
        assertEquals(aggregates.filter { it.hasElevationData }.minOf { it.minElevation!! }, deep.lowestElevation!!.elevation)
        assertEquals(aggregates.maxOf { it.elevationGain ?: 0 }, deep.maxAscent)
        val coldest = aggregates.filter { it.minOutsideTemp != null }.minBy { it.minOutsideTemp!! }
        assertEquals(listOf(coldest.driveId, coldest.minOutsideTemp), deep.lowestOutsideTempDrive!!.let { listOf(it.driveId, it.temperature) })
        assertEquals(coldest.minOutsideTemp, deep.lowestOutsideTemp)
        assertEquals(deep.totalKwhCharged, runBlocking { app.statsRepository.getQuickStats(1, YearFilter.AllTime) }.totalEnergyConsumedKwh, 0.001)
    }

    @Test
    fun theScreenShowsCostPerKmAndTheLargestDropAsNegative() {
        data.ensureSynced()
        val quick = runBlocking { app.statsRepository.getQuickStats(2, YearFilter.AllTime) }
        val drop = quick.largestBatteryDrop!!
        assertTrue(drop.toString(), drop.startLevel > drop.endLevel && drop.percentChange == drop.endLevel - drop.startLevel)
        val intent = Intent(app, MainActivity::class.java).putExtra("EXTRA_NAVIGATE_TO", "stats").putExtra("EXTRA_CAR_ID", 2)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val costPerKm = "%,.2f ".format(quick.totalCost!! / quick.totalDistanceKm)
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(controller.get().window.decorView)
            if (texts.any { it.startsWith(costPerKm) }) break
            Thread.sleep(20)
        }
        assertTrue(texts.toString(), texts.any { it.startsWith(costPerKm) } && "Cost per km" in texts)
        assertTrue(texts.toString(), "Battery ${drop.percentChange} %: ${drop.startLevel} % to ${drop.endLevel} %" in texts)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aYearWithoutDrivesHasEmptyTotalsAndNoRecords() {
        data.ensureSynced()
        val stats = viewModel(1).load(YearFilter.Year(2025))!!

        assertEquals(listOf(0, 0), listOf(stats.quickStats.totalDrives, stats.quickStats.totalCharges))
        assertNull(stats.quickStats.longestDrive)
        assertNull(stats.quickStats.odometer)
        val deep = stats.deepStats!!
        assertEquals(listOf(0, 0, 0.0), listOf(deep.totalDrives, deep.totalCharges, deep.totalKwhCharged))
        assertEquals(listOf(null, null, null, null), listOf(deep.highestElevation, deep.lowestElevation, deep.highestChargePower, deep.lateNightDrives))
        // the all-time counts that decide whether there are deep stats at all
        assertEquals(listOf(31, 12), listOf(deep.driveCount, deep.chargeCount))
    }

    @Test
    fun aCarWithoutDataGetsNoStatsAndAFailureGetsAMessage() {
        val viewModel = viewModel(3)
        runBlocking { viewModel.reload() }
        assertNull(viewModel.state.stats)
        assertNull(viewModel.state.error)

        app.database.close()
        runBlocking { viewModel.reload() }
        assertNotNull(viewModel.state.error)
    }

    @Test
    fun aSyncIsScheduledOnceAndNotWhileOneRuns() {
        val workManager = WorkManager.getInstance(app)
        app.syncManager.updateProgress(1, SyncPhase.SYNCING_DRIVE_DETAILS, 1, 5, null)
        viewModel(1).scheduleDataSync()
        assertEquals(emptyList<WorkInfo>(), workManager.getWorkInfosForUniqueWork("data_sync_work").get())

        app.syncManager.updateProgress(1, SyncPhase.COMPLETE, 5, 5, null)
        viewModel(1).scheduleDataSync()
        viewModel(1).scheduleDataSync()
        val work = workManager.getWorkInfosForUniqueWork("data_sync_work").get().single()
        assertEquals(setOf("DataSyncWorker", "com.fentevel.data.sync.DataSyncWorker"), work.tags)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }
}
