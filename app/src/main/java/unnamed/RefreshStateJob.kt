/*
 * Runs a suspendable refresh in two variants chosen by caseIndex. Variant 0 calls
 * refreshCarInternal on the subject, then stores a cancellable waiter as the subject's
 * continuation while holding refreshMutex, and suspends until that waiter is resumed. Variant 1
 * runs a fresh variant-0 block under a 5000 ms timeout. Both variants use the state field to tell
 * first entry from resumption.
 */
package unnamed

import unnamed.CopyableSuspendLambda as SuspendLambdaBase
import unnamed.ContinuationFunction2 as TwoArgFunction
import unnamed.PendingCarRefresh as FetchCarState
import unnamed.IllegalStateErrors as Errors
import unnamed.OneShotWaiter as CancellableWaiter
import unnamed.ContinuationInterception as CoreUtils
import unnamed.RefreshCancelHandler as IndexedAction
import unnamed.FunctionTimeouts as TimeoutUtils
import unnamed.SuspensionMarker as SuspendMarker
import kotlinx.coroutines.CoroutineScope as JobScope

/** Suspend block that waits for [FetchCarState] to resume it; variant 1 wraps variant 0 in a 5 second timeout. */
class RefreshStateJob(
    @JvmField val subject: FetchCarState,
    completion: CoroutineContinuation?,
    @JvmField val caseIndex: Int,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    /**
     * 0 means the body has not started, and 1 means it is suspended at its only suspension point.
     * Any other value reaches illegalState.
     */
    @JvmField var state: Int = 0

    /**
     * Each call builds a new instance through create, so every run has its own state starting at
     * 0, and then starts that instance with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitValue.INSTANCE
        val scope = p1 as JobScope
        val completion = p2 as CoroutineContinuation
        when (caseIndex) {
            0 -> return (create(scope, completion) as RefreshStateJob).invokeSuspend(unit)
            else -> return (create(scope, completion) as RefreshStateJob).invokeSuspend(unit)
        }
    }

    /**
     * The scope argument is ignored. The copy keeps subject and caseIndex and takes the new
     * completion.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (caseIndex) {
            0 -> return RefreshStateJob(subject, completion, 0)
            else -> return RefreshStateJob(subject, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseIndex = this.caseIndex
        var outcome: Any? = null
        when (caseIndex) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = this.state
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resumption a failure result is rethrown here; otherwise the block
                    // finishes with Unit.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.subject.refreshCarInternal()
                    val subject = this.subject
                    // State is set before suspending so that a later resume enters the state-1
                    // branch instead of refreshing again.
                    this.state = 1
                    val waiter = CancellableWaiter(1, CoreUtils.intercepted(this))
                    waiter.initCancellability()
                    // Hand the continuation to the subject so it can resume this block later
                    synchronized(subject.refreshMutex) {
                        subject.cancellationFlag = 20
                        subject.continuation = waiter
                    }
                    waiter.invokeOnCancellation(IndexedAction(22, subject))
                    // If the waiter was already resumed, the result is not the suspension marker,
                    // and the block completes with Unit at once.
                    if (waiter.getResult() === suspended) {
                        return suspended
                    }
                }
                outcome = UnitValue.INSTANCE
                return outcome
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = this.state
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val subject = this.subject
                    this.state = 1
                    // The inner variant-0 block gets a null completion; this block is the
                    // continuation that withTimeout resumes.
                    if (TimeoutUtils.withTimeout(5000L, RefreshStateJob(subject, null, 0), this) === suspended) {
                        return suspended
                    }
                }
                outcome = UnitValue.INSTANCE
                return outcome
            }
        }
    }
}
