/*
 * Charges screens: the app's own types that the charges files name and nobody holds, and the library
 * names that their hand-written state machines use. Names that other areas' files use too are given here under a
 * Charges* name and reach the charges files through `import unnamed.Charges... as UsedName` there, so no shared
 * name is declared twice:
 *
 *   SuspendingLambda                 a suspend lambda written out as a state machine (create(value, completion))
 *   UnitValue.instance, EmptySetValue.instance   kotlin.Unit, emptySet()
 *   SuspendMarkers, Errors, FlowOps, CollectionUtils, QueryRunner, Markers, CoroutineBuilders, ArrayUtils (fill,
 *   copyInto), EventChannel/ChannelResultBox, IndexedItem/IndexedCollector   ChargesRuntime below
 *   LoadResult/LoadSuccess/LoadFailure   Result / ResultWrapper / Failure (error = message)
 *   AnalyticsService                 AggregateStatsDaoImpl (the view model's DispatcherProvider): fetchIds = the
 *                                    car's DC charge ids (CarStatsQuery 16), source = its database
 *   ChartPeriod                      ChartGranularity
 *   ChargeSummary (ChargeFilterViewModel, ChargesUiState), ChargeStats (ChargeStatsCoroutine)   ChargeTotals: the
 *                                    totals of the filtered charges. Both names are held by other classes (the
 *                                    dashboard's since-last-charge summary; the charge-detail statistics of
 *                                    UiComposablesKt.computeChargeStats, 20 values), so ChargeStatsCoroutine and
 *                                    ChargesUiState name it ChargeTotals
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.ChargeDetail
import com.fentevel.data.api.models.Units
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// ---- filters and list state ----

/** AC/DC filter: ordinal 1 keeps the charges that are not DC, 2 only the DC ones (ChargeStatsCoroutine). */
enum class ChargeTypeFilter { ALL, AC_ONLY, DC_ONLY }

/**
 * Cost filter: ordinal 1 keeps charges that cost more than zero, 2 those that cost nothing (or have no cost); [label]
 * is the chip's text (ContentLambda).
 */
enum class CostFilter(@JvmField val label: Int) {
    ALL(com.fentevel.R.string.cost_filter_all), PAID(com.fentevel.R.string.cost_filter_paid), FREE(com.fentevel.R.string.cost_filter_free)
}

/** Totals of the filtered charges (ChargeStatsCoroutine; ChargesUiState.summary). */
data class ChargeTotals(
    val count: Int = 0,
    val totalEnergy: Double = 0.0,
    val totalCost: Double = 0.0,
    val averageEnergy: Double = 0.0,
    val averageCost: Double = 0.0,
)

/** What ChargeStatsCoroutine computes (ChargeFilterViewModel reads it as FilteredCharges). */
class ChargeStatsState(
    @JvmField val charges: List<ChargeData>,
    @JvmField val periodStats: List<*>,
    @JvmField val summary: ChargeTotals,
    @JvmField val chartEntries: List<*>,
)

typealias FilteredCharges = ChargeStatsState

/** Runs ChargeStatsCoroutine, which never suspends, as the block ChargeFilterViewModel.applyFilters runs. */
fun ChargesFilterComputation(
    viewModel: ChargeFilterViewModel, state: ChargesUiState, charges: List<ChargeData>, showAll: Boolean, completion: Any?,
): suspend CoroutineScope.() -> FilteredCharges = {
    ChargeStatsCoroutine(viewModel, state, charges, showAll, null).invokeSuspend(Unit) as FilteredCharges
}

/** DateRangeLoader (caseIndex 0) as the block ChargeFilterViewModel.loadCharges launches. */
fun ChargesRangeLoader(
    viewModel: ChargeFilterViewModel, start: LocalDate?, end: LocalDate?, carId: Int, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    ChargesRuntime.startMachine { cont -> DateRangeLoader(viewModel, start, end, carId, cont).invokeSuspend(Unit) }
}

/**
 * The view model's start (kind 2): the currency symbol and the server's base URL (for the charge-cost link) from the
 * settings and the global settings.
 */
