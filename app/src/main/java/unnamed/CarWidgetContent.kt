package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fentevel.R
import kotlin.math.roundToInt

/**
 * The widget's face: the car's name, battery level, rated range and state over the car picture (no picture on
 * the lock screen). A tap opens the app on the car.
 */
@Composable
fun CarWidgetContent(
    context: Context,
    carId: Int?,
    hasData: Boolean,
    prefs: Preferences,
    isLockscreen: Boolean,
    widget: GlanceCarWidget,
) {
    val image = carId?.let { CarWidgetImageCache.get(it) }
    var modifier = GlanceModifier.fillMaxSize()
    if (!isLockscreen) {
        modifier = if (image != null) modifier.background(ImageProvider(image)) else modifier.background(Color(0xFF202328))
    }
    if (carId != null) {
        modifier = modifier.clickable(actionStartActivity(openCarIntent(context, carId, prefs[GlanceCarWidget.exteriorColor])))
    }
    val white = TextStyle(color = ColorProvider(Color.White), fontSize = 14.sp)
    Column(modifier = modifier.padding(12.dp)) {
        if (carId == null) {
            Text(context.getString(R.string.widget_no_car), style = white)
        } else {
            Text(prefs[GlanceCarWidget.carName] ?: "", style = white.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold))
            if (hasData) CarFigures(context, prefs, white) else Text(context.getString(R.string.widget_loading), style = white)
            if (hasData && prefs[GlanceCarWidget.isCharging] == true) ChargingDetails(context, prefs, isLockscreen)
        }
    }
}

@Composable
private fun CarFigures(context: Context, prefs: Preferences, style: TextStyle) {
    Row {
        prefs[GlanceCarWidget.batteryLevel]?.let { Text(context.getString(R.string.widget_battery, it), style = style) }
        prefs[GlanceCarWidget.ratedRangeKm]?.let { km ->
            val range = if (prefs[GlanceCarWidget.isImperial] == true) {
                context.getString(R.string.widget_range_mi, (km * 0.621371).roundToInt())
            } else {
                context.getString(R.string.widget_range_km, km)
            }
            Text(range, style = style, modifier = GlanceModifier.padding(start = 8.dp))
        }
    }
    prefs[GlanceCarWidget.state]?.let { Text(it.replaceFirstChar(Char::titlecase), style = style) }
    // the sentry alerts logged for the car, when there are any (as the dashboard's status row shows them)
    prefs[GlanceCarWidget.sentryEventCount]?.takeIf { it > 0 }?.let { Text(context.getString(R.string.widget_sentry_events, it), style = style) }
}

/**
 * While the car charges: the first commit's charging card (ChargingDetailsCard) with the stored charge: AC or DC, the
 * level in the low-SoC warning colours, the power, the energy added and time to full, volts, amps and phases (dashboard).
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun ChargingDetails(context: Context, prefs: Preferences, isLockscreen: Boolean) {
    val dc = prefs[GlanceCarWidget.isDcCharging] == true
    val volts = prefs[GlanceCarWidget.chargerVoltage]
    val phases = prefs[GlanceCarWidget.acPhases]
    val card = ChargingDetailsCard("", isLockscreen, prefs[GlanceCarWidget.batteryLevel] ?: 0, prefs[GlanceCarWidget.lowSocWarningThreshold] ?: 0,
        ChargerStatus(true, !dc && volts != null), true, false, null, false, null, 0L, false, false, 0f, 0f, false, 0L, true, context,
        null, false, 0L, false, context.getString(if (dc) R.string.widget_charging_dc else R.string.widget_charging_ac), 0, null, null,
        phases == 1, null, false, prefs[GlanceCarWidget.chargerPower], prefs[GlanceCarWidget.chargeEnergyAdded],
        prefs[GlanceCarWidget.timeToFull], volts, prefs[GlanceCarWidget.chargerCurrent], phases)
    Column { (card as @Composable ColumnScope.() -> Unit)(this) }
}

/** MainActivity (named, not linked) opened on the car. */
private fun openCarIntent(context: Context, carId: Int, exteriorColor: String?) =
    Intent().setComponent(ComponentName(context, "com.fentevel.MainActivity"))
        .putExtra("EXTRA_CAR_ID", carId)
        .putExtra("EXTRA_EXTERIOR_COLOR", exteriorColor)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
