package unnamed

import unnamed.StatsAlignments as Alignments
import unnamed.StatsArrangements as Arrangements
import unnamed.StatsComposeHelpers as ComposeHelpers
import unnamed.StatsEmptyModifier as EmptyModifier
import unnamed.StatsFontWeights as FontWeights
import unnamed.StatsIconComposables as IconComposables
import unnamed.StatsMarkers as Markers
import unnamed.StatsTextComposables as TextComposables
import unnamed.StatsVectorBuilder as VectorBuilder
import unnamed.StatsRowPolicies as RowPolicies
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.fentevel.FenteVelApp
import com.fentevel.domain.model.OverallSyncStatus
import com.fentevel.domain.model.YearFilter
import java.util.Currency
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.Units
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/*
 * The mileage screen's names (CalendarViewModel, MileageUiState), with only the members they use:
 *
 *   ValueFlows.create / ReadOnlyValueFlow      MutableStateFlow(value) / its read-only view
 *   CoroutineSupport.launch / withContext      launch in a scope / withContext of a block returning a value
 *   WorkDispatchers.background                 Dispatchers.Default
 *   HomeRepository                             the car the mileage screen shows (the first commit only passes it on)
 *   TripStats, TimedCharge, YearlyMileage, MonthlyTotals, YearSummary
 *                                              the rows of the day, year and month lists and a year's totals, as
 *                                              BackgroundTask (5), SuspendLambdaTask (12) and SuspendWork (10) build them
 *   MileageLoader, YearSummaryTask (BackgroundTask kind 5 gives a month's days)
 *                                              the blocks CalendarViewModel runs (it names the first two TempTileSync and
 *                                              BackgroundTask, mixed classes that stay out of the build): the lifetime
 *                                              load, a month's days, a year's months, written after those three files
 */

object ValueFlows {
    @JvmStatic
    fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

typealias ReadOnlyValueFlow = ReadOnlyStateFlow

object CoroutineSupport {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        o71.g0(scope, context, start, block, defaults)

    suspend fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, block)
}

object WorkDispatchers {
    @JvmField
    val background: CoroutineContext = Dispatchers.Default
}

/** The car whose mileage is shown: null until it is chosen. */
class HomeRepository(@JvmField val selectedCarId: StateFlow<Int?>)

/** A day of the month list: its drives' distance, count, energy, battery used, the day's charge cost (null if none). */
data class TripStats(
    val date: LocalDate, val totalDistance: Double, val driveCount: Int, val totalEnergy: Double,
    val batteryUsed: Double, val chargeCost: Double?, val drives: List<DriveData>,
) {
    /** What a day's selection passes on (SelectionCallback): its date. */
    @JvmField val id: Any? = date
}

class TimedCharge(@JvmField val charge: ChargeData, @JvmField val dateTime: LocalDateTime)

data class YearlyMileage(
    val year: Int, @JvmField val totalDistance: Double, @JvmField val driveCount: Int, @JvmField val totalEnergy: Double,
    val batteryUsed: Double, val chargeCost: Double?, val drives: List<DriveData>,
) {
    /** Read as fields by SuspendLambdaTask kind 12 and through its getter by ChartContent. */
    fun getTotalDistance(): Double = totalDistance
}

data class MonthlyTotals(
    val month: YearMonth, val totalDistanceKm: Double, val driveCount: Int, val totalEnergyKwh: Double,
    val totalBatteryUsedPercent: Double, val totalChargeCost: Double?, val drives: List<DriveData>,
)

class YearSummary(
    @JvmField val months: List<MonthlyTotals>, @JvmField val totalDistance: Double, @JvmField val averageMonthlyDistance: Double,
    @JvmField val driveCount: Int, @JvmField val totalEnergy: Double, @JvmField val averageEnergy: Double, @JvmField val totalCost: Double?,
)

/** Wh per km, 0 without distance (MileageStatsKt.perThousand). */
private fun whPerKm(energyKwh: Double, distanceKm: Double) = if (distanceKm > 0.0) energyKwh * 1000.0 / distanceKm else 0.0

