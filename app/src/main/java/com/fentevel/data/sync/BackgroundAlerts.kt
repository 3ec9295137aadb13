package com.fentevel.data.sync

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.room.util.performSuspending
import com.fentevel.FenteVelApp
import com.fentevel.MainActivity
import com.fentevel.R
import com.fentevel.data.api.models.CarData
import com.fentevel.data.api.models.CarStatus
import kotlinx.coroutines.flow.first

/**
 * What the background status poll (ChargingNotificationWorker.checkCar) notices besides the charge: the battery levels
 * of the notification thresholds and sentry alerts. What was already notified is kept per car in [PREFS].
 */
object BackgroundAlerts {
    const val SENTRY_CHANNEL_ID = "sentry_alerts_channel"
    private const val PREFS = "background_alerts"
    private const val THRESHOLD_ID_BASE = 1500
    private const val SENTRY_ID_BASE = 4000

    /**
     * A tap opens MainActivity on the car: on the deep link [navigateTo] (e.g. "current_charge"), else its dashboard. Each
     * car and target has its own request code, so that one notice's intent does not take another's extras.
     */
    fun openApp(context: Context, carId: Int, navigateTo: String?): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("EXTRA_CAR_ID", carId)
        if (navigateTo != null) intent.putExtra("EXTRA_NAVIGATE_TO", navigateTo)
        return PendingIntent.getActivity(context, 31 * carId + navigateTo.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * While the thresholds switch is on: notifies once when a charge reaches the upper level and once when the level
     * falls to the lower one; each is notified again after the level has left that range.
     */
    suspend fun checkThresholds(app: FenteVelApp, car: CarData, status: CarStatus, charging: Boolean) {
        val settings = app.settingsDataStore.displaySettings.first()
        val level = status.batteryLevel ?: return
        val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val upperKey = "upper_${car.carId}"
        val lowerKey = "lower_${car.carId}"
        if (level < settings.upperThreshold) prefs.edit().remove(upperKey).apply()
        if (level > settings.lowerThreshold) prefs.edit().remove(lowerKey).apply()
        if (!settings.thresholdSetting) return
        val name = car.name ?: car.carId.toString()
        val text = when {
            charging && level >= settings.upperThreshold && !prefs.getBoolean(upperKey, false) -> {
                prefs.edit().putBoolean(upperKey, true).apply()
                app.getString(R.string.threshold_upper_text, name, level)
            }
            !charging && level <= settings.lowerThreshold && !prefs.getBoolean(lowerKey, false) -> {
                prefs.edit().putBoolean(lowerKey, true).apply()
                app.getString(R.string.threshold_lower_text, name, level)
            }
            else -> return
        }
        ChargingNotificationWorker.createChannel(app)
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(THRESHOLD_ID_BASE + car.carId,
            Notification.Builder(app, ChargingNotificationWorker.CHANNEL_ID).setSmallIcon(android.R.drawable.ic_lock_idle_charging)
                .setContentTitle(app.getString(R.string.threshold_title)).setContentText(text)
                .setContentIntent(openApp(app, car.carId, null)).setAutoCancel(true).build())
    }

    /**
     * Sentry alerts. A session starts when the poll first sees sentry_mode on and ends when it is off. Within it, with
     * no user present, a centre display going from off ("0") to on (the car lights its screen when sentry mode
     * detects something) is an alert: it is logged in sentry_alert_log (position and geofence from the status) and
     * notified on [SENTRY_CHANNEL_ID].
     */
    suspend fun checkSentry(app: FenteVelApp, car: CarData, status: CarStatus) {
        val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val sessionKey = "sentry_session_${car.carId}"
        val displayKey = "sentry_display_${car.carId}"
        if (status.sentryMode != true) {
            prefs.edit().remove(sessionKey).remove(displayKey).apply()
            return
        }
        val now = System.currentTimeMillis()
        val sessionStart = prefs.getLong(sessionKey, now)
        val display = status.carStatus?.centerDisplayState ?: "0"
        val before = prefs.getString(displayKey, display)
        prefs.edit().putLong(sessionKey, sessionStart).putString(displayKey, display).apply()
        if (before != "0" || display == "0" || status.carStatus?.isUserPresent == true) return
        val geo = status.carGeodata
        performSuspending(app.database, false, true) { db ->
            db.prepare("INSERT INTO sentry_alert_log (carId, detectedAt, sessionStartedAt, latitude, longitude, address) VALUES (?, ?, ?, ?, ?, ?)").use {
                it.bindLong(1, car.carId.toLong())
                it.bindLong(2, now)
                it.bindLong(3, sessionStart)
                if (geo?.latitude == null) it.bindNull(4) else it.bindDouble(4, geo.latitude)
                if (geo?.longitude == null) it.bindNull(5) else it.bindDouble(5, geo.longitude)
                if (geo?.geofence == null) it.bindNull(6) else it.bindText(6, geo.geofence)
                it.step()
            }
        }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(SENTRY_CHANNEL_ID, app.getString(R.string.sentry_channel_name), NotificationManager.IMPORTANCE_HIGH))
        manager.notify(SENTRY_ID_BASE + car.carId, Notification.Builder(app, SENTRY_CHANNEL_ID).setSmallIcon(android.R.drawable.stat_sys_warning)
            .setContentTitle(app.getString(R.string.sentry_alert_title, car.name ?: car.carId.toString()))
            .setContentText(geo?.geofence ?: app.getString(R.string.sentry_alert_text))
            .setContentIntent(openApp(app, car.carId, "sentry_history")).setAutoCancel(true).build())
    }
}
