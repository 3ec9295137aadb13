/*
 * Dispatches one of fourteen suspended jobs chosen by caseId, casting source to the type that job
 * needs and passing argument, and in some cases state, along. Several jobs load data through a
 * repository and copy a successful value into a view model's state flow. Others launch further
 * coroutines in the view model's scope, select a car, snap a pager or scroll. run returns Unit
 * except in the final branch, which returns the loaded result itself.
 */
package unnamed

import unnamed.SyncChargesViewModel as ChargesViewModel
import unnamed.ChargeCurveViewModel as ChargeDetailViewModel
import unnamed.SyncDriveDetailViewModel as DriveDetailViewModel
import unnamed.SyncUnitsViewModel as CountriesViewModel
import unnamed.SyncPeriodStatsViewModel as PeriodStatsViewModel
import unnamed.SyncUnitsViewModel as FiltersViewModel
import unnamed.SyncMainViewModel as MainViewModel
import androidx.compose.foundation.pager.PagerState as PageScroller
import unnamed.awaitPagerLayout as awaitLayout
import unnamed.snapPagerToPage as snapToPage
import unnamed.coercePageIndex as coercePage
import unnamed.SyncUnitsViewModel as ItemsViewModel
import unnamed.alertPageRepository as alertRepository
import unnamed.alertDatabaseRef as alertDao
import unnamed.TableInvalidationFlows as CommonUtils
import unnamed.AlertLogQuery as AlertQuery
import unnamed.AlertTableReloader as AlertLogCollector
import unnamed.SyncUpdatesViewModel as UpdatesViewModel
import unnamed.failureMessage as error
import unnamed.SyncUnitsViewModel as TripViewModel
import unnamed.ScrollStateTarget as ScrollTarget
import unnamed.ScrollStateScroller as ScrollHelper
import unnamed.ChargeStatusLoader as StatusLoader
import unnamed.CarOrUpdatesCall as RepositoryCall
import unnamed.chargeCurveComparison as buildChargeCurve
import unnamed.fetchDrivesForRange as fetchRangeData
import unnamed.fetchStatsForRange as fetchRangeStats

