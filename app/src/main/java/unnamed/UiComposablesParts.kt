/*
 * Adapters that let the Java-side composables in UiComposablesKt reach Compose, Material 3 and
 * lifecycle APIs through plain objects and static methods that take an explicit Composer and
 * change masks. Many static helpers run their library call inside ChargeCardCompose.run with the
 * caller's composer and forward only some of their parameters. Function-typed classes hold the
 * captured arguments of effects, list contents, draw blocks and card contents, and cast their Any?
 * parameters when invoked, so a wrong type fails there. RestartBlock subclasses close the loop: a
 * restart scope invokes one, and it calls the matching UiComposablesKt composable again with the
 * saved arguments.
 */
package unnamed

import android.graphics.PathMeasure
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.ArrowBack
import androidx.lifecycle.viewmodel.initializer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.toPath
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.Trip
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.abs
import androidx.compose.ui.res.stringResource
import com.fentevel.R

/*
 * Names UiComposablesKt (the app shell's shared chart and card composables) uses.
 *   ComposableBlockImpl                  ComposableLambdaImpl (the file's composable singletons)
 *   ChartCore.ChartBlock1                LazyList: a LazyColumn (isVertical) or a LazyRow
 *   ChartDefaults.defaultModel           rememberLazyListState; DecaySpecs/DecayAnimation rememberSplineBasedDecay
 *   DefaultChartStyle                    DefaultFlingBehavior (FlingBehavior); OverscrollDefaults rememberOverscrollEffect
 *   ChartFrame                           Arrangement.spacedBy; ChartAxis/ChartBorder/ChartAlignment the arrangement
 *                                        and alignment kinds; HorizontalBias/VerticalBias/StartChartBorder constants
 *   VectorIcon, VectorIconBuilder,       ImageVector, ImageVector.Builder, PathBuilder, SolidColor
 *   VectorPathBuilder, SolidColorBrush
 *   PathStringParser, PathMeasureHolder  PathParser, android PathMeasure of the pulse outline
 *   SlotKey                              a node setter (ComposeNode's NodeSetter is one)
 *   *Block restart classes               the restart scope's update block: replays the composable
 */

