package unnamed

import kotlin.coroutines.CoroutineContext as FrameClockHolder
import androidx.compose.animation.core.AnimationVector1D as FloatVector
import androidx.compose.ui.MotionDurationScale as DurationScale
import unnamed.JobContextKey as CoroutineKey
import unnamed.FrameDeltaConsumer as SuspendLambdaTask
import unnamed.FloatAnimatableLog as MultiStepFunction
import unnamed.DecayFrameStep as FrameStep
import unnamed.FinalDecayFrame as FrameLambda

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * Drives [currentValue] towards zero frame by frame and resets its
 * frame state once the animation ends or is cancelled.
 */
class FloatAnimatable(
    frameClock: FrameClockHolder
) {

    companion object {
        /** Zero vector, the reset state of [velocity]. */
        @JvmField
        val zeroValue = FloatVector(0.0f)
    }

    /** Whether [animateToZero] is currently running. */
    var isAnimating: Boolean = false

    /** Current animated value. */
    var currentValue: Float = 0.0f

    val scope = frameClock.get(CoroutineKey.INSTANCE)

    /** Time of the last frame, or [Long.MIN_VALUE] when no frame has run yet. */
    var lastFrameTime: Long = Long.MIN_VALUE

    var velocity: FloatVector = zeroValue

    /**
     * Runs frames until [currentValue] is within 0.01 of zero, calling [onZero] after each
     * frame; with a duration scale of zero only one such frame runs. If the value is not
     * exactly zero afterwards, one more frame is run followed by [onZero].
     */
    suspend fun animateToZero(onFrame: SuspendLambdaTask, onZero: ComposeAction) {
        // A second call only warns and then runs anyway, so both calls share the same frame state.
        if (isAnimating) {
            MultiStepFunction.warn("animateToZero called while previous animation is running")
        }
        // With no DurationScale in the context, the scale is 1.
        val durationScale = (coroutineContext[SharedConstants.durationScaleKey] as DurationScale?)?.scaleFactor() ?: 1.0f
        isAnimating = true

        try {
            while (true) {
                // Checked before the first frame, so a value already within 0.01 of zero runs no
                // loop frame.
                if (abs(currentValue) < 0.01f) break
                CommonUi.frameClockOf(coroutineContext).withFrame(FrameStep(this, durationScale, onFrame))
                onZero.invoke()
                // With a zero scale the loop runs a single frame whatever value remains.
                if (durationScale == 0.0f) break
            }

            // Any value that is not exactly zero, including one below 0.01, gets one final frame.
            if (abs(currentValue) != 0.0f) {
                CommonUi.frameClockOf(coroutineContext).withFrame(FrameLambda(16, this, onFrame))
                onZero.invoke()
            }
        } finally {
            // Runs on cancellation too, so the next call never sees an old frame time or velocity.
            lastFrameTime = Long.MIN_VALUE
            velocity = zeroValue
            isAnimating = false
        }
    }
}
