/*
 * Drives a Dp animatable between four float levels chosen by the latest interaction: press, hover
 * enter, focus or anything else select b, c, d or a. updateState animates toward that level from
 * the previous interaction. refreshState jumps straight to the level of the last requested
 * interaction without animating. Both skip work when the animatable already targets that level,
 * and both move currentState forward in a finally block.
 */
package unnamed

import unnamed.DpAnimatable as BlinkController
import androidx.compose.foundation.interaction.FocusInteraction.Focus as ThirdTarget
import androidx.compose.foundation.interaction.HoverInteraction.Enter as SecondTarget
import androidx.compose.foundation.interaction.Interaction as FlowTarget
import androidx.compose.foundation.interaction.PressInteraction.Press as FirstTarget
import androidx.compose.ui.unit.Dp as ChargeRepository

class FlowStateTracker(
    a: Float,
    b: Float,
    c: Float,
    d: Float,
) {
    var currentState: FlowTarget? = null
    var pendingState: FlowTarget? = null
    var fallbackValue: Float = a
    var firstValue: Float = b
    var secondValue: Float = c
    var thirdValue: Float = d
    /**
     * Starts at fallbackValue, so before any interaction the level for "anything else" is shown.
     */
    val valueFlow: BlinkController = BlinkController(ChargeRepository(fallbackValue), CommonUtils.valueConverter)

    suspend fun updateState(flowTarget: FlowTarget): Any? {
        val target: Float = when (flowTarget) {
            is FirstTarget -> firstValue
            is SecondTarget -> secondValue
            is ThirdTarget -> thirdValue
            else -> fallbackValue
        }
        // Recorded before the early return, so a later refreshState uses this interaction even
        // when no animation ran.
        pendingState = flowTarget
        try {
            // For example, Press followed by Focus with firstValue equal to thirdValue skips the
            // animation but still updates currentState.
            if (valueFlow.targetState.value == ChargeRepository(target)) {
                return Unit
            }
            val previous = this.currentState
            ValueAnimations.animate(valueFlow, target, previous, flowTarget)
        } finally {
            // Runs on early return, normal completion and cancellation alike, so currentState
            // names the last requested interaction once updateState exits.
            currentState = flowTarget
        }
        return Unit
    }

    suspend fun refreshState(): Any? {
        val flowTarget = this.pendingState
        val target: Float = when (flowTarget) {
            is FirstTarget -> firstValue
            is SecondTarget -> secondValue
            is ThirdTarget -> thirdValue
            else -> fallbackValue
        }
        val holder = valueFlow
        if (holder.targetState.value == ChargeRepository(target)) {
            return Unit
        }
        try {
            holder.snapTo(ChargeRepository(target))
        } finally {
            // currentState catches up to pendingState even if snapTo is cancelled.
            currentState = pendingState
        }
        return Unit
    }
}
