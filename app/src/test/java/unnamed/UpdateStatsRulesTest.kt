/*
 * Checks how UpdateStatsViewModel turns a list of updates into history rows, statistics and
 * monthly counts. The stats helper sets the updates directly and calls refreshStats, then reads
 * the state at once, so those tests make no request. Only the last test goes through load against
 * CarDataServer, and it polls the main looper until loading ends.
 */
package unnamed

import android.os.Looper
import com.fentevel.FenteVelApp
import com.fentevel.data.api.models.UpdateData
import java.time.LocalDateTime
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CarDataServer

/** The rules UpdateStatsViewModel.refreshStats derives the history, statistics and monthly counts by. */
@RunWith(RobolectricTestRunner::class)
class UpdateStatsRulesTest {
    private val app = RuntimeEnvironment.getApplication() as FenteVelApp

    /**
     * Builds a new view model for each call and sets its updates by hand. refreshStats runs with
     * the optional month window, and stateFlow already holds an UpdatesState when it is read.
     */
    private fun stats(updates: List<UpdateData>, months: Int? = null): UpdatesState {
        val viewModel = UpdateStatsViewModel(app, app.repository)
        viewModel.updates = updates
        viewModel.refreshStats(months)
        return viewModel.stateFlow.value as UpdatesState
    }

    @Test
    fun statisticsOverANewestFirstHistory() {
        // The starts use an offset form, a space-separated form and a plain ISO form, and all
        // three parse, giving durations of 30, 60 and 20 minutes.
        val state = stats(listOf(
            UpdateData(3, "2026.8.4 (a1b2c3)", "2026-03-10T10:00:00+01:00", "2026-03-10T10:30:00+01:00"),
            UpdateData(2, "2026.2.3", "2026-02-08 10:00:00", "2026-02-08 11:00:00"),
            UpdateData(1, null, "2026-01-01T10:00:00", "2026-01-01T10:20:00"),
        ))
        // 34.0 is the mean of the day gaps 30 (8 Feb to 10 Mar) and 38 (1 Jan to 8 Feb). The
        // newest version appears without its parenthesised suffix.
        assertEquals(UpdatesStats(3, 34.0, "Unknown", "2026.8.4"), state.stats)
        assertEquals(listOf(30L, 60L, 20L), state.updates.map { it.durationMinutes })
        // Days from each start to the start listed before it; the first, not current, has none.
        assertEquals(listOf(null, 30L, 38L), state.updates.map { it.daysSincePrevious })
        // Update 2 has the longest duration, at 60 minutes.
        assertEquals(2, state.longestUpdateId)
        assertTrue(state.updates.none { it.isCurrent })
        // With no month window there are 24 month buckets, ending at the current month.
        assertEquals(24, state.monthCounts.size)
        assertEquals(YearMonth.now(), state.monthCounts.last().month)
        assertEquals(false, state.loading)
    }

    @Test
    fun anUnfinishedFirstUpdateIsCurrentAndHasNoDuration() {
        val start = LocalDateTime.now().minusDays(5).withNano(0)
        val state = stats(listOf(UpdateData(7, "2026.50.1", start.toString(), null), UpdateData(6, "2026.46.1", start.minusDays(20).toString(), start.minusDays(20).toString())))
        val (current, previous) = state.updates
        assertTrue(current.isCurrent)
        assertNull(current.durationMinutes)
        // For the current update, the days run from its start to now (5), not from the previous
        // update's start.
        assertEquals(5L, current.daysSincePrevious)
        // A zero-length update has no duration, so no update is the longest.
        assertNull(previous.durationMinutes)
        assertNull(state.longestUpdateId)
    }

    @Test
    fun aMonthWindowDropsOlderUpdatesAndCountsPerMonth() {
        val now = LocalDateTime.now().withNano(0)
        val state = stats(listOf(
            UpdateData(3, "c", now.minusDays(1).toString(), now.minusDays(1).plusMinutes(20).toString()),
            UpdateData(2, "b", now.minusDays(2).toString(), now.minusDays(2).plusMinutes(25).toString()),
            UpdateData(1, "a", now.minusMonths(5).toString(), now.minusMonths(5).plusMinutes(30).toString()),
            UpdateData(0, "x", "not a date", null),
        ), months = 3)
        // A window of 3 months drops "a", which is five months old, but keeps "x", whose start
        // does not parse.
        assertEquals(listOf("c", "b", "x"), state.updates.map { it.version })
        assertEquals(3, state.monthCounts.size)
        // Only c and b are counted, because x has no month to fall into.
        assertEquals(2, state.monthCounts.sumOf { it.count })
    }

    @Test
    fun noUpdatesGiveEmptyStatisticsAndNoMonths() {
        val state = stats(emptyList())
        // With no updates, even the default window gives no months.
        assertEquals(UpdatesStats(), state.stats)
        assertTrue(state.monthCounts.isEmpty())
    }

    @Test
    fun aFailedLoadShowsTheError() {
        val server = CarDataServer.start(0)
        try {
            runBlocking { app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false) }
            val viewModel = UpdateStatsViewModel(app, app.repository)
            // load runs off the test thread, so the loop below idles the looper until loading
            // turns false. The expected error carries the server's 404 status for car 99.
            viewModel.load(99)
            var state = viewModel.stateFlow.value as UpdatesState
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                state = viewModel.stateFlow.value as UpdatesState
                if (!state.loading) break
                Thread.sleep(20)
            }
            assertEquals("Failed to fetch updates: 404", state.error)
            assertTrue(state.updates.isEmpty())
        } finally {
            server.stop()
        }
    }
}
