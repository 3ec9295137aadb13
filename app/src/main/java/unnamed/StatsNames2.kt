package unnamed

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
 *   MileageLoader, MonthDaysTask, YearSummaryTask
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
)

class TimedCharge(@JvmField val charge: ChargeData, @JvmField val dateTime: LocalDateTime)

data class YearlyMileage(
    val year: Int, val totalDistance: Double, val driveCount: Int, val totalEnergy: Double,
    val batteryUsed: Double, val chargeCost: Double?, val drives: List<DriveData>,
)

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
 * BackgroundTask kind 5: the days (with drives) of [month], each with its drives in time order, first day first. The
 * lists in the order CalendarViewModel passes them (BackgroundTask reads its first list as the drives).
 */
class MonthDaysTask(private val charges: List<*>, private val drives: List<*>, private val month: YearMonth, completion: Any?, kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val drivesByDay = drives.map { it as TimedDrive }.filter { YearMonth.from(it.dateTime) == month }.groupBy { it.dateTime.toLocalDate() }
        val chargesByDay = charges.map { it as TimedCharge }.filter { YearMonth.from(it.dateTime) == month }.groupBy { it.dateTime.toLocalDate() }
        return drivesByDay.map { (day, dayDrives) ->
            TripStats(day, dayDrives.sumOf { it.drive.distance ?: 0.0 }, dayDrives.size, dayDrives.sumOf { it.drive.energyConsumedNet ?: 0.0 },
                dayDrives.sumOf { batteryUsed(it.drive) }, costOf(chargesByDay[day]), dayDrives.sortedBy { it.dateTime }.map { it.drive })
        }.sortedBy { it.date }
    }
}

/**
 * The block CalendarViewModel starts when built: the chosen car's drives and charges from the server, then the
 * lifetime figures of SuspendLambdaTask kind 12 (years newest first; the yearly average scaled from the first drive
 * to today), or the failure's message.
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
        val drives = driveResult.value.mapNotNull { d -> TripDates.parseDateTime(d.startDate)?.let { TimedDrive(d, it) } }
        val charges = chargeResult.value.mapNotNull { c -> TripDates.parseDateTime(c.startDate)?.let { TimedCharge(c, it) } }
        val chargesByYear = charges.groupBy { it.dateTime.year }
        val years = drives.groupBy { it.dateTime.year }.map { (year, yearDrives) ->
            YearlyMileage(year, yearDrives.sumOf { it.drive.distance ?: 0.0 }, yearDrives.size, yearDrives.sumOf { it.drive.energyConsumedNet ?: 0.0 },
                yearDrives.sumOf { batteryUsed(it.drive) }, costOf(chargesByYear[year]), yearDrives.map { it.drive })
        }.sortedByDescending { it.year }
        val distance = years.sumOf { it.totalDistance }
        val energy = years.sumOf { it.totalEnergy }
        val firstDate = drives.minByOrNull { it.dateTime }?.dateTime?.toLocalDate()
        val days = firstDate?.let { ChronoUnit.DAYS.between(it, LocalDate.now()) } ?: 0L
        val yearlyAverage = if (firstDate != null && distance > 0.0) (if (days > 0) distance / days * 365.0 else distance) else 0.0
        viewModel.cachedDrives = drives
        viewModel.cachedCharges = charges
        viewModel.update {
            it.copy(isLoading = false, error = null, allDrives = drives.map { d -> d.drive }, yearlyData = years, totalLifetimeDistance = distance,
                avgYearlyDistance = yearlyAverage, firstDriveDate = firstDate, totalLifetimeDriveCount = years.sumOf { y -> y.driveCount },
                totalLifetimeEnergy = energy, avgLifetimeEnergyDistance = whPerKm(energy, distance), totalLifetimeEnergyCost = costOf(charges))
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

/** The renamer's toString step of MileageUiState: label and value, then the next field's label. */
object StatsText {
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