private fun batteryUsed(drive: DriveData): Double {
    val start = drive.startBatteryLevel
    val end = drive.endBatteryLevel
    return if (start != null && end != null) (start - end).toDouble() else 0.0
}

/** A sum of charge costs, null when it is not above zero. */
private fun costOf(charges: List<TimedCharge>?) = charges?.mapNotNull { it.charge.cost }?.sum()?.takeIf { it > 0.0 }

/** SuspendWork kind 10: the months (with drives) of [year], January first, and the year's totals. */
class YearSummaryTask(private val charges: List<*>, private val drives: List<*>, private val year: Int, completion: Any?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val drivesByMonth = drives.map { it as TimedDrive }.filter { it.dateTime.year == year }.groupBy { YearMonth.from(it.dateTime) }
        val chargesByMonth = charges.map { it as TimedCharge }.filter { it.dateTime.year == year }.groupBy { YearMonth.from(it.dateTime) }
        val months = drivesByMonth.map { (month, monthDrives) ->
            MonthlyTotals(month, monthDrives.sumOf { it.drive.distance ?: 0.0 }, monthDrives.size,
                monthDrives.sumOf { it.drive.energyConsumedNet ?: 0.0 }, monthDrives.sumOf { batteryUsed(it.drive) },
                costOf(chargesByMonth[month]), monthDrives.map { it.drive })
        }.sortedBy { it.month }
        val distance = months.sumOf { it.totalDistanceKm }
        val energy = months.sumOf { it.totalEnergyKwh }
        return YearSummary(months, distance, if (months.isNotEmpty()) distance / months.size else 0.0, months.sumOf { it.driveCount },
            energy, whPerKm(energy, distance), months.mapNotNull { it.totalChargeCost }.sum().takeIf { it > 0.0 })
    }
}

/**
 * The block CalendarViewModel starts when built: the chosen car's drives and charges from the server, then the
 * lifetime figures SuspendLambdaTask kind 12 computes (years newest first; the yearly average scaled from the first
 * drive to today), or the failure's message.
 */
class MileageLoader(private val viewModel: CalendarViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val carId = viewModel.homeRepository.selectedCarId.filterNotNull().first()
        val driveResult = viewModel.repository.getDrivesInRange(carId, null, null)
        val chargeResult = viewModel.repository.getCharges(carId)
        val failure = (driveResult as? Failure ?: chargeResult as? Failure)?.message
        if (driveResult !is ResultWrapper || chargeResult !is ResultWrapper) {
            viewModel.update { it.copy(isLoading = false, error = failure) }
            return
        }
        // The lifetime figures are SuspendLambdaTask kind 12's (the first commit's) over the drives and charges.
        @Suppress("UNCHECKED_CAST")
        val lifetime = SuspendLambdaTask(driveResult.value, chargeResult.value, null, 12) as suspend (Any?) -> Any?
        val data = lifetime(scope) as MileageData
        val summary = data.summary
        viewModel.cachedDrives = data.drives
        viewModel.cachedCharges = data.charges
        viewModel.update {
            it.copy(isLoading = false, error = null, allDrives = data.drives.map { d -> (d as TimedDrive).drive }, yearlyData = summary.yearlyStats,
                totalLifetimeDistance = summary.totalDistance, avgYearlyDistance = summary.yearlyAverage, firstDriveDate = summary.firstDriveDate,
                totalLifetimeDriveCount = summary.totalDrives, totalLifetimeEnergy = summary.totalEnergy,
                avgLifetimeEnergyDistance = summary.efficiency, totalLifetimeEnergyCost = summary.totalCost)
        }
    }
}

private fun CalendarViewModel.update(change: (MileageUiState) -> MileageUiState) {
    while (true) {
        val current = _uiState.value
        if (_uiState.compareAndSet(current, change(current as MileageUiState))) return
    }
}

