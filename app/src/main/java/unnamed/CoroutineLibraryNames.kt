/*
 * Names of the large Kotlin first-commit files SuspendBlock.kt, ScreenContentLambda.kt and WeatherUiUtils.kt.
 * Those files are hand-compiled coroutine/Compose code: they name library classes by their R8
 * names and call their members by R8 member names. Here:
 *
 *   qa0  kotlin.coroutines.Continuation (the completion of a hand-written state machine)
 *   ij3  kotlin.coroutines.jvm.internal.SuspendLambda (BaseSuspendLambda; create(value, completion) as in the runtime)
 *   xb0  kotlin.coroutines.intrinsics.CoroutineSingletons (COROUTINE_SUSPENDED)
 *   eu1.B(result) = kotlin.ResultKt.throwOnFailure; f.r(message) = throw IllegalStateException(message)
 *   p11/q11  kotlinx.coroutines.flow.Flow / FlowCollector (a = collect, h = emit); pp2 ProducerScope; vo Channel;
 *            zt ReceiveChannel (g = cancel); nb0 CoroutineContext; jx0.e EmptyCoroutineContext
 *   o71.v0 = withContext, o71.h() = CompletableDeferred(), zv2.n = coroutineScope, zv2.k = CoroutineScope.cancel,
 *   u93.k / nl1.P = Flow.collect with a suspend lambda, uu1.S = snapshotFlow, uz1.K = intercepted, mj1.A = cancelConsumed
 *   i52  MutableInteractionSource (a = interactions, a(i) = emit); to2, fi1 its interactions
 *   i62  compose runtime MutableState; hd Animatable; os2 geometry Rect (e = intersect); mt3 material3 TooltipState
 *        (c = show, b = isVisible); ch2 PagerState (l = currentPage, g = animateScrollToPage); or1 LazyListState
 *        (f = animateScrollToItem); af2 Orientation; n62 MutatePriority; gf3 MutableStateFlow (k = compareAndSet)
 *
 * The other R8 classes SuspendBlock names are compose-foundation/DataStore/runtime internals (bring-into-view
 * queue, draggable, fling, DataStore actor, the global snapshot manager) that Kotlin can't reach: each is a small
 * class here with the members SuspendBlock uses.
 */
@file:Suppress("UNCHECKED_CAST", "unused")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import unnamed.SizeChangedModifier as c8
import unnamed.BoxAlignmentPolicies as fn
import unnamed.ColorBits as hc4
import unnamed.RoundedCornerShapes as jw2
import unnamed.BackgroundModifier as kc4
import unnamed.ColorSchemeLocalHolder as o20
import unnamed.CardColumnPolicies as w20
import unnamed.FlowCollectWithLambda as nl1
import unnamed.IntRangeCalls as zp1
import unnamed.ScopeCalls as zv2
import unnamed.MutableStateOfAny as i62
import androidx.compose.ui.draw.clip
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.ContinuationOfAny as qa0
import unnamed.KotC71 as c71
import unnamed.KotUu3 as uu3
import unnamed.AnyFunction1 as x61
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.nativeCanvas
import org.osmdroid.config.Configuration
import org.osmdroid.util.MapTileIndex
import org.osmdroid.util.RectL
import org.osmdroid.util.TileSystem
import java.text.SimpleDateFormat
import kotlin.math.roundToInt
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

typealias ContinuationOfAny = Continuation<Any?>
typealias p11 = Flow<Any?>
typealias q11 = FlowCollector<Any?>
typealias pp2 = ProducerScope<Any?>
typealias vo = Channel<Any?>
typealias zt = ReceiveChannel<Any?>
typealias MutableStateOfAny = MutableState<Any?>
typealias hd = Animatable<*, *>
typealias ws2 = kotlin.jvm.internal.Ref.ObjectRef<Any?>

