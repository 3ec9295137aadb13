package com.fentevel.data.sync

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.TeslamateApi
import com.fentevel.data.api.models.CarData
import com.fentevel.service.ChargingMonitorService
import kotlinx.coroutines.flow.first
import unnamed.ChargeWrapper
import unnamed.ChargingScheduler
import unnamed.Failure
import unnamed.ForegroundServiceStarter
import unnamed.ResultWrapper
import unnamed.fetchCarStatus
import unnamed.fetchCurrentCharge

/**
 * Checks every car for a running charge: while one runs its notification shows SoC, power and energy added, and when
 * it ends a finished notice replaces it. Then schedules the next check with the delay ChargingScheduler.backoffPolicy
 * gives (the server not configured: extended; a charge running: short; a failed call: doubling; else idle).
 */
class ChargingNotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val app = applicationContext as FenteVelApp
        val failures = inputData.getInt(KEY_CONSECUTIVE_FAILURES, 0)
        val settings = app.settingsDataStore.settings.first()
        val noServer = settings.serverUrl.isBlank() && !settings.isDemoMode()
        var charging = false
        var failed = false
        if (!noServer) {
            val cars = app.repository.safeApiCall { api -> fetchCars(api) }
            if (cars is ResultWrapper) {
                for (car in cars.value) {
                    when (checkCar(app, car)) {
                        null -> failed = true
                        true -> charging = true
                        false -> {}
                    }
                }
            } else {
                failed = true
            }
        }
        val (nextFailures, delaySeconds) = ChargingScheduler.backoffPolicy(failures, noServer, charging, failed)
        ChargingScheduler.scheduleCheck(app, delaySeconds, nextFailures)
        return Result.success()
    }

    companion object {
        const val KEY_CONSECUTIVE_FAILURES = "consecutive_failures"
        const val CHANNEL_ID = "charging_session_channel"
        private const val NOTIFICATION_ID_BASE = 1000

        fun createChannel(context: Context) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.charging_channel_name), NotificationManager.IMPORTANCE_LOW)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        /**
         * Posts or updates the car's charging notification while it charges, starting the charging monitor when the
         * charge is new, and replaces it with a finished notice once the charge has ended. Returns whether the car
         * charges, or null when its status could not be read.
         */
        suspend fun checkCar(app: FenteVelApp, car: CarData): Boolean? {
            val status = (app.repository.safeApiCall { api -> fetchCarStatus(api, car.carId) } as? ResultWrapper)?.value?.status
                ?: return null
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createChannel(app)
            val id = NOTIFICATION_ID_BASE + car.carId
            val notified = manager.activeNotifications.any { it.id == id && it.notification.flags and Notification.FLAG_ONGOING_EVENT != 0 }
            val name = car.name ?: car.carId.toString()
            val charging = status.chargingDetails?.chargingState == "Charging"
            val builder = Notification.Builder(app, CHANNEL_ID).setSmallIcon(android.R.drawable.ic_lock_idle_charging)
            if (charging) {
                val current = app.repository.safeApiCall { api -> fetchCurrentCharge(api, car.carId, app.repository) }
                val energyAdded = ((current as? ResultWrapper)?.value as? ChargeWrapper)?.charge?.chargeEnergyAdded
                    ?: status.chargingDetails?.chargeEnergyAdded ?: 0.0
                builder.setContentTitle(app.getString(R.string.charging_notification_title, name))
                    .setContentText(app.getString(R.string.charging_notification_text, status.batteryLevel ?: 0, status.chargingDetails?.chargerPower ?: 0, energyAdded))
                    .setOngoing(true).setOnlyAlertOnce(true).setContentIntent(BackgroundAlerts.openApp(app, car.carId, "current_charge"))
                manager.notify(id, builder.build())
                if (!notified) {
                    try {
                        ForegroundServiceStarter.INSTANCE.launchForegroundService(app, Intent(app, ChargingMonitorService::class.java))
                    } catch (e: IllegalStateException) {
                        // Android 12+ refuses foreground starts from the background; the worker keeps checking.
                    }
                }
            } else if (notified) {
                // the energy of the charge that ended (the server's newest charge): the status reads 0 after a charge
                val ended = (app.repository.getCharges(car.carId) as? ResultWrapper)?.value?.maxByOrNull { it.startDate.orEmpty() }
                builder.setContentTitle(app.getString(R.string.charging_finished_title, name))
                    .setContentText(app.getString(R.string.charging_finished_text, status.batteryLevel ?: 0, ended?.chargeEnergyAdded ?: 0.0))
                    .setContentIntent(BackgroundAlerts.openApp(app, car.carId, null)).setAutoCancel(true)
                manager.notify(id, builder.build())
            }
            BackgroundAlerts.checkThresholds(app, car, status, charging)
            BackgroundAlerts.checkSentry(app, car, status)
            return charging
        }
    }
}

/** The cars on the server. */
internal suspend fun fetchCars(api: TeslamateApi): unnamed.Result<List<CarData>> {
    val response = api.getCars()
    val cars = response.body()?.data?.cars
    return if (response.isSuccessful && cars != null) ResultWrapper(cars) else Failure("Failed to fetch cars: ${response.code()}", response.code())
}