class ComposableBlockImpl(block: Any, tracked: Boolean, key: Int) : ComposableBlock {
    /**
     * Wraps block as a ComposableLambda under group key; tracked is passed to the runtime as
     * given.
     */
    private val lambda: ComposableLambda = composableLambdaInstance(key, tracked, block)
    /**
     * Only the three-argument form is forwarded. p2 must be the Composer and p3 the boxed changed
     * mask, so arguments in another order throw ClassCastException here, before the block runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = lambda.invoke(p1, p2 as Composer, p3 as Int)
}

/** UiComposablesKt's composable singletons: the first commit keeps only their kind, and nothing composes them. */
open class ComposableSingleton(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Ignores all three arguments and returns Unit, so invoking any of these singletons composes
     * and draws nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}
/**
 * The four subclasses add no behaviour; they differ only in their type and the kind passed in.
 */
class ScreenLambdas(kind: Int) : ComposableSingleton(kind)
class SpacingLambdas(kind: Int) : ComposableSingleton(kind)
class ListLambdas(kind: Int) : ComposableSingleton(kind)
class ChartLambdas(kind: Int) : ComposableSingleton(kind)

// ---- composition locals and nodes ----

class LocalRef(@JvmField val map: Map<Any?, Any?>)
class LocalValue(@JvmField val value: Any?)
/**
 * Pairs a composition-local key with its value; neither side is checked for type.
 */
class LocalProvider(@JvmField val key: Any?, @JvmField val value: Any?)
class CompositionLocalsMap(@JvmField val map: Map<Any?, Any?>)
/** The composition locals a node is given (ComposeUiNode.SetResolvedCompositionLocals). */
class CompositionRef(@JvmField val map: CompositionLocalMap)

/** A node setter: given the node and the value. */
interface SlotKey : Function2<Any?, Any?, Unit> {
    companion object {
        /**
         * Accepts any node and value and does nothing, so applying it leaves the node as it was.
         */
        @JvmField val LOCAL_PROBE: SlotKey = SlotKeySetter { _, _ -> }
        /**
         * Casts the node to ContentStyleNode, so any other node type throws; a null value is
         * allowed and clears the slot.
         */
        @JvmField val CONTENT_SLOT: SlotKey = SlotKeySetter { node, value -> (node as ContentStyleNode).slot = value as ContentSlot? }
        @JvmField val CONTENT_PADDING: SlotKey = SlotKeySetter { node, value -> (node as ContentStyleNode).modifier = value as Modifier? }
        /**
         * Unlike the other setters, this one needs a non-null LineCount: null or another type
         * throws. Only its count is stored, not the wrapper.
         */
        @JvmField val CONTENT_LINES: SlotKey = SlotKeySetter { node, value -> (node as ContentStyleNode).lines = (value as LineCount).count }
        /**
         * This key writes the node's style field; a null value clears it.
         */
        @JvmField val CONTENT_ALIGNMENT: SlotKey = SlotKeySetter { node, value -> (node as ContentStyleNode).style = value as ContentStyle? }
    }
}
class SlotKeySetter(private val set: (Any?, Any?) -> Unit) : SlotKey {
    /**
     * Forwards the node and value to the wrapped lambda, so each SlotKey above can be written as a
     * plain Kotlin lambda.
     */
    override fun invoke(p1: Any?, p2: Any?) = set(p1, p2)
}
/** Run on a reused node: nothing to do in this Compose version. */
class ReuseAction : Function1<Any?, Unit> {
    /**
     * Returns Unit for any argument, so a reused node keeps whatever slot, modifier, lines and
     * style it already had.
     */
    override fun invoke(p1: Any?) = Unit
}

/** ProvideContentStyle's node: a slot of text with its modifier, line count and style. */
class ContentSlot(@JvmField val text: String)
class ContentStyle(@JvmField val color: Long)
class LineCount(@JvmField val count: Int)
enum class LayoutNodeKind { DEFAULT }
/**
 * Starts with one line and every other field null; the SlotKey setters above fill it in after
 * creation.
 */
class ContentStyleNode(@JvmField val kind: LayoutNodeKind) {
    @JvmField var slot: ContentSlot? = null
    @JvmField var modifier: Modifier? = null
    @JvmField var lines: Int = 1
    @JvmField var style: ContentStyle? = null
}

// ---- lazy lists ----

interface ChartAxis : Arrangement.Vertical
interface ChartBorder : Arrangement.Horizontal
interface ChartAlignment : Alignment.Vertical
/**
 * Delegates every member to the given alignment, so it aligns exactly as that alignment does.
 */
class HorizontalBias(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
/**
 * Lets any vertical alignment be passed where a ChartAlignment is needed; all behaviour comes from
 * the wrapped alignment.
 */
class VerticalBias(alignment: Alignment.Vertical) : ChartAlignment, Alignment.Vertical by alignment
/**
 * The same wrapping for arrangements: any horizontal arrangement becomes a ChartBorder and spaces
 * items as the wrapped one does.
 */
class StartChartBorder(arrangement: Arrangement.Horizontal) : ChartBorder, Arrangement.Horizontal by arrangement

/** Arrangement.spacedBy(space): the gap between a lazy list's items, in a row or a column. */
class ChartFrame(space: Float, rtlMirror: Boolean, alignment: Any?) : ChartAxis, ChartBorder,
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/**
 * As a data class, two holders compare equal when their specs are equal.
 */
data class DecayAnimation(@JvmField val spec: DecayAnimationSpec<Float>)

object DecaySpecs {
    /**
     * rememberSplineBasedDecay remembers its spec in the composition, so repeated calls at the
     * same call site return the same spec until the density changes.
     */
    @JvmStatic
    fun rememberSplineDecay(composer: Composer): DecayAnimation = ChargeCardCompose.run(composer) { DecayAnimation(rememberSplineBasedDecay()) }
}

/** DefaultFlingBehavior: the fling decays with [decay], scrolling until the list stops consuming. */
class DefaultChartStyle(private val decay: DecayAnimation) : FlingBehavior {
    /**
     * Velocities of at most one pixel per second are not flung: they are returned untouched and
     * nothing scrolls.
     */
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        if (abs(initialVelocity) <= 1f) return initialVelocity
        // velocityLeft is what the caller gets back. It starts at the full velocity and is
        // replaced by the animation's velocity on every frame.
        var velocityLeft = initialVelocity
        // The decay starts at 0, so lastValue tracks the distance already scrolled and each frame
        // scrolls only the new part.
        var lastValue = 0f
        // animateDecay suspends until the decay settles or is cancelled; the block runs once per
        // frame with that frame's value and velocity.
        AnimationState(0f, initialVelocity).animateDecay(decay.spec) {
            val delta = value - lastValue
            val consumed = scrollBy(delta)
            lastValue = value
            velocityLeft = velocity
            // A gap of more than half a pixel between the distance asked for and the distance
            // consumed means the list hit its end. For example, a frame asks for 30 px and
            // scrollBy consumes 12; the gap of 18 cancels the decay, and that frame's velocity is
            // returned as unconsumed.
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
        return velocityLeft
    }
}

/**
 * rememberOverscrollEffect remembers its effect, so the same instance comes back across
 * recompositions.
 */
object OverscrollDefaults {
    @JvmStatic
    fun rememberOverscroll(composer: Composer): OverscrollEffect? = ChargeCardCompose.run(composer) { rememberOverscrollEffect() }
}

/**
 * index and offset only seed the state. rememberLazyListState keeps the first state it made and
 * saves it across configuration changes, so later calls with other numbers do not move the list.
 */
object ChartDefaults {
    /** rememberLazyListState(first visible item, its offset) with its defaults mask. */
    @JvmStatic
    fun defaultModel(index: Int, offset: Int, composer: Composer, changed: Int, defaults: Int): LazyListState =
        ChargeCardCompose.run(composer) { rememberLazyListState(index, offset) }
}

/**
 * Needed for the cast of content below, whose receiver type cannot be checked at run time because
 * of erasure.
 */
@Suppress("UNCHECKED_CAST")
object ChartCore {
    /** LazyList: a LazyColumn when [isVertical], else a LazyRow, of [content] (a LazyListScope block). */
    @JvmStatic
    fun ChartBlock1(modifier: Modifier, state: LazyListState, padding: ContentPadding?, isVertical: Boolean, fling: FlingBehavior,
                    scrollEnabled: Boolean, overscroll: OverscrollEffect?, horizontalAlignment: Alignment.Horizontal?,
                    verticalArrangement: Arrangement.Vertical?, verticalAlignment: Alignment.Vertical?,
                    horizontalArrangement: Arrangement.Horizontal?, content: ComposeFunction1, composer: Composer,
                    changed: Int, changed1: Int, defaults: Int) = ChargeCardCompose.run(composer) {
        // At run time this cast only checks that content is a one-argument function; a function
        // with another receiver type fails later, when the list calls it.
        val block = content as LazyListScope.() -> Unit
        // A null padding means no padding at all, not a library default.
        val contentPadding = padding ?: ContentPadding(0.dp)
        // LazyColumn reads only the vertical arrangement and horizontal alignment, and LazyRow
        // only the other pair; reverseLayout is false in both branches.
        if (isVertical) {
            // A null arrangement or alignment falls back to Top and Start.
            LazyColumn(modifier, state, contentPadding, false, verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start,
                fling, scrollEnabled, overscroll, block)
        } else {
            // For a row the fallbacks are Start and Top.
            LazyRow(modifier, state, contentPadding, false, horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top,
                fling, scrollEnabled, overscroll, block)
        }
    }

    /** The parsed outline as a path, into [target]. */
    @JvmStatic
    fun toPath(nodes: List<PathNode>, target: Path): Path = nodes.toPath(target)

    /**
     * Spacer gets its size only from modifier; without size modifiers it takes no space.
     */
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = ChargeCardCompose.run(composer) { Spacer(modifier) }
}

// ---- vector icons ----

class VectorIcon(@JvmField val image: ImageVector)

/** ImageVector.Builder(name, width, height, viewport width, viewport height, tint, blend mode, auto-mirror) with its defaults mask. */
class VectorIconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
                        autoMirror: Boolean, defaults: Int) {
    /**
     * Width and height become dp, while the viewport stays in the path's own units. For example, a
     * 24 by 24 dp icon over a 960 by 960 viewport draws each path unit at 0.025 dp.
     */
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /**
     * Builds the ImageVector from the paths added so far and wraps it.
     */
    fun build(): VectorIcon = VectorIcon(builder.build())

    companion object {
        /** addPath(nodes, fill type, name, fill, fill alpha, stroke...) as the icons call it: a filled path. */
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidColorBrush, fillAlpha: Float, strokeCap: Int,
                    strokeAlpha: Float) {
            // No stroke brush is given, so the path is only filled; fill type and stroke cap are
            // left at the library's defaults.
            builder.builder.addPath(nodes, fill = fill.brush, fillAlpha = fillAlpha, strokeAlpha = strokeAlpha)
        }
    }
}

