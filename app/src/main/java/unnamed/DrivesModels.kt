package unnamed

import androidx.compose.ui.graphics.toArgb
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.DriveDetail
import com.fentevel.data.api.models.DrivePosition
import com.fentevel.data.api.models.Units
import com.fentevel.data.local.StatsDatabase
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

// The drives screens' own classes, written from their callers: DriveFilterViewModel, ChartViewModel,
// DriveComparison, DriveStatsSuspendLambda.

/** The drives list's distance filter: [min] inclusive, [max] exclusive, in the server's distance unit. */
enum class DistanceFilter(@JvmField val min: Double?, @JvmField val max: Double?) {
    ALL(null, null),
    SHORT(null, 10.0),
    MEDIUM(10.0, 50.0),
    LONG(50.0, null),
}

/** Totals of the drives in the chart. */
data class ChartSummary(
    @JvmField val count: Int = 0,
    @JvmField val totalDistance: Double = 0.0,
    @JvmField val totalDuration: Int = 0,
    @JvmField val averageDistance: Double = 0.0,
    @JvmField val averageDuration: Int = 0,
    @JvmField val topSpeed: Int = 0,
)

/** One bar of the drives chart: the distance driven in the bucket starting at [start]. */
data class ChartRow(val start: LocalDate, val label: String, val value: Double, val count: Int)

/** The drives list state of DriveFilterViewModel. */
data class FilterState(
    @JvmField val isLoading: Boolean,
    @JvmField val isRefreshing: Boolean,
    @JvmField val hasError: Boolean,
    @JvmField val drives: List<*>,
    @JvmField val chartData: List<*>,
    @JvmField val granularity: ChartGranularity,
    @JvmField val errorMessage: String?,
    @JvmField val startDate: LocalDate?,
    @JvmField val endDate: LocalDate?,
    @JvmField val summary: ChartSummary,
    @JvmField val selectedChartIndex: Int?,
    @JvmField val distanceFilter: DistanceFilter,
    @JvmField val datePreset: DatePreset,
    @JvmField val customStartDate: LocalDate?,
    @JvmField val customEndDate: LocalDate?,
    @JvmField val scrollIndex: Int,
    @JvmField val scrollOffset: Int,
) {
    companion object {
        /** copy() as Java calls it: a set bit i of [mask] keeps field i. */
        @JvmStatic
        fun copyWith(
            state: FilterState, isLoading: Boolean, isRefreshing: Boolean, hasError: Boolean, drives: List<*>?,
            chartData: List<*>?, granularity: ChartGranularity?, errorMessage: String?, startDate: LocalDate?,
            endDate: LocalDate?, summary: ChartSummary?, selectedChartIndex: Int?, distanceFilter: DistanceFilter?,
            datePreset: DatePreset?, customStartDate: LocalDate?, customEndDate: LocalDate?, scrollIndex: Int,
            scrollOffset: Int, mask: Int,
        ): FilterState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return FilterState(
                if (keep(0)) state.isLoading else isLoading,
                if (keep(1)) state.isRefreshing else isRefreshing,
                if (keep(2)) state.hasError else hasError,
                if (keep(3)) state.drives else drives!!,
                if (keep(4)) state.chartData else chartData!!,
                if (keep(5)) state.granularity else granularity!!,
                if (keep(6)) state.errorMessage else errorMessage,
                if (keep(7)) state.startDate else startDate,
                if (keep(8)) state.endDate else endDate,
                if (keep(9)) state.summary else summary!!,
                if (keep(10)) state.selectedChartIndex else selectedChartIndex,
                if (keep(11)) state.distanceFilter else distanceFilter!!,
                if (keep(12)) state.datePreset else datePreset!!,
                if (keep(13)) state.customStartDate else customStartDate,
                if (keep(14)) state.customEndDate else customEndDate,
                if (keep(15)) state.scrollIndex else scrollIndex,
                if (keep(16)) state.scrollOffset else scrollOffset,
            )
        }
    }
}

/** The quality check of the drives list: a drive shorter than a minute or 100 m is a recording glitch. */
object DriveQuality {
    /** The short-drive limits of the display settings (short_drive_min_duration, short_drive_min_distance). */
    @JvmField var minDurationMin = 2
    @JvmField var minDistance = 0.5

