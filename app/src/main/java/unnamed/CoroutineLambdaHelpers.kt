/*
 * Names only these Kotlin first-commit files use: FloatAnimatable, SessionHelper, SliderValueCollector,
 * PressGestureLambda, RefreshStateJob, FlowCollectorRunner. Each file imports them under its used name
 * (`import unnamed.JobContextKey as CoroutineKey`); real library classes are imported directly under the used name:
 *
 *   FrameClockHolder   kotlin.coroutines.CoroutineContext (CoroutineKey.INSTANCE = Job)
 *   FloatVector        androidx.compose.animation.core.AnimationVector1D
 *   DurationScale      androidx.compose.ui.MotionDurationScale (SharedConstants.durationScaleKey = its Key)
 *   CommonUi.frameClockOf(context) = context.monotonicFrameClock (withFrame)
 *   ScrollController, MutationPriority, Axis, ScrollableTarget, FlowSource, LayoutSpec
 *                      ScrollableState with a reverse flag, MutatePriority, Orientation, ScrollableState,
 *                      MutableInteractionSource, Modifier (ScrollableSpec = Modifier.scrollable)
 *   PagingModel, FlingSource, ScrollScopeHandle   a PagerState, a FlingBehavior, ScrollScope
 *   PointerScope, Measurement, PointerAwait       AwaitPointerEventScope, PointerInputChange, awaitPointerEvent
 *   ContinuationRef, ContinuationImplBase, JobScope   Continuation<Any?>, Continuation<Any?>, CoroutineScope
 *   BinaryFunction, TwoArgFunction               a suspend lambda's Function2 (receiver, continuation)
 *   SuspendLambdaBase                            BaseSuspendLambda with create(value, completion)
 *   CancellableWaiter                            a one-shot waiter a later resume() completes (CancellableContinuation)
 *   p11, q11, cx2, e31, i24, tg0, h, g21         Flow operators: Flow with collect named a; the checked collector;
 *                                                retryWhen's flow and predicate; onStart's action; the abort
 *                                                exception; takeWhile/onEach collectors
 */
package unnamed

import android.util.Log
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.stopScroll
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.exp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import androidx.lifecycle.repeatOnLifecycle

typealias UntypedContinuation = Continuation<Any?>

typealias UntypedFlow = Flow<Any?>

/** Any hand-written suspend lambda (takeWhile's predicate, onEach's action). */
typealias FlowStepLambda = b71

/** A suspend lambda's invoke(receiver, continuation). */
typealias ContinuationFunction2 = (Any?, Any?) -> Any?

/** A hand-written suspend lambda: create(value, completion) copies it for a call (arity 2 by default). */
abstract class CopyableSuspendLambda(arity: Int, completion: UntypedContinuation?) : BaseSuspendLambda(arity, completion) {
    constructor(completion: UntypedContinuation?) : this(2, completion)

    open fun create(value: Any?, completion: UntypedContinuation): UntypedContinuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

/** Runs a hand-written suspend lambda's invoke(receiver, continuation) from suspend code. */
suspend fun callWithContinuation(block: ContinuationFunction2, receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { block(receiver, it) }

fun Failures.throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

fun Failures.raiseWith(message: String, value: Any?): Nothing = throw IllegalStateException(message + value)

object IllegalStateErrors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

// FloatAnimatable

object JobContextKey {
    @JvmField
    val INSTANCE: CoroutineContext.Key<Job> = Job
}

val SharedConstants.durationScaleKey: CoroutineContext.Key<MotionDurationScale> get() = MotionDurationScale.Key

fun MotionDurationScale.scaleFactor(): Float = scaleFactor

@OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
fun CommonUi.frameClockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

suspend fun <R> MonotonicFrameClock.withFrame(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

object FloatAnimatableLog {
    @JvmStatic
    fun warn(message: String) {
        Log.w("FloatAnimatable", message)
    }
}

/** The per-frame consumer of an animateToZero: takes the frame's change of value, returns what it used. */
fun interface FrameDeltaConsumer {
    fun invoke(delta: Float): Float
}

/** One frame of animateToZero: the value decays towards zero (time constant 100 ms times the duration scale). */
class DecayFrameStep(private val owner: FloatAnimatable, private val durationScale: Float, private val onFrame: FrameDeltaConsumer) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val last = owner.lastFrameTime
        owner.lastFrameTime = frameTimeNanos
        if (last == Long.MIN_VALUE) return
        val elapsedMs = (frameTimeNanos - last) / 1_000_000f
        val next = if (durationScale == 0f) 0f else owner.currentValue * exp(-elapsedMs / (100f * durationScale))
        val delta = next - owner.currentValue
        owner.velocity = AnimationVector1D(if (elapsedMs > 0f) delta / elapsedMs * 1000f else 0f)
        onFrame.invoke(delta)
        owner.currentValue = next
    }
}

/** The last frame of animateToZero: whatever value is left goes in one step. */
class FinalDecayFrame(private val frameMs: Int, private val owner: FloatAnimatable, private val onFrame: FrameDeltaConsumer) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        owner.lastFrameTime = frameTimeNanos
        onFrame.invoke(-owner.currentValue)
        owner.currentValue = 0f
    }
}

