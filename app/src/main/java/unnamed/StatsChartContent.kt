/*
 * Names for the app-shell, stats and mileage lambdas. The
 * composables they call are not in the first commit; each is a small working version that shows what its arguments
 * carry. Library R8 names as BitmapContentLambda uses them:
 *
 *   ul(bitmap)      an ImageBitmap of an android.graphics.Bitmap (AndroidImageBitmap)
 *   s91.a           the Modifier companion; sr1.q(m) m.fillMaxWidth(); bc1(io0(size)) Modifier.height(size.dp)
 *   nr2.c           Image(bitmap, modifier) (the int is a content-scale kind: 2 = Fit, else Crop)
 *   nr              a card's colours (raw Color bits b, g, h), as ChargeSummaryBar reads them
 *
 * and the app's own, written from their callers: ch3.j (a colour strip of nr), ChargeComposablesKt
 * .WeightedSingleLineRow, ProfileKt.profileContent (DashNames.kt), ScheduledCalls.render + DialogConfig,
 * ArrayUtils.chartContent/chartContentAlt/ChartContent (ObfuscatedLibraryClasses.kt; bar charts), UpdateChangedFlags.of,
 * TaggedLambda (a remembered action), StatsScaffoldScope, CardsKt.statsCards (ChargesComposeNames.kt, StatsCards.kt).
 * TempTileSync.kt (Kotlin only) names ChargeFilterViewModel StatsRepository: chargesLoadTask, chargesStartTask,
 * CurrencyByCode and the filterSettingsSource/filterUiState members are imported under the names it uses.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fentevel.data.api.models.Units
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

private fun colorOrFallback(bits: Long, fallback: Color): Color = if (bits == 0L) fallback else Color(bits.toULong())

private fun barValue(item: Any?): Float = when (item) {
    is Number -> item.toFloat()
    is Pair<*, *> -> (item.second as? Number)?.toFloat() ?: 0f
    else -> 0f
}

private fun oneDecimal(value: Double) = String.format(Locale.US, "%.1f", value)

// ---- BitmapContentLambda ----

class ul(bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap()

object s91 {
    @JvmField
    val a: Modifier = Modifier
}

object sr1 {
    @JvmStatic
    fun q(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}

class io0(@JvmField val value: Float)

class bc1(size: io0) : Modifier by Modifier.height(size.value.dp)

class nr(@JvmField val b: Long, @JvmField val g: Long, @JvmField val h: Long)

object nr2 {
    // ContentLambda3: d a lazy column with the given arrangement and content
    @JvmStatic fun d(modifier: Modifier, state: Any?, padding: Any?, arrangement: ah, alignment: Any?, fling: Any?, scroll: Boolean, overscroll: Any?, content: x61,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) = ForwardedComposables.list(modifier, arrangement, content, composer)
    /** HorizontalDivider(modifier, thickness, color); defaults bits 1 and 2 keep the default modifier and thickness. */
    @JvmStatic
    fun b(modifier: Modifier?, thickness: Float, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ChargingCardParts.divider(if (defaults and 1 != 0) null else modifier, if (defaults and 2 != 0) 0f else thickness, color, composer, changed)

    @Composable
    @JvmStatic
    fun c(bitmap: ImageBitmap, modifier: Modifier, scaleKind: Int, description: String? = null) {
        Image(bitmap, description, modifier, contentScale = if (scaleKind == 2) ContentScale.Fit else ContentScale.Crop)
    }
}

object ch3 {
    /** The spec's three colours side by side in a strip of the given height. */
    @Composable
    @JvmStatic
    fun j(size: Float, spec: nr) {
        Row(Modifier.fillMaxWidth().height(size.dp).testTag("colorStrip")) {
            for (bits in longArrayOf(spec.b, spec.g, spec.h)) {
                Spacer(Modifier.weight(1f).height(size.dp).background(colorOrFallback(bits, MaterialTheme.colorScheme.primary)))
            }
        }
    }
}

// ---- ComposeContentFunction ----

