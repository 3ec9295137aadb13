/*
 * Runs the background work of StatsViewModel, with one body per kind. Kind 0 handles a year
 * change: it stores the year, starts a stats load and a year load, and replaces yearJob, deepJob
 * and syncJob. It cancels each previous job first, so only one of each runs, for the newest year.
 * The other kinds update the shared state flow around loadStats, run the once-a-minute sync loop,
 * or keep collecting the sync manager's state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Coroutine bodies run for [StatsViewModel]. [kind] selects the body; [selectedYear]
 * is only read by kind 0.
 */
class RefreshJobsCoroutine(
    private val viewModel: StatsViewModel,
    private val selectedYear: Int,
    private val kind: Int
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                viewModel.selectedYear = selectedYear
                // Kind 3 runs the stats load. Kind 6, used below, falls to the last branch.
                viewModel.viewModelScope.launch { RefreshJobsCoroutine(viewModel, 0, 3).invoke() }
                viewModel.viewModelScope.launch { YearLoadCoroutine(viewModel, selectedYear, 0).invoke() }
                viewModel.yearJob?.cancel()
                // Kind 6 collects sync state and never returns by itself, which is why it is kept
                // in yearJob to be cancelled.
                viewModel.yearJob = viewModel.viewModelScope.launch { RefreshJobsCoroutine(viewModel, 0, 6).invoke() }
                viewModel.deepJob?.cancel()
                viewModel.deepJob = viewModel.viewModelScope.launch { YearLoadCoroutine(viewModel, selectedYear, 2).invoke() }
                viewModel.syncJob?.cancel()
                viewModel.syncJob = viewModel.viewModelScope.launch { YearLoadCoroutine(viewModel, selectedYear, 1).invoke() }
            }
            1 -> {
                // Schedules a data sync once a minute until cancelled
                while (true) {
                    delay(60000L)
                    viewModel.scheduleDataSync()
                }
            }
            2 -> {
                // Reads only the current settings, once, so later currency changes do not reach
                // this body.
                val settings = viewModel.settingsDataStore.settings.first()
                val currency = currencyFor(settings.currencyCode)
                viewModel.state.update { it.copy(currencySymbol = currency.symbol) }
            }
            3 -> {
                // The spinner shows only while there are no stats yet, so a reload keeps the old
                // stats on screen.
                if (viewModel.state.value.stats == null) {
                    viewModel.state.update { it.copy(isLoading = true) }
                }
                viewModel.loadStats()
                viewModel.state.update { it.copy(isLoading = false) }
            }
            4 -> {
                viewModel.state.update { it.copy(isRefreshing = true) }
                viewModel.scheduleDataSync()
                viewModel.loadStats()
                viewModel.state.update { it.copy(isRefreshing = false) }
            }
            5 -> {
                viewModel.loadStats()
                viewModel.state.update { it.copy(hasPendingUpdate = false) }
            }
            else -> viewModel.syncManager.syncState.collect(StatsFlowCollector(viewModel, 2))
        }
    }
}
