package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Trips / where was I: names the first commit's ForecastCardContent (and its neighbours) call,
// with only the members they use. Library ones forward to the real Compose API.

/** Modifier helpers of a card row: decorate lets the row take its content's intrinsic height (for a full-height bar). */
object DrawModifiers {
    @JvmStatic
    fun decorate(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)

    @JvmStatic
    fun background(modifier: Modifier, brush: Brush, shape: Shape?, defaults: Int): Modifier =
        modifier.background(brush, shape ?: RectangleShape)
}

/** Modifier.drawBehind with a draw block of the app's Java classes. */
object DrawHooks {
    @JvmStatic
    fun onDraw(modifier: Modifier, block: ComposeFunction1): Modifier = modifier.drawBehind { block.invoke(this) }
}

/** A card's draw block: kind 3 tints the card with its accent colour. */
class DrawLambda(private val kind: Int, private val color: Long) : ComposeFunction1 {
    override fun invoke(p1: Any?): Any? {
        (p1 as DrawScope).drawRect(Color(color.toULong()).copy(alpha = 0.08f))
        return Unit
    }
}



/** materializeModifier. */
object ModifierSupport {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = DashCompose.materializeModifier(composer, modifier)
}

/** The layout node type; only its companion is touched. */
open class UiNode {
    // ItemProviderBase: the chain link, kind bits, attach state and owner its focus search reads
    @JvmField var child: UiNode? = null
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateChildKindSet: Int = 0
    @JvmField var attached: Boolean = false
    @JvmField var owner: Any? = null

    companion object

    // CarStatusComposables.populateAutofillStructure: the node's semantics id, configuration, children, owner and
    // coordinator chain; a node made here has none of them
    @JvmField var semanticsId: Int? = null
    @JvmField val nodes = NodeChain(AlphaCoordinator(1f))
    fun getSemanticsConfig(): SemanticConfig? = null
    fun getChildren(): Any = ChildList(VectorData(emptyList()))
    fun getOwner(): Any? = null
}

/** An empty Box(modifier). */
object Boxes {
    // CarImageComposables: Box's measure policy under that file's name
    @JvmStatic
    fun measurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) = boxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = LayoutInternals.box(modifier, composer, changed)

    /** AppComposeUtils: the same Box, and Box's measure policy. */
    @JvmStatic
    fun Box(modifier: Modifier, composer: Composer, changed: Int) = LayoutInternals.box(modifier, composer, changed)

    @JvmStatic
    fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        BoxPolicy(DashCompose.boxPolicy(alignment, propagateMinConstraints))
}

/** A card's text style: size, line height, weight, colour (raw Color bits) and letter spacing. */
object ForecastStyles {
    @JvmStatic
    @JvmName("textStyle")
    fun textStyle(size: TextUnit, lineHeight: TextUnit, weight: FontWeightSpec, color: Long, letterSpacing: TextUnit): TextStyle =
        TextStyle(color = Color(color.toULong()), fontSize = size, lineHeight = lineHeight, fontWeight = FontWeight(weight.weight), letterSpacing = letterSpacing)

    /** A vertical gradient through the given colours (ColorItem holds each colour's raw bits). */
    @JvmStatic
    fun gradient(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush =
        Brush.verticalGradient(colors.map { Color((it as ColorItem).value.toULong()) })
}

/** Arrangement.spacedBy(space): the gap between chips (alignment unused). */
class Spacing(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: ObjectPool)

/** FlowRow of chips with the given gaps. */
object ChipFlow {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    @JvmStatic
    fun layout(modifier: Modifier?, horizontal: Spacing, vertical: Spacing, itemAlignment: Any?, maxItems: Int, maxLines: Int,
               content: ComposableLambda) {
        FlowRow(modifier ?: Modifier, Arrangement.spacedBy(horizontal.space.dp), Arrangement.spacedBy(vertical.space.dp)) {
            content.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** The receiver given to a row's optional icon. */
object RowContentScope {
    @JvmField
    val INSTANCE: Any = LayoutInternals.rowScope()
}

// --- GlyphBarChart (trips): R8 names it calls and the app's own chart point and draw block ---

/** Reads of library values Java can't name (mangled for value classes), for GlyphBarChart. */
object GlyphCharts {
    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    @JvmStatic
    fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** ColorScheme's R8 fields: r surfaceVariant, q onSurface (raw Color bits). */
    @JvmStatic
    fun r(colors: ColorScheme): Long = colors.surfaceVariant.value.toLong()

    @JvmStatic
    fun q(colors: ColorScheme): Long = colors.onSurface.value.toLong()
}

/** An int progression (first..last by step) as GlyphBarChart walks it: vh1 the type, xh1 its constructor. */
open class vh1(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) : Iterable<Int> {
    override fun iterator(): Iterator<Int> = wh1(first, last, step)
}

class xh1(first: Int, last: Int, step: Int) : vh1(first, last, step)

/** An Int iterator (nextInt without boxing). */
abstract class qh1 : Iterator<Int> {
    abstract fun nextInt(): Int

    override fun next(): Int = nextInt()
}

/** The progression's iterator; g tells whether a next value remains. */
class wh1(first: Int, private val last: Int, private val step: Int) : qh1() {
    @JvmField var g: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (g) first else last

    override fun hasNext(): Boolean = g

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!g) throw NoSuchElementException()
            g = false
        } else {
            next += step
        }
        return value
    }
}

/** Modifier.offset(x, y) in dp. */
object bw {
    @JvmStatic
    fun O(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
}

/** A dp value; e is its float value. */
class aq0(@JvmField val e: Float) : Comparable<aq0> {
    override fun compareTo(other: aq0): Int = e.compareTo(other.e)
}

/** A text alignment by its TextAlign value (3 centre); the Text it goes to keeps its own. */
class lm3(@JvmField val value: Int)


/** The weather glyphs of a trip's temperature chart, in GlyphBarChart's order (its colours and icons). */
enum class ChartGlyph {
    SUNNY, PARTLY_CLOUDY, CLOUDY, DRIZZLE, RAIN, SNOW, THUNDERSTORM;

