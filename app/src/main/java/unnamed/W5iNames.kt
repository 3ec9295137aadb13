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
 * Wave 5i: names only SwitchLambda.kt needs (it imports each as the used name). Library internals the file calls
 * (the border node's cached drawing, the lazy list / pager drag handler, selection handle semantics, the font
 * resolver's request) get small working versions over android.graphics and the Compose runtime.
 */

private fun w5iPack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
private fun w5iX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
private fun w5iY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
private fun w5iArgb(color: Long): Int = Color(color.toULong()).toArgb()

// ---- kinds 0, 1: collection and map views whose toString marks themselves ----
abstract class W5iCollectionView : AbstractCollection<Any?>() {
    override fun toString(): String = joinToString(", ", "[", "]") { SwitchLambda(0, this).invoke(it) as String }
}

abstract class W5iMapView : AbstractMap<Any?, Any?>() {
    override fun toString(): String = entries.joinToString(", ", "{", "}") { SwitchLambda(1, this).invoke(it) as String }
}

// ---- kind 2: a node that hands an event to its handler with a composition local's current value ----
class W5iHandledEvent(@JvmField val payload: Any?)

fun interface W5iEventHandler {
    fun handle(event: W5iHandledEvent, localValue: Any?)
}

class W5iCompositionLocalNode(@JvmField val handler: W5iEventHandler) {
    @JvmField val localValues = HashMap<Any, Any?>()
}

object W5iAndroidLocals {
    /** The key of the local the handler reads (the view's context). */
    @JvmField val b: Any = "LocalContext"
}

fun CompositionLocals.currentValueOf(node: W5iCompositionLocalNode, local: Any): Any? = node.localValues[local]

// ---- kinds 3, 12: selection handle semantics ----
enum class W5iHandleType { SelectionStart, SelectionEnd, Cursor }
enum class W5iHandleAnchor { Left, Middle, Right }
data class W5iHandleInfo(val type: W5iHandleType, val position: Long, val anchor: W5iHandleAnchor, val visible: Boolean)

object W5iSelectionKeys {
    @JvmField val HANDLE = SemanticsPropertyKey<W5iHandleInfo>("SelectionHandleInfo")
}

fun interface W5iCursorPositionSource {
    fun position(): Long
}

object W5iCursorUtil {
    @JvmStatic
    fun setText(receiver: SemanticsPropertyReceiver, text: String) {
        receiver.text = AnnotatedString(text)
    }
}

// ---- kinds 4, 5, 21, 22 and the default: disposable effect results ----
interface W5iTracked {
    fun dispose()
}

class W5iDisposeAction(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 12) (target as android.app.Dialog).dismiss() else (target as W5iTracked).dispose()
    }
}

// ---- kind 6: the border node's cached drawing ----
class W5iBrush(@JvmField val color: Long)

fun interface W5iShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Any): W5iOutline
}

abstract class W5iOutline
class W5iPathOutline(@JvmField val path: W5iPath) : W5iOutline()
class W5iRectOutline(@JvmField val rect: W5iRect) : W5iOutline()
class W5iRoundedOutline(@JvmField val box: W5iRoundedBox) : W5iOutline()

class W5iRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** A rounded rectangle; each radius packs x (high) and y (low) floats. */
class W5iRoundedBox(
    @JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float,
    @JvmField val topLeftRadius: Long, @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long, @JvmField val bottomLeftRadius: Long,
) {
    fun radii(): FloatArray = longArrayOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
        .flatMap { listOf(w5iX(it), w5iY(it)) }.toFloatArray()
}

object W5iRoundBoxUtil {
    @JvmStatic
    fun isSimple(box: W5iRoundedBox): Boolean = box.topLeftRadius == box.topRightRadius &&
        box.topLeftRadius == box.bottomRightRadius && box.topLeftRadius == box.bottomLeftRadius &&
        w5iX(box.topLeftRadius) == w5iY(box.topLeftRadius)
}

class W5iPath {
    @JvmField val androidPath = android.graphics.Path()
    @JvmField var rect: RectF? = null

    fun reset() = androidPath.reset()

    fun bounds(): W5iRect {
        val r = RectF()
        androidPath.computeBounds(r, true)
        return W5iRect(r.left, r.top, r.right, r.bottom)
    }

    /** Sets this path to first (op) second; operation 0 is difference, 1 intersect, 2 union, 3 xor. */
    fun combine(first: W5iPath, second: W5iPath, operation: Int): Boolean {
        val op = when (operation) {
            0 -> android.graphics.Path.Op.DIFFERENCE
            1 -> android.graphics.Path.Op.INTERSECT
            3 -> android.graphics.Path.Op.XOR
            else -> android.graphics.Path.Op.UNION
        }
        return androidPath.op(first.androidPath, second.androidPath, op)
    }
}