/** The data-class copy of MileageUiState for Kotlin callers; the state has no message (clearMessage clears the error). */
fun MileageUiState.copy(
    currencySymbol: String = this.currencySymbol, units: Units? = this.units, isLoading: Boolean = this.isLoading,
    isRefreshing: Boolean = this.isRefreshing, error: String? = this.error, allDrives: List<*> = this.allDrives,
    yearlyData: List<*> = this.yearlyData, totalLifetimeDistance: Double = this.totalLifetimeDistance,
    avgYearlyDistance: Double = this.avgYearlyDistance, firstDriveDate: LocalDate? = this.firstDriveDate,
    totalLifetimeDriveCount: Int = this.totalLifetimeDriveCount, totalLifetimeEnergy: Double = this.totalLifetimeEnergy,
    avgLifetimeEnergyDistance: Double = this.avgLifetimeEnergyDistance, totalLifetimeEnergyCost: Double? = this.totalLifetimeEnergyCost,
    selectedYear: Int? = this.selectedYear, monthlyData: List<*> = this.monthlyData, yearTotalDistance: Double = this.yearTotalDistance,
    avgMonthlyDistance: Double = this.avgMonthlyDistance, yearDriveCount: Int = this.yearDriveCount,
    yearTotalEnergy: Double = this.yearTotalEnergy, avgYearEnergyDistance: Double = this.avgYearEnergyDistance,
    yearTotalEnergyCost: Double? = this.yearTotalEnergyCost, selectedMonth: YearMonth? = this.selectedMonth,
    dailyData: List<*> = this.dailyData, selectedDay: LocalDate? = this.selectedDay, selectedDayData: TripStats? = this.selectedDayData,
    @Suppress("UNUSED_PARAMETER") message: String? = null,
) = MileageUiState(currencySymbol, units, isLoading, isRefreshing, error, allDrives, yearlyData, totalLifetimeDistance, avgYearlyDistance,
    firstDriveDate, totalLifetimeDriveCount, totalLifetimeEnergy, avgLifetimeEnergyDistance, totalLifetimeEnergyCost, selectedYear,
    monthlyData, yearTotalDistance, avgMonthlyDistance, yearDriveCount, yearTotalEnergy, avgYearEnergyDistance, yearTotalEnergyCost,
    selectedMonth, dailyData, selectedDay, selectedDayData)

/** The renamer's toString steps (MileageUiState, CategoryData, RecordPage): label, value, next label; value and end; five strings. */
object StatsText {
    @JvmStatic
    fun appendWithSuffix(sb: StringBuilder, value: Int, suffix: String): String = sb.append(value).append(suffix).toString()

    @JvmStatic
    fun newBuilderStrings(s1: String, s2: String, s3: String, s4: String, s5: String): StringBuilder =
        StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)

    @JvmStatic
    fun appendLabeled(sb: StringBuilder, label: String, value: Double, next: String): StringBuilder = sb.append(label).append(value).append(next)
}

/*
 * StatsViewModel under the names RefreshJobsCoroutine uses: its state as the typed flow, the selected year as the
 * year filter (0 or less = all time), the sync collection as the collect job, the year's deep load as the load job.
 */
@Suppress("UNCHECKED_CAST")
val StatsViewModel.state: MutableStateFlow<UiStateData> get() = mutableState as MutableStateFlow<UiStateData>

var StatsViewModel.selectedYear: Int
    get() = (state.value.yearFilter as? YearFilter.Year)?.year ?: 0
    set(year) = state.update { it.copy(yearFilter = if (year > 0) YearFilter.Year(year) else YearFilter.AllTime) }

var StatsViewModel.yearJob: Job?
    get() = collectJob
    set(job) { collectJob = job }

var StatsViewModel.deepJob: Job?
    get() = loadJob
    set(job) { loadJob = job }

val StatsViewModel.settingsDataStore: SettingsDataStore get() = (context.applicationContext as FenteVelApp).settingsDataStore

suspend fun StatsViewModel.loadStats() = reload()

