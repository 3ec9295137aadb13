/*
 * Checks the statistics repository and the vehicle sync manager against a Room database held in
 * memory. The database is filled with four drives and three charges of car 1 that straddle the
 * turn from 2024 to 2025. setUp builds the database, wires the sync manager and repository onto
 * the same DAOs, and stores the rows. Each test then queries through the repository or sync
 * manager and compares the results with sums worked out by hand from those rows. One test changes
 * the settable ChargeEnergyMode.current, which later tests in the same process also see, so it
 * must put the value back.
 */
package unnamed

import androidx.room.Room
import com.fentevel.data.local.StatsDatabase
import com.fentevel.domain.model.GapRecord
import com.fentevel.domain.model.MaxDistanceBetweenChargesRecord
import com.fentevel.domain.model.StreakRecord
import com.fentevel.domain.model.SyncPhase
import com.fentevel.domain.model.YearFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatsDatabaseTest {
    private lateinit var database: StatsDatabase
    private lateinit var syncManager: VehicleSyncManager
    private lateinit var repository: ChargeStatsRepository

    /**
     * Start and end share one timestamp, so gaps between drives are measured start to start. from
     * and to are battery percentages, so drive 2 (70 to 45) gives the largest drop of -25.
     */
    private fun drive(id: Int, start: String, km: Double, from: Int, to: Int) =
        BatteryRow(id, 1, start, start, 30, "A", "B", km, 120, 60, 100, -20, from, to, 10.0, 20.0, km * 0.15, 150.0)

    /**
     * The tenth argument, kwh × 1.1, is the energy used (33 kWh for charge 3's 30 kWh added). The
     * last, 1000 + id, is what the all-time odometer reports: 1003.0 comes from charge 3, the
     * latest charge.
     */
    private fun charge(id: Int, start: String, kwh: Double, cost: Double?, from: Int, to: Int) =
        ChargeEntity(id, 1, start, start, 60, "Home", 41.9, 2.8, kwh, kwh * 1.1, cost, from, to, 8.0, 1000.0 + id)

    @Before
    fun setUp() = runBlocking {
        // allowMainThreadQueries lets the DAO calls run on the test thread inside runBlocking.
        // Each test gets a fresh in-memory database, closed in tearDown.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatsDatabase::class.java)
            .allowMainThreadQueries().build()
        syncManager = VehicleSyncManager(database.syncStateDao(), database.driveSummaryDao(), database.chargeSummaryDao(), database.aggregateStatsDao())
        // The repository gets the same syncManager instance, so the progress ratio it reports
        // follows the state that syncManager writes.
        repository = ChargeStatsRepository(database.driveSummaryDao(), database.chargeSummaryDao(), database.aggregateStatsDao(), syncManager, AppPreferences())
        database.driveSummaryDao().upsertAll(listOf(
            drive(1, "2024-12-30T10:00:00Z", 20.0, 80, 70),
            drive(2, "2025-01-02T08:00:00Z", 50.0, 70, 45),
            drive(3, "2025-01-03T09:00:00Z", 10.0, 45, 40),
            drive(4, "2025-01-10T09:00:00Z", 30.0, 60, 50),
        ))
        database.chargeSummaryDao().upsertAll(listOf(
            charge(1, "2024-12-31T18:00:00Z", 40.0, 10.0, 30, 80),
            charge(2, "2025-01-05T18:00:00Z", 20.0, null, 40, 60),
            charge(3, "2025-01-12T18:00:00Z", 30.0, 6.0, 50, 90),
        ))
    }

    @After
    fun tearDown() = database.close()

    @Test
    fun quickStatsTotalsFollowTheYearFilter() = runBlocking {
        // Only drive 1 and charge 1 fall in 2024, so the 2025 figures are the all-time ones minus
        // those rows: 110 − 20 = 90 km and 16.0 − 10.0 = 6.0 cost.
        val allTime = repository.getQuickStats(1, YearFilter.AllTime)
        val year = repository.getQuickStats(1, YearFilter.Year(2025))

        assertEquals(listOf(4, 3), listOf(allTime.totalDrives, year.totalDrives))
        assertEquals(listOf(110.0, 90.0), listOf(allTime.totalDistanceKm, year.totalDistanceKm))
        assertEquals(listOf(3, 2), listOf(allTime.totalCharges, year.totalCharges))
        // Charge 2's null cost adds nothing, so the 2025 cost is charge 3's 6.0 alone.
        assertEquals(listOf(16.0, 6.0), listOf(allTime.totalCost, year.totalCost))
        // Odometer and lifetime cost only for all time; the first dates ignore the filter.
        assertEquals(1003.0, allTime.odometer)
        assertNull(year.odometer)
        assertNull(year.lifetimeCost)
        assertEquals("2024-12-30T10:00:00Z", year.firstDriveDate)
        // Drive 2, at 50 km, is the longest of the three 2025 drives.
        assertEquals(2, year.longestDrive?.driveId)
        // The expected list holds the years that have rows, newest first.
        assertEquals(listOf<Any>(2025, 2024), repository.getCombinedCounts(1))
    }

    @Test
    fun theEnergyUsedBasisTakesTheEnergyAddedOfAChargeWithoutEnergyUsed() = runBlocking {
        // Charge 4 has no energy-used value, so under the used basis its 10 kWh added is counted
        // instead.
        database.chargeSummaryDao().upsertAll(listOf(charge(4, "2025-01-20T18:00:00Z", 10.0, 1.0, 40, 60).copy(energyUsed = null)))
        ChargeEnergyMode.current = ChargeEnergyMode.ENERGY_USED
        try {
            val stats = repository.getQuickStats(1, YearFilter.Year(2025))
            // charge 3 costs 6.0 for 33 kWh used, charge 4 costs 1.0 for its 10 kWh added
            assertEquals(7.0 / 43.0, stats.averageEnergyPrice!!, 1e-9)
            // Charge 4 costs 0.10 per kWh, against charge 3's 6.0 / 33 ≈ 0.18, so it is the
            // cheapest.
            assertEquals(4, stats.cheapestCharge?.chargeId)
        } finally {
            ChargeEnergyMode.current = ChargeEnergyMode.ENERGY_ADDED
        }
    }

    @Test
    fun recordsGiveGapsStreakAndDistanceBetweenCharges() = runBlocking {
        val stats = repository.getQuickStats(1, YearFilter.AllTime)

        // Consecutive drive starts are about 2.9, 1.0 and 7.0 days apart, and the largest gap,
        // from drive 3 to drive 4, is reported.
        assertEquals(GapRecord(7.0, "2025-01-03T09:00:00Z", "2025-01-10T09:00:00Z"), stats.driveGap)
        // Charge starts are 5 and 7 days apart.
        assertEquals(GapRecord(7.0, "2025-01-05T18:00:00Z", "2025-01-12T18:00:00Z"), stats.chargeGap)
        // The driving days 30 Dec, 2 Jan, 3 Jan and 10 Jan contain one run of two consecutive
        // days.
        assertEquals(StreakRecord(2, "2025-01-02", "2025-01-03"), stats.streak)
        // Drives 2 and 3 (50 + 10 km) lie between charges 1 and 2, while only drive 4 (30 km) lies
        // between charges 2 and 3. Drive 1 comes before any charge.
        assertEquals(
            MaxDistanceBetweenChargesRecord(60.0, 1, 2, "2024-12-31T18:00:00Z", "2025-01-05T18:00:00Z"),
            stats.maxDistanceBetweenCharges,
        )
        // Charge 1 goes from 30 to 80 percent, the largest gain; the next largest, charge 3's +40,
        // is smaller.
        assertEquals(listOf(50, 1, true), stats.largestBatteryGain!!.let { listOf(it.percentChange, it.recordId, it.isCharge) })
        assertEquals(listOf(-25, 2, false), stats.largestBatteryDrop!!.let { listOf(it.percentChange, it.recordId, it.isCharge) })
    }

    @Test
    fun syncProgressCountsDetailsStillToFetch() = runBlocking {
        syncManager.loadOrCreateState(1)
        syncManager.syncDrivesAndCharges(1, true)

        assertEquals(SyncPhase.SYNCING_DRIVE_DETAILS, syncManager.progressFlow.value[1]?.phase)
        // The total of 7 is the four drives plus the three charges stored in setUp, none of whose
        // details have been fetched yet, hence a ratio of 0.
        assertEquals(7, syncManager.progressFlow.value[1]?.total)
        assertEquals(0f, repository.getSyncProgressRatio(1))

        syncManager.markComplete(1)
        assertEquals(true, syncManager.needsSync(1))
        // After markComplete the ratio reaches 1, even though needsSync still answers true for car
        // 1.
        assertEquals(1f, repository.getSyncProgressRatio(1))
    }
}
