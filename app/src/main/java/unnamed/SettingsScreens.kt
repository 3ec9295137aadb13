/*
 * Builds the settings pages as composables. Each of the six screen functions fetches a
 * SettingsViewModel through settingsViewModel, collects its uiState and renders rows into Page.
 * Edits go back through view-model calls such as edit, setDemoMode or updateThresholds, and the
 * page recomposes when the state flow emits again. SettingsScreen reaches the sub-pages only
 * through its open callback, passing a ConnectionData route whose first argument names the page.
 * The display and notification pages render nothing until state.display is loaded.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.CarData
import kotlin.math.roundToInt
import kotlinx.serialization.Serializable

/** The settings page (ScreenContentLambda2 case 17); its sub-pages are ConnectionData routes (case 7). */
@Serializable
data object Settings : NavigationRoute

@Composable
private fun settingsViewModel(): SettingsViewModel {
    // The cast throws ClassCastException if the application object is not a FenteVelApp.
    val app = LocalContext.current.applicationContext as FenteVelApp
    // The factory lambda runs only when the current ViewModelStoreOwner holds no SettingsViewModel
    // yet. Later calls under the same owner get that stored instance back.
    return viewModel { SettingsViewModel.create(app) }
}

@Composable
private fun Page(title: String, content: @Composable () -> Unit) {
    // verticalScroll comes before padding, so the 16dp inset is inside the scrolled content and
    // scrolls with it. spacedBy puts 8dp between every child, including between the title and the
    // first row.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.headlineMedium)
        content()
    }
}

/** A toggle row: the first commit's ToggleContentLambda, its switch tagged [tag]. */
@Composable
private fun SwitchRow(label: String, checked: Boolean, tag: String, onChange: (Boolean) -> Unit) = Column {
    // ToggleHandler is a fun interface, so onChange is adapted to it by SAM conversion. The
    // surrounding Column supplies the ColumnScope receiver passed as the first argument.
    ToggleContentLambda(ToggleRowModel(label, tag), ToggleHandler(onChange), checked).invoke(this, currentComposer, 0)
}

@Composable
private fun Messages(state: SettingsUiState) {
    // The error message and the success message are independent, so both lines show when both are
    // set.
    state.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    state.successMessage?.let { Text(it) }
}

/** The settings page: demo mode, then the sub-pages. */
@Composable
fun SettingsScreen(open: (NavigationRoute) -> Unit) {
    val vm = settingsViewModel()
    val state by vm.uiState.collectAsState()
    Page(stringResource(R.string.settings_title)) {
        SwitchRow(stringResource(R.string.settings_demo_mode), state.demoMode, "demo_mode") { vm.setDemoMode(it) }
        TextButton({ open(ConnectionType.CONNECTION.route) }, Modifier.testTag("connection")) { Text(stringResource(R.string.settings_connection)) }
        // The page key serves both as the button's test tag and as the ConnectionData argument.
        // The list order is the order in which the buttons appear.
        listOf("display" to R.string.settings_section_display, "notifications" to R.string.settings_section_notifications,
            "car_image" to R.string.settings_section_car_image, "data" to R.string.settings_section_data).forEach { (page, label) ->
            TextButton({ open(ConnectionData(page, true)) }, Modifier.testTag(page)) { Text(stringResource(label)) }
        }
    }
}

/**
 * The connection page: server URLs, token, basic auth, certificates; tested, and saved when the server answers, then
 * [openDashboard] is offered.
 */
