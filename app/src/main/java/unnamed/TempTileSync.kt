/*
 * Switches the view model's selected car and launches its load tasks, and copies the currency
 * symbol from settings into the UI state.
 */
package unnamed

import unnamed.ChargeFilterViewModel as StatsRepository
import unnamed.CurrencyByCode as CurrencyLookup
import unnamed.chargesStartTask as StatsDetailTask
import unnamed.chargesLoadTask as StatsLoadTask
import unnamed.filterSettingsSource as source
import unnamed.filterUiState as uiState

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TempTileSync(
    val viewModel: StatsRepository,
    var selectedCarId: Int
) {

    /**
     * Leaves the car id at 0 until it is assigned.
     */
    constructor(viewModel: StatsRepository) : this(viewModel, 0)

    suspend operator fun invoke() {
        val carId = selectedCarId
        val current = viewModel.selectedCarId
        // If the car is already selected, no tasks start, so repeated calls with the same id do
        // nothing. selectedCarId is set before the launches, so the tasks and any loadCharges call
        // see the new id.
        if (current == null || current != carId) {
            viewModel.selectedCarId = carId
            viewModel.viewModelScope.launch(block = StatsLoadTask(viewModel, carId, null, 2))
            val newCarId = viewModel.selectedCarId
            if (newCarId != null) {
                viewModel.viewModelScope.launch(block = StatsDetailTask(viewModel, newCarId, null))
            }
        }
    }

    suspend fun createVariant() {
        // first() waits for a single settings emission and uses it; later settings changes do not
        // update the symbol through this call.
        val settings = viewModel.source.settings.first()
        val currency = CurrencyLookup.forCode(settings.currencyCode)
        viewModel.uiState.update {
            it.copy(currencySymbol = currency.symbol)
        }
    }

}
