/*
 * Names that only the Kotlin first-commit files RefreshCoroutine.kt,
 * SettingsSyncCoroutine.kt and SuspendWork.kt use. Each is declared here under a name of its own and reaches its file through
 * `import unnamed.SuspendRunnable as SuspendBlock` there, so these names never clash with other areas' shims.
 *
 * RefreshCoroutine.kt: SuspendBlock/SuspendTask (a suspend block run to completion), CommonFunctions.launch (launch a
 * suspend (Any?) -> Any? block in a scope), UiExtensions.scopeOf (the owner's view model scope), SelectionJob (runs the
 * alert log's AlertSetCoroutine case for a car).
 * SettingsSyncCoroutine.kt: one small view model per case with only the members the case reads; RepositoryCall (the
 * server call of a kind: 1 the car, 4 the update history), buildChargeCurve/fetchRangeData/fetchRangeStats (the loads
 * its cases launch), PageScroller (PagerState), ScrollTarget/ScrollHelper (a ScrollState scrolled to an offset),
 * CommonUtils.observeTables (a Room table's invalidation flow), AlertQuery/AlertLogCollector (the alert log's reload).
 */
package unnamed

import unnamed.ScopeCalls as zv2
import unnamed.ContinuationOfAny as qa0
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import com.fentevel.data.api.TeslamateApi
import com.fentevel.data.api.models.Units
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit
import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ---- RefreshCoroutine.kt ----
interface SuspendRunnable { suspend fun invoke() }

interface SuspendExecutable { suspend fun execute() }

object ScopeLauncher {
    fun launch(scope: CoroutineScope, block: suspend (Any?) -> Any?): Job = scope.launch { block(this) }
}

object AlertOwnerScopes {
    fun scopeOf(owner: AlertSetCoroutine): CoroutineScope = owner.owner.viewModelScope
}

class AlertSetJob(val owner: AlertSetCoroutine, val carId: Int, val extra: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? = AlertSetCoroutine(kind, owner.owner, carId).run()
}

// ---- SettingsSyncCoroutine.kt ----
/** The state of the cases that only keep the car's units. */
data class CarUnitsState(val units: Units? = null)

data class FreeSuperchargingFilter(val freeSupercharging: Boolean = false)

class CarOrUpdatesCall(val repository: Any?, val carId: Int, val extra: Any?, val kind: Int) : suspend (TeslamateApi) -> Result<Any?> {
    override suspend fun invoke(api: TeslamateApi): Result<Any?> = if (kind == 4) fetchUpdates(api, carId) else fetchCar(api, carId)
}

class SyncChargesViewModel(val repository: ChargeRepository) : ViewModel() {
    val filterState = MutableStateFlow(FreeSuperchargingFilter())
}

class SyncDriveDetailViewModel(val repository: ChargeRepository) : ViewModel() {
    var pending = false
    var state = 0
    val data = MutableStateFlow<Any?>(null)
}

data class SyncPeriodState(val error: String? = null, val stats: Result<Any?>? = null)

class SyncPeriodStatsViewModel(val repository: ChargeRepository) : ViewModel() {
    var cachedState: Int? = null
    var cachedArgument: Int? = null
    val viewModelState = MutableStateFlow(SyncPeriodState())
    val data = MutableStateFlow<Result<Any?>?>(null)
}

/** A drive's detail (kind 0, DriveDetailViewModel) or the car's drives (kind 1, PeriodStatsViewModel) for the range. */
suspend fun fetchDrivesForRange(viewModel: Any, id: Int, carId: Int, kind: Int) {
    if (kind == 0) {
        val model = viewModel as SyncDriveDetailViewModel
        model.data.value = model.repository.getDriveDetail(carId, id)
    } else {
        val model = viewModel as SyncPeriodStatsViewModel
        model.data.value = model.repository.getDrivesInRange(carId, null, null)
    }
}

/** The car's status (kind 0) or its charges (kind 1); a failure is kept as the state's error. */
suspend fun fetchStatsForRange(viewModel: SyncPeriodStatsViewModel, id: Int, carId: Int, kind: Int) {
    val result: Result<Any?> = if (kind == 0) viewModel.repository.getCarStatus(carId) else viewModel.repository.getCharges(carId, null, null)
    viewModel.viewModelState.update { it.copy(error = (result as? Failure)?.message, stats = result) }
}