class SolidColorBrush(color: Long) {
    /**
     * color holds a Compose Color's packed bits, as forPrefix makes them with value.toLong().
     * toULong keeps those bits, so Color rebuilds the same colour, alpha and colour space
     * included.
     */
    @JvmField val brush = SolidColor(Color(color.toULong()))
}

class VectorPathBuilder {
    private val path = PathBuilder()
    @JvmField val nodes: List<PathNode> = path.nodes
    /**
     * Each call appends one command. Absolute forms take points in viewport units, and the
     * Relative forms take offsets from the current point: lineToRelative(2, 0) after moveTo(10, 5)
     * ends at (12, 5).
     */
    fun moveTo(x: Float, y: Float) { path.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { path.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) { path.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) { path.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) { path.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) { path.verticalLineToRelative(dy) }
    /**
     * A cubic Bézier: (x1, y1) and (x2, y2) are the control points and (x3, y3) is the end.
     */
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    /**
     * Closes the current subpath back to its starting point.
     */
    fun close() { path.close() }
}

class ScaleFactor(@JvmField val scaleX: Float, @JvmField val scaleY: Float)

// ---- the pulsing icon ----

class PathStringParser(kind: Int) {
    /**
     * parsePathString does not fill this field; it writes into the list it is given.
     */
    @JvmField var nodes: ArrayList<PathNode>? = null

    /** Parses the SVG path data into [into]. */
    fun parsePathString(data: String, into: ArrayList<PathNode>) {
        // Appends to into, so existing nodes stay: parsing into a non-empty list, or twice into
        // the same list, leaves both outlines in it.
        into.addAll(PathParser().parsePathString(data).toNodes())
    }
}

class PathMeasureHolder(@JvmField val measure: PathMeasure) {
    /**
     * forceClosed is false, so an open outline is measured as drawn and its length has no closing
     * segment. Call this before reading a length or segments from measure.
     */
    fun setPath(path: Path) = measure.setPath(path.asAndroidPath(), false)
}

/** The animated progress (0 to 1) of the pulse. */
class PathProgress(private val state: State<Float>) {
    /**
     * Read inside the draw block, so when the animation ticks only drawing is redone, not
     * composition.
     */
    val value: Float get() = state.value
}

/** The pulse: the outline in the accent colour, and a segment of it ([strokeFraction] of its length) in [color] at [progress]. */
class PulsingIconBlock(private val path: Path, private val accent: Long, private val strokeFraction: Float, private val length: Float,
                       private val holder: PathMeasureHolder, private val color: Long, private val progress: PathProgress) : ComposeFunction1 {
    override fun invoke(scope: Any?): Any? {
        // scope must be the DrawScope of a Canvas, which LibraryComposeCalls.drawCanvas passes.
        val draw = scope as DrawScope
        val bounds = path.getBounds()
        // Fits the path's bounds into the canvas and keeps its proportions: bounds of 24 by 24 in
        // a 48 by 96 canvas give min(2, 4) = 2. An empty or flat path keeps a scale of 1 instead
        // of dividing by zero.
        val scale = if (bounds.width > 0f && bounds.height > 0f) minOf(draw.size.width / bounds.width, draw.size.height / bounds.height) else 1f
        // This width is in path units because it is drawn after the scale; at scale 2 it covers 80
        // px.
        val strokeWidth = 40f
        // Scales first and then translates, so the top-left of the bounds lands on the canvas
        // origin; both transforms are undone in reverse order below.
        draw.drawContext.transform.scale(scale, scale, androidx.compose.ui.geometry.Offset.Zero)
        draw.drawContext.transform.translate(-bounds.left, -bounds.top)
        // Zero or ColorItem.DefaultColor means no accent was chosen, and the outline is drawn in
        // gray at 30 % alpha.
        val accentColor = if (accent == 0L || accent == ColorItem.DefaultColor) Color.Gray.copy(alpha = 0.3f) else Color(accent.toULong())
        draw.drawPath(path, accentColor, style = Stroke(strokeWidth))
        val segment = android.graphics.Path()
        // progress runs from 0 to 1, so start moves from the outline's start to its end.
        val start = progress.value * length
        // The end is capped at length, so the segment shrinks near the end instead of wrapping.
        // With length 100, fraction 0.2 and progress 0.9, the segment runs from 90 to 100, a
        // length of 10. length has to match the measure's length for the segment to reach the end.
        holder.measure.getSegment(start, minOf(length, start + length * strokeFraction), segment, true)
        draw.drawPath(segment.asComposePath(), Color(color.toULong()), style = Stroke(strokeWidth))
        // Undoes the translate and then the scale, restoring the draw context's transform for
        // whatever draws next in this scope.
        draw.drawContext.transform.translate(bounds.left, bounds.top)
        draw.drawContext.transform.scale(1f / scale, 1f / scale, androidx.compose.ui.geometry.Offset.Zero)
        return Unit
    }
}

object Easings {
    /**
     * The easing passed to tween: progress grows at a constant rate.
     */
    @JvmField val Linear: androidx.compose.animation.core.Easing = androidx.compose.animation.core.LinearEasing
}

// ---- cards, text, measure policies ----

object CardComponents {
    /**
     * Forwards to Cards.card with null in the elevation's place. The content must be a
     * ComposableLambda and is invoked with the card's column scope, the current composer and a
     * zero changed mask.
     */
    @JvmStatic
    fun Card(modifier: Modifier, shape: Shape?, colors: CardColors, elevation: Any?, content: Any, composer: Composer, changed: Int,
             defaults: Int) = Cards.card(modifier, shape, colors, null, { (content as ComposableLambda).invoke(this, currentComposer, 0) }, composer,
        changed, defaults)
}

class ChartStyleOptions(@JvmField val weight: FontWeight) {
    companion object {
        /**
         * A shared instance for bold text; TextBlock.Text reads only its weight.
         */
        @JvmField val Bold = ChartStyleOptions(FontWeight.Bold)
    }
}

object TextBlock {
    /** Text(text, color, fontWeight, style); the first commit passes the other parameters at their defaults. */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Any?, letterSpacing: Long, fontWeight: ChartStyleOptions?, lineHeight: Long,
             textAlign: Any?, textDecoration: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleSpec,
             composer: Composer, changed: Int, changed1: Int, defaults: Int) = ChargeCardCompose.run(composer) {
        // Only text, modifier, colour, weight and style are passed on. A colour of 0 becomes
        // Unspecified, so the colour comes from the style or the content colour. A null modifier
        // becomes the empty Modifier, and a null style falls back to the current LocalTextStyle.
        Text(text, modifier ?: Modifier, color = if (color == 0L) Color.Unspecified else Color(color.toULong()), fontWeight = fontWeight?.weight,
            style = style.style ?: androidx.compose.material3.LocalTextStyle.current)
    }
}