/** The car's units from its status, as the other screens' view models load them (SettingsSyncCoroutine case 8); a failure leaves them. */
suspend fun StatsViewModel.loadUnits(carId: Int) {
    val result = (context.applicationContext as FenteVelApp).repository.loadStatus(carId)
    if (result is ResultWrapper) state.update { it.copy(units = (result.value as CarStatusWrapper).units) }
}

val VehicleSyncManager.syncState: StateFlow<OverallSyncStatus> get() = status

fun currencyFor(code: String): Currency = Currency.getInstance(code)

/** RefreshJobsCoroutine's sync collector (kind 2): the syncing flag, and a pending update once a sync has ended. */
class StatsFlowCollector(private val viewModel: StatsViewModel, private val kind: Int) : FlowCollector<OverallSyncStatus> {
    override suspend fun emit(value: OverallSyncStatus) {
        val syncing = value.isAnySyncing()
        viewModel.state.update { it.copy(isSyncing = syncing, hasPendingUpdate = it.hasPendingUpdate || (it.isSyncing && !syncing)) }
    }
}

/**
 * The year loads RefreshJobsCoroutine starts when a year is chosen: kind 0 loads the year's statistics; kinds 1 (sync)
 * and 2 (deep statistics), which the first commit does not show, have nothing left to do, the statistics load
 * (CarStatsLoader) bringing the deep statistics and the sync progress along.
 */
class YearLoadCoroutine(private val viewModel: StatsViewModel, private val year: Int, private val kind: Int) {
    suspend operator fun invoke() {
        if (kind == 0) viewModel.loadStats()
    }
}

/*
 * MileageSummaryCard's names: the layout nodes it emits by hand (as Row's inline code does), its icons and cards.
 *
 *   MileageCardContent (ComposableFunction there)   a card's content: (ColumnScope, Composer, changed) -> Unit
 *   MileageDialogFlag (ChargeTempPoint there)       the flag that opens the yearly-average explanation
 *   Modifier3.INSTANCE, StatsLayout.fillMaxWidth (ChargeComposablesKt there), padding, paddingEdges   Modifier and its
 *                                                   size and padding, in dp
 *   ObjectEquals.start, Alignments.top              Arrangement.Start, Alignment.Top
 *   ComposeHelpers.materialize                      Composer.materialize(modifier)
 *   NodeUpdaters, StatsNodes (TripMerger there), ComposeShortcuts (Java: ComposeUiNode is internal to Kotlin code)
 *                                                   ComposeUiNode's constructor and setters, Updater.set, a key hash
 *                                                   set if changed; keyHashHook does nothing (this runtime has no
 *                                                   node assertion to apply)
 *   VectorBuilder, SolidBrush, ColorPalette, ComposeShortcuts.pathFrom   ImageVector.Builder, SolidColor, Color, PathBuilder
 *   OutlinedIcons, BatteryIcons, DriveIcons, StatIcons, ComposeHelpers.efficiencyIcon   the card icons (material's
 *                                                   filled set for those the first commit does not draw)
 *   Markers.EMPTY                                   Composer.Empty
 *   CallbackLambda(flag, 7) / ClickHandler          a click that sets the flag / () -> Unit
 *   stringResource(id, composer)                    a string resource read through the composer's context
 *   StatisticCard, StatisticActionCard              the statistic cards (missing; written from this caller)
 */
typealias MileageCardContent = (ColumnScope, Composer, Int) -> Unit

typealias MileageDialogFlag = MutableState<Boolean>

typealias ClickHandler = () -> Unit

object Modifier3 {
    // UiComposablesKt
    @JvmField val instance: Modifier = Modifier
    @JvmField
    val INSTANCE: Modifier = Modifier
}

