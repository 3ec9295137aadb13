/*
 * Checks the sentry alert history and how alerts get into it. Rows written straight into the
 * sentry_alert_log table show on the screen that the deep link opens, for one car only and newest
 * first. A row added while the screen is open also appears without reopening it. The background
 * worker records one alert for a lit-screen session and posts its own notice, and
 * AlertLogViewModel takes its units from the car status. Each test starts a CarDataServer, points
 * the app's settings at it and stops the server afterwards.
 */
package unnamed

import com.fentevel.screenTexts
import android.app.NotificationManager
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import com.fentevel.data.sync.ChargingNotificationWorker
import com.fentevel.initWorkManager
import com.fentevel.runWork
import android.os.Looper
import androidx.room.util.performSuspending
import com.fentevel.FenteVelApp
import com.fentevel.MainActivity
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CarDataServer

/** The sentry alert history, opened by the `sentry_history` deep link of the launch intent. */
@RunWith(RobolectricTestRunner::class)
class SentryHistoryTest {
    /**
     * Port 0 lets the system choose a free port; url() gives back the address that was bound.
     */
    private val server = CarDataServer.start(0)
    private val app = RuntimeEnvironment.getApplication() as FenteVelApp

    @After
    fun tearDown() = server.stop()

    /**
     * Uses the default zone, so the screen's formatted times read back as the same local clock
     * times given to logAlert.
     */
    private fun millis(at: String) = LocalDateTime.parse(at).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun logAlert(carId: Int, at: String, address: String?) = runBlocking {
        // Writes through Room's own connection in a write transaction, bypassing any DAO, so the
        // screen can only learn of the row from the table itself.
        performSuspending(app.database, false, true) { db ->
            db.prepare("INSERT INTO sentry_alert_log (carId, detectedAt, sessionStartedAt, latitude, longitude, address) VALUES (?, ?, ?, 41.98, 2.82, ?)").use {
                it.bindLong(1, carId.toLong())
                it.bindLong(2, millis(at))
                // The session began 600,000 ms, that is 10 minutes, before the detection.
                it.bindLong(3, millis(at) - 600_000)
                // A null address is stored as SQL NULL; the screen then shows the row's
                // coordinates, 41.98, 2.82, in its place.
                if (address == null) it.bindNull(4) else it.bindText(4, address)
                it.step()
            }
        }
    }

    @Test
    fun theDeepLinkShowsTheCarsAlertsNewestFirst() {
        // Saves the server as the primary URL, with no secondary server, no token and no basic
        // credentials.
        runBlocking { app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false) }
        logAlert(1, "2026-03-01T10:00", "Plaça Catalunya, Girona")
        logAlert(1, "2026-03-02T22:15", null)
        logAlert(2, "2026-03-03T08:00", "Other car")
        // MainActivity takes its start destination and its car id from these extras.
        val intent = Intent(app, MainActivity::class.java).putExtra("EXTRA_NAVIGATE_TO", "sentry_history").putExtra("EXTRA_CAR_ID", 1)

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        // Up to 200 rounds, each advancing the main looper by 50 ms and sleeping 20 ms so that
        // background work can finish; the loop stops once two dated rows and "2 alerts" appear,
        // and otherwise the asserts below report the texts.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(activity.window.decorView)
            if (texts.count { it.startsWith("2026") } == 2 && "2 alerts" in texts) break
            Thread.sleep(20)
        }

        assertTrue(texts.toString(), "Sentry history" in texts && "2 alerts" in texts)
        // Car 2's alert is filtered out, and the alert with no address shows its coordinates.
        assertEquals(texts.toString(), listOf("Mar 2, 2026 10:15 PM · 41.98, 2.82", "Mar 1, 2026 10:00 AM · Plaça Catalunya, Girona"), texts.filter { it.startsWith("Mar") })

        // Inserted while the activity stays open; the loop below waits for the list and its count
        // to follow.
        logAlert(1, "2026-03-04T09:00", "Pals")
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(activity.window.decorView)
            if (texts.count { it.startsWith("2026") } == 3 && "3 alerts" in texts) break
            Thread.sleep(20)
        }
        assertTrue(texts.toString(), "3 alerts" in texts)
        assertEquals(texts.toString(), "Mar 4, 2026 9:00 AM · Pals", texts.firstOrNull { it.startsWith("Mar") })
    }

    @Test
    fun theBackgroundPollRecordsAnAlertWhenTheScreenLightsUpInSentryMode() {
        runBlocking { app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false) }
        initWorkManager(app)
        // Each call runs one pass of ChargingNotificationWorker, that is, one background poll.
        val check = { runWork(app, OneTimeWorkRequest.Builder(ChargingNotificationWorker::class.java).build()) }
        val alerts = { runBlocking { SentryAlertStore(app).loadIds(1) } }
        server.setCurrentCharge(1, true)
        check() // car 1: sentry mode on, screen off, nobody inside, charging
        // No alert is recorded while the display is off.
        assertEquals(emptyList<Long>(), alerts())

        // This display state value is the change that the next poll must record as an alert.
        server.setStatusValue(1, "car_status.center_display_state", "7")
        check()
        check() // the screen staying on is the same alert
        // single() proves that the two polls with the screen on logged exactly one alert.
        val logged = runBlocking { performSuspending(app.database, true, false, SqlQueryFunction(1, 8)) as List<SentryAlert> }.single()
        val status = runBlocking { (app.repository.getCarStatus(1) as ResultWrapper).value.status }
        // The alert takes its position from the car's geodata in the status.
        assertEquals(listOf(status.carGeodata!!.latitude, status.carGeodata!!.longitude), listOf(logged.latitude, logged.longitude))
        assertTrue(logged.sessionStartedAt < logged.detectedAt)
        // The notice posted under id 4001 must be on the sentry channel.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(4001)
        assertEquals("sentry_alerts_channel", notification.channelId)
        // each notice keeps its own tap: the charging notice opens the current charge, the sentry notice the history
        val taps = listOf(1001, 4001).map { id ->
            shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id).contentIntent).savedIntent.getStringExtra("EXTRA_NAVIGATE_TO")
        }
        assertEquals(listOf("current_charge", "sentry_history"), taps)
    }

    @Test
    fun theCarsUnitsComeFromItsStatusAndAFailedCallLeavesThemUnset() = runBlocking {
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
        val viewModel = AlertLogViewModel(app)

        // Runs the loading coroutine for car 1 to completion; the units then come from the status
        // that the server returns.
        AlertSetCoroutine(1, viewModel, 1).run()
        assertEquals("km", viewModel.uiState.value.units?.unitOfLength)

        // With the server stopped, the status call fails and the units stay null.
        server.stop()
        val offline = AlertLogViewModel(app)
        AlertSetCoroutine(1, offline, 1).run()
        assertEquals(null, offline.uiState.value.units)
    }
}
