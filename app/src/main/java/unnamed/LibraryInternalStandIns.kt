// Names the library-internals files use: the real library class where one
// fits the use, else written from the callers with only what they use. Java files name these under the used name
// (small Java files hold the ones that must extend a Kotlin-internal class: ra0, ContinuationBase, SuspendLambda,
// FunctionReferenceBase, m71, LambdaBase, cm1, x61, ComposableFunction, j0, r51, wh).
//
//   qa0, ContinuationHandle, ContinuationFrame, Resumable   kotlin.coroutines.Continuation (ra0, ContinuationBase: ContinuationImpl)
//   m61, ComposeAction / x61, ComposeFunction1, QueryFunction / ComposableFunction   Function0 / Function1 / Function3
//   m71, FunctionReferenceBase; LambdaBase, cm1; SuspendLambda   FunctionReferenceImpl; Lambda; SuspendLambda (BaseSuspendLambda)
//   hi2, StateCell (uu1.F, ComposeUtils.createState)   androidx.compose.runtime.MutableState (mutableStateOf)
//   ir, u6.a                                     compose ui Canvas and its nativeCanvas
//   m90, uz1.P, Placer, DpAnimatable, CommonUtils   Constraints (min/max width/height), roundToInt, PlacementScope.place*,
//                                                Animatable<Dp>, Dp.VectorConverter
//   wh, r51, fe3, lc4                            okio AsyncTimeout, ForwardingSource, Source; okio's logger and getsockname check
//   c80.v()                                      osmdroid Configuration.getInstance() (m: expiration override, j: date format)
//   MapRect, TileSystemMath, Badges, CoroutineUtilsKt.tileIndex, ZoomableMapView, DefaultMapController
//                                                osmdroid RectL, TileSystem, floor, MapTileIndex, MapView, MapController
//   RegistryClassHolder, GlobalsHolder, ObjectFieldAccess   protobuf-lite's ExtensionRegistry lookup and field access
//   DataSerializer (ContentHolder), SharingCommandCollector (CoroutineScope2)   DataStore Serializer; SharingCommand collector
//   qh0, nh, vw1, f.o                            androidx.collection container helpers, copyInto, the removal marker, require
//   vv1, w94, Logger, *LogTag                    WorkManager's Logger and tags
//   lx1, kx1, jx1, cp3                           Kotlin's MapBuilder and its iterator base
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.coroutines.Continuation
import org.osmdroid.config.Configuration
import org.osmdroid.util.MapTileIndex
import org.osmdroid.util.RectL
import org.osmdroid.util.TileSystem
import java.text.SimpleDateFormat
import kotlin.math.roundToInt
import androidx.compose.animation.core.VectorConverter

interface qa0 : Continuation<Any?>

interface ContinuationHandle : Continuation<Any?>

interface ContinuationFrame : Continuation<Any?>

interface QueryFunction : Function1<Any?, Any?>, FunctionRef

/** A MutableState of the runtime, under the names the internals give it. */
interface hi2 : MutableState<Any?>

interface StateCell : MutableState<Any?>

class StateCellImpl(state: MutableState<Any?>) : hi2, StateCell, MutableState<Any?> by state


class ViewListenerHolder {
    @JvmField val a: java.util.ArrayList<Any?> = java.util.ArrayList()
}

object ComposeUtils {
    // CarImageComposables: LaunchedEffect(key, block), border and background with a shape
    @JvmStatic
    fun launchedEffect(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) = BatteryCompose.launchedEffect(key, block, composer)

    @JvmStatic
    fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): LayoutSpec = ViewHelpers.border(modifier, width, color, shape)

    @JvmStatic
    fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): LayoutSpec = ViewHelpers.background(modifier, color, shape)

    @JvmStatic
    fun createState(value: Any?): StateCell = StateCellImpl(mutableStateOf(value))
}

/** A packed int offset/size (x in the high, y in the low 32 bits), boxed. */
class IntOffsetValue(@JvmField val packedValue: Long) {
    override fun equals(other: Any?): Boolean = other is IntOffsetValue && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    companion object {
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun equalsPacked(first: Long, second: Long): Boolean = first == second
    }
}

/** A packed float offset (two floats' bits), boxed. */
class FloatOffsetValue(@JvmField val packedValue: Long) {
    override fun equals(other: Any?): Boolean = other is FloatOffsetValue && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    companion object {
        /** The sum of two packed int offsets (x in the high, y in the low 32 bits). */
        @JvmStatic
        fun plus(first: Long, second: Long): Long {
            val x = (first shr 32).toInt() + (second shr 32).toInt()
            val y = first.toInt() + second.toInt()
            return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        }
    }
}

