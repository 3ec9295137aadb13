package unnamed

import unnamed.R3ChargesViewModel as ChargesViewModel
import unnamed.ChargeCurveViewModel as ChargeDetailViewModel
import unnamed.R3DriveDetailViewModel as DriveDetailViewModel
import unnamed.R3UnitsViewModel as CountriesViewModel
import unnamed.R3PeriodStatsViewModel as PeriodStatsViewModel
import unnamed.R3UnitsViewModel as FiltersViewModel
import unnamed.R3MainViewModel as MainViewModel
import androidx.compose.foundation.pager.PagerState as PageScroller
import unnamed.r3AwaitLayout as awaitLayout
import unnamed.r3SnapToPage as snapToPage
import unnamed.r3CoercePage as coercePage
import unnamed.R3UnitsViewModel as ItemsViewModel
import unnamed.r3AlertRepository as alertRepository
import unnamed.r3AlertDao as alertDao
import unnamed.R3CommonUtils as CommonUtils
import unnamed.R3AlertQuery as AlertQuery
import unnamed.R3AlertLogCollector as AlertLogCollector
import unnamed.R3UpdatesViewModel as UpdatesViewModel
import unnamed.r3Error as error
import unnamed.R3UnitsViewModel as TripViewModel
import unnamed.R3ScrollTarget as ScrollTarget
import unnamed.R3ScrollHelper as ScrollHelper
import unnamed.R3StatusLoader as StatusLoader
import unnamed.R3RepositoryCall as RepositoryCall
import unnamed.chargeCurveComparison as buildChargeCurve
import unnamed.r3FetchRangeData as fetchRangeData
import unnamed.r3FetchRangeStats as fetchRangeStats

import androidx.lifecycle.viewModelScope
import com.fentevel.data.api.models.CarData
import com.fentevel.data.api.models.CarSettings
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One run() serves every case: source is cast to the type each caseId expects, so a source of
 * another type throws ClassCastException.
 */
class SettingsSyncCoroutine(
    val caseId: Int,
    val source: Any,
    val argument: Int,
) {
    var state: Int = 0

    /**
     * Cases 1, 2 and 4 read state, so callers of those cases use this constructor.
     */
    constructor(caseId: Int, source: Any, state: Int, argument: Int) : this(caseId, source, argument) {
        this.state = state
    }

    /**
     * Returns Unit for every case except the else branch, which hands back the loadStatus result.
     */
    suspend fun run(): Any? {
        when (caseId) {
            0 -> {
                val viewModel = source as ChargesViewModel
                val result = viewModel.repository.safeApiCall(RepositoryCall(viewModel.repository, argument, null, 1))
                when (result) {
                    is ResultWrapper -> {
                        val carSettings: CarSettings? = (result.value as CarData).carSettings
                        // A null carSettings or a null flag both end up as false.
                        val freeSupercharging = carSettings?.freeSupercharging ?: false
                        viewModel.filterState.update { it.copy(freeSupercharging = freeSupercharging) }
                    }
                    is Failure -> {}
                }
            }
            1 -> {
                val viewModel = source as ChargeDetailViewModel
                // Only the first call while pending is false launches work; nothing here clears
                // pending again, so later calls do nothing.
                if (!viewModel.pending) {
                    viewModel.pending = true
                    viewModel.cachedValue = state
                    // launch returns at once, so run() does not wait for the curve to be built.
                    viewModel.viewModelScope.launch { buildChargeCurve(viewModel, state, argument, 0) }
                }
            }
            2 -> {
                val viewModel = source as DriveDetailViewModel
                if (!viewModel.pending) {
                    viewModel.pending = true
                    viewModel.state = state
                    viewModel.viewModelScope.launch { fetchRangeData(viewModel, state, argument, 0) }
                }
            }
            3 -> {
                val viewModel = source as CountriesViewModel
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
                    if (previousArgument != null && previousArgument == requestedArgument && viewModel.viewModelState.value.error == null) {
                        return Unit
                    }
                }
                // The pair is stored before launching so the next call compares against this
                // request.
                viewModel.cachedState = state
                viewModel.cachedArgument = requestedArgument
                // These three launches run concurrently; their completion order is not fixed.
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
                // Waits for layout first so the page index is coerced against the laid-out
                // scroller.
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
                // The first page is loaded once before observing, so the UI has entries before any
                // table change arrives.
                val page = viewModel.alertRepository.loadPage(argument)
                viewModel.uiState.update { it.copy(entries = page.entries, total = page.total) }
                // Keeps collecting while the alert log table changes.
                CommonUtils.observeTables(viewModel.alertDao.database, arrayOf("sentry_alert_log"), AlertQuery(argument, 8))
                    .collect(AlertLogCollector(viewModel, argument, 1))
            }
            10 -> {
                val viewModel = source as UpdatesViewModel
                val stateFlow = viewModel.stateFlow
                // Skips the update when loading is already true, avoiding a redundant emission.
                if (!stateFlow.value.loading) {
                    stateFlow.update { it.copy(loading = true) }
                }
                val result = viewModel.repository.safeApiCall(RepositoryCall(viewModel.repository, argument, null, 4))
                when (result) {
                    is ResultWrapper -> {
                        viewModel.updates = result.value as List<*>
                        // updates is assigned before refreshStats, which reads the months selected
                        // at that moment.
                        viewModel.refreshStats(stateFlow.value.selectedMonths)
                    }
                    is Failure -> {
                        // A failure clears both loading and refreshing along with setting the
                        // error.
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
                // argument is an absolute offset turned into a delta: offset 30 and argument 100
                // scroll by 70.
                ScrollHelper.scrollBy(scrollTarget, argument - scrollTarget.offset.current())
            }
            else -> {
                val loader = source as StatusLoader
                return loader.repository.loadStatus(argument)
            }
        }
        return Unit
    }
}