object W5iPathFactory {
    @JvmStatic
    fun create(): W5iPath = W5iPath()

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object W5iChartPath {
    @JvmStatic
    fun addRoundRect(path: W5iPath, box: W5iRoundedBox) {
        path.androidPath.addRoundRect(RectF(box.left, box.top, box.right, box.bottom), box.radii(), android.graphics.Path.Direction.CCW)
    }
}

object W5iItemProviderBase {
    /** Shrinks both halves of a packed corner radius by [by], not below zero. */
    @JvmStatic
    fun shrinkSizeBy(by: Float, radius: Long): Long = w5iPack(max(0f, w5iX(radius) - by), max(0f, w5iY(radius) - by))
}

object W5iDpMath {
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = first.compareTo(second) == 0
}

object W5iSizeUtil {
    /** A packed int size (width high, height low) as a packed float size. */
    @JvmStatic
    fun toSize(intSize: Long): Long = w5iPack((intSize shr 32).toInt().toFloat(), (intSize and 0xffffffffL).toInt().toFloat())
}

class W5iImage(@JvmField val bitmap: Bitmap) {
    /** 0 for ARGB_8888, 1 for ALPHA_8. */
    fun config(): Int = if (bitmap.config == Bitmap.Config.ALPHA_8) 1 else 0
}

class W5iBitmapConfig(@JvmField val value: Int)

object W5iGraphicsUtils {
    @JvmStatic
    fun createImage(width: Int, height: Int, config: Int): W5iImage = W5iImage(
        Bitmap.createBitmap(max(width, 1), max(height, 1), if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888)
    )

    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)
}

class W5iCanvas(@JvmField val android: android.graphics.Canvas) {
    fun save() {
        android.save()
    }

    fun restore() = android.restore()
}

object W5iCanvasFactory {
    @JvmStatic
    fun create(image: W5iImage): W5iCanvas = W5iCanvas(android.graphics.Canvas(image.bitmap))
}

class W5iDrawParams {
    @JvmField var density: Any? = null
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    @JvmField var canvas: W5iCanvas? = null
    @JvmField var size: Long = 0L

    fun size(): Long = size
}

/** Transforms on the params' canvas; as a draw result it carries the block to draw. */
class W5iDrawOperations(private val params: W5iDrawParams?, @JvmField val block: W5iDrawBlock?) {
    fun translate(x: Float, y: Float) {
        params?.canvas?.android?.translate(x, y)
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        params?.canvas?.android?.scale(scaleX, scaleY, w5iX(pivot), w5iY(pivot))
    }
}

class W5iDrawContext(private val params: W5iDrawParams) {
    @JvmField val transform: Any = W5iDrawOperations(params, null)
    fun size(): Long = params.size
    fun setSize(size: Long) {
        params.size = size
    }
    fun canvas(): W5iCanvas = params.canvas!!
}

class W5iOffscreenDrawScope {
    @JvmField val drawParams = W5iDrawParams()
    @JvmField val drawContext = W5iDrawContext(drawParams)
    fun size(): Long = drawParams.size
    fun center(): Long = w5iPack(w5iX(size()) / 2f, w5iY(size()) / 2f)
}

fun interface W5iDrawBlock {
    fun draw(scope: W5iOffscreenDrawScope)
}

class W5iCacheDrawContext(@JvmField val params: W5iDrawParams, private val densityValue: Float) {
    fun density(): Float = densityValue
    fun drawWith(block: W5iDrawBlock): W5iDrawOperations = W5iDrawOperations(params, block)
}

class W5iBorderCache {
    @JvmField var path: W5iPath? = null
    @JvmField var image: W5iImage? = null
    @JvmField var canvas: W5iCanvas? = null
    @JvmField var drawScope: W5iOffscreenDrawScope? = null
}

class W5iBorderNode(@JvmField val width: Float, @JvmField val brush: W5iBrush?, @JvmField val shape: W5iShape) {
    @JvmField var cache: W5iBorderCache? = null
}

abstract class W5iBorderStyle
class W5iStrokeStyle(
    @JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int,
    @JvmField val effect: Any?, @JvmField val defaults: Int,
) : W5iBorderStyle()

object W5iFillStyle : W5iBorderStyle() {
    @JvmField val INSTANCE: W5iBorderStyle = this
}

class W5iTintFilter(@JvmField val mode: Int, @JvmField val color: Long) {
    fun toAndroid() = PorterDuffColorFilter(w5iArgb(color), PorterDuff.Mode.SRC_IN)
}

object W5iColorItem {
    @JvmField val BASE_COLOR: Long = Color.Black.value.toLong()

    @JvmStatic
    fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int): Long =
        Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