interface StateOwner

interface p74

interface ir : androidx.compose.ui.graphics.Canvas

object u6 {
    @JvmStatic
    fun a(canvas: ir): android.graphics.Canvas = canvas.nativeCanvas
}

object lc4 {
    @JvmField
    val a: java.util.logging.Logger = java.util.logging.Logger.getLogger("okio.Okio")

    /** An AssertionError Android throws from getsockname, which okio treats as an IOException. */
    @JvmStatic
    fun a(error: AssertionError): Boolean = error.cause != null && error.message?.contains("getsockname failed") == true
}

/** osmdroid's configuration, read as the tile cache reads it: m the expiration override, j the HTTP date format. */
class c80(@JvmField val m: Long?, @JvmField val j: SimpleDateFormat) {
    companion object {
        @JvmStatic
        fun n(color: Long, composer: androidx.compose.runtime.Composer, changed: Int): androidx.compose.material3.CardColors = BatteryCompose.cardColors(color, composer)

        @JvmStatic
        fun J(dampingRatio: Float, stiffness: Float, threshold: uh1, defaults: Int) = oe3(androidx.compose.animation.core.spring(
            if (defaults and 1 != 0) androidx.compose.animation.core.Spring.DampingRatioNoBouncy else dampingRatio, stiffness,
            androidx.compose.ui.unit.IntOffset(threshold.packed.ushr(32).toInt(), threshold.packed.toInt())))

        @JvmStatic
        fun v(): c80 = Configuration.getInstance().let { c80(it.expirationOverrideDuration, it.httpHeaderDateTimeFormat) }
    }
}

open class MapRect : RectL()

object TileSystemMath {
    @JvmField
    val tileSize: Int = TileSystem.getTileSize()

    @JvmStatic
    fun toTileBounds(rect: MapRect, tileSize: Double, out: android.graphics.Rect): android.graphics.Rect =
        TileSystem.getTileFromMercator(rect, tileSize, out)
}

object Badges {
    @JvmStatic
    fun floorToInt(value: Double): Int = kotlin.math.floor(value).toInt()
}


object GlobalsHolder

object RegistryClassHolder {
    @JvmField
    val registryClass: Class<*>? = try {
        Class.forName("com.google.protobuf.ExtensionRegistry")
    } catch (e: ClassNotFoundException) {
        null
    }
}

interface Database


class ObjectPool(@JvmField val capacity: Int)

interface BaseEventSink

interface DriveEvent

interface AnimationSpecBase

interface RequestResult


/** R8 Function3, its invoke named b (a composable body with a receiver: scope, composer, changed flags). */
interface c71 : Function3<Any?, Any?, Any?, Any?> {
    fun b(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = b(p1, p2, p3)
}

interface dx0

class SpecHolder(@JvmField val factory: IndexedFactory, @JvmField val cache: ListCache)

class IndexedFactory(@JvmField val size: Int)

class ListCache(@JvmField val size: Int)

interface nb0

interface tq3

/** A growable primitive-array builder: a() builds the array, b(n) ensures capacity n, d() is the size. */
abstract class xo2 {
    abstract fun a(): Any?

    abstract fun b(newIndex: Int)

