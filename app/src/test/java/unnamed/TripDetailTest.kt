/*
 * Tests the trip detail view model and screen over drives and a charge written straight into the
 * app database, with car data, geocoding, weather and map tile servers running on free ports. The
 * first test builds a trip through the trip merger and loads it into TripDetailViewModel. It
 * checks the route, markers, countries and weather the view model derives, then renders
 * TripDetailScreen in a bare activity and reads the route, chart, forecast card and weather table
 * back as texts. It ends by loading the trip again with the car data server stopped. The second
 * test walks one trip through rename, merge, removing and re-adding a leg, and delete, checking
 * both the view model state and the trips the merger's remote API holds.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.fentevel.FenteVelApp
import com.fentevel.screenTexts
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.CarDataServer
import stubs.GeocodingServer
import stubs.TileServer
import stubs.WeatherServer

/** A trip's detail: route from the server's drive positions, countries and weather along it. */
@RunWith(RobolectricTestRunner::class)
class TripDetailTest {
    /**
     * Port 0 lets each server pick a free port, and url() then gives its address to the settings.
     * Each test instance starts its own four servers, and tearDown stops them.
     */
    private val server = CarDataServer.start(0)
    private val geocoding = GeocodingServer.start(0)
    private val weather = WeatherServer.start(0)
    private val tiles = TileServer.start(0)
    /**
     * The Robolectric application, which owns the database, settings store and trip merger used
     * below.
     */
    private val app = RuntimeEnvironment.getApplication() as FenteVelApp

    @After
    fun tearDown() {
        server.stop()
        geocoding.stop()
        weather.stop()
        tiles.stop()
    }

    /**
     * All drives fall on 2026-02-20 at UTC+1, with start and end given as HH:mm. The battery and
     * nullable fields do not enter what these tests check.
     */
    private fun drive(id: Int, start: String, end: String, km: Double) =
        BatteryRow(id, 1, "2026-02-20T$start:00+01:00", "2026-02-20T$end:00+01:00", 0, "A", "B", km, 0, 0, 0, 0, 80, 40, null, null, null, null)

