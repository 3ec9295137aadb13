// Names the library-internals files use that no first-commit file and no library holds under
// that name, written from their callers with only what they use. The suspend functions whose frames are in the first
// commit (DriveStateContinuation, RoutineContinuation, ResultContinuation2, RestartableSuspend) are in continuation
// form: re-entered by their frame (sign bit of its label set) they return the value the frame resumed with.
//
//   a32, LayoutSpec (Java use sites)      androidx.compose.ui.Modifier
//   dq2.b, CoroutineUtilsKt.startFlow (DashNames.kt), FrameDrawer.drawFrame   composables whose restart lambdas are in the first
//                                         commit (BoundContentLambda, StartLambda, FrameLambda) but not their bodies
//   MessageFactory                        protobuf-lite's MessageInfoFactory (package-private there): CompositeFactory
//   GestureDetection.detectGestures       detectDragGestures in continuation form; PointerDragBlock its onDrag
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/** What DriveStateContinuation keeps of its call: the action the reducer applies. */
class ReducerContext

object DriveStates {
    /** Applies [context] to [action]. */
    @JvmStatic
    fun process(action: ReducerContext?, time: Long, context: QueryFunction?, continuation: Continuation<Any?>): Any? =
        if (continuation is DriveStateContinuation && continuation.complexity < 0) continuation.callback
        else context?.invoke(action) ?: Unit
}

/** What RetryContinuation's transaction body runs on. */
class RetryScope

/** RoutineContinuation's repository. */
class vs2

object jt1 {
    /** Set plus element (BackgroundTask) */
    @JvmStatic
    fun F(set: Set<Any?>, element: Any?): Set<Any?> = set + element

    /** Runs the routine of [owner] for [request]; its result is the value the routine resumed with. */
    @JvmStatic
    fun runRoutine(owner: PositionHolder?, request: Any?, repository: vs2?, flags: Int, continuation: Continuation<Any?>): Any? =
        if (continuation is RoutineContinuation && continuation.suspendState < 0) continuation.result else Unit

    @JvmStatic
    fun z(statement: androidx.sqlite.SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(statement, name)
}

/** ResultContinuation2's state owner. */
class em2

object jr0 {
    @JvmStatic
    fun c(owner: em2?, timeout: Long, continuation: Continuation<Any?>): Any? =
        if (continuation is ResultContinuation2 && continuation.state < 0) continuation.result else Unit
}

object SuspendHelpers {
    /** Restarts with the given values; re-entered by RestartableSuspend it returns what that frame resumed with. */
    @JvmStatic
    fun restart(result: ValueHolder?, x: Float, y: Float, scale: Float, flag: Boolean, time: Long, data: Any?,
                continuation: Continuation<Any?>): Any? =
        if (continuation is RestartableSuspend && continuation.state < 0) continuation.data else result ?: Unit
}

/** protobuf-lite's MessageInfoFactory: the message info of a message class, when this factory supports it. */
interface MessageFactory {
    fun getFactory(type: Class<*>): EncodedMessageInfo?

