/*
 * Round 3 (issues 6, 10, 11, 13): names that only the Kotlin first-commit files RefreshCoroutine.kt,
 * SettingsSyncCoroutine.kt and SuspendWork.kt use. Each is declared here under an R3 name and reaches its file through
 * `import unnamed.R3Xxx as UsedName` there, so these names never clash with other areas' shims.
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

import unnamed.KotZv2 as zv2
import unnamed.KotQa0 as qa0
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
interface R3SuspendBlock { suspend fun invoke() }

interface R3SuspendTask { suspend fun execute() }

object R3CommonFunctions {
    fun launch(scope: CoroutineScope, block: suspend (Any?) -> Any?): Job = scope.launch { block(this) }
}

object R3UiExtensions {
    fun scopeOf(owner: AlertSetCoroutine): CoroutineScope = owner.owner.viewModelScope
}

class R3SelectionJob(val owner: AlertSetCoroutine, val carId: Int, val extra: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? = AlertSetCoroutine(kind, owner.owner, carId).run()
}

// ---- SettingsSyncCoroutine.kt ----
/** The state of the cases that only keep the car's units. */
data class R3UnitsState(val units: Units? = null)

data class R3ChargeFilterState(val freeSupercharging: Boolean = false)

class R3RepositoryCall(val repository: Any?, val carId: Int, val extra: Any?, val kind: Int) : suspend (TeslamateApi) -> Result<Any?> {
    override suspend fun invoke(api: TeslamateApi): Result<Any?> = if (kind == 4) fetchUpdates(api, carId) else fetchCar(api, carId)
}

class R3ChargesViewModel(val repository: ChargeRepository) : ViewModel() {
    val filterState = MutableStateFlow(R3ChargeFilterState())
}

class R3DriveDetailViewModel(val repository: ChargeRepository) : ViewModel() {
    var pending = false
    var state = 0
    val data = MutableStateFlow<Any?>(null)
}

data class R3PeriodState(val error: String? = null, val stats: Result<Any?>? = null)

class R3PeriodStatsViewModel(val repository: ChargeRepository) : ViewModel() {
    var cachedState: Int? = null
    var cachedArgument: Int? = null
    val viewModelState = MutableStateFlow(R3PeriodState())
    val data = MutableStateFlow<Result<Any?>?>(null)
}

/** A drive's detail (kind 0, DriveDetailViewModel) or the car's drives (kind 1, PeriodStatsViewModel) for the range. */
suspend fun r3FetchRangeData(viewModel: Any, id: Int, carId: Int, kind: Int) {
    if (kind == 0) {
        val model = viewModel as R3DriveDetailViewModel
        model.data.value = model.repository.getDriveDetail(carId, id)
    } else {
        val model = viewModel as R3PeriodStatsViewModel
        model.data.value = model.repository.getDrivesInRange(carId, null, null)
    }
}

/** The car's status (kind 0) or its charges (kind 1); a failure is kept as the state's error. */
suspend fun r3FetchRangeStats(viewModel: R3PeriodStatsViewModel, id: Int, carId: Int, kind: Int) {
    val result: Result<Any?> = if (kind == 0) viewModel.repository.getCarStatus(carId) else viewModel.repository.getCharges(carId, null, null)
    viewModel.viewModelState.update { it.copy(error = (result as? Failure)?.message, stats = result) }
}

class R3UnitsViewModel(val repository: ChargeRepository) : ViewModel() {
    val state = MutableStateFlow(R3UnitsState())
    val filterState get() = state
    val uiState get() = state
}

class R3CarPreferences(private val settingsDataStore: SettingsDataStore) {
    var selectedCarId: Int? = null
    fun selectCar(carId: Int) { selectedCarId = carId }
}

class R3MainViewModel(val carPreferences: R3CarPreferences) : ViewModel()

suspend fun PagerState.r3AwaitLayout() { scroll { } }
fun PagerState.r3CoercePage(page: Int): Int = page.coerceIn(0, maxOf(pageCount - 1, 0))
suspend fun PagerState.r3SnapToPage(offsetFraction: Float, page: Int, animate: Boolean) = scrollToPage(page, offsetFraction)