// SessionHelper

/** A small constant a shared callback is made with. */
class SharedVariantTag(@JvmField val variant: Int)

class SharedIndexTag(@JvmField val index: Int)

class SharedModeTag(@JvmField val mode: Int)

class ConsumedScrollHolder {
    @JvmField var value: Long = 0L
}

/** A packed result value. */
class PackedLongResult(@JvmField val packedValue: Long)

/** A scrollable state with its direction: scroll runs a block, adjustDelta turns a delta the way the content scrolls. */
class DirectedScrollState(@JvmField val state: ScrollableState, @JvmField val reverse: Boolean = false) {
    suspend fun scroll(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = state.scroll(priority, block)

    fun adjustDelta(value: Long): Long = if (reverse) -value else value
}

/** Scrolls by the given amount and keeps what was consumed in the session. */
class ScrollByStep(
    private val controller: DirectedScrollState, private val amount: Long, private val session: ConsumedScrollHolder,
    completion: UntypedContinuation?, kind: Int,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        session.value = scope.scrollBy(controller.adjustDelta(amount).toFloat()).toLong()
    }
}

@Suppress("FunctionName")
fun scrollableModifier(state: ScrollableState, orientation: Orientation, enabled: Boolean, reversed: Boolean, source: MutableInteractionSource?): Modifier =
    Modifier.scrollable(state, orientation, enabled, reverseDirection = reversed, interactionSource = source)

// SliderValueCollector

interface FlingValueCollector {
    fun collect(scope: ScrollScope?, velocity: Float, continuation: UntypedContinuation?): Any?
}

/** The frame SliderValueCollector.collect keeps across its fling: resuming runs collect again from its label. */
class SliderCollectFrame(private val owner: SliderValueCollector, completion: UntypedContinuation?) : BaseSuspendLambda(0, completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.collect(null, 0f, this)
    }
}

/** Flings a scroll scope with a fling behaviour; returns the velocity left over. */
open class FlingRunner(@JvmField val behavior: FlingBehavior) {
    open fun fling(scope: ScrollScope?, velocity: Float, callback: FlingDistanceCallback, continuation: UntypedContinuation): Any? =
        runSuspending(continuation) { with(behavior) { scope!!.performFling(velocity) } }
}

/** Told the distance a fling still has to go. */
class FlingDistanceCallback(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val scope: ScrollScope?) : (Float) -> Unit {
    @JvmField var remaining: Float = 0f
    override fun invoke(distance: Float) {
        remaining = distance
    }
}

class PagerScopeHolder(@JvmField val scope: CoroutineScope)

class PagerScrollActivity(private val pager: PagerState) {
    fun isRunning(): Boolean = pager.isScrollInProgress
}

/** A pager as the slider's fling sees it. */
class SliderPagerModel(@JvmField val pager: PagerState, scope: CoroutineScope) {
    @JvmField val animationState = PagerScrollActivity(pager)
    @JvmField val layoutState: MutableState<Any?> = mutableStateOf(PagerScopeHolder(scope))

    fun offsetFraction(): Float = pager.currentPageOffsetFraction

    fun currentPage(): Int = pager.currentPage

    fun snapTo(offset: Float, page: Int, animate: Boolean) = pager.requestScrollToPage(page, offset)
}

/** Stops the pager's running scroll. */
class StopPagerScrollBlock(private val model: SliderPagerModel, completion: UntypedContinuation?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.pager.stopScroll(MutatePriority.PreventUserInput)
}

