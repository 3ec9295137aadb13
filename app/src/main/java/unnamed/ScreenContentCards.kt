/*
 * ScreenContentLambda.kt's names: the card composables it calls with an explicit composer, which
 * the first commit does not hold (each a small card showing what its arguments carry), the app types they take,
 * and the R8 names of the Compose calls its inline layouts make. A composable is invoked with the caller's composer
 * by calling its compiled form: a composable lambda is at runtime a (Composer, Int) function.
 *
 *   x61 Function1; cc(state, kind) a callback storing its value into the state; ja2(kind, onClick, entry) the click
 *   of a list entry; bk the tooltip-showing click (ScopeLaunchAction); e50 ComposableLambda (c = invoke);
 *   mj a composable overlay (b = invoke); o20.a LocalColorScheme, m20 ColorScheme (u inverseSurface,
 *   v inverseOnSurface); kc4.k background; jw2.a RoundedCornerShape; o71.l0 padding(h, v); w20.a columnMeasurePolicy;
 *   fn.d box measure policy; c8.F onSizeChanged; hc4.j Color(argb); gb3.c fillMaxWidth; Typography.o labelSmall
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import unnamed.SizeChangedModifier as c8
import unnamed.BoxAlignmentPolicies as fn
import unnamed.ColorBits as hc4
import unnamed.RoundedCornerShapes as jw2
import unnamed.BackgroundModifier as kc4
import unnamed.ColorSchemeLocalHolder as o20
import unnamed.CardColumnPolicies as w20
import unnamed.FlowCollectWithLambda as nl1
import unnamed.IntRangeCalls as zp1
import unnamed.ScopeCalls as zv2
import unnamed.MutableStateOfAny as i62
import unnamed.ContinuationOfAny as qa0
import unnamed.KotC71 as c71
import unnamed.KotUu3 as uu3
import unnamed.AnyFunction1 as x61
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.CountryRecord
import java.time.LocalDate
import java.time.YearMonth

typealias AnyFunction1 = (Any?) -> Any?

/** The app's own types the cards take (the first commit calls none of their members). */
class SectionData
class SectionStyle
class EntryFormatter
/** A month's trip figures (TripSummaryContent's month card). */
class MonthStats(val period: YearMonth, val distance: Double, val count: Int, val cost: Double?)
class ListEntry

/** One day's trip statistics (MileageUiState.selectedDayData; SuspendBlock's calendar day). */
/** A calendar day, as SuspendBlock names the mileage's TripStats. */
typealias CalendarDay = TripStats

val DrawingSpec.contentColor: Long get() = primaryTextColor

