/*
 * Packs five unrelated one-argument suspend blocks into one class. kind picks the behaviour, and
 * first, second and third hold the captured values each kind reads. Kind 0 stores a value in a
 * holder and collects a flow built on it. Kinds 1 and 2 hand a block to a runner. Kind 3 runs a
 * Glance session worker from lookup to close. Any other kind runs a block with or without a time
 * limit and then resets an input gate. invoke always builds a fresh copy through create and starts
 * it at label 0, while label marks where a resumed call picks up.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import unnamed.ObservedValueHolder as StateHolder
import unnamed.HeldValueFlow as StateProducer
import unnamed.HeldValueCollector as StateCollector
import unnamed.ContinuationFunction3 as TernaryFunction
import unnamed.FlowCollectCalls as FlowOperations
import unnamed.MutexBlockRunner as ScopeRunner
import unnamed.NonCancellableHolder as NonCancellableContext
import unnamed.UserInputGate as InputGate
import unnamed.TimeoutBlock as TimedBlock
import unnamed.TimeoutRequest as TimeoutCoroutine
import unnamed.TimeoutStarters as TimeoutHelpers
import unnamed.LockingSessionManager as LockedSessionStore
import unnamed.WorkerSessionLookup as WorkerLambda
import unnamed.SessionEventCallback as WorkerCallback
import unnamed.SessionEventRunner as SessionRunner
import unnamed.WorkerSessionCloser as SessionCloseLambda
import androidx.glance.session.Session as WorkerSession
import androidx.work.ListenableWorker.Result as WorkResults
import androidx.compose.foundation.MutatorMutex as TaskRunner
import androidx.compose.foundation.MutatePriority as TaskInput
import androidx.compose.foundation.MutatePriority as ScopeOptions
import androidx.compose.foundation.MutatePriority as InputPriority
import kotlinx.coroutines.CoroutineScope as SessionScope

import android.util.Log
import androidx.glance.session.SessionWorker

class MultiStepSuspendLambda : BaseSuspendLambda, UnaryFunction {
    @JvmField
    var label: Int = 0

    /**
     * Chooses the branch in create and invokeSuspend. Values 0 to 3 are matched exactly, and every
     * other value takes the gate-and-timeout branch, which create rebuilds as kind 4.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    var second: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: CoroutineContinuation?,
        kind: Int,
    ) : super(1, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The kind 3 constructor starts second as null because that branch uses it as a slot for the
     * open session or for the failure to rethrow.
     */
    constructor(worker: SessionWorker?, scope: SessionScope?, completion: CoroutineContinuation?) : super(1, completion) {
        kind = 3
        first = worker
        second = null
        third = scope
    }

    /**
     * Rebuilds an instance of the same kind from the captured values, casting each value to the
     * type that kind's branch reads.
     */
    override fun create(completion: CoroutineContinuation?): CoroutineContinuation {
        val kind = this.kind
        val third = this.third
        val first = this.first
        return when (kind) {
            0 -> MultiStepSuspendLambda(first as StateHolder?, second, third as TernaryFunction?, completion, 0)
            1 -> MultiStepSuspendLambda(first as TaskRunner?, second as TaskInput?, third as BinaryFunction?, completion, 1)
            2 -> MultiStepSuspendLambda(first as ScopeRunner?, second as ScopeOptions?, third as UnaryFunction?, completion, 2)
            3 -> MultiStepSuspendLambda(first as SessionWorker?, third as SessionScope?, completion)
            else -> MultiStepSuspendLambda(first as InputGate?, second as SuspendBlock?, third as InputPriority?, completion, 4)
        }
    }

    /**
     * Every kind takes the same path, and the completion becomes the new instance's continuation.
     */
    override fun invoke(arg: Any?): Any? {
        val kind = this.kind
        val unit = UnitResult.INSTANCE
        val completion = arg as CoroutineContinuation?
        return when (kind) {
            0 -> (create(completion) as MultiStepSuspendLambda).invokeSuspend(unit)
            1 -> (create(completion) as MultiStepSuspendLambda).invokeSuspend(unit)
            2 -> (create(completion) as MultiStepSuspendLambda).invokeSuspend(unit)
            3 -> (create(completion) as MultiStepSuspendLambda).invokeSuspend(unit)
            else -> (create(completion) as MultiStepSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * Each branch reads its own label. A label the branch never sets raises, because only a
     * started call can be resumed.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val unit = UnitResult.INSTANCE
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val first = this.first
        val third = this.third
        when (kind) {
            0 -> {
                val holder = first as StateHolder
                val state = label
                var outcome: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Producer and collector are both built over the same holder, which has just
                    // received second.
                    holder.update(second)
                    val producer = StateProducer(holder, 4)
                    val collector = StateCollector(third as TernaryFunction?, holder, null, 4)
                    label = 1
                    // If collection finishes without suspending, the branch returns unit rather
                    // than what collectFrom returned.
                    if (FlowOperations.collectFrom(producer, collector, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val runner = first as TaskRunner
                    val input = second as TaskInput?
                    val block = third as BinaryFunction?
                    label = 1
                    // Returns whatever execute returns, including the suspension marker. On resume
                    // at label 1, the delivered result is returned unchanged.
                    outcome = runner.execute(input, block, this)
                }
                return outcome
            }
            2 -> {
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val runner = first as ScopeRunner?
                    val options = second as ScopeOptions?
                    val block = third as UnaryFunction?
                    label = 1
                    // Follows the same pattern as kind 1, but goes through the static runInScope
                    // and allows a null runner.
                    outcome = ScopeRunner.runInScope(runner, options, block, this)
                }
                return outcome
            }
            3 -> {
                val worker = first as SessionWorker
                val state = label
                var session: WorkerSession? = null
                var failure: Throwable? = null
                var lockResult: Any? = null
                // States 2 resumes after the session ran; only the cleanup is left then.
                var closing = false
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val store = worker.h
                        val lookup = WorkerLambda(worker, null, 15)
                        label = 1
                        // The lookup runs through the store's runLocked. Its result is cast to a
                        // session below, and a null result takes the no-session path.
                        lockResult = (store as LockedSessionStore).runLocked(lookup, this)
                        if (lockResult == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        lockResult = result
                    }
                    2 -> {
                        session = second as WorkerSession?
                        closing = true
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return WorkResults.success()
                    }
                    4 -> {
                        val error = second as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!closing) {
                    session = lockResult as WorkerSession?
                    if (session == null) {
                        // With no session, a nonzero runAttempt logs a warning and still reports
                        // success, while zero raises with the key. For example, runAttempt 2 gives
                        // a warning and success.
                        val runAttempt = worker.g.c
                        val key = worker.k
                        if (runAttempt != 0) {
                            Log.w(
                                "GlanceSessionWorker",
                                "SessionWorker attempted restart but Session is not available for " + key
                            )
                            return WorkResults.success()
                        }
                        Failures.raiseWith("No session available for key ", key)
                        return null
                    }
                    try {
                        val scope = third as SessionScope?
                        val context = worker.a
                        val timeouts = worker.i
                        val callback = WorkerCallback(worker, 22)
                        // The session is kept in second before suspending so that the cleanup
                        // after a resume in state 2 can close it.
                        second = session
                        label = 2
                        if (SessionRunner.runSession(scope, context, session, timeouts, callback, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The session is closed in either case; a failure is rethrown afterwards.
                val cleanupContext = NonCancellableContext.INSTANCE
                // The close block runs after both a finished and a failed session, in the context
                // held by NonCancellableContext.
                val closeBlock = SessionCloseLambda(worker, session, null, 24)
                if (failure != null) {
                    // The failure is parked in second so that a resume at state 4 can rethrow it.
                    // If the close itself fails, throwOnFailure in state 4 throws that failure
                    // instead of the stored one.
                    second = failure
                    label = 4
                    if (CoroutineHelpers.withContext(cleanupContext, closeBlock, this) != suspended) {
                        throw failure
                    }
                    return suspended
                }
                second = null
                label = 3
                if (CoroutineHelpers.withContext(cleanupContext, closeBlock, this) == suspended) {
                    return suspended
                }
                // Success is reported only after the close has completed.
                return WorkResults.success()
            }
            else -> {
                // block is either run directly when gate.skipTimeout is set, or wrapped in
                // TimedBlock and started with a TimeoutCoroutine of 1500L. Labels 1 and 2 mark
                // those two paths, and both resume into the same cleanup.
                val priority = third as InputPriority?
                val block = second as SuspendBlock
                val gate = first as InputGate
                val state = label
                val preventUserInput = InputPriority.PreventUserInput
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume is held rather than thrown, so the gate reset
                    // below still runs first.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        if (gate.skipTimeout) {
                            label = 1
                            if (block.invoke(this) == suspended) {
                                return suspended
                            }
                        } else {
                            val timed = TimedBlock(block, null, 0)
                            label = 2
                            if (TimeoutHelpers.start(TimeoutCoroutine(1500L, this), timed) == suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The gate is reset after success and after failure alike, except when priority is
                // PreventUserInput. A held failure is rethrown only after that.
                if (priority != preventUserInput) {
                    gate.reset()
                }
                if (failure != null) {
                    throw failure
                }
                return unit
            }
        }
    }
}