@Composable
fun ConnectionSettingsScreen(openDashboard: () -> Unit) {
    val vm = settingsViewModel()
    val state by vm.uiState.collectAsState()
    Page(stringResource(R.string.connection_needed_title)) {
        // The field shows state.serverUrl, so a typed character appears only after vm.edit's
        // copied state is emitted back through uiState. The four fields below follow the same
        // pattern.
        OutlinedTextField(state.serverUrl, { v -> vm.edit { it.copy(serverUrl = v) } }, Modifier.fillMaxWidth().testTag("server_url"),
            label = { Text(stringResource(R.string.settings_server_url)) }, singleLine = true)
        OutlinedTextField(state.secondaryServerUrl, { v -> vm.edit { it.copy(secondaryServerUrl = v) } }, Modifier.fillMaxWidth().testTag("secondary_url"),
            label = { Text(stringResource(R.string.settings_secondary_url)) }, singleLine = true)
        OutlinedTextField(state.apiToken, { v -> vm.edit { it.copy(apiToken = v) } }, Modifier.fillMaxWidth().testTag("api_token"),
            label = { Text(stringResource(R.string.settings_api_token)) }, singleLine = true)
        OutlinedTextField(state.authUser, { v -> vm.edit { it.copy(authUser = v) } }, Modifier.fillMaxWidth().testTag("auth_user"),
            label = { Text(stringResource(R.string.settings_auth_user)) }, singleLine = true)
        // PasswordVisualTransformation only masks what is drawn; the plain password is still held
        // in the state.
        OutlinedTextField(state.authPassword, { v -> vm.edit { it.copy(authPassword = v) } }, Modifier.fillMaxWidth().testTag("auth_password"),
            label = { Text(stringResource(R.string.settings_auth_password)) }, singleLine = true, visualTransformation = PasswordVisualTransformation())
        SwitchRow(stringResource(R.string.settings_accept_invalid_certs), state.acceptInvalidCerts, "accept_invalid_certs") { v -> vm.edit { it.copy(acceptInvalidCerts = v) } }
        // The button is disabled while isTesting is true, so a tap cannot start a second test
        // while one is running.
        Button({ vm.testAndSave() }, Modifier.testTag("test_and_save"), enabled = !state.isTesting) {
            Text(stringResource(if (state.isTesting) R.string.settings_testing else R.string.settings_test_and_save))
        }
        // Nothing is shown until a test result exists.
        state.testResult?.let { result ->
            when (val primary = result.primary) {
                TestSuccess -> Text(stringResource(R.string.settings_primary_ok))
                is UiMessage -> Text(stringResource(R.string.settings_primary_failed, primary.message), color = MaterialTheme.colorScheme.error)
            }
            // secondary is nullable, and null shows nothing, unlike primary, whose when has no
            // null branch.
            when (val secondary = result.secondary) {
                TestSuccess -> Text(stringResource(R.string.settings_secondary_ok))
                is UiMessage -> Text(stringResource(R.string.settings_secondary_failed, secondary.message), color = MaterialTheme.colorScheme.error)
                null -> {}
            }
            // Only the primary result decides whether the dashboard button appears. A failed
            // secondary server still leaves the button shown.
            if (result.primary == TestSuccess) {
                TextButton({ openDashboard() }, Modifier.testTag("open_dashboard")) { Text(stringResource(R.string.settings_open_dashboard)) }
            }
        }
        Messages(state)
        // the start page's way to the settings (demo mode) while no server is set
        val host = LocalNavHost.current
        // When LocalNavHost provides null, the safe call makes the tap do nothing.
        TextButton({ host?.navigate(Settings) }, Modifier.testTag("open_settings")) { Text(stringResource(R.string.settings_title)) }
    }
}

@Composable
private fun StepRow(label: String, tag: String, value: Double, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit) {
    Text(label)
    // The stored Double is narrowed to Float for the slider. The slider reports every value while
    // dragging, and the caller rounds it.
    Slider(value.toFloat(), onChange, Modifier.fillMaxWidth().testTag(tag), valueRange = range)
}

/** The display options: the first commit's page (ItemProviderBase.displaySettingsScreen), once the stored options are loaded. */
@Composable
fun DisplaySettingsScreen(navController: NavHostController) {
    val vm = settingsViewModel()
    // collectAsState is subscribed before the early return, so when display later becomes
    // non-null, the page recomposes and renders.
    if (vm.uiState.collectAsState().value.display == null) return
    ItemProviderBase.displaySettingsScreen(object : Action {
        override fun invoke() {
            // Going back pops this page off the navigation stack.
            navController.popBackStack()
        }
    }, vm, currentComposer, 0)
}

/**
 * The display section's rows (the content ItemProviderBase.displaySettingsSection hands its scaffold): currency and
 * cost basis (drop-down choices, open while the section's first and second expansion flag is set), short drives and
 * charges, battery warning levels; each change goes to its callback.
 */
