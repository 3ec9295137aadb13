package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.Alignment as GlanceAlignment
import kotlin.math.roundToInt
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
import androidx.compose.runtime.currentComposer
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
 * Dashboard: the names CarDetailsContent, StatusCardComposables, ChargingDetailsCard and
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

/*
 * ChargingDetailsCard (the widget's charging card body, Glance):
 *   DashGlance.modifierWithInset    GlanceModifier.fillMaxWidth() (its name in the first commit: WeatherUiUtils, a
 *                                   first-commit class not in the build)
 *   ComposeHelpers.LayoutWrapper    a Glance Row (alignment 1: vertically centred) of the given content
 *   FillMarker, LayoutElement       the spacer's modifier (TripMerger.spacer: a 4 dp Glance Spacer)
 *   FixedColor                      a fixed text colour; TableInfoReader.text = Glance Text (TextComposables.text)
 *   ArgbColors.color                a Color from its ARGB value; SharedLists.DEFAULT the empty list; StringTools trim/isBlank
 *   ChargerStatus                   whether the car charges and whether it reports volts/amps
 *   ChargingHeaderContent, ChargingProgressContent, ChargingNotesContent  the card's rows (missing from the first
 *                                   commit): written from what the card hands them
 */
object DashGlance {
    @JvmStatic
    fun modifierWithInset(root: ModifierDefaults): GlanceModifier = GlanceModifier.fillMaxWidth()

    fun spacer(composer: Composer) = DashCompose.glanceSpacer(GlanceModifier.height(4.dp), composer)
}

/** Runs a composable body with the caller's composer (the Java cards' content classes). */
@Suppress("UNCHECKED_CAST")
private fun composeWith(composer: Any?, body: @Composable () -> Unit) = (body as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)

object ComposeHelpers {
    // UiComposablesKt.tripTitle
    @JvmStatic
    fun joinRoute(start: String, separator: String, end: String): String = start + separator + end
    // UiComposablesKt: the node's key hash, then its reuse step
    @JvmStatic
    fun setHashAndReuse(hash: Int, composer: Composer, setKeyHash: SlotKey, composer2: Composer, reuse: ReuseAction) {
        TripMerger.setKeyHash(composer, hash, setKeyHash)
        TripMerger.apply(composer2, reuse)
    }
    /** AppComposeUtils: the exception the caller throws. */
    @JvmStatic
    fun illegalState(message: String): IllegalStateException = IllegalStateException(message)

    /** A gap of [width] in a row, then the string [id]. */
    @JvmStatic
    fun spacerThenString(modifier: Modifier, width: Float, composer: Composer, id: Int, same: Composer): String =
        ChargeComposeHelpers.spacerThenString(modifier, width, composer, id, same)

    /** Closes the node and leaves a gap of [height] below it. */
    @JvmStatic
    fun endNodeThenSpacer(composer: Composer, node: Boolean, modifier: Modifier, height: Float, same: Composer) =
        ChargeComposeHelpers.endNodeWithSpacer(composer, node, modifier, height, same)

    /** The snackbar host state, remembered in the slot the caller found empty. */
    @JvmStatic
    fun rememberSnackbarController(composer: Composer): SnackbarController =
        SnackbarController(androidx.compose.material3.SnackbarHostState()).also { composer.updateRememberedValue(it) }

    /** AppComposeUtils: the node's compound key hash, then its init step (nothing to do here). */
    @JvmStatic
    fun updateKeyHashAndInit(hash: Int, composer: Composer, setter: Any, same: Composer, init: Any) =
        NodeUpdater.setKeyHash(composer, hash, setter)
    /** ChartDrawScope: a packed float pair (a size) halved in each component (its center). */
    @JvmStatic
    fun halveSize(packed: Long): Long {
        val x = java.lang.Float.intBitsToFloat((packed ushr 32).toInt()) / 2f
        val y = java.lang.Float.intBitsToFloat(packed.toInt()) / 2f
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
    }
    /** ChartContent's year: its totals, then each month's distance (tap one to open it), with a way back to the years. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun ItemsStatusSurface(year: Int, uiState: MileageUiState, months: List<*>, data: DrawingSpec, onBack: ComposeAction, onSelect: ComposeFunction1) =
        CalendarViews.list(CalendarViews.yearTitle(year, uiState), months, data, onBack, onSelect, { java.time.YearMonth.of(year, it as Int).toString() }) { month ->
            uiState.monthlyData.map { it as MonthlyTotals }.firstOrNull { it.month == java.time.YearMonth.of(year, month as Int) }?.driveCount ?: 0
        }

    /** ChartContent's month: the distance of each day with drives (tap one to open it), with a way back. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun MonthCalendar(month: java.time.YearMonth, total: MonthlyTotals?, dailyData: List<*>, days: List<*>, label: String, units: com.fentevel.data.api.models.Units?,
        data: DrawingSpec, onBack: ComposeAction, onSelect: ComposeFunction1) =
        CalendarViews.list(null, days, data, onBack, onSelect, { month.atDay(it as Int).toString() }) { day ->
            dailyData.map { it as TripStats }.firstOrNull { it.date == month.atDay(day as Int) }?.driveCount ?: 0
        }

    /** The selection marker of bar [index] (SliderChangeListener): its x at [step] per bar, its value, the chart's height state. */
    @JvmStatic
    fun barPosition(data: ChartData, step: Float, heightState: androidx.compose.runtime.MutableState<*>, index: Int): MarkerPosition =
        MarkerPosition(index, index * step + step / 2, data.entries.getOrNull(index), heightState.value)

