package unnamed

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.fentevel.FenteVelApp
import kotlinx.coroutines.flow.FlowCollector

/** True when the app can reach a car-data server: a server URL is set, or demo mode is on. */
fun isConnected(settings: AppSettings): Boolean = settings.serverUrl.isNotBlank() || settings.isDemoMode()

/** Collects DashboardViewModel's flows; kind 5 follows the selected car id. */
class StateCollector(private val kind: Int, private val owner: DashboardViewModel) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (kind == 5) owner._selectedCarId.value = value
    }
}

/** A settings edit of DashboardViewModel (ConnectionWatcher 0 and 1, which it does not launch); the first commit does not show what kind 2 writes. */
class SettingsEdit(private val store: SettingsDataStore, private val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {}
}

/**
 * The navigation host (missing from the first commit; written from its caller MainActivityContent): type-safe
 * routes; DashboardViewModel picks the start, the dashboard or, with no server set, the connection page. A
 * destination joins as soon as its screen is in the build.
 */
object NavigationHost {
    @Composable
    @JvmStatic
    fun render(intent: Intent?, navController: NavHostController?) {
        val controller = navController ?: rememberNavController()
        val app = LocalContext.current.applicationContext as FenteVelApp
        val main = viewModel { DashboardViewModel(app.settingsDataStore) }
        val start by main.isRefreshing.collectAsState()
        val startDestination: Any = when (val state = start) {
            is NavigateTo -> state.route
            // settings
            NoNavigation if intent?.getStringExtra("EXTRA_NAVIGATE_TO") == "settings" -> Settings
            // end settings
            // charges: `charges`, `current_charge`; battery, updates: `battery`, `updates`; drives: `drives`
            NoNavigation -> chargesDeepLink(intent) ?: deepLink(intent) ?: drivesDeepLink(intent) ?: Dashboard
            else -> return // the settings are not read yet
        }
        NavHost(controller, tripsDeepLink(intent) ?: startDestination) { // trips: deep link sentry_history
            composable<Dashboard> { DashboardDestination(intent, controller) }
            composable<WhereWasIRoute> { W5lSection("Where was I", null) { controller.popBackStack() } } // wt20b: the where-was-I screen
            // settings
            composable<ConnectionData> { W5lDestination(it, controller, 7) } // ScreenContentLambda2 case 7
            composable<Settings> { SettingsScreen(controller) }
            composable<SettingsPage> { entry -> SettingsDestination(entry.toRoute<SettingsPage>().page, controller) }
            // end settings
            // charges
            composable<ChargesRoute> { ChargesScreen(it.toRoute<ChargesRoute>().carId) }
            composable<CurrentChargeRoute> { CurrentChargeScreen(it.toRoute<CurrentChargeRoute>().carId) }
            // end charges
            // trips
            composable<TripsQuery> { W5lDestination(it, controller, 5) } // ScreenContentLambda2 case 5: TripsScreen
            composable<TripDetailRoute> { TripDetailScreen(eu1.G(it, TripDetailRoute::class) as TripDetailRoute) }
            composable<SentryHistory> { SentryHistoryScreen(eu1.G(it, SentryHistory::class) as SentryHistory) }
            // end trips
            // battery, updates
            composable<BatteryScreen> { W5lDestination(it, controller, 18) } // ScreenContentLambda2 case 18
            composable<UpdatesScreen> { SoftwareUpdatesScreen(eu1.G(it, UpdatesScreen::class) as UpdatesScreen) }
            // end battery, updates
            // drives (issue 7)
            composable<Drives> { DrivesScreen(it.toRoute()) { drive -> controller.navigate(drive) } }
            composable<RangeData> { DriveDetailScreen(it.toRoute()) }
            // end drives
            // stats, mileage, countries (issue 9)
            composable<StatsRoute> { StatsScreen(it.toRoute()) { record -> controller.navigate(record) } }
            composable<MileageRoute> { MileageScreen(it.toRoute()) }
            composable<CountriesVisitedRoute> { CountriesVisitedScreen(it.toRoute()) { country -> controller.navigate(country) } }
            composable<CountryDetailRoute> { CountryDetailScreen(it.toRoute()) }
            // end stats, mileage, countries
        }
    }
}

/** The launch intent's deep link as the start destination: EXTRA_NAVIGATE_TO with EXTRA_CAR_ID > 0 (SuspendLambdaTask case 13). */
private fun deepLink(intent: Intent?): Any? {
    val carId = intent?.getIntExtra("EXTRA_CAR_ID", -1) ?: -1
    if (carId <= 0) return null
    val color = intent?.getStringExtra("EXTRA_EXTERIOR_COLOR")
    return when (intent?.getStringExtra("EXTRA_NAVIGATE_TO")) {
        // battery, updates
        "battery" -> BatteryScreen(carId, 0.0F, color)
        "updates" -> UpdatesScreen(carId, color)
        // end battery, updates
        // stats, mileage, countries: `stats`, `mileage`, `countries_visited`
        else -> statsDeepLink(intent?.getStringExtra("EXTRA_NAVIGATE_TO"), carId, color)
    }
}
