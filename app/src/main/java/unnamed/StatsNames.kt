package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.Operation
import androidx.work.WorkManager
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * Library names the statistics files (StatsViewModel, CarStatsLoader, ApiRequestCoroutine) use under the renamer's
 * names, with only the members they call:
 *
 *   MutableStateHolder / StateFlowFactory.create   MutableStateFlow<Any?> / MutableStateFlow(value)
 *   ReadOnlyStateFlow(flow)                        the read-only view of a state flow
 *   EmptyItems.INSTANCE                            emptyList()
 *   ViewModelScopes.scopeOf(vm)                    vm.viewModelScope
 *   CoroutineHelpers.launch/async/withContext      launch, async and withContext of hand-compiled coroutine code
 *   Awaitable / JobBase / DeferredJob              a started async block, awaited with an explicit continuation
 *   SuspensionMarker.COROUTINE_SUSPENDED, BackgroundDispatcher.INSTANCE / DefaultDispatchers.DEFAULT (Dispatchers.Default)
 *   NetworkRequirement                             WorkManager's NetworkRequestCompat (internal to it; null = none)
 *   WorkConstraints, OneTimeRequestBuilder, WorkScheduler.enqueueUniqueWork: WorkManager's Constraints, request builder
 *   and unique enqueue, with enums passed as R8's unboxed ints (ordinal + 1)
 */

typealias MutableStateHolder = MutableStateFlow<Any?>

typealias OneTimeRequest = OneTimeWorkRequest

typealias WorkRequestBuilder = OneTimeRequestBuilder

typealias WorkScheduler = WorkManager

typealias CoroutineScopeHandle = CoroutineScope

typealias Awaitable = AsyncBlock

typealias JobBase = AsyncBlock

typealias DeferredJob = AsyncBlock

typealias IoDispatcherProvider = AggregateStatsDaoImpl

object EmptyItems {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}

object SuspensionMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object BackgroundDispatcher {
    @JvmField
    val INSTANCE: CoroutineContext = Dispatchers.Default
}

object DefaultDispatchers {
    @JvmField
    val DEFAULT: CoroutineContext = Dispatchers.Default
}

/** A suspend lambda written out as a class: create(receiver, completion) builds its frame, call runs it. */
interface BinaryFunction {
    fun call(first: Any?, second: Any?): Any?

    fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation
}

/** An async block; await and awaitResult suspend [continuation] until it ends (or return its value when it has). */
class AsyncBlock(private val deferred: Deferred<Any?>) {
    fun await(continuation: CoroutineContinuation): Any? = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(continuation)

    fun awaitResult(continuation: CoroutineContinuation): Any? = await(continuation)
}

object CoroutineHelpers {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun async(scope: CoroutineScope?, block: suspend CoroutineScope.() -> Any?): AsyncBlock = AsyncBlock(scope!!.async(block = block))

    /** withContext(context) { block }, for a hand-compiled caller: returns the value or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: BinaryFunction, continuation: CoroutineContinuation): Any? =
        (suspend {
            kotlinx.coroutines.withContext(context) {
                suspendCoroutineUninterceptedOrReturn<Any?> { block.call(this, it) }
            }
        }).startCoroutineUninterceptedOrReturn(continuation)
}

class NetworkRequirement(@JvmField val request: Any?) {
    companion object {
        @JvmField
        val DEFAULT = NetworkRequirement(null)
    }
}

/** Constraints(networkRequest, networkType, charging, idle, batteryNotLow, storageNotLow, delays, triggers). */
@Suppress("FunctionName")
fun WorkConstraints(
    request: NetworkRequirement, networkType: Int, requiresCharging: Boolean, requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean, updateDelay: Long, maxDelay: Long, triggers: Set<Any?>,
): Constraints = Constraints(
    NetworkType.entries[networkType - 1], requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
    updateDelay, maxDelay, triggers.map { it as Constraints.ContentUriTrigger }.toSet()
)

/** The parts of a work spec the statistics screen sets. */
class WorkSpecDraft {
    @JvmField var constraints: Constraints = Constraints.NONE
    @JvmField var expedited: Boolean = false
    @JvmField var outOfQuotaPolicy: Int = 0
}

/** OneTimeWorkRequest.Builder with its work spec and tags open, as WorkManager's own Kotlin code sees them. */
class OneTimeRequestBuilder(private val workerClass: Class<out ListenableWorker>) {
    @JvmField val workSpec = WorkSpecDraft()
    @JvmField val tags = LinkedHashSet<String>()

    fun build(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass).setConstraints(workSpec.constraints)
        if (workSpec.expedited) builder.setExpedited(OutOfQuotaPolicy.entries[workSpec.outOfQuotaPolicy - 1])
        tags.forEach { builder.addTag(it) }
        return builder.build()
    }
}

fun WorkManager.enqueueUniqueWork(name: String, policy: Int, request: OneTimeWorkRequest): Operation =
    enqueueUniqueWork(name, ExistingWorkPolicy.entries[policy - 1], request)

/** The sync tracker StatsViewModel reads is the manager itself: its status is the overall sync status. */
val VehicleSyncManager.syncTracker: VehicleSyncManager get() = this

/** R8 facade names ChargesViewModel calls: lx0.e = emptyList(), wh3.F = toIntOrNull, ph3.Y = take, Fail.unreachable = a when without a match. */
object lx0 {
    @JvmField
    val e: List<Nothing> = emptyList()
}

object wh3 {
    @JvmStatic
    fun F(text: String): Int? = text.toIntOrNull()
}

object ph3 {
    @JvmStatic
    fun Y(count: Int, text: String): String = text.take(count)
    /** trim (DispatchLambda case 10) */
    @JvmStatic fun Z(text: CharSequence): CharSequence = text.trim()
}

object Fail {
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    // ItemProviderBase
    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String, value: Any?): Nothing = throw IllegalArgumentException(message + value)
}