    @JvmStatic
    fun LayoutWrapper(modifier: GlanceModifier, alignment: Int, content: Any?, composer: Composer, changed: Int) = composeWith(composer) {
        GlanceRow(modifier, verticalAlignment = if (alignment == 1) GlanceAlignment.CenterVertically else GlanceAlignment.Top) {
            DashCompose.invokeContent(content, this, currentComposer)
        }
    }
}

object FillMarker

class LayoutElement(@JvmField val fill: FillMarker)

class FixedColor(color: Long) : TextColor(color)

object ArgbColors {
    @JvmStatic
    fun color(argb: Long): Long = Color(argb.toInt()).value.toLong()
}

object SharedLists {
    @JvmField
    val DEFAULT: List<Any?> = emptyList()
}

object StringTools {
    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}

class ChargerStatus(@JvmField val isActive: Boolean, @JvmField val hasElectricalData: Boolean)

/** A Glance text style of the card: [size] in sp. */
private fun widgetText(color: Long, size: Int, bold: Boolean = false) =
    TextStyleSpec(FixedColor(color), FontSize(DashCompose.sp(size)), FontWeightSpec(if (bold) 700 else 400), 0)

/** The card's header row: its subtitle (bold when selected), the badge count and the two figures it carries. */
class ChargingHeaderContent(
    val showPrice: Boolean, val badge: Int?, val duration: Long, val highlighted: Boolean, val showIcon: Boolean, val compact: Boolean,
    val iconSize: Float, val spacing: Float, val showBorder: Boolean, val animationDelay: Long, val enabled: Boolean, val context: Context,
    val iconRes: Int?, val selected: Boolean, val timestamp: Long, val expanded: Boolean, val subtitle: String?, val colorIndex: Int,
    val energy: Float?, val cost: Float?,
) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val size = if (highlighted) 12 else 14
        val parts = listOfNotNull(subtitle, badge?.toString(), energy?.let { "%.1f".format(it) }, cost?.let { "%.1f".format(it) })
        composer as Composer
        TextComposables.text(parts.joinToString("  "), null, widgetText(ColorItem.DEFAULT, size, selected), 1, composer, 0, 0)
        return Unit
    }
}

/** The card's level row: the level in its colour and size, the range when shown, the charging power while charging. */
class ChargingProgressContent(
    val progress: Int, val progressColor: Long, val valueSize: Long, val showSessionInfo: Boolean, val singlePhase: Boolean,
    val highlighted: Boolean, val showNotes: Boolean, val notes: String?, val status: ChargerStatus, val rate: Float?,
    val showRange: Boolean, val power: Int?,
) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        TextComposables.text("$progress%", null, TextStyleSpec(FixedColor(progressColor), FontSize(valueSize), FontWeightSpec(700), 0), 1, composer, 0, 0)
        val small = if (highlighted) 11 else 13
        if (showRange && rate != null) {
            TextComposables.text("  ${rate.roundToInt()} km", null, widgetText(ColorItem.DEFAULT, small), 1, composer, 0, 0)
        }
        if (status.isActive && power != null) {
            TextComposables.text("  $power kW", null, widgetText(ColorItem.DEFAULT, small), 1, composer, 0, 0)
        }
        return Unit
    }
}

/** The card's notes row: the session details, then the notes when there are any. */
class ChargingNotesContent(val details: String, val highlighted: Boolean, val notes: String?, val kind: Int) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        val text = listOf(details, notes.orEmpty()).filter { it.isNotBlank() }.joinToString("  ")
        TextComposables.text(text, null, widgetText(ColorItem.DEFAULT, if (highlighted) 9 else 11), 2, composer, 0, 0)
        return Unit
    }
}
