package unnamed

import android.content.Intent
import androidx.compose.foundation.layout.Column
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
import java.util.Locale
import kotlinx.serialization.Serializable

/*
 * The charges destinations (issue 6). The first commit's screens of these jobs (ChargeScreenContent,
 * ChargingStatusContent, ...) are not in the build yet; these two screens show what their view models hold, and the
 * view models are built here as the app joins them. The filter chips of the list are the first commit's:
 * EntryListContent (the date presets, labelled by ContentLambda5), ContentLambda (the cost filters' labels) and
 * CallbackAction (the AC/DC choice), DateRangeCallback (the custom range's picker), and so is the chart pager (ListDispatchLambda: energy, cost, count per bucket).
 */

/** Route of the charges list (deep link `charges`). */
@Serializable
data class ChargesRoute(val carId: Int, val exteriorColor: String? = null) : NavigationRoute

/** Route of the current charge (deep link `current_charge`). */
@Serializable
data class CurrentChargeRoute(val carId: Int, val exteriorColor: String? = null) : NavigationRoute

fun chargeFilterViewModel(app: FenteVelApp, handle: SavedStateHandle): ChargeFilterViewModel =
    ChargeFilterViewModel(app, app.repository, app.settingsDataStore, AggregateStatsDaoImpl(app.database), handle)

fun chargeViewModel(app: FenteVelApp): ChargeViewModel = ChargeViewModel(app.repository, app.settingsDataStore, null, ChargeScope())

internal fun chargeCurveViewModel(app: FenteVelApp): ChargeCurveViewModel = ChargeCurveViewModel(ChargeScope(), app.repository, app.settingsDataStore)

/** Opens the server's page for editing a charge's cost (LaunchActionFunction mode 0). */
fun openChargeCost(context: android.content.Context, baseUrl: String, chargeId: Int) {
    LaunchActionFunction(chargeId, 0, baseUrl.trimEnd('/'), context).invoke()
}

@Composable
fun ChargesScreen(carId: Int) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { chargeFilterViewModel(app, createSavedStateHandle()) }
    LaunchedEffect(carId) { viewModel.selectCar(carId) }
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.charges_title), style = MaterialTheme.typography.headlineMedium)
        ChargeFilterChips(viewModel, state)
        val pager = rememberPagerState { ChargeChartType.values().size }
        @Suppress("UNCHECKED_CAST")
        HorizontalPager(pager, pageContent = ListDispatchLambda(state.chartData, state.chartGranularity, state.currencySymbol, null, 0)
            as @Composable PagerScope.(Int) -> Unit)
        val summary = state.summary
        Text(stringResource(R.string.charges_totals, summary.count, String.format(Locale.US, "%.1f", summary.totalEnergy),
            String.format(Locale.US, "%.2f", summary.totalCost), state.currencySymbol))
        state.error?.let { Text(it) }
        for (charge in state.charges) {
            charge as com.fentevel.data.api.models.ChargeData
            Text("${charge.startDate?.take(10)} · ${charge.address ?: "--"} · ${charge.chargeEnergyAdded ?: 0.0} kWh")
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun ChargeFilterChips(viewModel: ChargeFilterViewModel, state: ChargesUiState) {
    val presets = remember { ArrayList(DatePreset.entries - DatePreset.CUSTOM) }
    val onPreset = remember(viewModel) {
        object : ComposeFunction1 { override fun invoke(p1: Any?): Any? = viewModel.selectDatePreset(p1 as DatePreset) }
    }
    val presetItem = EntryListContent(presets, state.selectedFilter, onPreset, DrawingSpec(0L, 0L), 0)
    LazyRow { items(presets.size, itemContent = presetItem as @Composable LazyItemScope.(Int) -> Unit) }
    val showPicker = remember { mutableStateOf(false) }
    FilterChip(state.selectedFilter == DatePreset.CUSTOM, { showPicker.value = true }, { Text(stringResource(R.string.date_preset_custom)) })
    if (showPicker.value) {
        val onRange = object : b71 {
            override fun c(first: Any?, second: Any?): Any? = viewModel.setCustomDateRange(first as LocalDate, second as LocalDate)
        }
        CustomRangePicker(state.startDate, state.endDate, DateRangeCallback(0, onRange, showPicker))
    }
    Row {
        for (filter in CostFilter.entries) {
            FilterChip(state.costFilter == filter, { viewModel.setCostFilter(filter) }, ContentLambda(filter, 0) as @Composable () -> Unit)
        }
    }
    val onType = remember(viewModel) {
        object : x61 { override fun invoke(p1: Any?): Any? = viewModel.setChargeTypeFilter(p1 as ChargeTypeFilter? ?: ChargeTypeFilter.ALL) }
    }
    Row {
        // CallbackAction 18 and 14 choose AC and DC; 8 passes null, back to all charges.
        for ((filter, case, label) in listOf(Triple(ChargeTypeFilter.AC_ONLY, 18, R.string.charge_type_ac), Triple(ChargeTypeFilter.DC_ONLY, 14, R.string.charge_type_dc))) {
            val selected = state.chargeTypeFilter == filter
            FilterChip(selected, { CallbackAction(onType, if (selected) 8 else case).invoke() }, { Text(stringResource(label)) })
        }
    }
}

/** The custom range: a range picker that starts on the shown range; Apply passes the picked days on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CustomRangePicker(start: LocalDate?, end: LocalDate?, onRange: DateRangeCallback) {
    fun millis(day: LocalDate?) = day?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
    fun day(millis: Long?) = millis?.let { java.time.Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
    val picker = rememberDateRangePickerState(millis(start), millis(end))
    DateRangePicker(picker, Modifier.height(360.dp), showModeToggle = false)
    TextButton({
        val first = day(picker.selectedStartDateMillis)
        val last = day(picker.selectedEndDateMillis)
        if (first != null && last != null) onRange.c(first, last)
    }) { Text(stringResource(R.string.date_range_apply)) }
}

@Composable
fun CurrentChargeScreen(carId: Int) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { chargeViewModel(app) }
    LaunchedEffect(carId) { viewModel.loadCurrentCharge(carId) }
    val state = viewModel.uiState.collectAsState()
    // The body is the first commit's (ChargeScreenContent kind 0), below the screen's title.
    val body = remember(state) { ChargeScreenContent(state, 0) }
    Scaffold(topBar = { Text(stringResource(R.string.current_charge_title), Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium) }) { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}
