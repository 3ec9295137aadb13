/*
 * Statistics cards, dialogs and list rows, each reached through an object function that takes the
 * composer and changed flags as explicit arguments and hands its content lambda to composeWith.
 * Most cards put their rows in StatsContentCard, which makes the whole card clickable only when a
 * callback is given, and show label and value pairs through LabelValueRow. Colours arrive as Long
 * bit patterns from DrawingSpec or ColorScheme, and the private color helper turns them back into
 * Color, with 0 meaning unspecified. Next to them sit aliases for untyped callbacks and composable
 * bodies, and thin wrappers over layout-node setters, string lookups and row weights.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentevel.R
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.CountryRecord
import com.fentevel.domain.model.QuickStats
import com.fentevel.domain.model.Trip
import com.fentevel.domain.model.UnitFormatter

// The cards, dialogs and runtime helpers that ComposeContentLambda.kt's variants call,
// written from those calls (the file imports each under the used name). Each card is a small working
// composable of what its name and arguments say; it runs with the caller's composer through composeWith.

/** A click callback and a value callback. */
typealias CardClickCallback = () -> Any?
typealias CardValueCallback = (Any?) -> Any?

/** A remembered state slot (the runtime's MutableState). */
typealias RememberedSlotState = MutableState<Any?>

/** A composable body as compiled: (composer, changed). */
typealias ComposableBody = Function2<Any?, Any?, Any?>

/** A composable body taking one argument, then (composer, changed). */
typealias ComposableBodyWithArg = Function3<Any?, Any?, Any?, Any?>

/**
 * Calls a stored body in its (composer, changed) order, boxing both values to fit Function2.
 * render does the same with one leading argument.
 */
fun ComposableBody.call(composer: Composer, changed: Int): Any? = invoke(composer, changed)
fun ComposableBodyWithArg.render(argument: Any?, composer: Composer, changed: Int): Any? = invoke(argument, composer, changed)
/**
 * Swaps the argument order, because shouldExecute takes the run flag first and the changed bits
 * second.
 */
fun Composer.shouldRender(flags: Int, run: Boolean): Boolean = shouldExecute(run, flags)

/** The app's own values the variants cast their slots to; the first commit reads none of their members. */
class CardHeaderState
class CardHeaderStyle
class DriveListGroup
class DriveSegmentItem
class SummaryFilterOption
class SummaryCardItem
class RecordCardEntry
class RecordCardDetail
class CardDialogModel
class TextInputDialogModel
class StatsPeriodData
class StatsPeriodRange
class StatsAggregateData
class StatsDetailItem

/** A chart's value range. */
class ChartValueRange(val start: Float, val endInclusive: Float)

