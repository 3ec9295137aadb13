package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentevel.FenteVelApp
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.BatteryChangeRecord
import com.fentevel.domain.model.ChargeLocation
import com.fentevel.domain.model.CountryRecord
import com.fentevel.domain.model.DriveLocation
import com.fentevel.domain.model.GapRecord
import com.fentevel.domain.model.RegionRecord
import com.fentevel.domain.model.SyncPhase
import com.fentevel.domain.model.YearFilter
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/*
 * The statistics, mileage and countries screens (issue 9): stand-ins over the first commit's view models
 * (StatsViewModel, CalendarViewModel, ChargesViewModel), while the first commit's Compose files for them stay out of
 * the build. Routes of the deep links `stats`, `mileage` and `countries_visited` (year -1 = all time).
 */

@Serializable
data class StatsRoute(val carId: Int, val exteriorColor: String? = null) : NavigationRoute

@Serializable
data class MileageRoute(val carId: Int, val exteriorColor: String? = null, val detail: String? = null) : NavigationRoute

@Serializable
data class CountriesVisitedRoute(@JvmField val year: Int, @JvmField val carId: Int, @JvmField val exteriorColor: String? = null) : NavigationRoute

private const val RECORDS_PER_PAGE = 3

private fun f1(value: Double) = String.format(Locale.US, "%.1f", value)

@Composable
private fun Page(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(title, style = MaterialTheme.typography.headlineMedium)
        content()
    }
}

/** Statistics for the year filter: totals, records, deep stats, the sync progress; RefreshJobsCoroutine loads, refreshes and syncs. */
@Composable
fun StatsScreen(route: StatsRoute, open: (Any) -> Unit) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel {
        StatsViewModel(app, app.statsRepository, AppPreferences(), app.syncManager, TripSyncRepository(), app.database.aggregateStatsDao())
    }
    LaunchedEffect(route.carId) {
        viewModel.carId = route.carId
        RefreshJobsCoroutine(viewModel, 0, 2).invoke()
        RefreshJobsCoroutine(viewModel, 0, 3).invoke()
    }
    LaunchedEffect(Unit) { RefreshJobsCoroutine(viewModel, 0, 1).invoke() }
    val state = viewModel.uiState.collectAsState().value as UiStateData
    val scope = rememberCoroutineScope()
    fun run(year: Int, kind: Int) = scope.launch { RefreshJobsCoroutine(viewModel, year, kind).invoke() }
    val shownGap = remember { mutableStateOf<String?>(null) }
    val onGap = GapCallback { days, from, to, label -> shownGap.value = "$label: ${f1(days)} days, ${from.take(10)} to ${to.take(10)}" }
    Page("Statistics") {
        Row {
            FilterChip(state.yearFilter == YearFilter.AllTime, { run(0, 0) }, { Text("All time") })
            for (year in state.availableYears.orEmpty()) {
                FilterChip(state.yearFilter == YearFilter.Year(year as Int), { run(year, 0) }, { Text("$year") })
            }
        }
        TextButton({ run(0, 4) }) { Text(if (state.isRefreshing) "Refreshing" else "Refresh") }
        if (state.hasPendingUpdate) TextButton({ run(0, 5) }) { Text("New data: update") }
        val stats = state.stats
        stats?.syncProgress?.takeIf { it.phase != SyncPhase.COMPLETE }?.let { Text("Syncing: ${it.current} / ${it.total}") }
        val quick = stats?.quickStats
        when {
            state.error != null -> Text(state.error)
            quick == null -> if (state.isLoading) CircularProgressIndicator() else Text("No data")
            else -> {
                // the first commit's quick stats grid (ComposeContentLambda variant 19): drives, driving days, distance,
                // energy, efficiency and cost per distance unit (the total cost over the distance in that unit)
                val units = state.units ?: Units()
                val distance = if (units.isImperial) quick.totalDistanceKm * 0.621371 else quick.totalDistanceKm
                ComposeContentLambda(quick, units, quick.totalCost?.takeIf { distance > 0.0 }?.div(distance), state.currencySymbol, 19)
                    .invoke(currentComposer, 0)
                Text("Charges: ${quick.totalCharges}")
                Text("Streak: ${quick.streak.streakDays} days")
                // the records by category (CategoryData) in pages (RecordPage); a gap shows its dates (GapRecordAction), a battery record opens its
                // drive, or the charges (RecordIdCallback)
                val gaps = listOfNotNull(quick.driveGap?.let { "Between drives" to it }, quick.chargeGap?.let { "Between charges" to it })
                val battery = listOfNotNull(quick.largestBatteryGain, quick.largestBatteryDrop)
                val categories = listOf(CategoryData("Longest gaps", "\u23f8", ArrayList(gaps)), CategoryData("Battery", "\ud83d\udd0b", ArrayList(battery)))
                val pages = categories.flatMap { category ->
                    val chunks = category.records.chunked(RECORDS_PER_PAGE)
                    chunks.mapIndexed { index, records -> RecordPage(category.title, category.emoji, records, index, chunks.size) }
                }
                for (page in pages) {
                    Text("${page.categoryEmoji} ${page.categoryTitle} (${page.pageIndex + 1}/${page.totalPagesInCategory})", style = MaterialTheme.typography.titleMedium)
                    for (record in page.records) {
                        if (record is Pair<*, *>) {
                            val gap = record.second as GapRecord
                            val label = record.first as String
                            Text("$label: ${f1(gap.gapDays)} days", Modifier.clickable { GapRecordAction(onGap, gap, label, 0).invoke() })
                        } else {
                            record as BatteryChangeRecord
                            val select = { id: Any? -> open(if (record.isCharge) ChargesRoute(route.carId) else RangeData(route.carId, id as Int)) }
                            Text("Battery ${if (record.percentChange >= 0) "+" else ""}${record.percentChange} %: ${record.startLevel} % to ${record.endLevel} %",
                                Modifier.clickable { RecordIdCallback(select, record, 0).invoke() })
                        }
                    }
                }
                shownGap.value?.let { Text(it) }
                stats.deepStats?.let { deep ->
                    deep.maxElevation?.let { Text("Highest elevation: $it m") }
                    deep.lowestOutsideTemp?.let { Text("Lowest outside temperature: ${f1(it)} °C") }
                    Text("Energy charged: ${f1(deep.totalKwhCharged)} kWh")
                }
            }
        }
    }
}

