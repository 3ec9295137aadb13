/*
 * Holds the stats screen state in a single state flow and fills it from the repository. Creation
 * launches a StatsViewModelLambda in the view model's scope. scheduleDataSync enqueues a one-time
 * sync worker unless a sync is already running. loadStats reads the selected car's data step by
 * step and finally runs CarStatsLoader on a background dispatcher. Every state change is written
 * with a compare-and-set loop over copies of UiStateData, so a concurrent write is retried on the
 * newer value rather than overwritten.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel as BaseViewModel
import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.ensureActive
import unnamed.AggregateStatsDao as DispatcherProvider
import unnamed.AppPreferences as Preferences
import com.fentevel.R
import com.fentevel.data.sync.DataSyncWorker
import com.fentevel.domain.model.CarStats
import com.fentevel.domain.model.OverallSyncStatus
import com.fentevel.domain.model.YearFilter

class StatsViewModel(
    @JvmField val context: Context,
    @JvmField val repository: ChargeStatsRepository,
    @JvmField val preferences: Preferences,
    @JvmField val syncManager: VehicleSyncManager,
    tripSyncRepository: TripSyncRepository,
    @JvmField val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {
    /**
     * Null means no car is selected, and loadStats then returns at once without touching the
     * repository.
     */
    @JvmField
    var carId: Int? = null

    @JvmField
    var collectJob: JobHandle? = null

    @JvmField
    var syncJob: JobHandle? = null

    @JvmField
    var loadJob: JobHandle? = null

    /**
     * Starts with YearFilter.AllTime and a summary of 0. loadStats later reads the year filter
     * from whatever state is current at that point.
     */
    @JvmField
    val mutableState: MutableStateHolder = StateFlowFactory.create(
        UiStateData(
            true, false, false, null, EmptyItems.INSTANCE, YearFilter.AllTime, 0.0f, null, null, false,
            "\u20ac", null, null, false
        )
    )

    /**
     * A read-only view over mutableState for the UI; writes go only through mutableState.
     */
    @JvmField
    val uiState: ReadOnlyStateFlow = ReadOnlyStateFlow(mutableState)

    @JvmField
    val events: ReadOnlyStateFlow = tripSyncRepository.events

    init {
        CoroutineHelpers.launch(ViewModelScopes.scopeOf(this), null, null, StatsViewModelLambda(this, null, 2), 3)
    }

    fun scheduleDataSync() {
        // Returns early while any sync is running, so a request made during a sync enqueues
        // nothing.
        if ((syncManager.syncTracker.status.value as OverallSyncStatus).isAnySyncing()) {
            return
        }
        NetworkRequirement.DEFAULT
        val contentTriggers = LinkedHashSet<Any?>()
        val networkRequirement = NetworkRequirement(null)
        val triggerSet = CollectionUtils.toSet(contentTriggers)
        val constraints = WorkConstraints(networkRequirement, 2, false, false, false, false, -1L, -1L, triggerSet)
        val builder: WorkRequestBuilder = OneTimeRequestBuilder(DataSyncWorker::class.java)
        builder.workSpec.constraints = constraints
        val spec = builder.workSpec
        // The expedited flag and out-of-quota policy are set on the builder's workSpec before
        // build, so the built request carries them.
        spec.expedited = true
        spec.outOfQuotaPolicy = 1
        builder.tags.add("DataSyncWorker")
        val request = builder.build() as OneTimeRequest
        val appContext = context
        val scheduler = WorkScheduler.getInstance(appContext)
        // Work is enqueued under the unique name data_sync_work, and the scheduler weighs it
        // against existing work of that name using policy value 2.
        scheduler.enqueueUniqueWork("data_sync_work", 2, request)
    }

    /**
     * Loads in order: the hasData flag, the summary value, the entries, and then CarStats on the
     * background dispatcher. Any Exception in these steps ends in the error state instead of
     * propagating, unless the load itself was cancelled.
     */
    companion object {
        @JvmStatic
        fun loadStats(viewModel: StatsViewModel, continuation: CoroutineContinuation?): Any? {
            val state = viewModel.mutableState
            val repository = viewModel.repository
            var resumed: LoadStatsContinuation? = null
            // A LoadStatsContinuation whose label has the sign bit set is reused with the bit
            // cleared. Anything else gets a new frame starting at label 0.
            if (continuation is LoadStatsContinuation) {
                val current = continuation.label
                if ((current and Int.MIN_VALUE) != 0) {
                    continuation.label = current - Int.MIN_VALUE
                    resumed = continuation
                }
            }
            val frame = resumed ?: LoadStatsContinuation(viewModel, continuation)
            var value = frame.result
            val label = frame.label
            val suspended = SuspensionMarker.COROUTINE_SUSPENDED
            var carId = 0
            var hasData = false
            var summaryValue = 0.0f
            var entries: List<*>? = null
            var failure: Exception? = null
            // 1: flag loaded, 2: summary loaded, 3: entries loaded, 4: stats loaded
            var step = 0
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(value)
                    val selectedCarId = viewModel.carId ?: return UnitResult.INSTANCE
                    carId = selectedCarId
                    try {
                        frame.carId = carId
                        frame.label = 1
                        // Every value a later stage needs is copied into frame before each
                        // suspending call, because a resume re-enters with fresh locals and
                        // restores them from frame.
                        value = repository.hasData(carId, frame)
                        if (value == suspended) {
                            return suspended
                        }
                        step = 1
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // Each resume restores its locals from frame and sets step, so the chain of
                // if-blocks below continues at the stage that was pending. A failed result is
                // caught into failure, which skips every remaining stage.
                1 -> {
                    carId = frame.carId
                    try {
                        ResultChecks.throwOnFailure(value)
                        step = 1
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                2 -> {
                    hasData = frame.hasData
                    carId = frame.carId
                    try {
                        ResultChecks.throwOnFailure(value)
                        step = 2
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                3 -> {
                    summaryValue = frame.summaryValue
                    hasData = frame.hasData
                    carId = frame.carId
                    try {
                        ResultChecks.throwOnFailure(value)
                        step = 3
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                4 -> {
                    summaryValue = frame.summaryValue
                    entries = frame.entries
                    try {
                        ResultChecks.throwOnFailure(value)
                        step = 4
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                else -> {
                    Failures.raise("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            if (failure == null && step == 1) {
                try {
                    hasData = value as Boolean
                    frame.carId = carId
                    frame.hasData = hasData
                    frame.label = 2
                    value = repository.getSummaryValue(carId, frame)
                    if (value == suspended) {
                        return suspended
                    }
                    step = 2
                } catch (e: Exception) {
                    failure = e
                }
            }
            if (failure == null && step == 2) {
                try {
                    summaryValue = (value as Number).toFloat()
                    // Without data, the load stops after publishing the summary value, and entries
                    // and CarStats are never fetched. For example, hasData false with a summary of
                    // 12.5 ends here with 12.5 written into the state.
                    if (!hasData) {
                        do {
                            val current = state.value
                            val updated = UiStateData.copyOf(
                                current as UiStateData, false, false, false, null, null, null, summaryValue, null,
                                null, false, null, null, null, false, 12215
                            )
                        } while (!state.compareAndSet(current, updated))
                        return UnitResult.INSTANCE
                    }
                    frame.carId = carId
                    frame.hasData = hasData
                    frame.summaryValue = summaryValue
                    frame.label = 3
                    value = repository.getEntries(carId, frame)
                    if (value == suspended) {
                        return suspended
                    }
                    step = 3
                } catch (e: Exception) {
                    failure = e
                }
            }
            if (failure == null && step == 3) {
                try {
                    entries = value as List<*>?
                    val filter = (state.value as UiStateData).yearFilter
                    frame.entries = entries
                    frame.carId = carId
                    frame.hasData = hasData
                    frame.summaryValue = summaryValue
                    frame.label = 4
                    DefaultDispatchers.DEFAULT
                    // The year filter comes from the state current just before this call, so a
                    // later filter change does not reach this load. CarStatsLoader is passed with
                    // a null completion and runs on BackgroundDispatcher through withContext, and
                    // frame receives the CarStats on resume at label 4.
                    value = CoroutineHelpers.withContext(
                        BackgroundDispatcher.INSTANCE,
                        CarStatsLoader(carId, null, repository, filter),
                        frame
                    )
                    if (value == suspended) {
                        return suspended
                    }
                    step = 4
                } catch (e: Exception) {
                    failure = e
                }
            }
            if (failure == null) {
                try {
                    // The final state carries the stats, the entries, the summary value and the
                    // sync progress taken from that same CarStats.
                    val stats = value as CarStats
                    do {
                        val current = state.value
                        val updated = UiStateData.copyOf(
                            current as UiStateData, false, false, false, stats, entries, null, summaryValue,
                            stats.syncProgress, null, false, null, null, null, false, 12071
                        )
                    } while (!state.compareAndSet(current, updated))
                    return UnitResult.INSTANCE
                } catch (e: Exception) {
                    failure = e
                }
            }
            val error = failure as Exception
            // A cancelled load throws here. A CancellationException, caught above as an Exception,
            // therefore leaves the coroutine instead of becoming an error state.
            frame.context.ensureActive()
            do {
                val current = state.value
                val data = current as UiStateData
                var message = error.message
                // A failure without a message falls back to the stats_error_load_failed string.
                // The error state also resets the summary value to 0.
                if (message == null) {
                    message = viewModel.context.getString(R.string.stats_error_load_failed)
                }
            } while (!state.compareAndSet(
                    current,
                    UiStateData.copyOf(
                        data, false, false, false, null, null, null, 0.0f, null, null, false, null, null, message,
                        false, 12287
                    )
                )
            )
            return UnitResult.INSTANCE
        }
    }
}