/** Clears the state it guards (a dismissed menu or dialog). */
class StateClearCallback(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    /**
     * Writes null into the guarded state, which makes every composable reading it recompose, then
     * returns Unit to satisfy the () -> Any? contract.
     */
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/**
 * Composer.Empty is the runtime's marker for an unfilled slot. Comparing a rememberedValue against
 * it shows whether a value still has to be computed and stored.
 */
object ComposerSlotDefaults { @JvmField val empty: Any = Composer.Empty }
object EmptyModifierHolder { @JvmField val INSTANCE: Modifier = Modifier }
object CardUnitValue { @JvmField val INSTANCE: Unit = Unit }

/** Reports the node's size to the callback. */
object SizeChangeModifiers {
    /**
     * onSizeChanged calls back with the new IntSize after layout, first when the node is placed
     * and again each time its size differs.
     */
    fun attach(modifier: Modifier, onSize: CardValueCallback): Modifier = modifier.onSizeChanged { onSize(it) }
}

object DefaultAlignments {
    /**
     * TopStart and Top are the same alignments Box and Row use when none is given.
     */
    @JvmField val defaultBox: Alignment = Alignment.TopStart
    @JvmField val defaultVertical: Alignment.Vertical = Alignment.Top
}

object RowStartSpacing { @JvmField val start: Arrangement.Horizontal = Arrangement.Start }

object CardBoxPolicies {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxAlignmentPolicies.d(alignment, propagateMinConstraints)
}

object CardRowPolicies {
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        tw2.a(arrangement, alignment, composer, changed)
}

object CardModifierMaterializer {
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = uz1.N(composer, modifier)
}

/** The layout node's constructor and setters (t60). */
object CardLayoutNodeOps {
    @JvmField val factory: () -> Any? = t60.b
    @JvmField val applyMeasurePolicy: Function2<Any?, Any?, Unit> = t60.f
    @JvmField val applyLocals: Function2<Any?, Any?, Unit> = t60.e
    @JvmField val applyKeyHash: Function2<Any?, Any?, Unit> = t60.g
    @JvmField val applyModifier: Function2<Any?, Any?, Unit> = t60.d
    @JvmField val onAttach: Any?.() -> Unit = t60.h
}

object LayoutNodeUpdates {
    fun set(composer: Composer, setter: Function2<Any?, Any?, Unit>, value: Any?) = ar1.y(composer, setter, value)
    fun setKeyHash(composer: Composer, hash: Int, setter: Function2<Any?, Any?, Unit>) = ar1.n(composer, hash, setter)
    /**
     * composer.apply queues the block to run against the current node when changes are applied,
     * not during composition, so the callback sees the node that was built.
     */
    fun runCallback(composer: Composer, callback: Any?.() -> Unit) = composer.apply<Unit, Any?>(Unit) { callback(this) }
}

/** Composer shortcuts: close a row and add a vertical space; set the key hash and init; a string in its own group. */
object ComposerShortcuts {
    /**
     * height is a plain Float, and SummaryNodeOps.t turns it into dp through height(height.dp).
     */
    fun endRowAndSpace(composer: Composer, node: Boolean, modifier: Modifier, height: Float, composer2: Composer) =
        SummaryNodeOps.t(composer, node, modifier, height, composer2)

    fun setKeyAndAttach(hash: Int, composer: Composer, setter: Function2<Any?, Any?, Unit>, composer2: Composer, onAttach: Any?.() -> Unit) {
        LayoutNodeUpdates.setKeyHash(composer, hash, setter)
        LayoutNodeUpdates.runCallback(composer2, onAttach)
    }

    /**
     * Wrapping the lookup in a replace group under key gives the string read its own group. Taking
     * or skipping this fallback on a later recomposition then does not shift the caller's other
     * slots.
     */
    fun fallbackString(composer: Composer, key: Int, id: Int, composer2: Composer, node: Boolean): String {
        composer.startReplaceGroup(key)
        val text = CardStringResources.string(id, composer2)
        composer.endGroup(node)
        return text
    }
}

object CardStringResources {
    fun string(id: Int, composer: Composer): String = sq1.x(id, composer)
    fun formatString(id: Int, args: Array<out Any?>, composer: Composer): String = StringResourceLookup.y(id, args, composer)
}

object CardRowWeights { fun weighted(weight: Float): Modifier = RowWeights.weight(weight) }

object CardColorSchemeLocals { @JvmField val colors = ColorRoles.localColors }

/**
 * Color.value is the packed ULong form, and toLong keeps the same 64 bits. color() reverses this
 * with toULong, so the round trip returns the same colour unless the bits are 0.
 */
val ColorScheme.surfaceTone: Long get() = surface.value.toLong()
val ColorScheme.containerTone: Long get() = surfaceVariant.value.toLong()

fun UnitFormatter.formatEfficiency(whPerKm: Double, units: Units?, decimals: Int): String = formatEfficiency(whPerKm, units)
/**
 * Only an explicit isImperial of true gives "mi". Null units or a false flag give "km".
 */
fun UnitFormatter.getDistanceUnit(units: Units?): String = if (units?.isImperial == true) "mi" else "km"

object NumberListMath {
    /**
     * Each element is cast to Number and widened to Double. For example, [3, 1.5f, 7L] gives 1.5
     * as the minimum and 7.0 as the maximum. An empty list makes minOf and maxOf throw
     * NoSuchElementException, and a non-number element throws ClassCastException.
     */
    fun minValue(values: List<*>): Double = values.minOf { (it as Number).toDouble() }
    fun maxValue(values: List<*>): Double = values.maxOf { (it as Number).toDouble() }
}

object ChangedFlagUtils {
    fun updateChangedFlags(flags: Int): Int = cq1.t(flags)

    /** A clickable header row: the state and style values as its title. */
    fun header(onClick: CardClickCallback, modifier: Modifier, state: CardHeaderState, style: CardHeaderStyle, composer: Composer, changed: Int) =
        composeWith(composer, changed) { LabelValueRow(state.toString(), style.toString(), modifier.clickable { onClick() }) }
}

// ---- small composables the cards share ----

private fun color(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())

/**
 * Both texts share one optional colour. The default 0 becomes Color.Unspecified through color(),
 * so Text falls back to the colour its style and theme give.
 */
@Composable
private fun LabelValueRow(label: String, value: String, modifier: Modifier = Modifier, color: Long = 0L) {
    // SpaceBetween pushes the label to the start and the value to the end of the full-width row,
    // with 4 dp above and below.
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = color(color))
        Text(value, fontWeight = FontWeight.SemiBold, color = color(color))
    }
}

