/*
 * Handles pointer input in one of two ways, chosen by caseIndex, and reports results through a
 * single callback. Variant 0 waits for a start change, marks it handled and passes its position to
 * the callback as an Offset; it then waits for the end change on the Main pass and marks that
 * handled. Variant 1 waits for events on the Initial pass in an endless loop and passes the
 * negated test result for each event to the callback. The state and scope fields carry progress
 * and the pointer scope across suspensions.
 */
package unnamed

import androidx.compose.ui.geometry.Offset as ColorMath
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PhaseScope
import androidx.compose.ui.input.pointer.PointerEvent as Phase
import androidx.compose.ui.input.pointer.PointerEventPass as EventPass
import androidx.compose.ui.input.pointer.PointerInputChange as Measurement
import unnamed.ChargesRuntime as Errors
import unnamed.ChargesRuntime as SuspendMarkers
import unnamed.ChargesRuntime as UnitValue
import unnamed.ChargesSuspendFunction2 as SuspendFunction2
import unnamed.LibResults as ResultUtils
import unnamed.LibSuspendLambda as SuspendLambdaBase
import unnamed.UnaryFunction as ValueCallback

class DelayedCallbackLambda(
    val caseIndex: Int,
    completion: CoroutineContinuation?,
    val callback: ValueCallback,
) : SuspendLambdaBase(completion),
    SuspendFunction2<Any?, Any?, Any?> {

    /**
     * state is the step to resume at; scope holds the pointer scope while a wait is pending.
     */
    var state: Int = 0
    var scope: Any? = null

    /**
     * For variant 1 this always reports COROUTINE_SUSPENDED, whatever invokeSuspend returned,
     * because that handler never completes normally.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitValue.instance
        val s = p1 as PhaseScope?
        val c = p2 as CoroutineContinuation?
        return when (caseIndex) {
            0 -> (create(s, c) as DelayedCallbackLambda).invokeSuspend(unit)
            else -> {
                (create(s, c) as DelayedCallbackLambda).invokeSuspend(unit)
                SuspendMarkers.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * The copy keeps caseIndex and callback and stores the given pointer scope, which the first
     * step reads.
     */
    override fun create(scope: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val lambda = DelayedCallbackLambda(
            caseIndex, completion, callback,
        )
        lambda.scope = scope
        return lambda
    }

    // Hand-written state machine: [state] holds the step to resume at.
    override fun invokeSuspend(suspendResult: Any?): Any? {
        var result = suspendResult
        val caseIndex = this.caseIndex
        val callback = this.callback
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val state = this.state
                run released@{
                    val s: PhaseScope
                    if (state != 0) {
                        if (state != 1) {
                            // State 2 resumes after the end wait and goes straight to marking the
                            // end change.
                            if (state == 2) {
                                ResultUtils.throwOnFailure(result)
                                return@released
                            }
                            Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        s = scope as PhaseScope
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        s = scope as PhaseScope
                        scope = s
                        this.state = 1
                        result = GestureAwaits.awaitStart(s, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    val m = result as Measurement
                    // The start change is marked handled before its position goes to the callback
                    // as an Offset.
                    m.markHandled()
                    val c = m.packedValue
                    callback.invoke(ColorMath(c))
                    // The scope is cleared here because the state-2 resume does not read it.
                    scope = null
                    this.state = 2
                    result = ReleaseAwaits.awaitEnd(s, EventPass.Main, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The end wait may yield null, and then nothing is marked.
                val m = result as Measurement?
                m?.markHandled()
                return UnitValue.instance
            }
            else -> {
                val state = this.state
                val s: PhaseScope
                if (state != 0) {
                    if (state != 1) {
                        Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    s = scope as PhaseScope
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    s = scope as PhaseScope
                    scope = s
                    this.state = 1
                    // The Initial pass delivers events to this handler before handlers on the Main
                    // pass.
                    result = s.awaitEvent(EventPass.Initial, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // This loop has no exit: each event calls the callback, and when the wait
                // suspends, the state-1 resume comes back into this loop. It ends only when a
                // resume carries a failure that throwOnFailure rethrows.
                do {
                    callback.invoke(!ResultUtils.test(result as Phase))
                    scope = s
                    this.state = 1
                    result = s.awaitEvent(EventPass.Initial, this)
                } while (result !== suspended)
                return suspended
            }
        }
    }
}