/** A hand-written suspend lambda: create(value, completion) copies it for a call, as the runtime's SuspendLambda. */
abstract class ij3(arity: Int, completion: qa0?) : BaseSuspendLambda(arity, completion) {
    open fun create(value: Any?, completion: qa0?): qa0 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

object xb0 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object f {
    /** An enum value no when-branch handles (trips: GlyphBarChart). */
    @JvmStatic
    fun n(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun r(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic
    fun o(message: String): Nothing = throw IllegalArgumentException(message)
}

fun eu1.B(result: Any?) = ResultChecks.throwOnFailure(result)

/** Runs a suspend block for a hand-written state machine that passes its continuation explicitly. */
fun runSuspending(continuation: qa0, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(continuation)

/** Calls a hand-written suspend lambda (c(receiver, continuation)) from suspend code. */
suspend fun b71.callSuspending(receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { c(receiver, it) }

// kotlinx.coroutines members under their R8 names
fun Flow<Any?>.a(collector: FlowCollector<Any?>?, continuation: qa0): Any? = runSuspending(continuation) { collect(collector!!) }
fun FlowCollector<Any?>.h(value: Any?, continuation: qa0): Any? = runSuspending(continuation) { emit(value) }
fun ReceiveChannel<*>.g(cause: java.util.concurrent.CancellationException?) = cancel(cause)
fun CoroutineScope.r(): CoroutineContext = coroutineContext
fun CompletableDeferred<Any?>.p(continuation: qa0): Any? = runSuspending(continuation) { await() }
fun MutableStateFlow<Any?>.i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
fun gf3.k(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)

fun o71.v0(context: CoroutineContext?, block: b71, continuation: qa0): Any? =
    runSuspending(continuation) { withContext(context ?: EmptyCoroutineContext) { block.callSuspending(this) } }
fun o71.h(): CompletableDeferred<Any?> = CompletableDeferred()
fun o71.g0(scope: CoroutineScope?, context: CoroutineContext?, start: CoroutineStart?, block: b71, defaults: Int): Job =
    scope!!.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block.callSuspending(this) }

fun mj1.A(channel: ReceiveChannel<*>?, cause: Throwable?) {
    channel?.cancel(cause?.let { it as? java.util.concurrent.CancellationException
        ?: java.util.concurrent.CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) } })
}

object jx0 {
    @JvmField
    val e: CoroutineContext = EmptyCoroutineContext
}

object ScopeCalls {
    @JvmStatic
    fun k(scope: CoroutineScope?, cause: java.util.concurrent.CancellationException?) = scope!!.cancel(cause)