@Composable
private fun StatsContentCard(onClick: CardClickCallback?, content: @Composable () -> Unit) {
    val modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    // Without a callback the modifier gets no clickable, so the card has no ripple and no click
    // semantics. The content sits in a column with 16 dp of inner padding.
    Card(if (onClick != null) modifier.clickable { onClick() } else modifier) { Column(Modifier.padding(16.dp)) { content() } }
}

object ConfirmDialogs {
    fun confirmDialog(title: String, message: String, confirmText: String, onConfirm: CardClickCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // Dismissing the dialog by back press or an outside tap runs onConfirm too, and no
            // separate dismiss button is shown.
            AlertDialog(onDismissRequest = { onConfirm() }, confirmButton = { TextButton({ onConfirm() }) { Text(confirmText) } },
                title = { Text(title) }, text = { Text(message) })
        }
}

object RadioListSections {
    /** A radio list of options under a label; selecting one calls onSelect with it. */
    fun selectionList(changed: Int, composer: Composer, onSelect: CardValueCallback, selected: String, label: String, options: List<*>) =
        composeWith(composer, changed) {
            Column {
                Text(label, style = MaterialTheme.typography.titleSmall)
                options.forEach { option ->
                    Row(Modifier.fillMaxWidth().clickable { onSelect(option) }, verticalAlignment = Alignment.CenterVertically) {
                        // An option counts as selected when its toString equals selected, so
                        // options are compared by their text. Both the row and the radio button
                        // pass the original option object to onSelect.
                        RadioButton(option.toString() == selected, { onSelect(option) })
                        Text(option.toString())
                    }
                }
            }
        }
}