fun ChargesViewModelTask(viewModel: ChargeFilterViewModel, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val settings = viewModel.chargeRepository.settingsDataStore.settings.first()
    val symbol = java.util.Currency.getInstance(settings.currencyCode).getSymbol(java.util.Locale.getDefault())
    viewModel.filterFlow.update { it.copy(currencySymbol = symbol) }
    viewModel.viewModelScope.launch(block = ChargeFilterCollectCoroutine(viewModel))
    val baseUrl = (viewModel.chargeRepository.fetchGlobalSettings() as? ResultWrapper<*>)?.value as String?
    if (baseUrl != null) viewModel.filterFlow.update { it.copy(teslamateBaseUrl = baseUrl) }
}

/** ChargesUiState is a Java class; the Kotlin callers name its fields in their own words. */
fun ChargesUiState.copy(
    isLoading: Boolean = this.isLoading,
    isRefreshing: Boolean = this.isRefreshing,
    hasError: Boolean = this.isFilterLoading,
    isUpdating: Boolean = hasError,
    charges: List<*> = this.charges,
    fetchedIds: Set<*> = this.dcChargeIds,
    periodStats: List<*> = this.availableLocations,
    selectedLocations: Set<*> = this.selectedLocations,
    storedIds: Set<*> = this.processedChargeIds,
    chartEntries: List<*> = this.chartData,
    period: ChartGranularity = this.chartGranularity,
    error: String? = this.error,
    startDate: LocalDate? = this.startDate,
    endDate: LocalDate? = this.endDate,
    selectedFilter: DatePreset = this.selectedFilter,
    chargeTypeFilter: ChargeTypeFilter = this.chargeTypeFilter,
    costFilter: CostFilter = this.costFilter,
    customStartDate: LocalDate? = this.customStartDate,
    customEndDate: LocalDate? = this.customEndDate,
    summary: ChargeTotals = this.summary,
    currencySymbol: String = this.currencySymbol,
    teslamateBaseUrl: String = this.teslamateBaseUrl,
    freeSupercharging: Boolean = this.freeSupercharging,
): ChargesUiState = ChargesUiState(
    isLoading, isRefreshing, isUpdating, charges, fetchedIds, periodStats, selectedLocations, storedIds, chartEntries,
    period, error, startDate, endDate, selectedFilter, chargeTypeFilter, costFilter, customStartDate, customEndDate,
    scrollPosition, scrollOffset, summary, currencySymbol, teslamateBaseUrl, freeSupercharging,
)

// ---- members of ChargeFilterViewModel under the names DateRangeLoader uses ----

val ChargeFilterViewModel.filterState get() = filterFlow
val ChargeFilterViewModel.analytics: AggregateStatsDao get() = dispatchers
val ChargeFilterViewModel.repository: ChargeRepository get() = chargeRepository
val ChargeFilterViewModel.preferences: SettingsDataStore get() = settingsDataStore

@Suppress("UNCHECKED_CAST")
var ChargeFilterViewModel.chargeList: List<*>
    get() = chargesList
    set(value) { chargesList = value as List<ChargeData> }

/** The "show short charges" setting: when on, the minimum-energy rule is not applied (ChargeStatsCoroutine). */
var ChargeFilterViewModel.enabledFlag: Boolean?
    get() = isDcCharge
    set(value) { isDcCharge = value ?: false }

/** The "show short charges" setting, again whenever it or the short-charge minimum changes. */
val SettingsDataStore.flagFlow: Flow<Boolean?>
    get() = displaySettings.map { it.showShortDrivesCharges to it.shortChargeMinEnergy }.distinctUntilChanged().map { it.first }

/** Runs applyFilters for a state machine that passes its continuation. */
fun ChargeFilterViewModel.Companion.onChargesLoaded(viewModel: ChargeFilterViewModel, cont: CoroutineContinuation): Any? =
    ChargesRuntime.call(cont) { viewModel.applyFilters() }

/** The AC/DC, cost and location pickers of the charges screen: each choice is saved under its filter_* key and applied. */
fun ChargeFilterViewModel.setChargeTypeFilter(filter: ChargeTypeFilter) {
    filterFlow.update { it.copy(chargeTypeFilter = filter) }
    savedStateHandle["filter_charge_type"] = filter.name
    viewModelScope.launch { applyFilters() }
}

