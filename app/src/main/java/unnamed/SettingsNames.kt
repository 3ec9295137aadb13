/*
 * Settings and widget files: the names they use that nobody holds. Names other areas' files use too
 * are declared here under a Settings or Widget name and reach the files through `import unnamed.X as UsedName` there:
 *
 *   WidgetManagerAccess(ctx).appWidgetManager   the platform AppWidgetManager of ctx
 *   WidgetGlanceId                              androidx.glance.appwidget.AppWidgetId
 *   WidgetStateStore, WidgetStateDefinition     androidx.glance.state.GlanceState, PreferencesGlanceStateDefinition
 *   CommonFunctions.stateKey(id)                the widget state's file key, "appWidget-<id>" (as Glance names it)
 *   CarStateUpdate(car, _, 2)                   SuspendLambdaTask kind 2 (SuspendLambdaTaskNames.kt): stores the chosen car's id
 *   GlanceAppWidget.updateGlanceId              GlanceAppWidget.update(context, id)
 *   AfterReceiveFunction, UpdateChannel         Flow<Any?>, SendChannel<Any?>; IndexedCollector sends IndexedValue
 *   FlowBuilders.observe, FlowFunctions.firstMatching   snapshotFlow, Flow.first(predicate)
 *   CarListSource/CarListReader/CarIdMatcher    the dashboard's car list state, read and matched by car id
 *   MonthListState, ScrollPriority, ScrollToIndexAction   LazyListState, MutatePriority, a scroll to an item
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.glance.appwidget.AppWidgetId
import com.fentevel.data.api.TeslamateApi
import com.fentevel.data.api.models.BatteryHealth
import java.time.LocalDate
import kotlinx.coroutines.flow.map
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.CountryRecord
import com.fentevel.domain.model.QuickStats
import com.fentevel.domain.model.Trip
import com.fentevel.domain.model.YearFilter
import com.fentevel.widget.CarWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fentevel.widget.CarWidgetConfigActivity
import androidx.compose.runtime.snapshotFlow
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.fentevel.data.api.models.CarData
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// ---- widget setup (WidgetSetupCoroutine.setupCarWidget) ----

class WidgetManagerAccess(context: Context) {
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
}

object WidgetStateDefinition {
    val instance = PreferencesGlanceStateDefinition
}

object WidgetStateKeys {
    fun stateKey(appWidgetId: Int) = "appWidget-$appWidgetId"
}

/** Stores [car] as the widget's car, its status still to come (GlanceCarWidget's keys). */
// CarStateUpdate: SuspendLambdaTaskNames.kt (SuspendLambdaTask kind 2)

suspend fun GlanceAppWidget.updateGlanceId(context: Context, id: GlanceId) = update(context, id)

// ---- flow helpers of WidgetSetupCoroutine (a combine's per-source collector, a wait for a car id) ----

typealias WidgetFlow = Flow<Any?>
typealias WidgetChannel = SendChannel<Any?>

class WidgetIndexedCollector(private val channel: SendChannel<Any?>, private val index: Int, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = channel.send(IndexedValue(index, value))
}

typealias CarListSource = State<List<*>>

class CarListReader(private val source: CarListSource, private val kind: Int) : () -> List<*> {
    override fun invoke(): List<*> = source.value
}

class CarIdMatcher(private val carId: Int, private val kind: Int, private val unused: Any?) : suspend (List<*>) -> Boolean {
    override suspend fun invoke(cars: List<*>): Boolean = cars.any { (it as? CarData)?.carId == carId }
}

object WidgetFlowBuilders {
    fun <T> observe(block: () -> T): Flow<T> = snapshotFlow(block)
}

object WidgetFlowFunctions {
    suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)
}

fun CarStatusViewModel.updateCar(carId: Int) = load(carId)

// ---- the month list's scroll (WidgetSetupCoroutine.scrollToMonth) ----

class YearBounds(val firstYear: Int)
class MonthValue(val month: Int)

class ScrollToIndexAction(private val state: LazyListState, private val index: Int, private val offset: Int, private val unused: Any?) :
    suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) = state.requestScrollToItem(index, offset)
}

// ---- DataLoadCoroutine: results as ApiSuccess/ApiError (ResultWrapper/Failure), each screen's members ----