object ChartItemCards {
    /** A card listing the items, then the caller's content. */
    fun chartCard(items: List<*>, palette: DrawingSpec, units: Units, content: ComposableBody, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            StatsContentCard(null) {
                // Items are shown by toString in the palette's primary text colour. The caller's
                // body is then called with the current composer and changed 0, which marks every
                // parameter as uncertain, so the body cannot skip.
                items.forEach { Text(it.toString(), color = color(palette.primaryTextColor)) }
                (content as Function2<Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
}

object StatsChartViews {
    /** A line chart as one row per value (label, value with the unit); the selected point is highlighted. */
    fun lineChart(values: List<*>, modifier: Modifier, lineColor: Color, unit: String, showPoints: Boolean, range: ChartValueRange,
                  labels: List<*>, formatter: Any?, selected: Float?, onPointSelected: CardValueCallback, onSelect: CardValueCallback,
                  extra: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, changed) {
            Column(modifier) {
                // The range is printed with no decimals and rounded, so 10.4 to 88.6 with unit
                // "kWh" shows "10 – 89 kWh". format uses the default locale, so separators follow
                // the device.
                Text("%.0f – %.0f %s".format(range.start, range.endInclusive, unit), color = lineColor)
                values.forEachIndexed { index, value ->
                    val point = (value as Number).toFloat()
                    // A value with no matching label gets its 1-based position, so index 0 shows
                    // "1". A tap sends the float value to onPointSelected and the index to
                    // onSelect. A row takes the line colour only when its value equals selected
                    // exactly, and a null selected matches no row.
                    LabelValueRow(labels.getOrNull(index)?.toString() ?: "${index + 1}", "%.1f %s".format(point, unit),
                        Modifier.clickable { onPointSelected(point); onSelect(index) }, if (point == selected) lineColor.value.toLong() else 0L)
                }
            }
        }

    fun periodSummary(period: StatsPeriodData, range: StatsPeriodRange, palette: DrawingSpec, onSelect: CardValueCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) { StatsContentCard({ onSelect(range) }) { LabelValueRow(period.toString(), range.toString(), color = palette.primaryTextColor) } }

    /** A table: one row per entry of rows, its cells from columns. */
    fun comparisonTable(rows: List<*>, columns: List<*>, palette: DrawingSpec, title: String, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Column(modifier) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                // Every header cell and body cell has weight 1, so each column gets an equal share
                // of the row's width.
                Row { columns.forEach { Text(it.toString(), Modifier.weight(1f), color = color(palette.secondaryTextColor)) } }
                // A row that is not a List becomes a single cell holding its toString.
                rows.forEach { row -> Row { (row as? List<*> ?: listOf(row)).forEach { Text(it.toString(), Modifier.weight(1f)) } } }
            }
        }
}

object DriveListCards {
    fun drivesList(drives: List<*>, group: DriveListGroup, units: Units, palette: DrawingSpec, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Column {
                Text(group.toString(), color = color(palette.primaryTextColor))
                drives.forEach { drive ->
                    if (drive is DriveData) LabelValueRow(drive.startDate ?: "", UnitFormatter.formatDistance(drive.distance ?: 0.0, units))
                    else Text(drive.toString())
                }
            }
        }

    fun driveSegment(segment: DriveSegmentItem, units: Units, palette: DrawingSpec, onSelect: CardValueCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) { StatsContentCard({ onSelect(segment) }) { Text(segment.toString(), color = color(palette.primaryTextColor)) } }

    fun driveDetails(data: DriveData, units: Units, palette: DrawingSpec, onClick: CardClickCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            StatsContentCard(onClick) {
                // Null addresses print as empty text, so a drive with neither address shows only
                // the arrow.
                Text("${data.startAddress ?: ""} → ${data.endAddress ?: ""}", color = color(palette.primaryTextColor))
                LabelValueRow(data.startDate ?: "", UnitFormatter.formatDistance(data.distance ?: 0.0, units))
            }
        }
}

object CarStatusCards {
    fun carStatusCard(status: CarStatus, units: Units, title: String, palette: DrawingSpec, composer: Composer, changed: Int) =
        composeWith(composer, changed) { StatsContentCard(null) { LabelValueRow(title, status.state ?: "", color = palette.primaryTextColor) } }
}

object TripListCards {
    fun tripCard(trip: Trip, units: Units, palette: DrawingSpec, onClick: CardClickCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            StatsContentCard(onClick) {
                // A trip without a name is titled by its start date.
                Text(trip.name ?: trip.startDate, fontWeight = FontWeight.SemiBold, color = color(palette.primaryTextColor))
                LabelValueRow("${trip.startDate} – ${trip.endDate}", UnitFormatter.formatDistance(trip.distance, units))
            }
        }
}

object FilterSummaryViews {
    fun filterRow(option: SummaryFilterOption, options: List<*>, palette: DrawingSpec, onSelect: CardValueCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is selected when it equals option by equals. This differs from the radio
                // list, which compares toString.
                options.forEach { FilterChip(it == option, { onSelect(it) }, { Text(it.toString()) }) }
            }
        }

    fun summaryCard(item: SummaryCardItem, units: Units, title: String, onClick: CardClickCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) { StatsContentCard(onClick) { LabelValueRow(title, item.toString()) } }
}

object RecordEntryCards {
    fun entryCard(entry: RecordCardEntry, units: Units, title: String, onClick: CardClickCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) { StatsContentCard(onClick) { LabelValueRow(title, entry.toString()) } }