    @JvmStatic
    fun n(block: b71, continuation: qa0): Any? = runSuspending(continuation) { coroutineScope { block.callSuspending(this) } }
}


object u93 {
    @JvmStatic
    fun k(flow: Flow<Any?>, collector: FlowCollector<Any?>, continuation: qa0): Any? = flow.a(collector, continuation)
}

object FlowCollectWithLambda {
    /** Collects the flow with a hand-written suspend lambda taking each value. */
    @JvmStatic
    fun P(flow: Flow<Any?>, action: b71, continuation: qa0): Any? =
        runSuspending(continuation) { flow.collect { action.callSuspending(it) } }
}

object vw1 {
    /** Modifier.clip(shape) (trips: GlyphBarChart). */
    @JvmStatic
    fun m(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.clip(shape)

    /** emitAll of a channel into a collector; consume cancels the channel when done. */
    @JvmStatic
    fun q(collector: FlowCollector<Any?>?, channel: ReceiveChannel<Any?>, consume: Boolean, continuation: qa0): Any? =
        runSuspending(continuation) {
            try {
                if (consume) collector!!.emitAll(channel) else for (value in channel) collector!!.emit(value)
            } finally {
                if (consume) channel.cancel()
            }
        }
    @JvmField val v: Any = Any()

    /** ComposableLambdas.create (BatteryInfoKt). */
    @JvmStatic
    fun <T> E(key: Int, block: Any?, composer: androidx.compose.runtime.Composer): T = ComposableLambdas.create(key, block, composer)
}

fun uz1.K(continuation: qa0): qa0 = continuation.intercepted()

/** The exception a scope is cancelled with when its owner leaves (zv2.k(scope, x5())). */
class x5 : java.util.concurrent.CancellationException("The coroutine scope left the composition")

/** ClosedSendChannelException under its R8 name. */
fun m10(message: String): Throwable = ClosedSendChannelException(message)

// Compose members under their R8 names
val MutableInteractionSource.a: Flow<Interaction> get() = interactions
fun MutableInteractionSource.a(interaction: Interaction?, continuation: qa0): Any? =
    runSuspending(continuation) { emit(interaction!!) }
fun Rect.e(other: Rect): Rect = intersect(other)
fun TooltipState.c(priority: androidx.compose.foundation.MutatePriority?, continuation: qa0): Any? =
    runSuspending(continuation) { show(priority ?: androidx.compose.foundation.MutatePriority.Default) }
fun TooltipState.b(): Boolean = isVisible
fun PagerState.l(): Int = currentPage
fun LazyListState.Companion.f(state: LazyListState, index: Int, continuation: qa0): Any? =
    runSuspending(continuation) { state.animateScrollToItem(index) }

/** PagerState's static helpers under their R8 class name (PagerState has no companion to extend). */
val ch2 = PagerStates
object PagerStates {
    fun g(pager: PagerState, page: Int, continuation: qa0): Any? = runSuspending(continuation) { pager.animateScrollToPage(page) }
}

// ---- library internals SuspendBlock names (compose-foundation, DataStore, runtime): their captures and members ----

/** What a body reaches only through a library's internal code, which the app's own calls never take. */
fun libraryInternal(name: String): Nothing = throw UnsupportedOperationException("$name is a library internal")

/** A library-internal suspend lambda: its captured values; it is created but run only by library code. */
open class LibraryLambda(vararg captured: Any?) : b71 {
    @JvmField
    val captured: Array<out Any?> = captured
    override fun c(p1: Any?, p2: Any?): Any? = libraryInternal(javaClass.simpleName)
}

/** A library-internal value getter (a snapshotFlow block). */
open class LibraryGetter(vararg captured: Any?) : () -> Any? {
    @JvmField
    val captured: Array<out Any?> = captured
    override fun invoke(): Any? = libraryInternal(javaClass.simpleName)
}

class i6
class sx1
class ta2
class f7
class yv2
/** A Function1 (x61) under its R8 name (SuspendLambdaTask kind 5 invokes it). */
abstract class v3 : unnamed.x61
class KotUu3
class h23
class k6
class j11
class xf(@JvmField val a: Any?)
class lh2(@JvmField val e: Any?, @JvmField val f: Any?)
class ua4(@JvmField var n: Any?)
class tq0(@JvmField val a: Long)
class b21(vararg captured: Any?) : LibraryLambda(*captured)
class ug0(vararg captured: Any?) : LibraryLambda(*captured)
class ks(vararg captured: Any?) : LibraryLambda(*captured)
class vg0(vararg captured: Any?) : LibraryLambda(*captured)
class tg0(vararg captured: Any?) : LibraryLambda(*captured)
class e93(vararg captured: Any?) : LibraryLambda(*captured)
class s62(vararg captured: Any?) : LibraryLambda(*captured)
class gw(vararg captured: Any?) : LibraryLambda(*captured)
class o(vararg captured: Any?) : LibraryLambda(*captured)
class r02(vararg captured: Any?) : LibraryLambda(*captured)
class ta(vararg captured: Any?) : LibraryGetter(*captured)
class y1(vararg captured: Any?) : LibraryGetter(*captured)
class un(vararg captured: Any?) : LibraryGetter(*captured)

/** Function3 / Function4 of suspend lambdas under their R8 names (invoke is b / i). */
interface KotC71 { fun b(p1: Any?, p2: Any?, p3: Any?): Any? }
fun interface jp0 { fun a() }
interface bt { fun d(context: android.content.Context?, options: xf?, continuation: qa0): Any? }
interface bu { fun g(scope: CoroutineScope?): ReceiveChannel<Any?> }
interface w11 { fun b(scope: CoroutineScope?, collector: FlowCollector<Any?>?, continuation: qa0): Any? }
interface or0 { fun c(callback: Any?, continuation: qa0): Any? }

/** Fling end: Q is called with the remaining speed; N is the orientation. */
class zr0(@JvmField val Q: c71, @JvmField val N: androidx.compose.foundation.gestures.Orientation)
object xr0 { @JvmField val a: Any? = null }

/** Velocity (two floats in a Long) helpers: f scales, b is x, c is y. */
object t44 {
    @JvmStatic fun f(factor: Float, velocity: Long): Long =
        (java.lang.Float.floatToRawIntBits(b(velocity) * factor).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(c(velocity) * factor).toLong() and 0xFFFFFFFFL)
    @JvmStatic fun b(velocity: Long): Float = java.lang.Float.intBitsToFloat((velocity shr 32).toInt())
    @JvmStatic fun c(velocity: Long): Float = java.lang.Float.intBitsToFloat(velocity.toInt())
}

/** A draggable's state: d is "dragging", c its mutex, b its scope. */
class fl0(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: MutableState<Boolean>)

/** Dismisses a tooltip (the reset after show). */
class fk(private val state: TooltipState, completion: qa0?, kind: Int) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? = runSuspending(p2 as qa0) { state.dismiss() }
}

/** Collects the flow into the producer (a channel flow running in another context). */
class t11(private val flow: Flow<Any?>, private val producer: ProducerScope<Any?>?, completion: qa0?, kind: Int) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? = runSuspending(p2 as qa0) { flow.collect(s11(producer, 0)) }
}

/** Sends every value into the producer's channel. */
class s11(private val producer: ProducerScope<Any?>?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = producer!!.send(value)
}

/** A collector that fails on every value (a flow collected after its failure). */
class cr3(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw e
}

/**
 * The collectors SuspendBlock makes: mode 0 relaunches block in scope for each value, cancelling the previous run
 * (ref holds the running job); modes 1 and 2 are library internals.
 */
class c6(private val first: Any?, private val second: Any?, private val third: Any?, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode == 3) {
            // dropWhile: first is the "matched" flag, second the collector, third the predicate
            val matched = first as ss2
            if (matched.e || !((third as b71).callSuspending(value) as Boolean)) {
                matched.e = true
                (second as FlowCollector<Any?>).emit(value)
            }
            return
        }
        if (mode != 0) libraryInternal("c6 mode $mode")
        val ref = first as ws2
        (ref.element as Job?)?.cancel()
        ref.element = (second as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { (third as b71).callSuspending(value) }
    }
}