    @Test
    fun aTripShowsItsRouteCountriesAndWeather() = runBlocking {
        // Points the app at the four servers before anything is loaded, so route, geocoding,
        // weather and tiles all come from them.
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
        app.settingsDataStore.setNominatimUrl(geocoding.url())
        app.settingsDataStore.setWeatherUrl(weather.url())
        app.settingsDataStore.setTileUrl(tiles.url())
        // the server's Garmisch day trip (drives 5-7, DC charge 3), as the sync stores it
        app.database.driveSummaryDao().upsertAll(listOf(drive(5, "09:05", "10:21", 104.3), drive(6, "15:20", "15:24", 1.8), drive(7, "15:56", "17:11", 102.8)))
        app.database.chargeSummaryDao().upsertAll(listOf(ChargeEntity(3, 1, "2026-02-20T15:42:00+01:00", "2026-02-20T15:53:00+01:00", 11, "Fast charger Garmisch", 47.5005, 11.1041, 30.0, 32.0, 17.0, 40, 75, 1.0, 1000.0)))
        // applyUserEdit groups the listed legs, in order, into one trip named Garmisch and returns
        // its id; the !! fails the test if it returns null.
        val tripId = app.tripMerger.applyUserEdit(1, listOf(ItemRef("DRIVE", 5), ItemRef("DRIVE", 6), ItemRef("CHARGE", 3), ItemRef("DRIVE", 7)), "Garmisch")!!
        val viewModel = TripDetailViewModel(app)

        viewModel.load(1, tripId)

        // The state is read straight after load returns, with no looper idling in between.
        val state = viewModel.uiState()
        assertEquals("Garmisch", state.trip!!.name)
        // There is one segment per drive, so drives 5, 6 and 7 give 3, and each segment has at
        // least two points.
        assertEquals(3, state.routeSegments.size)
        assertTrue(state.routeSegments.all { (it as RouteSegment).points.size >= 2 })
        // TripRouteLoader's markers: the route's first point, the charge, the route's last point
        val markers = viewModel.routeState.value.markers
        assertEquals(listOf(TripMarkerType.START, TripMarkerType.CHARGE, TripMarkerType.END), markers.map { it.type })
        assertEquals(3, markers[1].chargeId)
        // The end marker lies exactly on the last segment's last point, hence a delta of 0.0.
        assertEquals((state.routeSegments.last() as RouteSegment).points.last().latitude, markers[2].latitude, 0.0)
        // All points geocode to Germany, which is listed once.
        assertEquals(listOf("Germany"), state.countries)
        assertEquals(false, state.isMapLoading)
        assertEquals(tripId, state.savedTripId)
        val weatherPoints = state.weatherPoints.map { it as WeatherPoint }
        // Weather is sampled at the trip's start, at each charge (labelled by its location), and
        // at the end.
        assertEquals(listOf("start", "Fast charger Garmisch", "end"), weatherPoints.map { it.label })
        val start = weatherPoints.first()
        // The time keeps the wall clock of the +01:00 timestamp, 09:05, not the UTC 08:05.
        assertEquals(LocalDateTime.parse("2026-02-20T09:05"), start.at)
        // the hourly list is in UTC: 09:05+01:00 is the 08:00 hour
        assertEquals(WeatherServer.temperature(start.latitude, start.at.toLocalDate(), 8), start.temperature, 0.0)

        // the screen shows each point's weather in the first commit's forecast card (ForecastCardContent)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // A bare ComponentActivity hosts only TripDetailScreen for this route, so no navigation
        // through MainActivity is involved.
        activity.setContent { TripDetailScreen(TripDetailRoute(1, tripId)) }
        var texts = emptyList<String>()
        // Each round gives 50 ms of looper time and 20 ms of real time, stopping once the END card
        // shows. After 200 rounds the loop falls through to the assertions below without failing
        // by itself.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(activity.window.decorView)
            if ("END" in texts) break
            Thread.sleep(20)
        }
        // the route on the drive detail's map card (RouteMapContent), each leg with its remove button
        assertEquals(listOf("Route", "Merge", "Add a leg"), texts.filter { it in setOf("Route", "Merge", "Add a leg") })
        // Four legs, drives 5, 6 and 7 plus charge 3, show one Remove each.
        assertEquals(4, texts.count { it == "Remove" })
        // above them the temperature chart (GlyphBarChart) labels each point with its whole degrees
        assertEquals(weatherPoints.map { "${it.temperature.toInt()}°" }, texts.subList(0, texts.indexOf("START")).filter { it.endsWith("°") })
        // The START card spans six texts. The one containing a comma is dropped before comparing,
        // leaving label, condition, time, temperature and unit.
        val card = texts.subList(texts.indexOf("START"), texts.indexOf("START") + 6)
        // The condition appears as the string resource that TripWeatherState maps the point's
        // condition to.
        val condition = activity.getString(TripWeatherState.of(start.condition).label)
        assertEquals(listOf("START", condition, "09:05", "%.1f°".format(start.temperature), "°C"), card.filterNot { it.contains(",") })
        // below the cards the first commit's weather table (WeatherUiUtils.weatherCard): time, km from the start, temperature
        val table = texts.subList(texts.indexOf("Time"), texts.size)
        val distances = listOf("Start", "106.1 km", "208.9 km") // drives 5 and 6 end before the charge, all three before the end
        assertEquals(listOf("Time", "Distance", "Weather") + weatherPoints.indices.flatMap { i ->
            listOf(weatherPoints[i].at.toLocalTime().toString(), distances[i], "%.1f°C".format(weatherPoints[i].temperature))
        }, table)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle() // the pending frame runs, so later tests' compositions are not left waiting

