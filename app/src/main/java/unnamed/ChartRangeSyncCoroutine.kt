package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Switches [viewModel] to [label]. On a change it starts the child job and
 * re-applies the current custom range or date filter.
 */
internal fun ChartRangeSyncCoroutine(
    viewModel: ChargeFilterViewModel,
    label: Int
): suspend CoroutineScope.() -> Unit = {
    if (viewModel.selectedId != label) {
        // The id is stored before anything is launched, so a repeat call with the same label
        // changes nothing.
        viewModel.selectedId = label
        viewModel.viewModelScope.launch(block = ChildCoroutine(viewModel, label))

        // The current filter is applied again for the new selection. CUSTOM without both dates
        // goes through setDateFilter instead.
        val nextState = viewModel.filterState.value
        val nextStart = nextState.customStartDate
        val nextEnd = nextState.customEndDate
        val filter = nextState.selectedFilter
        if (filter == DatePreset.CUSTOM && nextStart != null && nextEnd != null) {
            viewModel.setCustomDateRange(nextStart, nextEnd)
        } else {
            viewModel.setDateFilter(filter)
        }
    }
}

/** Runs the reload of [viewModel]. */
internal fun ChargeFilterReloadCoroutine(
    viewModel: ChargeFilterViewModel
): suspend CoroutineScope.() -> Unit = {
    viewModel.reload()
}

/** Collects the changes of the view model's data source into the view model. */
internal fun ChargeFilterCollectCoroutine(
    viewModel: ChargeFilterViewModel
): suspend CoroutineScope.() -> Unit = {
    viewModel.dataSource.changes.collect(ChargeFilterCollector(viewModel))
}
