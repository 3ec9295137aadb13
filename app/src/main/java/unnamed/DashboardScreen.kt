@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.rememberTooltipState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.CarData
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.Units
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The dashboard's view model (missing from the first commit; written for the dashboard destination): the cars, the
 * selected car's status and units, its totals and what it did since its last charge, as a CarUiState.
 */
class CarStatusViewModel(val repository: ChargeRepository, private val settings: SettingsDataStore) : CommandViewModel() {
    val state = MutableStateFlow(
        CarUiState(true, false, emptyList<CarData>(), null, null, null, null, null, null, null, null, null,
            emptyMap<Any, Any>(), false, false, 0, null, null, false, null, 0, 0)
    )
    val driveApi = DashboardApi(repository)

    init {
        // The first commit's ServerSettingsLoader: the server's base URL, the saved car selection, the SoC thresholds.
        val loader = ServerSettingsLoader(this)
        viewModelScope.launch { loader.loadBaseUrl() }
        viewModelScope.launch { loader.collectFirstFlow() }
        viewModelScope.launch { loader.collectSecondFlow() }
        viewModelScope.launch { loader.collectThirdFlow() }
    }

    /** Shows the car selected in the settings, once the cars are loaded and it is one of them. */
    suspend fun selectSavedCar(carId: Int) {
        val current = state.value
        if (current.selectedCarId == carId || current.cars.none { (it as CarData).carId == carId }) return
        state.value = current.with(selectedCarId = carId)
        refreshDetails(carId)
    }

    /** Loads the cars and shows [requestedCarId] (the launch intent's car), else the last selected car, else the first. */
    fun load(requestedCarId: Int?) {
        viewModelScope.launch {
            val demoMode = settings.settings.first().isDemoMode()
            when (val result = repository.getCars()) {
                is Failure -> state.value = state.value.with(isLoading = false, isDemoMode = demoMode, error = result.message)
                is ResultWrapper -> {
                    val cars = result.value
                    val ids = cars.map { it.carId }
                    val selected = requestedCarId?.takeIf { it in ids }
                        ?: settings.updatesFlow.first()?.takeIf { it in ids }
                        ?: ids.firstOrNull()
                    state.value = state.value.with(isLoading = false, isDemoMode = demoMode, cars = cars, selectedCarId = selected, error = null)
                    if (selected != null) refreshDetails(selected)
                }
            }
        }
    }

    private var poll: kotlinx.coroutines.Job? = null
    private var polledCarId: Int? = null

    /** The first commit's status poll (DataLoadCoroutine.loadCarStatus): the shown car's status every 5 s while it is shown. */
    private fun pollStatus(carId: Int) {
        if (polledCarId == carId && poll?.isActive == true) return
        poll?.cancel()
        polledCarId = carId
        poll = viewModelScope.launch { DataLoadCoroutine().loadCarStatus(this, this@CarStatusViewModel, carId) }
    }

    private suspend fun refreshDetails(carId: Int) {
        pollStatus(carId)
        val car = state.value.cars.filterIsInstance<CarData>().firstOrNull { it.carId == carId }
        val status = repository.getCarStatus(carId)
        if (status is ResultWrapper) {
            state.value = state.value.with(
                carStatus = status.value.status,
                units = status.value.units,
                resolvedAddress = status.value.status.carGeodata?.geofence,
                totalCharges = car?.teslamateStats?.totalCharges,
                totalDrives = car?.teslamateStats?.totalDrives,
            )
        } else if (status is Failure) {
            state.value = state.value.with(error = status.message)
        }
        state.value = state.value.with(sinceLastCharge = ChargeSummaryLoader(repository).getLastChargeSummary(carId))
    }

    private fun CarUiState.with(
        isLoading: Boolean = this.isLoading,
        cars: List<*> = this.cars,
        selectedCarId: Int? = this.selectedCarId,
        carStatus: CarStatus? = this.carStatus,
        units: Units? = this.units,
        resolvedAddress: String? = this.resolvedAddress,
        totalCharges: Int? = this.totalCharges,
        totalDrives: Int? = this.totalDrives,
        error: String? = this.error,
        isDemoMode: Boolean = this.isDemoMode,
        sinceLastCharge: ChargeSummary? = this.sinceLastCharge,
    ) = CarUiState(isLoading, isRefreshing, cars, selectedCarId, carStatus, units, resolvedAddress, totalCharges, totalDrives,
        error, errorDetails, carImageOverride, carImageOverrides, isCurrentChargeAvailable, isDemoMode, sentryEventCount,
        totalTrips, latestTrip, dcFinishedPluggedIn, sinceLastCharge, highSocWarningThreshold, lowSocWarningThreshold)
}