object ShapeStyles {
    @JvmField val CircleShape: Shape = androidx.compose.foundation.shape.CircleShape
}

object MeasurePolicies {
    /**
     * With propagateMinConstraints, the box's minimum size is passed down to its children.
     */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): androidx.compose.ui.layout.MeasurePolicy =
        DashCompose.boxPolicy(alignment, propagateMinConstraints)
}

object RowMeasurePolicies {
    /**
     * Wraps the policy from RowPolicies in a RowMeasurePolicy; composer and mask go through
     * unchanged.
     */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
        RowMeasurePolicy(RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed))
}

object ChartAnimation {
    /** BoxScope.align: [alignment] inside the box the caller lays out. */
    fun align(modifier: Modifier, alignment: Alignment): Modifier = BoxScopeHolder.align(modifier, alignment)
}

// ---- the trips host ----

class ViewModelLocals {
    companion object {
        /**
         * Null when no ViewModelStoreOwner is provided above this point in the composition.
         */
        @JvmStatic
        fun current(composer: Composer): ViewModelStoreOwner? = ChargeCardCompose.run(composer) { LocalViewModelStoreOwner.current }
    }
}

interface HasDefaultCreationExtras {
    /**
     * Supplies the extras a ViewModel factory receives.
     */
    fun getDefaultCreationExtras(): CreationExtras
}

class EmptyCreationExtras private constructor() {
    companion object {
        /**
         * A factory reading any key from these extras gets null.
         */
        @JvmField val INSTANCE: CreationExtras = CreationExtras.Empty
    }
}

object ViewModelUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getViewModel(type: kotlin.reflect.KClass<*>, owner: ViewModelStoreOwner, factory: ViewModelFactory, extras: CreationExtras,
                     composer: Composer): Any = ChargeCardCompose.run(composer) {
        // With a null key the owner's store keeps one instance per class. The factory runs only
        // when the store has none yet, and later calls return the stored ViewModel.
        viewModel(type as kotlin.reflect.KClass<ViewModel>, owner, null, factory.factory, extras)
    }
}

object ClassReferences {
    /**
     * The Kotlin class of a Java class, for viewModel's KClass parameter.
     */
    @JvmStatic
    fun kotlinClass(type: Class<*>): kotlin.reflect.KClass<*> = type.kotlin
}

object PathBuilderFactory {
    /** The screen's colours for the car's exterior colour code ([prefix]) in the light or dark theme. */
    @JvmStatic
    fun forPrefix(prefix: String?, dark: Boolean): DrawingSpec {
        // Each colour is stored as a Compose Color's packed value in a Long; SolidColorBrush,
        // colorOf and the action button turn it back into a Color.
        val accent = (if (dark) Color(0xFF90CAF9) else Color(0xFF1565C0)).value.toLong()
        val text = (if (dark) Color.White else Color.Black).value.toLong()
        // The secondary colour is the same gray in both themes.
        val secondary = Color.Gray.value.toLong()
        val card = (if (dark) Color(0xFF2A2A2A) else Color(0xFFF1F1F1)).value.toLong()
        // The arguments go in the order text, secondary, accent, card, so DrawingSpec's
        // constructor has to take them in that order.
        return DrawingSpec(text, secondary, accent, card)
    }
}

object ThemeUtils {
    /**
     * Reads the system setting during composition, so the result follows the configuration when it
     * changes.
     */
    @JvmStatic
    fun isDarkTheme(composer: Composer): Boolean = ChargeCardCompose.run(composer) { androidx.compose.foundation.isSystemInDarkTheme() }
}

/** LaunchedEffect(carId) of the trips host: loads the car's trips into the view model. */
class TripsRefreshCoroutine(private val viewModel: TripsViewModel, private val carId: Int, continuation: Any?) : SuspendFunction2 {
    /**
     * Captures the view model and car id when created, so a new car id needs a new instance.
     */
    private val body: suspend CoroutineScope.() -> Unit = { viewModel.load(carId) }
    /**
     * The suspend block is called through its two-argument function form: p1 becomes the
     * CoroutineScope receiver and p2 the continuation. The result may be the suspension marker
     * rather than a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

/** DisposableEffect(lifecycle owner): reloads the trips each time the screen resumes after a pause. */
class LifecycleObserverEffect(private val kind: Int, private val owner: LifecycleOwner, private val viewModel: TripsViewModel) : ComposeFunction1 {
    override fun invoke(scope: Any?): Any? {
        // Created fresh for each run of the effect, so a new lifecycle owner starts unpaused.
        var paused = false
        // An observer added while the screen is already resumed is sent the events up to RESUMED
        // at once; because paused is still false, that first ON_RESUME does not load again.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) paused = true
            // Reloads only after a pause, and only when the view model's car id is zero or more; a
            // negative id skips the load.
            if (event == Lifecycle.Event.ON_RESUME && paused && viewModel.carId >= 0) viewModel.load(viewModel.carId)
        }
        owner.lifecycle.addObserver(observer)
        // onDispose removes the observer when the owner changes or the host leaves composition, so
        // an old observer does not keep reloading.
        return with(scope as DisposableEffectScope) { onDispose { owner.lifecycle.removeObserver(observer) } }
    }
}