/** Alert log case: AlertLogViewModel is its own repository (loadPage) and reaches the database through the app. */
val AlertLogViewModel.r3AlertRepository: AlertLogViewModel get() = this
val AlertLogViewModel.r3AlertDao: R3AlertDao get() = R3AlertDao(app.database)

class R3AlertDao(val database: RoomDatabase)

object R3CommonUtils {
    fun observeTables(database: RoomDatabase, tables: Array<String>, query: suspend () -> Any?): Flow<Any?> =
        database.invalidationTracker.createFlow(*tables).map { query() }
}

class R3AlertQuery(val carId: Int, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}

/** Each change of the alert table reloads the page and the alert ids (AlertSetCoroutine case 0). */
class R3AlertLogCollector(val viewModel: AlertLogViewModel, val carId: Int, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val page = viewModel.loadPage(carId)
        viewModel.uiState.update { it.copy(entries = page.entries, total = page.total) }
        AlertSetCoroutine(0, viewModel, carId).run()
    }
}

data class R3UpdatesState(val loading: Boolean = true, val refreshing: Boolean = false, val error: String? = null, val selectedMonths: Int? = null)

class R3UpdatesViewModel(val repository: ChargeRepository) : ViewModel() {
    val stateFlow = MutableStateFlow(R3UpdatesState())
    var updates: List<*> = emptyList<Any?>()
    fun refreshStats(months: Int?) = stateFlow.update { it.copy(loading = false, refreshing = false, error = null, selectedMonths = months) }
}

val Failure.r3Error: String get() = message

class R3ScrollTarget(val state: ScrollState) {
    val offset = R3Offset(state)
}

class R3Offset(private val state: ScrollState) {
    fun current(): Int = state.value
}

object R3ScrollHelper {
    suspend fun scrollBy(target: R3ScrollTarget, delta: Int): Float = target.state.scrollBy(delta.toFloat())
}

class R3StatusLoader(val repository: ChargeRepository)

// ---- SuspendWork.kt ----
// SuspendWork is a hand-compiled suspend lambda: the calls it makes pass the continuation explicitly (x.m(this)), so
// each suspending library call here is a plain function taking the continuation (runSuspending). The library
// internals its bodies name (scroll/drag/bring-into-view state, Glance sessions, WorkManager's network constraint
// controller) are small classes holding what the bodies read and doing what their names say.

/** ij3 with create(value, completion) taking a non-null completion, as SuspendWork overrides it. */
abstract class R3Ij3(arity: Int, completion: qa0?) : BaseSuspendLambda(arity, completion) {
    open fun create(value: Any?, completion: qa0): qa0 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

object R3F {
    fun r(message: String): Nothing = throw IllegalStateException(message)
    /** A body that never completes normally was resumed. */
    fun c(): Nothing = throw IllegalStateException("This body never completes normally")
    fun n(): Nothing = throw NoWhenBranchMatchedException()
}

object R3O71 {
    fun g0(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        o71.g0(scope, context, start, block, defaults)
    /** The key of a value: the value itself (a map key). */
    fun P(value: Any?): Any? = value
    fun Q(millis: Long, continuation: qa0): Any? = runSuspending(continuation) { kotlinx.coroutines.delay(millis) }
}

// kind 0: a lazy list's first visible item, debounced and handed to a callback
/** Reads a lazy list's position: kind 1 the first visible item's index. */
class R3Ni0(val state: androidx.compose.foundation.lazy.LazyListState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.firstVisibleItemIndex
}
class R3C40(val millis: Int)
/** The flow with its values [delay] apart (debounce). */
@OptIn(kotlinx.coroutines.FlowPreview::class)
class R3W11(delay: R3C40, upstream: Flow<Any?>, extra: Any?) : Flow<Any?> by upstream.debounce(delay.millis.toLong())
typealias R3Su0 = (Any?) -> Any?
/** A collector: kind 3 hands each value to a callback, kind 4 sends it into a producer's channel. */
class R3W9(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 4) (target as kotlinx.coroutines.channels.SendChannel<Any?>).send(value) else (target as (Any?) -> Any?)(value)
    }
}
class R3S(val flow: Flow<Any?>, val collector: FlowCollector<Any?>, val extra: Any?, val kind: Int) {
    suspend fun run() = flow.collect(collector)
}
class R3R11(val context: kotlin.coroutines.CoroutineContext, val continuation: qa0, val kind: Int)
object R3Iq1 {
    /** Starts the block in the scope's coroutine, undispatched. */
    fun x(scope: R3R11, receiver: Any?, block: R3S): Any? = runSuspending(scope.continuation) { block.run() }
}

