/*
 * Names of the files BackgroundTask.java, ...
 *
 * BackgroundTask is R8's merge of eight suspend lambdas; the app builds only kind 5 (CalendarViewModel's month days).
 * The other kinds are library internals whose creators are not in the first commit; their classes here hold only
 * the members BackgroundTask calls:
 *   kind 1  navigation-compose DialogHost: eo0/i92 a navigator (b = its NavigatorState: e.e the back stack flow,
 *           c = markTransitionComplete)
 *   kind 2  Glance's receiver registry in a preferences DataStore: x52 preferences (g = toMutablePreferences, c = get,
 *           f = set, h = toPreferences, e = set), ao2 a key, q91.g the receivers key, m91.a a provider key under q91.d
 *   kind 3  two jobs eb0 over a sync (im2) and an orchestrator (qn3), started UNDISPATCHED (zb0)
 *   kind 4  CalendarViewModel selecting a date (s kind 28: the month's days, then the day), StatsUiState
 *   kind 6  x52.e(v83.j, gc0.e); kind 7 xs2 a flag holder, t5 a target of is3's e()/f()
 *   xs0     comparators: 4 days by date, 5 drives by start time
 *
 * ElevationChartKt (a line chart of series over x, e.g. a charge curve: power over SoC) names:
 *   ElevationSeries (its RouteSegment: name, colour, filled, points as boxed Offsets (ColorMath), highlighted),
 *   RouteSegmentPath, DateRange (a pair), SortKeyComparator (9 points by x, 8 series with the highlighted last),
 *   ValueState (MutableState), LayoutPolicy (MeasurePolicy), DashStyle (an android PathEffect), StrokeSpec,
 *   ChartGestureHandler (0 tap, 1 horizontal drag select an x), SelectionResetEffect, IndexedStateCallback (25: the
 *   chart width from its size), IndexedStateAction, LegendOffsetProvider, ChartLegendLambda, ElevationChartDrawer,
 *   ChartLayoutKt (chartBox: the pointer handlers; legendPopup), RecomposeBlock / RouteChartRestartBlock (restarts).
 */
@file:Suppress("UNCHECKED_CAST", "unused")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate
import java.time.YearMonth
import kotlin.coroutines.Continuation

// kind 1
open class i92(private val state: NavigatorState) {
    fun b() = DialogNavigatorState(state)
}

class eo0(state: NavigatorState) : i92(state)

class DialogNavigatorState(private val state: NavigatorState) {
    @JvmField val e = NavBackStackFlow(state.backStack)
    fun c(entry: NavBackStackEntry) = state.markTransitionComplete(entry)
}

class NavBackStackFlow(@JvmField val e: StateFlow<List<NavBackStackEntry>>)

// kind 2 and 6
class ao2(@JvmField val key: Preferences.Key<Any?>)

class m91(@JvmField val prefix: String) {
    companion object {
        @JvmStatic
        fun a(prefix: m91, name: String) = ao2(stringPreferencesKey(prefix.prefix + name) as Preferences.Key<Any?>)
    }
}

object q91 {
    @JvmField val g = ao2(stringSetPreferencesKey("list::Providers") as Preferences.Key<Any?>)
    @JvmField val d = m91("provider:")
}

class x52(private val preferences: Preferences) {
    fun g() = x52(preferences.toMutablePreferences())
    fun c(key: ao2): Any? = preferences[key.key]
    fun f(key: ao2, value: Any?) { (preferences as MutablePreferences)[key.key] = value }
    fun e(key: ao2, value: Any?) = f(key, value)
    fun h(): Preferences = preferences.toPreferences()
    // SuspendLambdaTask: remove a key; the widget's own keys (GlanceCarWidget) are plain Preferences.Keys
    fun d(key: ao2) { (preferences as MutablePreferences).remove(key.key) }
    @Suppress("UNCHECKED_CAST")
    fun e(key: Preferences.Key<*>, value: Any?) { (preferences as MutablePreferences)[key as Preferences.Key<Any?>] = value }
    fun d(key: Preferences.Key<*>) { (preferences as MutablePreferences).remove(key) }
}