/** The connection test of the settings pages as DataLoadCoroutine.loadSettings reads the view model. */
class SettingsConnectionTest(private val viewModel: SettingsViewModel) {
    val context: Context get() = viewModel.context
    val state get() = viewModel.settingsState
    val repository = SettingsConnectionRepository(viewModel)
    suspend fun saveSettings() = viewModel.saveSettings()
}

/** Pings a URL with the credentials as typed: ResultWrapper(Unit) when it answers, else Failure(reason). */
class SettingsConnectionRepository(private val viewModel: SettingsViewModel) {
    suspend fun testConnection(url: String, allowSelfSigned: Boolean, timeoutSeconds: Int): Result<Unit> =
        when (val tested = viewModel.repository.testConnection(url, allowSelfSigned, timeoutSeconds, viewModel.uiState.value)) {
            TestSuccess -> ResultWrapper(Unit)
            is UiMessage -> Failure(tested.message)
        }
}

/** The countries list's state (DataLoadCoroutine.loadCountries). */
data class CountriesListState(
    val isLoading: Boolean = false,
    val countries: List<CountryRecord> = emptyList(),
    val selected: String? = null,
    val summary: QuickStats? = null,
    val error: String? = null,
)

/** The countries list's model: the car's country records, listed with the selection kept across reloads. */
class CountriesListModel(val context: Context, val repository: ChargeStatsRepository) {
    val state = MutableStateFlow(CountriesListState())
    var countries: List<CountryRecord> = emptyList()

    suspend fun loadSummary(carId: Int) {
        val summary = repository.getQuickStats(carId, YearFilter.AllTime)
        state.update { it.copy(summary = summary) }
    }

    /** The selected country first, then by number of drives. */
    fun buildList(records: List<CountryRecord>, selected: String?): List<CountryRecord> =
        records.sortedWith(compareByDescending<CountryRecord> { it.countryCode == selected }.thenByDescending { it.driveCount })
}

suspend fun ChargeStatsRepository.getQuickStats(carId: Int): QuickStats = getQuickStats(carId, YearFilter.AllTime)

// the dashboard's status poll (DataLoadCoroutine.loadCarStatus)

/** Whether the status shows a charge in progress (the dashboard's current-charge card). */
fun CarStatusViewModel.evaluateStatus(carId: Int, status: CarStatus): Boolean = status.chargingDetails?.chargingState == "Charging"

/** The selected car's status changed: its place is shown as the status names it. */
fun CarStatusViewModel.handleStatusChange(carId: Int, status: CarStatus) {
    if (state.value.selectedCarId == carId) state.update { it.copyAddress(status.carGeodata?.geofence ?: it.resolvedAddress) }
}

fun CarStatusViewModel.applyStatus(status: CarStatus) = state.update { it.copy(status, it.units, it.isCurrentChargeAvailable) }

fun CarStatusViewModel.recordStatus(carId: Int, status: CarStatus) = handleStatusChange(carId, status)

suspend fun CarStatusViewModel.refreshDetails(carId: Int) = load(carId)

fun CarUiState.copy(carStatus: CarStatus?, units: Units?, statusFlag: Boolean) = CarUiState(isLoading, isRefreshing, cars, selectedCarId,
    carStatus, units, resolvedAddress, totalCharges, totalDrives, error, errorDetails, carImageOverride, carImageOverrides, statusFlag, isDemoMode,
    sentryEventCount, totalTrips, latestTrip, dcFinishedPluggedIn, sinceLastCharge, highSocWarningThreshold, lowSocWarningThreshold)

private fun CarUiState.copyAddress(address: String?) = CarUiState(isLoading, isRefreshing, cars, selectedCarId, carStatus, units, address,
    totalCharges, totalDrives, error, errorDetails, carImageOverride, carImageOverrides, isCurrentChargeAvailable, isDemoMode, sentryEventCount,
    totalTrips, latestTrip, dcFinishedPluggedIn, sinceLastCharge, highSocWarningThreshold, lowSocWarningThreshold)

// the widget receiver's session calls (DataLoadCoroutine.loadWidget / loadWidgetAction)

