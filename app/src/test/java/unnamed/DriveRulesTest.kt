package unnamed

import androidx.lifecycle.SavedStateHandle
import com.fentevel.FenteVelApp
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.DriveOdometerDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules under the drives jobs: the list filter, the comparison chart's curves, the similar-drives radius. */
@RunWith(RobolectricTestRunner::class)
class DriveRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as FenteVelApp

    private fun drive(id: Int, km: Double?, minutes: Int?, speedMax: Int? = null) =
        DriveData(id, startDate = "2026-12-0${id}T08:00:00+01:00", odometerDetails = DriveOdometerDetails(distance = km), durationMin = minutes, speedMax = speedMax)

    @Test
    fun distanceBoundsAndQualityCheck() {
        val handle = SavedStateHandle(mapOf("filter_distance" to "NO_SUCH_FILTER", "filter_date" to "NO_SUCH_PRESET"))
        val viewModel = drivesViewModel(app, handle, 1)
        val restored = viewModel.filterFlow.value as FilterState
        // Unreadable saved names fall back to the defaults.
        assertEquals(DistanceFilter.ALL, restored.distanceFilter)
        assertEquals(DatePreset.LAST_7_DAYS, restored.datePreset)

        // 20 km in 0 minutes fails the quality check: out of the list, still in the chart summary.
        viewModel.drives = listOf(drive(1, 10.0, 20, 80), drive(2, 50.0, 75, 120), drive(3, 9.9, 15), drive(4, 20.0, 0, 90))
        viewModel.setDistanceFilter(DistanceFilter.MEDIUM)
        val medium = viewModel.filterFlow.value as FilterState
        assertEquals(listOf(1), medium.drives.map { (it as DriveData).driveId })
        assertEquals(2, medium.summary.count)
        assertEquals(30.0, medium.summary.totalDistance, 1e-9)
        assertEquals(10, medium.summary.averageDuration) // (20 + 0) / 2
        assertEquals(90, medium.summary.topSpeed)
        assertEquals("MEDIUM", handle.get<String>("filter_distance"))

        viewModel.skipFilter = true
        viewModel.applyFilters()
        assertEquals(listOf(1, 4), (viewModel.filterFlow.value as FilterState).drives.map { (it as DriveData).driveId })
    }

    @Test
    fun efficiencyCurveIsSmoothedOverAWindowOfTheDistance() {
        val chart = chartViewModel(app)
        // A point every 100 m: 10 km at a steady 150 Wh/km, then 10 km at 250 Wh/km.
        val points = ArrayList((0..200).map { i ->
            val km = i / 10f
            GpsPoint(km, 60, if (km <= 10f) km * 0.15f else 1.5f + (km - 10f) * 0.25f)
        })
        val efficiency = chart.smooth(points, ChartMode.EFFICIENCY)
        // The first point has no distance behind it and is left out.
        assertEquals(200, efficiency.size)
        assertEquals(150f, efficiency.first().value, 0.5f)
        assertEquals(250f, efficiency.last().value, 0.5f)
        assertEquals(points.map { it.speed.toFloat() }, chart.smooth(points, ChartMode.SPEED).map { it.value })
        // Points further apart than the window (a 25th of the distance, at least 200 m) give no curve.
        assertTrue(chart.smooth(ArrayList(points.filterIndexed { i, _ -> i % 10 == 0 }), ChartMode.EFFICIENCY).isEmpty())
    }

    @Test
    fun similarDrivesRadiusAndComparisonAverages() {
        val start = RoutePoint(48.1521, 11.5612)
        val end = RoutePoint(48.1773, 11.5885)
        val northOf = { p: RoutePoint, m: Double -> RoutePoint(p.latitude + m / 111_195.0, p.longitude) }
        assertTrue(sameEndpoints(listOf(start, end), listOf(northOf(start, 240.0), northOf(end, 240.0))))
        assertFalse(sameEndpoints(listOf(start, end), listOf(start, northOf(end, 260.0))))
        assertFalse(sameEndpoints(listOf(start, end), emptyList()))

        val base = Drive(1, null, 10, 40, 80, 2.0, 150.0)
        val comparison = DriveComparison(base, listOf(Drive(2, null, 15, 45, 91, 3.0, null)))
        val stats = comparison.summarize()
        assertEquals(150.0, stats.averageEfficiency!!, 1e-9) // the drive without efficiency is left out
        assertEquals(12, stats.averageDuration)
        assertEquals(42, stats.averageSpeed)
        assertEquals(85, stats.averageMaxSpeed)
        assertEquals(2.5, stats.averageEnergy, 1e-9)
        assertNull(DriveComparison(base.copy(efficiency = null), emptyList<Drive>()).summarize().averageEfficiency)
    }
}
