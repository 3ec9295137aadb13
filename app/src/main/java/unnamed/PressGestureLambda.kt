/*
 * Runs one restartable suspend lambda in a pointer-input scope, in a mode fixed by the
 * constructor. Mode 0 waits up to a timeout on a child wait built from a position holder, then
 * classifies the gesture as Drag, Up or Cancel. Mode 1 returns the first pointer change whose
 * uptime is at least 40 past a given change. invoke runs a copy made by create, and invokeSuspend
 * resumes by label with the scope kept in receiver.
 */
package unnamed

import unnamed.CopyableSuspendLambda as SuspendLambdaBase
import unnamed.ContinuationFunction2 as BinaryFunction
import unnamed.UntypedContinuation as ContinuationRef
import unnamed.PackedPositionHolder as PositionHolder
import unnamed.PressGestureOutcome as PressGestureKind
import unnamed.ListFirstAccess as ListHelpers
import unnamed.FirstMoveAwait as PositionLambda
import unnamed.TimeoutStarters as TimeoutHelpers
import unnamed.PointerChangeAwait as PointerAwait
import unnamed.SuspensionMarker as SuspendMarker
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerScope
import androidx.compose.ui.input.pointer.PointerInputChange as Measurement

/**
 * Instances made by the constructors serve as templates: invoke runs a fresh copy from create, so
 * a template's label and receiver are never advanced.
 */
class PressGestureLambda : SuspendLambdaBase, BinaryFunction {

    var label = 0
    var receiver: Any? = null
    val variant: Int
    /**
     * Mode 0 keeps its wait limit here; mode 1 overwrites it with the target uptime so the target
     * survives a suspension.
     */
    var timeout: Long = 0
    val argument: Any?

    constructor(timeout: Long, position: PositionHolder, qa: ContinuationRef?) : super(qa) {
        variant = 0
        this.timeout = timeout
        argument = position
    }

    constructor(event: Measurement, qa: ContinuationRef?) : super(qa) {
        variant = 1
        argument = event
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerScope, p2 as ContinuationRef) as PressGestureLambda).invokeSuspend(Unit)
    }

    override fun create(receiverValue: Any?, qa: ContinuationRef): ContinuationRef {
        val p = if (variant == 0) {
            PressGestureLambda(timeout, argument as PositionHolder, qa)
        } else {
            PressGestureLambda(argument as Measurement, qa)
        }
        p.receiver = receiverValue
        return p
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (variant == 0) {
            val position = argument as PositionHolder
            val coroutine: PointerScope
            val awaited: Any?

            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    coroutine = receiver as PointerScope
                    val deadline = timeout
                    val child = PositionLambda(26, position)
                    receiver = coroutine
                    // label is set to 1 before the wait, so a suspended call resumes in the second
                    // branch with the awaited value as result.
                    label = 1
                    val waitResult = TimeoutHelpers.awaitWithTimeout(coroutine, deadline, child, this)
                    if (waitResult == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    awaited = waitResult
                }
                1 -> {
                    ResultChecks.throwOnFailure(result)
                    coroutine = receiver as PointerScope
                    awaited = result
                }
                else -> {
                    Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            // A result together with a specified position counts as a drag
            return if (awaited as Measurement? != null &&
                (position.packedValue and 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L
            ) {
                // Drag needs both a non-null change from the wait and a holder value that, with
                // the top bit of each 32-bit half masked off, differs from the fixed constant.
                PressGestureKind.Drag
            } else {
                // Otherwise the first change of the current event decides: a change to up is
                // consumed and reported as Up, and anything else as Cancel.
                val firstEvent = ListHelpers.first(coroutine.owner.currentEvent.changes) as Measurement
                if (CommonUtils.changedToUp(firstEvent)) {
                    firstEvent.consume()
                    PressGestureKind.Up
                } else {
                    PressGestureKind.Cancel
                }
            }
        } else {
            var targetLabel: Long
            var coroutine: PointerScope
            var event: Measurement

            if (label == 0) {
                ResultChecks.throwOnFailure(result)
                coroutine = receiver as PointerScope
                val initialTime = (argument as Measurement).uptime
                coroutine.viewConfiguration()
                // The target is 40 past the starting uptime, e.g. an uptime of 1000 gives 1040.
                targetLabel = 40L + initialTime
            } else if (label == 1) {
                // On resume the target is read back from the timeout field, and a change already
                // at or past it is returned without another wait.
                targetLabel = timeout
                coroutine = receiver as PointerScope
                ResultChecks.throwOnFailure(result)
                val prevEvent = result as Measurement
                if (prevEvent.uptime >= targetLabel) {
                    return prevEvent
                }
            } else {
                Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            // Wait for an event at least 40 ms after the initial one
            while (true) {
                // Scope and target are written to fields before awaiting because locals do not
                // survive a suspension; the label 1 branch reads them back.
                receiver = coroutine
                timeout = targetLabel
                label = 1
                val nextEvent = PointerAwait.awaitChange(coroutine, this, 3)
                if (nextEvent == SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
                event = nextEvent as Measurement
                // Earlier changes are dropped: with target 1040, a change at 1020 loops to wait
                // again, while one at 1045 ends the loop and is returned.
                if (event.uptime >= targetLabel) break
            }

            return event
        }
    }
}