// PressGestureLambda

/** A pointer position packed as two float bits (Offset.Unspecified when none). */
class PackedPositionHolder {
    @JvmField var packedValue: Long = 0x7FC000007FC00000L
}

enum class PressGestureOutcome { Drag, Up, Cancel }

object ListFirstAccess {
    @JvmStatic
    fun first(list: List<*>): Any? = list.first()
}

val AwaitPointerEventScope.owner: AwaitPointerEventScope get() = this

fun AwaitPointerEventScope.viewConfiguration(): ViewConfiguration = viewConfiguration

val PointerInputChange.uptime: Long get() = uptimeMillis

fun CommonUtils.changedToUp(change: PointerInputChange): Boolean = change.changedToUp()

/** Waits for the first pointer move; keeps its position and returns the change, or null when the pointer went up. */
class FirstMoveAwait(private val kind: Int, private val position: PackedPositionHolder) {
    @JvmField
    val body: suspend AwaitPointerEventScope.() -> Any? = {
        var found: Any? = null
        while (true) {
            val change = awaitPointerEvent().changes.first()
            if (!change.pressed) break
            if (change.positionChange().getDistance() > 0f) {
                position.packedValue = (change.position.x.toRawBits().toLong() shl 32) or (change.position.y.toRawBits().toLong() and 0xFFFFFFFFL)
                found = change
                break
            }
        }
        found
    }
}

object TimeoutStarters {
    @JvmStatic
    fun awaitWithTimeout(scope: AwaitPointerEventScope, timeMillis: Long, block: FirstMoveAwait, continuation: UntypedContinuation): Any? {
        val wait: suspend AwaitPointerEventScope.() -> Any? = { withTimeoutOrNull(timeMillis, block.body) }
        return wait.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}

object PointerChangeAwait {
    @JvmStatic
    fun awaitChange(scope: AwaitPointerEventScope, continuation: UntypedContinuation, defaults: Int): Any? {
        val wait: suspend AwaitPointerEventScope.() -> Any? = { awaitPointerEvent().changes.first() }
        return wait.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}

// RefreshStateJob

/** A car refresh that RefreshStateJob waits for: whoever finishes it resumes the parked continuation. */
open class PendingCarRefresh(private val refresh: () -> Unit = {}) {
    @JvmField val refreshMutex = Any()
    @JvmField var cancellationFlag: Int = 0
    @JvmField var continuation: OneShotWaiter? = null

    fun refreshCarInternal() = refresh()

    /** Ends the wait: resumes the parked continuation once. */
    fun finishRefresh() {
        val waiter = synchronized(refreshMutex) { continuation.also { continuation = null } }
        waiter?.resumeWith(kotlin.Result.success(Unit))
    }
}

/** A one-shot wait: getResult is the value when resumed before, else COROUTINE_SUSPENDED and a later resume goes on. */
class OneShotWaiter(private val mode: Int, private val delegate: UntypedContinuation) : UntypedContinuation {
    private var done = false
    private var suspended = false
    private var outcome: kotlin.Result<Any?>? = null
    private var onCancel: ((Throwable?) -> Unit)? = null
    @Volatile private var handle: kotlinx.coroutines.DisposableHandle? = null

    override val context: CoroutineContext get() = delegate.context

    /** A cancelled job resumes the wait with its cancellation, after the cancellation handler ran. */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun initCancellability() {
        handle = context[Job]?.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) {
                onCancel?.invoke(cause)
                resumeWith(kotlin.Result.failure(cause))
            }
        }
    }

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        onCancel = handler
    }

    override fun resumeWith(result: kotlin.Result<Any?>) {
        val resumeNow = synchronized(this) {
            if (done) return
            done = true
            outcome = result
            suspended
        }
        handle?.dispose()
        handle = null
        if (resumeNow) delegate.resumeWith(result)
    }

    fun getResult(): Any? = synchronized(this) {
        if (!done) {
            suspended = true
            return COROUTINE_SUSPENDED
        }
        outcome!!.getOrThrow()
    }
}

object ContinuationInterception {
    @JvmStatic
    fun intercepted(continuation: UntypedContinuation): UntypedContinuation = continuation.intercepted()
}

/** On cancellation, drops the continuation a FetchCarState keeps. */
class RefreshCancelHandler(private val kind: Int, private val subject: PendingCarRefresh) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(subject.refreshMutex) { subject.continuation = null }
    }
}

