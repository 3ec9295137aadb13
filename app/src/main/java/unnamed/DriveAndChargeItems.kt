/*
 * Names of the drives and charges Java Compose files
 * (DriveItemsFunction, ChargeScreenContent, ...), each written from its callers with only what they call:
 *
 *   DrivesTabKt.DriveItem       one drive of the drives list (DriveItemsFunction mode 0): addresses, date, distance,
 *                               duration; a click runs onClick
 *   TableInfoReader.BatteryItem one locally stored drive (BatteryRow) of a list (DriveItemsFunction mode 1)
 *   ClickCallback               the remembered click of a list item: onClick(item)
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.Units
import java.util.Locale

private fun rowDistance(value: Double?, units: Units?) =
    String.format(Locale.ROOT, "%.1f %s", value ?: 0.0, units?.unitOfLength ?: "km")

/** A start date as the first commit's rows show it (ItemProviderBase: medium date, then the time); unreadable text unchanged. */
private fun rowStartDate(text: String?): String {
    val time = ItemProviderBase.parseDateTime(text) ?: return text ?: ""
    val locale = Locale.getDefault()
    return ItemProviderBase.formatMediumDate(time.toLocalDate(), locale) + " " + ItemProviderBase.formatTime(time, locale, null)
}

/** A list row's colour: the spec's colour, or the theme's when the spec leaves it at 0. */
private fun specTextColor(bits: Long?) = if (bits == null || bits == 0L) Color.Unspecified else Color(bits.toULong())

object DrivesTabKt {
    @Composable
    @JvmStatic
    fun DriveItem(drive: DriveData, units: Units?, spec: DrawingSpec?, onClick: m61) {
        Column(Modifier.fillMaxWidth().clickable { onClick.invoke() }) {
            Text("${drive.startAddress ?: "--"} → ${drive.endAddress ?: "--"}", color = specTextColor(spec?.primaryTextColor))
            Text("${rowStartDate(drive.startDate)} · ${rowDistance(drive.distance, units)} · ${drive.durationMin ?: 0} min",
                color = specTextColor(spec?.secondaryTextColor))
        }
    }
}

object TableInfoReader {
    @JvmStatic
    fun text(text: String, modifier: Any?, style: TextStyleSpec, maxLines: Int, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        TextComposables.text(text, modifier, style, maxLines, composer, changed, defaults)

    @Composable
    @JvmStatic
    fun BatteryItem(row: BatteryRow, spec: DrawingSpec?, units: Units?, onClick: m61) {
        Column(Modifier.fillMaxWidth().clickable { onClick.invoke() }) {
            Text("${row.startAddress} → ${row.endAddress}", color = specTextColor(spec?.primaryTextColor))
            Text("${row.startDate} · ${rowDistance(row.distance, units)} · ${row.durationMin} min", color = specTextColor(spec?.secondaryTextColor))
        }
    }
}

class ClickCallback(private val onClick: x61, private val item: Any?, private val kind: Int) : m61 {
    override fun invoke(): Any? = onClick.invoke(item)
}

/*
 * ChargeScreenContent.java (the current charge's screen body):
 *   ProgressIndicators.progressIndicator  material3 CircularProgressIndicator (colours 0: theme's; $default bit 2: no modifier)
 *   NodeConstructor, NodeSetters the layout node's constructor and setters (ComposeNode.java's), as the Java emits a
 *                                Box and a Column node by hand; APPLY_KEY_HASH a step with nothing to do here
 *   BoxLayouts, ColumnLayouts    Box's and Column's measure policies; SpacedArrangement Arrangement.spacedBy(dp)
 *                                (wg its alignment option)
 *   TypographyLocal.bodyText     MaterialTheme.typography.bodyMedium
 *   TextField2.text              material3 Text (TextAlignValue: TextAlign's value; colours/sizes raw bits, 0: unset)
 *   StateActionLambda            an action bound to the screen's state holder (fullscreen: flips a Boolean state)
 */
object ProgressIndicators {
    @Composable
    @JvmStatic
    fun progressIndicator(color: Long, trackColor: Long, modifier: Modifier? = null) {
        androidx.compose.material3.CircularProgressIndicator(modifier ?: Modifier,
            color = if (color == 0L) androidx.compose.material3.ProgressIndicatorDefaults.circularColor else Color(color.toULong()))
    }
}

object BoxLayouts {
    /** Box's measure policy as ElevationChartKt's LayoutPolicy */
    @JvmStatic
    fun rememberBox(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): LayoutPolicy =
        LayoutPolicy(boxPolicy(alignment, propagateMinConstraints))

