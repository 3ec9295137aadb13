/*
 * Builds the Compose screens for charges: a filterable charges list, one charge's detail with a
 * curve comparison, and the live current charge. Each screen casts the application context to
 * FenteVelApp and creates its view model through the factory functions here. It starts loading in
 * a LaunchedEffect keyed on the car or route, then redraws from the view model's collected state.
 * The list's chips only call setters on ChargeFilterViewModel, and the resulting state drives the
 * chips, chart pager, totals and cards. The detail screen loads the charge, base URL and currency
 * once per route through produceState, apart from the curve view model's state.
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.produceState
import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.ChargeDetail
import java.util.Currency
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import java.time.ZoneOffset
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.domain.model.UnitFormatter
import java.util.Locale
import kotlinx.serialization.Serializable

/*
 * The charges destinations, with their view models built as the app joins them: the list (the first
 * commit's filter chips: EntryListContent with ContentLambda5's labels, ContentLambda, CallbackAction,
 * DateRangeCallback; the chart pager ListDispatchLambda; rows of SectionLambda), a charge's detail (ChargeDetailAction
 * kind 0 and ChargeCurveViewModel's comparison) and the current charge (ChargeScreenContent).
 */

/** Route of the charges list (deep link `charges`). */
@Serializable
data class ChargesRoute(val carId: Int, val exteriorColor: String? = null) : NavigationRoute

/** Route of the current charge (deep link `current_charge`). */
@Serializable
data class CurrentChargeRoute(val carId: Int, val exteriorColor: String? = null) : NavigationRoute

/**
 * The saved-state handle comes from createSavedStateHandle inside the viewModel factory in
 * ChargesScreen, so the view model gets the handle of the owner that stores it.
 */
fun chargeFilterViewModel(app: FenteVelApp, handle: SavedStateHandle): ChargeFilterViewModel =
    ChargeFilterViewModel(app, app.repository, app.settingsDataStore, AggregateStatsDaoImpl(app.database), handle)

/**
 * Each call makes a new ChargeScope, but the viewModel factory calls it only when no instance is
 * stored yet, so one scope lives with each stored view model.
 */
fun chargeViewModel(app: FenteVelApp): ChargeViewModel = ChargeViewModel(app.repository, app.settingsDataStore, null, ChargeScope())

internal fun chargeCurveViewModel(app: FenteVelApp): ChargeCurveViewModel = ChargeCurveViewModel(ChargeScope(), app.repository, app.settingsDataStore)

/** Opens the server's page for editing a charge's cost (LaunchActionFunction mode 0). */
fun openChargeCost(context: android.content.Context, baseUrl: String, chargeId: Int) {
    // Every trailing slash is stripped first, so "srv//" and "srv" give the same base; the action
    // runs at once instead of being returned.
    LaunchActionFunction(chargeId, 0, baseUrl.trimEnd('/'), context).invoke()
}

