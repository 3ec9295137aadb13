/*
 * Starts MainActivity against a CarDataServer, with values set on the server or written to the
 * database first, and reads the dashboard's unmerged Compose semantics. The tests cover the status
 * row's content descriptions, the sentry indicator's click, the trips and sentry counts, and the
 * five-second status poll. Each wait loop advances the main looper and sleeps until a text or
 * label appears, for 200 rounds at most, then asserts. stop() tears down the activity and server
 * each test created; the last test calls CarStatusComposables.formatStateSince directly.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import android.view.View
import android.view.ViewGroup
import com.fentevel.MainActivity
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CarDataServer

/** The dashboard's status row (CarStatusComposables): its state label and the "since" time it shows. */
@RunWith(RobolectricTestRunner::class)
class CarStatusRowTest {
    /**
     * Nullable, so stop() also works for a test that failed before creating the server or
     * activity.
     */
    private var server: CarDataServer? = null
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // The activity is torn down and the main looper drained of posted work before the server
        // stops.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server?.stop()
    }

    /**
     * Collects content descriptions from every Compose root found in the view tree, unmerged, so
     * each icon keeps its own label.
     */
    private fun descriptions(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        is ViewGroup -> (0 until view.childCount).flatMap { descriptions(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anAsleepCarIsLabelledAsleepSinceItsStateTime() {
        // Today at 08:05:00 with the local offset.
        val since = OffsetDateTime.now().withHour(8).withMinute(5).withSecond(0).withNano(0)
        val server = CarDataServer.start(0).also { server = it }
        server.setStatusValue(1, "state", "asleep")
        server.setStatusValue(1, "state_since", since.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        // Settings are saved before the activity is built, so MainActivity reads the server at
        // start.
        runBlocking {
            val settings = SettingsDataStore(RuntimeEnvironment.getApplication())
            settings.saveServerSettings(server.url(), "", "", "", "", false)
            settings.setDemoMode(false)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller!!.get().window.decorView
        var labels = emptyList<String>()
        // At most 200 rounds of 50 ms of looper time plus a 20 ms sleep. The loop does not throw,
        // so the assertions below report the labels last seen.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            labels = descriptions(root)
            if (labels.any { it.startsWith("Asleep since") }) break
            Thread.sleep(20)
        }
        // the state icon's label (asleep comes before every other state), then the lock icon's
        assertTrue(labels.toString(), "Asleep since 08:05" in labels || "Asleep since 8:05 AM" in labels)
        assertTrue(labels.toString(), "Locked" in labels || "Unlocked" in labels)
    }

    /**
     * Unmerged nodes, so the sentry row and its children are separate nodes.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun tappingTheSentryIndicatorOpensTheCarsSentryHistory() {
        val server = CarDataServer.start(0).also { server = it }
        server.setStatusValue(1, "car_status.sentry_mode", true)
        runBlocking {
            val settings = SettingsDataStore(RuntimeEnvironment.getApplication())
            settings.saveServerSettings(server.url(), "", "", "", "", false)
            settings.setDemoMode(false)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller!!.get().window.decorView
        // the sentry row: clickable, with neither a role (the icon buttons) nor a text (the temperature)
        fun sentryRow() = nodes(root).firstOrNull { node ->
            SemanticsActions.OnClick in node.config && SemanticsProperties.Role !in node.config &&
                SemanticsProperties.Text !in node.config && node.children.none { SemanticsProperties.Text in it.config }
        }
        var row: SemanticsNode? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            row = sentryRow()
            if (row != null) break
            Thread.sleep(20)
        }
        // Invokes the click action directly, as a tap would.
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = com.fentevel.screenTexts(root)
            if ("Sentry history" in texts) break
            Thread.sleep(20)
        }
        assertTrue(texts.toString(), "Sentry history" in texts)
    }

    @Test
    fun theStatusRowCountsTheCarsSentryAlertsAndTheTripsCardShowsItsSavedTrips() {
        val server = CarDataServer.start(0).also { server = it }
        server.setStatusValue(1, "car_status.sentry_mode", true)
        val app = RuntimeEnvironment.getApplication() as com.fentevel.FenteVelApp
        // The id also fills the day of the month in both timestamps, so it must stay a single
        // digit for the strings to stay valid.
        fun drive(id: Int, start: String, end: String) =
            BatteryRow(id, 1, "2025-03-0${id}T$start:00Z", "2025-03-0${id}T$end:00Z", 30, "A", "B", 20.0, 120, 60, 100, -20, 80, 70, 10.0, 20.0, 3.0, 150.0)
        runBlocking {
            val settings = SettingsDataStore(app)
            settings.saveServerSettings(server.url(), "", "", "", "", false)
            settings.setDemoMode(false)
            // Two drives for car 1, one per day.
            app.database.driveSummaryDao().upsertAll(listOf(drive(1, "08:00", "09:00"), drive(2, "10:00", "11:00")))
            // Three rows for car 1 and one for car 2, so the count next to car 1's sentry dot is
            // 3.
            androidx.room.util.performSuspending(app.database, false, true) { db ->
                db.prepare("INSERT INTO sentry_alert_log (carId, detectedAt, sessionStartedAt) VALUES (1, 2000, 1000), (1, 3000, 1000), (1, 3500, 1000), (2, 4000, 1000)").use { it.step() }
            }
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller!!.get().window.decorView
        // Advances the looper until text is shown, for 200 rounds at most, and returns the texts
        // last seen.
        fun shows(text: String): List<String> {
            var texts = emptyList<String>()
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                texts = com.fentevel.screenTexts(root)
                if (text in texts) break
                Thread.sleep(20)
            }
            return texts
        }
        // the trips card: two saved trips, the newest named by its dates; beside the sentry dot, car 1's three alerts
        val texts = shows("2025-03-02 – 2025-03-02")
        // The text just before "Trips" is the trip count, 2.
        assertEquals(texts.toString(), listOf("2", "Trips"), texts.subList(texts.indexOf("Trips") - 1, texts.indexOf("Trips") + 1))
        assertTrue(texts.toString(), "Latest trip" in texts && "3" in texts)
        // a new alert counts at once
        runBlocking {
            // A fifth row, the fourth for car 1. The test expects the count to become 4 without
            // restarting the activity.
            androidx.room.util.performSuspending(app.database, false, true) { db ->
                db.prepare("INSERT INTO sentry_alert_log (carId, detectedAt, sessionStartedAt) VALUES (1, 5000, 1000)").use { it.step() }
            }
        }
        val counted = shows("4")
        assertTrue(counted.toString(), "4" in counted)
    }

    @Test
    fun theDashboardPollsTheCarsStatusEveryFiveSeconds() {
        val server = CarDataServer.start(0).also { server = it }
        runBlocking {
            val settings = SettingsDataStore(RuntimeEnvironment.getApplication())
            settings.saveServerSettings(server.url(), "", "", "", "", false)
            settings.setDemoMode(false)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller!!.get().window.decorView
        // Like the loops above, but the looper step is a parameter, so waiting can cover a longer
        // span of looper time.
        fun waitFor(shown: (List<String>) -> Boolean, step: Duration): List<String> {
            var texts = emptyList<String>()
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idleFor(step)
                texts = com.fentevel.screenTexts(root)
                if (shown(texts)) break
                Thread.sleep(20)
            }
            return texts
        }
        val first = waitFor({ texts -> texts.any { it.startsWith("Battery:") } }, Duration.ofMillis(50))
        // The first status must not already show 42%, or the poll check below would prove nothing.
        assertTrue(first.toString(), "Battery: 42%" !in first)
        server.setStatusValue(1, "battery_details.battery_level", 42)
        // Steps of 500 ms cover a five-second poll in ten rounds, well within 200.
        val polled = waitFor({ "Battery: 42%" in it }, Duration.ofMillis(500))
        assertTrue(polled.toString(), "Battery: 42%" in polled)
    }

    @Test
    fun stateSinceIsTheTimeTodayTheYesterdayLabelAndTimeThenTheDateAndTime() {
        val today = OffsetDateTime.now().withHour(8).withMinute(5)
        val format = { time: OffsetDateTime -> time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
        // The last argument picks the clock: true gives "08:05", false gives "8:05 AM".
        assertEquals("08:05", CarStatusComposables.formatStateSince(format(today), "Yesterday", true))
        assertEquals("8:05 AM", CarStatusComposables.formatStateSince(format(today), "Yesterday", false))
        // One day earlier gives the given label followed by the time.
        assertEquals("Yesterday 08:05", CarStatusComposables.formatStateSince(format(today.minusDays(1)), "Yesterday", true))
        // Ten days earlier gives a date before the time, neither the label nor the bare time.
        val older = CarStatusComposables.formatStateSince(format(today.minusDays(10)), "Yesterday", true)!!
        assertTrue(older, older.endsWith(" 08:05") && !older.startsWith("Yesterday"))
        assertNotEquals("08:05", older)
        // a missing or unparsable time gives no text (the raw state is shown instead)
        assertNull(CarStatusComposables.formatStateSince(null, "Yesterday", true))
        assertNull(CarStatusComposables.formatStateSince("yesterday at eight", "Yesterday", true))
    }
}