    @JvmStatic
    fun boxPolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        LayoutPolicies.boxPolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        BoxMeasurePolicy(DashCompose.boxPolicy(alignment, propagateMinConstraints))
}

class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: wg?) :
    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical by androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp) {
    /** AppComposeUtils: the same gap, in a row or a column. */
    constructor(space: Float, rtlMirror: Boolean, alignment: ArrangementAlignment) : this(space, rtlMirror, null as wg?)
    /** ScreenLambda: the same, with its alignment under that name. */
    constructor(space: Float, rtlMirror: Boolean, alignment: AlignmentSpec) : this(space, rtlMirror, null as wg?)
}

object TypographyLocal {
    @Composable
    @JvmStatic
    fun bodyText(): androidx.compose.ui.text.TextStyle = androidx.compose.material3.MaterialTheme.typography.bodyMedium

    // ScreenLambda: the typography read through UiComposer.consume, as TypeScale's styles
    @JvmField val LOCAL = CompositionLocalKey(TypographyLocals.typography) { TypeScale(it as androidx.compose.material3.Typography) }
}

class TextAlignValue(@JvmField val value: Int)

class StateActionLambda(private val state: Any?, private val kind: Int) : ComposeAction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val holder = state as? androidx.compose.runtime.MutableState<Any?>
        if (holder?.value is Boolean) holder.value = !(holder.value as Boolean)
        return Unit
    }
}

/** The current charge's composables that ChargeScreenContent calls through AsyncKt (DashNames.kt). */
object CurrentChargeContent {
    @Composable
    fun MessageText(text: String, modifier: Modifier) {
        Text(text, modifier.padding(16.dp))
    }

    /** Auto-refresh is on and no data came yet. */
    @Composable
    fun WaitingForData(followActiveChartView: Boolean) {
        androidx.compose.material3.CircularProgressIndicator()
        Text(androidx.compose.ui.res.stringResource(com.fentevel.R.string.current_charge_waiting))
    }

