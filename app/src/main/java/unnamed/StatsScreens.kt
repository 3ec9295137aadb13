/*
 * Compose screens for statistics, mileage and visited countries, each reading one view model's
 * state flow and recomposing on every new value. StatsScreen and MileageScreen obtain their view
 * model through the viewModel factory, then start loads in LaunchedEffect blocks or from button
 * and chip taps through a composition-bound coroutine scope. MileageScreen edits its state
 * directly with a compare-and-set loop, and CountryDetailContent sends tab, charge type and year
 * choices back through StateUpdater. Every screen lays itself out in Page, a scrolling column
 * under a headline.
 */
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.ChargeLocation
import com.fentevel.domain.model.CountryRecord
import com.fentevel.domain.model.DriveLocation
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
 * The statistics, mileage and countries screens over the first commit's view models (StatsViewModel,
 * CalendarViewModel, ChargesViewModel); the statistics body is the first commit's StatsContent2.
 * Routes of the deep links `stats`, `mileage` and `countries_visited` (year -1 = all time).
 */

@Serializable
data class StatsRoute(val carId: Int, val exteriorColor: String? = null) : NavigationRoute

/**
 * Serializable so navigation can carry it as a typed route; detail is optional and defaults to
 * null.
 */
@Serializable
data class MileageRoute(val carId: Int, val exteriorColor: String? = null, val detail: String? = null) : NavigationRoute

/**
 * The fields are plain JVM fields, so Java code reads year and carId directly.
 */
@Serializable
data class CountriesVisitedRoute(@JvmField val year: Int, @JvmField val carId: Int, @JvmField val exteriorColor: String? = null) : NavigationRoute

/**
 * Locale.US keeps a dot as the decimal separator on every device; for example 12.34 becomes
 * "12.3".
 */
private fun f1(value: Double) = String.format(Locale.US, "%.1f", value)

@Composable
private fun Page(title: String, content: @Composable () -> Unit) {
    // The whole column, title included, scrolls as one.
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(title, style = MaterialTheme.typography.headlineMedium)
        content()
    }
}

/**
 * Statistics for the year filter: the year chips, refresh and sync progress around the first commit's body
 * (StatsContent2: CardsKt.statsCards with the quick stats, records and deep stats); RefreshJobsCoroutine loads,
 * refreshes and syncs, StatsViewModel.loadUnits loads the car's units.
 */
@Composable
fun StatsScreen(route: StatsRoute, open: (Any) -> Unit) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    // The factory runs only when the owner has no stored StatsViewModel yet; later compositions
    // get the same instance back.
    val viewModel = viewModel {
        StatsViewModel(app, app.statsRepository, AppPreferences(), app.syncManager, TripSyncRepository(), app.database.aggregateStatsDao())
    }
    // Keyed on carId, so a different car cancels the running block and starts over; carId is set
    // before the jobs because the view model outlives a route change.
    LaunchedEffect(route.carId) {
        viewModel.carId = route.carId
        // Job kinds 2 and 3 run one after the other inside this block.
        RefreshJobsCoroutine(viewModel, 0, 2).invoke()
        RefreshJobsCoroutine(viewModel, 0, 3).invoke()
    }
    // A separate effect on the same key, so units load alongside the jobs above rather than after
    // them.
    LaunchedEffect(route.carId) { viewModel.loadUnits(route.carId) }
    // Keyed on Unit, so job kind 1 runs once while this screen stays in composition.
    LaunchedEffect(Unit) { RefreshJobsCoroutine(viewModel, 0, 1).invoke() }
    // The flow's value is cast to UiStateData; each emission recomposes the screen.
    val state = viewModel.uiState.collectAsState().value as UiStateData
    val scope = rememberCoroutineScope()
    // Jobs started here are cancelled when the screen leaves composition.
    fun run(year: Int, kind: Int) = scope.launch { RefreshJobsCoroutine(viewModel, year, kind).invoke() }
    val allTime = stringResource(R.string.stats_all_time)
    Page(stringResource(R.string.nav_statistics)) {
        Row {
            // Year 0 with kind 0 stands for all time, matching the year filter handler below.
            FilterChip(state.yearFilter == YearFilter.AllTime, { run(0, 0) }, { Text(allTime) })
            for (year in state.availableYears.orEmpty()) {
                // availableYears is untyped, so each entry is cast to Int; any other entry throws
                // ClassCastException.
                FilterChip(state.yearFilter == YearFilter.Year(year as Int), { run(year, 0) }, { Text("$year") })
            }
        }
        TextButton({ run(0, 4) }) { Text(if (state.isRefreshing) "Refreshing" else "Refresh") }
        // The update button appears only while the state reports pending data, and starts job kind
        // 5.
        if (state.hasPendingUpdate) TextButton({ run(0, 5) }) { Text("New data: update") }
        val stats = state.stats
        // Progress shows only while the phase is not COMPLETE; null stats or null progress shows
        // nothing.
        stats?.syncProgress?.takeIf { it.phase != SyncPhase.COMPLETE }?.let { Text("Syncing: ${it.current} / ${it.total}") }
        when {
            // An error hides any stats that are present.
            state.error != null -> Text(state.error)
            // With no stats, a spinner shows while loading and "No data" otherwise.
            stats == null -> if (state.isLoading) CircularProgressIndicator() else Text("No data")
            else -> {
                // title: the period shown, subtitle: the currency symbol; a drive record opens its drive, a charge record
                // the charges; the year filter (TaggedLambda 11) loads that year's statistics again
                val colors = MaterialTheme.colorScheme
                // Each Color's packed value is kept bit for bit as a Long.
                val spec = DrawingSpec(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong())
                // A Year(2023) filter gives "2023"; AllTime gives the localized all-time label.
                val period = (state.yearFilter as? YearFilter.Year)?.year?.toString() ?: allTime
                // A drive record's id is cast to Int before opening it; a filter that is not a
                // Year maps to 0, so choosing all time reloads with year 0.
                StatsContent2(stats, spec, period, state.units ?: Units(), state.currencySymbol,
                    QueryFunctionOf { id -> open(RangeData(route.carId, id as Int)) }, QueryFunctionOf { open(ChargesRoute(route.carId)) }, null, null,
                    state.yearFilter, QueryFunctionOf { filter -> run((filter as? YearFilter.Year)?.year ?: 0, 0) }, null, null)
                    .invoke(StatsScaffoldScope(), currentComposer, 0)
            }
        }
    }
}