        // With the car data server stopped, a new view model still loads the same route and
        // countries, so these come from data kept since the first load, not from that server.
        server.stop()
        val cached = TripDetailViewModel(app).also { it.load(1, tripId) }.uiState()
        assertEquals(state.routeSegments, cached.routeSegments)
        assertEquals(listOf("Germany"), cached.countries)
    }

    @Test
    fun aTripIsRenamedMergedEditedAndDeleted() = runBlocking {
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
        app.settingsDataStore.setNominatimUrl(geocoding.url())
        app.settingsDataStore.setWeatherUrl(weather.url())
        app.database.driveSummaryDao().upsertAll(listOf(drive(5, "09:05", "10:21", 104.3), drive(6, "15:20", "15:24", 1.8), drive(7, "15:56", "17:11", 102.8)))
        app.database.chargeSummaryDao().upsertAll(listOf(ChargeEntity(3, 1, "2026-02-20T15:42:00+01:00", "2026-02-20T15:53:00+01:00", 11, "Fast charger Garmisch", 47.5005, 11.1041, 30.0, 32.0, 17.0, 40, 75, 1.0, 1000.0)))
        val merger = app.tripMerger
        // Two unnamed trips are made, drives 5 and 6, then drive 7; charge 3 belongs to neither
        // yet.
        val first = merger.applyUserEdit(1, listOf(ItemRef("DRIVE", 5), ItemRef("DRIVE", 6)), null)!!
        val second = merger.applyUserEdit(1, listOf(ItemRef("DRIVE", 7)), null)!!
        val viewModel = TripDetailViewModel(app).also { it.load(1, first) }

        viewModel.openRenameDialog()
        // rename trims the surrounding spaces, so the name becomes Garmisch and the dialog closes.
        viewModel.updateRenameDraft(" Garmisch ")
        viewModel.rename()
        assertEquals(listOf("Garmisch", false), listOf(viewModel.uiState().trip!!.name, viewModel.uiState().showRenameDialog))

        // the adjacent trip, picked in the merge sheet and confirmed (TripMerger.mergeTrips: the charge between them joins)
        viewModel.openMergeSheet()
        // The sheet offers exactly one adjacent trip, the second one, as a pair of its id and the
        // trip.
        val adjacent = viewModel.uiState().adjacentTrips.single() as Pair<*, *>
        assertEquals(second, adjacent.first)
        // The pair is cast unchecked to the type pickMerge takes.
        viewModel.pickMerge(adjacent as Pair<Long, com.fentevel.domain.model.Trip>)
        viewModel.confirmMerge()
        val merged = viewModel.uiState().savedTripId!!
        // After the merge, the remote API holds only one trip for car 1, under the new saved id.
        assertEquals(listOf(merged), merger.remoteApi.fetchIndexed(1).map { it.trip.id })
        assertEquals(listOf(listOf(5, 6, 7), listOf(3)), viewModel.uiState().trip!!.let { listOf(it.drives.map { d -> d.id }, it.charges.map { c -> c.id }) })

        // a leg removed (removeItemFromTrip) becomes free to add again (applyUserEdit, replacing the trip)
        viewModel.removeLeg(ItemRef("CHARGE", 3))
        assertEquals(emptyList<Any>(), viewModel.uiState().trip!!.charges)
        viewModel.openAddLegSheet()
        // Once removed, charge 3 is the only charge offered as an eligible leg.
        assertEquals(listOf(3), viewModel.uiState().eligibleLegs!!.charges.map { it.id })
        viewModel.addLeg(ItemRef("CHARGE", 3))
        // Adding the leg back keeps the name, and the single remaining trip is marked USER_EDITED.
        assertEquals(listOf("Garmisch", "USER_EDITED"), merger.remoteApi.fetchIndexed(1).single().trip.let { listOf(it.name, it.source) })
        assertEquals(listOf(3), viewModel.uiState().trip!!.charges.map { it.id })

        viewModel.openDeleteConfirm()
        // After delete, justDeleted is set and the remote API holds no trip for car 1.
        viewModel.delete()
        assertEquals(true, viewModel.uiState().justDeleted)
        assertEquals(emptyList<TripGroup>(), merger.remoteApi.fetchIndexed(1))
    }

    /**
     * Shorthand for the view model's current state value, read right after each call.
     */
    private fun TripDetailViewModel.uiState() = state.value
}