object FunctionTimeouts {
    @JvmStatic
    fun withTimeout(timeMillis: Long, block: ContinuationFunction2, continuation: UntypedContinuation): Any? =
        runSuspending(continuation) { withTimeout(timeMillis) { callWithContinuation(block, this) } }
}

// FlowCollectorRunner

/** A flow whose collect is named a. */
interface CollectingFlow : Flow<Any?> {
    suspend fun a(collector: FlowCollector<Any?>)

    override suspend fun collect(collector: FlowCollector<Any?>) = a(collector)
}

/** The collector onStart's action emits into. */
class OnStartCollector(private val collector: FlowCollector<Any?>, private val context: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)

    fun releaseIntercepted() {}
}

/** onStart's action. */
class OnStartAction(private val action: suspend (FlowCollector<Any?>) -> Unit) {
    suspend fun c(collector: FlowCollector<Any?>) = action(collector)
}

/** retryWhen's predicate: (collector, cause, attempt) -> Boolean. */
class RetryPredicate(private val predicate: suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean) {
    suspend fun i(collector: FlowCollector<Any?>, cause: Throwable, attempt: Long): Any? = predicate(collector, cause, attempt)
}

/** Collects the flow into the collector; the error it ended with, or null. */
suspend fun nl1.O(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? =
    try {
        flow.collect(collector)
        null
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        e
    }

/** Ends a collection early; e is the collector that threw it. */
class FlowAbortedException(@JvmField val e: Any?) : kotlinx.coroutines.CancellationException("Flow was aborted, no more elements needed")

/** Kind 1: emits while the predicate holds, then aborts; the two-argument form runs the action before each emit. */
class TakeWhileOnEachCollector(private val kind: Int, private val action: b71, private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    constructor(collector: FlowCollector<Any?>, action: b71) : this(0, action, collector)

    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            if (action.callSuspending(value) as Boolean) collector.emit(value) else throw FlowAbortedException(this)
        } else {
            action.callSuspending(value)
            collector.emit(value)
        }
    }
}

// MultiStepSuspendLambda (kinds 0, 1, 2 and 4; kind 3 in GlanceSessionAccess.kt)

typealias ContinuationFunction3 = (Any?, Any?, Any?) -> Any?

/** A value kept as state. */
class ObservedValueHolder {
    @JvmField val state: MutableState<Any?> = mutableStateOf(null)

    fun update(value: Any?) {
        state.value = value
    }
}

/** The holder's value as a flow. */
class HeldValueFlow(private val holder: ObservedValueHolder, kind: Int) : Flow<Any?> by androidx.compose.runtime.snapshotFlow({ holder.state.value })

/** Hands each value with its holder to the block (block(holder, value, continuation)). */
class HeldValueCollector(private val block: ContinuationFunction3?, private val holder: ObservedValueHolder, completion: UntypedContinuation?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { block!!(holder, value, it) }
    }
}

object FlowCollectCalls {
    @JvmStatic
    fun collectFrom(flow: Flow<Any?>, collector: FlowCollector<Any?>, continuation: UntypedContinuation): Any? =
        runSuspending(continuation) { flow.collect(collector) }
}

/** MutatorMutex.mutate for a hand-written block (call(receiver, continuation)). */
fun androidx.compose.foundation.MutatorMutex.execute(priority: MutatePriority?, block: BinaryFunction?, continuation: UntypedContinuation): Any? =
    runSuspending(continuation) { mutate(priority ?: MutatePriority.Default) { suspendCoroutineUninterceptedOrReturn<Any?> { block!!.call(null, it) } } }

/** Runs blocks one at a time under a mutex, a higher priority cancelling the running one. */
open class MutexBlockRunner(@JvmField val mutex: androidx.compose.foundation.MutatorMutex = androidx.compose.foundation.MutatorMutex()) {
    companion object {
        @JvmStatic
        fun runInScope(runner: MutexBlockRunner?, priority: MutatePriority?, block: UnaryFunction?, continuation: UntypedContinuation): Any? =
            runSuspending(continuation) {
                (runner ?: MutexBlockRunner()).mutex.mutate(priority ?: MutatePriority.Default) { suspendCoroutineUninterceptedOrReturn<Any?> { block!!(it) } }
            }
    }
}