/** Flow steps: kind 1 is distinctUntilChanged; kind 0 is a library internal. */
class xg0(kind: Int, upstream: Any?) : Flow<Any?> by (if (kind == 1) (upstream as Flow<Any?>).distinctUntilChanged()
    else kotlinx.coroutines.flow.flow<Any?> { libraryInternal("xg0 kind $kind") })
class z11(upstream: Any?, onCompletion: Any?) : Flow<Any?> by kotlinx.coroutines.flow.flow<Any?>({ libraryInternal("z11") })

// DataStore's state and actor
/** a: the state's version (SuspendLambdaTask kind 7 compares it). */
open class cf3 { @JvmField var a: Int = 0 }
class jg0(@JvmField val b: Any?) : cf3()
class d24 : cf3()
class or2(@JvmField val b: Throwable) : cf3()
class k01 : cf3()
class DataStoreStates(@JvmField val a: Flow<Any?>, private val current: () -> Any?) { fun b(): Any? = current() }
class s3(@JvmField val f: Any?)
class DataStoreActor(@JvmField val f: Any?, @JvmField val h: Any?, @JvmField val i: Any?)
class jh0(@JvmField val c: CoroutineScope, @JvmField val h: DataStoreStates, @JvmField val l: DataStoreActor)

/** A channel's trySend result: ju when closed (a = cause), ku when it failed otherwise, else Unit. */
class ju(@JvmField val a: Throwable?)
class ku
fun Channel<Any?>.c(element: Any?): Any? {
    val result = trySend(element)
    return when {
        result.isClosed -> ju(result.exceptionOrNull())
        result.isFailure -> ku()
        else -> Unit
    }
}

