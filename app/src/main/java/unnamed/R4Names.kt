package unnamed

import androidx.compose.foundation.background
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

// Trips / where was I (issue 10, round 2): names the first commit's ForecastCardContent (and its neighbours) call,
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

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
object RowLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        DashCompose.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
object ColumnLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        R4Compose.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** materializeModifier. */
object ModifierSupport {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = DashCompose.materializeModifier(composer, modifier)
}

/** The layout node type; only its companion is touched. */
class UiNode private constructor() {
    companion object
}

/** An empty Box(modifier). */
object Boxes {
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = R4Compose.box(modifier, composer, changed)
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
    val INSTANCE: Any = R4Compose.rowScope()
}
