/*
 * Checks how CalendarViewModel sums cached drives and charges into monthly rows for a year and
 * into daily rows for a month. The view model is built on the Robolectric application's
 * repository, and its cachedDrives and cachedCharges are set directly, so loadRange and loadMonth
 * work on the fixtures here. Each test then reads uiState as MileageUiState. The helpers pair each
 * record with its parsed LocalDateTime, as TimedDrive or TimedCharge.
 */
package unnamed

import com.fentevel.FenteVelApp
import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.DriveBatteryDetails
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.DriveOdometerDetails
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules CalendarViewModel sums a year's months and a month's days by. */
@RunWith(RobolectricTestRunner::class)
class MileageRulesTest {
    /**
     * Energy is km / 5 kWh, so every drive runs at 200 Wh per km; battery levels stay null unless
     * they are passed in.
     */
    private fun drive(id: Int, at: String, km: Double, from: Int? = null, to: Int? = null) = TimedDrive(
        DriveData(id, at, odometerDetails = DriveOdometerDetails(distance = km), energyConsumedNet = km / 5,
            batteryDetails = DriveBatteryDetails(startBatteryLevel = from, endBatteryLevel = to)), LocalDateTime.parse(at))

    private fun charge(id: Int, at: String, cost: Double?) = TimedCharge(ChargeData(id, at, cost = cost), LocalDateTime.parse(at))

    private val viewModel = CalendarViewModel((RuntimeEnvironment.getApplication() as FenteVelApp).repository, HomeRepository(MutableStateFlow(null))).also {
        // January 2026 holds two drives on the 5th, listed with the 17:00 drive first; February
        // holds one drive, and drive 4 falls on the last day of 2025.
        it.cachedDrives = listOf(drive(1, "2026-01-05T17:00", 5.0), drive(2, "2026-01-05T08:00", 10.0, 80, 70),
            drive(3, "2026-02-01T09:00", 30.0), drive(4, "2025-12-31T23:00", 100.0))
        // The charges: 4.5 on January 5th, no cost on the 6th, 0.0 on February 1st and 7.0 in
        // March, a month with no drives.
        it.cachedCharges = listOf(charge(1, "2026-01-05T19:00", 4.5), charge(2, "2026-01-06T19:00", null),
            charge(3, "2026-02-01T19:00", 0.0), charge(4, "2026-03-03T19:00", 7.0))
    }

    private val state get() = viewModel.uiState.value as MileageUiState

    @Test
    fun aYearHasTheMonthsWithDrivesAndOnlyTheirPositiveCosts() = runBlocking {
        // Only 2026 counts: 5 + 10 + 30 = 45 km over 3 drives in 2 months with drives, so the
        // average is 22.5 km a month, and drive 4 of 2025 is left out.
        CalendarViewModel.loadRange(viewModel, 2026)
        val months = state.monthlyData.map { it as MonthlyTotals }
        assertEquals(listOf(YearMonth.of(2026, 1), YearMonth.of(2026, 2)), months.map { it.month })
        // January covers 5 + 10 = 15 km; only drive 2 has battery levels, 80 to 70, which is 10
        // percent; the charge without a cost adds nothing to 4.5.
        assertEquals(listOf(15.0, 10.0, 4.5), months[0].let { listOf(it.totalDistanceKm, it.totalBatteryUsedPercent, it.totalChargeCost) })
        assertNull(months[1].totalChargeCost) // a cost of 0 is none
        // the average is per month with drives; March's charge has no month and counts nowhere
        assertEquals(listOf(45.0, 22.5, 3.0, 4.5), listOf(state.yearTotalDistance, state.avgMonthlyDistance, state.yearDriveCount.toDouble(), state.yearTotalEnergyCost))
        // Energy is 1 + 2 + 6 = 9 kWh over 45 km, which is 200 Wh per km.
        assertEquals(200.0, state.avgYearEnergyDistance, 1e-9) // Wh/km
    }

    @Test
    fun aMonthHasTheDaysWithDrivesInTimeOrder() = runBlocking {
        CalendarViewModel.loadMonth(viewModel, YearMonth.of(2026, 1))
        val day = state.dailyData.single() as TripStats // the 6th has a charge but no drive
        assertEquals(listOf(LocalDate.of(2026, 1, 5), 15.0, 2, 4.5), listOf(day.date, day.totalDistance, day.driveCount, day.chargeCost))
        // Drive 2 at 08:00 comes before drive 1 at 17:00, although the cache lists them the other
        // way round.
        assertEquals(listOf(2, 1), day.drives.map { it.driveId })
    }
}
