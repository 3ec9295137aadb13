package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.BatteryHealth
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.Units
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 * Route of the battery health screen (Screen.Battery; the first commit builds it as BatteryScreen(carId, 0.0F,
 * exteriorColor) and reads it as ChargeData2{id, value, label}): the car, its efficiency (0 = unknown), its colour.
 */
@Serializable
data class BatteryScreen(@JvmField val id: Int, @JvmField val value: Float, @JvmField val label: String?) : NavigationRoute

/** What the battery cards show (BatteryInfoKt's BatteryDetails): battery health joined with the car's status. */
data class BatteryDetails(
    val maxCapacity: Double?,
    val currentCapacity: Double?,
    val ratedEfficiency: Double?,
    val healthPercent: Double?,
    val maxRange: Double?,
    val currentRange: Double?,
    val batteryLevel: Int?,
    val usablePercent: Int?,
    val estimatedRange: Double?,
) {
    val lostCapacity: Double? get() = if (maxCapacity != null && currentCapacity != null) maxCapacity - currentCapacity else null
    val degradationPercent: Double? get() = healthPercent?.let { 100.0 - it }
    val rangeLoss: Double? get() = if (maxRange != null && currentRange != null) maxRange - currentRange else null

    companion object {
        fun of(health: BatteryHealth, status: CarStatus?, efficiency: Double?) = BatteryDetails(
            health.maxCapacity, health.currentCapacity, health.ratedEfficiency ?: efficiency, health.batteryHealthPercentage,
            health.maxRange, health.currentRange, status?.batteryLevel, status?.usableBatteryLevel, status?.estBatteryRangeKm,
        )
    }
}

/** BatteryViewModel's state (BatteryUiState): the details once loaded, the units, the error to show. */
data class BatteryUiState(
    val isLoading: Boolean = true,
    val batteryDetails: BatteryDetails? = null,
    val units: Units? = null,
    val errorMessage: String? = null,
)

/** The battery health screen's view model (missing from the first commit; written from BatteryInfoKt's calls). */
class BatteryViewModel(private val repository: ChargeRepository) : ViewModel() {
    val uiState = MutableStateFlow(BatteryUiState())

    /** Battery health and the car's status (battery level, usable level, estimated range, units). */
    fun load(carId: Int, efficiency: Double?) {
        viewModelScope.launch {
            val health = repository.safeApiCall { fetchBatteryHealth(it, carId) }
            val status = repository.getCarStatus(carId)
            val statusValue = (status as? ResultWrapper)?.value
            uiState.value = when (health) {
                is ResultWrapper -> BatteryUiState(false, BatteryDetails.of(health.value, statusValue?.status, efficiency), statusValue?.units)
                is Failure -> BatteryUiState(false, null, statusValue?.units, health.message)
            }
        }
    }
}

/** The battery destination: capacity, degradation and range cards (BatteryInfoKt's cards are not in the build). */
@Composable
fun BatteryHealthScreen(route: BatteryScreen) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { BatteryViewModel(app.repository) }
    LaunchedEffect(route.id) { viewModel.load(route.id, route.value.toDouble().takeIf { it > 0.0 }) }
    val state by viewModel.uiState.collectAsState()
    val details = state.batteryDetails
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.battery_health_title), style = MaterialTheme.typography.headlineMedium)
        when {
            state.isLoading -> CircularProgressIndicator()
            details == null -> Text(stringResource(R.string.battery_error, state.errorMessage ?: ""))
            else -> {
                val units = state.units
                BatteryCard(stringResource(R.string.capacity),
                    stringResource(R.string.usable_new) + ": " + number(details.maxCapacity, 1, "kWh"),
                    stringResource(R.string.usable_now) + ": " + number(details.currentCapacity, 1, "kWh"),
                    stringResource(R.string.rated) + ": " + number(details.ratedEfficiency, 1, "kWh/100 km"))
                BatteryCard(stringResource(R.string.estimated_degradation),
                    stringResource(R.string.battery_health_percent) + ": " + number(details.healthPercent, 1, "%"),
                    stringResource(R.string.loss_kwh) + ": " + number(details.lostCapacity, 1, "kWh"),
                    stringResource(R.string.loss_percent) + ": " + number(details.degradationPercent, 1, "%"))
                BatteryCard(stringResource(R.string.range),
                    stringResource(R.string.max_range_new) + ": " + distance(details.maxRange, units),
                    stringResource(R.string.max_range_now) + ": " + distance(details.currentRange, units),
                    stringResource(R.string.range_loss) + ": " + distance(details.rangeLoss, units))
                details.batteryLevel?.let { Text(stringResource(R.string.usable_percent, details.usablePercent ?: it)) }
            }
        }
    }
}

@Composable
private fun BatteryCard(title: String, vararg lines: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            lines.forEach { Text(it) }
        }
    }
}

private fun number(value: Double?, decimals: Int, unit: String): String =
    if (value == null) "--" else String.format(Locale.ROOT, "%.${decimals}f %s", value, unit)

private fun distance(km: Double?, units: Units?): String =
    if (units?.unitOfLength == "mi") number(km?.let { it / 1.609344 }, 0, "mi") else number(km, 0, "km")