fun ChargeFilterViewModel.setCostFilter(filter: CostFilter) {
    filterFlow.update { it.copy(costFilter = filter) }
    savedStateHandle["filter_cost"] = filter.name
    viewModelScope.launch { applyFilters() }
}

fun ChargeFilterViewModel.setSelectedLocations(locations: Set<String>) {
    filterFlow.update { it.copy(selectedLocations = locations) }
    savedStateHandle["filter_locations"] = ArrayList(locations)
    viewModelScope.launch { applyFilters() }
}

/** The charges screen's start for a car (ChartRangeSyncCoroutine): the car's charges for the current date filter. */
fun ChargeFilterViewModel.selectCar(carId: Int) {
    viewModelScope.launch(block = ChartRangeSyncCoroutine(this, carId))
}

var ChargeFilterViewModel.selectedId: Int?
    get() = selectedCarId
    set(value) { selectedCarId = value }

fun ChargeFilterViewModel.setDateFilter(preset: DatePreset) = selectDatePreset(preset)

/** Pull to refresh: the current range again, shown as refreshing. */
fun ChargeFilterViewModel.reload() {
    filterFlow.update { it.copy(isRefreshing = true) }
    loadCharges(filterFlow.value.startDate, filterFlow.value.endDate)
}

/** What ChargeFilterCollectCoroutine follows: the "show short charges" setting. */
class ChargeFilterSource(private val settings: SettingsDataStore) {
    val changes: Flow<Boolean?> get() = settings.flagFlow
}

val ChargeFilterViewModel.dataSource: ChargeFilterSource get() = ChargeFilterSource(settingsDataStore)

/** Applies a changed "show short charges" setting to the shown list. */
class ChargeFilterCollector(private val viewModel: ChargeFilterViewModel) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        DriveFilterRules.minEnergy = viewModel.settingsDataStore.displaySettings.first().shortChargeMinEnergy
        viewModel.enabledFlag = value
        viewModel.applyFilters()
    }
}

/** The child job of a car change: whether the car charges for free at Superchargers (car_settings.free_supercharging). */
fun ChildCoroutine(viewModel: ChargeFilterViewModel, carId: Int): suspend CoroutineScope.() -> Unit = {
    val repository = viewModel.chargeRepository
    val result = repository.safeApiCall { fetchCar(it, carId) }
    if (result is ResultWrapper) {
        val free = result.value.carSettings?.freeSupercharging ?: false
        viewModel.filterFlow.update { it.copy(freeSupercharging = free) }
    }
}

/** The DC charge ids of a car (charge_detail_aggregates with isFastCharger = 1). */
fun AggregateStatsDaoImpl.fetchIds(carId: Int, cont: CoroutineContinuation): Any? =
    ChargesRuntime.call(cont) { performSuspending(db, true, false, CarStatsQuery(carId, 16)) }

val AggregateStatsDaoImpl.source: RoomDatabase get() = db

typealias LoadResult = Result<*>
typealias LoadSuccess = ResultWrapper<*>
typealias LoadFailure = Failure

val Failure.error: String get() = message

// ---- the chart buckets ----

/** Chart colours: a bucket's energy counts as DC or AC by the same rule as the list filter. */
class ChartColors(@JvmField val dcChargeIds: Set<Int>, @JvmField val processedChargeIds: Set<Int>)

/** Buckets of at most [maxBuckets]. */
class ChartSampler(@JvmField val maxBuckets: Int)

/** Tells whether a charge is DC for the chart. */
class ChartColorLookup(private val viewModel: ChargeFilterViewModel, private val colors: ChartColors) {
    fun isDc(charge: ChargeData): Boolean = ChargeFilterViewModel.isDcCharge(colors.dcChargeIds, colors.processedChargeIds, charge)
}