/** The receiver's bookkeeping of placed widgets; Glance's own receiver keeps it, nothing is left to do here. */
fun CarWidgetReceiver.updateManager(scope: CoroutineScope, context: Context) = Unit

val CarWidgetReceiver.widget: GlanceAppWidget get() = glanceWidget

/** One widget session at a time per widget class. */
class WidgetSessionLock {
    private val mutex = Mutex()
    suspend fun <T> runWithLock(block: suspend () -> T): T = mutex.withLock { block() }
}

private val widgetSessionLocks = HashMap<Class<*>, WidgetSessionLock>()
val GlanceAppWidget.sessionManager: WidgetSessionLock get() = synchronized(widgetSessionLocks) { widgetSessionLocks.getOrPut(javaClass) { WidgetSessionLock() } }

/** A widget's session: a new size (options) or an action redraws it. */
class WidgetSession(private val widget: GlanceAppWidget, private val context: Context, private val id: GlanceId) {
    suspend fun applyOptions(options: Bundle?) = widget.update(context, id)
    suspend fun runAction(actionKey: String) = widget.update(context, id)
}

suspend fun GlanceAppWidget.runSession(context: Context, id: GlanceId, options: Bundle?, block: suspend (WidgetSession) -> Unit) =
    block(WidgetSession(this, context, id))

// the trips list (DataLoadCoroutine.loadTrips): stored drives, charges and saved trips

suspend fun DriveSummaryDao.getDrives(carId: Int) = fetchByKey(carId)
suspend fun ChargeSummaryDao.getCharges(carId: Int) = fetchIndexed(carId)
suspend fun ChargeSummaryDao.getSegments(carId: Int) = fetchIndexed(carId)
val TripMerger.segmentDao: ChargeSummaryDao get() = chargeRepository
suspend fun TripMerger.syncSegments(carId: Int, drives: List<BatteryRow>, charges: List<ChargeEntity>) = syncTrips(carId, drives, charges)
val TripMerger.initializedCars: MutableSet<Any> get() = trackedItems
suspend fun TripMerger.initializeCar(carId: Int) = removeDuplicateGroups(carId)
val TripMerger.dayRepository: TripLegLoader get() = remoteApi
suspend fun TripLegLoader.getDays(carId: Int) = fetchIndexed(carId)
val TripGroup.range: TripRecord get() = trip
val TripRecord.date: String? get() = name
val TripItem.type: String get() = itemType
val TripItem.startTime: Int get() = position

object TripAssembler {
    fun assemble(drives: List<BatteryRow>, charges: List<ChargeEntity>, name: String?): Trip? = TripFactory.createTrip(drives, charges, name)
}

// ---- CarWidgetUpdater: the blocks of its seven kinds ----

// kind 0: battery health joined with the car's status, and the figures derived from both

/** The battery health figures of CarWidgetUpdater kind 0 (capacities in kWh, ranges in km, levels in %). */
data class BatteryStats(
    val currentCapacity: Double,
    val maxCapacity: Double,
    val healthPercent: Double,
    val lostCapacity: Double,
    val degradation: Double,
    val maxRange: Double,
    val currentRange: Double,
    val lostRange: Double,
    val efficiency: Double,
    val batteryLevel: Int,
    val usableBatteryLevel: Int,
    val estRange: Double,
    val ratedRange: Double,
    val idealRange: Double,
    val fullRange: Double,
)

data class BatteryHealthState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val batteryHealth: BatteryHealth? = null,
    val carStatus: CarStatus? = null,
    val units: Units? = null,
    val efficiency: Double = 0.0,
    val stats: BatteryStats? = null,
)

class BatteryHealthModel(val repository: ChargeRepository) {
    val state = MutableStateFlow(BatteryHealthState())
}

val CarStatusWrapper.details: Units get() = units

/** The battery health call of a car (kind 0 of the repository calls). */
class RepositoryCall(private val repository: ChargeRepository, private val carId: Int, private val kind: Int) :
    suspend (TeslamateApi) -> Result<BatteryHealth> {
    override suspend fun invoke(api: TeslamateApi): Result<BatteryHealth> = fetchBatteryHealth(api, carId)
}

