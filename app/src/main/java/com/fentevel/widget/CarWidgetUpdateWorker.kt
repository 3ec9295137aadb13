package com.fentevel.widget

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fentevel.FenteVelApp
import com.fentevel.data.api.models.CarData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first
import unnamed.CarStatusWrapper
import unnamed.CarWidgetDisplayData
import unnamed.GlanceCarWidget
import unnamed.ResultWrapper
import unnamed.SentryAlertStore

/**
 * Refreshes every placed car widget from the server: the car list once, each shown car's status once, then
 * each widget's state and picture. A widget whose data did not change is redrawn only when forced.
 */
class CarWidgetUpdateWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = if (updateWidgets()) Result.success() else Result.retry()

    /** False when the server could not give the cars or a shown car's status. */
    suspend fun updateWidgets(): Boolean {
        val context = applicationContext
        val forceUpdate = inputData.getBoolean(KEY_FORCE_UPDATE, false)
        val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(GlanceCarWidget::class.java)
        if (glanceIds.isEmpty()) return true
        val repository = (context as FenteVelApp).repository
        val cars = (repository.getCars() as? ResultWrapper)?.value ?: return false
        val statusByCar = HashMap<Int, CarStatusWrapper?>()
        val widget = GlanceCarWidget()
        val settings = context.settingsDataStore.displaySettings.first()
        val alerts = SentryAlertStore(context)
        var complete = true
        for (glanceId in glanceIds) {
            val state = getAppWidgetState<Preferences>(context, PreferencesGlanceStateDefinition, glanceId)
            val car = cars.firstOrNull { it.carId == state[GlanceCarWidget.carId] } ?: continue
            val status = statusByCar.getOrPut(car.carId) { (repository.getCarStatus(car.carId) as? ResultWrapper)?.value }
            if (status == null) {
                complete = false
                continue
            }
            // the widget's own fields: the car's sentry alerts, the image chosen in the settings, the low-SoC warning level
            val display = displayData(car, status).let {
                CarWidgetDisplayData.copyWith(it, alerts.loadIds(car.carId).size, settings.carImageOverrides[car.carId],
                    it.locationText, it.isImperial, settings.lowSocWarningThreshold)
            }
            if (forceUpdate || lastDrawn[glanceId] != display) {
                widget.drawWidgetImage(context, glanceId, display)
                lastDrawn[glanceId] = display
            }
        }
        return complete
    }

    private fun displayData(car: CarData, wrapper: CarStatusWrapper): CarWidgetDisplayData {
        val status = wrapper.status
        val charging = status.chargingDetails
        val isCharging = status.state == "charging"
        return CarWidgetDisplayData(
            car.carId, car.name ?: "", car.carExterior?.exteriorColor, car.carDetails?.model, car.carDetails?.trimBadging,
            car.carExterior?.wheelType, status.state, status.stateSince, status.locked == true, status.sentryMode == true,
            status.pluggedIn == true, status.outsideTemp, status.insideTemp, status.isClimateOn == true, status.batteryLevel ?: 0,
            status.ratedBatteryRangeKm, charging?.chargeLimitSoc, isCharging,
            // A charge without AC phases is a DC fast charge.
            isCharging && charging?.chargerPhases == null, charging?.chargerPower, charging?.chargeEnergyAdded,
            charging?.timeToFullCharge, charging?.chargerVoltage, charging?.chargerActualCurrent, charging?.chargerPhases,
            0, null, status.carGeodata?.geofence, wrapper.units.isImperial, 0,
        )
    }

    companion object {
        const val KEY_FORCE_UPDATE = "force_update"

        /** What each widget shows now, to skip redrawing unchanged data. */
        private val lastDrawn = ConcurrentHashMap<GlanceId, CarWidgetDisplayData>()
    }
}
