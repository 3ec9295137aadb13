/*
 * Checks StatsViewModel and the statistics screen against data that the sync worker stored.
 * SyncedData supplies the app, the CarDataServer and the synced database, and viewModel() builds
 * the view model from the app's own repository, sync manager and aggregate DAO. Some tests drive
 * the view model directly, setting the year filter in mutableState and calling reload. Others open
 * the screen by deep link and read its texts from the view tree and from Compose semantics.
 * Expected figures are recomputed from the server's drives and charges, or from the aggregate
 * query, so they follow whatever data is served.
 */
package unnamed

import androidx.room.util.performSuspending
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import android.view.View
import android.view.ViewGroup
import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.CarStats
import com.fentevel.domain.model.UnitFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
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
import org.robolectric.android.controller.ActivityController

/** The statistics screen's view model, built as the app builds it, on the data the sync worker fetched. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private val data = SyncedData()
    /**
     * A getter, so every use reads through to the app that SyncedData holds.
     */
    private val app get() = data.app

    /**
     * carId is set after construction, and reload reads it from there.
     */
    private fun viewModel(carId: Int?) =
        StatsViewModel(app, app.statsRepository, AppPreferences(), app.syncManager, TripSyncRepository(), app.database.aggregateStatsDao())
            .also { it.carId = carId }

    private val StatsViewModel.state get() = uiState.value as UiStateData

    /**
     * The filter is written into the state first, because reload computes stats for the state's
     * filter; the result is null when there are no stats.
     */
    private fun StatsViewModel.load(filter: YearFilter): CarStats? = runBlocking {
        mutableState.value = state.copy(yearFilter = filter)
        reload()
        state.stats
    }

    @After
    fun tearDown() {
        // controller is null unless the test opened the screen; pause, stop and destroy follow the
        // activity lifecycle order.
        controller?.pause()?.stop()?.destroy()
        // Runs what the teardown posted to the main looper before SyncedData stops.
        shadowOf(Looper.getMainLooper()).idle()
        data.stop()
    }

    @Test
    fun statisticsFollowTheSyncWhileTheWorkerRuns() {
        val viewModel = viewModel(1)
        val seen = mutableListOf<SyncProgress>()
        viewModel.scheduleDataSync()

        // The callback runs while the worker is awaited and records each progress value only when
        // it differs from the last one seen, so the intermediate phases are kept.
        val info = data.runUntilSynced { viewModel.state.stats?.syncProgress?.let { if (seen.lastOrNull() != it) seen += it } }
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The worker can finish before the view model sees COMPLETE, so the test waits for that
        // phase.
        data.idleUntil { viewModel.state.stats?.syncProgress?.phase == SyncPhase.COMPLETE }
        data.saveSnapshot()

        // Progress was seen partway through, with some phase before COMPLETE having current below
        // total.
        assertTrue(seen.toString(), seen.any { it.phase != SyncPhase.COMPLETE && it.current < it.total })
        val stats = viewModel.state.stats!!
        // The quick counts and the deep counts agree for car 1: 31 drives and 12 charges.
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
        // The expected figures come straight from the server's drive list for car 2.
        val drives = runBlocking { app.apiProvider.provide(data.server.url()).getDrives(2).body()!!.data!!.drives!! }
        assertEquals(drives.size, allTime.quickStats.totalDrives)
        // Summed doubles are compared within 0.01.
        assertEquals(drives.sumOf { it.distance!! }, allTime.quickStats.totalDistanceKm, 0.01)
        assertEquals(drives.size, allTime.deepStats!!.totalDrives)
        // Every drive and charge falls in 2026, so it is the only year offered.
        assertEquals(listOf<Any>(2026), viewModel.state.availableYears)
        assertEquals(YearFilter.AllTime, allTime.yearFilter)

        // every drive and charge is of 2026; the year's bounds are ASCII dates where the locale's digits are not
        val locale = Locale.getDefault()
        // This locale uses Arabic-Indic digits; the year's totals must still equal the all-time
        // ones. The old locale is restored in finally, so later tests keep it.
        Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"))
        val year = try { viewModel.load(YearFilter.Year(2026))!! } finally { Locale.setDefault(locale) }
        // Odometer and lifetime cost are left out of the comparison by copying the all-time values
        // over.
        assertEquals(allTime.quickStats, year.quickStats.copy(odometer = allTime.quickStats.odometer, lifetimeCost = allTime.quickStats.lifetimeCost))
        assertEquals(allTime.deepStats, year.deepStats)
    }

    @Test
    fun deepStatsRecordsAreTheExtremesOfTheAggregates() {
        data.ensureSynced()
        @Suppress("UNCHECKED_CAST")
        val aggregates = runBlocking { performSuspending(app.database, true, false, CarStatsQuery(1, 0)) as List<DriveDetailAggregate> }
        val deep = viewModel(1).load(YearFilter.AllTime)!!.deepStats!!

        // Only aggregates with elevation data take part in the elevation records.
        val highest = aggregates.filter { it.hasElevationData }.maxBy { it.maxElevation!! }
        assertEquals(listOf(highest.driveId, highest.maxElevation), deep.highestElevation!!.let { listOf(it.driveId, it.elevation) })
        assertEquals(aggregates.filter { it.hasElevationData }.minOf { it.minElevation!! }, deep.lowestElevation!!.elevation)
        // A missing elevation gain counts as 0.
        assertEquals(aggregates.maxOf { it.elevationGain ?: 0 }, deep.maxAscent)
        val coldest = aggregates.filter { it.minOutsideTemp != null }.minBy { it.minOutsideTemp!! }
        assertEquals(listOf(coldest.driveId, coldest.minOutsideTemp), deep.lowestOutsideTempDrive!!.let { listOf(it.driveId, it.temperature) })
        assertEquals(coldest.minOutsideTemp, deep.lowestOutsideTemp)
        // Deep stats' energy charged must equal the all-time quick stats' energy figure within
        // 0.001.
        assertEquals(deep.totalKwhCharged, runBlocking { app.statsRepository.getQuickStats(1, YearFilter.AllTime) }.totalEnergyConsumedKwh, 0.001)
    }

    /** The statistics screen opened by its deep link (the app's navigation); [shown] decides when its texts are there. */
    private fun openStats(carId: Int, shown: (List<String>) -> Boolean): List<String> {
        val intent = Intent(app, MainActivity::class.java).putExtra("EXTRA_NAVIGATE_TO", "stats").putExtra("EXTRA_CAR_ID", carId)
        // setup() creates, starts and resumes the activity; the controller is kept so tearDown can
        // finish it.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return await(shown)
    }

    private var controller: ActivityController<MainActivity>? = null
    /**
     * Only valid after openStats has set the controller.
     */
    private val root get() = controller!!.get().window.decorView

    /**
     * Up to 200 rounds of 50 ms on the main looper plus a 20 ms real sleep; returns the first
     * texts that shown accepts and otherwise throws with the last texts seen.
     */
    private fun await(shown: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(root)
            if (shown(texts)) return texts
            Thread.sleep(20)
        }
        throw AssertionError("not shown: $texts")
    }

    /**
     * Compose roots implement ViewRootForTest; merged semantics put a button's text on its
     * clickable node, and any other view contributes no nodes.
     */
    private fun nodes(view: View): List<androidx.compose.ui.semantics.SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A record's line: its label, then its value and date. */
    private fun List<String>.record(label: String) = indexOf(label).let { if (it < 0) emptyList() else subList(it, minOf(size, it + 3)) }

    /**
     * The value must follow the label, and the third entry must be the date of one of the
     * candidates, so any drive or charge tied for the record is accepted; line[2] throws when the
     * label is missing or has fewer than two entries after it.
     */
    private fun List<String>.assertRecord(label: String, value: String, dates: List<String?>) {
        val line = record(label)
        assertEquals(listOf(label, value), line.take(2))
        assertTrue(line.toString(), line[2] in dates.map { day(it!!) })
    }

    /**
     * The first ten characters give the yyyy-MM-dd date, formatted as a medium localized date in
     * the default locale.
     */
    private fun day(date: String) = LocalDate.parse(date.take(10)).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

    @Test
    fun theScreenShowsTheRecordsOfItsDataAndTheCostBasisInForce() {
        data.ensureSynced()
        val api = runBlocking { app.apiProvider.provide(data.server.url()) }
        val drives = runBlocking { api.getDrives(2).body()!!.data!!.drives!! }
        val charges = runBlocking { api.getCharges(2).body()!!.data!!.charges!! }
        val longest = drives.maxOf { it.distance!! }
        val fastest = drives.maxOf { it.speedMax!! }
        val largest = charges.maxOf { it.chargeEnergyAdded!! }
        // A charge without a cost counts as 0.
        val dearest = charges.maxOf { it.cost ?: 0.0 }
        val paid = charges.filter { it.cost != null }
        // The average price is the paid cost over the energy of paid charges only; 30 over 100
        // kWh, for example, gives 0.3 before formatting with the suffix.
        fun price(energy: (ChargeData) -> Double, suffix: String) = UnitFormatter.formatCost(paid.sumOf { it.cost!! } / paid.sumOf(energy), "€") + suffix
        // The drop is end level minus start level, so a discharge is negative and the smallest
        // value is the largest drop: 80 to 50 gives -30.
        val drop = drives.minOf { it.endBatteryLevel!! - it.startBatteryLevel!! }
        val totalCost = charges.sumOf { it.cost ?: 0.0 }
        // Total cost over total distance with grouping, two decimals and a trailing space,
        // formatted in the default locale; the screen's value line must start with this.
        val costPerKm = "%,.2f ".format(totalCost / drives.sumOf { it.distance!! })

        // The wait lasts until both the cost per km value and the "Energy charged" label are on
        // screen.
        val texts = openStats(2) { texts -> texts.any { it.startsWith(costPerKm) } && "Energy charged" in texts }
        assertTrue(texts.toString(), "Cost per km" in texts)
        // each record's value, dated on the day of a drive or charge that has it
        texts.assertRecord("Longest drive", UnitFormatter.formatDistance(longest, null), drives.filter { it.distance == longest }.map { it.startDate })
        texts.assertRecord("Fastest drive", "$fastest km/h", drives.filter { it.speedMax == fastest }.map { it.startDate })
        // Wh/km of the drives over 5 km: the most efficient drive is the lowest, the least efficient the highest
        val leanest = drives.filter { it.distance!! > 5 }.minOf { it.consumptionNet!! }
        val thirstiest = drives.filter { it.distance!! > 5 }.maxOf { it.consumptionNet!! }
        texts.assertRecord("Most efficient drive", UnitFormatter.formatEfficiency(leanest, null), drives.filter { it.consumptionNet == leanest }.map { it.startDate })
        texts.assertRecord("Least efficient drive", UnitFormatter.formatEfficiency(thirstiest, null), drives.filter { it.consumptionNet == thirstiest }.map { it.startDate })
        texts.assertRecord("Largest charge", UnitFormatter.formatEnergy(largest), charges.filter { it.chargeEnergyAdded == largest }.map { it.startDate })
        texts.assertRecord("Most expensive charge", UnitFormatter.formatCost(dearest, "€"), charges.filter { it.cost == dearest }.map { it.startDate })
        assertEquals(day(drives.minOf { it.startDate!! }), texts.record("First drive")[1])
        // the largest drop is negative: end level less start level
        val drops = drives.filter { it.endBatteryLevel!! - it.startBatteryLevel!! == drop }.map { "$drop % (${it.startBatteryLevel} % to ${it.endBatteryLevel} %)" }
        assertTrue(texts.record("Largest battery drop").toString(), drop < 0 && texts.record("Largest battery drop")[1] in drops)
        assertEquals(price({ it.chargeEnergyAdded!! }, "/kWh added"), texts.record("Avg. energy price")[1])

        // the cost basis switched to the energy used, as the display settings store it: the average price follows
        runBlocking { app.settingsDataStore.set(app.settingsDataStore.COST_BASIS, ChargeEnergyMode.ENERGY_USED.name) }
        // Waits until the shared ChargeEnergyMode.current follows the stored setting.
        data.idleUntil { ChargeEnergyMode.current == ChargeEnergyMode.ENERGY_USED }
        try {
            // Finds the Refresh control through the merged semantics text and invokes its click
            // action directly.
            val node = nodes(root).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Refresh" } }
            node.config[SemanticsActions.OnClick].action!!.invoke()
            val used = price({ it.chargeEnergyUsed!! }, "/kWh used")
            // After the refresh, the average price must be the cost over the energy used, ending
            // in "/kWh used".
            await { used == it.record("Avg. energy price").getOrNull(1) }
        } finally {
            // The mode is shared beyond this test, so it is set back to energy added even if the
            // wait fails.
            ChargeEnergyMode.current = ChargeEnergyMode.ENERGY_ADDED
        }
    }

    @Test
    fun statisticsInTheCarsMiles() {
        data.ensureSynced()
        // The server now reports miles for car 2, and the screen's distances and labels must
        // follow.
        data.server.setUnit(2, "unit_of_length", "mi")
        val drives = runBlocking { app.apiProvider.provide(data.server.url()).getDrives(2).body()!!.data!!.drives!! }
        val miles = Units("mi")
        val distance = UnitFormatter.formatDistance(drives.sumOf { it.distance!! }, miles, 0)
        // The wait lasts until the total distance in miles and the "Cost per mi" label are shown.
        val texts = openStats(2) { "Cost per mi" in it && distance in it }
        assertEquals(UnitFormatter.formatDistance(drives.maxOf { it.distance!! }, miles), texts.record("Longest drive")[1])
    }

    @Test
    fun aYearWithoutDrivesHasEmptyTotalsAndNoRecords() {
        data.ensureSynced()
        // Car 1 has no drives or charges in 2025.
        val stats = viewModel(1).load(YearFilter.Year(2025))!!

        assertEquals(listOf(0, 0), listOf(stats.quickStats.totalDrives, stats.quickStats.totalCharges))
        // With no drives, there is no longest drive and no odometer: null, not 0.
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
        // Car 3 has nothing synced: no stats and no error.
        val viewModel = viewModel(3)
        runBlocking { viewModel.reload() }
        assertNull(viewModel.state.stats)
        assertNull(viewModel.state.error)

        // With the database closed, reload fails and the state carries an error message.
        app.database.close()
        runBlocking { viewModel.reload() }
        assertNotNull(viewModel.state.error)
    }

    @Test
    fun aSyncIsScheduledOnceAndNotWhileOneRuns() {
        val workManager = WorkManager.getInstance(app)
        // Progress is left mid-sync at 1 of 5, so scheduling enqueues no unique work.
        app.syncManager.updateProgress(1, SyncPhase.SYNCING_DRIVE_DETAILS, 1, 5, null)
        viewModel(1).scheduleDataSync()
        assertEquals(emptyList<WorkInfo>(), workManager.getWorkInfosForUniqueWork("data_sync_work").get())

        // Once progress is COMPLETE, two requests in a row still leave a single piece of work
        // under data_sync_work.
        app.syncManager.updateProgress(1, SyncPhase.COMPLETE, 5, 5, null)
        viewModel(1).scheduleDataSync()
        viewModel(1).scheduleDataSync()
        val work = workManager.getWorkInfosForUniqueWork("data_sync_work").get().single()
        // The work is tagged with both the short and the full worker class name, and it requires a
        // connected network.
        assertEquals(setOf("DataSyncWorker", "com.fentevel.data.sync.DataSyncWorker"), work.tags)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }
}