private fun w5iPaint(brush: W5iBrush?, alpha: Float, style: W5iBorderStyle?): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = if (brush != null) w5iArgb(brush.color) else android.graphics.Color.BLACK
    if (alpha > 0f) this.alpha = (alpha * 255).toInt()
    if (style is W5iStrokeStyle) {
        this.style = Paint.Style.STROKE
        strokeWidth = style.width
    }
}

object W5iDrawingScope {
    @JvmStatic
    fun drawRect(scope: W5iOffscreenDrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, defaults: Int) {
        val paint = Paint().apply { this.color = w5iArgb(color); xfermode = android.graphics.PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        scope.drawParams.canvas?.android?.drawRect(w5iX(topLeft), w5iY(topLeft), w5iX(topLeft) + w5iX(size), w5iY(topLeft) + w5iY(size), paint)
    }

    @JvmStatic
    fun drawPath(scope: W5iOffscreenDrawScope, path: W5iPath, brush: W5iBrush?, alpha: Float, style: W5iBorderStyle?, defaults: Int) {
        scope.drawParams.canvas?.android?.drawPath(path.androidPath, w5iPaint(brush, alpha, style))
    }
}

/** Kind 7 fills the outline's path, kind 6 fills the cached border path. */
class W5iDrawLambda(private val kind: Int, private val shape: Any, private val brush: W5iBrush?) : W5iDrawBlock {
    override fun draw(scope: W5iOffscreenDrawScope) {
        val path = if (kind == 7) (shape as W5iPathOutline).path else shape as W5iPath
        scope.drawParams.canvas?.android?.drawPath(path.androidPath, w5iPaint(brush, 0f, null))
    }
}

class W5iSimpleDrawLambda(private val kind: Int) : W5iDrawBlock {
    override fun draw(scope: W5iOffscreenDrawScope) = Unit
}

class W5iValueHolder {
    @JvmField var value: Any? = null
}

class W5iCachedImageDraw(
    private val bounds: W5iRect, private val holder: W5iValueHolder, private val imageSize: Long,
    private val filter: W5iTintFilter?, private val defaults: Int,
) : W5iDrawBlock {
    override fun draw(scope: W5iOffscreenDrawScope) {
        val paint = Paint().apply { colorFilter = filter?.toAndroid() }
        scope.drawParams.canvas?.android?.drawBitmap((holder.value as W5iImage).bitmap, bounds.left, bounds.top, paint)
    }
}

class W5iRoundBorderDraw(
    private val fillArea: Boolean, private val brush: W5iBrush?, private val cornerRadius: Long, private val halfStroke: Float,
    private val strokeWidth: Float, private val topLeft: Long, private val borderSize: Long, private val stroke: W5iStrokeStyle,
) : W5iDrawBlock {
    override fun draw(scope: W5iOffscreenDrawScope) {
        val canvas = scope.drawParams.canvas?.android ?: return
        val size = scope.size()
        if (fillArea) {
            canvas.drawRoundRect(0f, 0f, w5iX(size), w5iY(size), w5iX(cornerRadius), w5iY(cornerRadius), w5iPaint(brush, 0f, null))
        } else {
            val radius = max(0f, w5iX(cornerRadius) - halfStroke)
            canvas.drawRoundRect(
                w5iX(topLeft), w5iY(topLeft), w5iX(topLeft) + w5iX(borderSize), w5iY(topLeft) + w5iY(borderSize),
                radius, radius, w5iPaint(brush, 0f, stroke)
            )
        }
    }
}

class W5iRectBorderDraw(
    private val brush: W5iBrush?, private val offset: Long, private val size: Long, private val style: W5iBorderStyle,
) : W5iDrawBlock {
    override fun draw(scope: W5iOffscreenDrawScope) {
        scope.drawParams.canvas?.android?.drawRect(
            w5iX(offset), w5iY(offset), w5iX(offset) + w5iX(size), w5iY(offset) + w5iY(size), w5iPaint(brush, 0f, style)
        )
    }
}

fun Failures.noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

// ---- kind 8: a tree walk that stops at the first active node ----
class W5iFoundFlag(@JvmField var found: Boolean = false)
interface W5iVisitedNode
interface W5iActiveNode : W5iVisitedNode {
    val active: Boolean
}

// ---- kind 9: a host that handles an item in its coroutine scope ----
class W5iHostItem(@JvmField val value: Any?)

interface W5iItemHost {
    fun coroutineScope(): CoroutineScope
    suspend fun onItem(item: W5iHostItem)
}

@Suppress("UNUSED_PARAMETER")
fun W5iItemLaunchBlock(host: W5iItemHost, item: W5iHostItem, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { host.onItem(item) }

// ---- kind 10 ----
fun interface W5iCallableTask {
    fun call(): Any?
}

class W5iCallArgument

// ---- kind 11: a stats model refreshed while a provider observes it ----
open class W5iStatsViewModel : androidx.lifecycle.ViewModel() {
    @JvmField var target: Any? = null
    @JvmField var stopped = false
    @JvmField var refreshJob: Job? = null
    @JvmField var refreshCount = 0

    open suspend fun refresh() {
        refreshCount++
    }
}

class W5iValueProvider

@Suppress("UNUSED_PARAMETER")
fun W5iStatsRefreshBlock(model: W5iStatsViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit = { model.refresh() }

class W5iProviderDisposable(private val provider: W5iValueProvider, private val model: W5iStatsViewModel, private val kind: Int) :
    DisposableEffectResult {
    override fun dispose() {
        model.refreshJob?.cancel()
        model.refreshJob = null
    }
}

fun Job.w5iIsActive(): Boolean = isActive

// ---- kind 13: okhttp's journal writer marks the cache on a write error ----
class W5iDiskLruCache {
    @JvmField var hasJournalErrors = false

    companion object {
        @JvmStatic
        fun b(cache: W5iDiskLruCache, error: IOException) {
            cache.hasJournalErrors = true
        }
    }
}

// ---- kind 14: drag velocity tracking ----
class W5iDragTracker {
    @JvmField val samples = ArrayList<Pair<Long, Float>>()

    fun addPosition(change: PointerInputChange, position: Float) {
        samples.add(change.uptimeMillis to position)
    }
}

object W5iPointerMath {
    @JvmStatic
    fun positionOf(change: PointerInputChange, ignoreConsumed: Boolean): Long =
        w5iPack(change.position.x - change.previousPosition.x, change.position.y - change.previousPosition.y)
}

// ---- kind 15: edit command log lines ----
class W5iEditCommandMarker

val String.w5iString: String get() = this

object W5iStringBuilders {
    @JvmStatic
    fun finish(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}

class W5iClassRef(private val kClass: KClass<*>) {
    fun simpleName(): String? = kClass.simpleName
}

object W5iClassRefs {
    @JvmStatic
    fun classOf(javaClass: Class<*>): W5iClassRef = W5iClassRef(javaClass.kotlin)
}

// ---- kind 16: refresh the first count queued sources ----
interface W5iRefreshable {
    fun refresh()
}

class W5iTaskQueue(@JvmField val items: Array<Any?>, @JvmField var count: Int)
class W5iQueueSignal

// ---- kind 17: a font-like request resolved again without its first field ----
data class W5iLookupRequest(val family: Any?, val spec: Any?, val style: Any?, val flags: Any?, val key: Any?)

fun interface W5iRequestResolver {
    fun resolve(request: W5iLookupRequest): State<Any?>
}

// ---- kinds 20, 25: the drag handler of a pager / lazy list ----
/** A measured layout scrolled by [offset] within 0..[maxOffset]; shifting stays inside it or gives null. */
open class W5iScrollLayout(@JvmField val offset: Int, @JvmField val maxOffset: Int) {
    fun shiftedBy(delta: Int, updateAnimations: Boolean): W5iScrollLayout? =
        if (offset + delta in 0..maxOffset) W5iScrollLayout(offset + delta, maxOffset) else null
}

open class W5iScroller(initial: W5iScrollLayout) {
    @JvmField var pendingScroll = 0f
    @JvmField var scrollInProgress = false
    @JvmField var hasLookahead = false
    @JvmField var approachLayout: W5iScrollLayout? = null
    @JvmField val layoutState: MutableState<W5iScrollLayout> = mutableStateOf(initial)
    @JvmField val scrollTrigger: MutableState<Unit> = mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
    @JvmField var remeasurement: androidx.compose.ui.layout.Remeasurement? = null
    @JvmField var scrolled = 0f

    fun canScrollForward(): Boolean = layoutState.value.offset < layoutState.value.maxOffset
    fun canScrollBackward(): Boolean = layoutState.value.offset > 0
    fun currentLayout(): W5iScrollLayout = layoutState.value

    fun applyLayout(layout: W5iScrollLayout, lookahead: Boolean, visibleItemsStayed: Boolean) {
        layoutState.value = layout
    }

    fun notifyScroll(consumed: Float, layout: W5iScrollLayout) {
        scrolled += consumed
    }
}

// ---- kinds 19, 24, 26, 27 ----
fun interface W5iIndexedSource {
    fun itemAt(index: Int): Any?
}

class W5iItemLookup(@JvmField val fallback: Any?, private val items: List<Any?>) {
    fun itemFor(index: Int, fallback: Any?): Any? = items.getOrElse(index) { fallback }
}

fun interface W5iItemFilter {
    fun test(item: Any?): Boolean
}

fun interface W5iIndexMapper {
    fun map(index: Int): Any?
}

/** Great-circle distance in kilometres between two coordinates. */
fun ProfileKt.distanceBetween(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double? {
    val dLat = Math.toRadians(latitude2 - latitude1)
    val dLon = Math.toRadians(longitude2 - longitude1)
    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
        Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
    return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
}