    fun supports(type: Class<*>): Boolean
}

/** ThemeDefaults' shapes: built from a defaults mask. */
class ShapeParams(@JvmField val mask: Int)

class ShapeHolder(@JvmField val params: ShapeParams)

/** Two colours as raw Color bits (ThemeDefaults' palette: a colour and its 40 % alpha copy). */
class ColorPair(@JvmField val first: Long, @JvmField val second: Long)

/** FrameLambda's frame options. */
class FrameOptions

private fun color(bits: Long): Color = if (bits == 16L) Color.Unspecified else Color(bits.toULong())

@Suppress("UNCHECKED_CAST")
@Composable
private fun invokeContent(content: SuspendFunction2?) {
    content?.invoke(currentComposer, 0)
}

object dq2 {
    /** A box drawn in [background] (to [border] when given) holding nothing else: BoundContentLambda's content. */
    @JvmStatic
    @Composable
    fun b(onDismiss: m61?, modifier: Modifier, background: Long, border: Long, flags: Int, scale: Float, measurePolicy: x61? = null) {
        Box(modifier.background(color(background)))
    }
}

object FrameDrawer {
    /** A rounded frame of [radius] in [background] with the icons and text in a row. */
    @JvmStatic
    @Composable
    fun drawFrame(painter: DensityValue?, style: AlignmentValue?, background: Long, icons: SuspendFunction2?, text: SuspendFunction2?,
                  used: Long, end: Long, radius: Float, options: FrameOptions?) {
        Row(Modifier.clip(RoundedCornerShape(radius.dp)).background(color(background)), verticalAlignment = Alignment.CenterVertically) {
            invokeContent(icons)
            invokeContent(text)
        }
    }
}

object GestureDetection {
    /** detectDragGestures on [scope] with [onDrag] as its drag callback. */
    @JvmStatic
    fun detectGestures(scope: PointerInputScope, onDragStart: ((Offset) -> Unit)?, onDrag: PointerDragBlock,
                       continuation: Continuation<Any?>, defaults: Int): Any? =
        (suspend { scope.detectDragGestures(onDragStart = onDragStart ?: {}, onDrag = { change, amount -> onDrag.invoke(change, amount) }) })
            .startCoroutineUninterceptedOrReturn(continuation)
}

/** PointerDragHandler's drag callback: each drag goes to [onDrag] with the change and the drag amount. */
class PointerDragBlock(val threshold: Float, val onDrag: SuspendFunction2, val scope: PointerInputScope, val slop: Float) {
    fun invoke(change: PointerInputChange, amount: Offset) {
        change.consume()
        onDrag.invoke(change, amount)
    }
}

/** What DefaultStateSupplier hands out: a new state holder on every call. */
class DefaultState

/** SuspendStepCoroutine's completion and context (a coroutine started from a suspend function with a receiver). */
interface ResumeTarget : Continuation<Any?>

interface ExecutionContext : kotlin.coroutines.CoroutineContext

object ArityChecks {
    /** Throws ClassCastException when [block] is not a function of [arity] arguments. */
    @JvmStatic
    fun checkArity(arity: Int, block: Any?) {
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity)
    }
}

object Errors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** StateCallback's owner: what runs when its state changes (and whether its host then redraws) or when it is clicked. */
class Widget(@JvmField var onChanged: ComposeAction?, @JvmField var dirty: Boolean, @JvmField var clickable: Boolean,
             @JvmField var onClick: ComposeAction, @JvmField var host: Invalidator?)

fun interface Invalidator {
    fun invalidate(flags: Int)
}

object Keys {
    @JvmField
    val KEY: Any = Any()
}

object ViewTree {
    /** The host that redraws [widget] (looked up under [key]). */
    @JvmStatic
    fun findHost(widget: Widget, key: Any): Invalidator? = widget.host
}

/** Compose's change-list operation (SpacerContent): its int and object argument counts, and a applies it to the slots. */
abstract class pe2(@JvmField val intArgs: Int, @JvmField val objectArgs: Int, @JvmField val kind: Int) {
    abstract fun a(target: s10?, args: og, slots: tb3, observer: rt2?, context: qe2?)
}

/** The applier an operation targets. */
class s10

/** An operation's object arguments. */
class og(@JvmField val objects: Array<Any?>)

/** The slot writer: its slots and open-group depth (j ends the current group). */
class tb3 {
    @JvmField val slots: MutableList<Any?> = mutableListOf()
    @JvmField var depth: Int = 0

    fun j() {
        if (depth > 0) depth--
    }
}

/** The remember observer and error context an operation is given. */
class rt2

class qe2

/**
 * UrlLinkAnnotation's base (Compose's LinkAnnotation, whose constructor is private): an annotation with its link styles.
 */
abstract class TextLinkAnnotation {
    abstract val spanStyle: LinkStyles?
}

/** A link's styles (TextLinkStyles): plain, focused, hovered and pressed. */
class LinkStyles(
    @JvmField val style: androidx.compose.ui.text.SpanStyle?, @JvmField val focusedStyle: androidx.compose.ui.text.SpanStyle?,
    @JvmField val hoveredStyle: androidx.compose.ui.text.SpanStyle?, @JvmField val pressedStyle: androidx.compose.ui.text.SpanStyle?,
)

/** The composition's density as a DensityProvider (LayoutDimens reads it through the composer). */
class ComposeDensity(@JvmField val density: androidx.compose.ui.unit.Density) : DensityProvider {
    override fun roundToPx(dp: Float): Int = with(density) { dp.dp.roundToPx() }
    override fun dpToPx(dp: Float): Float = with(density) { dp.dp.toPx() }
    override fun spToPx(sp: Float): Float = with(density) { sp.sp.toPx() }
}