    /** A drive shorter than either limit is a short drive. */
    @JvmStatic
    fun isValid(durationMin: Int?, distance: Double?): Boolean =
        durationMin != null && durationMin >= minDurationMin && distance != null && distance >= minDistance
}

/** Selectors the chart builder takes: kind 22 is a drive's distance. */
class IndexedLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        22 -> (item as DriveData).distance ?: 0.0
        else -> null
    }
}

/** A drive's start day in the device's zone. */
class ViewModelLambda(private val owner: ViewModel) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? =
        (item as DriveData).startDate?.let { OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate() }
}

object ColorHelper {
    // LazyListContent's fixed rows (DrivesListParts.kt): the drives list's header and its placeholder when no drive is shown
    @JvmField val headerItem: Any = ComposableLambda(DrivesListFixedRow(com.fentevel.R.string.drives_title, true), false, 0x64726876)
    @JvmField val emptyItem: Any = ComposableLambda(DrivesListFixedRow(com.fentevel.R.string.drives_empty, false), false, 0x64726e65)

    // UiComposablesKt
    @JvmStatic
    fun drawCanvas(modifier: androidx.compose.ui.Modifier, onDraw: ComposeFunction1, composer: androidx.compose.runtime.Composer, changed: Int) =
        LibraryComposeCalls.drawCanvas(modifier, onDraw, composer, changed)
    @JvmStatic
    fun rememberInfiniteTransition(label: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        LibraryComposeCalls.rememberInfiniteTransition(label, composer, changed)
    @JvmStatic
    fun animateFloat(transition: androidx.compose.animation.core.InfiniteTransition, initial: Float, target: Float,
                     spec: androidx.compose.animation.core.InfiniteRepeatableSpec<Float>, label: String, composer: androidx.compose.runtime.Composer,
                     changed: Int, defaults: Int) = LibraryComposeCalls.animateFloat(transition, initial, target, spec, label, composer, changed, defaults)
    @JvmStatic
    fun DateRangePickerDialog(onDismiss: ComposeAction, onConfirm: SuspendFunction2, start: LocalDate?, end: LocalDate?,
                              composer: androidx.compose.runtime.Composer, changed: Int) =
        LibraryComposeCalls.DateRangePickerDialog(onDismiss, onConfirm, start, end, composer, changed)
    // ScreenContentLambda2's destinations (NavDestinations.kt)
    @androidx.compose.runtime.Composable @JvmStatic
    fun drawStatusIcon(enabled: Boolean, onBack: ComposeAction, other: ComposeAction, viewModel: Any?) =
        ConnectionSettingsScreen { other() }

    @androidx.compose.runtime.Composable @JvmStatic
    fun colorBadge(carId: Int, name: String, onBack: ComposeAction, open: ComposeFunction1, viewModel: Any?) = SimpleDestinationScreen("Colour", name, onBack)

    /** Color(raw bits).toArgb() (ElevationChartKt) */
    @JvmStatic
    fun toArgb(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()

    /** A Canvas: [onDraw] draws on its DrawScope (ElevationChartKt's chart drawer). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun drawLayer(modifier: androidx.compose.ui.Modifier, onDraw: ComposeFunction1) =
        androidx.compose.foundation.Canvas(modifier) { onDraw.invoke(this) }

    /** Color(argb) as its raw bits (ThemeDefaults' palette). */
    @JvmStatic
    fun color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** CommonHelpers.validateAll's check of each value; the first commit does not show what it checks (no caller). */
    @JvmStatic
    fun validate(value: Int) {}

    /** Chart bars: [value] summed per day, week (from Monday) or month of [day], oldest first. */
    @JvmStatic
    fun buildRows(items: List<*>, granularity: ChartGranularity, startDate: LocalDate?, resources: Resources,
                  value: (Any?) -> Any?, day: (Any?) -> Any?): List<ChartRow> {
        val locale = resources.configuration.locales[0]
        val buckets = sortedMapOf<LocalDate, MutableList<Any?>>()
        for (item in items) {
            val date = day(item) as LocalDate? ?: continue
            val start = when (granularity) {
                ChartGranularity.DAILY -> date
                ChartGranularity.WEEKLY -> date.with(DayOfWeek.MONDAY)
                ChartGranularity.MONTHLY -> date.withDayOfMonth(1)
            }
            buckets.getOrPut(start) { mutableListOf() }.add(item)
        }
        val format = DateTimeFormatter.ofPattern(if (granularity == ChartGranularity.MONTHLY) "MMM yy" else "d MMM", locale)
        return buckets.map { (start, list) -> ChartRow(start, start.format(format), list.sumOf { value(it) as Double }, list.size) }
    }
}

/** The dispatchers the view models run blocking work on. */
open class DispatcherProvider {
    open val io: kotlinx.coroutines.CoroutineDispatcher get() = Dispatchers.IO
}

/** Loads the drives of [carId] started between [start] and [end] (whole days, device zone) into [owner]. */
class DriveLoader(
    private val owner: DriveFilterViewModel,
    private val start: LocalDate?,
    private val end: LocalDate?,
    private val carId: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loading = true
        val zone = ZoneId.systemDefault()
        val format = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        val from = start?.atStartOfDay(zone)?.toOffsetDateTime()?.format(format)
        val to = end?.atTime(LocalTime.of(23, 59, 59))?.atZone(zone)?.toOffsetDateTime()?.format(format)
        when (val result = owner.repository.getDrivesInRange(carId, from, to)) {
            is ResultWrapper -> {
                owner.drives = result.value
                // the short drives are left out of the list while show_short_drives_charges is off
                val display = SettingsDataStore(owner.context).displaySettings.first()
                owner.skipFilter = display.showShortDrivesCharges
                DriveQuality.minDurationMin = display.shortDriveMinDuration
                DriveQuality.minDistance = display.shortDriveMinDistance
                owner.applyFilters()
            }
            is Failure -> owner.filterState.update {
                (it as FilterState).copy(isLoading = false, hasError = true, errorMessage = result.message)
            }
        }
        owner.loading = false
    }

    companion object {
        /**
         * TripDispatcher's drive merge: one entry per [id] in [byId], the [entity] with its [distance] (entity, distance
         * as an lh2), keeping the nearer one when the id is already there; answers the entry kept.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun mergeDrive(byId: java.util.LinkedHashMap<*, *>, id: Int, entity: ChargeEntity, distance: Double): Any? =
            (byId as java.util.LinkedHashMap<Int, lh2>).merge(id, lh2(entity, distance)) { old, new ->
                if ((old.f as Double) <= (new.f as Double)) old else new
            }
    }
}

/** A drive as the comparison reads it. */
data class Drive(
    @JvmField val id: Int,
    @JvmField val startDate: String?,
    @JvmField val durationMinutes: Int,
    @JvmField val averageSpeed: Int,
    @JvmField val maxSpeed: Int,
    @JvmField val energyUsed: Double,
    @JvmField val efficiency: Double?,
) {
    constructor(data: DriveData) : this(data.driveId, data.startDate, data.durationMin ?: 0, (data.speedAvg ?: 0.0).toInt(),
        data.speedMax ?: 0, data.energyConsumedNet ?: 0.0, data.consumptionNet)
}

/** Averages over a drive and its similar drives. */
data class DriveComparisonStats(
    val averageEfficiency: Double?,
    val averageDuration: Int,
    val averageSpeed: Int,
    val averageMaxSpeed: Int,
    val averageEnergy: Double,
    val count: Int,
)

/** The drive of the comparison and the drives with the same start and end, as ChartViewModel reads them. */
val DriveComparison.current: Drive get() = base
@Suppress("UNCHECKED_CAST")
val DriveComparison.candidates: List<Drive> get() = others as List<Drive>

/** Great-circle distance in metres. */
fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 6_371_000.0 * asin(sqrt(a))
}

/** The comparison chart's modes; DURATION shows no curves. */
enum class ChartMode { SPEED, EFFICIENCY, DURATION }

/** Ranks the candidate drives for the chart: kind 0 fastest first, 1 most efficient first, 2 longest first. */
class DriveComparator(private val kind: Int) : Comparator<Drive> {
    override fun compare(a: Drive, b: Drive): Int = when (kind) {
        0 -> b.maxSpeed.compareTo(a.maxSpeed)
        1 -> (a.efficiency ?: Double.MAX_VALUE).compareTo(b.efficiency ?: Double.MAX_VALUE)
        else -> b.durationMinutes.compareTo(a.durationMinutes)
    }
}

/** A point of a drive's track: distance from the start, speed, energy used so far. */
data class GpsPoint(val distance: Float, val speed: Int, val energy: Float)

data class DriveTrack(val driveId: Int, val isSelected: Boolean, val points: ArrayList<GpsPoint>)

data class UIChartPoint(val distance: Float, val value: Float)

/** One curve of the comparison chart. */
data class ChartSeries(val driveId: Int, val isSelected: Boolean, val points: List<UIChartPoint>)

data class ChartUiState(
    val isLoading: Boolean,
    val units: Units?,
    val mode: ChartMode,
    val comparison: DriveComparison?,
    val chartData: List<ChartSeries>,
    val isChartLoading: Boolean,
    val chartLabels: List<Int>,
    val driveEntity: BatteryRow? = null,
    val error: String? = null,
) {
    companion object {
        /**
         * The compiled copy$default form DispatchLambda (case 2) calls: the arguments are units to chartLabels (isLoading,
         * driveEntity and error are always kept); a set bit of [mask] (bit 0 isLoading, 1 units, 2 mode ...) keeps the field.
         */
        @JvmStatic
        fun `copy$default`(state: ChartUiState, units: Units?, mode: ChartMode?, comparison: DriveComparison?, chartData: List<ChartSeries>?,
                           isChartLoading: Boolean, chartLabels: List<Int>?, mask: Int): ChartUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                units = if (keep(1)) state.units else units,
                mode = if (keep(2)) state.mode else mode!!,
                comparison = if (keep(3)) state.comparison else comparison,
                chartData = if (keep(4)) state.chartData else chartData!!,
                isChartLoading = if (keep(5)) state.isChartLoading else isChartLoading,
                chartLabels = if (keep(6)) state.chartLabels else chartLabels!!,
            )
        }
    }
}