object StatsLayout {
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun paddingEdges(modifier: Modifier, start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

object ObjectEquals {
    val start: Arrangement.Horizontal = Arrangement.Start
}

object StatsAlignments {
    val top: Alignment.Vertical = Alignment.Top
}

object StatsComposeHelpers {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    fun efficiencyIcon(): ImageVector = Icons.Filled.Star
}

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.endNode(@Suppress("UNUSED_PARAMETER") node: Boolean) = endNode()


/** PathBuilder's relative commands under the renamer's names. */
fun PathBuilder.relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

fun PathBuilder.relativeReflectiveCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

fun PathBuilder.relativeLineTo(dx: Float, dy: Float) = lineToRelative(dx, dy)

fun PathBuilder.relativeHorizontalLineTo(dx: Float) = horizontalLineToRelative(dx)

fun PathBuilder.relativeVerticalLineTo(dy: Float) = verticalLineToRelative(dy)

object VectorDefaults {
    // UiComposablesKt: PathFillType.NonZero
    @JvmField val defaultFillType: Int = 0
    const val fillType = 0
}

object ColorPalette {
    val black: Color = Color.Black
}

@Suppress("FunctionName")
fun SolidBrush(color: Color): Brush = SolidColor(color)

/** ImageVector.Builder(name, width, height, viewport width, viewport height, tint, blend mode, auto-mirror) with its defaults mask. */
class StatsVectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
    autoMirror: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /** A filled path (fill type, brush, alpha; the stroke's parameters left at their defaults). */
        fun addPath(builder: VectorBuilder, nodes: List<PathNode>, fillType: Int, fill: Brush, fillAlpha: Float, strokeLineJoin: Int, strokeMiter: Float) {
            builder.builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill, fillAlpha = fillAlpha)
        }
    }
}

object OutlinedIcons {
    var allInclusive: ImageVector? = null
}

object BatteryIcons {
    var batteryChargingFull: ImageVector? = null
}

object DriveIcons {
    fun distanceIcon(): ImageVector = Icons.Filled.Place

    /** AppComposeUtils: the drives icon of the map toggle. */
    @JvmStatic
    fun driveIcon(): StateRef = StateRef(Icons.Filled.Place)
}

object StatIcons {
    fun driveCountIcon(): ImageVector = Icons.Filled.List

    fun costIcon(): ImageVector = Icons.Filled.ShoppingCart
}

object StatsMarkers {
    val EMPTY: Any = Composer.Empty
}

/** Kind 7: a click that opens the dialog behind [flag]. */
class CallbackLambda(private val flag: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}

@OptIn(InternalComposeApi::class)
fun stringResource(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)

/** A statistic: icon, value and label on a card of the given colours (raw Color bits), sharing its row with the others. */
@Suppress("FunctionName")
fun StatisticCard(icon: ImageVector, value: String, label: String, background: Long, content: Long, accent: Long, composer: Composer, changed: Int) =
    StatisticActionCard(icon, value, label, background, content, accent, false, {}, composer, changed)

/** A statistic card that runs [onClick] when [clickable]. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun StatisticActionCard(
    icon: ImageVector, value: String, label: String, background: Long, content: Long, accent: Long, clickable: Boolean, onClick: ClickHandler,
    composer: Composer, changed: Int,
) {
    val body: @Composable () -> Unit = { StatisticCardBody(icon, value, label, background, content, accent, clickable, onClick) }
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}

@Composable
private fun StatisticCardBody(icon: ImageVector, value: String, label: String, background: Long, content: Long, accent: Long, clickable: Boolean, onClick: () -> Unit) {
    Card(
        RowWeights.weight(1f).padding(4.dp).let { if (clickable) it.clickable(onClick = onClick) else it }, // a third of its row
        colors = CardDefaults.cardColors(containerColor = Color(background.toULong()), contentColor = Color(content.toULong())),
    ) {
        Column(Modifier.padding(8.dp)) {
            Icon(icon, null, tint = Color(accent.toULong()))
            Text(value)
            Text(label)
        }
    }
}

/** What GapRecordAction calls with a gap record: its days, its ends and the label the caller gave. */
fun interface GapCallback {
    fun invoke(gapDays: Double, fromDate: String, toDate: String, label: String)
}

/*
 * MonthSummaryContent's names (besides StatsLayoutNodes.java): Modifier, paddings and sizes (StatsSizes is
 * SizeModifiers there), arrangements and alignments, materialize, the text styles it reads from ThemeKeys.textStyles
 * (MonthTextStyles is TextStyles there), Text, Icon and Spacer under the renamer's names (StatCells.cell: an icon or
 * emoji, a prefix and a value), its icons, and the labels' colours and cost statistics it is given.
 */