suspend fun <T> ChargeRepository.safeCall(call: suspend (TeslamateApi) -> Result<T>): Result<T> = safeApiCall(call)

// kind 1: the widget configuration's car list

// (WidgetConfigError and WidgetCarList are ErrorState and LoadedState, WidgetConfigContent's states)

// kind 2: a display option stored by the settings pages

class DisplayOption(val key: Preferences.Key<Int>)

class WidgetSettingEdit(private val store: SettingsDataStore, private val option: DisplayOption, private val value: Int) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[option.key] = value
    }
}

// kind 3: one widget redrawn

class WidgetRedraw(private val widget: GlanceAppWidget) {
    suspend fun updateWidget(context: Context, appWidgetId: Int) = widget.update(context, AppWidgetId(appWidgetId))
}

val CarWidgetReceiver.widgetManager: WidgetRedraw get() = WidgetRedraw(glanceWidget)

// kind 4: a stepped animation

class AnimationSettings(val animationSpec: AnimationSpec<Float>)

class AnimationController(val state: State<AnimationSettings>) {
    var progress by mutableFloatStateOf(0f)
}

class AnimationStep(private val scope: CoroutineScope, private val controller: AnimationController, private val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        controller.progress = value
    }
}

/** Animates the controller's progress from 0 to [steps] / [scale]. */
suspend fun animateSteps(step: AnimationStep, steps: Int, scale: Int, spec: AnimationSpec<Float>) =
    animate(0f, steps / scale.toFloat(), 0f, spec, step)

// kind 6: a drive's route

data class MapPoint(val latitude: Double, val longitude: Double)

class DriveRouteModel(val repository: DriveDetailCalls)

// the trips' years (the else kind)

data class TripYearsState(val toggleEnabled: Boolean = true, val years: List<Int> = emptyList(), val trips: List<Trip> = emptyList())

/** The trips of a car and the years they start in; the toggle is the show-short-drives option. */
class TripYearsModel(val settingsDataStore: SettingsDataStore, val tripRepository: TripMerger) {
    val state = MutableStateFlow(TripYearsState())
    var trips: List<Trip> = emptyList()

    fun refreshState() = state.update { it.copy(trips = trips) }
}

val SettingsDataStore.toggleFlow: Flow<Boolean> get() = context.dataStore.data.map { it[SHOW_SHORT] ?: true }

/** The trips of a car, as DataLoadCoroutine.loadTrips builds them from the saved trips. */
fun TripLoad(merger: TripMerger, carId: Int, kind: Int): suspend CoroutineScope.() -> List<Trip> = { DataLoadCoroutine().loadTrips(merger, carId) }

object DateParsing {
    fun parseLocalDate(text: String): LocalDate? = runCatching { LocalDate.parse(text.take(10)) }.getOrNull()
}

object Comparators {
    /** Newest year first. */
    val yearOrder: Comparator<Int> = Comparator.reverseOrder()
}

// ---- WidgetConfigContent: the configuration's states and the car choice ----

/** What the widget configuration shows: loading, the cars to choose from, or ErrorState(message). */
interface LoadState
interface ResultState : LoadState
object LoadingState : ResultState
class LoadedState(@JvmField val items: List<*>) : ResultState

object StateFactory {
    // ItemProviderBase
    @JvmStatic
    fun mutableState(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun rememberUpdated(value: Any?, composer: androidx.compose.runtime.Composer): MutableState<Any?> =
        ItemProviderCompose.rememberUpdated(value, composer) as MutableState<Any?>
    /** mutableStateOf as ElevationChartKt's ValueState */
    @JvmStatic
    fun createState(value: Any?): ValueState = ValueState.of(androidx.compose.runtime.mutableStateOf(value))

    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
}

object TextUtil {
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")
}

/** A tap on a car in the widget configuration: the car becomes the widget's car. */
class WidgetCarSelect(private val activity: CarWidgetConfigActivity, private val appWidgetId: Int) : (CarData) -> Unit {
    override fun invoke(car: CarData) = activity.selectCar(appWidgetId, car)
}

// ---- SelectionCallback: the items its kinds pass on (only the fields it reads) ----

class SelectionOption(@JvmField val value: Any?)
class SelectionTarget
class KeyedItem(@JvmField val key: Any?)
