/*
 * The view models and effects of AppComposeUtils' ViewModelBackedScreen
 * and YearFilterSection, written small from their call sites (the first commit does not hold them).
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fentevel.R
import com.fentevel.data.api.models.CarData
import kotlinx.coroutines.launch
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.fentevel.FenteVelApp
import com.fentevel.domain.model.YearFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The screen's state: a message to show once (null: none) and how often the screen resumed. */
data class CommandUiState(@JvmField val message: String?, @JvmField val resumed: Int = 0, @JvmField val intentAction: String? = null)

/** A screen's view model driven by its launch intent and the lifecycle. */
open class CommandViewModel : ViewModel() {
    @JvmField val uiState = MutableStateFlow(CommandUiState(null))

    fun onResume() { uiState.value = uiState.value.copy(resumed = uiState.value.resumed + 1) }

    open fun handleIntent(intent: Intent?) {
        if (intent?.action != null) uiState.value = uiState.value.copy(intentAction = intent.action, message = intent.action)
    }

    fun messageShown() { uiState.value = uiState.value.copy(message = null) }
}

/** A country's detail (AppComposeUtils.YearFilterSection): ChargesViewModel's country detail, from the route's year on. */
class YearViewModel(app: FenteVelApp) : ViewModel() {
    @JvmField val detail = ChargesViewModel(app, app.statsRepository, app.repository)
    @JvmField val state = detail.stateHolder

    suspend fun load(carId: Int, year: YearFilter?, countryCode: String) {
        loadCountryDetail(detail, carId, countryCode)
        if (year is YearFilter.Year) StateUpdater(detail, 2).invoke(year.year)
    }
}

object SharedSupport {
    /** Makes the screens' view models: the dashboard's (CommandViewModel) and the year section's from the app's shared objects, the others take no arguments. */
    @JvmStatic
    fun creationExtras(owner: StoreOwner, composer: Composer): ViewModelFactory {
        val app = ChargeCardCompose.run(composer) { LocalContext.current }.applicationContext as com.fentevel.FenteVelApp
        return ViewModelFactory(object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                if (modelClass == CommandViewModel::class.java) dashboardFactory(app).create(modelClass, extras)
                else if (modelClass == YearViewModel::class.java) YearViewModel(app) as T
                else modelClass.getDeclaredConstructor().newInstance()
        })
    }

    /** The dashboard's view model (CommandViewModel is the first commit's name of CarStatusViewModel there). */
    @JvmStatic
    fun dashboardFactory(app: com.fentevel.FenteVelApp): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = CarStatusViewModel(app.repository, app.settingsDataStore, app) as T
    }

    @JvmStatic
    fun energyIcon(): StateRef = StateRef(androidx.compose.material.icons.Icons.Filled.Star)
}

/** On each resume the view model counts it. */
class LifecycleLambda(private val viewModel: CommandViewModel, id: Int) : UnaryCallback {
    override fun invoke(owner: Any?): Any? = viewModel.onResume()
}

/** Hands the launch intent to the view model. */
class IntentEffect(private val intent: Intent?, private val viewModel: CommandViewModel, private val uiState: State<*>, ignored: Any?) : CoroutineEffect() {
    override suspend fun run(scope: CoroutineScope) = viewModel.handleIntent(intent)
}

/** Shows the state's message in the snackbar once. */
class MessageEffect(private val uiState: State<*>, private val snackbar: SnackbarController, private val viewModel: CommandViewModel,
                    ignored: Any?, id: Int) : CoroutineEffect() {
    override suspend fun run(scope: CoroutineScope) {
        val message = (uiState.value as CommandUiState).message ?: return
        snackbar.hostState.showSnackbar(message)
        viewModel.messageShown()
    }
}

/** Observes the owner's lifecycle for the view model while the screen is shown (id 12). */
class ObserverLambda(id: Int, private val owner: LifecycleOwnerRef, private val viewModel: CommandViewModel) : UnaryCallback {
    override fun invoke(scope: Any?): Any? {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_START) viewModel.onResume() }
        owner.lifecycle.addObserver(observer)
        return (scope as DisposableEffectScope).onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/**
 * The dashboard's menu: the selected car and the screens the top bar's menu opens with its id and exterior colour
 * (provided by the dashboard destination around AppComposeUtils.ViewModelBackedScreen).
 */