object StatsEmptyModifier {
    @JvmField
    val instance: Modifier = Modifier
}

object CommonFunctions {
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

object StatsSizes {
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

object StatsArrangements {
    val columnDefault: Arrangement.Vertical = Arrangement.Top
    val headerRow: Arrangement.Horizontal = Arrangement.SpaceBetween
    val rowDefault: Arrangement.Horizontal = Arrangement.Start
}

object SharedConstants {
    val columnAlign: Alignment.Horizontal = Alignment.Start
    val rowAlign: Alignment.Vertical = Alignment.CenterVertically
    val cellAlign: Alignment.Vertical = Alignment.CenterVertically
}

/** The alignment of a spaced arrangement (AlignmentValue(1) there: the start). */
fun startAlignment(@Suppress("UNUSED_PARAMETER") kind: Int): Alignment.Horizontal = Alignment.Start

@Suppress("FunctionName")
fun SpacedBy(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirror: Boolean, alignment: Alignment.Horizontal): Arrangement.Horizontal =
    Arrangement.spacedBy(space.dp, alignment)

object UiSupport {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    fun efficiencyIcon(): ImageVector = Icons.Filled.Star
}

class MonthTextStyles(val titleStyle: TextStyle, val captionStyle: TextStyle, val valueStyle: TextStyle)

object ThemeKeys {
    val textStyles = staticCompositionLocalOf {
        Typography().let { MonthTextStyles(it.titleMedium, it.bodySmall, it.bodyLarge) }
    }
}

object StatsFontWeights {
    val strong: FontWeight = FontWeight.SemiBold
}

/** Runs composable [content] in [composer], for a caller that passes the composer itself. */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(composer, 1)

object StatsTextComposables {
    /** material3 Text with a colour (raw bits), a weight and a style; the other parameters are left at their defaults. */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: Long, weight: FontWeight?, letterSpacing: Long, decoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = compose(composer) { Text(text, modifier ?: Modifier, Color(color.toULong()), fontWeight = weight, style = style) }
}

object StatsIconComposables {
    fun icon(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: ImageVector, modifier: Modifier, description: String?) =
        compose(composer) { Icon(icon, description, modifier, Color(tint.toULong())) }
}

object CommonUi {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = compose(composer) { Spacer(modifier) }
}

object StatCells {
    /** A statistic cell: an icon or an emoji, then the prefix and the value. */
    fun cell(modifier: Modifier, prefix: String?, icon: ImageVector?, emoji: String?, value: String, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) Icon(icon, null, Modifier.size(16.dp))
                if (emoji != null) Text(emoji)
                Spacer(Modifier.width(4.dp))
                Text(if (prefix != null) "$prefix $value" else value)
            }
        }

    /** TripSummaryContent3: a stats grid cell, its value over its label. */
    @Composable
    @JvmStatic
    fun statCell(label: String, value: String, modifier: Modifier) {
        Column(modifier) {
            Text(value, fontWeight = FontWeight.SemiBold, style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
            Text(label, color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
        }
    }
}

object UiExtensions {
    fun headerIcon(): ImageVector = Icons.Filled.DateRange

    fun costIcon(): ImageVector = Icons.Filled.ShoppingCart
}

object RouteIcons {
    fun icon(): ImageVector = Icons.Filled.Place

    /** AppComposeUtils: the same pin, as the StateRef its Java Icon calls take. */
    @JvmStatic
    fun distanceIcon(): StateRef = StateRef(Icons.Filled.Place)
}

object EnergyIcons {
    fun icon(): ImageVector = Icons.Filled.Star
}

/** The text colours of the month summary (raw Color bits). */
class StatsLabels(@JvmField val textColor: Long, @JvmField val mutedColor: Long)

/** The charging costs of the month summary: their total. */
class ChargingCostStats(@JvmField val totalCost: Double)
