package unnamed

import unnamed.SuspendRunnable as SuspendBlock
import unnamed.SuspendExecutable as SuspendTask
import unnamed.ScopeLauncher as CommonFunctions
import unnamed.AlertOwnerScopes as UiExtensions
import unnamed.AlertSetJob as SelectionJob

/** Runs [block] to completion. */
private suspend fun runBlock(block: SuspendBlock) {
    block.invoke()
}

/** Runs [task] to completion. */
private suspend fun runTask(task: SuspendTask) {
    task.execute()
}

/**
 * Stores [i] in [owner] and, only when it differs from the stored value,
 * starts the three jobs that work on it in the owner's scope.
 */
private class RefreshCoroutine(
    val owner: AlertSetCoroutine,
    val i: Int,
) {
    suspend fun run() {
        val count = owner.count
        // A null count means no value yet; an equal value returns early, so the same value never
        // starts a second set of jobs.
        if (count == null || count != i) {
            owner.count = i
            CommonFunctions.launch(UiExtensions.scopeOf(owner), block = CarWidgetUpdater(owner, i, null, 7))
            CommonFunctions.launch(UiExtensions.scopeOf(owner), block = SelectionJob(owner, i, null, 1))
            CommonFunctions.launch(UiExtensions.scopeOf(owner), block = SelectionJob(owner, i, null, 0))
        }
    }
}