/** The host's top bar: a back arrow calling [onNavBack]. */
class ProbeBlock(private val onNavBack: ComposeAction, kind: Int, marker: Byte) : Function2<Any?, Any?, Any?> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        // The title is empty; only the navigation slot is filled.
        TopAppBar(title = {}, navigationIcon = {
            IconButton(onClick = { onNavBack.invoke() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        })
    }
}

/** The host's action button in the screen's accent colour: it opens the car's "where was I" (RouteAction kind 28). */
class ComposeActionBlock(private val onAction: ComposeAction, private val spec: DrawingSpec) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        // The container colour is built directly from the packed bits, not through colorOf, so an
        // accent of 0 gives a transparent container.
        FloatingActionButton(onClick = { onAction.invoke() }, containerColor = Color(spec.accentColor.toULong())) {
            Icon(Icons.Filled.LocationOn, contentDescription = stringResource(R.string.nav_where_was_i))
        }
    }
}

/**
 * Only modifier, top bar, action button and content reach Scaffold. A null top bar or button
 * leaves that slot empty, and the content receives Scaffold's inner padding as its first argument.
 */
object ScaffoldComponents {
    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, ..., content) with its masks. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Scaffold(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
                 containerColor: Long, contentColor: Long, insets: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ChargeCardCompose.run(composer) {
            // a Java-made ComposableLambda is a Function2, Function3, ...: Kotlin's function-type casts check only the first
            Scaffold(modifier ?: Modifier,
                topBar = { (topBar as ComposableLambda?)?.invoke(currentComposer, 0) },
                floatingActionButton = { (floatingActionButton as ComposableLambda?)?.invoke(currentComposer, 0) },
                content = { padding -> (content as ComposableLambda).invoke(padding, currentComposer, 0) })
        }
}

// ---- the charge chart section ----

/** The state of a trip's charges: which to show. */
object TripChargeFilter {
    /** The trip's charges that are not hidden by [hidden] (charge ids), or all of them with [showAll]. */
    @JvmStatic
    fun visibleCharges(trip: Trip, hidden: Set<*>?, showAll: Boolean): List<ChargeEntity> =
        if (showAll || hidden == null) trip.charges else trip.charges.filter { it.chargeId !in hidden }
}

/**
 * A LaunchedEffect's body: rememberBooleanState's (the value shows 200 ms after it was set), or the display page's
 * (stores whether short drives and charges are shown, kind 1, then re-reads the display options).
 */
class StateDelayAction private constructor(private val body: suspend CoroutineScope.() -> Unit) : SuspendFunction2 {
    /**
     * Waits 200 ms and then stores value. If the effect is cancelled during the wait because its
     * key changed or it left composition, the state is not updated.
     */
    constructor(value: Boolean, state: MutableState<Any?>, continuation: Any?) : this({ delay(200L); state.value = value })
    /**
     * Writes the SHOW_SHORT setting and then asks the view model to refresh; the two steps run one
     * after the other in the same coroutine.
     */
    constructor(viewModel: SettingsViewModel, enabled: Boolean, completion: Any?, kind: Int) : this({
        viewModel.settingsDataStore.set(viewModel.settingsDataStore.SHOW_SHORT, enabled)
        viewModel.refresh()
    })
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

/** LaunchedEffect of AnimatedVisibilityCard: the scrim shows after [delayMillis]. */
class AnimatedVisibilityState(private val delayMillis: Long, private val visible: MutableState<Any?>, continuation: Any?, kind: Int) :
    SuspendFunction2 {
    /**
     * Sets visible to true after delayMillis; this block never sets it back to false.
     */
    private val body: suspend CoroutineScope.() -> Unit = { delay(delayMillis); visible.value = true }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

/**
 * 0 means no colour and gives Unspecified, so Text falls back to the style or content colour. A
 * packed fully transparent sRGB colour is also 0, so it becomes Unspecified as well.
 */
private fun colorOf(bits: Long): Color = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

/** The statistic row's card content: the two counts with their values. */
class StatisticRowContent(private val spec: DrawingSpec, private val firstCount: Int, private val firstValue: Double, private val units: Units?,
                          private val secondCount: Int, private val secondValue: Double) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        // SpaceBetween places the two counts at the two ends of the row.
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            // Locale.ROOT keeps the decimal separator a dot on every device, and %.1f rounds to
            // one place, so 12.34 shows as 12.3.
            Text("$firstCount · ${String.format(java.util.Locale.ROOT, "%.1f", firstValue)} kWh", color = colorOf(spec.primaryTextColor))
            Text("$secondCount · ${String.format(java.util.Locale.ROOT, "%.1f", secondValue)} kWh", color = colorOf(spec.primaryTextColor))
        }
    }
}

/** The trip's charges card content: a line per charge, then the count shown of [total]. */
class TripChargesContent(private val charges: List<*>, private val spec: DrawingSpec, private val trip: Trip, private val units: Units?,
                         private val total: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        Column(Modifier.padding(16.dp)) {
            for (charge in charges) {
                // Each item must be a ChargeEntity; any other type throws here.
                val entity = charge as ChargeEntity
                Text("${entity.address}: ${String.format(java.util.Locale.ROOT, "%.1f", entity.energyAdded)} kWh", color = colorOf(spec.primaryTextColor))
            }
            // The footer shows how many lines were drawn out of total, for example 3 / 5.
            Text("${charges.size} / $total", color = colorOf(spec.secondaryTextColor))
        }
    }
}

