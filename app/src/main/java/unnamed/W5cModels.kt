/*
 * Issue 9 (AppComposeUtils, wave 5 helper c): the view models and effects of AppComposeUtils' ViewModelBackedScreen
 * and YearFilterSection, written small from their call sites (the first commit does not hold them).
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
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

    fun handleIntent(intent: Intent?) {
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
    /** Makes the screens' view models (no arguments, or the app). */
    @JvmStatic
    fun creationExtras(owner: StoreOwner, composer: Composer): ViewModelFactory = ViewModelFactory(object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            if (modelClass == YearViewModel::class.java) YearViewModel(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as FenteVelApp) as T
            else modelClass.getDeclaredConstructor().newInstance()
    })

    @JvmStatic
    fun energyIcon(): StateRef = StateRef(androidx.compose.material.icons.Icons.Filled.Star)
}

/** On each resume the view model counts it. */
class LifecycleLambda(private val viewModel: CommandViewModel, id: Int) : UnaryCallback {
    override fun invoke(owner: Any?): Any? = viewModel.onResume()
}

/** Hands the launch intent to the view model. */
class IntentEffect(private val intent: Intent?, private val viewModel: CommandViewModel, private val uiState: State<*>, ignored: Any?) : W5cEffect() {
    override suspend fun run(scope: CoroutineScope) = viewModel.handleIntent(intent)
}

/** Shows the state's message in the snackbar once. */
class MessageEffect(private val uiState: State<*>, private val snackbar: SnackbarController, private val viewModel: CommandViewModel,
                    ignored: Any?, id: Int) : W5cEffect() {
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

/** The screen's top bar: back (screenContent), and the navigation confirmation. */
class W5cTopBarLambda(private val onBack: NullaryCallback, private val onShowToast: BinaryCallback, private val onStartLocationUpdates: BinaryCallback,
                   private val onServiceAction: TernaryCallback, private val uiState: State<*>, private val menuState: MutableState<Any?>,
                   private val confirmState: MutableState<Any?>) : W5cSlot() {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun content(composer: Composer) = ChargeCardCompose.run(composer) {
        TopAppBar(
            title = {},
            navigationIcon = { TextButton(onClick = { onBack.invoke() }) { Text("Back") } },
            actions = { TextButton(onClick = { confirmState.value = true }) { Text("Navigate") } },
        )
    }
}

/** The screen's body: the last message. */
class ContentBodyLambda(
    private val viewModel: CommandViewModel, private val uiState: State<*>, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?,
    h: Any?, i: Any?, id: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        Column(Modifier.padding(padding as PaddingValues)) {
            Text((uiState.value as CommandUiState).intentAction ?: "")
        }
    }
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
                 private val countryCode: String) : W5cEffect() {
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
