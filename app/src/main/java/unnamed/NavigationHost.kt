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
            NoNavigation -> drivesDeepLink(intent) ?: Dashboard // drives (issue 7): deep link "drives"
            else -> return // the settings are not read yet
        }
        NavHost(controller, startDestination) {
            composable<Dashboard> { DashboardScreen(intent) }
            composable<ConnectionData> { ConnectionNeeded() }
            // drives (issue 7)
            composable<Drives> { DrivesScreen(it.toRoute()) { drive -> controller.navigate(drive) } }
            composable<RangeData> { DriveDetailScreen(it.toRoute()) }
            // end drives
        }
    }
}