/** Loads the tracks of [drives] and turns them into the chart's curves for [mode]. */
class ChartLoadCoroutine(
    private val owner: ChartViewModel,
    private val drives: List<Drive>,
    private val labelIds: List<Int>,
    private val carId: Int,
    private val comparison: DriveComparison,
    private val imperial: Boolean,
    private val mode: ChartMode,
) {
    suspend fun invoke() {
        owner._uiState.update { it.copy(isChartLoading = true) }
        val series = drives.mapNotNull { drive ->
            owner.chartFunction(carId, drive.id, drive.id == comparison.base.id, imperial)
                ?.let { ChartSeries(it.driveId, it.isSelected, owner.smooth(it.points, mode)) }
        }
        owner._uiState.update { it.copy(chartData = series, isChartLoading = false, chartLabels = labelIds) }
    }
}

/** The drives_summary row of one drive. */
class DriveDao(private val database: StatsDatabase) {
    fun getDriveEntity(carId: Int, driveId: Int): BatteryRow? =
        database.openHelper.readableDatabase.query(
            SimpleSQLiteQuery("SELECT * FROM drives_summary WHERE carId = ? AND driveId = ?", arrayOf<Any?>(carId, driveId))
        ).use { c ->
            if (!c.moveToFirst()) return null
            fun i(n: String) = c.getInt(c.getColumnIndexOrThrow(n))
            fun s(n: String) = c.getString(c.getColumnIndexOrThrow(n))
            fun d(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getDouble(it) }
            BatteryRow(i("driveId"), i("carId"), s("startDate"), s("endDate"), i("durationMin"), s("startAddress"), s("endAddress"),
                d("distance") ?: 0.0, i("speedMax"), i("speedAvg"), i("powerMax"), i("powerMin"), i("startBatteryLevel"),
                i("endBatteryLevel"), d("outsideTempAvg"), d("insideTempAvg"), d("energyConsumed"), d("efficiency"))
        }
}

/** The drive detail and status calls as the drive screens read them ([ApiResult]). */
class DriveDetailApi(private val repository: ChargeRepository) {
    suspend fun getDriveDetail(carId: Int, driveId: Int): ApiResult<DriveDetail> = repository.getDriveDetail(carId, driveId)

    suspend fun getCarStatus(carId: Int): ApiResult<CarStatusWrapper> = repository.getCarStatus(carId).toApiResult()
}

val ChartViewModel.chargeRepository: DriveDetailApi get() = DriveDetailApi(repository)
val ChartViewModel.driveDao: DriveDao get() = dao
val ChartViewModel.state: MutableStateFlow<ChartUiState> get() = _uiState