class SyncUnitsViewModel(val repository: ChargeRepository) : ViewModel() {
    val state = MutableStateFlow(CarUnitsState())
    val filterState get() = state
    val uiState get() = state
}

class SelectedCarPreferences(private val settingsDataStore: SettingsDataStore) {
    var selectedCarId: Int? = null
    fun selectCar(carId: Int) { selectedCarId = carId }
}

class SyncMainViewModel(val carPreferences: SelectedCarPreferences) : ViewModel()

suspend fun PagerState.awaitPagerLayout() { scroll { } }
fun PagerState.coercePageIndex(page: Int): Int = page.coerceIn(0, maxOf(pageCount - 1, 0))
suspend fun PagerState.snapPagerToPage(offsetFraction: Float, page: Int, animate: Boolean) = scrollToPage(page, offsetFraction)

/** Alert log case: AlertLogViewModel is its own repository (loadPage) and reaches the database through the app. */
val AlertLogViewModel.alertPageRepository: AlertLogViewModel get() = this
val AlertLogViewModel.alertDatabaseRef: AlertDatabaseRef get() = AlertDatabaseRef(app.database)

class AlertDatabaseRef(val database: RoomDatabase)

object TableInvalidationFlows {
    fun observeTables(database: RoomDatabase, tables: Array<String>, query: suspend () -> Any?): Flow<Any?> =
        database.invalidationTracker.createFlow(*tables).map { query() }
}

class AlertLogQuery(val carId: Int, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}

/** Each change of the alert table reloads the page and the alert ids (AlertSetCoroutine case 0). */
class AlertTableReloader(val viewModel: AlertLogViewModel, val carId: Int, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val page = viewModel.loadPage(carId)
        viewModel.uiState.update { it.copy(entries = page.entries, total = page.total) }
        AlertSetCoroutine(0, viewModel, carId).run()
    }
}

data class SyncUpdatesState(val loading: Boolean = true, val refreshing: Boolean = false, val error: String? = null, val selectedMonths: Int? = null)

class SyncUpdatesViewModel(val repository: ChargeRepository) : ViewModel() {
    val stateFlow = MutableStateFlow(SyncUpdatesState())
    var updates: List<*> = emptyList<Any?>()
    fun refreshStats(months: Int?) = stateFlow.update { it.copy(loading = false, refreshing = false, error = null, selectedMonths = months) }
}

val Failure.failureMessage: String get() = message

class ScrollStateTarget(val state: ScrollState) {
    val offset = ScrollOffsetReader(state)
}

class ScrollOffsetReader(private val state: ScrollState) {
    fun current(): Int = state.value
}

object ScrollStateScroller {
    suspend fun scrollBy(target: ScrollStateTarget, delta: Int): Float = target.state.scrollBy(delta.toFloat())
}

class ChargeStatusLoader(val repository: ChargeRepository)

// ---- SuspendWork.kt ----
// SuspendWork is a hand-compiled suspend lambda: the calls it makes pass the continuation explicitly (x.m(this)), so
// each suspending library call here is a plain function taking the continuation (runSuspending). The library
// internals its bodies name (scroll/drag/bring-into-view state, Glance sessions, WorkManager's network constraint
// controller) are small classes holding what the bodies read and doing what their names say.

