/*
 * Keeps Glance session entries by work name and schedules SessionWorker jobs for them in
 * WorkManager. startSession stores the entry and stops any older entry with the same name. It then
 * enqueues unique work under that name with the name as input, replacing earlier work.
 * isWorkRunning combines the entry's flag with WorkManager's view of that name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.glance.session.SessionWorker
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo.State
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.guava.await

internal class SessionManager(private val dependencies: WorkDependencies) {
    /**
     * Both methods share this plain map, and it holds at most one entry per work name.
     */
    private val activeWork: MutableMap<String, ActiveWorkEntry> = mutableMapOf()

    suspend fun isWorkRunning(context: Context, workName: String): Boolean {
      val workManager = WorkManagerImpl.getInstance(context)
      val workInfos = workManager.getWorkInfosForUniqueWork(workName).await()
      val anyActiveWorkers =
          workInfos.any { workInfo -> (listOf(State.RUNNING, State.ENQUEUED).contains(workInfo.state)) }
      val myWorkEntry = activeWork[workName]
      // The result is true only when both hold. A set flag with no running or enqueued work gives
      // false, and so does queued work with no entry.
      return myWorkEntry?.isRunning?.get() == true && anyActiveWorkers
    }

    suspend fun startSession(context: Context, entry: ActiveWorkEntry) {
      // put returns the entry it replaced. Before the new work is enqueued, that entry's jobs are
      // cancelled and its flag is cleared.
      activeWork.put(entry.workName, entry)?.apply {
        job.cancel()
        isRunning.set(false)
        sessionJob.cancel()
      }

      val workRequest =
          OneTimeWorkRequestBuilder<SessionWorker>()
              .setInputData(Data.Builder().putString("KEY", entry.workName).build())
              .build()

      WorkManagerImpl.getInstance(context)
          .enqueueUniqueWork(entry.workName, ExistingWorkPolicy.REPLACE, workRequest)
          .result
          .await()

      // Keeps a long-delayed, charging-constrained worker enqueued under a fixed name.
      WorkManagerImpl.getInstance(context)
          .enqueueUniqueWork(
              "sessionWorkerKeepEnabled",
              ExistingWorkPolicy.KEEP,
              OneTimeWorkRequestBuilder<SessionWorker>()
                  .setInitialDelay(3650, TimeUnit.DAYS)
                  .setConstraints(Constraints.Builder().setRequiresCharging(true).build())
                  .build()
          )
    }
}
