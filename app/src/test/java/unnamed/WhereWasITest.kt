/*
 * Checks "Where was I" through WhereWasIViewModel and its screen. Each test instance starts its
 * own car-data, geocoding and weather servers as fields. setUp points the app's settings at their
 * urls and tearDown stops them. The view-model tests call load and read uiState straight after it,
 * and the screen test types into the picker's fields through semantics actions.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import com.fentevel.FenteVelApp
import com.fentevel.data.api.WeatherApi
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import stubs.CarDataServer
import stubs.GeocodingServer
import stubs.TileServer
import stubs.WeatherServer

/** "Where was I" through the app's view model against the car-data, geocoding and weather stand-ins. */
@RunWith(RobolectricTestRunner::class)
class WhereWasITest {
    /**
     * JUnit builds a new instance for each test, so these initializers start fresh servers every
     * time.
     */
    private val server = CarDataServer.start(0)
    private val geocoding = GeocodingServer.start(0)
    private val weather = WeatherServer.start(0)
    private lateinit var app: FenteVelApp

    @Before
    fun setUp() = runBlocking {
        app = RuntimeEnvironment.getApplication() as FenteVelApp
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
        app.settingsDataStore.setNominatimUrl(geocoding.url())
        app.settingsDataStore.setWeatherUrl(weather.url())
    }

    @After
    fun tearDown() {
        server.stop()
        geocoding.stop()
        weather.stop()
    }

    @Test
    fun aPickedTimeGivesThePlaceAddressWeatherAndAMapsLink() = runBlocking {
        val viewModel = WhereWasIViewModel(app)
        val at = LocalDateTime.parse("2026-02-03T12:30")

        // The state is read straight after load, so the test expects load to have finished by
        // then.
        viewModel.load(1, at)

        val state = viewModel.uiState.value
        assertNull(state.error)
        assertEquals(listOf(4, null, CarState.PARKED), listOf(state.driveId, state.chargeId, state.carState)) // drive 4 ended 08:28
        assertEquals("2026-02-03T08:28", state.parkedSince)
        // From 08:28 to 12:30 is 4 h 2 min, which is 242 min.
        assertEquals(242L, state.parkedDurationMinutes)
        assertNotNull(state.location.city)
        // The expected temperature is the weather server's value for the found latitude on the
        // picked date at hour 12, the hour of the picked time.
        assertEquals(WeatherServer.temperature(state.latitude, at.toLocalDate(), 12), state.weatherTemperature, 0.0)
        assertEquals(WeatherCondition.fromCode(WeatherServer.weatherCode(state.latitude, state.longitude, at.toLocalDate(), 12)), state.weatherCondition)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the place on the map: a marker at the position, the map at zoom 16
        val map = MapView(activity)
        // Run on a bare MapView, the action adds one marker titled "Parked" at the position and
        // sets zoom level 16.
        MapOverlayAction(state.latitude!!, state.longitude!!, "Parked", android.R.drawable.ic_dialog_map).invoke(map)
        val marker = map.overlays.single() as Marker
        assertEquals(listOf(state.latitude, state.longitude, "Parked"), listOf(marker.position.latitude, marker.position.longitude, marker.title))
        assertEquals(16.0, map.zoomLevelDouble, 0.0)
        // Robolectric's shadow records the started intent instead of launching anything, so
        // nextStartedActivity returns it.
        OpenMapsAction(state.latitude, state.longitude, activity).invoke()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("android.intent.action.VIEW", opened.action)
        assertEquals("geo:${state.latitude},${state.longitude}?q=${state.latitude},${state.longitude}", opened.dataString)
    }

