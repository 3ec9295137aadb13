package unnamed

import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.CarStats
import com.fentevel.domain.model.SyncProgress
import com.fentevel.domain.model.YearFilter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The parts of the statistics view model missing from the first commit, written from StatsViewModel and
 * CarStatsLoader: the screen state, the frame of loadStats, the blocks they launch, and the repository calls under
 * the names StatsViewModel uses.
 */

/** The statistics screen state; copyOf is the data class's copy$default (a set bit of [mask] keeps the field). */
data class UiStateData(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isSyncing: Boolean,
    val stats: CarStats?,
    val availableYears: List<*>?,
    val yearFilter: YearFilter,
    val syncRatio: Float,
    val syncProgress: SyncProgress?,
    val units: Units?,
    val hasPendingUpdate: Boolean,
    val currencySymbol: String,
    val message: String?,
    val error: String?,
    val showSyncInfo: Boolean,
) {
    companion object {
        @JvmStatic
        fun copyOf(
            data: UiStateData, isLoading: Boolean, isRefreshing: Boolean, isSyncing: Boolean, stats: CarStats?,
            availableYears: List<*>?, yearFilter: YearFilter?, syncRatio: Float, syncProgress: SyncProgress?, units: Units?,
            hasPendingUpdate: Boolean, currencySymbol: String?, message: String?, error: String?, showSyncInfo: Boolean, mask: Int,
        ): UiStateData {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return UiStateData(
                if (keep(0)) data.isLoading else isLoading,
                if (keep(1)) data.isRefreshing else isRefreshing,
                if (keep(2)) data.isSyncing else isSyncing,
                if (keep(3)) data.stats else stats,
                if (keep(4)) data.availableYears else availableYears,
                if (keep(5)) data.yearFilter else yearFilter!!,
                if (keep(6)) data.syncRatio else syncRatio,
                if (keep(7)) data.syncProgress else syncProgress,
                if (keep(8)) data.units else units,
                if (keep(9)) data.hasPendingUpdate else hasPendingUpdate,
                if (keep(10)) data.currencySymbol else currencySymbol!!,
                if (keep(11)) data.message else message,
                if (keep(12)) data.error else error,
                if (keep(13)) data.showSyncInfo else showSyncInfo,
            )
        }
    }
}

/** The frame of StatsViewModel.loadStats: a resumed call re-enters it with the sign bit set on [label]. */
class LoadStatsContinuation(private val viewModel: StatsViewModel, private val completion: CoroutineContinuation?) : CoroutineContinuation {
    @JvmField var label = 0
    @JvmField var result: Any? = null
    @JvmField var carId = 0
    @JvmField var hasData = false
    @JvmField var summaryValue = 0f
    @JvmField var entries: List<*>? = null

    override val context: CoroutineContext get() = completion!!.context

    override fun resumeWith(result: kotlin.Result<Any?>) {
        this.result = result.fold({ it }, { ResumeFailure(it) })
        label = label or Int.MIN_VALUE
        val outcome = try {
            StatsViewModel.loadStats(viewModel, this)
        } catch (e: Throwable) {
            completion!!.resumeWith(kotlin.Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(kotlin.Result.success(outcome))
    }
}

/** StatsViewModel.loadStats for Kotlin callers. */
suspend fun StatsViewModel.reload() {
    suspendCoroutineUninterceptedOrReturn<Any?> { StatsViewModel.loadStats(this, it) }
}

/** The statistics screen's sync events (none are sent yet). */
class TripSyncRepository {
    @JvmField val events = ReadOnlyStateFlow(MutableStateFlow(null))
}

/** The block StatsViewModel starts when built (kind 2): each sync status (the latest, once the last load ends) reloads the selected car's stats. */
class StatsViewModelLambda(private val viewModel: StatsViewModel, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncManager.syncTracker.status.collect { if (viewModel.carId != null) viewModel.reload() }
    }
}

/** CarStatsLoader's queries: kind 1 quick stats, kind 0 deep stats of the car for the year filter. */
class StatsQueryLambda(
    private val repository: ChargeStatsRepository, private val carId: Int, private val filter: YearFilter,
    completion: Any?, private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind == 1) repository.getQuickStats(carId, filter) else DeepStatsCollector(carId, repository, filter).invoke(scope)
}

/** CarStatsLoader's repository read (kind 24): the car's sync progress, null when it has none. */
class RepositoryLambda(private val repository: ChargeStatsRepository, private val carId: Int, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.syncStateHolder.progressFlow.value[carId]
}

/** The repository calls under StatsViewModel's names: any data, the sync progress ratio, the years with data. */
fun ChargeStatsRepository.hasData(carId: Int, continuation: CoroutineContinuation): Any? =
    (suspend { hasCharges(carId) }).startCoroutineUninterceptedOrReturn(continuation)

fun ChargeStatsRepository.getSummaryValue(carId: Int, continuation: CoroutineContinuation): Any? =
    (suspend { getSyncProgressRatio(carId) }).startCoroutineUninterceptedOrReturn(continuation)

fun ChargeStatsRepository.getEntries(carId: Int, continuation: CoroutineContinuation): Any? =
    (suspend { getCombinedCounts(carId) }).startCoroutineUninterceptedOrReturn(continuation)