object NonCancellableHolder {
    @JvmField
    val INSTANCE: CoroutineContext = kotlinx.coroutines.NonCancellable
}

/** Holds user input back while a block runs; skipTimeout runs it without the 1.5 s limit. */
open class UserInputGate(@JvmField var skipTimeout: Boolean = false) {
    @JvmField var blocked: Boolean = true

    fun reset() {
        blocked = false
    }
}

/** Runs the block (a suspend lambda invoked with its continuation). */
class TimeoutBlock(private val block: SuspendBlock, completion: UntypedContinuation?, kind: Int) {
    suspend fun run(): Any? = suspendCoroutineUninterceptedOrReturn { block.c(null, it) }
}

/** A timeout of the given milliseconds for the continuation's block. */
class TimeoutRequest(@JvmField val timeMillis: Long, @JvmField val continuation: UntypedContinuation)

fun TimeoutStarters.start(timeout: TimeoutRequest, block: TimeoutBlock): Any? =
    runSuspending(timeout.continuation) { withTimeout(timeout.timeMillis) { block.run() } }

/** A SuspendBlock run as a suspend () -> Any? with its completion. */
fun SuspendBlock.invoke(completion: UntypedContinuation): Any? = c(null, completion)

// CoroutineTask

object CompiledCodeFailures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw kotlin.NoWhenBranchMatchedException()

    @JvmStatic
    fun nothingValue(): Nothing = throw IllegalStateException("A Nothing-typed call returned")
}

/** withContext(context) { block } for a hand-written SuspendBlock. */
fun CoroutineHelpers.withContext(context: CoroutineContext, block: SuspendBlock, continuation: UntypedContinuation): Any? =
    runSuspending(continuation) { kotlinx.coroutines.withContext(context) { block.callSuspending(this) } }

object ContextPassThrough {
    @JvmStatic
    fun of(config: CoroutineContext): CoroutineContext = config
}

/** Hands the channel's next `counter` elements to the callback, in the scope. */
class ChannelElementRelay(@JvmField val counter: Any?, @JvmField val scope: Any?, @JvmField val callback: Any?, @JvmField val channel: Any?)

class AtomicCounterHolder(@JvmField val value: java.util.concurrent.atomic.AtomicInteger)

fun CoroutineScope.scopeContext(): CoroutineContext = coroutineContext

object ContextActiveCheck {
    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}

fun kotlinx.coroutines.channels.ReceiveChannel<Any?>.receive(continuation: UntypedContinuation): Any? =
    runSuspending(continuation) { receive() }

/** A snackbar shown by a host: its visuals and the caller waiting for its result. */
class QueuedSnackbar(@JvmField val visuals: androidx.compose.material3.SnackbarVisuals, @JvmField val continuation: SnackbarResultWaiter)

class SnackbarResultWaiter(private val continuation: kotlinx.coroutines.CancellableContinuation<androidx.compose.material3.SnackbarResult>) {
    fun isActive(): Boolean = continuation.isActive

    fun resumeWith(result: androidx.compose.material3.SnackbarResult) = continuation.resumeWith(kotlin.Result.success(result))
}

open class BaseAccessibilityAccess

class PlatformAccessibilityAccess(@JvmField val manager: android.view.accessibility.AccessibilityManager) : BaseAccessibilityAccess()

object AccessibilityApi29 {
    @JvmStatic
    @android.annotation.TargetApi(29)
    fun recommendedTimeoutMillis(manager: android.view.accessibility.AccessibilityManager, timeout: Int, flags: Int): Int =
        manager.getRecommendedTimeoutMillis(timeout, flags)
}

object DelayAndLaunchCalls {
    @JvmStatic
    fun delay(timeMillis: Long, continuation: UntypedContinuation): Any? = runSuspending(continuation) { kotlinx.coroutines.delay(timeMillis) }

    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        CoroutineHelpers.launch(scope, context, start, block, defaults)
}

class AnimatableHolder(@JvmField val animatable: Any?)

typealias FloatValueAnimationSpec = androidx.compose.animation.core.AnimationSpec<Float>

/** A float Animatable; animateToDefault animates it to the target with the spec (or the default spring). */
class FloatAnimatableValue(@JvmField val animatable: androidx.compose.animation.core.Animatable<Float, AnimationVector1D>) {
    companion object {
        @JvmStatic
        fun animateToDefault(value: FloatAnimatableValue, target: Float, spec: FloatValueAnimationSpec?, continuation: UntypedContinuation, defaults: Int): Any? =
            runSuspending(continuation) { value.animatable.animateTo(target, spec ?: androidx.compose.animation.core.spring()) }
    }
}

