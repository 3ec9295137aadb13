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

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import com.fentevel.data.api.TeslamateApi
import com.fentevel.data.api.models.ChargeDetail
import com.fentevel.data.api.models.Units
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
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

class R3ChargeDetailViewModel(val repository: ChargeRepository) : ViewModel() {
    var pending = false
    var cachedValue = 0
    val curve = MutableStateFlow<List<Any?>>(emptyList())
}

/** The charge's points, fetched once for the curve. */
suspend fun r3BuildChargeCurve(viewModel: R3ChargeDetailViewModel, chargeId: Int, carId: Int, kind: Int) {
    val result = viewModel.repository.safeApiCall<ChargeDetail> { api ->
        val response = api.getChargeDetail(carId, chargeId)
        val detail = response.body()?.data?.charge
        if (response.isSuccessful && detail != null) ResultWrapper(detail) else Failure("Failed to fetch charge: ${response.code()}", response.code())
    }
    if (result is ResultWrapper) viewModel.curve.value = result.value.chargePoints.orEmpty()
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
