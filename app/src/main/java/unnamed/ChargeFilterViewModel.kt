/*
 * Holds the charge filters in a StateFlow restored from SavedStateHandle, reloads charges for a
 * date range and recomputes filtered results. Choosing dates through selectDatePreset or
 * setCustomDateRange updates the range fields, writes the choice back to savedStateHandle, then
 * calls loadCharges, which does nothing until selectedCarId is set. applyFilters reads filterFlow,
 * chargesList and isDcCharge as they stand when it is called. The companion's isDcCharge
 * classifies one charge from explicit id sets or, failing that, from its average power.
 */
package unnamed

import unnamed.AggregateStatsDao as DispatcherProvider
import unnamed.ChargeTotals as ChargeSummary
import unnamed.ChartGranularity as ChartPeriod
import unnamed.SettingsDataStore as DispatcherProvider2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentevel.data.api.models.ChargeData
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChargeFilterViewModel(
    val context: Context,
    val chargeRepository: ChargeRepository,
    val settingsDataStore: DispatcherProvider2,
    val dispatchers: DispatcherProvider,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Stays null until set from outside; while null, loadCharges starts nothing.
     */
    var selectedCarId: Int? = null
    var isDcCharge: Boolean = false
    var chargesList: List<ChargeData> = emptyList()
    private var loadJob: Job? = null
    /**
     * Counts applyFilters calls so that a call can tell whether a newer one has started since it
     * began.
     */
    private var filterCalls = 0

    val filterFlow = MutableStateFlow(
        run {
            // An unknown or missing saved name falls back to the default, because runCatching
            // turns valueOf's IllegalArgumentException into null.
            val selectedDate = (savedStateHandle.get<String>("filter_date")
                ?.let { runCatching { DatePreset.valueOf(it) }.getOrNull() }
                ?: DatePreset.LAST_7_DAYS)
            val chargeTypes = (savedStateHandle.get<String>("filter_charge_type")
                ?.let { runCatching { ChargeTypeFilter.valueOf(it) }.getOrNull() }
                ?: ChargeTypeFilter.ALL)
            val chargeCost = (savedStateHandle.get<String>("filter_cost")
                ?.let { runCatching { CostFilter.valueOf(it) }.getOrNull() }
                ?: CostFilter.ALL)
            // Locations are saved as an ArrayList<String>; turning them into a set drops
            // duplicates, and a missing key gives an empty set.
            val selectedLocations = (savedStateHandle.get<java.util.ArrayList<String>>("filter_locations")
                ?.toSet()
                ?: emptySet())
            // A saved date that does not parse becomes null rather than failing construction.
            val customStartDate = savedStateHandle.get<String>("filter_custom_start")
                ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            val customEndDate = savedStateHandle.get<String>("filter_custom_end")
                ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

            // Only the restored filter values vary here; every other field starts at a fixed
            // value, including the MONTHLY chart period and the "€" currency symbol.
            ChargesUiState(
                true,
                false,
                false,
                emptyList(),
                emptySet(),
                emptyList(),
                selectedLocations,
                emptySet(),
                emptyList(),
                ChartPeriod.MONTHLY,
                null,
                null,
                null,
                selectedDate,
                chargeTypes,
                chargeCost,
                customStartDate,
                customEndDate,
                0,
                0,
                ChargeSummary(),
                "€",
                "",
                false
            )
        }
    )

    /**
     * A read-only view of filterFlow, so outside code cannot replace the state directly.
     */
    val state: StateFlow<ChargesUiState> = filterFlow.asStateFlow()

    init {
        viewModelScope.launch(block = ChargesViewModelTask(this, null, 2))
    }

    /**
     * Filtering runs on Dispatchers.Default against the filters, charges and isDcCharge as read at
     * call time. Only result fields are copied back, so filter choices made meanwhile stay in the
     * state; a result that a later call overtook is dropped, as that call copies back its own.
     */
    suspend fun applyFilters() {
        // For example, if call 1 is still filtering when call 2 begins, filterCalls becomes 2, and
        // when call 1 finishes the check 1 != 2 makes it return without writing.
        val call = ++filterCalls
        val result: FilteredCharges = withContext(
            Dispatchers.Default,
            ChargesFilterComputation(this, filterFlow.value, chargesList, isDcCharge, null)
        )
        if (call != filterCalls) return
        filterFlow.update {
            it.copy(
                isLoading = false,
                isRefreshing = false,
                hasError = false,
                charges = result.charges,
                chartEntries = result.chartEntries,
                periodStats = result.periodStats,
                summary = result.summary
            )
        }
    }

    /**
     * Does nothing while no car is selected. A load still running for an earlier range is cancelled, so it cannot
     * overwrite the newer range's charges.
     */
    fun loadCharges(start: LocalDate?, end: LocalDate?) {
        // Copying into a local lets the null check smart-cast, since a var property cannot be, and
        // keeps one id for the launched load.
        val carId = selectedCarId
        if (carId != null) {
            loadJob?.cancel()
            loadJob = viewModelScope.launch(block = ChargesRangeLoader(this, start, end, carId, null))
        }
    }

    fun setCustomDateRange(start: LocalDate, end: LocalDate) {
        filterFlow.update {
            it.copy(
                startDate = start,
                endDate = end,
                selectedFilter = DatePreset.CUSTOM,
                customStartDate = start,
                customEndDate = end
            )
        }
        // "CUSTOM" matches DatePreset.CUSTOM's name, and toString writes ISO dates, so the restore
        // in filterFlow reads all three back. No check is made that start comes before end.
        savedStateHandle["filter_date"] = "CUSTOM"
        savedStateHandle["filter_custom_start"] = start.toString()
        savedStateHandle["filter_custom_end"] = end.toString()
        loadCharges(start, end)
    }

    fun selectDatePreset(preset: DatePreset) {
        val days = preset.days
        // CUSTOM is only reached through setCustomDateRange, so choosing it here leaves the state
        // and saved keys untouched.
        if (preset == DatePreset.CUSTOM) {
            return
        }
        val today = LocalDate.now()
        // A preset with a day count ends today; one without leaves the range open
        val start = if (days != null) {
            // With 7 days the start is today minus 6, so the range covers seven days including
            // today; 1, 0 or a negative count all give a start of today.
            val count = days.toLong()
            if (count > 0L) today.minusDays(count - 1L) else today
        } else {
            null
        }
        val end = if (days != null) today else null
        filterFlow.update {
            it.copy(
                startDate = start,
                endDate = end,
                selectedFilter = preset,
                customStartDate = null,
                customEndDate = null
            )
        }
        savedStateHandle["filter_date"] = preset.name
        // Clearing the saved custom dates makes a later restore yield null custom dates for this
        // preset.
        savedStateHandle.set<String>("filter_custom_start", null)
        savedStateHandle.set<String>("filter_custom_end", null)
        loadCharges(start, end)
    }

    companion object {
        // Charges in classifiedChargeIds take their type from dcChargeIds; the rest count as fast
        // when the average power (energy per hour) exceeds 20
        @JvmStatic
        fun isDcCharge(dcChargeIds: Set<Int>, classifiedChargeIds: Set<Int>, charge: ChargeData): Boolean {
            val chargeId = charge.chargeId
            val energyAdded = charge.chargeEnergyAdded
            val durationMin = charge.durationMin
            return if (classifiedChargeIds.contains(chargeId)) {
                dcChargeIds.contains(chargeId)
            } else {
                durationMin != null &&
                    energyAdded != null &&
                    durationMin > 0 &&
                    energyAdded / (durationMin / 60.0) > 20.0
            }
        }
    }
}