object ChargeCharts {
    /**
     * The chart buckets (ChargeChartData) of the charges from [start] on: one per day, week or month (the last
     * [sampler] buckets), each with its AC and DC energy, cost and count, labelled for the axis.
     */
    @JvmStatic
    fun buildChartData(
        charges: List<ChargeData>, granularity: ChartGranularity, start: LocalDate?, resources: android.content.res.Resources,
        sampler: ChartSampler, lookup: ChartColorLookup,
    ): List<ChargeChartData> {
        val byBucket = sortedMapOf<LocalDate, MutableList<ChargeData>>()
        for (charge in charges) {
            val day = charge.startDate?.let { java.time.OffsetDateTime.parse(it).toLocalDate() } ?: continue
            val key = when (granularity) {
                ChartGranularity.DAILY -> day
                ChartGranularity.WEEKLY -> day.with(java.time.DayOfWeek.MONDAY)
                ChartGranularity.MONTHLY -> day.withDayOfMonth(1)
            }
            byBucket.getOrPut(key) { mutableListOf() }.add(charge)
        }
        val locale = resources.configuration.locales[0]
        val format = java.time.format.DateTimeFormatter.ofPattern(if (granularity == ChartGranularity.MONTHLY) "MMM yyyy" else "d MMM", locale)
        return byBucket.map { (day, list) ->
            val (dc, ac) = list.partition { lookup.isDc(it) }
            val energyAc = ac.sumOf { it.chargeEnergyAdded ?: 0.0 }
            val energyDc = dc.sumOf { it.chargeEnergyAdded ?: 0.0 }
            val costAc = ac.sumOf { it.cost ?: 0.0 }
            val costDc = dc.sumOf { it.cost ?: 0.0 }
            ChargeChartData(day.format(format), list.size, energyAc + energyDc, energyAc, energyDc, costAc, costDc, ac.size, dc.size,
                costAc + costDc, day.toEpochDay())
        }.takeLast(sampler.maxBuckets)
    }
}

/** The minimum energy of a charge shown in the list (0 shows all): short_charge_min_energy (ChargeFilterCollector). */
object DriveFilterRules {
    // UiComposablesKt: the same rules under its names
    @JvmField val RULES: List<Any?> = emptyList()
    @JvmField val minimumEnergy: Double = 0.0
    @JvmField
    var rules: List<Any?> = emptyList()

    @JvmField
    var minEnergy: Double = 0.0
}

object UtilsKt {
    /** kotlin's error(message): throws IllegalStateException (CompositeFactory). */
    @JvmStatic
    fun error(message: Any): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

// ---- the charge curve and comparison ----

/** What the charge-curve view model is built with; the first commit shows none of its members. */
class ChargeScope

enum class TariffType {
    PEAK, OFF_PEAK, SUPER_OFF_PEAK;

    /** CallbackAction's names of the two other orders (ChargesComposeNames.kt). */
    companion object {
        @JvmField val DURATION: TariffType = OFF_PEAK
        @JvmField val COST: TariffType = SUPER_OFF_PEAK
    }
}

data class CurvePoint(val batteryLevel: Float, val power: Float)

/** A charge's curve; its charge from the charges list (duration, cost, cost per kWh) orders the compared curves. */
data class ChargeCurve(val chargeId: Int, val isCurrentCharge: Boolean, val points: List<CurvePoint>, val charge: ComparableCharge? = null) {
    val peakPower: Float get() = points.maxOfOrNull { it.power } ?: 0f