object CompositionLocals {
    // UiComposablesKt: the colour scheme as SchemeColors, and a colour token's colour
    @JvmField val LocalColorScheme = ColorSchemeLocals.LOCAL
    @JvmStatic
    fun colorFor(token: ColorToken, composer: androidx.compose.runtime.Composer): Long = ChargeCardCompose.run(composer) {
        androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant.value.toLong()
    }
    @JvmField
    val localDensity: androidx.compose.runtime.ProvidableCompositionLocal<DensityProvider> =
        androidx.compose.runtime.compositionLocalWithComputedDefaultOf { ComposeDensity(androidx.compose.ui.platform.LocalDensity.currentValue) }

    // ScreenLambda: whether the text toolbar may show, and the window's focus
    @JvmField val localToolbarEnabled = localTextToolbarEnabled
    @JvmField val localWindowInfo = CompositionLocalKey(androidx.compose.ui.platform.LocalWindowInfo) { WindowInfoHolder(it as androidx.compose.ui.platform.WindowInfo) }
}

/**
 * Padding on each side in dp (start, top, end, bottom; one value for all sides), as Compose's PaddingValues
 * (ButtonDefaults, LayoutDimens).
 */
class PaddingValues(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) :
    androidx.compose.foundation.layout.PaddingValues, PainterSpec /* PainterSpec is PaddingValues too */ {
    constructor(all: Int) : this(all.toFloat(), all.toFloat(), all.toFloat(), all.toFloat())

    override fun calculateLeftPadding(layoutDirection: androidx.compose.ui.unit.LayoutDirection) =
        (if (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr) start else end).dp

    override fun calculateTopPadding() = top.dp

    override fun calculateRightPadding(layoutDirection: androidx.compose.ui.unit.LayoutDirection) =
        (if (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr) end else start).dp

    override fun calculateBottomPadding() = bottom.dp
}

/** LayoutDimens' padding preset (read into an unused local). */
class PaddingPreset

object PaddingDefaults {
    @JvmField
    val DEFAULT: PaddingPreset = PaddingPreset()
}

object SpacerDefaults {
    /** A spacer's size: [width] by [height] dp. */
    @JvmStatic
    fun create(width: Float, height: Float): Any = androidx.compose.ui.unit.DpSize(width.dp, height.dp)
}

/** The four settings values AppSettingsLocal provides (j9) and the settings it remembers from them (i9). */
class j9(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)

class i9(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)

object AppLocals {
    /** A static composition local of app settings, none by default ([defaults]: the cache its factory was given). */
    @JvmStatic
    fun v70(defaults: ListCache): androidx.compose.runtime.ProvidableCompositionLocal<j9?> =
        androidx.compose.runtime.staticCompositionLocalOf { null }
}

/**
 * One segment of LockFreeTaskQueue (coroutines' LockFreeTaskQueueCore): a ring of [capacity] tasks whose state packs the
 * head (bits 0-29), the tail (bits 30-59), frozen (60) and closed (61). A full segment freezes; next() hands over its
 * remaining tasks to a segment twice the size. addTask answers 0 added, 1 frozen (move on to next()), 2 closed.
 */
class TaskQueueSegment(private val capacity: Int, private val singleConsumer: Boolean) {
    @Volatile
    @JvmField
    var state: Long = 0L

    private val tasks = arrayOfNulls<Any?>(capacity)
    private var nextSegment: TaskQueueSegment? = null

    private val head get() = (state and MASK).toInt()
    private val tail get() = ((state shr 30) and MASK).toInt()

    @Synchronized
    fun addTask(task: Any): Int {
        if (state and CLOSED != 0L) return 2
        if (state and FROZEN != 0L) return 1
        val tail = tail
        if (((tail - head) and MASK.toInt()) >= capacity) {
            state = state or FROZEN
            return 1
        }
        tasks[tail % capacity] = task
        stateUpdater.set(this, (state and (MASK shl 30).inv()) or (((tail + 1).toLong() and MASK) shl 30))
        return 0
    }

