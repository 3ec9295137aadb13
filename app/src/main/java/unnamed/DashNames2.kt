package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap

/*
 * Dashboard, second slice (issue 4): the names CarDetailsContent, StatusCardComposables, ChargingDetailsCard and
 * DemoContentLambda use, with only the members they call.
 *   LocalTypeScale.current          material3 LocalTypography
 *   DashColors                      a boxed Color's raw bits; the colour scheme's secondary colour
 *   ProgressInfo, ProgressIndicatorKt  the progress a bar shows; material3 LinearProgressIndicator
 *   IconDefaults.Default            an icon drawn from an android Drawable or Icon
 *   MotionTokens, DashMotion        the motion scheme's fast spatial / fast effects springs (AnimationSpec)
 *   TransitionState, ReadOnlyState, ObservableValue, TransitionPair, SwFunctions, TransitionAnimations,
 *   TransitionAnimation             a Boolean Transition (current and target state), Float's converter and a Float
 *                                   animated along the transition
 *   ModifierDefaults.sized          graphicsLayer(scaleX, scaleY, alpha)
 */

object LocalTypeScale {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val current: ProvidableCompositionLocal<Typography> = DashCompose.localTypography() as ProvidableCompositionLocal<Typography>
}

object DashColors {
    /** The raw bits of a boxed Color. */
    @JvmStatic
    fun bits(color: Any?): Long = (color as Color).value.toLong()

    @JvmStatic
    fun secondary(colors: ColorScheme): Long = colors.secondary.value.toLong()

    @JvmStatic
    fun surfaceVariant(colors: Any?): Long = (colors as ColorScheme).surfaceVariant.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(colors: Any?): Long = (colors as ColorScheme).onSurfaceVariant.value.toLong()
}

class ProgressInfo(@JvmField val progress: Float)

object ProgressIndicatorKt {
    /** A full-width bar filled to [progress] (0..1) in [color]. */
    @Composable
    @JvmStatic
    fun progressIndicator(progress: Float, color: Long) =
        LinearProgressIndicator(progress = { progress }, color = Color(color.toULong()))
}

class IconDefaults private constructor() {
    @Composable
    fun drawIcon(drawable: Drawable) =
        Image(BitmapPainter(drawable.toBitmap().asImageBitmap()), null)

    @Composable
    fun drawAndroidIcon(icon: Icon) {
        icon.loadDrawable(LocalContext.current)?.let { drawIcon(it) }
    }

    companion object {
        @JvmField
        val Default = IconDefaults()
    }
}

enum class MotionTokens { FastSpatial, FastEffects }

class AnimationSpec(@JvmField val spec: FiniteAnimationSpec<Float>)

object DashMotion {
    /** The motion scheme's spring for [token]: fast spatial (slightly bouncy) or fast effects (no bounce). */
    @JvmStatic
    fun themeShapeFor(token: MotionTokens, composer: Composer): AnimationSpec = AnimationSpec(
        if (token == MotionTokens.FastSpatial) spring(dampingRatio = 0.9f, stiffness = 1400f)
        else spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 3800f)
    )
}

fun interface ReadOnlyState {
    fun read(): Any?
}

fun interface ObservableValue {
    fun getValue(): Any?
}

/** A Boolean transition: visible reads its current state, transition its target state. */
class TransitionState(@JvmField val of: Transition<Boolean>) {
    @JvmField
    val visible = ReadOnlyState { of.currentState }

    @JvmField
    val transition = ObservableValue { of.targetState }

    /** Reads the running segment (the transition's spec is taken from it). */
    fun updateIfNeeded() {
        of.segment
    }
}

class TransitionPair(@JvmField val converter: TwoWayConverter<Float, AnimationVector1D>)

object SwFunctions {
    @JvmField
    val floatConverter = TransitionPair(Float.VectorConverter)
}

class TransitionAnimation(@JvmField val animatedValue: State<Float>)