    companion object {
        /** SortKey 9, 10, 11 (DURATION, COST, PEAK): the shortest, the cheapest, the highest peak power first. */
        @JvmField val ORDERS: Map<Int, Comparator<ChargeCurve>> = mapOf(9 to compareBy(nullsLast()) { it.charge?.durationMin },
            10 to compareBy(nullsLast()) { it.charge?.cost }, 11 to compareByDescending { it.peakPower })
    }
}

/**
 * A charge's curve comparison (SettingsSyncCoroutine case 1, from the charge's detail): its curve and those of the
 * car's other charges within 250 m of it are the series; ChargeCurveViewModel.reload picks the lines shown.
 */
internal suspend fun chargeCurveComparison(viewModel: ChargeCurveViewModel, chargeId: Int, carId: Int, kind: Int) {
    val charges = (viewModel.store.getCharges(carId, null, null) as? ResultWrapper)?.value.orEmpty()
    val charge = charges.firstOrNull { it.chargeId == chargeId }
    fun distance(c: ChargeData): Float? {
        val distance = FloatArray(1)
        android.location.Location.distanceBetween(charge!!.latitude ?: return null, charge.longitude ?: return null,
            c.latitude ?: return null, c.longitude ?: return null, distance)
        return distance[0]
    }
    fun near(c: ChargeData): Boolean = distance(c)?.let { it <= 250f } ?: false
    suspend fun curve(c: ChargeData) = viewModel.buildChargeCurve(carId, c.chargeId, false)?.let {
        it.copy(charge = ComparableCharge(c.chargeId, c.startDate, c.address, null, it.peakPower.roundToInt(), c.chargeEnergyAdded ?: 0.0,
            c.chargeEnergyUsed, c.durationMin ?: 0, (c.durationMin ?: 0) * 60, c.cost, c.batteryDetails?.startBatteryLevel ?: 0,
            c.endBatteryLevel ?: 0, c.outsideTempAvg, distance(c)?.toDouble() ?: 0.0, c.chargeId == chargeId))
    }
    val primary = charge?.let { curve(it) }
    val secondary = if (primary == null) emptyList() else charges.filter { it.chargeId != chargeId && near(it) }.mapNotNull { curve(it) }
    // each line's cost per kWh in the currency of the display settings
    val currency = java.util.Currency.getInstance(viewModel.prefs.settings.first().currencyCode).getSymbol(java.util.Locale.getDefault())
    viewModel.chargeState.value = (viewModel.chargeState.value as ChargeChartState).copy(isLoading = false, currencySymbol = currency,
        series = primary?.let { ChargeSeries(it, secondary) }, chargeIds = listOfNotNull(primary?.chargeId) + secondary.map { it.chargeId })
    viewModel.reload(chargeId)
}

/** The charge shown first and the ones compared with it. */
data class ChargeSeries(val primary: ChargeCurve, val secondary: List<ChargeCurve>)

data class ChargeChartState(
    val isLoading: Boolean,
    val series: ChargeSeries?,
    val tariffType: TariffType,
    val currencySymbol: String,
    val floorsFlat: List<ChargeCurve>?,
    val chargeIds: List<Int>,
    val isCurrentCharge: Boolean,
) {
    companion object {
        /**
         * The compiled copy$default form DispatchLambda (case 1) calls: the arguments are the fields after isLoading,
         * which is always kept; a set bit of [mask] (bit 0 isLoading, 1 series, 2 tariffType ...) keeps the field.
         */
        @JvmStatic
        fun `copy$default`(state: ChargeChartState, series: ChargeSeries?, tariffType: TariffType?, currencySymbol: String?,
                           floorsFlat: List<ChargeCurve>?, chargeIds: List<Int>?, isCurrentCharge: Boolean, mask: Int): ChargeChartState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                series = if (keep(1)) state.series else series,
                tariffType = if (keep(2)) state.tariffType else tariffType!!,
                currencySymbol = if (keep(3)) state.currencySymbol else currencySymbol!!,
                floorsFlat = if (keep(4)) state.floorsFlat else floorsFlat,
                chargeIds = if (keep(5)) state.chargeIds else chargeIds!!,
                isCurrentCharge = if (keep(6)) state.isCurrentCharge else isCurrentCharge,
            )
        }
    }
}

/** A charge-detail request (ChargeRepository.fetchCharge). */
data class ChargeRequest(val repository: ChargeRepository, val carId: Int, val chargeId: Int, val completion: Any?, val kind: Int)

/** listOf / take / plus / sortedWith under the R8 names ChargeCurveViewModel calls. */
object ChargesCollections {
    fun <T> f0(element: T): List<T> = listOf(element)
    fun <T> h1(list: Iterable<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)
    fun <T> k1(count: Int, list: Iterable<T>): List<T> = list.take(count)
    fun <T> Y0(first: Collection<T>, second: Iterable<T>): List<T> = first + second
}