    fun detailCard(detail: RecordCardDetail, units: Units, title: String, onClick: CardClickCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) { StatsContentCard(onClick) { LabelValueRow(title, detail.toString()) } }
}

/** Remembers a composable body under its key (the body's compiled form is already a (composer, changed) function). */
object ComposableBodyFactory {
    /**
     * Returns body as it is and does not use key or composer, so nothing is stored in the slot
     * table and each call gets back the object it passed.
     */
    fun rememberLambda(key: Int, body: ComposableBody, composer: Composer): ComposableBody = body
}

/** A dialog's title text. */
class DialogTitleContent(private val text: String, private val kind: Int) : ComposableBody {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // composer and changed arrive boxed and are cast back, so a value of any other type throws
        // ClassCastException here.
        composeWith(composer as Composer, changed as Int) { Text(text) }
        return Unit
    }
}

/** A dialog's close button. */
class DialogCloseButton(private val onClick: CardClickCallback, private val kind: Int, private val flag: Byte) : ComposableBody {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // android.R.string.ok is the platform's localized OK label.
        composeWith(composer as Composer, changed as Int) { TextButton({ onClick() }) { Text(stringResource(android.R.string.ok)) } }
        return Unit
    }
}

/** A dialog's body: the model, and an entry kept in the state. */
class DialogBodyContent(private val kind: Int, private val model: Any?, private val state: MutableState<Any?>) : ComposableBody {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeWith(composer as Composer, changed as Int) {
            Column {
                Text(model.toString())
                // Only a TextInputDialogModel gets a text field. The field shows state.value's
                // toString, or empty text for null, and each edit replaces the state with the new
                // String, so the entry persists for as long as the caller keeps the same state
                // object.
                if (model is TextInputDialogModel) OutlinedTextField(state.value?.toString() ?: "", { state.value = it })
            }
        }
        return Unit
    }
}

object AlertDialogs {
    fun alertDialog(title: ComposableBody, onDismiss: CardClickCallback?, confirm: ComposableBody, body: ComposableBody, elevation: Float,
                    shape: Any?, colors: CardColors, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, changed) {
            // A null onDismiss makes dismissal do nothing. Each slot body is cast back to a
            // (Composer, Int) function and called with the current composer and changed 0, so a
            // body of another shape fails with ClassCastException during composition.
            AlertDialog(onDismissRequest = { onDismiss?.invoke() }, confirmButton = { (confirm as Function2<Composer, Int, Any?>)(androidx.compose.runtime.currentComposer, 0) },
                title = { (title as Function2<Composer, Int, Any?>)(androidx.compose.runtime.currentComposer, 0) },
                text = { (body as Function2<Composer, Int, Any?>)(androidx.compose.runtime.currentComposer, 0) },
                containerColor = colors.containerColor)
        }
}

object CardColorStyles {
    /** CardDefaults.cardColors(container, content, disabled container, disabled content); 0 keeps the default. */
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int): CardColors {
        var result: CardColors? = null
        composeWith(composer, changed) {
            // cardColors is itself composable, so it has to be called inside the composition
            // block.
            result = CardDefaults.cardColors(color(container), color(content), color(disabledContainer), color(disabledContent))
        }
        // result is set only when the block runs, so the !! throws NullPointerException if
        // composeWith does not run it.
        return result!!
    }

    fun aggregateCard(aggregate: StatsAggregateData, palette: DrawingSpec, units: Units, onClick: CardClickCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) { StatsContentCard(onClick) { Text(aggregate.toString(), color = color(palette.primaryTextColor)) } }
}