// kinds 1, 2: a drag/press tracker updated from a gesture and told of interactions
class R3G11(val a: Any?, val b: Any?, val c: Any?, val d: Any?)
class R3J11 {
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
class R3G21(val kind: Int, val first: Any?, val second: Any?) : FlowCollector<Any?> {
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
            (first as R3Jb).values += value
        }
    }
}
class R3Jb(val s: R3FlowHolder) { val values = mutableListOf<Any?>() }
class R3FlowHolder(val a: Flow<Any?>)

// kinds 5, 23: pending requests kept by key; one is taken out and its parts reset
class R3Completer { var value: Any? = null; fun h(x: Any?) { value = x } }
class R3Gg(val a: Any?) {
    val b = java.util.concurrent.atomic.AtomicBoolean(true)
    val c = R3Completer()
    val l: Job = Job()
}
class R3R73 { val a: MutableMap<Any?, Any?> = java.util.concurrent.ConcurrentHashMap() }
fun Job.r3Cancel(cause: Any?) = cancel(cause as? java.util.concurrent.CancellationException)

// kind 6: the widget's update
class R3Q91(val context: android.content.Context) {
    fun c(receiver: com.fentevel.widget.CarWidgetReceiver, widget: androidx.glance.appwidget.GlanceAppWidget, continuation: qa0): Any? =
        runSuspending(continuation) { widget.updateAll(context) }
}
val com.fentevel.widget.CarWidgetReceiver.r3Widget: androidx.glance.appwidget.GlanceAppWidget get() = glanceAppWidget

// kinds 7, 8: a pager scrolled by a gesture
class R3Im2(val pager: androidx.compose.foundation.pager.PagerState)
class R3Jk(val pager: androidx.compose.foundation.pager.PagerState, val extra: Any?, val kind: Int) {
    suspend fun run() = pager.animateScrollToPage(pager.currentPage)
}
object R3C80 {
    fun l(target: R3Im2, block: R3Jk, continuation: qa0): Any? = runSuspending(continuation) { block.run() }
    fun O(durationMillis: Int, delayMillis: Int, easing: Any?): androidx.compose.animation.core.AnimationSpec<Float> =
        androidx.compose.animation.core.tween(durationMillis, delayMillis)
}
class R3Bs1(val scope: CoroutineScope)
/** A block: a Glance session body (kind 19, run in a child scope of the worker) or a suspend block on a target. */
class R3Z9(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val kind: Int) : b71 {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(target: Any?): Any? = if (c is R3Gd) c.body.block() else (c as? suspend (Any?) -> Any?)?.invoke(target)
    override fun c(p1: Any?, p2: Any?): Any? = runSuspending(p2 as qa0) { run(p1) }
}
object R3Pl2 {
    /** Runs the block, then waits until cancelled. */
    fun a(target: R3Bs1, block: R3Z9, continuation: qa0): Any? = runSuspending(continuation) { block.run(target); kotlinx.coroutines.awaitCancellation() }
}

// kind 9: a runtime flag read from the settings
object R3RuntimeFlags { var enabled: Boolean = false }
val SettingsDataStore.r3RuntimeFlagsEnabled: Flow<Boolean> get() = context.dataStore.data.map { it[RUNTIME_FLAGS_KEY] ?: false }
private val RUNTIME_FLAGS_KEY = androidx.datastore.preferences.core.booleanPreferencesKey("runtime_flags_enabled")
object R3Nl1 {
    fun Y(flow: Flow<Any?>, continuation: qa0): Any? = runSuspending(continuation) { flow.first() }
}