/** Mileage: the lifetime card (MileageStatsKt.yearlyAverage), then by year, a year's months and a month's days (ChartContent), and a day's drives (CalendarViewModel). */
@Composable
fun MileageScreen(route: MileageRoute) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    // The car id is wrapped in a new flow only when the view model is created, so a later route
    // reuses the first car's repository.
    val viewModel = viewModel { CalendarViewModel(app.repository, HomeRepository(MutableStateFlow(route.carId))) }
    val state = viewModel.uiState.collectAsState().value as MileageUiState
    val scope = rememberCoroutineScope()
    // Retries until compareAndSet succeeds, so block may run more than once when another writer
    // changes the state in between and must not have side effects.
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
        // The same holder survives recompositions and gets the latest state each time, so
        // ChartContent reads current data through one stable object.
        val holder = remember { mutableStateOf<Any?>(state) }.apply { value = state }
        val spec = DrawingSpec(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong())
        val day = state.selectedDayData
        val month = state.selectedMonth
        val year = state.selectedYear
        // A selected day wins over a month, a month over a year, and with none selected all years
        // show.
        when {
            day != null -> {
                // Clearing the day returns to the month or year view still selected.
                TextButton({ change { it.copy(selectedDay = null, selectedDayData = null) } }) { Text("Back") }
                Text("${day.date}: ${f1(day.totalDistance)} km · ${day.driveCount} drives · ${f1(day.totalEnergy)} kWh")
                // A drive with no distance shows 0.0.
                for (drive in day.drives) Text("${drive.startDate}: ${f1(drive.distance ?: 0.0)} km")
            }
            month != null -> {
                // the month's summary (MonthSummaryContent): its charges, distance, per-day average, battery used per
                // drive, efficiency, energy and charging cost
                val totals = state.monthlyData.map { it as MonthlyTotals }.firstOrNull { it.month == month }
                // Without totals for the month the summary card is skipped, but the days chart
                // still shows.
                if (totals != null) {
                    // Counts cached charges whose date-time falls in the selected month; each item
                    // is cast to TimedCharge.
                    val charges = viewModel.cachedCharges.count { YearMonth.from((it as TimedCharge).dateTime) == month }
                    // Worked numbers: 300 km over 10 daily entries gives 30 km a day; 120% battery
                    // over 6 drives gives 20%; 15 kWh over 100 km gives 150 Wh per km, and zero
                    // distance gives 0.0. maxOf keeps each divisor at least 1.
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
    // Year 0 or below becomes AllTime.
    val filter = if (route.year <= 0) YearFilter.AllTime else YearFilter.Year(route.year)
    // Starts as null and reloads whenever the route changes; the value stays null until the
    // repository returns.
    val countries = produceState<List<CountryRecord>?>(null, route) { value = app.statsRepository.getCountryRecords(route.carId, filter) }.value
    Page("Countries visited") {
        if (countries == null) CircularProgressIndicator()
        for (country in countries.orEmpty()) {
            // Falls back to the country code when the name is null.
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
    // With no country the page title is empty.
    Page(state.country?.let { "${it.flagEmoji} ${it.countryName ?: it.countryCode}" } ?: "") {
        if (state.isLoading) CircularProgressIndicator()
        for (region in state.regions) {
            region as RegionRecord
            Text("${region.regionName}: ${region.driveCount} drives · ${region.chargeCount} charges")
        }
        Row {
            // StateUpdater kind 0 sets the tab, kind 1 the charge type and kind 2 the year.
            for (tab in LocationTab.entries) FilterChip(state.selectedTab == tab, { StateUpdater(viewModel, 0).invoke(tab) }, { Text(tab.name) })
            FilterChip(state.chargeTypeFilter == ChargeTypeFilter.DC_ONLY, { StateUpdater(viewModel, 1).invoke(ChargeTypeFilter.DC_ONLY) }, { Text("DC") })
            for (year in state.availableYears) {
                // Tapping the selected year passes null to clear it; any other year selects that
                // year.
                FilterChip(state.selectedYear == year, { StateUpdater(viewModel, 2).invoke(if (state.selectedYear == year) null else year) }, { Text("$year") })
            }
        }
        // Any tab other than CHARGES lists drives.
        if (state.selectedTab == LocationTab.CHARGES) {
            for (charge in state.filteredCharges) {
                charge as ChargeLocation
                // take(10) keeps the first ten characters of the date, or all of it when shorter.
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
