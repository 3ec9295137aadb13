/*
 * Supplies the types and helpers that SwitchLambda's numbered kinds work on, built over
 * android.graphics, the Compose runtime and kotlinx.coroutines. Geometry travels as packed Longs:
 * packFloats puts an x float's bits in the high 32 bits and y's in the low 32, and unpackX and
 * unpackY read them back. The border drawing goes from an OutlineShape's ShapeOutline through
 * BorderPath and RoundedBounds to OffscreenDrawBlock implementations. Those blocks paint on the
 * Canvas held in OffscreenDrawParams, which BitmapDrawScope, OffscreenDrawContext and
 * CanvasTransformOps all share. DragScrollState keeps its current layout in a snapshot
 * MutableState, so composition readers see each applied layout.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.LayoutDirection
import java.io.IOException
import kotlin.math.max
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/*
 * Names only SwitchLambda.kt needs (it imports each as the used name). Library internals the file calls
 * (the border node's cached drawing, the lazy list / pager drag handler, selection handle semantics, the font
 * resolver's request) get small working versions over android.graphics and the Compose runtime.
 */

private fun packFloats(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
/**
 * The mask in packFloats is needed because toLong sign-extends a negative float's bits, which
 * would overwrite the x half. For example, packFloats(1f, 2f) gives 0x3F80000040000000, and
 * unpackX of that reads 0x3F800000 back as 1f.
 */
private fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
/**
 * unpackY masks to the low 32 bits, then toInt reinterprets them as the y float's raw bits.
 */
private fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
/**
 * Treats the Long as a Compose Color's packed ULong and converts it to an Android ARGB int.
 */
private fun colorBitsToArgb(color: Long): Int = Color(color.toULong()).toArgb()

// ---- kinds 0, 1: collection and map views whose toString marks themselves ----
abstract class SelfAwareCollection : AbstractCollection<Any?>() {
    // Each element is turned into text by a new SwitchLambda of kind 0 given this collection. The
    // result must be a String or the cast throws. Elements are joined with ", " inside brackets.
    override fun toString(): String = joinToString(", ", "[", "]") { SwitchLambda(0, this).invoke(it) as String }
}

abstract class SelfAwareMap : AbstractMap<Any?, Any?>() {
    /**
     * Entries, not keys, are formatted by a kind 1 SwitchLambda given this map, and joined inside
     * braces.
     */
    override fun toString(): String = entries.joinToString(", ", "{", "}") { SwitchLambda(1, this).invoke(it) as String }
}

// ---- kind 2: a node that hands an event to its handler with a composition local's current value ----
class LocalNodeEvent(@JvmField val payload: Any?)

fun interface LocalNodeEventHandler {
    fun handle(event: LocalNodeEvent, localValue: Any?)
}

/**
 * The node keeps its composition local values in its own map, keyed by the local object.
 */
class LocalReadingNode(@JvmField val handler: LocalNodeEventHandler) {
    @JvmField val localValues = HashMap<Any, Any?>()
}

object AndroidLocalKeys {
    /** The key of the local the handler reads (the view's context). */
    @JvmField val b: Any = "LocalContext"
}

/**
 * Looks the local up in the node's localValues map, so a local that was never put there reads as
 * null.
 */
fun CompositionLocals.currentValueOf(node: LocalReadingNode, local: Any): Any? = node.localValues[local]

// ---- kinds 3, 12: selection handle semantics ----
enum class SelectionHandleType { SelectionStart, SelectionEnd, Cursor }
enum class SelectionHandleAnchor { Left, Middle, Right }
data class SelectionHandleData(val type: SelectionHandleType, val position: Long, val anchor: SelectionHandleAnchor, val visible: Boolean)

object SelectionSemanticsKeys {
    /**
     * The semantics key is named "SelectionHandleInfo" and carries a SelectionHandleData.
     */
    @JvmField val HANDLE = SemanticsPropertyKey<SelectionHandleData>("SelectionHandleInfo")
}

fun interface CursorPositionProvider {
    fun position(): Long
}

object SemanticsTextSetter {
    @JvmStatic
    fun setText(receiver: SemanticsPropertyReceiver, text: String) {
        // The plain String is wrapped in an AnnotatedString, because the semantics text property
        // takes that type.
        receiver.text = AnnotatedString(text)
    }
}

// ---- kinds 4, 5, 21, 22 and the default: disposable effect results ----
interface DisposableTarget {
    fun dispose()
}

class EffectDisposeAction(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        // Kind 12 dismisses the target as an android.app.Dialog. Every other kind casts the target
        // to DisposableTarget, so a target of the wrong type throws ClassCastException on dispose.
        if (kind == 12) (target as android.app.Dialog).dismiss() else (target as DisposableTarget).dispose()
    }
}