@Composable
fun ChargesScreen(carId: Int, onCharge: (ChargeDetailRoute) -> Unit) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { chargeFilterViewModel(app, createSavedStateHandle()) }
    // Keyed on carId, so the car is selected on first composition and again whenever carId
    // changes, while the stored view model itself is reused.
    LaunchedEffect(carId) { viewModel.selectCar(carId) }
    val state by viewModel.state.collectAsState()
    // The whole screen scrolls: the filters, chart and totals, then one row per charge.
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        // The header is one lazy item, so the chips, pager and totals scroll away together with
        // the charge rows.
        item {
            Text(stringResource(R.string.charges_title), style = MaterialTheme.typography.headlineMedium)
            ChargeFilterChips(viewModel, state)
            // One page per ChargeChartType value, so adding a chart type adds a page.
            val pager = rememberPagerState { ChargeChartType.values().size }
            @Suppress("UNCHECKED_CAST")
            HorizontalPager(pager, pageContent = ListDispatchLambda(state.chartData, state.chartGranularity, state.currencySymbol, null, 0)
                as @Composable PagerScope.(Int) -> Unit)
            val summary = state.summary
            // Locale.US keeps a dot as the decimal separator on any device: energy 12.345 shows as
            // 12.3, and cost 4.5 shows as 4.50 before the currency symbol.
            Text(stringResource(R.string.charges_totals, summary.count, String.format(Locale.US, "%.1f", summary.totalEnergy),
                String.format(Locale.US, "%.2f", summary.totalCost), state.currencySymbol))
            // An error is shown under the totals without hiding the list, which still renders
            // whatever charges the state holds.
            state.error?.let { Text(it) }
        }
        // Each charge: the first commit's section content (SectionLambda mode 0, the charge's details); a tap opens it.
        items(state.charges, key = { (it as ChargeData).chargeId }) { item ->
            val charge = item as ChargeData
            // Label-value pairs. Missing values show "--", except energy, which falls back to 0.0
            // kWh. The start keeps 16 characters with T turned into a space, so
            // YYYY-MM-DDTHH:MM:SS reads YYYY-MM-DD HH:MM.
            val details = listOf(
                stringResource(R.string.charge_start) to (charge.startDate?.take(16)?.replace('T', ' ') ?: "--"),
                stringResource(R.string.charge_place) to (charge.address ?: "--"),
                stringResource(R.string.charge_energy) to String.format(Locale.US, "%.1f kWh", charge.chargeEnergyAdded ?: 0.0),
                stringResource(R.string.charge_cost) to (charge.cost?.let { String.format(Locale.US, "%.2f %s", it, state.currencySymbol) } ?: "--"),
                stringResource(R.string.charge_duration) to (charge.durationStr ?: "--"))
            // The list key on chargeId keeps each card's state with its charge when rows move; a
            // tap builds the detail route from the screen's carId and this charge's id.
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onCharge(ChargeDetailRoute(carId, charge.chargeId)) }) {
                // Invoked by hand with this item's LazyItemScope and the current composer, so the
                // sections compose inside the card.
                SectionLambda(ChargeSections(details, 0), null, 0).invoke(this@items, currentComposer, 0)
            }
        }
    }
}

/**
 * Draws every filter control and forwards each choice to the view model. Chips hold no filter
 * state and read their selected flag from state, so a chip changes only after the view model
 * publishes. Only the picker's visibility flag lives here.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ChargeFilterChips(viewModel: ChargeFilterViewModel, state: ChargesUiState) {
    // CUSTOM is left out because it has its own chip and range picker; the list is built once and
    // kept across recompositions.
    val presets = remember { ArrayList(DatePreset.entries - DatePreset.CUSTOM) }
    // Remembered per view model so the callback keeps its identity; it casts its argument to
    // DatePreset, so it must only get preset values.
    val onPreset = remember(viewModel) {
        object : ComposeFunction1 { override fun invoke(p1: Any?): Any? = viewModel.selectDatePreset(p1 as DatePreset) }
    }
    val presetItem = EntryListContent(presets, state.selectedFilter, onPreset, DrawingSpec(0L, 0L), 0)
    // The item content is indexed by position in presets, which is why the row counts presets.size
    // items.
    LazyRow { items(presets.size, itemContent = presetItem as @Composable LazyItemScope.(Int) -> Unit) }
    // Only the Custom chip sets this to true; the flag is also handed to DateRangeCallback
    // together with the range callback.
    val showPicker = remember { mutableStateOf(false) }
    FilterChip(state.selectedFilter == DatePreset.CUSTOM, { showPicker.value = true }, { Text(stringResource(R.string.date_preset_custom)) })
    if (showPicker.value) {
        // Casts both values to LocalDate, matching what CustomRangePicker passes once both ends
        // are picked.
        val onRange = object : b71 {
            override fun c(first: Any?, second: Any?): Any? = viewModel.setCustomDateRange(first as LocalDate, second as LocalDate)
        }
        CustomRangePicker(state.startDate, state.endDate, DateRangeCallback(0, onRange, showPicker))
    }
    Row {
        // One chip per CostFilter entry in declaration order; tapping the selected chip sets the
        // same filter again.
        for (filter in CostFilter.entries) {
            FilterChip(state.costFilter == filter, { viewModel.setCostFilter(filter) }, ContentLambda(filter, 0) as @Composable () -> Unit)
        }
    }
    val onType = remember(viewModel) {
        // A null argument maps to ChargeTypeFilter.ALL, which is how deselecting a chip clears the
        // type filter.
        object : x61 { override fun invoke(p1: Any?): Any? = viewModel.setChargeTypeFilter(p1 as ChargeTypeFilter? ?: ChargeTypeFilter.ALL) }
    }
    Row {
        // CallbackAction 18 and 14 choose AC and DC; 8 passes null, back to all charges.
        for ((filter, case, label) in listOf(Triple(ChargeTypeFilter.AC_ONLY, 18, R.string.charge_type_ac), Triple(ChargeTypeFilter.DC_ONLY, 14, R.string.charge_type_dc))) {
            // Tapping the selected chip clears it instead of switching type, so AC and DC are
            // never both shown selected.
            val selected = state.chargeTypeFilter == filter
            FilterChip(selected, { CallbackAction(onType, if (selected) 8 else case).invoke() }, { Text(stringResource(label)) })
        }
    }
    // The location filter: the places of the range's charges, each chip adds or removes its place.
    val places = state.availableLocations as List<String>
    val chosen = state.selectedLocations as Set<String>
    if (places.isNotEmpty()) Text(stringResource(R.string.charges_places))
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        for (place in places) {
            // The new set is computed from chosen: a place already in it is removed and any other
            // is added, so {A} becomes {A, B} on tapping B and {B} on tapping A.
            FilterChip(place in chosen, { viewModel.setSelectedLocations(if (place in chosen) chosen - place else chosen + place) }, { Text(place) })
        }
    }
}

/** The custom range: a range picker that starts on the shown range; Apply passes the picked days on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CustomRangePicker(start: LocalDate?, end: LocalDate?, onRange: DateRangeCallback) {
    // Days map to midnight UTC epoch milliseconds, as the Material pickers store days, so a day
    // round-trips without a zone shift; null gives null and leaves that end unpicked.
    fun millis(day: LocalDate?) = day?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
    fun day(millis: Long?) = millis?.let { java.time.Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
    // The initial range is read only when the picker state is first created, so later changes to
    // start or end do not move the selection.
    val picker = rememberDateRangePickerState(millis(start), millis(end))
    DateRangePicker(picker, Modifier.height(360.dp), showModeToggle = false)
    TextButton({
        val first = day(picker.selectedStartDateMillis)
        val last = day(picker.selectedEndDateMillis)
        // Apply does nothing until both ends are picked, so a half-picked range is never passed
        // on.
        if (first != null && last != null) onRange.c(first, last)
    }) { Text(stringResource(R.string.date_range_apply)) }
}

/** Route of a charge's detail (a tap on a charge of the list). */
@Serializable
data class ChargeDetailRoute(val carId: Int, val chargeId: Int) : NavigationRoute

