/*
 * Checks each car's tyre-pressure status once per run and sends a notification only when it
 * differs from the saved state. The helper compares the server's tpmsDetails with what
 * TpmsStateRepository holds. It reports either a set of low tyres or a return to normal, and after
 * either the new state is saved. A car whose status cannot be read is skipped for this run. Only a
 * failure to fetch the car list asks for a retry.
 */
package com.fentevel.data.sync

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fentevel.FenteVelApp
import com.fentevel.R
import unnamed.ResultWrapper
import unnamed.SettingsTire
import unnamed.TpmsRepositoryHelper
import unnamed.TpmsState
import unnamed.TpmsStateRepository
import unnamed.TpmsStatusResult
import unnamed.fetchCarStatus

/** Compares each car's tyre soft warnings with the stored ones: a new warning is notified once, its clearing too. */
class TpmsPressureWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * The work only delegates, and checkPressures can also be called on its own.
     */
    override suspend fun doWork(): Result = checkPressures()

    suspend fun checkPressures(): Result {
        val app = applicationContext as FenteVelApp
        val cars = app.repository.safeApiCall { api -> fetchCars(api) } as? ResultWrapper ?: return Result.retry()
        val store = TpmsStateRepository(app)
        val helper = TpmsRepositoryHelper(store)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created on every run, before any notification is posted.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, app.getString(R.string.tpms_channel_name), NotificationManager.IMPORTANCE_HIGH))
        for (car in cars.value) {
            val status = app.repository.safeApiCall { api -> fetchCarStatus(api, car.carId) } as? ResultWrapper ?: continue
            val name = car.name ?: car.carId.toString()
            // A null result means nothing changed for this car, so no state is saved and no
            // notification is posted.
            val text = when (val change = helper.fetchTpmsStatus(car.carId, status.value.status.tpmsDetails)) {
                is TpmsStatusResult.BleOverride -> {
                    val low = change.lowTires
                    // The saved flags mark each tyre found in lowTires, together with the time of
                    // the check.
                    store.save(car.carId, TpmsState(SettingsTire.FL in low, SettingsTire.FR in low, SettingsTire.RL in low, SettingsTire.RR in low, System.currentTimeMillis()))
                    app.getString(R.string.tpms_notification_body, name, low.joinToString { app.getString(tireName(it)) })
                }
                TpmsStatusResult.Recommended -> {
                    // Only the timestamp is set here, and every other field of TpmsState keeps its
                    // default.
                    store.save(car.carId, TpmsState(timestamp = System.currentTimeMillis()))
                    app.getString(R.string.tpms_notification_cleared, name)
                }
                null -> continue
            }
            val notification = Notification.Builder(app, CHANNEL_ID).setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(app.getString(R.string.tpms_notification_title)).setContentText(text)
                .setContentIntent(BackgroundAlerts.openApp(app, car.carId, null)).setAutoCancel(true).build()
            // Each car has one fixed id, so a cleared notice replaces that car's earlier warning.
            manager.notify(NOTIFICATION_ID_BASE + car.carId, notification)
        }
        return Result.success()
    }

    companion object {
        const val CHANNEL_ID = "tire_pressure_channel"
        private const val NOTIFICATION_ID_BASE = 3000

        /**
         * The when covers all four tyres and yields the full-name string resource used in the list
         * of low tyres.
         */
        private fun tireName(tire: SettingsTire) = when (tire) {
            SettingsTire.FL -> R.string.tire_fl_full
            SettingsTire.FR -> R.string.tire_fr_full
            SettingsTire.RL -> R.string.tire_rl_full
            SettingsTire.RR -> R.string.tire_rr_full
        }
    }
}