// ---- the current charge ----

/** The current-charge screen's state (ChargeViewModel). */
data class ChargeUiState @JvmOverloads constructor(
    @JvmField val isLoading: Boolean,
    @JvmField val chargeDetail: ChargeDetail?,
    @JvmField val chargeCurve: ChargeCurve?,
    @JvmField val units: Units?,
    @JvmField val error: String?,
    @JvmField val currencySymbol: String,
    @JvmField val isNotCharging: Boolean,
    @JvmField val responseCode: Int?,
    @JvmField val carName: String,
    @JvmField val lastUpdated: Long?,
    /** The car's status (charge limit, time to full, charging state); null when it could not be read. */
    @JvmField val status: com.fentevel.data.api.models.CarStatus? = null,
) {
    /** The server has no current-charge endpoint: a 404 for a car whose status it gives (an unknown car's 404 is an error). */
    @JvmField val isUnsupported: Boolean = responseCode == 404 && status != null

    // ChargeScreenContent's display options: the car is starting to charge (no charge data yet), and the screen
    // refreshes itself (followCurrentCharge), waiting while no charge data came.
    @JvmField val isStarting: Boolean = status?.chargingDetails?.chargingState == "Starting"
    @JvmField val autoRefreshEnabled: Boolean = true
    @JvmField val followActiveChartView: Boolean = false
    @JvmField val actualEfficiencyEnabled: Boolean = false
    @JvmField val powerView: Boolean = false
    @JvmField val autoFollowX: Boolean = false
    @JvmField val followMode: Boolean = false
}

/**
 * ChargeViewModel's loads: kind 0 (its start) takes the currency symbol from the settings; kind 1 asks the server for
 * the current charge of the selected car, with its curve.
 */
class ChargeLoadingBlock(private val viewModel: ChargeViewModel, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.stateFlow as kotlinx.coroutines.flow.MutableStateFlow<ChargeUiState>
        val repository = viewModel.repository
        if (kind == 0) {
            val code = repository.settingsDataStore.settings.first().currencyCode
            flow.update { it.copy(currencySymbol = java.util.Currency.getInstance(code).getSymbol(java.util.Locale.getDefault())) }
            return
        }
        val carId = viewModel.selectedIndex ?: return
        viewModel.lastIndex = carId
        val result = repository.safeApiCall { fetchCurrentCharge(it, carId, repository) }
        val code = repository.lastResponseCode(carId)
        val status = (repository.getCarStatus(carId) as? ResultWrapper)?.value?.status
        flow.update { it.copy(status = status) }
        flow.update {
            when (result) {
                is ResultWrapper -> when (val data = result.value) {
                    is ChargeWrapper -> it.copy(
                        isLoading = false, chargeDetail = data.charge, chargeCurve = curveOf(data.charge), error = null,
                        isNotCharging = false, responseCode = code, lastUpdated = System.currentTimeMillis(),
                    )
                    NoCurrentCharge -> it.copy(isLoading = false, chargeDetail = null, chargeCurve = null, error = null, isNotCharging = true, responseCode = code,
                        lastUpdated = System.currentTimeMillis())
                }
                is Failure -> it.copy(isLoading = false, chargeDetail = null, error = result.message, isNotCharging = false, responseCode = code)
            }
        }
    }

    private fun curveOf(charge: ChargeDetail): ChargeCurve? =
        charge.chargePoints.orEmpty().mapNotNull { point ->
            val battery = point.batteryLevel?.toFloat()
            val power = point.chargerPower?.toFloat()
            if (battery != null && power != null && power >= 0f) CurvePoint(battery, power) else null
        }.takeIf { it.size >= 2 }?.let { ChargeCurve(charge.chargeId, true, it) }
}

/** The current charge of [carId] (the screen's start and its refresh). */
fun ChargeViewModel.loadCurrentCharge(carId: Int) {
    selectedIndex = carId
    viewModelScope.launch(block = { ChargeLoadingBlock(this@loadCurrentCharge, null, 1).invoke(this) })
}