/** What a charge's detail shows besides its curves: the charge, the server's base URL (cost link) and the currency. */
private class ChargeDetailData(val charge: Result<ChargeDetail>, val baseUrl: String?, val currency: String)

@Composable
fun ChargeDetailScreen(route: ChargeDetailRoute) {
    val context = LocalContext.current
    val app = context.applicationContext as FenteVelApp
    val curves = viewModel { chargeCurveViewModel(app) }
    /**
     * Restarts when the route changes and stays null until all three loads finish, which shows the
     * spinner below.
     */
    val data by produceState<ChargeDetailData?>(null, route) {
        val repository = app.repository
        // Any settings result that is not a ResultWrapper leaves the base URL null, which turns
        // the cost link off.
        val baseUrl = (repository.fetchGlobalSettings() as? ResultWrapper)?.value
        // Only the first emitted settings value is read, so a currency change while the screen is
        // open shows up only after a reload.
        val code = app.settingsDataStore.settings.first().currencyCode
        value = ChargeDetailData(repository.fetchCharge(ChargeRequest(repository, route.carId, route.chargeId, null, 0)), baseUrl,
            Currency.getInstance(code).getSymbol(Locale.getDefault()))
    }
    // The comparison of its curve with the charges at its place (SettingsSyncCoroutine case 1 on ChargeCurveViewModel).
    LaunchedEffect(route) { SettingsSyncCoroutine(1, curves, route.chargeId, route.carId).run() }
    /**
     * Collected apart from data, so the comparison can update while the loaded charge stays as it
     * is.
     */
    val chart by curves.sharedState.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.charge_detail_title), style = MaterialTheme.typography.headlineMedium)
        val shown = data
        // Null means still loading, Failure shows its message, and ResultWrapper renders the
        // detail and comparison.
        when (val charge = shown?.charge) {
            null -> CircularProgressIndicator()
            is Failure -> Text(charge.message)
            is ResultWrapper -> {
                // The first commit's charge detail (ChargeDetailAction kind 0) with its statistics and the cost link.
                val baseUrl = shown.baseUrl
                // The action asserts baseUrl is non-null, relying on the link being enabled only
                // when baseUrl != null.
                ChargeDetailAction(charge.value, UiComposablesKt.computeChargeStats(charge.value), ChargeEnergyMode.current == ChargeEnergyMode.ENERGY_USED,
                    shown.currency, null, baseUrl != null,
                    ComposeAction { openChargeCost(context, baseUrl!!, route.chargeId) }, 0).invoke(currentComposer, 0)
                ChargeComparison(curves, chart)
            }
        }
    }
}