object TransitionAnimations {
    /** A Float that is [from] in the transition's current state and runs to [to] in its target state. */
    @Composable
    @JvmStatic
    fun animate(state: TransitionState, from: Float, to: Float, spec: AnimationSpec, converter: TransitionPair): TransitionAnimation {
        val transition = state.of
        val target = transition.targetState
        return TransitionAnimation(transition.animateValue(converter.converter, { spec.spec }, "") { if (it == target) to else from })
    }
}

object ModifierDefaults {
    @JvmStatic
    fun sized(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, shadowElevation: Float, shape: Any?, defaults: Int): Modifier =
        modifier.graphicsLayer {
            this.scaleX = scaleX
            this.scaleY = scaleY
            this.alpha = alpha
        }
}

/*
 * StatusCardComposables (the dashboard's status tile):
 *   CardStatus                      what a tile shows: a title and its value
 *   StatusCardBody                  the tile's content: the value over the title, in the content colour, bold when selected
 *   StatusCardRestart, StatusCardContentRestart  the two composables restarted with their arguments
 *   SharedLambda(23)                the tile's graphics layer: clips its content to its bounds
 *   CardBackgroundLambda            the tile's layout: a square of the tile's size (at least the incoming minimum)
 *   LayerModifiers, LayoutModifiers, Backgrounds  graphicsLayer(block), layout(measure), background(color, shape)
 *   NodeOps (DashCompose.java), KeyHashUpdater  ComposeUiNode's constructor and setters (ComposeNode.java's)
 *   BoxContentScope                 Box's content scope
 */
class CardStatus(@JvmField val title: String, @JvmField val value: String)

class StatusCardBody(private val selected: Boolean, private val contentColor: Long, private val status: CardStatus) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            val color = Color(contentColor.toULong())
            val weight = if (selected) FontWeight.Bold else FontWeight.Normal
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(status.value, color = color, fontWeight = weight, style = MaterialTheme.typography.titleSmall)
                Text(status.title, color = color, style = MaterialTheme.typography.labelSmall)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}

class StatusCardRestart(
    private val owner: StatusCardComposables, private val status: CardStatus, private val selected: Boolean, private val modifier: Modifier,
    private val containerColor: Long, private val contentColor: Long, private val size: Float, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        owner.StatusCard(status, selected, modifier, containerColor, contentColor, size, composer, cq1.t(changed or 1))
}

class StatusCardContentRestart(
    private val owner: StatusCardComposables, private val status: CardStatus, private val selected: Boolean, private val modifier: Modifier,
    private val size: Float, private val shape: Shape?, private val color: Long, private val stroke: Float,
    private val content: Function3<*, *, *, *>, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        owner.StatusCardContent(status, selected, modifier, size, shape, color, stroke, content, composer, cq1.t(changed or 1))
}

class SharedLambda(private val kind: Int) : ComposeFunction1 {
    override fun invoke(scope: Any?): Any? {
        (scope as GraphicsLayerScope).clip = true
        return Unit
    }
}

class CardBackgroundLambda(
    private val status: CardStatus, private val selected: Boolean, private val size: Float, private val stroke: Float, private val shape: Shape,
) : ComposableFunction {
    override fun invoke(scope: Any?, measurable: Any?, constraints: Any?): Any? {
        scope as MeasureScope
        val incoming = constraints as Constraints
        val side = maxOf(with(scope) { size.dp.roundToPx() }, incoming.minWidth, incoming.minHeight)
        val placeable = (measurable as Measurable).measure(Constraints.fixed(side, side))
        return scope.layout(side, side) { placeable.place(0, 0) }
    }
}

object LayerModifiers {
    @JvmStatic
    fun withLayer(modifier: Modifier, block: ComposeFunction1): Modifier = modifier.graphicsLayer { block.invoke(this) }
}

object LayoutModifiers {
    @JvmStatic
    fun layout(modifier: Modifier, measure: ComposableFunction): Modifier =
        modifier.layout { measurable, constraints -> measure.invoke(this, measurable, constraints) as MeasureResult }
}

object Backgrounds {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

class KeyHashUpdater(@JvmField val setter: Function2<Any?, Any?, Unit>)

object BoxContentScope : BoxScope by DashCompose.boxScope()