// kind 10: the mileage of a year by month
val TimedDrive.r3Date: java.time.LocalDateTime get() = dateTime
val TimedCharge.r3ChargeDate: java.time.LocalDateTime get() = dateTime
fun r3CalculateEfficiency(energyKwh: Double, distanceKm: Double): Double = if (distanceKm > 0.0) energyKwh * 1000.0 / distanceKm else 0.0
data class R3MonthlyStatsResult(
    val monthlySummaries: List<MonthlyTotals>, val totalDistanceKm: Double, val averageDistanceKm: Double, val totalDrives: Int,
    val totalEnergyKwh: Double, val averageEfficiency: Double, val totalCharges: Double?,
)

// kind 11: the calendar's month
class R3StatsRepository(val viewModel: CalendarViewModel) {
    fun loadMonth(month: java.time.YearMonth, continuation: qa0): Any? = runSuspending(continuation) { CalendarViewModel.loadMonth(viewModel, month) }
}

// kind 12: a float animation to 0 or 1
class R3Hd(initial: Float) {
    val animatable = androidx.compose.animation.core.Animatable(initial)
    companion object {
        fun c(target: R3Hd, value: Float, spec: androidx.compose.animation.core.AnimationSpec<Float>, continuation: qa0, flags: Int): Any? =
            runSuspending(continuation) { target.animatable.animateTo(value, spec) }
    }
}
typealias R3Df3 = androidx.compose.runtime.State<Any?>

// kinds 13, 14: measurements received from a channel while a job runs
/** A launched block that ticks until cancelled (kind 2). */
class R3Vf0(val a: Int, val b: Int, val c: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { kotlinx.coroutines.awaitCancellation() }
}
fun kotlinx.coroutines.channels.ReceiveChannel<Any?>.r3Receive(continuation: qa0): Any? = runSuspending(continuation) { receive() }
typealias R3J42 = Any
class R3In0(val density: Float) { fun B(dp: Float): Float = dp * density }
class R3E33 {
    var offset = 0f
    fun f(priority: androidx.compose.foundation.MutatePriority, block: b71, continuation: qa0): Any? = block.c(this, continuation)
}
class R3Vn0(val e: Any?, val b: Any?, var f_2: Any?) {
    var g: Any? = null
    companion object {
        /** Moves the target by the measured amount, at least [min] and at most [max]. */
        fun a(loop: R3Vn0, target: R3E33, measured: Any, max: Float, min: Float, continuation: qa0): Any? {
            target.offset += ((measured as? Number)?.toFloat() ?: 0f).coerceIn(min, max)
            return Unit
        }
    }
}
fun zv2.B(context: kotlin.coroutines.CoroutineContext): Boolean = context[Job]?.isActive ?: true

// kind 16: WorkManager's network constraint that got no callback
class R3Q90(val reason: Int)
typealias R3Qp2 = kotlinx.coroutines.channels.ProducerScope<Any?>
fun kotlinx.coroutines.channels.ProducerScope<Any?>.r3TrySend(value: Any?) = trySend(value)

// kind 17
typealias R3Vi2 = Any

// kind 19: a chart's data loaded by key
data class R3ChartUiState(val data: Any? = null)
class R3ChartService { fun load(key: String, continuation: qa0): Any? = ChartData(emptyList<Any?>(), 0f, 0f, 0f) }
class R3ChartRepository(val service: R3ChartService)
class R3ChartModel(val repository: R3ChartRepository) { val uiStateFlow = MutableStateFlow<Any?>(R3ChartUiState()) }

// kind 21: a fling's velocity handed to a scroll target
class R3Tq0(val a: Long, val b: Boolean)
class R3W23(val R: R3FlingTarget)
class R3FlingTarget {
    var velocity = 0L
    fun b(velocity: Long, animate: Boolean, continuation: qa0): Any? { this.velocity = velocity; return Unit }
}

