@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.CarData
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.CarImageResolver
import com.fentevel.domain.model.Trip
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 * The dashboard's view model (missing from the first commit; written for the dashboard destination): the cars, the
 * selected car's status and units, its totals, sentry alerts and saved trips, what it did since its last charge, as a
 * CarUiState; the car's picture.
 * It is the first commit's CommandViewModel of the dashboard (AppComposeUtils.ViewModelBackedScreen): the launch
 * intent's EXTRA_CAR_ID picks the car, and a change of demo mode or server reloads the cars.
 */
class CarStatusViewModel(val repository: ChargeRepository, private val settings: SettingsDataStore, private val app: FenteVelApp) : CommandViewModel() {
    val state = MutableStateFlow(
        CarUiState(true, false, emptyList<CarData>(), null, null, null, null, null, null, null, null, null,
            emptyMap<Any, Any>(), false, false, 0, null, null, false, null, 0, 0)
    )
    val driveApi = DashboardApi(repository)
    /** The selected car's picture (CarImageResolver's asset, or the override chosen in the settings). */
    val carImage = MutableStateFlow<CarImageState?>(null)
    private var requestedCarId: Int? = null

    init {
        // The first commit's ServerSettingsLoader: the server's base URL, the saved car selection, the SoC thresholds.
        val loader = ServerSettingsLoader(this)
        viewModelScope.launch { loader.loadBaseUrl() }
        viewModelScope.launch { loader.collectFirstFlow() }
        viewModelScope.launch { loader.collectSecondFlow() }
        viewModelScope.launch { loader.collectThirdFlow() }
        viewModelScope.launch {
            // only once a server or demo mode is set (an unset server has no API to ask)
            settings.settings.distinctUntilChanged { a, b -> a.isDemoMode() == b.isDemoMode() && a.serverUrl == b.serverUrl }.drop(1)
                .filter { isConnected(it) }.collect {
                state.value = state.value.with(isLoading = true, cars = emptyList<CarData>(), selectedCarId = null, carStatus = null)
                load(requestedCarId)
            }
        }
        viewModelScope.launch {
            settings.displaySettings.map { it.carImageOverrides }.distinctUntilChanged().collect { overrides ->
                state.value = state.value.with(carImageOverrides = overrides)
                loadImage()
            }
        }
    }

    /** The launch intent (AppComposeUtils' intent effect): its EXTRA_CAR_ID is the car shown first. */
    override fun handleIntent(intent: Intent?) {
        requestedCarId = intent?.getIntExtra("EXTRA_CAR_ID", -1)?.takeIf { it > 0 }
        load(requestedCarId)
    }

    /** Shows the car selected in the settings, once the cars are loaded and it is one of them. */
    suspend fun selectSavedCar(carId: Int) {
        val current = state.value
        if (current.selectedCarId == carId || current.cars.none { (it as CarData).carId == carId }) return
        state.value = current.with(selectedCarId = carId)
        refreshDetails(carId)
    }

    /** The demo bar's exit button: demo mode off (the app follows it, see ConnectionWatcher). */
    suspend fun exitDemoMode() = settings.setDemoMode(false)

    /** Shows another of the cars (the dashboard's car list). */
    fun selectCar(carId: Int) {
        viewModelScope.launch { settings.saveSelectedCarId(carId) }
        viewModelScope.launch { selectSavedCar(carId) }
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

    /**
     * The first commit's status poll (DataLoadCoroutine.loadCarStatus): the shown car's status every 5 s while it is
     * shown; beside it, the car's sentry alerts and saved trips.
     */
    private fun pollStatus(carId: Int) {
        if (polledCarId == carId && poll?.isActive == true) return
        poll?.cancel()
        polledCarId = carId
        poll = viewModelScope.launch {
            launch { followLocalData(carId) }
            DataLoadCoroutine().loadCarStatus(this, this@CarStatusViewModel, carId)
        }
    }

    /**
     * The car's sentry alerts (sentry_alert_log) and saved trips (their number, the newest), again on each change of their tables.
     * The sync writes sync_state once the drives and the charges are both stored; their new legs are grouped into trips first.
     */
    private suspend fun followLocalData(carId: Int) =
        app.database.invalidationTracker.createFlow("sentry_alert_log", "saved_trips", "saved_trip_legs", "sync_state").collect {
            app.tripMerger.detectTrips(carId)
            val alerts = SentryAlertStore(app).loadIds(carId).size
            val trips = app.tripMerger.loadSavedTrips(carId)
            state.value = state.value.with(sentryEventCount = alerts, totalTrips = trips.size, latestTrip = trips.firstOrNull()?.second)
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
                isCurrentChargeAvailable = status.value.status.state == "charging" || status.value.status.chargingDetails?.chargingState == "Charging",
                totalCharges = car?.teslamateStats?.totalCharges,
                totalDrives = car?.teslamateStats?.totalDrives,
            )
        } else if (status is Failure) {
            state.value = state.value.with(error = status.message)
        }
        loadImage()
        // loaded before the state is read, so that what changed meanwhile (the sentry count, the trips) is kept
        val summary = ChargeSummaryLoader(repository).getLastChargeSummary(carId)
        state.value = state.value.with(sinceLastCharge = summary)
    }

    /** The selected car's picture: the override's asset, else the car's own; BackgroundTask kind 0 falls back to the model's default. */
    private suspend fun loadImage() {
        val car = state.value.selectedCar ?: return
        val color = car.carExterior?.exteriorColor
        val override = state.value.carImageOverrides[car.carId] as? ImageOverride
        val path = if (override != null) CarImageResolver.getAssetPathForOverride(override.variant, CarImageResolver.mapColor(color), override.wheel.value)
            else CarImageResolver.getAssetPath(car.carDetails?.model, color, car.carExterior?.wheelType, car.carDetails?.trimBadging)
        val task = BackgroundTask(settings.context, path, car.carDetails?.model, null, 0)
        carImage.value = CarImageState(CoroutineSupport.withContext(WorkDispatchers.background, task) as Bitmap?)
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
        isCurrentChargeAvailable: Boolean = this.isCurrentChargeAvailable,
        carImageOverrides: Map<*, *> = this.carImageOverrides,
        sentryEventCount: Int = this.sentryEventCount,
        totalTrips: Int? = this.totalTrips,
        latestTrip: Trip? = this.latestTrip,
    ) = CarUiState(isLoading, isRefreshing, cars, selectedCarId, carStatus, units, resolvedAddress, totalCharges, totalDrives,
        error, errorDetails, carImageOverride, carImageOverrides, isCurrentChargeAvailable, isDemoMode, sentryEventCount,
        totalTrips, latestTrip, dcFinishedPluggedIn, sinceLastCharge, highSocWarningThreshold, lowSocWarningThreshold)
}