    @Synchronized
    fun removeFirst(): Any? {
        val head = head
        if (head == tail) return if (state and FROZEN != 0L) REMOVED else null
        val task = tasks[head % capacity]
        tasks[head % capacity] = null
        stateUpdater.set(this, (state and MASK.inv()) or ((head + 1).toLong() and MASK))
        return task
    }

    /** Closes the segment; false when it is frozen (the queue goes on in next()). */
    @Synchronized
    fun close(): Boolean {
        if (state and CLOSED != 0L) return true
        if (state and FROZEN != 0L) return false
        state = state or CLOSED
        return true
    }

    @Synchronized
    fun next(): TaskQueueSegment {
        state = state or FROZEN
        return nextSegment ?: TaskQueueSegment(capacity * 2, singleConsumer).also { next ->
            var index = head
            while (index != tail) {
                next.addTask(tasks[index % capacity]!!)
                index = (index + 1) and MASK.toInt()
            }
            if (state and CLOSED != 0L) next.state = next.state or CLOSED
            state = (state and MASK.inv()) or tail.toLong()
            nextSegment = next
        }
    }

    companion object {
        private const val MASK = 0x3fffffffL
        private const val FROZEN = 1L shl 60
        private const val CLOSED = 1L shl 61

        @JvmField
        val stateUpdater: java.util.concurrent.atomic.AtomicLongFieldUpdater<TaskQueueSegment> =
            java.util.concurrent.atomic.AtomicLongFieldUpdater.newUpdater(TaskQueueSegment::class.java, "state")

        /** What removeFirst answers when the segment is frozen and empty (the tasks are in next()). */
        @JvmField
        val REMOVED: Any = Any()
    }
}

/** What LayoutNodeFactory builds its node with: the owner and the saved-state registry (AndroidView's holder). */
class OwnerRef

class RegistryRef

/** The view that hosts an AndroidView's own view (LayoutNodeFactory casts its captured view to it). */
open class ComposeViewHost(context: android.content.Context) : android.widget.FrameLayout(context)

/**
 * Builds an AndroidView's node: the view [factory] makes for [context], placed in [host]; getLayoutNode answers the host holding it.
 */
class LayoutNodeBuilder(
    private val context: android.content.Context, private val factory: (Any?) -> Any?, private val ownerRef: OwnerRef?,
    private val registryRef: RegistryRef?, private val compositeKeyHash: Int, private val host: ComposeViewHost,
) {
    fun getLayoutNode(): ComposeViewHost {
        val view = factory(context) as android.view.View
        host.removeAllViews()
        host.addView(view)
        return host
    }
}

/** An Offset's and a pointer input's size packed as Compose packs them (x or width in the high 32 bits): ScrollDeltaCalculator. */
object PointerBits {
    @JvmStatic
    fun packed(offset: Any?): Long {
        val value = offset as Offset
        return (value.x.toRawBits().toLong() shl 32) or (value.y.toRawBits().toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun size(scope: PointerInputScope): Long = (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xffffffffL)
}

/** The scroll state ScrollDeltaCalculator moves. */
class ScrollController(@JvmField val state: androidx.compose.foundation.ScrollState)

/** Animates [controller] to [target] px (launched by ScrollDeltaCalculator). */
class ScrollToPositionBlock(@JvmField val controller: ScrollController, @JvmField val target: Int, completion: Continuation<*>?, flags: Int) {
    suspend fun run() {
        controller.state.animateScrollTo(target)
    }
}

object CoroutineLaunch {
    /** Launches [block] in [scope]. */
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
               block: ScrollToPositionBlock, defaults: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT) { block.run() }
}

/** An outline (Compose's Outline, sealed there): its bounds. ProxyScrollState is the outline of a path. */
abstract class ChartsKt {
    abstract fun getBounds(): Rect2
}

/** A path with its bounds. */
interface ChartPath {
    fun getBounds(): Rect2

    companion object {
        /** Path.addPath: [target] gets the segments of [source] (ElevationChartKt's filled area) */
        @JvmStatic
        fun copyFrom(target: androidx.compose.ui.graphics.Path, source: androidx.compose.ui.graphics.Path) = target.addPath(source)
    }
}

/** A rectangle in px. */
data class Rect2(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** Compose Rect.isEmpty (CursorAnchorInfoController's visible bounds). */
    fun isEmpty(): Boolean = left >= right || top >= bottom
}
