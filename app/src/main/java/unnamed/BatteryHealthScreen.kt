package unnamed

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fentevel.FenteVelApp
import com.fentevel.data.api.models.BatteryHealth
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.Units
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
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
    @JvmField val batteryLevel: Int?,
    @JvmField val usablePercent: Int?,
    @JvmField val estimatedRange: Double?,
    val ratedRange: Double? = null,
    val idealRange: Double? = null,
) {
    val lostCapacity: Double? get() = if (maxCapacity != null && currentCapacity != null) maxCapacity - currentCapacity else null
    val degradationPercent: Double? get() = healthPercent?.let { 100.0 - it }
    val rangeLoss: Double? get() = if (maxRange != null && currentRange != null) maxRange - currentRange else null

    companion object {
        fun of(health: BatteryHealth, status: CarStatus?, efficiency: Double?) = BatteryDetails(
            health.maxCapacity, health.currentCapacity, health.ratedEfficiency ?: efficiency, health.batteryHealthPercentage,
            health.maxRange, health.currentRange, status?.batteryLevel, status?.usableBatteryLevel, status?.estBatteryRangeKm,
            status?.ratedBatteryRangeKm, status?.idealBatteryRangeKm,
        )
    }
}

/** BatteryViewModel's state (BatteryUiState): the details once loaded, the units, the error to show. */
data class BatteryUiState(
    val isLoading: Boolean = true,
    val batteryDetails: BatteryDetails? = null,
    val units: Units? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val showDetails: Boolean = false,
)

/**
 * The battery health screen's view model (missing from the first commit; written from BatteryInfoKt's calls). An
 * AndroidViewModel: BatteryInfoKt gets it from the owner's default factory.
 */
class BatteryViewModel(app: Application) : AndroidViewModel(app) {
    private val repository: ChargeRepository = (app as FenteVelApp).repository

    @JvmField val uiState = MutableStateFlow(BatteryUiState())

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

    /** The details page (current charge, total capacity, range information) over the battery page. */
    fun showDetails() = uiState.update { it.copy(showDetails = true) }

    fun hideDetails() = uiState.update { it.copy(showDetails = false) }

    fun clearError() = uiState.update { it.copy(errorMessage = null) }
}