object CountryRecordViews {
    fun countryRow(record: CountryRecord, title: String, palette: DrawingSpec, units: Units, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // The country code replaces a missing name. The value joins the drive count and a
            // distance formatted with 0 as the decimals argument, separated by a middle dot.
            LabelValueRow("${record.flagEmoji} ${record.countryName ?: record.countryCode}",
                "${record.driveCount} · ${UnitFormatter.formatDistance(record.totalDistanceKm, units, 0)}", color = palette.primaryTextColor)
        }

    fun countryList(countries: List<*>, selectedIndex: Int?, onSelect: CardValueCallback, palette: DrawingSpec, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Column {
                countries.forEachIndexed { index, country ->
                    val record = country as CountryRecord
                    // The row at selectedIndex takes accentColor and all other rows take the
                    // primary text colour. A null selectedIndex highlights no row, and a tap
                    // reports the index, not the record.
                    LabelValueRow("${record.flagEmoji} ${record.countryName ?: record.countryCode}", "${record.driveCount}",
                        Modifier.clickable { onSelect(index) }, if (index == selectedIndex) palette.accentColor else palette.primaryTextColor)
                }
            }
        }
}

object StatItemViews {
    /** A label over its value, taking the given modifier (a row weight). */
    fun statItem(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // The caller's modifier, usually a row weight, sizes the column, and the label sits
            // above its value.
            Column(modifier) {
                Text(label, style = MaterialTheme.typography.labelMedium)
                Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            }
        }

    fun quickStatsCard(stats: QuickStats, palette: DrawingSpec, currency: String, units: Units, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            StatsContentCard(null) {
                // "%,d" groups thousands with the default locale's separator, so 12345 shows as
                // "12,345" in an English locale.
                LabelValueRow(stringResource(R.string.stats_total_drives), "%,d".format(stats.totalDrives), color = palette.primaryTextColor)
                // The distance row uses the default text colour, not the palette, and asks
                // formatDistance for 0 decimals.
                LabelValueRow(stringResource(R.string.total_distance), UnitFormatter.formatDistance(stats.totalDistanceKm, units, 0))
                // The cost row is left out when totalCost is null, which leaves the card with two
                // rows.
                stats.totalCost?.let { LabelValueRow(stringResource(R.string.stats_total_cost), UnitFormatter.formatCost(it, currency)) }
            }
        }
}

object LabeledDetailViews {
    fun labeledValue(label: String, value: String, detail: String, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // Vertical padding is added after the caller's modifier, so it falls inside any size
            // or weight the caller set.
            Column(modifier.padding(vertical = 4.dp)) {
                LabelValueRow(label, value)
                Text(detail, style = MaterialTheme.typography.bodySmall)
            }
        }

    fun detailCard(item: StatsDetailItem, units: Units, palette: DrawingSpec, onClick: CardClickCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) { StatsContentCard(onClick) { Text(item.toString(), color = color(palette.primaryTextColor)) } }
}

object EditableEntryViews {
    /** A text field with confirm and cancel. */
    fun editableEntry(text: String, onChange: CardValueCallback, onConfirm: CardClickCallback, onDismiss: CardClickCallback, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Column {
                // The field shows only the text it is given and sends each edit to onChange. The
                // caller has to feed the new value back, or typing has no visible effect.
                OutlinedTextField(text, { onChange(it) }, Modifier.fillMaxWidth())
                // Arrangement.End groups both buttons at the trailing edge, with Cancel before OK,
                // and their labels come from the platform's localized strings.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton({ onDismiss() }) { Text(stringResource(android.R.string.cancel)) }
                    TextButton({ onConfirm() }) { Text(stringResource(android.R.string.ok)) }
                }
            }
        }
}

object TitledHeaderViews {
    fun titledHeader(title: String, subtitle: String, palette: DrawingSpec, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Column(modifier) {
                // The title uses titleLarge in the palette's primary colour and the subtitle uses
                // bodyMedium in the secondary colour. A 0 colour falls back to the style's colour
                // through color().
                Text(title, style = MaterialTheme.typography.titleLarge, color = color(palette.primaryTextColor))
                Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = color(palette.secondaryTextColor))
            }
        }
}