class DisplaySectionContent(
    private val currency: String, private val costBasis: CostPerKwhBasis, private val onCostBasisChange: Action1,
    private val showShortDrivesCharges: Boolean, private val onShowShortDrivesChargesChange: Action1,
    private val shortDriveMinDuration: Int, private val onShortDriveMinDurationChange: Action1,
    private val shortDriveMinDistance: Double, private val onShortDriveMinDistanceChange: Action1,
    private val shortChargeMinEnergy: Double, private val onShortChargeMinEnergyChange: Action1,
    private val highSocWarningThreshold: Int, private val onHighSocWarningThresholdChange: Action1,
    private val lowSocWarningThreshold: Int, private val onLowSocWarningThresholdChange: Action1,
    private val firstExpanded: androidx.compose.runtime.MutableState<*>, private val onCurrencyChange: Action1,
    private val secondExpanded: androidx.compose.runtime.MutableState<*>,
) : (androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * scope and changed are not passed on; the rows are composed through ChargeCardCompose.run
     * with the given composer.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        ChargeCardCompose.run(composer) { Rows() }

    @Composable
    private fun Rows() {
        // Currency codes are shown as they are, so the name function returns each option
        // unchanged.
        Choice(stringResource(R.string.settings_currency), currency, "currency", firstExpanded, currencyCodes, { it }) { onCurrencyChange.invoke(it) }
        Choice(stringResource(R.string.settings_cost_basis), basisLabel(costBasis), "cost_basis", secondExpanded, ChargeEnergyMode.entries,
            { basisLabel(it) }) { onCostBasisChange.invoke(it) }
        SwitchRow(stringResource(R.string.settings_show_short), showShortDrivesCharges, "show_short") { onShowShortDrivesChargesChange.invoke(it) }
        // The duration is rounded to the nearest whole number, so a drag to 12.6 reports 13.
        StepRow(stringResource(R.string.settings_short_drive_min_duration, shortDriveMinDuration), "short_duration",
            shortDriveMinDuration.toDouble(), 0f..30f) { onShortDriveMinDurationChange.invoke(it.roundToInt()) }
        // Rounding keeps one decimal place: 3.47 becomes 34.7, which rounds to 35 and gives 3.5.
        StepRow(stringResource(R.string.settings_short_drive_min_distance, shortDriveMinDistance), "short_distance",
            shortDriveMinDistance, 0f..10f) { onShortDriveMinDistanceChange.invoke((it * 10).roundToInt() / 10.0) }
        StepRow(stringResource(R.string.settings_short_charge_min_energy, shortChargeMinEnergy), "short_energy",
            shortChargeMinEnergy, 0f..10f) { onShortChargeMinEnergyChange.invoke((it * 10).roundToInt() / 10.0) }
        // The high warning range is 50 to 100 and the low range is 0 to 50, so the two sliders
        // meet only at 50.
        StepRow(stringResource(R.string.settings_high_soc, highSocWarningThreshold), "high_soc",
            highSocWarningThreshold.toDouble(), 50f..100f) { onHighSocWarningThresholdChange.invoke(it.roundToInt()) }
        StepRow(stringResource(R.string.settings_low_soc, lowSocWarningThreshold), "low_soc",
            lowSocWarningThreshold.toDouble(), 0f..50f) { onLowSocWarningThresholdChange.invoke(it.roundToInt()) }
    }
}

/** The currencies to choose from (ISO 4217 codes, which the charges screen can format). */
private val currencyCodes = listOf("AUD", "CAD", "CHF", "CNY", "CZK", "DKK", "EUR", "GBP", "HKD", "HUF", "ILS", "ISK", "JPY", "KRW",
    "MXN", "NOK", "NZD", "PLN", "RON", "SEK", "SGD", "THB", "TRY", "TWD", "USD", "ZAR")

/**
 * Any basis other than ENERGY_USED gets the "added" label.
 */
@Composable
private fun basisLabel(basis: ChargeEnergyMode) =
    stringResource(if (basis == ChargeEnergyMode.ENERGY_USED) R.string.settings_cost_basis_used else R.string.settings_cost_basis_added)

/** A drop-down choice: [label] and the choice shown; a tap drops the [options] down under it while [expanded] is set. */
@Composable
private fun <T> Choice(label: String, shown: String, tag: String, expanded: MutableState<*>, options: List<T>, name: @Composable (T) -> String, onPick: (T) -> Unit) {
    // The state must hold a Boolean. Any other value fails when value is read as a Boolean.
    @Suppress("UNCHECKED_CAST") val open = expanded as MutableState<Boolean>
    // Each tap flips the list open or shut. The button reads, for example, "Currency: EUR".
    OutlinedButton({ open.value = !open.value }, Modifier.fillMaxWidth().testTag(tag)) { Text("$label: $shown") }
    if (open.value) {
        options.forEach { option ->
            val text = name(option)
            // A pick closes the list first and then reports the option. Tags take the form
            // tag_name, for example currency_EUR.
            TextButton({ open.value = false; onPick(option) }, Modifier.fillMaxWidth().testTag("${tag}_$text")) { Text(text) }
        }
    }
}

