/*
 * Runs the drives list, drive detail and comparison-chart view models against a CarDataServer
 * started for each test. One test also opens MainActivity on the drives screen, with a local
 * TileServer feeding the map. Native graphics mode lets the screen be drawn into a bitmap. The UI
 * helpers advance the main looper, draw, read the semantics texts until a condition holds, then
 * act through OnClick, while data waits go through awaitUntil, which only drains queued
 * main-looper work.
 */
package unnamed

import com.fentevel.screenTexts
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.fentevel.MainActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import androidx.lifecycle.SavedStateHandle
import com.fentevel.FenteVelApp
import com.fentevel.data.api.models.DriveData
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.CarDataServer
import stubs.TileServer

/** The drives jobs through the view models as the drives screens wire them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrivesTest {
    private lateinit var server: CarDataServer
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as FenteVelApp

    @Before
    fun setUp() = runBlocking {
        // Port 0 lets the operating system choose a free port; the settings below take the real
        // URL.
        server = CarDataServer.start(0)
        app.settingsDataStore.setDemoMode(false)
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Makes 400 rounds of draining the looper and sleeping 25 ms, about ten seconds, then throws
     * an AssertionError naming what was awaited.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Converts a drive's offset start time to a calendar day in the default zone, the basis the
     * date checks use.
     */
    private fun startDay(drive: Any?) =
        OffsetDateTime.parse((drive as DriveData).startDate).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()

    @Test
    fun drivesListForAPresetAndACustomRangeWithTheDistanceFilter() {
        val handle = SavedStateHandle()
        val viewModel = drivesViewModel(app, handle, 1)
        // loadRestored starts the first load for the filters held in the handle, which are the
        // defaults here.
        viewModel.loadRestored()
        awaitUntil("last 7 days") { !(viewModel.filterFlow.value as FilterState).isLoading }
        val week = viewModel.filterFlow.value as FilterState
        val today = LocalDate.now()
        assertEquals(DatePreset.LAST_7_DAYS, week.datePreset)
        // The seven-day window includes today, so no drive may start earlier than six days back.
        assertTrue(week.drives.all { !startDay(it).isBefore(today.minusDays(6)) && !startDay(it).isAfter(today) })

        val from = LocalDate.of(2026, 6, 1)
        val to = LocalDate.of(2026, 7, 31)
        viewModel.setCustomRange(from, to)
        // Both conditions are needed, since a non-empty list alone could still be the previous
        // range's.
        awaitUntil("custom range") { (viewModel.filterFlow.value as FilterState).drives.isNotEmpty() && !viewModel.loading }
        val summer = (viewModel.filterFlow.value as FilterState).drives
        assertTrue(summer.all { startDay(it) in from..to })
        viewModel.setDistanceFilter(DistanceFilter.LONG)
        // The distance filter works on the drives already loaded, so the state is read at once
        // without waiting. LONG keeps drives of 50 km and more.
        val long = viewModel.filterFlow.value as FilterState
        assertTrue(long.drives.isNotEmpty() && long.drives.size < summer.size)
        assertTrue(long.drives.all { ((it as DriveData).distance ?: 0.0) >= 50.0 })
        assertEquals(long.drives.size, long.summary.count)
        assertEquals("CUSTOM", handle.get<String>("filter_date"))

        // The saved filter comes back in a new view model (the screen's recreation).
        val restored = drivesViewModel(app, handle, 1).filterFlow.value as FilterState
        assertEquals(DistanceFilter.LONG, restored.distanceFilter)
        assertEquals(from, restored.customStartDate)
    }

    @Test
    fun driveDetailFiguresRouteAndPartialElevation() {
        val detail = driveDetailViewModel(app)
        detail.load(1, 7) // recorded with elevation missing on some positions
        awaitUntil("drive 7") { detail.uiState.value.stats != null }
        val state = detail.uiState.value
        val positions = state.driveDetail!!.positions!!
        assertEquals(positions.size, state.route.size)
        val stats = state.stats!!
        assertEquals(positions.mapNotNull { it.speed }.max(), stats.speedMax)
        assertEquals(positions.mapNotNull { it.power }.max(), stats.powerMax)
        assertEquals(positions.mapNotNull { it.elevation }.max(), stats.elevationMax)
        // The partial-elevation figure is an integer percentage of positions that carry elevation:
        // 45 of 60 gives 75.
        assertEquals(positions.count { it.elevation != null } * 100 / positions.size, state.partialElevationPercent())

        val plain = driveDetailViewModel(app)
        plain.load(1, 1)
        awaitUntil("drive 1") { plain.uiState.value.stats != null }
        // null when every position of drive 1 has elevation.
        assertNull(plain.uiState.value.partialElevationPercent())
    }

    @Test
    fun driveDetailHoldsItsStoredRowAndTheSavedTripsWithTheDrive() {
        // Stored drive rows for car 1 that differ only in id and start hour, each 30 minutes long.
        val row = { id: Int, start: String -> BatteryRow(id, 1, "2025-03-01T$start:00Z", "2025-03-01T$start:30Z", 30, "A", "B", 20.0, 120, 60, 100, -20, 80, 70, 10.0, 20.0, 3.0, 150.0) }
        val withDrive = runBlocking {
            app.database.driveSummaryDao().upsertAll(listOf(row(7, "08"), row(8, "10"), row(9, "12")))
            // A trip without drive 7 is saved first, so the detail must pick only the trip
            // containing it. The second edit returns its trip id.
            app.tripMerger.applyUserEdit(1, listOf(ItemRef("DRIVE", 9)), "Without drive 7")
            app.tripMerger.applyUserEdit(1, listOf(ItemRef("DRIVE", 7), ItemRef("DRIVE", 8)), "With drive 7")!!
        }
        val detail = driveDetailViewModel(app)
        detail.load(1, 7)
        awaitUntil("saved trips of drive 7") { detail.uiState.value.mergedTrips.isNotEmpty() }
        assertEquals(listOf(withDrive), detail.uiState.value.mergedTrips.map { it.trip.id })
        // The detail also loads drive 7's stored row.
        assertEquals(7, detail.uiState.value.driveEntity!!.driveId)
    }

    @Test
    fun drivesWithTheSameStartAndEnd() {
        val chart = chartViewModel(app)
        chart.start(1, 1) // home -> work
        awaitUntil("comparison chart") { chart.uiState.value.comparison != null && chart.uiState.value.chartData.isNotEmpty() }
        val comparison = chart.uiState.value.comparison!!
        // Drives 12, 26 and 30 share drive 1's start and end. They are sorted because their order
        // is not fixed.
        assertEquals(listOf(12, 26, 30), comparison.candidates.map { it.id }.sorted())
        assertEquals(1, comparison.current.id)
        // The chart holds the current drive plus three candidates with the current one selected,
        // and the summary counts all four.
        assertEquals(4, chart.uiState.value.chartData.size)
        assertEquals(1, chart.uiState.value.chartData.single { it.isSelected }.driveId)
        assertEquals(4, comparison.summarize().count)
    }

    @Test
    fun directionsLinkGoesFromTheDrivesStartToItsEnd() {
        val detail = driveDetailViewModel(app)
        detail.load(1, 5)
        awaitUntil("drive 5") { detail.uiState.value.route.isNotEmpty() }
        val route = detail.uiState.value.route
        val intent = detail.directionsIntent()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The link takes the route's first point as origin and its last as destination.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=${route.first().latitude},${route.first().longitude}" +
            "&destination=${route.last().latitude},${route.last().longitude}&travelmode=driving", intent.dataString)
    }

    @Test
    fun deepLinkFromTheAppStartOpensTheDrivesListPicksARangeAndOpensADrive() {
        val tiles = TileServer.start(0)
        try {
            // Saved before the activity starts, so the map builds its tile source from the local
            // tile server.
            runBlocking { app.settingsDataStore.setTileUrl(tiles.url()) }
            val intent = Intent(app, MainActivity::class.java).putExtra("EXTRA_NAVIGATE_TO", "drives").putExtra("EXTRA_CAR_ID", 1)
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val root = controller.get().window.decorView
            // Sized from the decor view after setup's layout pass; waitFor draws into it every
            // round.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // The last 7 days (10 to 16 December 2026): four drives of the 14th and 15th, one monthly bar.
            val rows = { texts: List<String> -> texts.filter { it.endsWith(" min") } }
            // The chart bar's text is awaited as well, because rows and bar may appear in
            // different rounds.
            var texts = waitFor(root, bitmap) { rows(it).isNotEmpty() && "Dec 26\n10.8 km" in it }
            assertTrue(texts.toString(), "Drives" in texts && "7 days" in texts && "Under 10 km" in texts)
            assertTrue(texts.toString(), texts.any { it.startsWith("4 drives · 10.8 km · top speed 64 km/h") })
            assertTrue(texts.toString(), rows(texts).all { it.startsWith("Dec 14, 2026 ") || it.startsWith("Dec 15, 2026 ") })

            // The custom chip opens the range picker (ItemsSection); 1 to 8 December holds the two drives of the 8th.
            click(root, "Custom")
            waitFor(root, bitmap) { "Apply" in it }
            // The first date picked is the start. The wait checks that only a start date is set
            // before the end date is picked.
            click(root, "December 1, 2026")
            waitFor(root, bitmap) { "Start date" in it && "End date" !in it }
            click(root, "December 8, 2026")
            click(root, "Apply")
            texts = waitFor(root, bitmap) { "Apply" !in it && "Dec 26\n9.4 km" in it && rows(it).isNotEmpty() }
            // The screenshot goes under target relative to the working directory, and opening the
            // stream fails if that directory does not exist.
            File("target/drives-list.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            assertTrue(texts.toString(), "Dec 1, 2026 – Dec 8, 2026" in texts && texts.any { it.startsWith("2 drives · 9.4 km") })
            assertTrue(texts.toString(), "Dec 26\n9.4 km" in texts && rows(texts).all { it.startsWith("Dec 8, 2026 ") })

            // A tap on the first drive opens its detail: figures, route map, charts, directions.
            click(root, "→")
            // Waits for the directions text, at least one overlay on the map, and at least one
            // tile served.
            texts = waitFor(root, bitmap) { "Directions" in it && findMap(root)?.overlays?.isNotEmpty() == true && tiles.tilesServed() > 0 }
            File("target/drive-detail.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            assertTrue(texts.toString(), listOf("Route", "Speed", "Power", "Elevation", "Directions").all { it in texts })
            assertTrue(texts.toString(), texts.any { Regex(""".* km in \d+ min · max \d+ km/h · avg \d+ km/h""").matches(it) })
            val map = findMap(root)!!
            // The map's tile source uses the base URL saved in the settings.
            assertEquals(tiles.url(), (map.tileProvider.tileSource as OnlineTileSourceBase).baseUrl)
            // The route is drawn as exactly one polyline of five or more points.
            assertTrue(map.overlays.filterIsInstance<Polyline>().single().actualPoints.size >= 5)
            assertTrue(tiles.tilesServed() > 0) // the map drew tiles from the tile stand-in
            // The activity is shut down before finally stops the tile server.
            controller.pause().stop().destroy()
        } finally {
            tiles.stop()
        }
    }

    private fun click(root: View, text: String) {
        // Makes up to 100 tries, 50 ms of looper time apart, matching a substring of a merged
        // node's text. A label inside a clickable row is therefore found on the row itself. No
        // idle follows the tap; the next waitFor runs it.
        repeat(100) {
            semanticsNodes(root).firstOrNull { node -> SemanticsActions.OnClick in node.config &&
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text in it.text } }
                ?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); return }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("nothing to click reads $text: ${screenTexts(root)}")
    }

    /** Runs the main looper and draws until [shown] holds for the screen's texts (the lazy list places rows on drawing). */
    private fun waitFor(root: View, bitmap: Bitmap, shown: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        // Never fails: after 300 rounds it returns the last texts and leaves the assertion to the
        // caller.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.draw(Canvas(bitmap))
            texts = screenTexts(root)
            if (shown(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    /**
     * Uses merged nodes, so a clickable row carries the texts of its children, which click's
     * substring match relies on.
     */
    private fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first MapView in the hierarchy, or null if there is none.
     */
    private fun findMap(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findMap(view.getChildAt(it)) }
        else -> null
    }

}