// ---- kind 6: the border node's cached drawing ----
class BorderBrush(@JvmField val color: Long)

fun interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Any): ShapeOutline
}

abstract class ShapeOutline
class PathShapeOutline(@JvmField val path: BorderPath) : ShapeOutline()
class RectShapeOutline(@JvmField val rect: OutlineBounds) : ShapeOutline()
class RoundedShapeOutline(@JvmField val box: RoundedBounds) : ShapeOutline()

class OutlineBounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** A rounded rectangle; each radius packs x (high) and y (low) floats. */
class RoundedBounds(
    @JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float,
    @JvmField val topLeftRadius: Long, @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long, @JvmField val bottomLeftRadius: Long,
) {
    /**
     * Yields eight floats, x then y for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, which is the order Path.addRoundRect expects.
     */
    fun radii(): FloatArray = longArrayOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
        .flatMap { listOf(unpackX(it), unpackY(it)) }.toFloatArray()
}

object RoundedBoundsUtil {
    /**
     * A box is simple only when all four packed radii are identical and each radius has equal x
     * and y halves, so one circular radius describes every corner.
     */
    @JvmStatic
    fun isSimple(box: RoundedBounds): Boolean = box.topLeftRadius == box.topRightRadius &&
        box.topLeftRadius == box.bottomRightRadius && box.topLeftRadius == box.bottomLeftRadius &&
        unpackX(box.topLeftRadius) == unpackY(box.topLeftRadius)
}

class BorderPath {
    @JvmField val androidPath = android.graphics.Path()
    @JvmField var rect: RectF? = null

    fun reset() = androidPath.reset()

    fun bounds(): OutlineBounds {
        val r = RectF()
        androidPath.computeBounds(r, true)
        return OutlineBounds(r.left, r.top, r.right, r.bottom)
    }

    /** Sets this path to first (op) second; operation 0 is difference, 1 intersect, 2 union, 3 xor. */
    fun combine(first: BorderPath, second: BorderPath, operation: Int): Boolean {
        // Operation 2 and any value not listed fall to UNION.
        val op = when (operation) {
            0 -> android.graphics.Path.Op.DIFFERENCE
            1 -> android.graphics.Path.Op.INTERSECT
            3 -> android.graphics.Path.Op.XOR
            else -> android.graphics.Path.Op.UNION
        }
        // Path.op writes the result into this path's androidPath and returns whether the operation
        // succeeded.
        return androidPath.op(first.androidPath, second.androidPath, op)
    }
}

object BorderPathFactory {
    @JvmStatic
    fun create(): BorderPath = BorderPath()

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object RoundRectPaths {
    @JvmStatic
    fun addRoundRect(path: BorderPath, box: RoundedBounds) {
        // Uses counter-clockwise direction with the eight radii from RoundedBounds.radii.
        path.androidPath.addRoundRect(RectF(box.left, box.top, box.right, box.bottom), box.radii(), android.graphics.Path.Direction.CCW)
    }
}

object CornerRadiusMath {
    /** Shrinks both halves of a packed corner radius by [by], not below zero. */
    @JvmStatic
    fun shrinkSizeBy(by: Float, radius: Long): Long = packFloats(max(0f, unpackX(radius) - by), max(0f, unpackY(radius) - by))
}

object DpEquality {
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = first.compareTo(second) == 0
}

object PackedSizeUtil {
    /** A packed int size (width high, height low) as a packed float size. */
    @JvmStatic
    fun toSize(intSize: Long): Long = packFloats((intSize shr 32).toInt().toFloat(), (intSize and 0xffffffffL).toInt().toFloat())
}

/**
 * Any config other than ALPHA_8 reports 0, not only ARGB_8888.
 */
class BitmapImage(@JvmField val bitmap: Bitmap) {
    /** 0 for ARGB_8888, 1 for ALPHA_8. */
    fun config(): Int = if (bitmap.config == Bitmap.Config.ALPHA_8) 1 else 0
}

class ImageConfigValue(@JvmField val value: Int)

object BitmapImageUtils {
    /**
     * Width and height are raised to at least 1 because Bitmap.createBitmap rejects a zero or
     * negative size. A config of 1 selects ALPHA_8, and any other value selects ARGB_8888.
     */
    @JvmStatic
    fun createImage(width: Int, height: Int, config: Int): BitmapImage = BitmapImage(
        Bitmap.createBitmap(max(width, 1), max(height, 1), if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888)
    )

