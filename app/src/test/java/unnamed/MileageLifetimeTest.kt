/*
 * Checks the lifetime mileage summary that SuspendLambdaTask of kind 12 builds from lists of
 * drives and charges. Drives become yearly rows, newest first, and feed the totals, the efficiency
 * and the yearly average; a drive whose start cannot be parsed is dropped. The helpers give each
 * drive an energy of one fifth of its distance, so any efficiency figure is predictable, and
 * lifetime() runs the task to completion before casting its result.
 */
package unnamed

import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.DriveOdometerDetails
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The lifetime figures of the mileage screen, as SuspendLambdaTask kind 12 computes them for MileageLoader. */
class MileageLifetimeTest {
    /**
     * Energy is km / 5 kWh, so each drive with a distance uses 1000 / 5 = 200 Wh per km; a null
     * distance also gives a null energy.
     */
    private fun drive(id: Int, at: String, km: Double?) =
        DriveData(id, at, odometerDetails = DriveOdometerDetails(distance = km), energyConsumedNet = km?.let { it / 5 })

    private fun charge(id: Int, at: String, cost: Double?) = ChargeData(id, at, cost = cost)

    private fun lifetime(drives: List<DriveData>, charges: List<ChargeData>): MileageData = runBlocking {
        // The task is invoked as a one-argument suspend function, with the runBlocking scope as
        // its argument.
        @Suppress("UNCHECKED_CAST")
        val task = SuspendLambdaTask(drives, charges, null, 12) as suspend (Any?) -> Any?
        task(this) as MileageData
    }

    @Test
    fun yearsWithDrivesNewestFirstWhileTheTotalCostCoversEveryCharge() {
        // Drive 3's start cannot be parsed and drive 4 has no distance; charges fall in 2023, 2025
        // and 2024, and the 2024 charge costs 0.
        val data = lifetime(
            listOf(drive(1, "2024-03-01T10:00:00Z", 100.0), drive(2, "2025-05-01T10:00:00+02:00", 50.0),
                drive(3, "not a date", 999.0), drive(4, "2025-06-01T10:00:00", null)),
            listOf(charge(1, "2023-01-01T10:00:00", 12.0), charge(2, "2025-05-02T10:00:00", 3.0), charge(3, "2024-01-01T10:00:00", 0.0)),
        )
        val summary = data.summary
        val years = summary.yearlyStats.map { it as YearlyMileage }
        assertEquals(listOf(2025, 2024), years.map { it.year }) // 2023 has a charge but no drive: no row
        assertEquals(listOf(50.0, 2, 3.0), listOf(years[0].totalDistance, years[0].driveCount, years[0].chargeCost)) // no distance counts 0
        assertNull(years[1].chargeCost) // a cost sum of 0 is none
        assertEquals(3, data.drives.size) // the undated drive is dropped everywhere
        // Drive 4 counts among the 3 drives at 0 km; the total cost 12 + 3 + 0 = 15 includes the
        // 2023 charge, although 2023 has no yearly row.
        assertEquals(listOf(150.0, 3, 15.0, LocalDate.of(2024, 3, 1)),
            listOf(summary.totalDistance, summary.totalDrives, summary.totalCost, summary.firstDriveDate))
        assertEquals(200.0, summary.efficiency, 1e-9) // Wh per km: 30 kWh over 150 km
    }

    @Test
    fun aFirstDriveAfterTodayLeavesTheDistanceUnscaled() {
        // With no charges, the total cost is null rather than 0.
        val summary = lifetime(listOf(drive(1, "2999-01-02T10:00:00", 80.0)), emptyList()).summary
        assertEquals(80.0, summary.yearlyAverage, 1e-9)
        assertNull(summary.totalCost)
    }
}