/** The notification thresholds: on/off and the lower and upper battery level. */
@Composable
fun NotificationSettingsScreen() {
    val vm = settingsViewModel()
    val state by vm.uiState.collectAsState()
    // The page renders nothing until the display options are loaded.
    val d = state.display ?: return
    Page(stringResource(R.string.settings_section_notifications)) {
        SwitchRow(stringResource(R.string.settings_notify_thresholds), d.thresholdSetting, "notify_thresholds") { vm.updateThresholds(enabled = it) }
        // Both sliders span 0 to 100 and are set independently. Nothing on this page keeps the
        // lower threshold below the upper one.
        StepRow(stringResource(R.string.settings_lower_threshold, d.lowerThreshold), "lower_threshold", d.lowerThreshold.toDouble(), 0f..100f) {
            // Each slider sends only its own named argument to updateThresholds.
            vm.updateThresholds(lower = it.roundToInt())
        }
        StepRow(stringResource(R.string.settings_upper_threshold, d.upperThreshold), "upper_threshold", d.upperThreshold.toDouble(), 0f..100f) {
            vm.updateThresholds(upper = it.roundToInt())
        }
    }
}

/** Each car's image: a model variant and a wheel, the car's own as the default. */
@Composable
fun CarImageSettingsScreen() {
    val vm = settingsViewModel()
    val state by vm.uiState.collectAsState()
    Page(stringResource(R.string.settings_section_car_image)) {
        // The override is looked up by carId and is null when the car has none or display is not
        // loaded.
        state.cars.forEach { car -> CarImagePicker(car, state.display?.carImageOverrides?.get(car.carId)) { variant, wheel -> vm.selectCarImage(car.carId, variant, wheel) } }
    }
}

@Composable
private fun CarImagePicker(car: CarData, current: ImageOverride?, onSave: (String, String?) -> Unit) {
    // The flag lives in remember, so each picker keeps its own open state across recompositions,
    // but it is not kept across a configuration change.
    var open by remember { mutableStateOf(false) }
    Text(car.name ?: car.carId.toString(), style = MaterialTheme.typography.titleMedium)
    // The wheel is shown through its value property.
    current?.let { Text(stringResource(R.string.car_picker_current, it.variant, it.wheel.value)) }
    Button({ open = true }, Modifier.testTag("choose_image_${car.carId}")) { Text(stringResource(R.string.car_picker_choose)) }
    if (open) {
        // the first commit's picker dialog (CarImageComposables): a second tap on the selected wheel confirms and closes it
        val close = remember { PickerAction { open = false } }
        val choice = remember { CarImageChoice { variant, wheel -> onSave(variant, wheel) } }
        // The same close action fills both callback slots on either side of choice. The current
        // override, when present, is passed on as the preselected CarSelection.
        CarImageComposables.CarImageSection(car.carDetails?.model, car.carExterior?.exteriorColor, car.carDetails?.trimBadging,
            car.carExterior?.wheelType, current?.let { CarSelection(it.variant, it.wheel.value) }, close, choice, close,
            UiComposer.of(currentComposer), 0)
    }
}

/** The data page: resync every car; debug: simulate a tyre warning, clear the tyre warnings. */
@Composable
fun DataSettingsScreen() {
    val vm = settingsViewModel()
    val state by vm.uiState.collectAsState()
    val tpms by vm.tpmsState.collectAsState()
    // With Unit as its key, the effect runs once when the page enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { vm.reloadTpmsState() }
    Page(stringResource(R.string.settings_section_data)) {
        // The resync button is disabled while isSyncing is true.
        Button({ vm.resyncAllCars() }, Modifier.testTag("resync"), enabled = !state.isSyncing) { Text(stringResource(R.string.settings_resync)) }
        // One simulate button is made for each SettingsTire entry, in declaration order, tagged
        // with the entry's name.
        SettingsTire.entries.forEach { tire ->
            TextButton({ vm.simulateTpmsWarning(tire) }, Modifier.testTag("simulate_${tire.name}")) { Text(stringResource(R.string.settings_simulate_tpms, tire.name)) }
        }
        TextButton({ vm.clearTpmsState() }, Modifier.testTag("clear_tpms")) { Text(stringResource(R.string.settings_clear_tpms)) }
        // The low tyres are joined with joinToString's default ", " separator, and "-" is shown
        // when none are low.
        Text(stringResource(R.string.settings_tpms_state, tpms.lowTires().joinToString().ifEmpty { "-" }))
        Messages(state)
        // The status message comes from the view model's separate state flow, collected inline
        // here.
        vm.state.collectAsState().value.statusMessage?.let { Text(it) }
    }
}