import androidx.lifecycle.viewModelScope
import com.fentevel.data.api.models.CarData
import com.fentevel.data.api.models.CarSettings
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsSyncCoroutine(
    val caseId: Int,
    val source: Any,
    val argument: Int,
) {
    /**
     * Stays 0 when the three-argument constructor is used. Cases 1, 2 and 4 read it and pass it to
     * the work they launch.
     */
    var state: Int = 0

    constructor(caseId: Int, source: Any, state: Int, argument: Int) : this(caseId, source, argument) {
        this.state = state
    }

    suspend fun run(): Any? {
        when (caseId) {
            0 -> {
                val viewModel = source as ChargesViewModel
                val result = viewModel.repository.safeApiCall(RepositoryCall(viewModel.repository, argument, null, 1))
                when (result) {
                    is ResultWrapper -> {
                        // result.value must be CarData here; any other type throws
                        // ClassCastException.
                        val carSettings: CarSettings? = (result.value as CarData).carSettings
                        // A missing carSettings or a null flag both become false, so the filter
                        // never holds null.
                        val freeSupercharging = carSettings?.freeSupercharging ?: false
                        viewModel.filterState.update { it.copy(freeSupercharging = freeSupercharging) }
                    }
                    is Failure -> {}
                }
            }
            1 -> {
                val viewModel = source as ChargeDetailViewModel
                // Acts as a one-shot guard: once pending is set, later runs of this case on the
                // same view model do nothing, and nothing here resets it.
                if (!viewModel.pending) {
                    viewModel.pending = true
                    viewModel.cachedValue = state
                    // launch returns at once, so run finishes before the curve is built.
                    viewModel.viewModelScope.launch { buildChargeCurve(viewModel, state, argument, 0) }
                }
            }
            2 -> {
                val viewModel = source as DriveDetailViewModel
                // Same one-shot guard as case 1, storing state in the view model before the fetch
                // is launched.
                if (!viewModel.pending) {
                    viewModel.pending = true
                    viewModel.state = state
                    viewModel.viewModelScope.launch { fetchRangeData(viewModel, state, argument, 0) }
                }
            }
            3 -> {
                val viewModel = source as CountriesViewModel
                // Cases 3, 5, 8 and 11 share this pattern: units from a successful status replace
                // the units in that view model's state flow, and a Failure changes nothing.
                val result = viewModel.repository.loadStatus(argument)
                when (result) {
                    is ResultWrapper -> {
                        val status = result.value as CarStatusWrapper
                        viewModel.state.update { it.copy(units = status.units) }
                    }
                    is Failure -> {}
                }
            }
            4 -> {
                val viewModel = source as PeriodStatsViewModel
                val previousState = viewModel.cachedState
                val requestedArgument = argument
                // Nothing to reload when the same pair is already loaded without an error.
                if (previousState != null && previousState == state) {
                    val previousArgument = viewModel.cachedArgument
                    // A stored error forces a reload of an unchanged pair. With cachedState 3,
                    // cachedArgument 7 and a non-null error, a run with state 3 and argument 7
                    // loads again.
                    if (previousArgument != null && previousArgument == requestedArgument && viewModel.viewModelState.value.error == null) {
                        return Unit
                    }
                }
                // The pair is cached before the launches, so a repeat run arriving while they are
                // still working returns early unless an error is already set.
                viewModel.cachedState = state
                viewModel.cachedArgument = requestedArgument
                // Three independent loads start concurrently with the same pair, told apart only
                // by their last argument, and run does not wait for them.
                viewModel.viewModelScope.launch { fetchRangeStats(viewModel, state, requestedArgument, 0) }
                viewModel.viewModelScope.launch { fetchRangeStats(viewModel, state, requestedArgument, 1) }
                viewModel.viewModelScope.launch { fetchRangeData(viewModel, state, requestedArgument, 1) }
            }
            5 -> {
                val viewModel = source as FiltersViewModel
                val result = viewModel.repository.loadStatus(argument)
                when (result) {
                    is ResultWrapper -> {
                        val status = result.value as CarStatusWrapper
                        viewModel.filterState.update { it.copy(units = status.units) }
                    }
                    is Failure -> {}
                }
            }
            6 -> {
                val viewModel = source as MainViewModel
                viewModel.carPreferences.selectCar(argument)
            }
            7 -> {
                val scroller = source as PageScroller
                // The pager's layout is awaited before the requested page is passed through
                // coercePage and snapped to.
                scroller.awaitLayout()
                scroller.snapToPage(0.0F, scroller.coercePage(argument), true)
            }
            8 -> {
                val viewModel = source as ItemsViewModel
                val result = viewModel.repository.loadStatus(argument)
                when (result) {
                    is ResultWrapper -> {
                        val status = result.value as CarStatusWrapper
                        viewModel.uiState.update { it.copy(units = status.units) }
                    }
                    is Failure -> {}
                }
            }
            9 -> {
                val viewModel = source as AlertLogViewModel
                // The first page is placed in uiState before observation starts, so entries show
                // even if the table never changes.
                val page = viewModel.alertRepository.loadPage(argument)
                viewModel.uiState.update { it.copy(entries = page.entries, total = page.total) }
                // Keeps collecting while the alert log table changes.
                CommonUtils.observeTables(viewModel.alertDao.database, arrayOf("sentry_alert_log"), AlertQuery(argument, 8))
                    .collect(AlertLogCollector(viewModel, argument, 1))
            }
            10 -> {
                val viewModel = source as UpdatesViewModel
                val stateFlow = viewModel.stateFlow
                if (!stateFlow.value.loading) {
                    // loading is switched on before the call. On success this case never clears
                    // it, while a Failure clears loading and refreshing and stores the error.
                    stateFlow.update { it.copy(loading = true) }
                }
                val result = viewModel.repository.safeApiCall(RepositoryCall(viewModel.repository, argument, null, 4))
                when (result) {
                    is ResultWrapper -> {
                        viewModel.updates = result.value as List<*>
                        // selectedMonths is read after the call returns, so a selection changed
                        // during the request is the one used.
                        viewModel.refreshStats(stateFlow.value.selectedMonths)
                    }
                    is Failure -> {
                        stateFlow.update { it.copy(loading = false, refreshing = false, error = result.error) }
                    }
                }
            }
            11 -> {
                val viewModel = source as TripViewModel
                val result = viewModel.repository.loadStatus(argument)
                when (result) {
                    is ResultWrapper -> {
                        val status = result.value as CarStatusWrapper
                        viewModel.state.update { it.copy(units = status.units) }
                    }
                    is Failure -> {}
                }
            }
            12 -> {
                val scrollTarget = source as ScrollTarget
                // Scrolls by the gap between the requested position and the current offset. For
                // example, argument 300 with offset 120 scrolls by 180, and a negative gap scrolls
                // back.
                ScrollHelper.scrollBy(scrollTarget, argument - scrollTarget.offset.current())
            }
            else -> {
                val loader = source as StatusLoader
                // Only branch that returns something other than Unit: the raw loadStatus result,
                // success or Failure alike.
                return loader.repository.loadStatus(argument)
            }
        }
        return Unit
    }
}
