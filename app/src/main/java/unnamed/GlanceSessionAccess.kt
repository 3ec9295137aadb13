@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

/*
 * Glance session internals MultiStepSuspendLambda (kind 3, the session worker's doWork) names: the real SessionWorker,
 * Session (WorkerSession), SessionManager (behind LockedSessionStore) and TimeoutOptions, reached past their internal
 * visibility; the worker's private fields under their R8 names (a context, g params, h sessionManager, i timeouts, k key).
 */
package unnamed

import android.content.Context
import androidx.glance.session.Session
import androidx.glance.session.SessionManager
import androidx.glance.session.SessionManagerScope
import androidx.glance.session.SessionWorker
import androidx.glance.session.TimeoutOptions
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

private fun SessionWorker.field(name: String): Any? =
    SessionWorker::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val SessionWorker.a: Context get() = applicationContext
val SessionWorker.g: WorkerParameters get() = field("params") as WorkerParameters
val SessionWorker.h: LockingSessionManager get() = LockingSessionManager(field("sessionManager") as SessionManager)
val SessionWorker.i: TimeoutOptions get() = field("timeouts") as TimeoutOptions
val SessionWorker.k: String get() = field("key") as String
val WorkerParameters.c: Int get() = runAttemptCount

/** The session manager: runLocked runs a lookup under its lock. */
class LockingSessionManager(@JvmField val manager: SessionManager) {
    fun runLocked(lookup: WorkerSessionLookup, continuation: UntypedContinuation): Any? =
        runSuspending(continuation) { manager.runWithLock { lookup.run(this) } }
}

/** Looks up the worker's session. */
class WorkerSessionLookup(private val worker: SessionWorker, completion: UntypedContinuation?, kind: Int) {
    fun run(scope: SessionManagerScope): Session? = scope.getSession(worker.k)
}

/** Called for each event the session receives. */
class SessionEventCallback(private val worker: SessionWorker, kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {}
}

object SessionEventRunner {
    /** Runs the session: it takes its events until the initial timeout ends it. */
    @JvmStatic
    fun runSession(scope: CoroutineScope?, context: Context, session: Session, timeouts: TimeoutOptions, callback: SessionEventCallback, continuation: UntypedContinuation): Any? =
        runSuspending(continuation) { withTimeoutOrNull(timeouts.initialTimeout) { session.receiveEvents(context) { callback(it) } } }
}

/** Closes the worker's session under the manager's lock. */
class WorkerSessionCloser(private val worker: SessionWorker, private val session: Session?, completion: UntypedContinuation?, kind: Int) : BinaryFunction {
    override fun call(first: Any?, second: Any?): Any? =
        runSuspending(second as UntypedContinuation) { worker.h.manager.runWithLock { closeSession(worker.k) } }

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        throw UnsupportedOperationException("create")
}