/**
 * The dashboard destination: the selected car's name, state, battery, range and location (its card composables,
 * CarStatusScreen and the car pager of the first commit, are not in the build yet). The launch intent's
 * EXTRA_CAR_ID picks the car; tapping the sentry indicator of the status row calls [onSentryClick] with the car's id.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun DashboardScreen(intent: Intent?, onSentryClick: (Int) -> Unit = {}) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { CarStatusViewModel(app.repository, app.settingsDataStore) }
    LaunchedEffect(intent) { viewModel.load(intent?.getIntExtra("EXTRA_CAR_ID", -1)?.takeIf { it > 0 }) }
    val state by viewModel.state.collectAsState()
    val car = state.selectedCar
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when {
            state.isLoading -> CircularProgressIndicator()
            state.error != null -> Text(stringResource(R.string.dashboard_error, state.error))
            car == null -> Text(stringResource(R.string.dashboard_no_vehicles))
            else -> {
                // The first commit's car header (CarDetailsContent kind 0: the name, then "Model ..."), scaling and
                // fading in along a transition (its default kind)
                val shown = remember { MutableTransitionState(false).apply { targetState = true } }
                val appear = TransitionState(rememberTransition(shown))
                Column(Modifier.composed { (CarDetailsContent(5, appear) as @Composable Modifier.() -> Modifier)(this) }) {
                    (CarDetailsContent(0, car) as @Composable ColumnScope.() -> Unit)(this)
                }
                if (state.isDemoMode) {
                    Text(stringResource(R.string.dashboard_demo_mode))
                    // The first commit's exit-demo button (ExitDemoContent, kind 0): it turns demo mode off
                    val scope = rememberCoroutineScope()
                    val exitDemo = ExitDemoContent(true, ComposeAction { scope.launch { app.settingsDataStore.setDemoMode(false) } })
                    @Suppress("UNCHECKED_CAST")
                    (exitDemo as @Composable () -> Unit)()
                }
                state.carStatus?.let { status ->
                    // The first commit's status tile (StatusCardComposables): the car's state, selected while it is online
                    StatusCardComposables.INSTANCE.StatusCard(CardStatus(stringResource(R.string.dashboard_state), status.state ?: "--"),
                        status.state == "online", Modifier, 0L, 0L, 0f, currentComposer, 0)
                    // w5a: the first commit's status row (CarStatusComposables.CarStatusContent): state, lock, sentry and plug
                    // icons with their labels as tooltips, the climate row, then how long the car has been in its state
                    val colors = MaterialTheme.colorScheme
                    CarStatusComposables.CarStatusContent(status, state.units ?: Units(),
                        DrawingSpec(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong()),
                        state.sentryEventCount ?: 0, ComposeAction { onSentryClick(car.carId) }, null, currentComposer, 0)
                    Text(stringResource(R.string.dashboard_battery, status.batteryLevel ?: 0))
                    // The battery level as a bar (CarDetailsContent kind 1)
                    (CarDetailsContent(1, ProgressInfo((status.batteryLevel ?: 0) / 100f)) as @Composable (Color) -> Unit)(MaterialTheme.colorScheme.primary)
                    Text(stringResource(R.string.dashboard_range, formatRange(status.ratedBatteryRangeKm, state.units)))
                    Text(stringResource(R.string.dashboard_location, state.resolvedAddress ?: formatPosition(status)))
                    // The first commit's inside-temperature row (InsideTempLambda, a composable body taking composer and flags)
                    val scope = rememberCoroutineScope()
                    val tooltip = rememberTooltipState()
                    val insideTemp = InsideTempLambda(scope, tooltip, false, MaterialTheme.colorScheme.onSurface.value.toLong(), status, state.units ?: Units())
                    @Suppress("UNCHECKED_CAST")
                    (insideTemp as @Composable () -> Unit)()
                }
                if (state.totalDrives != null || state.totalCharges != null) {
                    Text(stringResource(R.string.dashboard_totals, state.totalDrives ?: 0, state.totalCharges ?: 0))
                }
                state.sinceLastCharge?.let { since ->
                    Text(stringResource(R.string.dashboard_since_last_charge, formatRange(since.totalDistance, state.units), since.tripsCount))
                }
            }
        }
    }
}

private fun formatRange(km: Double?, units: Units?): String {
    if (km == null) return "--"
    val miles = units?.unitOfLength == "mi"
    return String.format(Locale.ROOT, "%.0f %s", if (miles) km / 1.609344 else km, if (miles) "mi" else "km")
}

private fun formatPosition(status: CarStatus): String {
    val geo = status.carGeodata ?: return "--"
    if (geo.latitude == null || geo.longitude == null) return "--"
    return String.format(Locale.ROOT, "%.5f, %.5f", geo.latitude, geo.longitude)
}

/**
 * The connection page's place while the settings screens are not in the build: the start destination when no server
 * is set and demo mode is off.
 */
@Composable
fun ConnectionNeeded() {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.connection_needed_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.connection_needed))
    }
}