/** ij3 with create(value, completion) taking a non-null completion, as SuspendWork overrides it. */
abstract class SuspendWorkLambdaBase(arity: Int, completion: qa0?) : BaseSuspendLambda(arity, completion) {
    open fun create(value: Any?, completion: qa0): qa0 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

object SuspendWorkFailures {
    fun r(message: String): Nothing = throw IllegalStateException(message)
    /** A body that never completes normally was resumed. */
    fun c(): Nothing = throw IllegalStateException("This body never completes normally")
    fun n(): Nothing = throw NoWhenBranchMatchedException()
}

object LaunchDelayCalls {
    fun g0(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        o71.g0(scope, context, start, block, defaults)
    /** The key of a value: the value itself (a map key). */
    fun P(value: Any?): Any? = value
    fun Q(millis: Long, continuation: qa0): Any? = runSuspending(continuation) { kotlinx.coroutines.delay(millis) }
}

// kind 0: a lazy list's first visible item, debounced and handed to a callback
/** Reads a lazy list's position: kind 1 the first visible item's index. */
class FirstVisibleIndexReader(val state: androidx.compose.foundation.lazy.LazyListState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.firstVisibleItemIndex
}
class DebounceMillis(val millis: Int)
/** The flow with its values [delay] apart (debounce). */
@OptIn(kotlinx.coroutines.FlowPreview::class)
class DebouncedFlow(delay: DebounceMillis, upstream: Flow<Any?>, extra: Any?) : Flow<Any?> by upstream.debounce(delay.millis.toLong())
typealias DebouncedValueCallback = (Any?) -> Any?
/** A collector: kind 3 hands each value to a callback, kind 4 sends it into a producer's channel. */
class CallbackOrChannelCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 4) (target as kotlinx.coroutines.channels.SendChannel<Any?>).send(value) else (target as (Any?) -> Any?)(value)
    }
}
class CollectIntoBlock(val flow: Flow<Any?>, val collector: FlowCollector<Any?>, val extra: Any?, val kind: Int) {
    suspend fun run() = flow.collect(collector)
}
class UndispatchedScope(val context: kotlin.coroutines.CoroutineContext, val continuation: qa0, val kind: Int)
object UndispatchedStarter {
    /** Starts the block in the scope's coroutine, undispatched. */
    fun x(scope: UndispatchedScope, receiver: Any?, block: CollectIntoBlock): Any? = runSuspending(scope.continuation) { block.run() }
}

// kinds 1, 2: a drag/press tracker updated from a gesture and told of interactions
class DragTrackerValues(val a: Any?, val b: Any?, val c: Any?, val d: Any?)
class DragInteractionTracker {
    var a: Any? = null
    var b: Any? = null
    var c: Any? = null
    var d: Any? = null
    val interactions = mutableListOf<Any?>()
    /** Publishes the tracked values (nothing to wait for). */
    fun b(continuation: qa0): Any? = Unit
    fun a(interaction: Any?, continuation: qa0): Any? { interactions += interaction; return Unit }
}

// kind 4 and 20: collectors
/** kind 4: the pressed interactions of a source, the state true while any is held; kind 7: a holder's values. */
class PressedOrHolderCollector(val kind: Int, val first: Any?, val second: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 4) {
            val held = first as MutableList<Any?>
            when (value) {
                is androidx.compose.foundation.interaction.PressInteraction.Press -> held += value
                is androidx.compose.foundation.interaction.PressInteraction.Release -> held -= value.press
                is androidx.compose.foundation.interaction.PressInteraction.Cancel -> held -= value.press
            }
            (second as androidx.compose.runtime.MutableState<Any?>).value = held.isNotEmpty()
        } else {
            (first as CollectedValues).values += value
        }
    }
}
class CollectedValues(val s: SourceFlowHolder) { val values = mutableListOf<Any?>() }
class SourceFlowHolder(val a: Flow<Any?>)

// kinds 5, 23: pending requests kept by key; one is taken out and its parts reset
class ValueCompleter { var value: Any? = null; fun h(x: Any?) { value = x } }
class PendingKeyedRequest(val a: Any?) {
    val b = java.util.concurrent.atomic.AtomicBoolean(true)
    val c = ValueCompleter()
    val l: Job = Job()
}
class PendingRequestMap { val a: MutableMap<Any?, Any?> = java.util.concurrent.ConcurrentHashMap() }
fun Job.cancelWithCause(cause: Any?) = cancel(cause as? java.util.concurrent.CancellationException)