    /**
     * Math.round rounds halves upward. For example, 2.5f gives 3 and -2.5f gives -2.
     */
    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)
}

class AndroidCanvasHolder(@JvmField val android: android.graphics.Canvas) {
    /**
     * Calls to save must pair with restore on the same Android Canvas to undo translate and scale.
     */
    fun save() {
        android.save()
    }

    fun restore() = android.restore()
}

object ImageCanvasFactory {
    @JvmStatic
    fun create(image: BitmapImage): AndroidCanvasHolder = AndroidCanvasHolder(android.graphics.Canvas(image.bitmap))
}

class OffscreenDrawParams {
    @JvmField var density: Any? = null
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    @JvmField var canvas: AndroidCanvasHolder? = null
    /**
     * The size is packed floats, so 0L means a width and height of zero.
     */
    @JvmField var size: Long = 0L

    fun size(): Long = size
}

/** Transforms on the params' canvas; as a draw result it carries the block to draw. */
class CanvasTransformOps(private val params: OffscreenDrawParams?, @JvmField val block: OffscreenDrawBlock?) {
    /**
     * When params or its canvas is null, translate does nothing.
     */
    fun translate(x: Float, y: Float) {
        params?.canvas?.android?.translate(x, y)
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        // The pivot arrives packed and is unpacked into the x and y that Canvas.scale takes.
        params?.canvas?.android?.scale(scaleX, scaleY, unpackX(pivot), unpackY(pivot))
    }
}

class OffscreenDrawContext(private val params: OffscreenDrawParams) {
    /**
     * transform works on the same params as this context, so its transforms act on whatever canvas
     * the params hold when they are called.
     */
    @JvmField val transform: Any = CanvasTransformOps(params, null)
    fun size(): Long = params.size
    fun setSize(size: Long) {
        params.size = size
    }
    /**
     * Throws NullPointerException if no canvas has been put into the params.
     */
    fun canvas(): AndroidCanvasHolder = params.canvas!!
}

class BitmapDrawScope {
    @JvmField val drawParams = OffscreenDrawParams()
    /**
     * drawContext wraps drawParams itself, so setSize on the context changes what size() and
     * center() return here.
     */
    @JvmField val drawContext = OffscreenDrawContext(drawParams)
    fun size(): Long = drawParams.size
    /**
     * Halves each dimension. For example, a size of (200, 100) gives a center of (100, 50).
     */
    fun center(): Long = packFloats(unpackX(size()) / 2f, unpackY(size()) / 2f)
}

fun interface OffscreenDrawBlock {
    fun draw(scope: BitmapDrawScope)
}

class BorderCacheDrawScope(@JvmField val params: OffscreenDrawParams, private val densityValue: Float) {
    fun density(): Float = densityValue
    /**
     * The returned object carries the block as the draw result and shares this scope's params.
     */
    fun drawWith(block: OffscreenDrawBlock): CanvasTransformOps = CanvasTransformOps(params, block)
}

class BorderDrawCache {
    @JvmField var path: BorderPath? = null
    @JvmField var image: BitmapImage? = null
    @JvmField var canvas: AndroidCanvasHolder? = null
    @JvmField var drawScope: BitmapDrawScope? = null
}

/**
 * The cache starts null, and each BorderDrawCache field starts null.
 */
class BorderModifierNode(@JvmField val width: Float, @JvmField val brush: BorderBrush?, @JvmField val shape: OutlineShape) {
    @JvmField var cache: BorderDrawCache? = null
}

abstract class BorderPaintStyle
class BorderStrokeStyle(
    @JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int,
    @JvmField val effect: Any?, @JvmField val defaults: Int,
) : BorderPaintStyle()

