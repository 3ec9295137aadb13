/*
 * Runs TpmsPressureWorker through WorkManager against a CarDataServer whose tyre warning flags the
 * test flips, then reads the notifications it posts by id, channel and text. A second test calls
 * TpmsRepositoryHelper directly over a TpmsStateRepository to check which warning changes produce
 * a result. setUp points the settings at the server and initialises WorkManager before any test
 * runs work, and tearDown stops the server.
 */
package com.fentevel.data.sync

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.fentevel.FenteVelApp
import com.fentevel.data.api.models.TpmsDetails
import com.fentevel.initWorkManager
import com.fentevel.runWork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CarDataServer
import unnamed.SettingsTire
import unnamed.TpmsRepositoryHelper
import unnamed.TpmsState
import unnamed.TpmsStateRepository
import unnamed.TpmsStatusResult

/** The tyre-pressure worker as WorkManager runs it, against the server stand-in, and the rule deciding its notices. */
@RunWith(RobolectricTestRunner::class)
class TpmsPressureWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as FenteVelApp
    /**
     * A getter, so each use fetches the NotificationManager from app again.
     */
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var server: CarDataServer

    @Before
    fun setUp() = runBlocking {
        server = CarDataServer.start(0)
        app.settingsDataStore.setDemoMode(false)
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
        initWorkManager(app)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * One full worker run per call; the test fails unless the run ends SUCCEEDED.
     */
    private fun check() = assertEquals(WorkInfo.State.SUCCEEDED, runWork(app, OneTimeWorkRequest.from(TpmsPressureWorker::class.java)).state)

    /**
     * Gives null when nothing is posted under the id, so assertNull means no notice.
     */
    private fun text(id: Int) = shadowOf(manager).getNotification(id)?.extras?.getString(Notification.EXTRA_TEXT)

    @Test
    fun aTyreWarningIsNotifiedOnceAndItsClearingToo() {
        server.setStatusValue(1, "tpms_details.tpms_soft_warning_fl", true)
        check()
        assertEquals("tire_pressure_channel", shadowOf(manager).getNotification(3001).channelId)
        assertEquals("Aurora: low pressure on front left tyre", text(3001))
        // Only id 3001 is used for the front-left warning.
        assertNull(text(3002))

        // Clears the posted notices so the next run shows only what that run posts.
        manager.cancelAll()
        check()
        assertNull("the same warning is not raised again", text(3001))

        server.setStatusValue(1, "tpms_details.tpms_soft_warning_fl", false)
        check()
        // Clearing the flag reuses id 3001 with the cleared text.
        assertEquals("Aurora: tyre pressure warning cleared", text(3001))
    }

    @Test
    fun aNoticeFollowsOnlyAChangeOfTheWarnedTyres() = runBlocking {
        val store = TpmsStateRepository(app)
        val helper = TpmsRepositoryHelper(store)
        val frontLeft = TpmsDetails(warningFl = true)
        // With nothing saved for car 7, a front-left warning gives BleOverride([FL]).
        assertEquals(TpmsStatusResult.BleOverride(listOf(SettingsTire.FL)), helper.fetchTpmsStatus(7, frontLeft))
        store.save(7, TpmsState(frontLeft = true))
        // Once the same tyres are saved as warned, the same details give null.
        assertNull(helper.fetchTpmsStatus(7, frontLeft))
        assertEquals(
            TpmsStatusResult.BleOverride(listOf(SettingsTire.FL, SettingsTire.RR)),
            helper.fetchTpmsStatus(7, TpmsDetails(warningFl = true, warningRr = true)),
        )
        // No warning, only a pressure, gives Recommended.
        assertEquals(TpmsStatusResult.Recommended, helper.fetchTpmsStatus(7, TpmsDetails(pressureFl = 2.9, warningFl = false)))
    }
}