/**
 * The dashboard destination: the first commit's AppComposeUtils.ViewModelBackedScreen over the CarStatusViewModel
 * (its CommandViewModel). Its callbacks open the screens with the selected car's id and exterior colour: the
 * settings (screenContent), statistics, charges, battery, trips, current charge, drives, updates, sentry history and
 * where was I; the top bar's menu adds mileage and countries visited. Back from each returns here.
 */
@Composable
fun DashboardDestination(intent: Intent?, nav: NavHostController) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val model = viewModel<CommandViewModel>(factory = SharedSupport.dashboardFactory(app)) as CarStatusViewModel
    val state by model.state.collectAsState()
    fun route(make: (Int, String?) -> Any) = BinaryCallback { id, color -> nav.navigate(make(id as Int, color as String?)) }
    val settings = NullaryCallback { nav.navigate(Settings) }
    val stats = route { id, color -> StatsRoute(id, color) }
    val charges = route { id, color -> ChargesRoute(id, color) }
    val currentCharge = route { id, color -> CurrentChargeRoute(id, color) }
    val trips = route { id, color -> TripsQuery(id, color) }
    val updates = route { id, color -> UpdatesScreen(id, color) }
    val whereWasI = route { id, color -> WhereWasIRoute(id, color) }
    val items = listOfNotNull(
        R.string.nav_statistics to stats,
        R.string.nav_mileage to route { id, color -> MileageRoute(id, color) },
        R.string.nav_countries_visited to route { id, color -> CountriesVisitedRoute(-1, id, color) },
        R.string.charges_title to charges,
        (R.string.current_charge_title to currentCharge).takeIf { state.isCurrentChargeAvailable },
        R.string.nav_trips to trips,
        R.string.software_updates_title to updates,
        R.string.nav_where_was_i to whereWasI,
    )
    val menu = DashboardMenu({ model.state.value.selectedCar }, items, settings,
        NullaryCallback { nav.navigate(ConnectionType.CAR_IMAGE.route) }, NullaryCallback { nav.navigate(ConnectionType.DATA.route) })
    // the launch intent's deep link (SuspendLambdaTask kind 13) on top of the dashboard
    LaunchedEffect(intent) { openDeepLink(intent, nav) }
    CompositionLocalProvider(LocalDashboardMenu provides menu) {
        AppComposeUtils.ViewModelBackedScreen(intent, settings, stats, charges,
            TernaryCallback { id, efficiency, color -> nav.navigate(BatteryScreen(id as Int, efficiency as Float, color as String?)) },
            trips, currentCharge, route { id, color -> Drives(id, color) }, updates, TernaryCallback { _, _, _ -> Unit },
            route { id, color -> SentryHistory(id, color) }, whereWasI, model, UiComposer.of(currentComposer), 0)
    }
}

internal fun formatRange(km: Double?, units: Units?): String {
    if (km == null) return "--"
    val miles = units?.unitOfLength == "mi"
    return String.format(Locale.ROOT, "%.0f %s", if (miles) km / 1.609344 else km, if (miles) "mi" else "km")
}

internal fun formatPosition(status: CarStatus): String {
    val geo = status.carGeodata ?: return "--"
    if (geo.latitude == null || geo.longitude == null) return "--"
    return String.format(Locale.ROOT, "%.5f, %.5f", geo.latitude, geo.longitude)
}
