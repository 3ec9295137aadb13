// Names the large library-internals files use that no first-commit file
// and no library on the classpath holds under that name: R8 facades with only the members these files call.
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** R8 facade (androidx.collection ContainerHelpers): s EMPTY_LONGS, t EMPTY_OBJECTS, r binarySearch(long[]). */

/** R8 facade; v is the removal marker of the sparse collections. */

/** R8 facade (androidx.collection RuntimeHelpers); o throws IllegalArgumentException. */

/** R8 facade (kotlin.collections ArraysKt): d0/e0 copyInto(destination, destinationOffset, startIndex, endIndex). */

/** kotlin.text replace(oldValue, newValue), case-sensitive. */
object StringOps {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}

/** kotlin.jvm.internal iterator over an object array. */
object ArrayIterators {
    @JvmStatic
    fun iterate(array: Array<*>): ObjectArrayIterator = ObjectArrayIterator(array)
}

class ObjectArrayIterator(private val array: Array<*>) : Iterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): Any? = if (index < array.size) array[index++] else throw NoSuchElementException(index.toString())
}

/** Marks an observer method that handles a lifecycle event (ObserverInfoRegistry looks for it). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class LifecycleHandler

/** Per-class cache of whether a class has LifecycleHandler methods; register records a class that has. */
class ObserverMethodCache {
    @JvmField
    val hasAnnotatedMethods: java.util.HashMap<Class<*>, Boolean> = java.util.HashMap()

    fun register(observerClass: Class<*>, methods: Array<java.lang.reflect.Method>) {
        hasAnnotatedMethods[observerClass] = true
    }

    companion object {
        @JvmField
        val shared = ObserverMethodCache()
    }
}

/**
 * androidx.compose.ui.graphics ShaderBrush for the Java subclasses: they implement createShader(size) with the size
 * as the raw bits of a Size (Java cannot override the mangled createShader of the library).
 */
abstract class ShaderSpec : androidx.compose.ui.graphics.ShaderBrush() {
    abstract fun createShader(size: Long): android.graphics.Shader

    override fun createShader(size: androidx.compose.ui.geometry.Size): android.graphics.Shader = createShader(size.packedValue)
}

/** Compose's gradient argument check (validateColorStops). */
object GradientChecks {
    @JvmStatic
    fun checkColorStops(colors: List<*>, stops: List<Float>?) {
        if (stops == null) {
            if (colors.size < 2) throw IllegalArgumentException("colors must have length of at least 2 if colorStops is omitted.")
        } else if (colors.size != stops.size) {
            throw IllegalArgumentException("colors and colorStops arguments must have equal length.")
        }
    }
}