/** Mileage: the lifetime card (MileageStatsKt.yearlyAverage), then by year, a year's months and a month's days (ChartContent), and a day's drives (CalendarViewModel). */
@Composable
fun MileageScreen(route: MileageRoute) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { CalendarViewModel(app.repository, HomeRepository(MutableStateFlow(route.carId))) }
    val state = viewModel.uiState.collectAsState().value as MileageUiState
    val scope = rememberCoroutineScope()
    fun change(block: (MileageUiState) -> MileageUiState) {
        while (true) {
            val current = viewModel._uiState.value
            if (viewModel._uiState.compareAndSet(current, block(current as MileageUiState))) return
        }
    }
    Page("Mileage") {
        state.error?.let { Text(it) }
        if (state.isLoading) CircularProgressIndicator()
        val colors = MaterialTheme.colorScheme
        // the lifetime card (MileageSummaryCard) with its explanation dialog: the first commit's MileageStatsKt.yearlyAverage
        MileageStatsKt.yearlyAverage(state.totalLifetimeDistance, state.avgYearlyDistance, "Avg. per year", state.totalLifetimeDriveCount,
            state.totalLifetimeEnergy, state.totalLifetimeEnergyCost, state.avgLifetimeEnergyDistance, state.currencySymbol, state.units ?: Units(),
            null, state.firstDriveDate, currentComposer, 0, 0)
        val holder = remember { mutableStateOf<Any?>(state) }.apply { value = state }
        val spec = DrawingSpec(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong())
        val day = state.selectedDayData
        val month = state.selectedMonth
        val year = state.selectedYear
        when {
            day != null -> {
                TextButton({ change { it.copy(selectedDay = null, selectedDayData = null) } }) { Text("Back") }
                Text("${day.date}: ${f1(day.totalDistance)} km · ${day.driveCount} drives · ${f1(day.totalEnergy)} kWh")
                for (drive in day.drives) Text("${drive.startDate}: ${f1(drive.distance ?: 0.0)} km")
            }
            month != null -> {
                // the month's summary (MonthSummaryContent): its charges, distance, per-day average, battery used per
                // drive, efficiency, energy and charging cost
                val totals = state.monthlyData.map { it as MonthlyTotals }.firstOrNull { it.month == month }
                if (totals != null) {
                    val charges = viewModel.cachedCharges.count { YearMonth.from((it as TimedCharge).dateTime) == month }
                    val summary = MonthSummaryContent(month, StatsLabels(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong()),
                        charges, totals.totalDistanceKm, state.units ?: Units(), totals.totalDistanceKm / maxOf(1, state.dailyData.size),
                        totals.totalBatteryUsedPercent / maxOf(1, totals.driveCount), if (totals.totalDistanceKm > 0) totals.totalEnergyKwh * 1000 / totals.totalDistanceKm else 0.0,
                        totals.totalEnergyKwh, totals.totalChargeCost?.let { ChargingCostStats(it) }, state.currencySymbol)
                    Card { summary.invoke(this, currentComposer, 0) }
                }
                // the days of the month (the first commit's ChartContent, mode 3)
                AnimatedVisibility(true) { ChartContent(holder, spec, viewModel, 3).invoke(this, currentComposer, 0) }
            }
            // a year's months (ChartContent, mode 1)
            year != null -> AnimatedVisibility(true) { ChartContent(holder, spec, viewModel, 1).invoke(this, currentComposer, 0) }
            // the years in a pull-to-refresh box (ChartContent, mode 0 around mode 2)
            else -> ChartContent(viewModel, holder, spec).invoke(PaddingValues(0.dp), currentComposer, 0)
        }
    }
}