    @Test
    fun theScreenShowsWhereTheCarWasAtThePickedDateAndTime() {
        val tiles = TileServer.start(0)
        runBlocking { app.settingsDataStore.setTileUrl(tiles.url()) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { WhereWasIScreen(WhereWasIRoute(1)) }
        // Finds the Compose root under the decor view, lays it out and lists the nodes unmerged,
        // so each field and text stays a node of its own.
        fun nodes() = (activity.window.decorView.rootView.let { findRoot(it) }!!).also { it.measureAndLayoutForTest() }
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // Twenty steps of 50 ms each, which is one second of looper time.
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        settle()
        // the picker's fields in order: the date (digits of MM/dd/yyyy), the hour, the minute
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun show(date: String, hour: String, minute: String, shown: String): List<String> {
            // Each text goes into its field through the SetText action, with a settle after each
            // one so the next field sees the updated state.
            listOf(date, hour, minute).zip(fields) { text, field -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)); settle() }
            // The show button is found by its test tag, not by its label.
            nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "where_was_i_show" }.config[SemanticsActions.OnClick].action!!()
            var texts = emptyList<String>()
            for (i in 0 until 200) {
                settle()
                texts = nodes().flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
                if (shown in texts && "Open in maps" in texts) break
                Thread.sleep(20)
            }
            return texts
        }
        val parked = show("02032026", "12", "30", "Parked since 2026-02-03 08:28 (242 min)")
        // within drive 5 (09:05-10:21): driving, with the drive's figures in the car's units and the weather's label
        val driving = show("02202026", "10", "00", "Driving")
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        tiles.stop()
        assertTrue(parked.toString(), "Parked since 2026-02-03 08:28 (242 min)" in parked && "Open in maps" in parked)
        // The odometer is checked only for its form, never its value.
        assertTrue(driving.toString(), driving.containsAll(listOf("Driving", "Top speed: 138 km/h", "Drive distance: 104.3 km")) &&
            driving.none { it.startsWith("Parked") } && driving.any { it.startsWith("Odometer: ") && it.endsWith(" km") })
        val labels = listOf("Clear", "Partly cloudy", "Fog", "Drizzle", "Rain", "Snow", "Thunderstorm")
        // The temperature must show one decimal place followed by °C, with an optional minus sign.
        assertTrue(driving.toString(), driving.any { it in labels } && driving.any { Regex("-?\\d+\\.\\d°C").matches(it) })
    }

    /**
     * Depth-first search for the first ViewRootForTest. It returns null when the tree holds none,
     * and nodes() turns that into an exception with !!.
     */
    private fun findRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRoot(g.getChildAt(it)) } }

    @Test
    fun theLaterOfTheLastDriveAndTheLastChargeWins() = runBlocking {
        val viewModel = WhereWasIViewModel(app)

        viewModel.load(1, LocalDateTime.parse("2026-01-12T23:30")) // drive 2 ended 17:43, charge 1 ended 23:02

        // The charge ended later than the drive, so the drive id is null and the charge fills the
        // state.
        assertEquals(listOf(null, 1), listOf(viewModel.uiState.value.driveId, viewModel.uiState.value.chargeId))
        assertEquals("2026-01-12T23:02", viewModel.uiState.value.parkedSince)
    }

    @Test
    fun theQueryEndsAtThePickedTimeAndTheFoundLegFillsTheFields() = runBlocking {
        val viewModel = WhereWasIViewModel(app)
        // Collects the leg's fields into one list so that each load is checked in a single
        // assertion.
        fun fields() = viewModel.uiState.value.let { listOf(it.driveId, it.chargeId, it.batteryLevel, it.speed, it.driveDistance, it.chargerPower, it.geofenceName) }

        // noon: drive 1 (home to work, ended 07:54), not the evening's drive 2 or charge 1
        viewModel.load(1, LocalDateTime.parse("2026-01-12T12:00"))
        assertEquals(listOf(1, null, 69, 64, 4.7, null, null), fields())
        // From 07:54 to 12:00 is 4 h 6 min, which is 246 min.
        assertEquals(246L, viewModel.uiState.value.parkedDurationMinutes)
        assertEquals("km", viewModel.uiState.value.units.unitOfLength)
        // the last drive ended at home, where the car still is: its geofence
        viewModel.load(1, LocalDateTime.parse("2026-12-15T20:00"))
        assertEquals(listOf(31, null, 78, 64, 4.7, null, "Home"), fields())
        // a charge: its end level and the home charger's 11 kW
        viewModel.load(1, LocalDateTime.parse("2026-12-08T20:00"))
        // take(6) leaves out the geofence name.
        assertEquals(listOf(null, 12, 80, null, null, 11), fields().take(6))
    }

    @Test
    fun nothingInTheYearBeforeIsAnError() = runBlocking {
        val viewModel = WhereWasIViewModel(app)

        viewModel.load(1, LocalDateTime.parse("2020-01-01T12:00"))

        // On this error, loading ends and no position is set.
        assertEquals(listOf(false, null), listOf(viewModel.uiState.value.isLoading, viewModel.uiState.value.latitude))
        assertEquals("No drive or charge in the year before 2020-01-01T12:00", viewModel.uiState.value.error)
    }

    @Test
    fun weatherOfAnHourTheServerDoesNotKnowIsNull() = runBlocking {
        // The API is built straight from the weather server's url with the app's Moshi instance,
        // without going through the view model.
        val api = WeatherApi.create(weather.url(), app.moshi)
        assertNull(hourlyWeather(api, 95.0, 2.8, LocalDateTime.parse("2026-01-12T12:00"))) // the server refuses latitude 95
    }
}