fun androidx.lifecycle.LifecycleOwner.lifecycle(): androidx.lifecycle.Lifecycle = lifecycle

/** A flow whose values go into a state. */
class FlowStateBinding(@JvmField val flow: Flow<Any?>, @JvmField val state: MutableState<Any?>)

class FlowToStateBlock(private val observed: FlowStateBinding?, completion: UntypedContinuation?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observed!!.flow.collect { observed.state.value = it }
    }
}

object LifecycleRepeatCalls {
    @JvmStatic
    fun repeatOnLifecycle(lifecycle: androidx.lifecycle.Lifecycle, state: androidx.lifecycle.Lifecycle.State, block: suspend (CoroutineScope) -> Unit, continuation: UntypedContinuation): Any? =
        runSuspending(continuation) { lifecycle.repeatOnLifecycle(state) { block(this) } }
}

fun Job.join(continuation: UntypedContinuation): Any? = runSuspending(continuation) { join() }

typealias UntypedDeferred = kotlinx.coroutines.Deferred<Any?>

fun kotlinx.coroutines.Deferred<Any?>.await(continuation: UntypedContinuation): Any? = runSuspending(continuation) { await() }

/** Loads a set. */
abstract class SuspendSetLoader {
    abstract suspend fun load(): Set<*>

    companion object {
        @JvmStatic
        fun loadSet(loader: SuspendSetLoader, continuation: UntypedContinuation): Any? = runSuspending(continuation) { loader.load() }
    }
}

/** Keeps the item selected at an index under a key. */
open class IndexSelectionViewModel : BaseViewModel() {
    @JvmField val selected: MutableMap<String, Int> = mutableMapOf()

    open fun select(index: Int, key: String) {
        selected[key] = index
    }
}

fun ValueCollector.emit(value: Any?, continuation: UntypedContinuation): Any? =
    emit(value, object : Resumable, Continuation<Any?> by continuation {})

class PlaceQuery(@JvmField val id: Any?, @JvmField val latitude: Double, @JvmField val longitude: Double)

/** Finds a place for a position. */
open class PlaceResolver(private val lookup: suspend (Any?, Double, Double) -> Any?) {
    companion object {
        @JvmStatic
        fun resolve(resolver: PlaceResolver?, id: Any?, latitude: Double, longitude: Double, continuation: UntypedContinuation): Any? =
            runSuspending(continuation) { resolver?.lookup?.invoke(id, latitude, longitude) }
    }
}

/** A view model that loads once: load(key, index) runs in its scope. */
open class LoadOnceViewModel : BaseViewModel() {
    @JvmField var started: Boolean = false

    open suspend fun load(key: String, index: Int) {}
}

class ViewModelLoadBlock(private val viewModel: LoadOnceViewModel, private val key: String, private val index: Int, completion: UntypedContinuation?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.load(key, index)
}

val androidx.compose.runtime.Recomposer.state: Flow<Any?> get() = currentState

/** Kind 2: the recomposer has shut down. */
class RecomposerShutDownCheck(private val kind: Int, private val arity: Int, completion: UntypedContinuation?) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == androidx.compose.runtime.Recomposer.State.ShutDown
}

object FlowFirstMatch {
    @JvmStatic
    fun first(flow: Flow<Any?>, predicate: (Any?) -> Boolean, continuation: UntypedContinuation): Any? =
        runSuspending(continuation) { flow.first { predicate(it) } }
}

object ViewCompositionContextTag {
    @JvmStatic
    fun compositionContextOf(view: android.view.View): Any? = view.getTag(androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context)
}

fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: UntypedContinuation): Any? = runSuspending(continuation) { collect(collector) }

/** Puts each value into the state. */
class StateSinkCollector(private val kind: Int, private val sink: MutableState<Any?>?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        sink?.value = value
    }
}

/** A plain flow as FlowCollectorRunner's upstream (its casts need the CollectingFlow type). */
class PlainCollectingFlow(private val flow: Flow<Any?>) : CollectingFlow {
    override suspend fun a(collector: FlowCollector<Any?>) = flow.collect(collector)
}