class v83(@JvmField val j: ao2)
class gc0(@JvmField val e: Any?)

object px0 {
    @JvmField val e: Set<Any?> = emptySet()
}

// kind 3
class im2
class qn3

/** One of the two jobs kind 3 starts on [sync] and [orchestrator]. */
class eb0(@JvmField val sync: im2?, @JvmField val orchestrator: qn3?, completion: Any?, @JvmField val variant: Int) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? = p24.a
}

// kind 4
class StatsUiState(@JvmField val isLoading: Boolean, @JvmField val entries: List<*>) {
    companion object {
        /** ComposeLambda: the animation duration scale of a coroutine context. */
        @JvmStatic fun durationScale(context: kotlin.coroutines.CoroutineContext): Float = DurationScales.durationScale(context)
    }
}

/** Kind 28: shows [month]'s days in the calendar, then selects [date]. */
class s(private val viewModel: CalendarViewModel, private val date: LocalDate, private val month: YearMonth, completion: Any?, kind: Int) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? = runSuspending(p2 as Continuation<Any?>) {
        change { it.copy(selectedMonth = month) }
        CalendarViewModel.loadMonth(viewModel, month)
        change { state -> state.copy(selectedDay = date, selectedDayData = state.dailyData.map { it as TripStats }.firstOrNull { it.date == date }) }
    }

    private fun change(block: (MileageUiState) -> MileageUiState) {
        while (true) {
            val current = viewModel._uiState.value
            if (viewModel._uiState.compareAndSet(current, block(current as MileageUiState))) return
        }
    }
}

// kind 7
class xs2(@JvmField var a: Boolean?)
interface t5 { fun a(value: Any?); fun d(value: Any?) }
interface is3 { fun e(): Any?; fun f(): Any? }

/** Comparators BackgroundTask sorts with: 4 days (TripStats) by date, 5 drives (TimedDrive) by start time. */
class xs0(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        4 -> (first as TripStats).date.compareTo((second as TripStats).date)
        else -> (first as TimedDrive).dateTime.compareTo((second as TimedDrive).dateTime)
    }
}

/** CalendarViewModel.loadMonth runs BackgroundTask (an R8 suspend lambda, b71) on the background dispatcher. */
suspend fun CoroutineSupport.withContext(context: kotlin.coroutines.CoroutineContext, block: b71): Any? =
    kotlinx.coroutines.withContext(context) { block.callSuspending(this) }

// ---- ElevationChartKt ----

class ElevationSeries(@JvmField val name: String, @JvmField val color: Long, @JvmField val filled: Boolean,
    @JvmField val points: List<*>, @JvmField val highlighted: Boolean)

class RouteSegmentPath(@JvmField val segment: ElevationSeries, @JvmField val path: Path, @JvmField val areaPath: Path?,
    @JvmField val brush: Brush?)

/** A pair of values (ElevationChartKt: a series and its value at the selection). */
class DateRange(@JvmField val first: Any?, @JvmField val second: Any?)

class SortKeyComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        9 -> Float.fromBits(((first as ColorMath).packed shr 32).toInt()).compareTo(Float.fromBits(((second as ColorMath).packed shr 32).toInt()))
        else -> (first as ElevationSeries).highlighted.compareTo((second as ElevationSeries).highlighted)
    }
}

object CollectionErrors {
    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
}

object CollectionsK {
    @JvmField val EMPTY: List<Any?> = emptyList()
}

object ModifierRoot {
    @JvmField val INSTANCE: LayoutSpec = LayoutSpec.of(Modifier)
}

object LocalsKt {
    @JvmField val LocalDensity = CompositionLocals.localDensity
}

/** n.sp as the sp count that DensityProvider.spToPx converts. */
object TextUnitsKt {
    @JvmStatic
    fun getSp(value: Int): Float = value.toFloat()
}

