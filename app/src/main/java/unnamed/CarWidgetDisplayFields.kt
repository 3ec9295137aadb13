package unnamed

import android.content.Context
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidget
import kotlin.math.roundToInt

// Names the widget's first-commit files use for what CarWidgetDisplayData and Glance hold under other names.

/** Display data exists only once the car's status was read. */
val CarWidgetDisplayData.hasData: Boolean get() = true
val CarWidgetDisplayData.sentryMode: Boolean get() = sentryModeActive
val CarWidgetDisplayData.ratedRangeKm: Int? get() = ratedBatteryRangeKm?.roundToInt()
val CarWidgetDisplayData.timeToFull: Double? get() = timeToFullCharge
val CarWidgetDisplayData.chargerCurrent: Int? get() = chargerActualCurrent
val CarWidgetDisplayData.imageOverrideVariant: String? get() = imageOverride?.variant
val CarWidgetDisplayData.imageOverrideWheel: WheelCode? get() = imageOverride?.wheel

/** Hands a removed widget to the widget's onDelete. */
suspend fun GlanceAppWidget.onDeleted(context: Context, appWidgetId: Int) = onDelete(context, AppWidgetId(appWidgetId))