/** The countries visited in the year (all time for year <= 0), each opening its detail. */
@Composable
fun CountriesVisitedScreen(route: CountriesVisitedRoute, open: (CountryRecord) -> Unit) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val filter = if (route.year <= 0) YearFilter.AllTime else YearFilter.Year(route.year)
    val countries = produceState<List<CountryRecord>?>(null, route) { value = app.statsRepository.getCountryRecords(route.carId, filter) }.value
    Page("Countries visited") {
        if (countries == null) CircularProgressIndicator()
        for (country in countries.orEmpty()) {
            Text("${country.flagEmoji} ${country.countryName ?: country.countryCode}: ${country.driveCount} drives · " +
                "${f1(country.totalDistanceKm)} km · ${country.chargeCount} charges",
                Modifier.clickable { open(country) })
        }
    }
}

/**
 * A country's regions and its charge/drive locations, with the tab, charge type and year filters (ChargesViewModel):
 * the body of AppComposeUtils.YearFilterSection, the country's detail.
 */
@Composable
fun CountryDetailContent(viewModel: ChargesViewModel, state: CountryDetailState) {
    Page(state.country?.let { "${it.flagEmoji} ${it.countryName ?: it.countryCode}" } ?: "") {
        if (state.isLoading) CircularProgressIndicator()
        for (region in state.regions) {
            region as RegionRecord
            Text("${region.regionName}: ${region.driveCount} drives · ${region.chargeCount} charges")
        }
        Row {
            for (tab in LocationTab.entries) FilterChip(state.selectedTab == tab, { StateUpdater(viewModel, 0).invoke(tab) }, { Text(tab.name) })
            FilterChip(state.chargeTypeFilter == ChargeTypeFilter.DC_ONLY, { StateUpdater(viewModel, 1).invoke(ChargeTypeFilter.DC_ONLY) }, { Text("DC") })
            for (year in state.availableYears) {
                FilterChip(state.selectedYear == year, { StateUpdater(viewModel, 2).invoke(if (state.selectedYear == year) null else year) }, { Text("$year") })
            }
        }
        if (state.selectedTab == LocationTab.CHARGES) {
            for (charge in state.filteredCharges) {
                charge as ChargeLocation
                Text("${charge.date.take(10)} ${if (charge.isDcCharge) "DC" else "AC"} ${f1(charge.energyAddedKwh)} kWh · ${charge.address}")
            }
        } else {
            for (drive in state.filteredDrives) {
                drive as DriveLocation
                Text("${drive.date.take(10)} ${f1(drive.distanceKm)} km · ${drive.address}")
            }
        }
    }
}