/** A MutableState under ElevationChartKt's name (StateFactory.createState). */
interface ValueState : MutableState<Any?> {
    companion object {
        fun of(state: MutableState<Any?>): ValueState = Wrapped(state)
    }

    private class Wrapped(state: MutableState<Any?>) : ValueState, MutableState<Any?> by state
}

class LayoutPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class DashStyle(@JvmField val effect: android.graphics.PathEffect)

class StrokeSpec(@JvmField val width: Float, @JvmField val rounded: Boolean, @JvmField val pool: ObjectPool)

/** The x under a pointer position: minX..minX+span over the chart width. */
private fun xAt(position: Float, width: Int, minX: Float, span: Float): Float =
    minX + (position / width.coerceAtLeast(1)).coerceIn(0f, 1f) * span

/** Kind 0: a tap selects the x under it; kind 1: a horizontal drag moves the selection along. */
class ChartGestureHandler(private val minX: Float, private val span: Float, private val selected: ValueState, private val kind: Int) :
    SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspending(p2 as Continuation<Any?>) {
        val scope = p1 as PointerInputScope
        if (kind == 0) {
            scope.detectTapGestures { selected.value = xAt(it.x, scope.size.width, minX, span) }
        } else {
            scope.detectHorizontalDragGestures(onDragStart = { selected.value = xAt(it.x, scope.size.width, minX, span) }) { change, _ ->
                selected.value = xAt(change.position.x, scope.size.width, minX, span)
            }
        }
    }
}

/** Kind 3: a new chart key clears the selection. */
class SelectionResetEffect(private val selected: ValueState, completion: Any?, kind: Int) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        selected.value = null
        return Unit
    }
}

/** Kind 25: the chart's measured width. */
class IndexedStateCallback(private val state: ValueState, kind: Int) : ComposeFunction1 {
    override fun invoke(p1: Any?): Any? {
        state.value = (p1 as IntSize).width
        return Unit
    }
}

/** Kind 16: the legend popup's dismiss request; the legend stays while a point is selected. */
class IndexedStateAction(private val state: ValueState, kind: Int) : ComposeAction {
    override fun invoke(): Any? = Unit
}

/** The legend's x in pixels: the selected x over the chart width. */
class LegendOffsetProvider(private val selectedX: Float, private val minX: Float, private val span: Float, private val width: ValueState) :
    ComposeAction {
    override fun invoke(): Any? = ((selectedX - minX) / span * (width.value as Int)).toInt()
}