    abstract fun d(): Int
}

class xh(@JvmField val id: Int)

class wa4(@JvmField val name: String)

/** Holds the WorkManager database the id generator reads and writes its preference in. */
class WorkStore(@JvmField val database: androidx.work.impl.WorkDatabase)


class ka4(@JvmField val first: u94, @JvmField val second: u94, @JvmField val options: jo2, @JvmField val flags: Int)

interface u94

interface jo2

interface SuspendedValue

interface SuspendOwner {
    fun handle(arg: Any?, continuation: Continuation<*>): Any?
}

class sg1(@JvmField val view: android.view.View)

interface ScrollMetrics {
    fun a(): Int
    fun b(): Any?
    fun e(): Int
    fun f(): Any?
}

abstract class zq1(@JvmField val t: ScrollMetrics)

interface GestureEvent

interface GestureSink {
    fun onEvent(event: GestureEvent)
}

class ProvidedState(@JvmField val first: Int, @JvmField val second: Int, @JvmField val enabled: Boolean)

interface ContentProvider {
    fun getContent(): ComposeFunction1?
    fun getKey(): ComposeFunction1?
}

interface FlowSink {
    fun emit(value: Any?, continuation: ContinuationHandle): Any?
}

class hx2 {
    @JvmField var g: hx2? = null
    @JvmField var h: hx2? = null
}

class kx2 {
    @JvmField var e: hx2? = null
}

abstract class jx2 {
    abstract fun a(node: hx2)
}

abstract class PositionHolder {
    @JvmField var position: Long = 0L
}

/** A popup position provider: the popup's packed offset for the anchor bounds, window size, direction and popup size. */
interface PositionProvider {
    fun calculatePosition(anchor: IntBounds, anchorSize: Long, layoutDirection: WritingDirection, popupSize: Long): Long
}

interface CanvasTransform : PositionProvider

enum class WritingDirection { Ltr, Rtl }

interface PopupContext {
    fun getPositionProvider(): PositionProvider
    fun getParentLayoutDirection(): WritingDirection
}

/** The tile cache an LRU map evicts from: d the cached tiles by index, c the ones in use, h(index) removes one. */
abstract class wy1 {
    @JvmField val d: java.util.LinkedHashMap<Long, Any?> = java.util.LinkedHashMap()
    @JvmField val c: MutableMap<Long, Any?> = HashMap()

    abstract fun h(index: Long)
}

class az1(@JvmField val b: Any?, @JvmField val c: Any?)

abstract class zy1 {
    abstract fun g(state: Int)
    abstract fun h(item: Any?)
}

/** osmdroid's MapView whose controller zooms keeping a pixel fixed. */
open class ZoomableMapView(context: android.content.Context) : org.osmdroid.views.MapView(context) {
    private val zoomController by lazy { DefaultMapController(this) }

    override fun getController(): org.osmdroid.api.IMapController = zoomController
}

class DefaultMapController(@JvmField val mapView: org.osmdroid.views.MapView) : org.osmdroid.views.MapController(mapView) {
    fun zoomTo(zoom: Double, x: Int, y: Int): Boolean = zoomToFixing(zoom, x, y)
}

/** A placeable: p0 sets its measured size (packed width/height), n0 places it, h0 reads an alignment line. */
abstract class wk2 {
    @JvmField var measuredSize: Long = 0L

    /** Width and height of the measured size. */
    @JvmField var e: Int = 0
    @JvmField var f_2: Int = 0

    fun p0(size: Long) {
        measuredSize = size
        e = (size shr 32).toInt()
        f_2 = size.toInt()
    }

    abstract fun n0(position: Long, zIndex: Float, block: x61?)

    abstract fun h0(line: k5): Int
}

interface k5

class MatchState {
    @JvmField var flags: Int = 0
}

interface SpanBuilder

interface SpanMatcher {
    fun unwrap(): Any?
    fun matches(text: CharSequence, start: Int, end: Int, state: MatchState): Boolean
    fun attach(builder: SpanBuilder)
}

interface TextSource {
    fun getText(): String
}

interface ValueEncoder : kotlinx.serialization.encoding.Encoder

interface ValueDecoder : kotlinx.serialization.encoding.Decoder

interface ValueDescriptor : kotlinx.serialization.descriptors.SerialDescriptor

object ValueKind {
    @JvmField val BYTE: kotlinx.serialization.descriptors.PrimitiveKind = kotlinx.serialization.descriptors.PrimitiveKind.BYTE
}

class PrimitiveDescriptor(name: String, kind: kotlinx.serialization.descriptors.PrimitiveKind) :
    ValueDescriptor, kotlinx.serialization.descriptors.SerialDescriptor by kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(name, kind)

interface ValueSerializer {
    fun getDescriptor(): ValueDescriptor
    fun serialize(encoder: ValueEncoder, value: Any?)
    fun deserialize(decoder: ValueDecoder): Any?
}

/** A change-list operation of the composition: its int and object argument counts and its kind. */
abstract class ChangeOperation(@JvmField val ints: Int, @JvmField val objects: Int, @JvmField val kind: Int) {
    abstract fun execute(args: OperationArgs, applier: TreeApplier, editor: SlotEditor, tracker: RememberTracker, context: ErrorContext)
}

abstract class SlotOperation(@JvmField val ints: Int, @JvmField val objects: Int, @JvmField val kind: Int) {
    abstract fun draw(args: OperationArgs, applier: NodeApplier, writer: SlotWriterSpec, tracker: RememberTracker, context: OperationContext)
}

interface OperationArgs {
    fun intAt(index: Int): Int
    fun get(index: Int): Any?
}

interface TreeApplier : androidx.compose.runtime.Applier<Any?>

interface NodeApplier

interface SlotEditor

interface RememberTracker

interface ErrorContext

interface OperationContext

interface SlotWriterSpec {
    fun open()
    fun write(anchor: SlotAnchor, index: Int)
    fun close()
}

interface SlotAnchor {
    fun resolve(group: SlotGroup): Int
    fun isValid(): Boolean
}

interface SlotGroup

abstract class ModifierNodeBase : DelegatableNodeRef {
    open fun shouldAutoInvalidate(): Boolean = true