/** The charge chart section's list: the totals, then a line per item. */
class ChartDataBlock(private val years: List<*>, private val items: List<*>, private val selectedYear: Int?, private val allTime: Boolean,
                     private val startDate: LocalDate?, private val endDate: LocalDate?, private val spec: DrawingSpec,
                     private val onSelect: ComposeFunction1, private val onRangeChange: SuspendFunction2, private val total: Double,
                     private val count: Int, private val average: Double, private val units: Units?, private val set: Set<*>?,
                     private val expanded: Boolean, private val onOpen: ComposeFunction1) : ComposeFunction1 {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        // The year label appears only when there is more than one year; in all-time mode or with
        // no year selected it shows a dash.
        if (years.size > 1) list.item { Text(if (allTime || selectedYear == null) "—" else selectedYear.toString(), color = colorOf(spec.accentColor)) }
        // Shows count · total (average), with the total and average rounded to one place in the
        // root locale: 4, 37.25 and 9.3125 show as 4 · 37.3 (9.3).
        list.item { Text("$count · ${String.format(java.util.Locale.ROOT, "%.1f", total)} (${String.format(java.util.Locale.ROOT, "%.1f", average)})",
            color = colorOf(spec.primaryTextColor)) }
        // A missing date prints as empty text, so an open range shows only one side of the dash.
        list.item { Text("${startDate ?: ""} – ${endDate ?: ""}", color = colorOf(spec.secondaryTextColor)) }
        // Each item is shown with toString, on a full-width line with vertical padding.
        list.items(items.size) { index -> Text(items[index].toString(), color = colorOf(spec.primaryTextColor),
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) }
        return Unit
    }
}

/** The scroll indicator's content: the position past [headerCount] header rows among the items. */
class ColumnBlock(private val headerCount: Int, kind: Int, private val items: List<*>) : ComposeFunction1 {
    /**
     * Maps the first visible index to an item position. With 3 header rows, index 5 gives 2, and
     * index 1 would give -2, which is clamped to 0. With an empty item list every index clamps to
     * 0.
     */
    override fun invoke(firstVisible: Any?): Any? = ((firstVisible as Int) - headerCount).coerceIn(0, maxOf(items.size - 1, 0))
}

/** The date range card's list: the years to choose from, then the range. */
class DateRangeBlockLambda(private val years: List<*>, private val selected: Int?, private val allTime: Boolean, private val onSelect: ComposeFunction1,
                           private val spec: DrawingSpec, private val start: LocalDate?, private val end: LocalDate?,
                           private val pickerVisible: MutableState<Any?>) : ComposeFunction1 {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        // One button per year; choosing one passes the year object to onSelect unchanged.
        list.items(years.size) { index ->
            val year = years[index]
            TextButton(onClick = { onSelect.invoke(year) }) {
                // A year is highlighted only outside all-time mode and when it equals selected;
                // the comparison uses equals on the boxed values.
                Text(year.toString(), color = colorOf(if (!allTime && year == selected) spec.accentColor else spec.primaryTextColor))
            }
        }
        list.item {
            // The range button makes the picker visible, and DateRangeLambda hides it again.
            TextButton(onClick = { pickerVisible.value = true }) { Text("${start ?: ""} – ${end ?: ""}", color = colorOf(spec.accentColor)) }
        }
        return Unit
    }
}

/** The range picker's dismiss: hides it. */
class DateRangeLambda(private val pickerVisible: MutableState<Any?>, kind: Int) : ComposeAction {
    /**
     * Only hides the picker; the chosen dates are not touched.
     */
    override fun invoke(): Any? { pickerVisible.value = false; return Unit }
}

// ---- restart blocks: replay the composable with the caller's arguments ----