object BorderFillStyle : BorderPaintStyle() {
    @JvmField val INSTANCE: BorderPaintStyle = this
}

class SrcInTintFilter(@JvmField val mode: Int, @JvmField val color: Long) {
    fun toAndroid() = PorterDuffColorFilter(colorBitsToArgb(color), PorterDuff.Mode.SRC_IN)
}

object ColorCopyHelper {
    @JvmField val BASE_COLOR: Long = Color.Black.value.toLong()

    @JvmStatic
    fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int): Long =
        Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/**
 * Alpha above zero overrides the colour's own alpha. For example, 0.5f becomes 127. Zero or less
 * keeps the brush colour's alpha. A null brush paints black. Only BorderStrokeStyle switches to
 * stroking with its width; anything else leaves Paint's default fill style.
 */
private fun borderPaint(brush: BorderBrush?, alpha: Float, style: BorderPaintStyle?): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = if (brush != null) colorBitsToArgb(brush.color) else android.graphics.Color.BLACK
    if (alpha > 0f) this.alpha = (alpha * 255).toInt()
    if (style is BorderStrokeStyle) {
        this.style = Paint.Style.STROKE
        strokeWidth = style.width
    }
}

object OffscreenDrawing {
    @JvmStatic
    fun drawRect(scope: BitmapDrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, defaults: Int) {
        // The CLEAR transfer mode makes the rectangle transparent on the canvas, so the color set
        // on the paint does not show.
        val paint = Paint().apply { this.color = colorBitsToArgb(color); xfermode = android.graphics.PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        // The right and bottom edges are the top-left position plus the packed size's width and
        // height.
        scope.drawParams.canvas?.android?.drawRect(unpackX(topLeft), unpackY(topLeft), unpackX(topLeft) + unpackX(size), unpackY(topLeft) + unpackY(size), paint)
    }

    @JvmStatic
    fun drawPath(scope: BitmapDrawScope, path: BorderPath, brush: BorderBrush?, alpha: Float, style: BorderPaintStyle?, defaults: Int) {
        // Does nothing when the params hold no canvas.
        scope.drawParams.canvas?.android?.drawPath(path.androidPath, borderPaint(brush, alpha, style))
    }
}

/** Kind 7 fills the outline's path, kind 6 fills the cached border path. */
class OutlineFillDraw(private val kind: Int, private val shape: Any, private val brush: BorderBrush?) : OffscreenDrawBlock {
    override fun draw(scope: BitmapDrawScope) {
        // Kind 7 expects a PathShapeOutline, and every other kind expects a BorderPath. A shape of
        // the wrong type throws ClassCastException when drawn.
        val path = if (kind == 7) (shape as PathShapeOutline).path else shape as BorderPath
        // Passing 0f for alpha keeps the brush colour's alpha, and the null style fills the path.
        scope.drawParams.canvas?.android?.drawPath(path.androidPath, borderPaint(brush, 0f, null))
    }
}

class NoOpDraw(private val kind: Int) : OffscreenDrawBlock {
    override fun draw(scope: BitmapDrawScope) = Unit
}

class CachedValueHolder {
    @JvmField var value: Any? = null
}

class CachedBitmapDraw(
    private val bounds: OutlineBounds, private val holder: CachedValueHolder, private val imageSize: Long,
    private val filter: SrcInTintFilter?, private val defaults: Int,
) : OffscreenDrawBlock {
    override fun draw(scope: BitmapDrawScope) {
        val paint = Paint().apply { colorFilter = filter?.toAndroid() }
        // Requires holder.value to be a BitmapImage at draw time. The bitmap is drawn with its
        // top-left at the bounds' left and top, tinted through the SRC_IN filter when one is
        // given.
        scope.drawParams.canvas?.android?.drawBitmap((holder.value as BitmapImage).bitmap, bounds.left, bounds.top, paint)
    }
}

class RoundedBorderDraw(
    private val fillArea: Boolean, private val brush: BorderBrush?, private val cornerRadius: Long, private val halfStroke: Float,
    private val strokeWidth: Float, private val topLeft: Long, private val borderSize: Long, private val stroke: BorderStrokeStyle,
) : OffscreenDrawBlock {
    override fun draw(scope: BitmapDrawScope) {
        // Draws nothing when the scope has no canvas.
        val canvas = scope.drawParams.canvas?.android ?: return
        val size = scope.size()
        if (fillArea) {
            // In fill mode the round rect covers the whole scope size, using the packed radius's x
            // and y.
            canvas.drawRoundRect(0f, 0f, unpackX(size), unpackY(size), unpackX(cornerRadius), unpackY(cornerRadius), borderPaint(brush, 0f, null))
        } else {
            // The stroke runs along its own centre line, so the radius loses half the stroke. For
            // example, a radius of 12 with halfStroke 2 gives 10, and a negative result is clamped
            // to 0. Only the x half of cornerRadius is used, for both axes.
            val radius = max(0f, unpackX(cornerRadius) - halfStroke)
            canvas.drawRoundRect(
                unpackX(topLeft), unpackY(topLeft), unpackX(topLeft) + unpackX(borderSize), unpackY(topLeft) + unpackY(borderSize),
                radius, radius, borderPaint(brush, 0f, stroke)
            )
        }
    }
}

class RectangleBorderDraw(
    private val brush: BorderBrush?, private val offset: Long, private val size: Long, private val style: BorderPaintStyle,
) : OffscreenDrawBlock {
    override fun draw(scope: BitmapDrawScope) {
        // Whether the rectangle is filled or stroked depends on the style passed to borderPaint.
        scope.drawParams.canvas?.android?.drawRect(
            unpackX(offset), unpackY(offset), unpackX(offset) + unpackX(size), unpackY(offset) + unpackY(size), borderPaint(brush, 0f, style)
        )
    }
}

fun Failures.noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

// ---- kind 8: a tree walk that stops at the first active node ----
class WalkFoundFlag(@JvmField var found: Boolean = false)
interface WalkedNode
interface ActivatableNode : WalkedNode {
    val active: Boolean
}

// ---- kind 9: a host that handles an item in its coroutine scope ----
class HostedItem(@JvmField val value: Any?)

interface ScopedItemHost {
    fun coroutineScope(): CoroutineScope
    suspend fun onItem(item: HostedItem)
}

@Suppress("UNUSED_PARAMETER")
fun itemLaunchBlock(host: ScopedItemHost, item: HostedItem, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { host.onItem(item) }

// ---- kind 10 ----
fun interface ResultCallable {
    fun call(): Any?
}

class CallableArgument

// ---- kind 11: a stats model refreshed while a provider observes it ----
open class RefreshingStatsModel : androidx.lifecycle.ViewModel() {
    @JvmField var target: Any? = null
    @JvmField var stopped = false
    @JvmField var refreshJob: Job? = null
    @JvmField var refreshCount = 0

    open suspend fun refresh() {
        refreshCount++
    }
}

class ObservingProvider

@Suppress("UNUSED_PARAMETER")
fun statsRefreshBlock(model: RefreshingStatsModel, continuation: Any?): suspend CoroutineScope.() -> Unit = { model.refresh() }

class RefreshJobDisposable(private val provider: ObservingProvider, private val model: RefreshingStatsModel, private val kind: Int) :
    DisposableEffectResult {
    override fun dispose() {
        model.refreshJob?.cancel()
        model.refreshJob = null
    }
}

fun Job.isJobActive(): Boolean = isActive

// ---- kind 13: okhttp's journal writer marks the cache on a write error ----
class JournalCache {
    @JvmField var hasJournalErrors = false

    companion object {
        @JvmStatic
        fun b(cache: JournalCache, error: IOException) {
            cache.hasJournalErrors = true
        }
    }
}

// ---- kind 14: drag velocity tracking ----
class DragVelocitySamples {
    /**
     * Samples are appended in arrival order as pairs of the change's uptime and the given
     * position.
     */
    @JvmField val samples = ArrayList<Pair<Long, Float>>()

    fun addPosition(change: PointerInputChange, position: Float) {
        samples.add(change.uptimeMillis to position)
    }
}

object PointerDeltaMath {
    @JvmStatic
    fun positionOf(change: PointerInputChange, ignoreConsumed: Boolean): Long =
        packFloats(change.position.x - change.previousPosition.x, change.position.y - change.previousPosition.y)
}

// ---- kind 15: edit command log lines ----
class EditCommandOverload

val String.plainString: String get() = this

object LogLineBuilders {
    /**
     * Appends the int and the char, then returns the whole buffer. For example, a builder holding
     * "x=" with 3 and ')' gives "x=3)".
     */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}

class SimpleNameClassRef(private val kClass: KClass<*>) {
    /**
     * Kotlin's simpleName is null for anonymous classes.
     */
    fun simpleName(): String? = kClass.simpleName
}

object ClassRefLookup {
    @JvmStatic
    fun classOf(javaClass: Class<*>): SimpleNameClassRef = SimpleNameClassRef(javaClass.kotlin)
}

// ---- kind 16: refresh the first count queued sources ----
interface RefreshableSource {
    fun refresh()
}

class RefreshQueue(@JvmField val items: Array<Any?>, @JvmField var count: Int)
class RefreshQueueSignal

// ---- kind 17: a font-like request resolved again without its first field ----
data class FontLookupRequest(val family: Any?, val spec: Any?, val style: Any?, val flags: Any?, val key: Any?)

fun interface FontRequestResolver {
    fun resolve(request: FontLookupRequest): State<Any?>
}

// ---- kinds 20, 25: the drag handler of a pager / lazy list ----
/** A measured layout scrolled by [offset] within 0..[maxOffset]; shifting stays inside it or gives null. */
open class ScrollMeasureResult(@JvmField val offset: Int, @JvmField val maxOffset: Int) {
    /**
     * A shift is accepted only while the new offset stays within 0..maxOffset. For example, with
     * offset 40 and maxOffset 100, a delta of 30 gives 70, while 70 or -50 give null.
     */
    fun shiftedBy(delta: Int, updateAnimations: Boolean): ScrollMeasureResult? =
        if (offset + delta in 0..maxOffset) ScrollMeasureResult(offset + delta, maxOffset) else null
}

open class DragScrollState(initial: ScrollMeasureResult) {
    @JvmField var pendingScroll = 0f
    @JvmField var scrollInProgress = false
    @JvmField var hasLookahead = false
    @JvmField var approachLayout: ScrollMeasureResult? = null
    @JvmField val layoutState: MutableState<ScrollMeasureResult> = mutableStateOf(initial)
    /**
     * neverEqualPolicy makes each write of Unit count as a change, so writing it again still
     * notifies readers.
     */
    @JvmField val scrollTrigger: MutableState<Unit> = mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
    @JvmField var remeasurement: androidx.compose.ui.layout.Remeasurement? = null
    @JvmField var scrolled = 0f

    /**
     * Forward scrolling is possible while the offset is below maxOffset, and backward scrolling
     * while it is above 0.
     */
    fun canScrollForward(): Boolean = layoutState.value.offset < layoutState.value.maxOffset
    fun canScrollBackward(): Boolean = layoutState.value.offset > 0
    fun currentLayout(): ScrollMeasureResult = layoutState.value

    fun applyLayout(layout: ScrollMeasureResult, lookahead: Boolean, visibleItemsStayed: Boolean) {
        // Writing the snapshot state makes composition readers of layoutState see the new layout.
        layoutState.value = layout
    }

    fun notifyScroll(consumed: Float, layout: ScrollMeasureResult) {
        // The consumed amounts add up across calls.
        scrolled += consumed
    }
}

// ---- kinds 19, 24, 26, 27 ----
fun interface IndexedItemSource {
    fun itemAt(index: Int): Any?
}

class IndexedItemLookup(@JvmField val fallback: Any?, private val items: List<Any?>) {
    /**
     * getOrElse covers both negative and too-large indexes, and returns the fallback argument
     * rather than the fallback field.
     */
    fun itemFor(index: Int, fallback: Any?): Any? = items.getOrElse(index) { fallback }
}

fun interface ItemPredicate {
    fun test(item: Any?): Boolean
}

fun interface IndexToItemMapper {
    fun map(index: Int): Any?
}

/** Great-circle distance in kilometres between two coordinates. */
fun ProfileKt.distanceBetween(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double? {
    // Uses the haversine formula with a 6371 km Earth radius and always returns a number, never
    // null. For example, (0, 0) to (0, 1) gives a = sin²(0.008727) ≈ 7.615e-5. Then c =
    // 2·atan2(√a, √(1−a)) ≈ 0.017453, and c times 6371 gives about 111.19 km.
    val dLat = Math.toRadians(latitude2 - latitude1)
    val dLon = Math.toRadians(longitude2 - longitude1)
    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
        Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
    return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
}