/** kotlin.jvm.internal.Intrinsics.areEqual. */
object EqualityUtils {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/**
 * A boxed Offset (androidx.compose.ui.geometry): x in the high 32 bits of packed, y in the low (ElevationChartKt's chart
 * points); its companion holds Offset helpers on the raw bits: equality and toString.
 */
class ColorMath(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun sameValue(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun describe(offset: Long): String = androidx.compose.ui.geometry.Offset(offset).toString()

        /** androidx.core's CamUtils.linearized: an sRGB component (0..255) made linear, 0..100. */
        @JvmStatic
        fun linearized(component: Int): Float = androidx.core.content.res.CamBridge.linearized(component)

        /** androidx.core's CamUtils.SRGB_TO_XYZ matrix. */
        @JvmField
        val SRGB_TO_XYZ: Array<FloatArray> = androidx.core.content.res.CamBridge.srgbToXyz()

        /** androidx.core's CamUtils.intFromLStar: the grey of that L*. */
        @JvmStatic
        fun intFromLStar(lStar: Float): Int = androidx.core.content.res.CamBridge.intFromLStar(lStar)

        /** androidx.compose.ui.graphics toArgb of a Color given as its raw bits. */
        @JvmStatic
        fun toArgb(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
    }
}

// ---- pointer input of the hand-compiled gesture lambdas (DelayedCallbackLambda) ----
// PhaseScope AwaitPointerEventScope, Phase PointerEvent, EventPass PointerEventPass, Measurement PointerInputChange.

/** A suspend lambda taking a receiver (arity 2) whose constructor takes only its completion. */
abstract class LibSuspendLambda(completion: CoroutineContinuation?) : SuspendingLambda(2, completion)

/** Runs a suspend call of a pointer scope for a state machine: its value, or COROUTINE_SUSPENDED. */
private fun <T> androidx.compose.ui.input.pointer.AwaitPointerEventScope.callFor(
    cont: CoroutineContinuation,
    block: suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> T,
): Any? = block.startCoroutineUninterceptedOrReturn(this, cont)

/** awaitPointerEvent(pass) for a state machine. */
fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.awaitEvent(
    pass: androidx.compose.ui.input.pointer.PointerEventPass,
    cont: CoroutineContinuation,
): Any? = callFor(cont) { awaitPointerEvent(pass) }

/** foundation's awaitFirstDown() for a state machine. */
object GestureAwaits {
    @JvmStatic
    fun awaitStart(scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope, cont: CoroutineContinuation): Any? =
        scope.callFor(cont) { awaitFirstDown() }
}

/** foundation's waitForUpOrCancellation(pass) for a state machine. */
object ReleaseAwaits {
    @JvmStatic
    fun awaitEnd(
        scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope,
        pass: androidx.compose.ui.input.pointer.PointerEventPass,
        cont: CoroutineContinuation,
    ): Any? = scope.callFor(cont) { waitForUpOrCancellation(pass) }
}

/** PointerInputChange.consume(). */
fun androidx.compose.ui.input.pointer.PointerInputChange.markHandled() = consume()

/** The raw bits of a change's position (an Offset). */
val androidx.compose.ui.input.pointer.PointerInputChange.packedValue: Long get() = position.packedValue

/** Kotlin Result checks, and whether every change of a pointer event went up. */
object LibResults {
    @JvmStatic
    fun throwOnFailure(value: Any?) = ResultChecks.throwOnFailure(value)

    @JvmStatic
    fun test(event: androidx.compose.ui.input.pointer.PointerEvent): Boolean =
        event.changes.all { it.changedToUp() }
}

// ---- SlotNode.java (a throttled-callback entry of a layout rect manager): its owner table, keys and nodes ----

/** The table of callback entries: entries bound by node id in slots, the rest in the list from first. */
class SlotTable(@JvmField val slots: IntSlotMap) {
    @JvmField var frameTime: Long = 0L
    @JvmField var first: SlotNode? = null
}

/** Open-addressed map from int keys to values; probe gives the slot of a key (its own, or a free one). */
class IntSlotMap(capacity: Int) {
    @JvmField var keys: IntArray = IntArray(capacity)
    @JvmField var values: Array<Any?> = arrayOfNulls(capacity)
    private val used = BooleanArray(capacity)

    operator fun get(key: Int): Any? {
        val slot = find(key)
        return if (slot >= 0 && used[slot]) values[slot] else null
    }

    fun probe(key: Int): Int {
        val slot = find(key)
        if (slot < 0) throw IllegalStateException("IntSlotMap is full")
        used[slot] = true
        return slot
    }

    private fun find(key: Int): Int {
        val size = keys.size
        var slot = Math.floorMod(key, size)
        for (i in 0 until size) {
            if (!used[slot] || keys[slot] == key) return slot
            slot = (slot + 1) % size
        }
        return -1
    }
}

/** A modifier node as the table keys it: node is the node itself (a delegate's node), with its layout and coordinator. */
class NodeKey(@JvmField val layoutNode: LayoutNode, @JvmField val coordinator: NodeCoordinator) {
    @JvmField var node: NodeKey = this
}

/**
 * A layout node: size and position in the root as the raw bits of IntSize/IntOffset and Offset; its parent and
 * children, its pending remeasure/relayout, its inner layout info and its alignment-line calculator.
 */
class LayoutNode(@JvmField var size: Long, @JvmField var positionInRoot: Long) {
    var parent: LayoutNode? = null

    @JvmField val children: MutableList<LayoutNode> = ArrayList()
    @JvmField var measurePending: Boolean = false
    @JvmField var layoutPending: Boolean = false

    val layoutInfo: LayoutInfo = LayoutInfo()
    val alignmentCalculator: AlignmentCalculator = AlignmentCalculator(this, 0)

    fun remeasure() {
        measurePending = true
    }

    fun requestLayout() {
        layoutPending = true
    }

    /** Hands each child to the visitor (AlignmentVisitor merges the child's alignment lines). */
    fun visitAlignments(visitor: AlignmentVisitor) {
        children.forEach { visitor.invoke(it) }
    }

    /** The position (an Offset's raw bits) in source's space mapped into this node's space. */
    fun localPositionOf(source: LayoutNode, position: Long): Long {
        val offset = androidx.compose.ui.geometry.Offset(position) +
            androidx.compose.ui.geometry.Offset(source.positionInRoot) - androidx.compose.ui.geometry.Offset(positionInRoot)
        return offset.packedValue
    }
}

/** Where a coordinator's layout state places it: node is the layout node of the tree it is measured in. */
class TreeState(@JvmField val node: LayoutNode)

class NodeCoordinator(@JvmField val layoutState: TreeState, @JvmField val owner: Any?) {
    @JvmField var attached: Boolean = true
    @JvmField var hasFocusRequester: Boolean = false
    @JvmField var nodeId: Int = 0

    fun isAttached(): Boolean = attached
}

fun interface SubmitCallback {
    fun invoke(request: DrawRequest)
}

/** What an entry hands its callback: bounds, window and screen positions, frame time, matrix and the node. */
class DrawRequest(
    @JvmField val topLeft: Long,
    @JvmField val bottomRight: Long,
    @JvmField val windowPosition: Long,
    @JvmField val screenPosition: Long,
    @JvmField val frameTime: Long,
    @JvmField val matrix: FloatArray?,
    @JvmField val key: NodeKey,
)

object NodeChainUtils {
    // ComposeLambda: the mileage list's trailing space
    @JvmField val trailingItemContent: Any = FixedListItems.trailing
    @JvmStatic
    fun getNodeAt(key: NodeKey, kind: Int): LayoutNode = key.layoutNode

    @JvmStatic
    fun getNodeCoordinator(key: NodeKey): NodeCoordinator = key.coordinator
}

/** Offset.round(): the raw bits of the IntOffset. */
object OffsetUtils {
    @JvmStatic
    fun round(offset: Long): Long = androidx.compose.ui.unit.IntOffset(
        Math.round(androidx.compose.ui.geometry.Offset(offset).x),
        Math.round(androidx.compose.ui.geometry.Offset(offset).y),
    ).packedValue
}

object OwnerUtils {
    @JvmStatic
    fun requireOwner(coordinator: NodeCoordinator): Any = coordinator.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}

/** The view hosting the layout: its rect manager keeps the rect list of the nodes. */
class HostView(private val rectManager: RectManager) {
    fun getRectManager(): RectManager = rectManager
}

class RectManager(@JvmField val rectList: RectList)

/** Per node id: whether the node's rect is watched for focus. */
class RectList {
    @JvmField val focusWatched: java.util.HashMap<Int, Boolean> = java.util.HashMap()

    fun update(nodeId: Int, watched: Boolean) {
        focusWatched[nodeId] = watched
    }
}

// ---- AlignmentCalculator.java (a layout node's alignment lines) ----

/** Merges a child's calculated alignment lines into the calculator, at the child's inner layout info. */
class AlignmentVisitor(private val kind: Int, private val calculator: AlignmentCalculator) {
    fun invoke(child: LayoutNode) {
        for ((line, position) in child.alignmentCalculator.alignmentValues) {
            AlignmentCalculator.putAlignment(calculator, line as PropertyKey, (position as Number).toInt(), child.layoutInfo)
        }
    }
}

fun interface AlignmentMerge {
    fun combine(first: Int, second: Int): Int
}

/** An alignment line; merge combines two positions of the same line (AlignmentLine). */
abstract class PropertyKey(@JvmField val merge: AlignmentMerge)

/** A horizontal alignment line: its position is a y (HorizontalAlignmentLine). */
open class FloatKey(merge: AlignmentMerge) : PropertyKey(merge)

object DefaultKeys {
    /** The first baseline: positions merge to the smaller one. */
    @JvmField
    val defaultMerge: FloatKey = FloatKey { first, second -> minOf(first, second) }
}

/** The alignment lines a layout provided, with their positions. */
class AlignmentTable {
    @JvmField val positions: MutableMap<PropertyKey, Int> = LinkedHashMap()

    fun toMap(): Map<PropertyKey, Int> = LinkedHashMap(positions)
}

/** A measured layout that tells the position of an alignment line. */
interface Measurement {
    fun getPosition(line: PropertyKey): Int
}

/** A layout's lookahead state: its position (raw IntOffset bits) and the alignment lines it provided. */
class ColorState : Measurement {
    @JvmField var value: Long = 0L
    private val alignmentTable = AlignmentTable()

    fun getAlignmentTable(): AlignmentTable = alignmentTable

    override fun getPosition(line: PropertyKey): Int = alignmentTable.positions[line] ?: Int.MIN_VALUE
}

/** A layer of a layout. */
interface Owner

/** A layer with a transform: the matrix values and whether it is the identity. */
class AffineTransform(private val matrix: FloatArray) : Owner {
    @JvmField var identity: Boolean = false

    fun values(): FloatArray = matrix
}

/**
 * A layout's coordinator: its layer (owner), position in its parent (layerColor, raw IntOffset bits), the coordinator
 * that wraps it (parent), its lookahead state and the alignment lines it provided.
 */
class LayoutInfo : Measurement {
    @JvmField var owner: Owner? = null
    @JvmField var layerColor: Long = 0L
    @JvmField var parent: LayoutInfo? = null
    @JvmField var lookahead: ColorState = ColorState()
    // ItemProviderBase: the coordinator a focus node's layout is placed by, and its placed bounds
    @JvmField var intermediateCoordinator: IntermediateCoordinator? = null
    @JvmField var coordinates: PlacedCoordinates = PlacedCoordinates(BoundsRect.ZERO, false)
    private val alignmentTable = AlignmentTable()

    fun resolveState(): ColorState = lookahead

    fun getAlignmentTable(): AlignmentTable = alignmentTable

    override fun getPosition(line: PropertyKey): Int = alignmentTable.positions[line] ?: Int.MIN_VALUE
}

/** Matrix.map(offset) on raw Offset bits. */

/** Offset + IntOffset (raw bits of each). */

/** Offset + Offset (raw bits of each). */
object Offsets {
    @JvmStatic
    fun plus(first: Long, second: Long): Long =
        (androidx.compose.ui.geometry.Offset(first) + androidx.compose.ui.geometry.Offset(second)).packedValue
}

/** kotlin.collections getValue(map, key): the value, or NoSuchElementException for a missing key. */
object MapUtils {
    // UiComposablesKt: putAll of the pairs
    @JvmStatic
    fun putAll(map: MutableMap<Any?, Any?>, pairs: Array<DateRange>) { for (pair in pairs) map[pair.first] = pair.second }
    /** Kotlin's mapCapacity: a HashMap capacity holding [expectedSize] entries (ChartContent) */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    @JvmStatic
    fun getValue(key: Any?, map: Map<*, *>): Any? =
        if (map.containsKey(key)) map[key] else throw NoSuchElementException("Key $key is missing in the map.")
}

// ---- SliderElement.java (a text-string modifier element): its node, the node's layout cache, invalidations ----

/** A modifier node (androidx.compose.ui.Modifier.Node), the superclass the first commit's nodes extend. */
abstract class NodeLink : androidx.compose.ui.Modifier.Node()

/** Colour of the text drawn by the node (androidx.compose.ui.graphics.ColorProducer). */
fun interface BrushSource : androidx.compose.ui.graphics.ColorProducer

/** The node of a SliderElement: the element's seven values, its layout cache and its last layout. */
class SliderNode : NodeLink() {
    @JvmField var text: String? = null
    @JvmField var style: androidx.compose.ui.text.TextStyle? = null
    @JvmField var brush: BrushSource? = null
    @JvmField var minWidth: Int = 0
    @JvmField var expand: Boolean = false
    @JvmField var maxHeight: Int = 0
    @JvmField var maxLines: Int = 0
    @JvmField var cachedLayout: Any? = null
    @JvmField var layoutResult: Any? = null
    private var layoutCache: LayoutCache? = null

    fun getLayoutCache(): LayoutCache = layoutCache ?: LayoutCache().also { layoutCache = it }
}

/** The values the node's next layout is made from; history records the updates, markDirty drops the layout. */
class LayoutCache {
    @JvmField var text: String? = null
    @JvmField var style: androidx.compose.ui.text.TextStyle? = null
    @JvmField var brush: BrushSource? = null
    @JvmField var minWidth: Int = 0
    @JvmField var expand: Boolean = false
    @JvmField var maxHeight: Int = 0
    @JvmField var maxLines: Int = 0
    @JvmField var history: Long = 0L
    @JvmField var dirty: Boolean = true

    fun markDirty() {
        dirty = true
    }
}

/** A node's invalidations (androidx.compose.ui.node): semantics, measurement and draw, for the kinds of node it is. */
object NodeInvalidator {
    @JvmStatic
    fun invalidateNode(node: androidx.compose.ui.Modifier.Node) {
        if (node is androidx.compose.ui.node.SemanticsModifierNode) node.invalidateSemantics()
    }

    @JvmStatic
    fun forceUpdateNode(node: androidx.compose.ui.Modifier.Node) {
        if (node is androidx.compose.ui.node.LayoutModifierNode) node.invalidateMeasurement()
    }

    @JvmStatic
    fun requestRemeasureIfAttached(node: androidx.compose.ui.Modifier.Node) {
        if (node.isAttached && node is androidx.compose.ui.node.DrawModifierNode) node.invalidateDraw()
    }
}

// ---- ColorStateListInflater.java: androidx.core's CAM16 model (through androidx.core.content.res.CamBridge) ----

/** A CAM16 colour (androidx.core CamColor): hue, chroma, J and the J*, a*, b* of its CAM16-UCS coordinates. */
class Cam16Color private constructor(private val handle: Any) {
    private val parts = androidx.core.content.res.CamBridge.parts(handle)
    @JvmField val hue: Float = parts[0]
    @JvmField val chroma: Float = parts[1]
    @JvmField val j: Float = parts[2]
    @JvmField val jstar: Float = parts[3]
    @JvmField val astar: Float = parts[4]
    @JvmField val bstar: Float = parts[5]

    /** The ARGB colour seen in the given viewing conditions. */
    fun toColor(conditions: CamViewingConditions): Int = androidx.core.content.res.CamBridge.viewed(handle, conditions.handle)

    companion object {
        @JvmStatic
        fun fromColor(color: Int): Cam16Color = Cam16Color(androidx.core.content.res.CamBridge.fromColor(color))

        @JvmStatic
        fun fromJch(j: Float, chroma: Float, hue: Float): Cam16Color = Cam16Color(androidx.core.content.res.CamBridge.fromJch(j, chroma, hue))
    }
}

/** androidx.core's ViewingConditions; DEFAULT is the sRGB default. */
class CamViewingConditions private constructor(@JvmField val handle: Any) {
    companion object {
        @JvmField
        val DEFAULT: CamViewingConditions = CamViewingConditions(androidx.core.content.res.CamBridge.defaultConditions())
    }
}

/** androidx.core's styleable of a colour-state-list item (R.styleable.ColorStateListItem). */
object Styleables {
    @JvmField
    val COLOR_STATE_LIST_ITEM: IntArray = androidx.core.R.styleable.ColorStateListItem
}

// ---- SpannedTextBuilder.java (AnnotatedString.Builder): its open ranges and precondition failure ----

/**
 * AnnotatedString.Builder's MutableRange (private in compose ui-text): item, start, end c (open while
 * Int.MIN_VALUE) and tag; a(defaultEnd) closes it into an AnnotatedString.Range.
 */
class qe(@JvmField val item: Any?, @JvmField val start: Int, @JvmField var c: Int, @JvmField val tag: String) {
    constructor(tag: String, start: Int, end: Int, item: Any?) : this(item, start, end, tag)

    /** The Kotlin default-arguments form: mask bit 4 leaves end open, bit 8 the tag empty. */
    constructor(item: Any?, start: Int, end: Int, defaultsMask: Int) :
        this(item, start, if (defaultsMask and 4 != 0) Int.MIN_VALUE else end, "")

    fun a(defaultEnd: Int): androidx.compose.ui.text.AnnotatedString.Range<Any?> {
        val end = if (c == Int.MIN_VALUE) defaultEnd else c
        if (end == Int.MIN_VALUE) throw IllegalStateException("Item.end should be set first")
        return androidx.compose.ui.text.AnnotatedString.Range(item, start, end, tag)
    }
}

/** R8 facade of compose's precondition failures: b throws IllegalStateException with the message. */