// kind 6: the widget's update
class AllWidgetsUpdater(val context: android.content.Context) {
    fun c(receiver: com.fentevel.widget.CarWidgetReceiver, widget: androidx.glance.appwidget.GlanceAppWidget, continuation: qa0): Any? =
        runSuspending(continuation) { widget.updateAll(context) }
}
val com.fentevel.widget.CarWidgetReceiver.receiverGlanceWidget: androidx.glance.appwidget.GlanceAppWidget get() = glanceAppWidget

// kinds 7, 8: a pager scrolled by a gesture
class PagerGestureTarget(val pager: androidx.compose.foundation.pager.PagerState)
class PagerSettleBlock(val pager: androidx.compose.foundation.pager.PagerState, val extra: Any?, val kind: Int) {
    suspend fun run() = pager.animateScrollToPage(pager.currentPage)
}
object PagerAnimationCalls {
    fun l(target: PagerGestureTarget, block: PagerSettleBlock, continuation: qa0): Any? = runSuspending(continuation) { block.run() }
    fun O(durationMillis: Int, delayMillis: Int, easing: Any?): androidx.compose.animation.core.AnimationSpec<Float> =
        androidx.compose.animation.core.tween(durationMillis, delayMillis)
}
class ChildScopeHolder(val scope: CoroutineScope)
/** A block: a Glance session body (kind 19, run in a child scope of the worker) or a suspend block on a target. */
class SessionOrTargetBlock(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val kind: Int) : b71 {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(target: Any?): Any? = if (c is SessionBodyBlock) c.body.block() else (c as? suspend (Any?) -> Any?)?.invoke(target)
    override fun c(p1: Any?, p2: Any?): Any? = runSuspending(p2 as qa0) { run(p1) }
}
object RunThenAwaitCancel {
    /** Runs the block, then waits until cancelled. */
    fun a(target: ChildScopeHolder, block: SessionOrTargetBlock, continuation: qa0): Any? = runSuspending(continuation) { block.run(target); kotlinx.coroutines.awaitCancellation() }
}

// kind 9: a runtime flag read from the settings
object RuntimeFlagState { var enabled: Boolean = false }
val SettingsDataStore.runtimeFlagsEnabledFlow: Flow<Boolean> get() = context.dataStore.data.map { it[RUNTIME_FLAGS_KEY] ?: false }
private val RUNTIME_FLAGS_KEY = androidx.datastore.preferences.core.booleanPreferencesKey("runtime_flags_enabled")
object FlowFirstValue {
    fun Y(flow: Flow<Any?>, continuation: qa0): Any? = runSuspending(continuation) { flow.first() }
}

// kind 10: the mileage of a year by month
val TimedDrive.driveDateTime: java.time.LocalDateTime get() = dateTime
val TimedCharge.chargeDateTime: java.time.LocalDateTime get() = dateTime
fun efficiencyWhPerKm(energyKwh: Double, distanceKm: Double): Double = if (distanceKm > 0.0) energyKwh * 1000.0 / distanceKm else 0.0
data class YearMileageStats(
    val monthlySummaries: List<MonthlyTotals>, val totalDistanceKm: Double, val averageDistanceKm: Double, val totalDrives: Int,
    val totalEnergyKwh: Double, val averageEfficiency: Double, val totalCharges: Double?,
)

// kind 11: the calendar's month
class CalendarMonthLoader(val viewModel: CalendarViewModel) {
    fun loadMonth(month: java.time.YearMonth, continuation: qa0): Any? = runSuspending(continuation) { CalendarViewModel.loadMonth(viewModel, month) }
}

// kind 12: a float animation to 0 or 1
class FloatAnimationTarget(initial: Float) {
    val animatable = androidx.compose.animation.core.Animatable(initial)
    companion object {
        fun c(target: FloatAnimationTarget, value: Float, spec: androidx.compose.animation.core.AnimationSpec<Float>, continuation: qa0, flags: Int): Any? =
            runSuspending(continuation) { target.animatable.animateTo(value, spec) }
    }
}
typealias AnimationTargetState = androidx.compose.runtime.State<Any?>