    // AppComposeUtils' node helpers: the node's place in its chain
    @JvmField val node: ModifierNodeBase = this
    @JvmField var coordinator: NodeCoordinatorRef? = null
    @JvmField var isAttached: Boolean = false
    @JvmField var kindSet: Int = 0
    @JvmField var child: ModifierNodeBase? = null
    @JvmField var parent: ModifierNodeBase? = null
}

interface RemeasureNode {
    fun onRemeasured(size: Long)
}

abstract class IntTripleBase(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) {
    abstract fun apply(scope: LayoutScope, constraints: MeasureConstraints, builder: ShapeBuilder, element: Element, context: DrawContext)
}

interface LayoutScope

interface MeasureConstraints

interface Element

/** A draw context (ItemProviderBase's drawLayer swaps its canvas, size, density, direction and layer). */
open class DrawContext {
    @JvmField var layer: Any? = null
    @JvmField var owner: Any? = null
    var canvas: CanvasRef? = null
    var size: Long = 0L
    var density: DensityRef? = null
    var layoutDirection: Direction? = null
}

class ElementAction(@JvmField val kind: Int, @JvmField val element: Element)

abstract class ShapeBuilder {
    @JvmField var container: Any? = null

    abstract fun addElement(container: Any?, action: ElementAction)
    abstract fun finish()
}

/** The collector a SharingStarted command flow emits into. */
typealias SharingCommandCollector = kotlinx.coroutines.flow.FlowCollector<kotlinx.coroutines.flow.SharingCommand>

/** WhileSubscribed's timings (kotlinx.coroutines keeps its StartedWhileSubscribed private): stop timeout, replay expiration. */
class DelayTiming(val startDelay: Long, val stopDelay: Long)

/** DataStore's Serializer as the file source reads through it: read an input stream, or the default value. */
suspend fun androidx.datastore.core.Serializer<*>.read(input: java.io.InputStream): Any? = readFrom(input)

fun androidx.datastore.core.Serializer<*>.empty(): Any? = defaultValue

typealias DataSerializer = androidx.datastore.core.Serializer<Any?>

/** A FocusDirection (its int value), boxed. */
class h31(@JvmField val value: Int)

interface p7 {
    fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean
}

/** Lifecycle's observer bookkeeping: os1 an event, ys1 an owner, q00 an observer method (a: call type, b: method). */
class os1

interface ys1

class q00(@JvmField val a: Int, @JvmField val b: java.lang.reflect.Method)

abstract class State

class NodeState : State() {
    @JvmField var callback: ComposeFunction1? = null
}

abstract class Node {
    abstract fun newState(): State
    abstract fun applyState(state: State)
}

/** A placement scope: i places a placeable at (x, y) with a z-index; j places it with z-index 0. */
abstract class vk2 {
    abstract fun i(placeable: wk2, x: Int, y: Int, zIndex: Float)

    companion object {
        @JvmStatic
        fun j(scope: vk2, placeable: wk2, x: Int, y: Int) = scope.i(placeable, x, y, 0f)
    }
}

/** R8 name of kotlin.Unit's holder: a is Unit.INSTANCE. */

/** WorkManager's logger level as the foreground-service helpers read it (Log.INFO unless set). */
class Logger(@JvmField val loggingLevel: Int) {
    fun log(tag: String, message: String) {
        if (loggingLevel <= android.util.Log.DEBUG) android.util.Log.d(tag, message)
    }

