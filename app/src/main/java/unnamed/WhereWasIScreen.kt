/*
 * A date and a time are picked in Compose pickers, and pressing Show hands both to BranchedAction
 * along with a callback that parses the ISO date-time it is given and launches the view model's
 * load for the route's car. Everything below the button is driven by the collected uiState. Each
 * section (error, car state, place, figures, weather, map) appears only when its fields are
 * non-null, so most of the screen stays empty until a load has filled the state.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentevel.FenteVelApp
import com.fentevel.domain.model.UnitFormatter
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/** Route of "where was I" for a car: where it was at a picked date and time. */
@Serializable
data class WhereWasIRoute(val carId: Int, val exteriorColor: String? = null) : NavigationRoute

/**
 * "Where was I": a date and a time are picked (BranchedAction's default case turns them into the picked moment),
 * WhereWasIViewModel looks up the car's place then, shown with what it was doing (parked, driving, charging), its
 * figures, address, weather, a link to a maps app (OpenMapsAction) and the place on a map (MapOverlayAction).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhereWasIScreen(route: WhereWasIRoute) {
    // The context is used both to reach the application and to run OpenMapsAction.
    val context = LocalContext.current
    // The cast throws ClassCastException if the application class is not FenteVelApp.
    val app = context.applicationContext as FenteVelApp
    // The factory lambda runs only when no WhereWasIViewModel exists yet for the owner, so
    // recompositions reuse the same instance and its state.
    val viewModel = viewModel { WhereWasIViewModel(app) }
    // Reading value once gives the whole body a single snapshot, and each new emission recomposes
    // the screen.
    val state = viewModel.uiState.collectAsState().value
    val scope = rememberCoroutineScope()
    // now is read on every recomposition, but the picker states are remembered, so only their
    // initial values use it.
    val now = LocalTime.now()
    // The initial selection is today's local date at 00:00 expressed as UTC epoch milliseconds.
    // The picker works in UTC milliseconds, so it shows today whatever the device's offset is.
    val date = rememberDatePickerState(LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), initialDisplayMode = DisplayMode.Input)
    // The third argument makes the time input use 24-hour format.
    val time = rememberTimePickerState(now.hour, now.minute, true)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text("Where was I?", style = MaterialTheme.typography.headlineMedium)
        DatePicker(date, title = null, headline = null, showModeToggle = false)
        TimeInput(time)
        Button({
            // The callback's value is cast to String and parsed as an OffsetDateTime.
            // toLocalDateTime then drops the offset, so the view model gets the wall-clock time. A
            // non-String or unparseable value throws. The load runs in the composition's scope and
            // is cancelled when the screen leaves.
            val picked = QueryFunctionOf { at -> scope.launch { viewModel.load(route.carId, OffsetDateTime.parse(at as String).toLocalDateTime()) } }
            // The date is read lazily through the lambda, while the hour and minute are fixed at
            // the moment of the click.
            BranchedAction(DateSelection { date.selectedDateMillis }, TimeSelectionOf(time.hour, time.minute), picked, 22).invoke()
        }, Modifier.testTag("where_was_i_show")) { Text("Show") }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The else branch covers both parked and no car state. Its line turns the ISO T separator
        // into a space and shows 0 min when the duration is missing.
        when (state.carState) {
            CarState.DRIVING -> Text("Driving")
            CarState.CHARGING -> Text("Charging")
            else -> state.parkedSince?.let { Text("Parked since ${it.replace('T', ' ')} (${state.parkedDurationMinutes ?: 0} min)") }
        }
        // Missing parts are dropped, and each present part goes on its own line.
        state.location?.let { place -> listOfNotNull(place.address, place.city, place.region, place.country).forEach { Text(it) } }
        // the found drive's or charge's figures, as the server gives them in the car's units
        val units = state.units
        // km is used when no units are loaded, for both the drive distance and the odometer.
        val length = units?.unitOfLength ?: "km"
        // Only the non-null figures are shown. For example, a drive distance of 12.345 gives
        // "Drive distance: 12.3 km", and an odometer of 12345.67 gives "Odometer: 12,345.7 km"
        // with the default locale's grouping.
        listOfNotNull(
            state.batteryLevel?.let { "Battery: $it%" },
            state.speed?.let { "Top speed: $it ${UnitFormatter.getSpeedUnit(units)}" },
            state.driveDistance?.let { "Drive distance: %.1f %s".format(it, length) },
            state.chargerPower?.let { "Charger power: $it kW" },
            state.odometer?.let { "Odometer: %,.1f %s".format(it, length) },
            state.outsideTemp?.let { "Outside: ${UnitFormatter.formatTemperature(it, units)}" },
            state.geofenceName?.let { "Geofence: $it" },
        ).forEach { Text(it) }
        // the weather in the first commit's weather row (ContentLambda3's default case: icon, temperature in the car's
        // unit, label)
        val condition = state.weatherCondition
        if (condition != null && state.weatherTemperature != null) {
            val colors = MaterialTheme.colorScheme
            // Color.value is an unsigned packed colour, and toLong keeps its bits.
            val spec = DrawingSpec(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong())
            // Keyed on state, the holder is rebuilt for each new state object. The condition is
            // mapped to WeatherState by enum name, and valueOf throws if no constant has that
            // name.
            val weather = remember(state) { mutableStateOf<Any?>(WeatherViewState(WeatherState.valueOf(TripWeatherState.of(condition).name), state.weatherTemperature, units)) }
            ContentLambda3(20, spec, i62.of(weather)).b(this, currentComposer, 0)
        }
        val latitude = state.latitude
        val longitude = state.longitude
        // The maps button and the map need both coordinates.
        if (latitude != null && longitude != null) {
            TextButton({ OpenMapsAction(latitude, longitude, context).invoke() }, Modifier.testTag("open_in_maps")) { Text("Open in maps") }
            // Each update first removes any Marker overlays left by earlier updates, then passes
            // the map to MapOverlayAction with the address, or "Parked" when none is known.
            EmbeddedViews.embed(Modifier.fillMaxWidth().height(250.dp), update = { map ->
                (map as MapView).overlays.removeAll { it is Marker }
                MapOverlayAction(latitude, longitude, state.location?.address ?: "Parked", android.R.drawable.ic_dialog_map).invoke(map)
            })
        }
    }
}

/** The picked moment's callback (BranchedAction's default case passes it the ISO date-time). */
class QueryFunctionOf(private val block: (Any?) -> Any?) : QueryFunction {
    /**
     * The block's result, here the launched Job, is returned as is.
     */
    override fun invoke(value: Any?): Any? = block(value)
}

/**
 * It holds the values read at click time, so later picker changes do not alter that query.
 */
class TimeSelectionOf(private val hour: Int, private val minute: Int) : TimeSelection {
    override fun getHour(): Int = hour
    override fun getMinute(): Int = minute
}