// kind 22: a charge place's address, from the geocode cache or the geocoding server, stored on the charge
class R3Dao(val db: androidx.room.RoomDatabase)
class R3Geocoder(val repository: GeocodingRepository, val cacheDao: R3Dao) {
    fun resolveAddress(latitude: Double, longitude: Double, continuation: qa0): Any? = runSuspending(continuation) {
        repository.lookup(latitude, longitude)?.let { listOfNotNull(it.city, it.regionName).joinToString(", ") }
    }
}
class R3ChargeSource(val geocoder: R3Geocoder, val addressDao: R3Dao)
class R3CarSource(val id: Int, val latitude: Double?, val longitude: Double?)
class R3CachedName(val name: String?, val area: String?)
/** The cached place of a grid cell as name (city) and area (region), or null. */
class R3ChargeDownload(val gridLat: Int, val gridLon: Int, val kind: Int) : (androidx.sqlite.SQLiteConnection) -> Any? {
    override fun invoke(connection: androidx.sqlite.SQLiteConnection): Any? =
        connection.prepare("SELECT city, regionName FROM geocode_cache WHERE gridLat = ? AND gridLon = ?").use {
            bindAll(it, gridLat, gridLon)
            if (!it.step()) null else R3CachedName(if (it.isNull(0)) null else it.getText(0), if (it.isNull(1)) null else it.getText(1))
        }
}
/** Stores the address on the charge. */
class R3ChargeLabelFetch(val address: String, val chargeId: Int) : (androidx.sqlite.SQLiteConnection) -> Any? {
    override fun invoke(connection: androidx.sqlite.SQLiteConnection): Any? =
        connection.prepare("UPDATE charges_summary SET address = ? WHERE chargeId = ?").use {
            bindAll(it, address, chargeId)
            it.step()
            Unit
        }
}
object R3Nj1 {
    fun W(continuation: qa0, query: (androidx.sqlite.SQLiteConnection) -> Any?, db: androidx.room.RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        runSuspending(continuation) { androidx.room.util.performSuspending(db, readOnly, inTransaction, query) }
}

// kinds 24, 25: a Glance session worker running its sessions
class R3Sessions {
    fun a(work: SuspendWork, continuation: qa0): Any? = work.c(this, continuation)
}
class R3SessionWorker(val a: android.content.Context) { val h = R3Sessions() }
typealias R3S73 = R3Sessions
class R3Us3(val block: suspend () -> Any?)
class R3Gd(val body: R3Us3, val worker: R3SessionWorker, val extra: Any?, val kind: Int)
class R3H6(val worker: R3SessionWorker, val body: R3Us3, val extra: Any?)
// kinds 26 to 29: the settings view model's work
val SettingsUiState.r3ThresholdSetting: Boolean get() = display?.thresholdSetting ?: false
val SettingsUiState.r3LowerThreshold: Int get() = display?.lowerThreshold ?: 0
val SettingsUiState.r3UpperThreshold: Int get() = display?.upperThreshold ?: 0
object R3Jr1 {
    fun n(store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>, block: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit, continuation: qa0): Any? =
        runSuspending(continuation) { store.edit(block) }
}
/** Writes the notification thresholds. */
class R3SettingsBlock(val store: SettingsDataStore, val enabled: Boolean, val lower: Int, val upper: Int, val extra: Any?) :
    suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        prefs[store.NOTIFY_THRESHOLDS] = enabled
        prefs[store.NOTIFY_LOWER] = lower
        prefs[store.NOTIFY_UPPER] = upper
    }
}
/** Writes the server settings as typed. */
class R3ServerSettingsBlock(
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
fun ChargeRepository.r3GetCars(continuation: qa0): Any? = runSuspending(continuation) { getCars() }
fun VehicleSyncManager.r3ResyncCar(carId: Int, continuation: qa0): Any? = runSuspending(continuation) { resyncCar(carId) }
val SettingsViewModel.r3TpmsRepository: R3TpmsRepository get() = R3TpmsRepository(tpmsRepositoryHelper.repository)
class R3TpmsRepository(val store: R3TpmsStore) { constructor(repository: TpmsStateRepository) : this(R3TpmsStore(repository)) }
class R3TpmsStore(val repository: TpmsStateRepository) {
    fun save(carId: Int, state: TpmsState, continuation: qa0): Any? = runSuspending(continuation) { repository.save(carId, state) }
}
typealias R3O80 = () -> Unit
typealias R3CarStatusResult = Result<Any?>
typealias R3CarStatusSuccess = ResultWrapper<Any?>
/** A state flow's update: a null expect sets the value unconditionally (as the flow's own setter does). */
fun <T> MutableStateFlow<T>.r3K(expect: Any?, update: T): Boolean = if (expect == null) { value = update; true } else compareAndSet(expect as T, update)
