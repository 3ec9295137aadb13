package unnamed

import java.time.YearMonth
import androidx.lifecycle.ViewModel as BaseViewModel
import unnamed.MileageLoader as TempTileSync

/**
 * View model holding the calendar UI state and the cached lists it is computed from.
 */
class CalendarViewModel(
    val repository: ChargeRepository,
    val homeRepository: HomeRepository
) : BaseViewModel() {

    var currentYear: Int? = null

    /**
     * The initial state is built by position. Lists start empty and numeric totals start at zero.
     */
    val _uiState = ValueFlows.create(
        MileageUiState(
            "\u20ac", null, true, false, null, EmptyItems.INSTANCE, EmptyItems.INSTANCE, 0.0, 0.0, null, 0, 0.0, 0.0,
            null, null, EmptyItems.INSTANCE, 0.0, 0.0, 0, 0.0, 0.0, null, null, EmptyItems.INSTANCE, null, null
        )
    )
    val uiState = ReadOnlyValueFlow(_uiState)

    // Lists handed to the yearly and monthly computations
    var cachedCharges: List<*> = EmptyItems.INSTANCE
    var cachedDrives: List<*> = EmptyItems.INSTANCE

    init {
        // TempTileSync starts in the view model's scope as soon as the model is created.
        CoroutineSupport.launch(ViewModelScopes.scopeOf(this), null, null, TempTileSync(this, null), 3)
    }

    /**
     * Clears the error and message of the UI state.
     */
    fun clearMessage() {
        // compareAndSet retries if another update lands between read and write, so other fields
        // changed at the same time are not lost.
        do {
            val state = _uiState
            val value = state.value
        } while (!state.compareAndSet(value, (value as MileageUiState).copy(error = null, message = null)))
    }

    /**
     * Clears the selected month and its daily data.
     */
    fun clearSelection() {
        do {
            val state = _uiState
            val value = state.value
        } while (!state.compareAndSet(
                value,
                (value as MileageUiState).copy(selectedMonth = null, dailyData = EmptyItems.INSTANCE)
            )
        )
    }

    /**
     * Clears the selected year together with the monthly data and its first totals.
     */
    fun resetState() {
        // Only these five fields are reset. yearTotalEnergy, avgYearEnergyDistance and
        // yearTotalEnergyCost keep their values.
        do {
            val state = _uiState
            val value = state.value
        } while (!state.compareAndSet(
                value,
                (value as MileageUiState).copy(
                    selectedYear = null,
                    monthlyData = EmptyItems.INSTANCE,
                    yearTotalDistance = 0.0,
                    avgMonthlyDistance = 0.0,
                    yearDriveCount = 0
                )
            )
        )
    }

    companion object {
        /**
         * Computes the daily data for [month] on the background dispatcher and stores it in the UI state.
         */
        @JvmStatic
        suspend fun loadMonth(viewModel: CalendarViewModel, month: YearMonth) {
            // The cached lists are read before switching dispatchers. The computation uses the
            // lists as they were at call time, even if they are replaced meanwhile.
            val charges = viewModel.cachedCharges
            val drives = viewModel.cachedDrives
            val dispatcher = WorkDispatchers.background
            val task = BackgroundTask(drives, charges, month, null, 5)
            // Only dailyData is replaced, inside a retry loop, so fields set while the computation
            // ran survive.
            val dailyData = CoroutineSupport.withContext(dispatcher, task) as List<*>
            val state = viewModel._uiState
            do {
                val value = state.value
            } while (!state.compareAndSet(value, (value as MileageUiState).copy(dailyData = dailyData)))
        }

        /**
         * Computes the summary for [year] on the background dispatcher and stores it in the UI state.
         */
        @JvmStatic
        suspend fun loadRange(viewModel: CalendarViewModel, year: Int) {
            val charges = viewModel.cachedCharges
            val drives = viewModel.cachedDrives
            val dispatcher = WorkDispatchers.background
            val task = YearSummaryTask(charges, drives, year, null)
            val summary = CoroutineSupport.withContext(dispatcher, task) as YearSummary
            val state = viewModel._uiState
            do {
                val value = state.value
                // The copy is rebuilt on every retry, so the year fields land on the latest state.
                val updated = (value as MileageUiState).copy(
                    monthlyData = summary.months,
                    yearTotalDistance = summary.totalDistance,
                    avgMonthlyDistance = summary.averageMonthlyDistance,
                    yearDriveCount = summary.driveCount,
                    yearTotalEnergy = summary.totalEnergy,
                    avgYearEnergyDistance = summary.averageEnergy,
                    yearTotalEnergyCost = summary.totalCost
                )
            } while (!state.compareAndSet(value, updated))
        }
    }
}