// The bring-into-view queue: requests kept in a MutableVector, each a bounds getter with its continuation
class BringIntoViewQueue(@JvmField val a: androidx.compose.runtime.collection.MutableVector<Any?>)
class BringIntoViewNode(@JvmField val x: BringIntoViewQueue, @JvmField var A: Boolean) {
    fun Q0(delta: Long): Unit = libraryInternal("BringIntoViewNode.Q0")
}
class wn(@JvmField val s: BringIntoViewNode)
class aa0(@JvmField val a: () -> Any?, @JvmField val b: zq)
object da0 {
    @JvmStatic fun P0(node: BringIntoViewNode, bounds: Rect, a: Long, b: Long, defaults: Int): Boolean = libraryInternal("da0.P0")
}
val androidx.compose.runtime.collection.MutableVector<Any?>.e: List<Any?> get() = asMutableList()
val androidx.compose.runtime.collection.MutableVector<Any?>.g: Int get() = size
fun androidx.compose.runtime.collection.MutableVector<Any?>.a(index: Int, element: Any?) = add(index, element)
object IntRangeCalls {
    @JvmStatic fun z(from: Int, until: Int): IntRange = from until until

}
val IntRange.e: Int get() = first
val IntRange.f: Int get() = last

/** The handlers SuspendBlock makes: kind 8 removes a bring-into-view request from its queue when cancelled. */
class n(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(cause: Any?) {
        if (kind != 8) libraryInternal("n kind $kind")
        (first as BringIntoViewQueue).a.remove(second)
    }
}

/**
 * A cancellable continuation resumed at most once: r() gives the value if it came before, else suspends the
 * delegate; k(cause) cancels it and runs the cancellation handler.
 */
class zq(mode: Int, private val delegate: qa0) {
    private var result: Any? = COROUTINE_SUSPENDED
    private var waiting = false
    private var handler: ((Any?) -> Unit)? = null

    fun s() {}

    fun u(onCancel: (Any?) -> Unit) { handler = onCancel }

    @Synchronized
    fun resumeWith(value: Any?) {
        if (result !== COROUTINE_SUSPENDED) return
        result = value
        if (waiting) delegate.resumeWith(if (value is ResumeFailure) kotlin.Result.failure(value.exception) else kotlin.Result.success(value))
    }

    fun k(cause: Throwable?) {
        resumeWith(ResumeFailure(cause ?: java.util.concurrent.CancellationException()))
        handler?.invoke(cause)
    }

    @Synchronized
    fun r(): Any? {
        val value = result
        if (value === COROUTINE_SUSPENDED) waiting = true
        if (value is ResumeFailure) throw value.exception
        return value
    }
}

/** A channel's iterator: b = hasNext (suspending), c = next. */
class qo(source: ReceiveChannel<Any?>) {
    private val iterator: ChannelIterator<Any?> = source.iterator()
    fun b(continuation: qa0): Any? = runSuspending(continuation) { iterator.hasNext() }
    fun c(): Any? = iterator.next()
}

// The global snapshot manager's flags: ia1.b is "a notification is scheduled", dd3.a() sends apply notifications
object ia1 { @JvmField val b = AtomicBoolean(false) }
class SnapshotModified { fun h(): Boolean = true }
class SnapshotGlobal { @JvmField val h: SnapshotModified? = SnapshotModified() }
object dd3 {
    @JvmField val c = Any()
    @JvmField val j = SnapshotGlobal()
    @JvmStatic fun a() = androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
}

/** A future's completer: a(value) sets it, b(failure) fails it; d marks it cancelled, b holds the future. */
class CompleterFuture(@JvmField val f: java.util.concurrent.CompletableFuture<Any?>)
class nq {
    @JvmField var a: Any? = null
    @JvmField var b: CompleterFuture? = null
    @JvmField var c: Any? = null
    @JvmField var d: Boolean = false
    fun a(value: Any?) { b?.f?.complete(value) }
    fun b(failure: Throwable?) { b?.f?.completeExceptionally(failure ?: IllegalStateException()) }
}

// ---- the view models SuspendBlock's screen bodies use (missing from the first commit): only what it calls ----

/**
 * A UI state held as its fields in the order the first commit's copy passes them. copy(current, field values...,
 * mask) is the compiled copy$default: a field whose bit is set in mask keeps its current value.
 */
abstract class PositionalUiState(@JvmField val fields: List<Any?>) {
    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as PositionalUiState).fields == fields
    override fun hashCode() = fields.hashCode()
    override fun toString() = javaClass.simpleName + fields

    companion object {
        fun copied(current: PositionalUiState, values: Array<out Any?>): List<Any?> {
            val mask = values.last() as Int
            return current.fields.mapIndexed { index, value -> if (mask and (1 shl index) != 0) value else values[index] }
        }
    }
}