/** Stores the value it is called with into the state (a chart selection, a measured size). */
class cc(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** The click of a list entry: calls onClick with the entry. */
class ja2(private val kind: Int, private val onClick: x61, private val entry: Any?) : () -> Unit {
    override fun invoke() {
        onClick(entry)
    }
}

fun interface mj { fun b(p1: Any?, p2: Any?, p3: Any?): Any? }

fun ComposableLambda.c(composer: Composer, changed: Int): Any? = invoke(composer, changed)
fun Composer.Z(key: Int) = startReplaceGroup(key)
fun Composer.g(value: Any?): Boolean = changedInstance(value)

object ColorSchemeLocalHolder { @JvmField val a: CompositionLocal<ColorScheme> = ColorRoles.localColors }
val ColorScheme.u: Long get() = inverseSurface.value.toLong()
val ColorScheme.v: Long get() = inverseOnSurface.value.toLong()
val Typography.o: TextStyle get() = labelSmall
object BackgroundModifier { @JvmStatic fun k(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape) }
object RoundedCornerShapes { @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp) }
fun o71.l0(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
object CardColumnPolicies {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        CardColumnPolicy.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
val a20.c: Arrangement.Vertical get() = Arrangement.Top
val e5.r: Alignment.Horizontal get() = Alignment.Start
val e5.f: Alignment get() = Alignment.TopStart
object BoxAlignmentPolicies { @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = LayoutPolicies.boxPolicy(alignment, propagateMinConstraints) }
object SizeChangedModifier { @JvmStatic fun F(modifier: Modifier, onSize: x61): Modifier = modifier.onSizeChanged { onSize(it) } }
fun gb3.c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

/** Runs a composable with the caller's composer (its compiled form). */
fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

// ---- the cards ----

@Composable
private fun CardText(text: String, spec: DrawingSpec, bold: Boolean = false) =
    Text(text, color = Color(spec.primaryTextColor.toULong()), fontWeight = if (bold) FontWeight.Bold else null, style = MaterialTheme.typography.bodyMedium)

@Composable
private fun Card(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, content: @Composable () -> Unit) =
    Column(
        (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) { content() }

object ChargeCardsKt {
    /** The cars to pick from: the selected ones bold; a click selects the car, the last line runs action. */
    @JvmStatic
    fun CarCardSection(cars: List<*>, selected: Set<*>, spec: DrawingSpec, onSelect: x61, action: m61, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Card(onClick = { action() }) {
                cars.forEach { car ->
                    Text(car.toString(), Modifier.clickable { onSelect(car) }, Color(spec.primaryTextColor.toULong()),
                        fontWeight = if (car in selected) FontWeight.Bold else null)
                }
            }
        }

    /** A titled list section: the title, then one line per item. */
    @JvmStatic
    fun ListSection(items: List<*>, data: SectionData, style: SectionStyle, title: String, spec: DrawingSpec, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Card {
                CardText(title, spec, bold = true)
                items.forEach { CardText(it.toString(), spec) }
            }
        }

    /** A country's flag, name, drive and charge totals, with its label; a click runs onClick. */
    @JvmStatic
    fun CountryRecordCard(record: CountryRecord, label: String, spec: DrawingSpec, units: Units, onClick: m61, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Card(onClick = { onClick() }) {
                CardText("${record.flagEmoji} ${record.countryName ?: record.countryCode}", spec, bold = true)
                CardText(label, spec)
                CardText("${record.driveCount} drives, %.0f km · ${record.chargeCount} charges, %.1f kWh"
                    .format(record.totalDistanceKm, record.totalChargeEnergyKwh), spec)
                CardText("${record.firstVisitDate} – ${record.lastVisitDate}", spec)
            }
        }

    /**
     * Two series as lines in their colours over the labels' positions; the selected position is marked; a tap
     * selects the nearest position (onSelect) and reports it (onChange).
     */
    @JvmStatic
    fun DualLineChart(first: List<*>, second: List<*>, modifier: Modifier, firstColor: Long, secondColor: Long, labels: List<*>,
                      selected: Float?, onSelect: x61, onChange: x61, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            val count = maxOf(first.size, second.size)
            Canvas(modifier.height(160.dp).pointerInput(count) {
                detectTapGestures { offset ->
                    if (count == 0) return@detectTapGestures
                    val index = (offset.x / size.width * (count - 1) + 0.5f).toInt().coerceIn(0, count - 1).toFloat()
                    onSelect(index)
                    onChange(index)
                }
            }) {
                val values = (first + second).mapNotNull { (it as? Number)?.toFloat() }
                val low = values.minOrNull() ?: 0f
                val span = ((values.maxOrNull() ?: 1f) - low).takeIf { it > 0f } ?: 1f
                fun point(index: Int, value: Any?) = Offset(size.width * index / (count - 1).coerceAtLeast(1),
                    size.height * (1f - (((value as? Number)?.toFloat() ?: low) - low) / span))
                listOf(first to firstColor, second to secondColor).forEach { (series, color) ->
                    for (i in 1 until series.size) drawLine(Color(color.toULong()), point(i - 1, series[i - 1]), point(i, series[i]), 3f)
                }
                if (selected != null) {
                    val x = size.width * selected / (count - 1).coerceAtLeast(1)
                    drawLine(Color.Gray, Offset(x, 0f), Offset(x, size.height), 1f)
                }
            }
        }
}

object DayDataKt {
    /** A day's header: its title and subtitle (the day of the statistics). */
    @JvmStatic
    fun DayHeader(stats: TripStats, title: String, subtitle: String, units: Units, spec: DrawingSpec, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Card {
                CardText(title, spec, bold = true)
                CardText(subtitle, spec)
            }
        }
}

fun hc4.EntriesCard(entries: List<*>, data: SectionData, formatter: EntryFormatter, units: Units, spec: DrawingSpec, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        Card { entries.forEach { CardText(it.toString(), spec) } }
    }

object ColorBits {
    /** Color(argb) as its raw bits. */
    @JvmStatic
    fun j(argb: Long): Long = Color(argb).value.toLong()
}

object SummaryCards {
    /** One line per summary item (a click passes the item and its index to onItem); the last line runs onMore. */
    @JvmStatic
    fun SummaryList(items: List<*>, units: Units, spec: DrawingSpec, onItem: b71, onMore: m61, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Card {
                items.forEachIndexed { index, item -> Text(item.toString(), Modifier.clickable { onItem.c(index, item) }, Color(spec.primaryTextColor.toULong())) }
                Text("…", Modifier.clickable { onMore() }, Color(spec.secondaryTextColor.toULong()))
            }
        }
}

object MonthCards {
    /** A month's summary: the month, its label and its statistics. */
    @JvmStatic
    fun MonthSummary(month: YearMonth, stats: MonthStats, spec: DrawingSpec, label: String, units: Units, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Card {
                CardText(month.toString(), spec, bold = true)
                CardText(label, spec)
            }
        }
}

/** The car's status card: the last charge (date, end level, energy), the count, and a click to open it. */
fun ar1.CarStatusScreen(summary: ChargeSummary, count: Int?, units: Units, spec: DrawingSpec, onClick: m61, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        Card(onClick = { onClick() }) {
            CardText(summary.lastChargeDate, spec, bold = true)
            summary.lastChargeEndBatteryLevel?.let { CardText("$it %", spec) }
            CardText("%.1f kWh".format(summary.totalEnergyUsed), spec)
            count?.let { CardText(it.toString(), spec) }
        }
    }

/** The car's image: its model, colour, wheels and trim as text (the image art is the car-image setting's). */
@Composable
@JvmName("CarImageCard")
fun CarImageCard(model: String, color: String, wheels: String, trim: String, modifier: Modifier) =
    Column(modifier) { listOf(model, color, wheels, trim).forEach { Text(it, style = MaterialTheme.typography.labelSmall) } }

/** The charge timeline: the title, then the two lists' entries side by side. */
@Composable
@JvmName("ChargeTimelineCardContent")
fun ChargeTimelineCardContent(first: List<*>, second: List<*>, spec: DrawingSpec, title: String, modifier: Modifier) =
    Card(modifier) {
        CardText(title, spec, bold = true)
        for (i in 0 until maxOf(first.size, second.size)) CardText("${first.getOrNull(i) ?: ""}  ${second.getOrNull(i) ?: ""}", spec)
    }