// kinds 13, 14: measurements received from a channel while a job runs
/** A launched block that ticks until cancelled (kind 2). */
class TickUntilCancelled(val a: Int, val b: Int, val c: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { kotlinx.coroutines.awaitCancellation() }
}
fun kotlinx.coroutines.channels.ReceiveChannel<Any?>.receiveWith(continuation: qa0): Any? = runSuspending(continuation) { receive() }
typealias ChannelMeasurement = Any
class DensityScale(val density: Float) { fun B(dp: Float): Float = dp * density }
class DragOffsetTarget {
    var offset = 0f
    fun f(priority: androidx.compose.foundation.MutatePriority, block: b71, continuation: qa0): Any? = block.c(this, continuation)
}
class MeasurementLoop(val e: Any?, val b: Any?, var f_2: Any?) {
    var g: Any? = null
    companion object {
        /** Moves the target by the measured amount, at least [min] and at most [max]. */
        fun a(loop: MeasurementLoop, target: DragOffsetTarget, measured: Any, max: Float, min: Float, continuation: qa0): Any? {
            target.offset += ((measured as? Number)?.toFloat() ?: 0f).coerceIn(min, max)
            return Unit
        }
    }
}
fun zv2.B(context: kotlin.coroutines.CoroutineContext): Boolean = context[Job]?.isActive ?: true

// kind 16: WorkManager's network constraint that got no callback
class NetworkConstraintReason(val reason: Int)
typealias UntypedProducerScope = kotlinx.coroutines.channels.ProducerScope<Any?>
fun kotlinx.coroutines.channels.ProducerScope<Any?>.trySendValue(value: Any?) = trySend(value)

// kind 17
typealias BlockArgument = Any

// kind 19: a chart's data loaded by key
data class KeyedChartUiState(val data: Any? = null)
class KeyedChartService { fun load(key: String, continuation: qa0): Any? = ChartData(emptyList<Any?>(), 0f, 0f, 0f) }
class KeyedChartRepository(val service: KeyedChartService)
class KeyedChartModel(val repository: KeyedChartRepository) { val uiStateFlow = MutableStateFlow<Any?>(KeyedChartUiState()) }

// kind 21: a fling's velocity handed to a scroll target
class FlingVelocityArgs(val a: Long, val b: Boolean)
class FlingTargetOwner(val R: VelocityScrollTarget)
class VelocityScrollTarget {
    var velocity = 0L
    fun b(velocity: Long, animate: Boolean, continuation: qa0): Any? { this.velocity = velocity; return Unit }
}

