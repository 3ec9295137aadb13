package unnamed

import android.content.Intent
import androidx.compose.foundation.layout.Column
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
 * The charges destinations (issue 6). The first commit's Compose screens of these jobs (ChargeScreenContent,
 * ChargingStatusContent, EntryListContent, ...) are not in the build yet; these two screens show what their view
 * models hold, and the view models are built here as the app joins them.
 */

/** Route of the charges list (deep link `charges`). */
@Serializable
data class ChargesRoute(val carId: Int) : NavigationRoute

/** Route of the current charge (deep link `current_charge`). */
@Serializable
data class CurrentChargeRoute(val carId: Int) : NavigationRoute

/** The charges route for a launch intent's EXTRA_NAVIGATE_TO and EXTRA_CAR_ID, or null. */
fun chargesDeepLink(intent: Intent?): NavigationRoute? {
    val carId = intent?.getIntExtra("EXTRA_CAR_ID", -1)?.takeIf { it > 0 } ?: return null
    return when (intent.getStringExtra("EXTRA_NAVIGATE_TO")) {
        "charges" -> ChargesRoute(carId)
        "current_charge" -> CurrentChargeRoute(carId)
        else -> null
    }
}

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

@Composable
fun CurrentChargeScreen(carId: Int) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { chargeViewModel(app) }
    LaunchedEffect(carId) { viewModel.loadCurrentCharge(carId) }
    val state by viewModel.uiState.collectAsState()
    val current = state as ChargeUiState
    val charge = current.chargeDetail
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.current_charge_title), style = MaterialTheme.typography.headlineMedium)
        when {
            current.isLoading -> Text(stringResource(R.string.current_charge_loading))
            current.isNotCharging -> Text(stringResource(R.string.current_charge_not_charging))
            charge != null -> {
                Text(stringResource(R.string.current_charge_soc, charge.startBatteryLevel ?: 0, charge.currentOrEndBatteryLevel ?: 0))
                Text(stringResource(R.string.current_charge_energy, String.format(Locale.US, "%.1f", charge.chargeEnergyAdded ?: 0.0)))
            }
            else -> Text(current.error ?: "")
        }
    }
}