/** A single line of the text the content gives, taking `weight` of the row's width. */
@Composable
fun WeightedSingleLineRow(weight: Float = 1f, content: m61) {
    Row(Modifier.fillMaxWidth()) {
        Text(content.invoke()?.toString().orEmpty(), Modifier.weight(weight), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

// ---- ProfileScreenLambda (ProfileKt.profileContent in DashNames.kt) ----

/** Five values as a profile line in the spec's accent colour, with their figures under it. */
@Composable
fun ProfileLine(values: DoubleArray, spec: DrawingSpec) {
    val accent = colorOrFallback(spec.accentColor, MaterialTheme.colorScheme.primary)
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        Canvas(Modifier.fillMaxWidth().height(48.dp)) {
            val max = values.maxOrNull()?.takeIf { it > 0 } ?: 1.0
            val step = size.width / (values.size - 1)
            for (i in 1 until values.size) {
                drawLine(accent, Offset((i - 1) * step, size.height * (1 - (values[i - 1] / max).toFloat())),
                    Offset(i * step, size.height * (1 - (values[i] / max).toFloat())), strokeWidth = 3f)
            }
        }
        Text(values.joinToString(" · ") { oneDecimal(it) }, color = colorOrFallback(spec.secondaryTextColor, MaterialTheme.colorScheme.onSurface))
    }
}

// ---- ScheduledCallAction ----

/** A dialog's settings as ScheduledCallAction passes them on (it reads none). */
class DialogConfig

object ScheduledCalls {
    /** A selectable row: the colour's swatch, the label, selected/expanded marks; nothing when not visible. */
    @Composable
    @JvmStatic
    fun render(color: String, type: Boolean, onClick: ComposeAction, expanded: Boolean, selected: Boolean, visible: Boolean,
               label: String, config: DialogConfig) {
        if (!visible) return
        val swatch = runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrDefault(MaterialTheme.colorScheme.primary)
        Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.size(if (type) 24.dp else 16.dp).background(swatch))
            Spacer(Modifier.width(8.dp))
            Text(label + (if (selected) " \u2713" else ""), Modifier.weight(1f))
            Text(if (expanded) "\u25b2" else "\u25bc")
        }
    }
}

// ---- ChartContentLambda, ChartContent2 (ArrayUtils in ObfuscatedLibraryClasses.kt) ----

/**
 * Bars of the values (numbers, or pairs whose second is the number) against maxValue (else the largest), each
 * labelled under it; a tap gives the bar's index to onTap, a long press to onLongPress.
 */
@Composable
fun TappableBarChart(values: List<*>, labels: List<*>, maxValue: Float?, color: Color, onTap: ((Any?) -> Any?)?, onLongPress: ((Any?) -> Any?)?) {
    val numbers = values.map { barValue(it) }
    val max = maxValue ?: numbers.maxOrNull()?.takeIf { it > 0f } ?: 1f
    Row(Modifier.fillMaxWidth().height(120.dp).padding(4.dp), horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Bottom) {
        numbers.forEachIndexed { index, value ->
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.fillMaxWidth().height((100 * (value / max).coerceIn(0f, 1f)).dp).background(color)
                    .combinedClickable(onLongClick = { onLongPress?.invoke(index) }) { onTap?.invoke(index) })
                Text(labels.getOrNull(index)?.toString().orEmpty(), style = MaterialTheme.typography.labelSmall, maxLines = 1)
            }
        }
    }
}

object UpdateChangedFlags {
    @JvmStatic
    fun of(flags: Int): Int = DashCompose.updateChangedFlags(flags)
}

// ---- StatsContent2 ----

/** The scope of the stats scaffold's content (StatsContent2 only checks it is there). */
class StatsScaffoldScope

/** A remembered action: kind 11 passes the year filter to the filter slot. */
class TaggedLambda(private val kind: Int, private val first: Any?, private val second: Any?) : ComposeAction {
    override fun invoke(): Any? = (second as Function1<Any?, Any?>).invoke(first)
}

// ---- TempTileSync.kt ----

val ChargeFilterViewModel.filterSettingsSource: SettingsDataStore get() = settingsDataStore
val ChargeFilterViewModel.filterUiState: MutableStateFlow<ChargesUiState> get() = filterFlow

/** Kind 2: the selected car's charges for the state's range. */
fun chargesLoadTask(viewModel: ChargeFilterViewModel, carId: Int, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val state = viewModel.filterFlow.value
    if (viewModel.selectedCarId == carId) viewModel.loadCharges(state.startDate, state.endDate)
}

/** The view model's start block for the car: currency symbol and the server's base URL. */
fun chargesStartTask(viewModel: ChargeFilterViewModel, carId: Int, completion: Any?): suspend CoroutineScope.() -> Unit =
    ChargesViewModelTask(viewModel, completion, 2)

object CurrencyByCode {
    fun forCode(code: String): java.util.Currency = java.util.Currency.getInstance(code)
}

// ---- SliderChangeListener ----

/** A chart's selected bar: its index, x position, entry, and the chart state it was picked in. */
class MarkerPosition(@JvmField val index: Int, @JvmField val x: Float, @JvmField val entry: Any?, @JvmField val chartState: Any?)

class MarkerSelection {
    @JvmField
    val selected: androidx.compose.runtime.MutableState<MarkerPosition?> = androidx.compose.runtime.mutableStateOf(null)

    fun select(position: MarkerPosition?) {
        selected.value = position
    }
}