// kind 22: a charge place's address, from the geocode cache or the geocoding server, stored on the charge
class RoomDatabaseRef(val db: androidx.room.RoomDatabase)
class ChargeAddressGeocoder(val repository: GeocodingRepository, val cacheDao: RoomDatabaseRef) {
    fun resolveAddress(latitude: Double, longitude: Double, continuation: qa0): Any? = runSuspending(continuation) {
        repository.lookup(latitude, longitude)?.let { listOfNotNull(it.city, it.regionName).joinToString(", ") }
    }
}
class ChargeAddressSource(val geocoder: ChargeAddressGeocoder, val addressDao: RoomDatabaseRef)
class ChargePlace(val id: Int, val latitude: Double?, val longitude: Double?)
class CachedGeocodeName(val name: String?, val area: String?)
/** The cached place of a grid cell as name (city) and area (region), or null. */
class GeocodeCacheQuery(val gridLat: Int, val gridLon: Int, val kind: Int) : (androidx.sqlite.SQLiteConnection) -> Any? {
    override fun invoke(connection: androidx.sqlite.SQLiteConnection): Any? =
        connection.prepare("SELECT city, regionName FROM geocode_cache WHERE gridLat = ? AND gridLon = ?").use {
            bindAll(it, gridLat, gridLon)
            if (!it.step()) null else CachedGeocodeName(if (it.isNull(0)) null else it.getText(0), if (it.isNull(1)) null else it.getText(1))
        }
}
/** Stores the address on the charge. */
class ChargeAddressUpdate(val address: String, val chargeId: Int) : (androidx.sqlite.SQLiteConnection) -> Any? {
    override fun invoke(connection: androidx.sqlite.SQLiteConnection): Any? =
        connection.prepare("UPDATE charges_summary SET address = ? WHERE chargeId = ?").use {
            bindAll(it, address, chargeId)
            it.step()
            Unit
        }
}
object RoomSuspendingCalls {
    fun W(continuation: qa0, query: (androidx.sqlite.SQLiteConnection) -> Any?, db: androidx.room.RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        runSuspending(continuation) { androidx.room.util.performSuspending(db, readOnly, inTransaction, query) }
}

// kinds 24, 25: a Glance session worker running its sessions
class WorkerSessionManager {
    fun a(work: SuspendWork, continuation: qa0): Any? = work.c(this, continuation)
}
class SessionWorkerRef(val a: android.content.Context) { val h = WorkerSessionManager() }
typealias SessionManagerHandle = WorkerSessionManager
class SessionBody(val block: suspend () -> Any?)
class SessionBodyBlock(val body: SessionBody, val worker: SessionWorkerRef, val extra: Any?, val kind: Int)
class WorkerSessionTask(val worker: SessionWorkerRef, val body: SessionBody, val extra: Any?)
// kinds 26 to 29: the settings view model's work
val SettingsUiState.notifyThresholdsEnabled: Boolean get() = display?.thresholdSetting ?: false
val SettingsUiState.notifyLowerThreshold: Int get() = display?.lowerThreshold ?: 0
val SettingsUiState.notifyUpperThreshold: Int get() = display?.upperThreshold ?: 0
object PreferencesEditCalls {
    fun n(store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>, block: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit, continuation: qa0): Any? =
        runSuspending(continuation) { store.edit(block) }
}
/** Writes the notification thresholds. */
class ThresholdSettingsWrite(val store: SettingsDataStore, val enabled: Boolean, val lower: Int, val upper: Int, val extra: Any?) :
    suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        prefs[store.NOTIFY_THRESHOLDS] = enabled
        prefs[store.NOTIFY_LOWER] = lower
        prefs[store.NOTIFY_UPPER] = upper
    }
}
/** Writes the server settings as typed. */
class ServerSettingsWrite(
    val store: SettingsDataStore, val serverUrl: String, val secondaryServerUrl: String, val apiToken: String, val authUser: String,
    val authPassword: String, val acceptInvalidCerts: Boolean, val currencyCode: String, val extra: Any?,
) : suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        prefs[SettingsDataStore.SERVER_URL] = serverUrl
        prefs[SettingsDataStore.SECONDARY_SERVER_URL] = secondaryServerUrl
        prefs[SettingsDataStore.API_TOKEN] = apiToken
        prefs[SettingsDataStore.BASIC_AUTH_USERNAME] = authUser
        prefs[SettingsDataStore.BASIC_AUTH_PASSWORD] = authPassword
        prefs[SettingsDataStore.ACCEPT_INVALID_CERTS] = acceptInvalidCerts
        prefs[SettingsDataStore.CURRENCY_CODE] = currencyCode
    }
}
fun ChargeRepository.getCarsWith(continuation: qa0): Any? = runSuspending(continuation) { getCars() }
fun VehicleSyncManager.resyncCarWith(carId: Int, continuation: qa0): Any? = runSuspending(continuation) { resyncCar(carId) }
val SettingsViewModel.tpmsSaveRepository: TpmsSaveRepository get() = TpmsSaveRepository(tpmsRepositoryHelper.repository)
class TpmsSaveRepository(val store: TpmsSaveStore) { constructor(repository: TpmsStateRepository) : this(TpmsSaveStore(repository)) }
class TpmsSaveStore(val repository: TpmsStateRepository) {
    fun save(carId: Int, state: TpmsState, continuation: qa0): Any? = runSuspending(continuation) { repository.save(carId, state) }
}
typealias OnSavedCallback = () -> Unit
typealias CarsFetchResult = Result<Any?>
typealias CarsFetchSuccess = ResultWrapper<Any?>
/** A state flow's update: a null expect sets the value unconditionally (as the flow's own setter does). */
fun <T> MutableStateFlow<T>.compareAndSetOrSet(expect: Any?, update: T): Boolean = if (expect == null) { value = update; true } else compareAndSet(expect as T, update)
