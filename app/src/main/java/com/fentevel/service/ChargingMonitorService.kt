/*
 * Runs as a foreground data-sync service that polls every car through
 * ChargingNotificationWorker.checkCar on a fixed interval, and stops itself once no car reports
 * charging or the car list cannot be fetched. onStartCommand posts the foreground notification
 * first and then starts at most one polling coroutine, so later start commands only post the
 * notification again. The polling job runs in a SupervisorJob scope on Dispatchers.IO. onDestroy
 * cancels that scope, so stopping the service also ends the loop.
 */
package com.fentevel.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.ServiceCompat
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.sync.ChargingNotificationWorker
import com.fentevel.data.sync.fetchCars
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ResultWrapper

/** Foreground service that polls each car's status while a charge runs, keeping its notification current, and stops after. */
class ChargingMonitorService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var polling: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel is created before the notification is built, because Notification.Builder
        // attaches the notification to CHANNEL_ID.
        ChargingNotificationWorker.createChannel(this)
        val notification = Notification.Builder(this, ChargingNotificationWorker.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_charging)
            .setContentTitle(getString(R.string.charging_monitor_title))
            .build()
        // The service is put in the foreground on every start command, before any network work, so
        // it meets the platform's rule that a started foreground service must call startForeground
        // promptly.
        ServiceCompat.startForeground(this, FOREGROUND_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        // A repeated start while polling is active reuses the running job. A null, finished or
        // cancelled job is replaced by a new one.
        if (polling?.isActive != true) {
            polling = scope.launch {
                // The loop polls, waits pollIntervalMillis (15 000 ms by default), then polls
                // again, and leaves on the first false. For example, if a charge ends between the
                // 30 s and 45 s polls, the 45 s poll returns false and the service stops itself.
                while (pollCarStatuses(this@ChargingMonitorService)) delay(pollIntervalMillis)
                stopSelf()
            }
        }
        // START_NOT_STICKY means the system does not restart the service after killing it, so
        // polling resumes only on a new start command.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val FOREGROUND_ID = 999

        /** Time between two polls. */
        @JvmField
        var pollIntervalMillis = 15_000L

        /** Polls every car once; true while any of them charges. */
        @JvmStatic
        suspend fun pollCarStatuses(service: ChargingMonitorService): Boolean {
            val app = service.application as FenteVelApp
            // A result that is not a ResultWrapper (a failed call) returns false, which ends the
            // polling loop and stops the service.
            val cars = app.repository.safeApiCall { api -> fetchCars(api) } as? ResultWrapper ?: return false
            var charging = false
            for (car in cars.value) {
                // The loop does not break on the first charging car, so checkCar runs for every
                // car on each poll. A null answer counts the same as false.
                if (ChargingNotificationWorker.checkCar(app, car) == true) charging = true
            }
            return charging
        }
    }
}
