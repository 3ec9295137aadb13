/*
 * Enqueues CarWidgetUpdateWorker as two unique works: a 15-minute periodic refresh, and a one-time
 * run with KEY_FORCE_UPDATE set so that every placed widget is redrawn now.
 */
package com.fentevel.widget

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/** The widgets' refresh work: one forced refresh now, then one every 15 minutes. */
object WidgetScheduling {
    const val PERIODIC_WORK = "car_widget_update"
    const val IMMEDIATE_WORK = "car_widget_update_now"

    fun start(context: Context) {
        val workManager = WorkManager.getInstance(context)
        // KEEP leaves an already scheduled periodic work as it is, so calling start again does not
        // reset its timer. The 15-minute initial delay keeps the first periodic run away from the
        // immediate one.
        workManager.enqueueUniquePeriodicWork(
            PERIODIC_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<CarWidgetUpdateWorker>(15, TimeUnit.MINUTES).setInitialDelay(15, TimeUnit.MINUTES).build(),
        )
        // REPLACE cancels a pending immediate run and enqueues this one, so repeated calls leave
        // one forced refresh queued.
        workManager.enqueueUniqueWork(
            IMMEDIATE_WORK,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<CarWidgetUpdateWorker>()
                .setInputData(workDataOf(CarWidgetUpdateWorker.KEY_FORCE_UPDATE to true))
                .build(),
        )
    }
}