    companion object {
        /** SwitchingFunction0: a focus state no branch expects. */
        @JvmStatic
        fun unexpectedState() { android.util.Log.w("Focus", "Unexpected focus state") }

        private val instance = Logger(android.util.Log.INFO)

        /** UiComposablesKt: an error message to the log. */
        @JvmStatic
        fun error(message: String) { android.util.Log.e("FenteVel", message) }

        @JvmStatic
        fun getInstance(): Logger = instance
    }
}

interface ActivityCallbacks : android.app.Application.ActivityLifecycleCallbacks

enum class InvalidationOutcome { IGNORED, SCHEDULED, DEFERRED, IMMINENT }

interface ResetTracker {
    fun reset()
}

abstract class ScopeOwner(@JvmField val tracker: ResetTracker) {
    @JvmField var released: Boolean = false

    abstract fun invalidate(handle: RequestHandle, value: Any?): InvalidationOutcome?
}

interface SinkMap

interface SubscriptionMap

interface SavedStateOwner : StateOwnerSource

interface AttachCallback {
    fun invoke()
}

class CacheTable(@JvmField val capacity: Int) {
    companion object {
        /** FocusAwareNode: four pixel extents, 16 bits each, left in the high bits. */
        @JvmStatic
        fun packBounds(left: Int, top: Int, right: Int, bottom: Int): Long =
            (left.toLong() and 0xFFFF shl 48) or (top.toLong() and 0xFFFF shl 32) or (right.toLong() and 0xFFFF shl 16) or (bottom.toLong() and 0xFFFF)
    }
}

object LifecycleState {
    @JvmField val INITIALIZED: androidx.lifecycle.Lifecycle.State = androidx.lifecycle.Lifecycle.State.INITIALIZED
}

/** The observer a restarter adds to its owner's lifecycle (kind, restarter). */
class OwnerEventObserver(@JvmField val kind: Int, @JvmField val owner: Any?) : androidx.lifecycle.LifecycleObserver

interface fe3 : okio.Source

/** Compose's Constraints read from their packed long: j/i min width/height, h/g max width/height, d bounded width. */
object m90 {
    @JvmStatic fun j(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).minWidth
    @JvmStatic fun i(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).minHeight
    @JvmStatic fun h(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth
    @JvmStatic fun g(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxHeight
    @JvmStatic fun d(constraints: Long): Boolean = androidx.compose.ui.unit.Constraints(constraints).hasBoundedWidth
}

/** R8 facade of kotlin.math: P = roundToInt. */
object uz1 {
    // ContentLambda3: a the divider card's empty body
    @JvmField val a: e50 = ForwardedComposables.emptyCard
    @JvmStatic fun P(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun N(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = DashCompose.materializeModifier(composer, modifier)

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) (BatteryInfoKt). */
    @JvmStatic
    fun b(visible: Boolean, modifier: androidx.compose.ui.Modifier?, enter: ey0, exit: yy0, label: String?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        BatteryCompose.animatedVisibility(visible, enter.transition, exit.transition, content, composer)
}

/** WorkManager's broadcast constraint trackers as the receiver drives them: state picks the tracker kind. */
abstract class BatteryMonitor(@JvmField val state: Int) {
    abstract fun publish(value: Any?)
}

object BatteryLogTag {
    @JvmField val TAG: String = androidx.work.Logger.tagWithPrefix("BatteryChrgTracker")
}

object ChargingLogTag {
    @JvmField val TAG: String = androidx.work.Logger.tagWithPrefix("BatteryNotLowTracker")
}

object StorageLogTag {
    @JvmField val TAG: String = androidx.work.Logger.tagWithPrefix("StorageNotLowTracker")
}

interface CredentialEntry {
    fun onMediaMounted()
    fun onMediaUnmounted()
}

interface LongValue {
    fun g(): Long
}

interface ValueSource {
    fun c(): Any?
}

/** A text field's selection state as a check reads it: d the current value, a its source, g a pending time, h a flag. */
abstract class uu3(
    @JvmField val a: ValueSource,
    @JvmField val d: androidx.compose.runtime.State<Any?>,
    @JvmField val g: LongValue,
    @JvmField val h: androidx.compose.runtime.State<Any?>,
) {
    abstract fun b(): Any?
}

/** A node of a linked map's entry chain (left: previous, right: next), and the iterator base told of removals. */
class TreeNode {
    @JvmField var left: TreeNode? = null
    @JvmField var right: TreeNode? = null
}

abstract class TreeIteratorBase {
    abstract fun remove(node: TreeNode)
}

/** kotlinx.collections.immutable's persistent list builder: a mutable list; c() builds the persistent list. */
interface rk2 : MutableList<Any?> {
    fun c(): q0
}

/** A predicate over the list's elements. */
interface p0 : Function1<Any?, Any?>

/** A view of list[from until to] (kotlin.collections.AbstractList's private SubList). */
class xe1(private val list: List<Any?>, private val from: Int, private val to: Int) : AbstractList<Any?>() {
    override val size: Int get() = to - from

    override fun get(index: Int): Any? = list[from + index]
}

/** Dp's vector converter under the facade name the elevation animatable reads it by. */
object CommonUtils {
    // ItemProviderBase
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** An IntSize's raw bits as a Size's (width and height as floats). */
    @JvmStatic
    fun toSize(size: Long): Long =
        (((size shr 32).toInt().toFloat()).toRawBits().toLong() shl 32) or ((size.toInt().toFloat()).toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun collectAsState(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<*> =
        ItemProviderCompose.collectAsState(flow, composer)

    @JvmField
    val valueConverter: androidx.compose.animation.core.TwoWayConverter<androidx.compose.ui.unit.Dp, androidx.compose.animation.core.AnimationVector1D> =
        androidx.compose.ui.unit.Dp.VectorConverter
}

/** An Animatable's target value, read as a state. */
val <T, V : androidx.compose.animation.core.AnimationVector> androidx.compose.animation.core.Animatable<T, V>.targetState: androidx.compose.runtime.State<T>
    get() = object : androidx.compose.runtime.State<T> {
        override val value: T get() = targetValue
    }

/** Elevation animation between interactions (material3's animateElevation): animates the Dp animatable to [target] dp. */
object ValueAnimations {
    suspend fun animate(
        animatable: androidx.compose.animation.core.Animatable<androidx.compose.ui.unit.Dp, *>,
        target: Float,
        from: androidx.compose.foundation.interaction.Interaction?,
        to: androidx.compose.foundation.interaction.Interaction?,
    ) {
        animatable.animateTo(androidx.compose.ui.unit.Dp(target))
    }
}

/** protobuf's field access by offset (its UnsafeUtil): elements reads an object field, putObject writes one. */
object ObjectFieldAccess {
    private val unsafe: sun.misc.Unsafe =
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    @JvmField
    val elements: FieldReader = FieldReader(unsafe)

    @JvmStatic
    fun putObject(target: Any, offset: Long, value: Any?) = unsafe.putObject(target, offset, value)
}

class FieldReader(private val unsafe: sun.misc.Unsafe) {
    fun getObject(offset: Long, target: Any): Any? = unsafe.getObject(target, offset)
}

/** protobuf's list of a message field, and its growable array base (mutable flag, size, grow to a capacity). */
interface ArrayBuffer

abstract class ExpandableArray : ArrayBuffer {
    @JvmField var mutable: Boolean = true
    @JvmField var size: Int = 0

    abstract fun grow(capacity: Int): ArrayBuffer
}

typealias DpAnimatable = androidx.compose.animation.core.Animatable<androidx.compose.ui.unit.Dp, androidx.compose.animation.core.AnimationVector1D>

/** What a progress job drives: an animated fraction (theme), visibility, elapsed time against the total, fades. */
abstract class ProgressHost {
    abstract val animationState: ProgressAnimation
    abstract val visible: Boolean
    abstract val timeline: ProgressTimeline

    abstract fun totalDuration(): Long

    abstract suspend fun fadeOut()

    abstract suspend fun fadeIn()

    companion object {
        suspend fun fadeIn(owner: ProgressHost) = owner.fadeIn()
    }
}

interface ProgressTimeline {
    fun elapsed(): Long
}

class ProgressAnimation(@JvmField val theme: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>)

/** Whether an Animatable is running, read as a state. */
val androidx.compose.animation.core.Animatable<*, *>.animating: androidx.compose.runtime.State<Boolean>
    get() = object : androidx.compose.runtime.State<Boolean> {
        override val value: Boolean get() = isRunning
    }

/** A density as the insets read it (pixels of their own); roundToPx(dp) as Density.roundToPx (LayoutDimens). */
interface DensityProvider {
    fun roundToPx(dp: Float): Int
    fun dpToPx(dp: Float): Float
    fun spToPx(sp: Float): Float
}

/** Window insets on each side, in pixels, for a density (and a layout direction for left/right). */
interface InsetsProvider {
    fun getBottom(density: DensityProvider): Int
    fun getTop(density: DensityProvider): Int
    fun getLeft(density: DensityProvider, direction: androidx.compose.ui.unit.LayoutDirection): Int
    fun getRight(density: DensityProvider, direction: androidx.compose.ui.unit.LayoutDirection): Int
}

/** WindowInsetsSides' bit values and the '+'-joined side names of its toString. */
object InsetSides {
    @JvmField val START: Int = 8 or 1
    @JvmField val END: Int = 4 or 2
    @JvmField val LEFT: Int = 8 or 2
    @JvmField val RIGHT: Int = 4 or 1

    @JvmStatic
    fun appendSide(names: StringBuilder, side: String) {
        if (names.isNotEmpty()) names.append('+')
        names.append(side)
    }
}

interface ie3


object kg1 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Placing a placeable from Java: at (x, y), or at a packed IntOffset; the Relative forms mirror in RTL. */
object Placer {
    @JvmStatic
    fun placeAt(scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int) =
        with(scope) { placeable.place(x, y) }

    @JvmStatic
    fun placeRelativeAt(scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }

    @JvmStatic
    fun placeAtOffset(scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable, offset: Long) =
        with(scope) { placeable.place((offset shr 32).toInt(), offset.toInt()) }

    @JvmStatic
    fun placeRelativeAtOffset(scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable, offset: Long) =
        with(scope) { placeable.placeRelative((offset shr 32).toInt(), offset.toInt()) }
}

/** A measured lazy-list item: its placeables, their packed (x, y) offsets, its position (set before placing) and offset. */
class MeasuredItem(
    @JvmField val placeables: List<Any?>,
    @JvmField val isVertical: Boolean,
    @JvmField val offsets: IntArray,
) {
    @JvmField var position: Int = Int.MIN_VALUE
    @JvmField var offset: Long = 0L
}

object StateChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** AppComposeUtils: the same. */
    @JvmStatic
    fun failState(message: String): Nothing = throw IllegalStateException(message)
}

/** androidx.collection's container helpers: empty arrays (s, t) and r = binary search of the first size keys. */
object qh0 {
    @JvmField val s: LongArray = LongArray(0)
    @JvmField val t: Array<Any?> = arrayOfNulls(0)

    /** The key's index, or the complement of its insertion point. */
    @JvmStatic
    fun r(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }

    @JvmStatic
    fun f(modifier: androidx.compose.ui.Modifier, shape: Any?, colors: androidx.compose.material3.CardColors, elevation: Any?, content: Any?, composer: androidx.compose.runtime.Composer,
          changed: Int, defaults: Int) = BatteryCompose.card(modifier, colors, content, composer)
}

/** The marker a sparse array leaves in a removed slot. */

/** kotlin.collections copyInto for long and object arrays (source, destination, destinationOffset, startIndex, endIndex). */
object nh {
    @JvmStatic
    fun d0(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun e0(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }
}

/** A failed argument check (kotlin's require). */

/** Kotlin's MapBuilder as its iterators read it: l its modification count, j its length, e its keys, f_2 its values. */
open class lx1(
    @JvmField val e: Array<Any?>,
    @JvmField val f_2: Array<Any?>?,
    @JvmField val presence: IntArray,
) {
    @JvmField var l: Int = 0
    @JvmField var j: Int = e.size
}

/** A map builder's entry at an index. */
class jx1(@JvmField val map: lx1, @JvmField val index: Int)

/** A mutable iterator (Kotlin's KMutableIterator marker). */
interface xk1

/** MapBuilder's iterator base: e the next index, f_2 the last returned, g the expected modification count, h the map. */
abstract class kx1(unused: Int) {
    @JvmField var e: Int = 0
    @JvmField var f_2: Int = -1
    @JvmField var g: Int = 0
    @JvmField var h: Any? = null

    fun hasNext(): Boolean = e < (h as lx1).j

    /** Throws when the map changed since the iterator was made. */
    fun b() {
        if ((h as lx1).l != g) throw ConcurrentModificationException()
    }

    /** Skips to the next present slot. */
    fun c() {
        val map = h as lx1
        while (e < map.j && map.presence[e] < 0) e++
    }
}

open class cp3 {
    companion object {
        @JvmStatic
        fun j(): Nothing = throw NoSuchElementException()
    }
}

/** A cold flow as the distinct-until-changed wrapper sees it: collect into a collector with a continuation. */
interface EventRepository {
    fun collect(collector: ValueCollector, continuation: Resumable): Any?
}

interface ValueCollector {
    fun emit(value: Any?, continuation: Resumable): Any?
}

interface Resumable : kotlin.coroutines.Continuation<Any?>

/** The marker a holder keeps until the first value arrives. */
object UnsetValue {
    @JvmField val INSTANCE: Any = Any()
}

object SuspendMarkers {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}


/** Passes a value on only when it differs from the previous one (held in [previous]). */
class WrappedCollector(
    @JvmField val owner: FlowWrapper,
    @JvmField val previous: ValueHolder,
    @JvmField val downstream: ValueCollector,
) : ValueCollector {
    override fun emit(value: Any?, continuation: Resumable): Any? {
        if (previous.value !== UnsetValue.INSTANCE && previous.value == value) return Unit
        previous.value = value
        return downstream.emit(value, continuation)
    }
}

/** A chained block of a suspending pipeline: doResume runs it with the value, copyWith rebinds it to another frame. */
abstract class BlockContinuation(
    @JvmField val frame: ContinuationFrame?,
    @JvmField val index: Int,
    @JvmField val scope: ContinuationScope?,
) {
    abstract fun doResume(value: ResumeValue?, nextContinuation: kotlin.coroutines.Continuation<*>?): Any?

    abstract fun copyWith(frame: ContinuationFrame?, index: Int, scope: ContinuationScope?): BlockContinuation
}

interface ContinuationScope

interface ResumeValue

/** Kotlin's property reference base (owner, name, JVM signature, flags): its reflected form is resolved once, on demand. */
abstract class PropertyBase(
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
) : ReflectedCallable {
    private var reflected: ReflectedCallable? = null

    abstract fun resolveReflected(): ReflectedCallable

    fun getReflected(): ReflectedCallable = reflected ?: resolveReflected().also { reflected = it }

    abstract fun get(receiver: Any?): Any?
}

interface ReflectedCallable

interface Invokable {
    fun evaluate()

    fun invoke(receiver: Any?): Any?
}

object ReflectionLib {
    @JvmField val noReceiver: Any = kotlin.jvm.internal.CallableReference.NO_RECEIVER
}

object ReflectionAccess {
    @JvmField val factory: kotlin.jvm.internal.ReflectionFactory = kotlin.jvm.internal.ReflectionFactory()
}

/** What the Glance session manager is built with (it keeps it, unused by its calls). */
interface WorkDependencies

/** A snapshot id set as its iterator reads it: the ids below the base (words), and the bits of the two words above it. */
class BitSetSource(
    @JvmField val words: LongArray?,
    @JvmField val highWord: Long,
    @JvmField val lowWord: Long,
    @JvmField val baseIndex: Long,
)

/** Kotlin's Ref.BooleanRef as R8 names it: e the element. */
class ss2 {
    @JvmField var e: Boolean = false
}

/** WorkManager's logger (vv1.f() = Logger.get()); c logs at debug level. */
object vv1 {
    @JvmStatic
    fun f(): WorkLogger = WorkLogger
}

object WorkLogger {
    fun c(tag: String, message: String) = androidx.work.Logger.get().debug(tag, message)
}

object w94 {
    @JvmField val a: String = androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController")
}

/** A network callback of the constraint controller. */
open class xf1 : android.net.ConnectivityManager.NetworkCallback()

/** The shared network callback: b its lock, c its listeners, d the current request, e whether it is registered. */
open class x93 : android.net.ConnectivityManager.NetworkCallback() {
    companion object {
        @JvmField val a: Any = Any()
        @JvmField val b: Any = Any()
        @JvmField val c: MutableMap<Any?, Any?> = LinkedHashMap()
        @JvmField var d: Any? = null
        @JvmField var e: Boolean = false
    }
}

interface h8

abstract class c0(context: android.content.Context) : android.view.View(context)

interface q9 : android.view.View.OnAttachStateChangeListener

/** What an animator applies to its view before it starts (the view's start values for the given configuration). */
interface AnimationParams {
    fun applyTo(view: android.view.View, config: AnimationConfig)
}

interface AnimationConfig

object AnimatorHelpers {
    @JvmStatic
    fun applyAnimation(view: android.view.View, params: AnimationParams, config: AnimationConfig) = params.applyTo(view, config)
}

/** A worker's coordination: the delegate runs the work the context describes, with its parameters, future and continuation. */
abstract class WorkCoordinatorBase

interface WorkContext {
    fun run(params: WorkParams, future: WorkFuture, continuation: WorkContinuation)
}

interface WorkParams

interface WorkFuture

interface WorkContinuation

class WorkDelegate {
    fun execute(context: WorkContext, params: WorkParams, future: WorkFuture, continuation: WorkContinuation) =
        context.run(params, future, continuation)
}
