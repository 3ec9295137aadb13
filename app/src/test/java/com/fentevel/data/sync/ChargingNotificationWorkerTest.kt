/*
 * Runs ChargingNotificationWorker through WorkManager under Robolectric against a local car data
 * server, whose charge and status values each test changes between runs. setUp starts the server,
 * turns demo mode off and saves the server's URL as the server setting, and only then initialises
 * WorkManager. Tests then read back what each run leaves behind: notifications by id, the service
 * it started, and the next check it enqueued under the unique work name. That check's initial
 * delay and input show how the worker reschedules itself.
 */
package com.fentevel.data.sync

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.workDataOf
import com.fentevel.FenteVelApp
import com.fentevel.initWorkManager
import com.fentevel.runWork
import com.fentevel.service.ChargingMonitorService
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CarDataServer
import unnamed.ChargingScheduler
import unnamed.RetrySchedule
import unnamed.ResultWrapper
import unnamed.fetchCarStatus

/** The charging notification worker as WorkManager runs it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChargingNotificationWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as FenteVelApp
    /**
     * A getter, so each use takes a fresh shadow of the notification manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private lateinit var server: CarDataServer

    @Before
    fun setUp() = runBlocking {
        // The server is started again for each test and stopped in tearDown, so changes made on it
        // don't carry over between tests.
        server = CarDataServer.start(0)
        app.settingsDataStore.setDemoMode(false)
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
        initWorkManager(app)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs one worker pass with the given consecutive-failure count as input and returns its final
     * WorkInfo; the default of 0 means no earlier failures.
     */
    private fun check(failures: Int = 0): WorkInfo = runWork(
        app,
        OneTimeWorkRequest.Builder(ChargingNotificationWorker::class.java)
            .setInputData(workDataOf(ChargingNotificationWorker.KEY_CONSECUTIVE_FAILURES to failures)).build(),
    )

    /** The check the worker scheduled through ChargingScheduler: the pending unique one-time work. */
    private fun nextCheck(): WorkSpec {
        val workManager = WorkManagerImpl.getInstance(app)
        // single throws unless exactly one enqueued item exists, so this also checks that the
        // worker scheduled one follow-up and no more.
        val pending = workManager.getWorkInfosForUniqueWork("charging_notification_work").get().single { it.state == WorkInfo.State.ENQUEUED }
        // Room refuses the main thread
        return CompletableFuture.supplyAsync { workManager.workDatabase.workSpecDao().getWorkSpec(pending.id.toString())!! }.get()
    }

    /**
     * Throws if the notification has no text extra.
     */
    private fun text(notification: Notification) = notification.extras.getString(Notification.EXTRA_TEXT)!!

    @Test
    fun chargeStartingProgressingAndEndingRaisesUpdatesAndEndsItsNotification() {
        server.setCurrentCharge(1, true)
        assertEquals(WorkInfo.State.SUCCEEDED, check().state)
        // Id 1001 holds the charging session notification through its start, update and end.
        val started = notifications.getNotification(1001)
        assertTrue(started.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("charging_session_channel", started.channelId)
        // Nothing is posted under id 1002 when a charge starts.
        assertNull(notifications.getNotification(1002))
        // nextStartedService takes this start off the queue, so the later null check sees only new
        // starts.
        assertEquals(ChargingMonitorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // a tap opens the current charge of the car
        val tap = shadowOf(started.contentIntent).savedIntent
        assertEquals(listOf("current_charge", 1), listOf(tap.getStringExtra("EXTRA_NAVIGATE_TO"), tap.getIntExtra("EXTRA_CAR_ID", 0)))
        // While charging, the next check comes after 30 s.
        assertEquals(30_000L, nextCheck().initialDelay)

        check()
        val updated = notifications.getNotification(1001)
        // A new Notification object shows that the worker posted again rather than leaving the
        // first one in place.
        assertNotSame("re-posted", started, updated)
        val soc = runBlocking {
            val status = app.repository.safeApiCall { api -> fetchCarStatus(api, 1) } as ResultWrapper
            status.value.status.batteryLevel!!
        }
        val shown = Regex("""(\d+)% · \d+ kW · [\d.]+ kWh added""").matchEntire(text(updated))!!.groupValues[1].toInt()
        // The shown SoC may trail the server's by at most one point: with the server at 62, a
        // shown 61 or 62 passes and a shown 63 or 60 fails.
        assertTrue("SoC $shown, server $soc", soc - shown in 0..1)
        assertNull("the monitor starts only when the charge begins", shadowOf(app).nextStartedService)

        server.setCurrentCharge(1, false)
        check()
        val ended = notifications.getNotification(1001)
        // Once the charge ends, the notification is no longer ongoing.
        assertEquals(0, ended.flags and Notification.FLAG_ONGOING_EVENT)
        assertTrue(ended.extras.getString(Notification.EXTRA_TITLE)!!.endsWith("finished charging"))
        // the energy of the charge that ended, not the status' (0 after a charge)
        val charged = runBlocking { (app.repository.getCharges(1) as ResultWrapper).value.maxBy { it.startDate!! }.chargeEnergyAdded!! }
        // The energy is formatted to one decimal, so 29.84 would have to appear as "29.8 kWh
        // added" at the end of the text.
        assertTrue(charged > 0.0 && text(ended).endsWith(String.format("%.1f kWh added", charged)))
        assertEquals(1, shadowOf(ended.contentIntent).savedIntent.getIntExtra("EXTRA_CAR_ID", 0))
        // With no charge running, the next check waits 300 s.
        assertEquals(300_000L, nextCheck().initialDelay)
    }

    @Test
    fun theBatteryLevelThresholdsAreNotifiedOnceEach() {
        runBlocking {
            // Thresholds are on, with an upper limit of 80 and a lower limit of 20; the level of
            // 85 set next is above the upper one.
            app.settingsDataStore.set(app.settingsDataStore.NOTIFY_THRESHOLDS, true)
            app.settingsDataStore.set(app.settingsDataStore.NOTIFY_UPPER, 80)
            app.settingsDataStore.set(app.settingsDataStore.NOTIFY_LOWER, 20)
        }
        server.setStatusValue(1, "battery_details.battery_level", 85)
        server.setCurrentCharge(1, true)
        check()
        // Id 1501 is the threshold notification.
        assertTrue(text(notifications.getNotification(1501)).matches(Regex(""".* reached \d+%""")))
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1501)
        check()
        assertNull("once a charge", notifications.getNotification(1501))

        server.setCurrentCharge(1, false)
        // With the charge over, 15% is below the lower threshold of 20.
        server.setStatusValue(1, "battery_details.battery_level", 15)
        check()
        assertTrue(text(notifications.getNotification(1501)).endsWith("down to 15%"))
    }

    @Test
    fun failuresBackOffWithTheSchedulersDelays() {
        // With the server stopped, the status fetch fails.
        server.stop()
        check(failures = 2)
        val next = nextCheck()
        // Two earlier failures plus this one: the follow-up waits 120 s and carries a count of 3.
        // The default of -1 makes a missing key fail the check.
        assertEquals(120_000L, next.initialDelay)
        assertEquals(3, next.input.getInt(ChargingNotificationWorker.KEY_CONSECUTIVE_FAILURES, -1))
        // The delay doubles from 30 s with each failure count and stops at 300 s: 30, 60, 120,
        // 240, then 300 for counts 4 and 5. Count 2 gives the 120 s seen above.
        assertEquals(
            listOf(30L, 60L, 120L, 240L, 300L, 300L),
            (0..5).map { ChargingScheduler.backoffPolicy(it, false, false, true).delaySeconds },
        )
        // With the third flag set, count 3 gives 30 s instead of the table's 240 s; setting the
        // first flag as well gives 300 s.
        assertEquals(RetrySchedule(0, 30L), ChargingScheduler.backoffPolicy(3, false, true, true))
        assertEquals(RetrySchedule(0, 300L), ChargingScheduler.backoffPolicy(3, true, true, true))
    }
}