    companion object {
        fun of(condition: WeatherCondition): ChartGlyph = when (condition) {
            WeatherCondition.CLEAR -> SUNNY
            WeatherCondition.PARTLY_CLOUDY -> PARTLY_CLOUDY
            WeatherCondition.OVERCAST, WeatherCondition.FOG, WeatherCondition.UNKNOWN -> CLOUDY
            WeatherCondition.DRIZZLE -> DRIZZLE
            WeatherCondition.RAIN -> RAIN
            WeatherCondition.SNOW -> SNOW
            WeatherCondition.THUNDERSTORM -> THUNDERSTORM
        }
    }
}

/** One point of the chart: its glyph. */
class ChartPoint(@JvmField val kind: ChartGlyph)

/** The glyphs' icons (plain placeholders from the core icons), d..j in ChartGlyph order d e f j g h i. */
object le0 {
    @JvmField val d: Lazy<ImageVector> = lazy { Icons.Filled.Star }
    @JvmField val e: Lazy<ImageVector> = lazy { Icons.Filled.Info }
    @JvmField val f: Lazy<ImageVector> = lazy { Icons.Filled.Menu }
    @JvmField val j: Lazy<ImageVector> = lazy { Icons.Filled.List }
    @JvmField val g: Lazy<ImageVector> = lazy { Icons.Filled.Refresh }
    @JvmField val h: Lazy<ImageVector> = lazy { Icons.Filled.Add }
    @JvmField val i: Lazy<ImageVector> = lazy { Icons.Filled.Warning }
}

/**
 * GlyphBarChart's draw block: the plot's background (120 dp tall from 22 dp down, between the axis labels and the
 * right gap), the line through the points, and the top and bottom values of the range on the left axis.
 */
class ChartCanvasDrawer(
    private val chartLeft: Float, private val axisLabelWidth: Float, private val gap: Float, private val lineColor: Long,
    private val minValue: Double, private val range: Double, private val fractions: List<*>, private val heights: List<*>,
    private val backgroundColor: Long, private val unit: String, private val textMeasurer: TextMeasurer, private val labelColor: Long,
) : x61 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope
        with(scope) {
            val top = 22.dp.toPx()
            val plot = 120.dp.toPx()
            val width = size.width - chartLeft - gap
            drawRect(Color(backgroundColor.toULong()), Offset(chartLeft, top), Size(width, plot))
            val points = fractions.indices.filter { it < heights.size }.map {
                Offset(chartLeft + (fractions[it] as Float) * width, top + (heights[it] as Float) * plot)
            }
            if (points.size > 1) {
                val path = Path().apply {
                    moveTo(points[0].x, points[0].y)
                    points.drop(1).forEach { lineTo(it.x, it.y) }
                }
                drawPath(path, Color(lineColor.toULong()), style = Stroke(2.dp.toPx()))
            }
            val style = TextStyle(color = Color(labelColor.toULong()), fontSize = 10.sp)
            val maxLabel = textMeasurer.measure("${(minValue + range).toInt()}$unit", style, constraints = Constraints(maxWidth = axisLabelWidth.toInt().coerceAtLeast(1)))
            drawText(maxLabel, topLeft = Offset(0f, top - maxLabel.size.height / 2f))
            val minLabel = textMeasurer.measure("${minValue.toInt()}$unit", style, constraints = Constraints(maxWidth = axisLabelWidth.toInt().coerceAtLeast(1)))
            drawText(minLabel, topLeft = Offset(0f, top + plot - minLabel.size.height / 2f))
        }
        return Unit
    }
}

// --- TripDispatcher (trips): the names of its other cases ---


/** A lazy list's prefetch state (case 3): a its lock. */
class hp1(@JvmField val a: sk0)

/** The lock object of a prefetch state. */
class sk0

/** A nested prefetch scope (case 3): a the number of items to prefetch (-1: the default, 2), a(index) schedules one. */
abstract class mq1 {
    @JvmField var a: Int = -1

    abstract fun a(index: Int)
}
