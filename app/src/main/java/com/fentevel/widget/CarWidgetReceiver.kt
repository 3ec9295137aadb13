package com.fentevel.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.GlanceCarWidget

/** The home-screen widget's receiver: the host's updates, resizes and removals go to [GlanceCarWidget]. */
class CarWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = GlanceCarWidget()

    val glanceWidget: GlanceAppWidget get() = glanceAppWidget

    /** The widget under the name SuspendLambdaTask kind 8 reads. */
    @JvmField
    val b: GlanceAppWidget = glanceAppWidget

    /** Starts redrawing the widgets that are placed. */
    fun startUpdate(scope: CoroutineScope, context: Context) {
        scope.launch { glanceAppWidget.updateAll(context) }
    }
}