/** The note editor: selected items and text are saved for the car; message reports the outcome. */
class EditUiState(fields: List<Any?>) : PositionalUiState(fields) {
    val selectedItems: List<*>? get() = fields[0] as List<*>?
    val text: String get() = fields[1] as String? ?: ""
    val message: String? get() = fields[12] as String?

    companion object {
        fun copy(current: EditUiState, vararg values: Any?) = EditUiState(copied(current, values))
    }
}

/** Saves the edited selection and text (null when blank) of a car. */
fun interface EditRepository {
    suspend fun save(carId: Int, selectedItems: List<*>?, text: String?)
}

fun EditRepository.save(carId: Int, selectedItems: List<*>?, text: String?, continuation: qa0): Any? =
    runSuspending(continuation) { save(carId, selectedItems, text) }

class EditViewModel(val repository: EditRepository, val carId: Int) : androidx.lifecycle.ViewModel() {
    val uiState = MutableStateFlow<Any?>(EditUiState(listOf<Any?>(null, "", null, null, null, null, null, null, null, false, null, false, null)))
}

/** The location screen: address (field 6) is the place name of the shown point. */
class LocationUiState(fields: List<Any?>) : PositionalUiState(fields) {
    val address: String? get() = fields[6] as String?

    companion object {
        fun copy(current: LocationUiState, vararg values: Any?) = LocationUiState(copied(current, values))
    }
}

class LocationViewModel(val geocoder: GeocodingRepository) : androidx.lifecycle.ViewModel() {
    val uiState = MutableStateFlow<Any?>(LocationUiState(listOf<Any?>(false, false, null, null, null, null, null, null, null, null, null,
        null, null, false, false, 0, null, null, false, null, 0, 0)))
}

/** The place name of a point, from the geocoding cache or the server (null when it did not answer). */
fun GeocodingRepository.reverseGeocode(latitude: Double, longitude: Double, continuation: qa0): Any? =
    runSuspending(continuation) {
        lookup(latitude, longitude)?.let { place -> listOfNotNull(place.city, place.regionName, place.countryName).joinToString(", ") }
    }

/** The calculation screen: results (field 5) and isCalculating (field 6). */
class CalculationUiState(fields: List<Any?>) : PositionalUiState(fields) {
    val results: List<*>? get() = fields[5] as List<*>?
    val isCalculating: Boolean get() = fields[6] as Boolean

    companion object {
        fun copy(current: CalculationUiState, vararg values: Any?) = CalculationUiState(copied(current, values))
    }
}

/** Computes the results for the items and amount. */
fun interface CalculationRepository {
    suspend fun calculate(items: List<*>?, amount: Double): List<*>?
}

fun CalculationRepository.calculate(items: List<*>?, amount: Double, continuation: qa0): Any? =
    runSuspending(continuation) { calculate(items, amount) }

class CalculationViewModel(val repository: CalculationRepository) : androidx.lifecycle.ViewModel() {
    val uiState = MutableStateFlow<Any?>(CalculationUiState(listOf<Any?>(false, null, null, null, null, null, false, null, null)))
}

/**
 * The calendar state SuspendBlock's selectDate body updates: 26 fields (the layout of MileageUiState); it reads
 * selectedYear (14), selectedMonth (22), days (23), selectedDate (24) and selectedDay (25).
 */



/** The calendar state's days (MileageUiState's dailyData), as SuspendBlock reads them. */
val MileageUiState.days: List<*> get() = dailyData

/** CalendarViewModel's suspend loaders in the continuation-passing form SuspendBlock calls them in (year: loadRange). */
fun CalendarViewModel.Companion.loadYear(viewModel: CalendarViewModel, year: Int, continuation: qa0): Any? =
    suspend { CalendarViewModel.loadRange(viewModel, year) }.startCoroutineUninterceptedOrReturn(continuation)

fun CalendarViewModel.Companion.loadMonth(viewModel: CalendarViewModel, month: YearMonth, continuation: qa0): Any? =
    suspend { CalendarViewModel.loadMonth(viewModel, month) }.startCoroutineUninterceptedOrReturn(continuation)

fun ph3.Z(text: CharSequence?): CharSequence = text!!.trim()
