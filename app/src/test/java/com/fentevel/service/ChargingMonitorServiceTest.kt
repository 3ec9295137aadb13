/*
 * Runs ChargingMonitorService through Robolectric's ServiceController while the server reports car
 * 1 charging, then stops the charge. It checks the foreground notification's channel, that
 * notification 1001 is ongoing during the charge, and that the service stops itself afterwards.
 */
package com.fentevel.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.fentevel.FenteVelApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CarDataServer

/** The charging monitor as the system runs it (Robolectric's ServiceController), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChargingMonitorServiceTest {
    private val app = RuntimeEnvironment.getApplication() as FenteVelApp
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private lateinit var server: CarDataServer

    @Before
    fun setUp() = runBlocking {
        server = CarDataServer.start(0)
        app.settingsDataStore.setDemoMode(false)
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
        // Set before the service is built, so its polls come every 100 ms instead of the default.
        ChargingMonitorService.pollIntervalMillis = 100
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Sleeps 20 ms between checks, for 10 s at most, and returns the last result so the caller can
     * assert on it. Unlike the widget tests' waitFor, it does not advance the main looper.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return condition()
    }

    /**
     * Gives false both when 1001 is missing and when it lacks FLAG_ONGOING_EVENT.
     */
    private fun ongoing() = notifications.getNotification(1001)?.let { it.flags and Notification.FLAG_ONGOING_EVENT != 0 } == true

    @Test
    fun pollsWhileACarChargesAndStopsAfter() {
        server.setCurrentCharge(1, true)
        val controller = Robolectric.buildService(ChargingMonitorService::class.java).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        assertEquals("charging_session_channel", service.lastForegroundNotification.channelId)
        assertTrue("a poll posts the charge's notification", waitFor { ongoing() })
        // About three poll intervals at 100 ms; the service must still be running while the car
        // charges.
        Thread.sleep(300)
        assertFalse(service.isStoppedBySelf)

        server.setCurrentCharge(1, false)
        // After the charge ends, a later poll makes the service stop itself.
        assertTrue(waitFor { service.isStoppedBySelf })
        assertFalse("the last poll posted the finished notice", ongoing())
        controller.destroy()
    }
}