    /** The charge in progress: the first commit's charge detail (ChargeDetailAction kind 0), in the currency of the settings. */
    @Composable
    fun ChargeDetailContent(detail: com.fentevel.data.api.models.ChargeDetail, actualEfficiency: Boolean, autoRefresh: Boolean,
                            powerView: Boolean, modifier: Modifier) {
        Column(modifier) {
            // The first commit's current charge card (ChargingStatusContent) above the detail: the target is the
            // status's charge limit, the estimated end its time to full; power, voltage and current the last point's.
            val state = LocalChargeUiState.current
            val charging = state?.status?.chargingDetails
            val last = detail.chargePoints.orEmpty().lastOrNull()
            val context = androidx.compose.ui.platform.LocalContext.current
            ChargingStatusContent(detail.currentOrEndBatteryLevel ?: 0, detail.startBatteryLevel ?: 0, charging?.chargeLimitSoc ?: 100,
                androidx.compose.material3.MaterialTheme.colorScheme.primary.value.toLong(),
                last?.chargerDetails?.fastChargerPresent == true, last?.chargerVoltage, last?.chargerCurrent, charging?.timeToFullCharge,
                androidx.compose.ui.res.stringResource(com.fentevel.R.string.started), detail, "yyyy-MM-dd HH:mm",
                androidx.compose.ui.res.stringResource(com.fentevel.R.string.charge_estimated_end),
                android.text.format.DateFormat.is24HourFormat(context), last?.chargerPower)
                .b(null, androidx.compose.runtime.currentComposer, 0)
            ChargeDetailAction(detail, null, actualEfficiency, state?.currencySymbol ?: "", null, false, ComposeAction { Unit }, 0)
                .invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** The current charge screen's state, for the detail that ChargeScreenContent draws (its charge limit, time to full, currency). */
val LocalChargeUiState = androidx.compose.runtime.compositionLocalOf<ChargeUiState?> { null }

/*
 * ChargeDetailAction.java:
 *   BiCallable        a composable body (composer, changed)
 *   ChargeStats       the statistics of a charge's points (UiComposablesKt.computeChargeStats gives all 20)
 *   ChargeDetailScreen.ChargeDetailContent   a charge's detail: battery levels, energy (used instead of added when
 *                     [actualEfficiency]), cost in [currency], statistics when given, power curve, cost link
 *   RouteComponents.RouteOverlay, RouteOptions, ComposeCallback   a route drawn inside its bounding box (kind 1), its
 *                     line colour and width, and the tap on it
 */
interface BiCallable : Function2<Any?, Any?, Any?>

class ChargeStats(
    @JvmField val maxPower: Int, @JvmField val minPower: Int, @JvmField val averagePower: Double,
    @JvmField val maxVoltage: Int, @JvmField val minVoltage: Int, @JvmField val averageVoltage: Double,
    @JvmField val maxCurrent: Int, @JvmField val minCurrent: Int, @JvmField val averageCurrent: Double,
    @JvmField val maxTemp: Double, @JvmField val minTemp: Double, @JvmField val averageTemp: Double,
    @JvmField val startLevel: Int, @JvmField val endLevel: Int, @JvmField val levelGain: Int,
    @JvmField val energyAdded: Double, @JvmField val energyUsed: Double, @JvmField val efficiency: Double,
    @JvmField val durationMin: Int, @JvmField val cost: Double?,
)

object ChargeDetailScreen {
    @Composable
    @JvmStatic
    fun ChargeDetailContent(detail: com.fentevel.data.api.models.ChargeDetail, stats: ChargeStats?, actualEfficiency: Boolean, currency: String,
                            spec: DrawingSpec?, showCostLink: Boolean, onCost: ComposeAction) {
        val color = specTextColor(spec?.primaryTextColor)
        Text(androidx.compose.ui.res.stringResource(com.fentevel.R.string.current_charge_soc, detail.startBatteryLevel ?: 0, detail.currentOrEndBatteryLevel ?: 0), color = color)
        val energy = if (actualEfficiency) detail.chargeEnergyUsed else detail.chargeEnergyAdded
        Text(androidx.compose.ui.res.stringResource(if (actualEfficiency) com.fentevel.R.string.charge_energy_used else com.fentevel.R.string.current_charge_energy,
            String.format(Locale.US, "%.1f", energy ?: 0.0)), color = color)
        detail.cost?.let { Text(String.format(Locale.US, "%.2f %s", it, currency), color = color) }
        stats?.let { Text(String.format(Locale.US, "%d–%d kW · %.0f %%", it.minPower, it.maxPower, it.efficiency), color = specTextColor(spec?.secondaryTextColor)) }
        val power = detail.chargePoints.orEmpty().map { (it.chargerPower ?: 0).toFloat() }
        if (power.size > 1) LineChart("kW", power)
        if (showCostLink) androidx.compose.material3.TextButton({ onCost.invoke() }) { Text(androidx.compose.ui.res.stringResource(com.fentevel.R.string.charge_edit_cost)) }
    }
}

class RouteOptions(@JvmField val lineColor: Long, @JvmField val lineWidth: Float)

fun interface ComposeCallback : () -> Any?

object RouteComponents {
    @Composable
    @JvmStatic
    fun RouteOverlay(route: PreparedRoute?, family: List<*>?, options: RouteOptions?, selectable: Boolean, highlighted: Boolean,
                     onTap: ComposeCallback, modifier: Modifier?) {
        val box = route?.boundingBox ?: return
        androidx.compose.foundation.Canvas((modifier ?: Modifier).fillMaxWidth().height(160.dp)
            .then(if (selectable) Modifier.clickable { onTap.invoke() } else Modifier)) {
            fun at(p: org.osmdroid.util.GeoPoint) = androidx.compose.ui.geometry.Offset(
                ((p.longitude - box.lonWest) / maxOf(box.longitudeSpan, 1e-9) * size.width).toFloat(),
                ((box.latNorth - p.latitude) / maxOf(box.latitudeSpan, 1e-9) * size.height).toFloat())
            val color = options?.let { Color(it.lineColor.toULong()) } ?: Color(0xFF3F6FB5)
            for (segment in route.segments) {
                val points = (segment as List<*>).filterIsInstance<org.osmdroid.util.GeoPoint>()
                for (i in 1 until points.size) drawLine(color, at(points[i - 1]), at(points[i]), options?.lineWidth ?: if (highlighted) 6f else 3f)
            }
        }
    }
}

object TextJoiner {
    @JvmStatic
    fun join(first: String?, second: String?, third: String?): String = "$first$second$third"
}

object IndexUtils {
    @JvmStatic
    fun coerceIndex(index: Int, size: Int): Int = index.coerceIn(0, maxOf(size - 1, 0))
}

/** ChartDrawer.java's touched point: its packed offset and the index of its value. */
class MarkerState(@JvmField val position: Long, @JvmField val index: Int)