/** The update block of a restart scope: calls the composable again with the caller's arguments, its changed mask forced. */
abstract class RestartBlock(private val changed: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each block implements this by calling its composable with the saved arguments and the mask
     * it is given.
     */
    protected abstract fun replay(composer: Composer, changed: Int)
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Sets the lowest bit of the stored mask and passes it through
        // DashCompose.updateChangedFlags before the replay; the composer is the restart scope's,
        // cast from Any?.
        replay(composer as Composer, DashCompose.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

class ProgressBackgroundBlock(private val modifier: Modifier?, private val thickness: Float, private val color: Long, changed: Int,
                              private val defaults: Int) : RestartBlock(changed) {
    /**
     * Replays ProgressBackground with the modifier, thickness, colour and defaults mask saved from
     * the first call.
     */
    override fun replay(composer: Composer, changed: Int) =
        UiComposablesKt.ProgressBackground(modifier, thickness, color, composer, changed, defaults)
}
class ContentStyleBlock(private val slot: ContentSlot?, private val props: Any?, private val lines: Int, private val style: ContentStyle?,
                        changed: Int, private val defaults: Int) : RestartBlock(changed) {
    /**
     * props must be a Modifier2 or null; any other type throws when the scope restarts.
     */
    override fun replay(composer: Composer, changed: Int) =
        UiComposablesKt.ProvideContentStyle(slot, props as Modifier2?, lines, style, composer, changed, defaults)
}
class ChartBlock(private val modifier: Modifier?, private val model: LazyListState?, private val padding: Any?, private val arrangement: Any?,
                 private val alignment: Any?, private val style: FlingBehavior?, private val scrollEnabled: Boolean,
                 private val colors: OverscrollEffect?, private val content: ComposeFunction1, changed: Int, private val defaults: Int,
                 private val kind: Int) : RestartBlock(changed) {
    /**
     * kind 2 replays BarChartCard with a vertical arrangement and a horizontal alignment; any
     * other kind replays LineChartCard with a ChartBorder and a ChartAlignment. The saved
     * arguments must fit the casts of their kind, or the restart throws.
     */
    override fun replay(composer: Composer, changed: Int) =
        if (kind == 2) UiComposablesKt.BarChartCard(modifier, model, padding as PainterSpec?, arrangement as Arrangement.Vertical?,
            alignment as Alignment.Horizontal?, style, scrollEnabled, colors, content, composer, changed, defaults)
        else UiComposablesKt.LineChartCard(modifier, model, padding as PainterSpec?, arrangement as ChartBorder?, alignment as ChartAlignment?,
            style, scrollEnabled, colors, content, composer, changed, defaults)
}
class AnimatedVisibilityBlock(private val color: Long, private val delay: Long, private val modifier: Modifier?, changed: Int,
                              private val defaults: Int) : RestartBlock(changed) {
    override fun replay(composer: Composer, changed: Int) =
        UiComposablesKt.AnimatedVisibilityCard(color, delay, modifier, composer, changed, defaults)
}
class PulsingIconBlock2(private val modifier: Modifier?, private val color: Long, private val accent: Long, private val size: Float,
                        private val stroke: Float, private val duration: Int, changed: Int) : RestartBlock(changed) {
    override fun replay(composer: Composer, changed: Int) =
        UiComposablesKt.PulsingIcon(modifier, color, accent, size, stroke, duration, composer, changed)
}
class StatisticRowBlock(private val firstCount: Int, private val firstValue: Double, private val secondCount: Int,
                        private val secondValue: Double, private val units: Units?, private val spec: DrawingSpec?, changed: Int) :
    RestartBlock(changed) {
    override fun replay(composer: Composer, changed: Int) =
        UiComposablesKt.StatisticRow(firstCount, firstValue, secondCount, secondValue, units, spec, composer, changed)
}
class TripChargesBlock(private val trip: Trip?, private val units: Units?, private val spec: DrawingSpec?, private val set: Set<*>?,
                       private val showAll: Boolean, private val onClick: ComposeAction?, changed: Int) : RestartBlock(changed) {
    override fun replay(composer: Composer, changed: Int) =
        UiComposablesKt.TripChargesSection(trip, units, spec, set, showAll, onClick, composer, changed)
}
class LabeledValueBlock(private val number: Int, private val label: String?, private val spec: DrawingSpec?, changed: Int) :
    RestartBlock(changed) {
    override fun replay(composer: Composer, changed: Int) = UiComposablesKt.LabeledValue(number, label, spec, composer, changed)
}
class ChartBlock2(private val items: List<*>?, private val total: Double, private val count: Int, private val average: Double,
                  private val years: List<*>?, private val selectedYear: Int?, private val allTime: Boolean, private val startDate: LocalDate?,
                  private val endDate: LocalDate?, private val onSelect: ComposeFunction1?, private val onRangeChange: SuspendFunction2?,
                  private val units: Units?, private val spec: DrawingSpec?, private val set: Set<*>?, private val expanded: Boolean,
                  private val onOpen: ComposeFunction1?, changed: Int) : RestartBlock(changed) {
    /**
     * Replays the sixteen saved arguments in the order ChargeChartSection takes them, so this list
     * has to stay in step with that method.
     */
    override fun replay(composer: Composer, changed: Int) =
        UiComposablesKt.ChargeChartSection(items, total, count, average, years, selectedYear, allTime, startDate, endDate, onSelect,
            onRangeChange, units, spec, set, expanded, onOpen, composer, changed)
}
class ViewModelHostBlock(private val id: Int, private val prefix: String?, private val onNavBack: ComposeAction?,
                         private val content: ComposeFunction1?, private val onAction: ComposeAction?, private val viewModel: TripsViewModel?,
                         changed: Int, kind: Int) : RestartBlock(changed) {
    /**
     * Replays ViewModelHost with the view model saved from the first call.
     */
    override fun replay(composer: Composer, changed: Int) =
        UiComposablesKt.ViewModelHost(id, prefix, onNavBack, content, onAction, viewModel, composer, changed)
}
class ProgressIndicatorBlock(private val modifier: Modifier?, private val thickness: Float, private val color: Long, changed: Int) :
    RestartBlock(changed) {
    override fun replay(composer: Composer, changed: Int) = UiComposablesKt.ProgressIndicatorBar(modifier, thickness, color, composer, changed)
}
class DateRangeBlock(private val list: List<*>?, private val num: Int?, private val allTime: Boolean, private val start: LocalDate?,
                     private val end: LocalDate?, private val spec: DrawingSpec?, private val input: ComposeFunction1?,
                     private val multiplier: SuspendFunction2?, changed: Int) : RestartBlock(changed) {
    override fun replay(composer: Composer, changed: Int) =
        UiComposablesKt.DateRangeSection(list, num, allTime, start, end, spec, input, multiplier, composer, changed)
}

// ---- small helpers ----

class IntCounter {
    /**
     * A mutable count starting at 0, which lambdas that capture the holder can change.
     */
    @JvmField var count: Int = 0
}

/** Kotlin's read-only and mutable map entry markers (TypeIntrinsics). */
interface ReadOnlyMarker
interface MutableEntryMarker

object TypeChecks {
    /**
     * The message names the runtime class of value, or starts with null when value is null.
     */
    @JvmStatic
    fun throwCastException(type: String, value: Any?): Nothing = throw ClassCastException("${value?.javaClass?.name} cannot be cast to $type")

    /**
     * On the JVM a read-only Kotlin map is also a java.util.Map, so this cast succeeds for it too,
     * and writing to such a map may then throw UnsupportedOperationException.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun asMutableMap(map: Any?): MutableMap<Any?, Any?> = map as MutableMap<Any?, Any?>
}

object StringHelpers {
    /**
     * True for empty text and for text made only of whitespace.
     */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /**
     * Splits on any of the delimiters and keeps empty pieces: 'a,,b' split on ',' gives a, an
     * empty string and b.
     */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}

object EmptyCollections {
    @JvmField val EMPTY_LIST: List<Any?> = emptyList()
}

class ResultHolder(private val result: Any?) {
    fun getResult(): Any? = result
}
class ElementDescriptor
class GlobalLambda

/** A drawable child of a chart block, stacked by drawChildren. */
interface DrawableChartItem {
    fun draw(canvas: ChartCanvas, painter: ChartPainter, f: Float, measure: ChartMeasure, spec: ChartMeasureSpec, helper: ChartHelper)
    fun getHeight(): Float
}
class ChildItem(@JvmField val item: DrawableChartItem)
class RenderScope(@JvmField val children: ArrayList<ChildItem>)
interface ChartCanvas {
    fun translate(dx: Float, dy: Float)
}
interface ChartPainter
interface ChartMeasure
interface ChartMeasureSpec
interface ChartHelper

/** A node of a modifier chain built from [spec] (thenIf). */
class NodeSpec(@JvmField val modifier: Modifier)

/**
 * Delegates every CoroutineContext member to the wrapped context, so it behaves exactly as that
 * context does.
 */
class CoroutineContextRef(private val context: kotlin.coroutines.CoroutineContext) : kotlin.coroutines.CoroutineContext by context

/** DateRangeCallback's range callback (b71) from DateRangeSection's SuspendFunction2. */
class DateRangeAction(private val onRange: SuspendFunction2) : b71 {
    /**
     * Passes both arguments to onRange and returns its result unchanged.
     */
    override fun c(p1: Any?, p2: Any?): Any? = onRange.invoke(p1, p2)
}

/** The trips host's view model factory: TripsViewModel of the app's shared objects. */
object TripsViewModelFactory {
    @JvmStatic
    fun factory(composer: Composer): androidx.lifecycle.ViewModelProvider.Factory {
        // The application context must be the app's own Application subclass; any other context
        // fails this cast.
        val app = ChargeCardCompose.run(composer) { androidx.compose.ui.platform.LocalContext.current }.applicationContext as com.fentevel.FenteVelApp
        // The factory is rebuilt on every call, but its initializer runs only when the store has
        // no TripsViewModel yet.
        return androidx.lifecycle.viewmodel.viewModelFactory { initializer { TripsViewModel(app) } }
    }
}

// ---- forms on library objects ----

object LibraryComposeCalls {
    /** Canvas(modifier) drawing with [onDraw] (a DrawScope function). */
    @JvmStatic
    fun drawCanvas(modifier: Modifier, onDraw: ComposeFunction1, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) { Canvas(modifier) { onDraw.invoke(this) } }

    /**
     * The transition is remembered and keeps running while it is in composition; label only names
     * it for tooling.
     */
    @JvmStatic
    fun rememberInfiniteTransition(label: String, composer: Composer, changed: Int): androidx.compose.animation.core.InfiniteTransition =
        ChargeCardCompose.run(composer) { androidx.compose.animation.core.rememberInfiniteTransition(label) }

    /**
     * The State returned by animateFloat is wrapped without being read, so composition does not
     * subscribe to its frames; reading PathProgress.value in a draw block does.
     */
    @JvmStatic
    fun animateFloat(transition: androidx.compose.animation.core.InfiniteTransition, initial: Float, target: Float,
                     spec: androidx.compose.animation.core.InfiniteRepeatableSpec<Float>, label: String, composer: Composer, changed: Int,
                     defaults: Int): PathProgress =
        PathProgress(ChargeCardCompose.run(composer) { transition.animateFloat(initial, target, spec, label) })

    /** tween(duration, delay kind, easing) with its defaults mask: no delay. */
    @JvmStatic
    fun tween(durationMillis: Int, defaults: Int, easing: androidx.compose.animation.core.Easing): androidx.compose.animation.core.DurationBasedAnimationSpec<Float> =
        androidx.compose.animation.core.tween(durationMillis, 0, easing)

    /** infiniteRepeatable(animation) with its defaults mask: restarting from the start. */
    @JvmStatic
    fun infiniteRepeatable(animation: androidx.compose.animation.core.DurationBasedAnimationSpec<Float>, defaults: Int):
        androidx.compose.animation.core.InfiniteRepeatableSpec<Float> = androidx.compose.animation.core.infiniteRepeatable(animation)

    /** A date range picker in a dialog; confirming passes the chosen start and end dates to [onConfirm]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun DateRangePickerDialog(onDismiss: ComposeAction, onConfirm: SuspendFunction2, start: LocalDate?, end: LocalDate?, composer: Composer,
                              changed: Int) = ChargeCardCompose.run(composer) {
        // Dates become milliseconds at UTC midnight, the form the Material 3 picker works in; a
        // null date leaves that end unselected.
        val state = rememberDateRangePickerState(
            initialSelectedStartDateMillis = start?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
            initialSelectedEndDateMillis = end?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli())
        // Confirming reads both selections back in UTC, so a date comes back unchanged, and passes
        // them to onConfirm. Either date can be null if the range is incomplete, and confirming
        // does not call onDismiss.
        DatePickerDialog(onDismissRequest = { onDismiss.invoke() }, confirmButton = {
            TextButton(onClick = {
                val from = state.selectedStartDateMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
                val to = state.selectedEndDateMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
                onConfirm.invoke(from, to)
            }) { Text(stringOk()) }
        }) { DateRangePicker(state) }
    }

    /**
     * The confirm button's label is this fixed text, not a string resource.
     */
    private fun stringOk(): String = "OK"

    /** A thin bar at the side of a lazy list showing where its first visible item lies among the items ([position] maps it). */
    @JvmStatic
    fun ScrollIndicator(state: LazyListState, position: ComposeFunction1, color: Long, modifier: Modifier, kind: Int, height: Float,
                        composer: Composer, changed: Int, defaults: Int) = ChargeCardCompose.run(composer) {
        // A bar 4 dp wide and height dp tall, inside 4 dp of padding.
        Canvas(modifier.padding(4.dp).size(4.dp, height.dp)) {
            // read while drawing: reading the list's layout in composition would recompose after every layout
            val index = position.invoke(state.firstVisibleItemIndex) as Int
            // At least 1, so an empty list does not divide by zero.
            val total = maxOf(state.layoutInfo.totalItemsCount, 1)
            // top is the bar's offset: index 10 of 50 items on a 200 px track gives 40 px. The
            // index comes from position, so when ColumnBlock supplies it the header rows are
            // skipped while total still counts them.
            val top = size.height * index / total
            // The bar is one item's share of the track but never under 8 px: 50 items on 200 px
            // give 4, which is raised to 8.
            drawRect(colorOf(color), topLeft = androidx.compose.ui.geometry.Offset(0f, top),
                size = androidx.compose.ui.geometry.Size(size.width, maxOf(size.height / total, 8f)))
        }
    }

    /**
     * Passes the exception to the context's CoroutineExceptionHandler, or to the global handling
     * when the context has none.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @JvmStatic
    fun handleUncaughtException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)
}

/** A colour token of the theme (DividerDefaults' colour). */
enum class ColorToken { Divider }
