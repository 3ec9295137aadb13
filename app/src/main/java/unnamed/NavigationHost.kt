package unnamed

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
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
/** The host's controller, for a page that opens another without a callback of its own (the connection page's settings link). */
val LocalNavHost = compositionLocalOf<NavHostController?> { null }

object NavigationHost {
    @Composable
    @JvmStatic
    fun render(intent: Intent?, navController: NavHostController?) {
        val controller = navController ?: rememberNavController()
        val app = LocalContext.current.applicationContext as FenteVelApp
        val main = viewModel { DashboardViewModel(app.settingsDataStore) }
        val start by main.isRefreshing.collectAsState()
        // the start destination is the first one the settings give; a later change of the settings navigates
        val first = remember { mutableStateOf<Any?>(null) }
        val startDestination: Any = first.value ?: when (val state = start) {
            is NavigateTo -> state.route
            NoNavigation -> Dashboard
            else -> return // the settings are not read yet
        }.also { first.value = it }
        LaunchedEffect(start) {
            if (controller.currentBackStackEntry == null) return@LaunchedEffect // the host is not shown yet
            when (val state = start) {
                // no server and demo mode turned off: the connection page
                is NavigateTo -> if (controller.currentBackStackEntry?.destination?.hasRoute(ConnectionData::class) != true)
                    controller.navigate(state.route) { if (state.clearBackStack) popUpTo(0) }
                // connected again (demo mode on, from the settings): the dashboard; the connection page offers its own link
                NoNavigation -> if (startDestination != Dashboard && controller.currentBackStackEntry?.destination?.hasRoute(ConnectionData::class) == false)
                    controller.navigate(Dashboard) { popUpTo(0) }
            }
        }
        CompositionLocalProvider(LocalNavHost provides controller) { NavHost(controller, startDestination) {
            composable<Dashboard> { DashboardDestination(intent, controller) }
            // settings
            composable<ConnectionData> { DestinationContent(it, controller, 7) } // ScreenContentLambda2 case 7: a page by ConnectionType
            composable<Settings> { DestinationContent(it, controller, 17) } // case 17: the settings main page
            // end settings
            // charges
            composable<ChargesRoute> { ChargesScreen(it.toRoute<ChargesRoute>().carId) { charge -> controller.navigate(charge) } }
            composable<ChargeDetailRoute> { ChargeDetailScreen(it.toRoute()) }
            composable<CurrentChargeRoute> { CurrentChargeScreen(it.toRoute<CurrentChargeRoute>().carId) }
            // end charges
            // trips
            composable<TripsQuery> { DestinationContent(it, controller, 5) } // ScreenContentLambda2 case 5: TripsScreen
            composable<TripDetailRoute> { TripDetailScreen(eu1.G(it, TripDetailRoute::class) as TripDetailRoute) }
            composable<SentryHistory> { SentryHistoryScreen(eu1.G(it, SentryHistory::class) as SentryHistory) }
            composable<WhereWasIRoute> { WhereWasIScreen(it.toRoute()) }
            // end trips
            // battery, updates
            composable<BatteryScreen> { DestinationContent(it, controller, 18) } // ScreenContentLambda2 case 18
            composable<UpdatesScreen> { SoftwareUpdatesScreen(eu1.G(it, UpdatesScreen::class) as UpdatesScreen) }
            // end battery, updates
            // drives
            composable<Drives> { DrivesScreen(it.toRoute()) { drive -> controller.navigate(drive) } }
            composable<RangeData> { DestinationContent(it, controller, 15) } // case 15: DriveDetailScreen
            // end drives
            // stats, mileage, countries
            composable<StatsRoute> { StatsScreen(it.toRoute()) { record -> controller.navigate(record) } }
            composable<MileageRoute> { MileageScreen(it.toRoute()) }
            composable<CountriesVisitedRoute> { DestinationContent(it, controller, 2) } // case 2: CountriesVisitedScreen
            composable<SelectionData> { DestinationContent(it, controller, 3) } // case 3: a country's detail
            // end stats, mileage, countries
        } }
    }
}

/**
 * Runs the first commit's deep-link task (SuspendLambdaTask kind 13) for a launch intent: EXTRA_NAVIGATE_TO with
 * EXTRA_CAR_ID > 0 (and EXTRA_EXTERIOR_COLOR) navigates on top of the current destination. The intent's
 * EXTRA_NAVIGATE_TO is consumed, so the link is not followed again when the activity is recreated.
 */
suspend fun openDeepLink(intent: Intent?, navController: NavController) {
    @Suppress("UNCHECKED_CAST")
    (SuspendLambdaTask(intent, navController, null, 13) as suspend (Any?) -> Any?).invoke(null)
    intent?.removeExtra("EXTRA_NAVIGATE_TO")
}