object ChartIndices {
    /** The bar under a tap at [position] (a fraction of the chart's width) among [count] bars. */
    @JvmStatic
    fun indexFor(position: Float, count: Int): Int = (position * count).toInt().coerceIn(0, maxOf(count - 1, 0))

    /** The index passed to the listener: the bar's, or null when there are no bars. */
    @JvmStatic
    fun entryAt(index: Int, count: Int): Int? = if (index in 0 until count) index else null
}

// ---- MonthLabelFormatter ----

/** A month's bar in the calendar chart: x offset and width, and the first day (item) it covers. */
class ChartEntry(@JvmField val offset: Float, @JvmField val width: Float, @JvmField val startIndex: Int)

/** The chart's current data. */
class ChartModel(val data: ChartData)

/** The chart's drawn width. */
class Viewport(val width: Float)

// ---- ChargeRecordLambda ----

/** The two unidentified library state objects ChargeRecordLambda's menu (mode 0) passes on unread. */
class fr2
class j5

object ou1 {
    /** Mode 0: a drop-down menu, open while [expanded], holding [content]; [onDismiss] closes it. */
    @Composable
    @JvmStatic
    fun c(expanded: Boolean, onDismiss: m61, modifier: Modifier, offsetState: fr2?, scrollState: j5?, properties: c71?,
          content: androidx.compose.runtime.internal.ComposableLambda) {
        androidx.compose.material3.DropdownMenu(expanded, { onDismiss.invoke() }, modifier) {
            content.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

object ku1 {
    /**
     * Mode 1: the longest distance driven between two charges, the charges of that stretch (a tap gives the charge
     * to [onSelectCharge]) and a close action; compact shows only the distance.
     */
    @Composable
    @JvmStatic
    fun f(record: com.fentevel.domain.model.MaxDistanceBetweenChargesRecord, charges: List<*>, isCompact: Boolean, colors: nr,
          units: Units, onSelectCharge: x61, onDismiss: m61) {
        val color = colorOrFallback(colors.b, MaterialTheme.colorScheme.primary)
        Card(Modifier.fillMaxWidth().padding(8.dp)) {
            Column(Modifier.padding(12.dp)) {
                Text("${oneDecimal(record.distance)} ${units.unitOfLength ?: "km"}", color = color, style = MaterialTheme.typography.titleMedium)
                if (!isCompact) {
                    Text("${record.fromDate.take(10)} \u2192 ${record.toDate.take(10)}")
                    for (charge in charges) {
                        val label = (charge as? com.fentevel.data.api.models.ChargeData)?.let { "#${it.chargeId} ${it.address.orEmpty()}" } ?: charge.toString()
                        Text(label, Modifier.fillMaxWidth().clickable { onSelectCharge.invoke(charge) }.padding(vertical = 4.dp))
                    }
                }
                Text("Close", Modifier.clickable { onDismiss.invoke() }.padding(top = 8.dp), color = color)
            }
        }
    }
}

// ---- ChartCard ----

/** Color.Unspecified as raw bits (text in the style's colour). */
@JvmField
val UNSPECIFIED_COLOR: Long = Color.Unspecified.value.toLong()


object TextWeight {
    @JvmField
    val Normal: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal

    /** A card title's weight. */
    @JvmField
    val titleWeight: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
}

/**
 * ChartCard's chart: the entries as bars in the card's colour over the range's labels (range.first to range.second
 * when given, else the marks), with the label under them; taps and long presses give the bar's index.
 */
@Composable
fun ChartCardBars(entries: List<*>, modifier: Modifier, color: Long, label: String, range: Pair<*, *>?, marks: List<*>, maxValue: Float?,
            onTap: ComposeFunction1?, onLongTap: ComposeFunction1?) {
    Column(modifier) {
        TappableBarChart(entries, marks, maxValue, Color(color.toULong()), onTap, onLongTap)
        Text(if (range != null) "$label (${range.first} \u2013 ${range.second})" else label, style = MaterialTheme.typography.labelMedium)
    }
}

// ---- LabeledItemRow ----

/** One item of a labelled row: its label over its value. */
class LabelValue(@JvmField val label: String, @JvmField val value: String)

object TextStyleLocals {
    /** material3's LocalTypography. */
    @JvmField
    val localTextStyles: androidx.compose.runtime.CompositionLocal<*> = DashCompose.localTypography()
}

object ColorRoleLocals {
    @JvmField
    val localColorRoles: androidx.compose.runtime.CompositionLocal<androidx.compose.material3.ColorScheme> = ColorRoles.localColors
}

object WeightValue {
    // CarImageComposables
    @JvmField
    val normal: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal
    @JvmField
    val bold: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Bold
}