/** The compared curves (ChargeCurveViewModel.reload): their order (CallbackAction 4, 2, 3 through DispatchLambda case 1) and each curve. */
@Composable
private fun ChargeComparison(viewModel: ChargeCurveViewModel, chart: ChargeChartState) {
    Text(stringResource(R.string.charge_compare_title), style = MaterialTheme.typography.titleMedium)
    val lines = chart.floorsFlat
    // Loading takes precedence over earlier lines, and fewer than two curves show the empty
    // message, since one curve has nothing to compare with.
    if (chart.isLoading) return CircularProgressIndicator()
    if (lines == null || lines.size < 2) return Text(stringResource(R.string.compare_empty))
    // Remembered per view model so all three chips share one handler, whose arguments name
    // setTariffType on ChargeCurveViewModel.
    val onOrder = remember(viewModel) { DispatchLambda(1, viewModel, ChargeCurveViewModel::class.java, "setTariffType", "setTariffType(LTariffType;)V", 0, 0, 1) }
    Row {
        for ((type, case, label) in listOf(Triple(TariffType.PEAK, 4, R.string.charge_compare_peak),
            Triple(TariffType.DURATION, 2, R.string.charge_duration), Triple(TariffType.COST, 3, R.string.charge_cost))) {
            FilterChip(chart.tariffType == type, { CallbackAction(onOrder, case).invoke() }, { Text(stringResource(label)) })
        }
    }
    // The suffix follows the same energy mode as the detail above, so costs read per kWh used or
    // per kWh added.
    val perKwh = stringResource(if (ChargeEnergyMode.current == ChargeEnergyMode.ENERGY_USED) R.string.per_kwh_suffix_used else R.string.per_kwh_suffix_added)
    for (curve in lines) {
        // The first and last points' battery levels are rounded (19.6 gives 20) for the range;
        // points must not be empty, since first() and last() throw on an empty list.
        Text(stringResource(R.string.charge_compare_line, curve.chargeId, curve.points.first().batteryLevel.roundToInt(),
            curve.points.last().batteryLevel.roundToInt(), curve.peakPower))
        // its cost per kWh on the cost basis (ComparableCharge.costPerKwh)
        curve.charge?.costPerKwh()?.let { Text(UnitFormatter.formatCost(it, chart.currencySymbol) + perKwh) }
        // Only each point's power is charted, in point order, under a kW label.
        LineChart("kW", curve.points.map { it.power })
    }
}

@Composable
fun CurrentChargeScreen(carId: Int) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { chargeViewModel(app) }
    // Auto-refresh: loaded now and again every few seconds while shown, so an ended charge leaves the screen.
    LaunchedEffect(carId) { viewModel.followCurrentCharge(carId) }
    // The State object is kept rather than delegated, so it can be handed to ChargeScreenContent
    // and read inside the scaffold.
    val state = viewModel.uiState.collectAsState()
    // The body is the first commit's (ChargeScreenContent kind 0), below the screen's title and any error.
    val body = remember(state) { ChargeScreenContent(state, 0) }
    Scaffold(topBar = { Text(stringResource(R.string.current_charge_title), Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium) }) { padding ->
        val current = state.value as ChargeUiState
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // An error is shown only when the car is supported.
            if (!current.isUnsupported) current.error?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
            // LocalChargeUiState gives the body the current state without parameters; zero padding
            // is passed because the Column already applies the scaffold's padding.
            CompositionLocalProvider(LocalChargeUiState provides current) { body.invoke(PaddingValues(0.dp), currentComposer, 0) }
        }
    }
}