/** The legend: the selected x with its unit, then each series' value there. */
class ChartLegendLambda(private val selectedX: Float, private val xUnit: String, private val yUnit: String, private val color: Long,
    private val values: List<*>, private val secondaryUnit: String) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Column(Modifier.padding(8.dp)) {
            Text("%.0f%s".format(selectedX, xUnit), color = Color(color.toULong()), style = MaterialTheme.typography.labelMedium)
            for (value in values) {
                val pair = value as DateRange
                val series = pair.first as ElevationSeries
                Text("${series.name}: %.1f %s".format(pair.second as Float, secondaryUnit), color = Color(series.color.toULong()),
                    style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/**
 * Draws the chart: grid lines at quarters of yMax with their labels, the x range's ends under the plot, each series'
 * filled area and line, and a dashed line at the selected x.
 */
class ElevationChartDrawer(private val chartHeight: Float, private val topPadding: Float, private val yMax: Float, private val gridColor: Long,
    private val textPaint: android.graphics.Paint, private val minX: Float, private val span: Float, private val xUnit: String,
    private val padding: Float, private val paths: List<*>, private val selected: ValueState, private val axisColor: Long,
    private val series: List<*>) : ComposeFunction1 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val plotHeight = chartHeight - topPadding
        for (step in 0..4) {
            val value = yMax * step / 4f
            val y = (1f - value / yMax) * plotHeight + topPadding
            scope.drawLine(Color(gridColor.toULong()), Offset(0f, y), Offset(scope.size.width, y))
            scope.drawContext.canvas.nativeCanvas.drawText("%.0f".format(value), 0f, y - 2f, textPaint)
        }
        val labelY = chartHeight + padding
        scope.drawContext.canvas.nativeCanvas.drawText("%.0f%s".format(minX, xUnit), 0f, labelY, textPaint)
        val end = "%.0f%s".format(minX + span, xUnit)
        scope.drawContext.canvas.nativeCanvas.drawText(end, scope.size.width - textPaint.measureText(end), labelY, textPaint)
        for (item in paths) {
            val path = item as RouteSegmentPath
            if (path.areaPath != null && path.brush != null) scope.drawPath(path.areaPath, path.brush)
            val width = if (path.segment.highlighted) 3.dp else 2.dp
            scope.drawPath(path.path, Color(path.segment.color.toULong()), style = Stroke(width = with(scope) { width.toPx() }))
        }
        val x = selected.value as Float?
        if (x != null) {
            val px = (x - minX) / span * scope.size.width
            scope.drawLine(Color(axisColor.toULong()), Offset(px, topPadding), Offset(px, chartHeight),
                pathEffect = ElevationChartKt.dashPaint.effect.toComposePathEffect())
        }
        return Unit
    }
}

/** Runs a SuspendFunction2 handler (receiver, continuation) as a suspend call. */
private suspend fun SuspendFunction2.callSuspending(receiver: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { invoke(receiver, it) }

object ChartLayoutKt {
    /** The chart area: [tap] and [drag] read its pointer input, restarted when [keys] change. */
    @JvmStatic
    fun chartBox(modifier: Modifier, keys: Array<Any?>, consume: Boolean, minX: Float, maxX: Float, extra: Any?, tap: SuspendFunction2,
        drag: SuspendFunction2, defaults: Int): LayoutSpec =
        LayoutSpec.of(modifier.pointerInput(*keys) { tap.callSuspending(this) }.pointerInput(*keys) { drag.callSuspending(this) })

    /** A popup at the x [offset] gives, framed by [stroke], holding [content]. */
    @Composable
    @JvmStatic
    fun legendPopup(offset: ComposeAction, onDismiss: ComposeAction, alignment: Any? = null, properties: Any? = null, focusable: Boolean = false,
        elevation: Float = 0f, stroke: StrokeSpec, content: @Composable () -> Unit) {
        Popup(offset = IntOffset(offset.invoke() as Int, 0), onDismissRequest = { onDismiss.invoke() }) {
            Surface(shape = MaterialTheme.shapes.small, border = BorderStroke(stroke.width.dp, MaterialTheme.colorScheme.outline)) { content() }
        }
    }
}

/** drawRouteChart again with the same arguments (its early return without a drawable series). */
class RecomposeBlock(private val segments: List<*>, private val height: Float, private val xUnit: String?, private val yUnit: String?,
    private val secondaryUnit: String?, private val key: Any?, private val changed: Int, private val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        ElevationChartKt.drawRouteChart(segments, ModifierRoot.INSTANCE, height, xUnit, yUnit, secondaryUnit, key, composer, changed or 1, defaults)
}

class RouteChartRestartBlock(private val segments: List<*>, private val modifier: LayoutSpec, private val height: Float, private val xUnit: String?,
    private val yUnit: String?, private val secondaryUnit: String?, private val key: Any?, private val changed: Int, private val defaults: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        ElevationChartKt.drawRouteChart(segments, modifier, height, xUnit, yUnit, secondaryUnit, key, composer, changed or 1, defaults)
}

// ---- MileageStatsKt ----
// rl an Alignment.Horizontal (e5.s), q70 the layout node constructor (t60.b), u60.c ComposeUiNode's companion,
// oe1 / aj2 / de3 / h44 ImageVector.Builder, its PathBuilder, SolidColor and BlendMode.SrcIn (the Outlined.Info icon),
// CornerShape a rounded shape; the rest are the cards' contents, callbacks and restart blocks.

class rl(alignment: androidx.compose.ui.Alignment.Horizontal) : androidx.compose.ui.Alignment.Horizontal by alignment

class q70(private val constructor: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = constructor()
}

object h44 {
    /** BlendMode.SrcIn */
    @JvmField val a: Int = 5
}

class de3(color: Long) {
    @JvmField val brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
}

class aj2 {
    // ContentLambda3: g lineTo, h lineToRelative
    fun g(x: Float, y: Float) { builder.lineTo(x, y) }
    fun h(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()
    @JvmField val a: List<androidx.compose.ui.graphics.vector.PathNode> = builder.nodes
    fun i(x: Float, y: Float) { builder.moveTo(x, y) }
    fun f(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun p(dy: Float) { builder.verticalLineToRelative(dy) }
    fun b() { builder.close() }
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun k(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}

class oe1(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, tintBlendMode: Int,
    autoMirror: Boolean, defaults: Int) {
    private val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    fun b(): androidx.compose.ui.graphics.vector.ImageVector = builder.build()

    companion object {
        /** addPath(nodes, fill) */
        @JvmStatic
        fun a(vector: oe1, nodes: List<androidx.compose.ui.graphics.vector.PathNode>, fillType: Int, fill: de3, fillAlpha: Float, strokeCap: Int,
            strokeAlpha: Float) {
            vector.builder.addPath(nodes, fill = fill.brush, fillAlpha = fillAlpha, strokeAlpha = strokeAlpha)
        }
    }
}

class CornerShape(percent: Int) : androidx.compose.ui.graphics.Shape by androidx.compose.foundation.shape.RoundedCornerShape(percent)

/** Runs a @Composable body given as a lambda with the composer and flags a Java caller passes. */
@Suppress("UNCHECKED_CAST")
private fun runBody(body: @Composable () -> Unit, composer: Any?, changed: Any?) =
    (body as (Composer, Int) -> Unit)(composer as Composer, (changed as Int?) ?: 0)

/** A labelled figure in its card: the icon, the value with its symbol, then the unit (kind 14). */
class LabeledStatContent(private val valueSymbol: String?, private val icon: androidx.compose.ui.graphics.vector.ImageVector?,
    private val unitSymbol: String?, private val value: String, kind: Int) : ComposableFunction {
    private val body: @Composable () -> Unit = {
        androidx.compose.foundation.layout.Row(Modifier.padding(12.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            if (icon != null) androidx.compose.material3.Icon(icon, null, Modifier.padding(end = 8.dp))
            Text(listOfNotNull(valueSymbol, value).joinToString(""), style = MaterialTheme.typography.titleMedium)
            if (unitSymbol != null) Text(" $unitSymbol", style = MaterialTheme.typography.labelSmall)
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = runBody(body, p2, p3)
}

/** The trips card: its title, then each trip, the highlighted one in bold (kind 6). */
class WhereWasIContent(private val trips: List<*>, private val units: com.fentevel.data.api.models.Units?, private val spec: DrawingSpec,
    private val highlight: String?, private val title: String, kind: Int) : ComposableFunction {
    private val body: @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, color = Color(spec.primaryTextColor.toULong()))
            for (trip in trips) {
                val text = trip.toString()
                Text(text, fontWeight = if (text == highlight) androidx.compose.ui.text.font.FontWeight.Bold else null,
                    color = Color(spec.secondaryTextColor.toULong()))
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = runBody(body, p2, p3)
}

/** A dialog's title (11) or text (12). */
class TextContent @JvmOverloads constructor(@JvmField val text: String, kind: Int = 0) : Function2<Any?, Any?, Any?> {
    private val body: @Composable () -> Unit = { Text(text) }
    override fun invoke(p1: Any?, p2: Any?): Any? = runBody(body, p1, p2)
}

/** Kind 18: the dialog's confirm button ([label]), which closes it. */
class DialogButtonContent(kind: Int, private val shown: MutableState<Any?>, private val label: String) : Function2<Any?, Any?, Any?> {
    private val body: @Composable () -> Unit = { androidx.compose.material3.TextButton(onClick = { shown.value = false }) { Text(label) } }
    override fun invoke(p1: Any?, p2: Any?): Any? = runBody(body, p1, p2)
}

/** Kind 5: shows or hides the dialog. */
class ToggleLambda(private val shown: MutableState<Any?>, kind: Int) : m61 {
    override fun invoke(): Any? {
        shown.value = shown.value != true
        return Unit
    }
}

/** Kind 5: the info click. */
class ClickAction(kind: Int, private val onClick: m61) : m61 {
    override fun invoke(): Any? = onClick.invoke()
}

class TripsSectionScope(private val title: String, private val trips: List<*>, private val spec: DrawingSpec,
    private val units: com.fentevel.data.api.models.Units?, private val highlight: String?, private val changed: Int, private val defaults: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = MileageStatsKt.tripsSection(title, trips, spec, units, highlight, composer, changed or 1, defaults)
}

class LabeledStatScope(private val padding: Modifier, private val valueSymbol: String?, private val icon: androidx.compose.ui.graphics.vector.ImageVector?,
    private val unitSymbol: String?, private val value: String, private val changed: Int, private val defaults: Int, kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        MileageStatsKt.labeledStat(padding, valueSymbol, icon, unitSymbol, value, composer, changed or 1, defaults)
}

class MileageSummaryScope(private val icon: androidx.compose.ui.graphics.vector.ImageVector, private val value: String, private val unit: String,
    private val iconTint: Long, private val valueColor: Long, private val unitColor: Long, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        MileageStatsKt.mileageSummary(icon, value, unit, iconTint, valueColor, unitColor, composer, changed or 1)
}

class MileageCardWithInfoScope(private val icon: androidx.compose.ui.graphics.vector.ImageVector, private val value: String, private val unit: String,
    private val iconTint: Long, private val valueColor: Long, private val unitColor: Long, private val isCalculated: Boolean,
    private val onInfoClick: m61, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        MileageStatsKt.mileageCardWithInfo(icon, value, unit, iconTint, valueColor, unitColor, isCalculated, onInfoClick, composer, changed or 1)
}

class YearlyAverageScope(private val totalKm: Double, private val totalDriveKm: Double, private val totalKmFormatted: String,
    private val totalDriveMinutes: Int, private val averageConsumption: Double, private val averageRekuperation: Double?,
    private val totalCost: Double, private val currencySymbol: String, private val units: com.fentevel.data.api.models.Units,
    private val headerColors: DrawingSpec?, private val firstEntryDate: java.time.LocalDate?, private val changed: Int, private val defaults: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = MileageStatsKt.yearlyAverage(totalKm, totalDriveKm, totalKmFormatted, totalDriveMinutes,
        averageConsumption, averageRekuperation, totalCost, currencySymbol, units, headerColors, firstEntryDate, composer, changed or 1, defaults)
}

// ---- ChartContent (the mileage calendar body of CalendarViewModel): its callbacks, comparator and views ----

/** The calendar's actions: 1 back from a year, 2 reload the drives and charges, 3 back from a month. */
class CalendarCallback(private val viewModel: CalendarViewModel, private val kind: Int) : ComposeAction {
    override fun invoke(): Any? {
        when (kind) {
            1 -> viewModel.resetState()
            2 -> CoroutineSupport.launch(ViewModelScopes.scopeOf(viewModel), null, null, MileageLoader(viewModel, null), 3)
            else -> viewModel.clearSelection()
        }
        return Unit
    }
}

/** A tapped entry: 0 a month of the selected year, 1 a day of the selected month, 2 a year. */
class ViewModelValueCallback(private val viewModel: CalendarViewModel, private val kind: Int) : ComposeFunction1 {
    private fun change(block: (MileageUiState) -> MileageUiState) {
        while (true) {
            val current = viewModel._uiState.value
            if (viewModel._uiState.compareAndSet(current, block(current as MileageUiState))) return
        }
    }

    override fun invoke(p1: Any?): Any? {
        val state = viewModel._uiState.value as MileageUiState
        val scope = ViewModelScopes.scopeOf(viewModel)
        when (kind) {
            0 -> {
                val month = YearMonth.of(state.selectedYear ?: return Unit, p1 as Int)
                change { it.copy(selectedMonth = month) }
                scope.launch { CalendarViewModel.loadMonth(viewModel, month) }
            }
            1 -> {
                val date = (state.selectedMonth ?: return Unit).atDay(p1 as Int)
                change { it.copy(selectedDay = date, selectedDayData = it.dailyData.map { day -> day as TripStats }.firstOrNull { day -> day.date == date }) }
            }
            else -> {
                change { it.copy(selectedYear = p1 as Int) }
                scope.launch { CalendarViewModel.loadRange(viewModel, p1 as Int) }
            }
        }
        return Unit
    }
}

/** Kind 3: the years in ascending order. */
class EntryComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = ((first as DateRange).first as Int).compareTo((second as DateRange).first as Int)
}

object CalendarViews {
    private fun km(value: Double) = String.format(java.util.Locale.US, "%.1f", value)

    /** A titled list of (key, distance) entries with their drive counts, each tapped with its key, and a back button. */
    @Composable
    fun list(title: String?, entries: List<*>, data: DrawingSpec, onBack: ComposeAction, onSelect: ComposeFunction1, label: (Any?) -> String,
        drives: (Any?) -> Int) {
        Column(Modifier.padding(16.dp)) {
            androidx.compose.material3.TextButton(onClick = { onBack.invoke() }) { Text("Back") }
            if (title != null) Text(title, style = MaterialTheme.typography.titleMedium, color = Color(data.accent.toULong()))
            for (entry in entries) {
                val pair = entry as DateRange
                Text("${label(pair.first)}: ${km(pair.second as Double)} km · ${drives(pair.first)} drives",
                    Modifier.padding(vertical = 4.dp).clickable { onSelect.invoke(pair.first) })
            }
        }
    }

    fun yearTitle(year: Int, state: MileageUiState) =
        "$year: ${km(state.yearTotalDistance)} km · ${state.yearDriveCount} drives · ${km(state.avgMonthlyDistance)} km a month"
}

object FunctionTypesKt {
    /** The years' distances with their drive counts; tapping one opens it. */
    @Composable
    @JvmStatic
    fun YearlyChart(uiState: MileageUiState, years: List<*>, spec: DrawingSpec, onSelect: ComposeFunction1) {
        Column {
            for (entry in years) {
                val pair = entry as DateRange
                val count = uiState.yearlyData.map { it as YearlyMileage }.firstOrNull { it.year == pair.first }?.driveCount ?: 0
                Text("${pair.first}: ${String.format(java.util.Locale.US, "%.1f", pair.second as Double)} km · $count drives",
                    Modifier.padding(vertical = 4.dp).clickable { onSelect.invoke(pair.first) }, color = Color(spec.primaryTextColor.toULong()))
            }
        }
    }
}

object DelayKt {
    /** The calendar in a pull-to-refresh box. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun pullRefreshBox(refreshing: Boolean, onRefresh: ComposeAction, modifier: Modifier, state: Any?, indicator: Any?, alignment: Any?,
        content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) =
        androidx.compose.material3.pulltorefresh.PullToRefreshBox(refreshing, { onRefresh.invoke() }, modifier, content = content)
}

object ChartLoading {
    /** The loading card: a progress indicator in [color]. */
    @Composable
    @JvmStatic
    fun AnimatedVisibilityCard(color: Long, trackColor: Long = 0L, modifier: Modifier? = null) {
        androidx.compose.material3.Card((modifier ?: Modifier).padding(16.dp)) {
            androidx.compose.material3.CircularProgressIndicator(Modifier.padding(24.dp), color = Color(color.toULong()))
        }
    }
}