class DashboardMenu(
    @JvmField val car: () -> CarData?, @JvmField val items: List<Pair<Int, BinaryCallback>>, @JvmField val settings: NullaryCallback,
    @JvmField val carImage: NullaryCallback, @JvmField val tyres: NullaryCallback,
)

val LocalDashboardMenu = staticCompositionLocalOf { DashboardMenu({ null }, emptyList(), NullaryCallback { }, NullaryCallback { }, NullaryCallback { }) }

/** The dashboard's state, for the sections that CarStatusScreen does not hand it (sentry count, since last charge). */
val LocalCarUiState = staticCompositionLocalOf<CarUiState?> { null }

/**
 * The dashboard's top bar: the car's name, the settings ([onBack], the screenContent callback), the sentry history
 * ([onShowToast]), and the menu ([menuState]) with the drives ([onStartLocationUpdates]), the battery
 * ([onServiceAction]) and the menu's other screens; each opens with the selected car's id and exterior colour.
 */
class DashboardTopBarLambda(private val onBack: NullaryCallback, private val onShowToast: BinaryCallback, private val onStartLocationUpdates: BinaryCallback,
                   private val onServiceAction: TernaryCallback, private val uiState: State<*>, private val menuState: MutableState<Any?>,
                   private val confirmState: MutableState<Any?>) : PlainContentSlot() {
    // its content skips while the same callbacks come again (the Scaffold composes it at each measure)
    override fun content(composer: Composer) = ChargeCardCompose.run(composer) {
        DashboardTopBar(onBack, onShowToast, onStartLocationUpdates, onServiceAction, menuState)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DashboardTopBar(onBack: NullaryCallback, onShowToast: BinaryCallback, onStartLocationUpdates: BinaryCallback,
                            onServiceAction: TernaryCallback, menuState: MutableState<Any?>) {
    val menu = LocalDashboardMenu.current
    val car = menu.car()
    fun open(callback: BinaryCallback) { menuState.value = false; car?.let { callback.invoke(it.carId, it.carExterior?.exteriorColor) } }
    TopAppBar(
        title = { Text(car?.displayName ?: stringResource(R.string.app_name)) },
        actions = {
            IconButton(onClick = { onBack.invoke() }) { Icon(Icons.Filled.Settings, stringResource(R.string.settings_title)) }
            IconButton(onClick = { menuState.value = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.nav_menu)) }
            DropdownMenu(expanded = menuState.value == true, onDismissRequest = { menuState.value = false }) {
                DropdownMenuItem({ Text(stringResource(R.string.drives_title)) }, { open(onStartLocationUpdates) })
                DropdownMenuItem({ Text(stringResource(R.string.battery_health_title)) }, {
                    menuState.value = false
                    car?.let { onServiceAction.invoke(it.carId, it.carDetails?.efficiency?.toFloat() ?: 0f, it.carExterior?.exteriorColor) }
                })
                for ((label, callback) in menu.items) DropdownMenuItem({ Text(stringResource(label)) }, { open(callback) })
                DropdownMenuItem({ Text(stringResource(R.string.nav_sentry_history)) }, { open(onShowToast) })
            }
        },
    )
}

/**
 * The dashboard's body: the loading, error and no-vehicle states (the first commit's LoadingIndicator, ErrorMessage,
 * NoVehiclesMessage), else the demo bar with its exit button and the first commit's CarStatusScreen fed from the
 * CarStatusViewModel's CarUiState. Its callbacks open the screens with the car's id and exterior colour: [a] the
 * statistics, [b] the charges, [c] the battery (id, efficiency, colour), [d] the trips, [e] the current charge (the
 * charge click while the car charges), [h] the sentry history (the status row's sentry indicator).
 */
class ContentBodyLambda(
    private val viewModel: CommandViewModel, private val uiState: State<*>, private val a: Any?, private val b: Any?, private val c: Any?,
    private val d: Any?, private val e: Any?, f: Any?, g: Any?, private val h: Any?, i: Any?, id: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    // the body skips while the same view model, padding and callbacks come again (the Scaffold composes it at each measure)
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        DashboardBody(viewModel as CarStatusViewModel, padding as PaddingValues, a, b, c, d, e, h)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun DashboardBody(model: CarStatusViewModel, padding: PaddingValues, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, h: Any?) {
    val state by model.state.collectAsState()
    val image by model.carImage.collectAsState()
    val car = state.selectedCar
    val status = state.carStatus
    Column(Modifier.padding(padding)) {
        when {
            state.error != null -> AppComposeUtils.ErrorMessage(state.error, state.errorDetails, UiComposer.of(currentComposer), 0)
            state.isLoading -> AppComposeUtils.LoadingIndicator(0, UiComposer.of(currentComposer))
            car == null -> AppComposeUtils.NoVehiclesMessage(0, UiComposer.of(currentComposer))
            status == null -> AppComposeUtils.LoadingIndicator(0, UiComposer.of(currentComposer))
            else -> {
                if (state.isDemoMode) DemoBar(model)
                fun open(callback: Any?) = NullaryCallback { (callback as BinaryCallback).invoke(car.carId, car.carExterior?.exteriorColor) }
                val nav = LocalDashboardMenu.current
                CompositionLocalProvider(LocalCarUiState provides state) {
                    AppComposeUtils.CarStatusScreen(status, state.units, car.displayName, car.carDetails?.model?.let { "Model $it" },
                        car.carExterior, state.resolvedAddress, state.totalDrives, state.totalCharges, state.totalTrips, state.latestTrip,
                        image, state.cars, state.selectedCarId, UnaryCallback { model.selectCar(it as Int) }, state.carImageOverrides,
                        false, 0, false, null, state.highSocWarningThreshold, state.lowSocWarningThreshold,
                        open(a), NullaryCallback { (if (state.isCurrentChargeAvailable) open(e) else open(b)).invoke() }, open(h),
                        NullaryCallback { (c as TernaryCallback).invoke(car.carId, car.carDetails?.efficiency?.toFloat() ?: 0f, car.carExterior?.exteriorColor) },
                        open(d), nav.settings, NullaryCallback { model.load(car.carId) }, UnaryCallback { nav.carImage.invoke() },
                        null, nav.tyres, UiComposer.of(currentComposer), 0, 0x20000000)
                }
            }
        }
    }
}

/** Demo mode's bar: the label and the first commit's exit button (ExitDemoContent: enabled while not exiting). */
@Composable
private fun DemoBar(model: CarStatusViewModel) {
    val scope = rememberCoroutineScope()
    var exiting by remember { mutableStateOf(false) }
    Text(stringResource(R.string.dashboard_demo_mode), Modifier.padding(horizontal = 16.dp))
    val exit = ExitDemoContent(exiting, ComposeAction { exiting = true; scope.launch { model.exitDemoMode() } })
    @Suppress("UNCHECKED_CAST")
    (exit as @Composable () -> Unit)()
}

/** Confirming closes the dialog and starts the navigation with the state. */
class ConfirmLambda(private val confirmState: MutableState<Any?>, private val uiState: State<*>, private val onStartNavigation: TernaryCallback,
                    id: Int) : UnaryCallback {
    override fun invoke(confirmed: Any?): Any? {
        confirmState.value = false
        return onStartNavigation.invoke(uiState.value, confirmed, null)
    }
}

/** Loads the country's detail ([countryCode]) of the car into the view model. */
class YearLoader(private val carId: Int, ignored: Any?, private val viewModel: YearViewModel, private val year: YearFilter?,
                 private val countryCode: String) : CoroutineEffect() {
    override suspend fun run(scope: CoroutineScope) = viewModel.load(carId, year, countryCode)
}

/** The year section's body: the country's detail. */
class YearContentLambda(private val colors: CarColors, private val viewModel: YearViewModel, private val uiState: State<*>, id: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        Column(Modifier.padding(padding as PaddingValues)) { CountryDetailContent(viewModel.detail, uiState.value as CountryDetailState) }
    }
}

/**
 * Makes the country sheet's map (osmdroid): it keeps the map in holders[0], marks [loaded] true once made, and shows
 * the charges or the drives (by [mode]) as markers in the accent colour where their cards carry a position.
 */
class MapViewFactory(
    private val holders: Array<Any?>, private val mode: MapMode, private val chargeCards: List<*>, private val driveCards: List<*>,
    private val expanded: ItemKeyState?, private val colors: CarColors, private val loaded: MutableState<Any?>,
    private val units: com.fentevel.data.api.models.Units?, private val accentArgb: Int,
) : UnaryCallback {
    override fun invoke(context: Any?): Any? {
        val map = org.osmdroid.views.MapView(context as android.content.Context)
        map.setMultiTouchControls(true)
        map.controller.setZoom(5.0)
        holders[0] = map
        loaded.value = true
        return map
    }
}