/** The current charge screen's auto-refresh: the current charge of [carId] now and every 5 s while it is shown. */
suspend fun ChargeViewModel.followCurrentCharge(carId: Int) = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
    while (true) {
        selectedIndex = carId
        ChargeLoadingBlock(this@followCurrentCharge, null, 1).invoke(this)
        kotlinx.coroutines.delay(5_000)
    }
}

// ---- the runtime names of the hand-written state machines ----

/** A suspend lambda written out as a state machine: create(value, completion) copies it for a new completion. */
abstract class SuspendingLambda(arity: Int, completion: CoroutineContinuation?) : BaseSuspendLambda(arity, completion) {
    open fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        throw UnsupportedOperationException("create(Any?, Continuation) has not been overridden")
}

object ChargesRuntime {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    @JvmField val instance: Unit = Unit
    @JvmField val UNSET: Any = Any()

    /** Runs [block] for a state machine that passes its continuation: its value, or COROUTINE_SUSPENDED. */
    fun call(cont: CoroutineContinuation, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(cont)

    /** Runs a state machine's first step from a suspend function. */
    suspend fun startMachine(start: (CoroutineContinuation) -> Any?): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont -> start(cont) }

    fun stateError(message: String): Nothing = throw IllegalStateException(message)
    fun unmatched(): Nothing = throw NoWhenBranchMatchedException()
    fun first(flow: Flow<*>, cont: CoroutineContinuation): Any? = call(cont) { flow.first() }
    fun toSet(items: Iterable<*>): Set<*> = items.toSet()
    fun run(cont: CoroutineContinuation, query: (Any?) -> Any?, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        call(cont) { performSuspending(db, readOnly, inTransaction) { connection -> query(connection) } }

    fun channel(capacity: Int, defaults: Int, onUndelivered: Any?): Channel<Any?> = Channel(capacity)
    fun launch(scope: CoroutineScope, context: Any?, start: Any?, block: suspend CoroutineScope.() -> Unit, defaults: Int) =
        scope.launch(block = block)

    fun fill(from: Int, to: Int, value: Any?, array: Array<Any?>) = array.fill(value, from, to)
    fun copyInto(source: Array<Any?>, target: Array<Any?>, destinationOffset: Int, startIndex: Int, defaults: Int) =
        source.copyInto(target, destinationOffset, startIndex)

    fun valueOrNull(result: Any?): Any? = if (result is ChargesChannelResult) result.holder else result
}

object ChargesEmptySet {
    @JvmField val instance: Set<*> = emptySet<Any?>()
}

/** A received value of a channel (null when the channel is closed). */
class ChargesChannelResult(@JvmField val holder: Any?) {
    companion object {
        fun valueOrNull(result: Any?): Any? = if (result is ChargesChannelResult) result.holder else result
    }
}

fun Channel<Any?>.receiveResult(cont: CoroutineContinuation): Any? =
    ChargesRuntime.call(cont) { ChargesChannelResult(receiveCatching().getOrNull()) }

fun Channel<Any?>.pollResult(): Any? = tryReceive().getOrNull()

data class ChargesIndexedItem(val index: Int, val value: Any?)

/** Collects flow [index] of [flows] into [channel]; the last one to finish closes it. */
fun ChargesIndexedCollector(
    flows: Array<Flow<Any?>>, index: Int, remaining: AtomicInteger, channel: Channel<Any?>, completion: Any?, kind: Int,
): suspend CoroutineScope.() -> Unit = {
    try {
        flows[index].collect { channel.send(ChargesIndexedItem(index, it)) }
    } finally {
        if (remaining.decrementAndGet() == 0) channel.close()
    }
}

typealias ChargesSuspendFunction2<A, B, R> = Function2<A, B, R>

typealias ChargesCombine = Function3<Any?, Any?, Any?, Any?>

fun ChargesCombine.combine(collector: Any?, values: Array<Any?>, cont: CoroutineContinuation): Any? = invoke(collector, values, cont)

typealias ChargesFlows = Flow<Any?>
typealias ChargesArrayAction = () -> Any?
typealias ChargesCollector = FlowCollector<Any?>
typealias ChargesChannel = Channel<Any?>
