/*
 * Holds four shared instances and two static helpers for scrolling. measureTime creates a holder
 * and a step bound to the controller and startTime, then runs that step through scroll. It then
 * passes the holder's value through adjustDelta and wraps the adjusted value in the returned
 * result. createFlow forwards its arguments to build a Modifier.
 */
package unnamed

import unnamed.SharedVariantTag as VariantCallback
import unnamed.SharedIndexTag as IndexedProvider
import unnamed.SharedModeTag as ModeHandler
import unnamed.DirectedScrollState as ScrollController
import unnamed.ConsumedScrollHolder as MutableLongHolder
import unnamed.ScrollByStep as ScrollStepLambda
import unnamed.PackedLongResult as ColorMath
import unnamed.scrollableModifier as ScrollableSpec
import androidx.compose.foundation.MutatePriority as MutationPriority
import androidx.compose.foundation.gestures.ScrollableState as ScrollableTarget
import androidx.compose.foundation.gestures.Orientation as Axis
import androidx.compose.foundation.interaction.MutableInteractionSource as FlowSource
import androidx.compose.ui.Modifier as LayoutSpec

object SessionHelper {
    @JvmField
    val sharedA = VariantCallback(7)
    @JvmField
    val sharedB = DefaultConfig()
    @JvmField
    val sharedC = IndexedProvider(1)
    @JvmField
    val sharedD = ModeHandler(1)

    /**
     * session.value is read only after scroll returns, and the scroll runs at Default priority.
     */
    @JvmStatic
    suspend fun measureTime(
        scrollController: ScrollController,
        startTime: Long
    ): ColorMath {
        // A new holder is made for each call, so a value from an earlier call is never carried
        // into this result.
        val session = MutableLongHolder()
        val step = ScrollStepLambda(scrollController, startTime, session, null, 4)
        scrollController.scroll(MutationPriority.Default, step)
        // The returned result holds the value after adjustDelta, not the raw value collected by
        // the step.
        val adjusted = scrollController.adjustDelta(session.value)
        return ColorMath(adjusted)
    }

    @JvmStatic
    fun createFlow(
        target: ScrollableTarget,
        axis: Axis,
        enabled: Boolean,
        reversed: Boolean,
        source: FlowSource
    ): LayoutSpec {
        // The arguments are passed on in the order they were received, with no checks or defaults
        // added.
        return ScrollableSpec(target, axis, enabled, reversed, source)
    }
}
