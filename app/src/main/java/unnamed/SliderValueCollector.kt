/*
 * Runs a fling on a pager scroll and then tidies the pager offset. collect passes the fling to the
 * source along with a distance callback and waits for it in a resumable frame. After the fling
 * returns, it snaps a tiny leftover offset to the current page and hands back the fling's value as
 * a Float.
 */
package unnamed

import unnamed.FlingValueCollector as ValueCollector
import unnamed.SliderCollectFrame as SliderCollectContinuation
import unnamed.UntypedContinuation as ContinuationImplBase
import unnamed.FlingRunner as FlingSource
import unnamed.FlingDistanceCallback as DeltaCallback
import unnamed.PagerScopeHolder as PageLayout
import unnamed.SliderPagerModel as PagingModel
import unnamed.StopPagerScrollBlock as PagingLambda
import androidx.compose.foundation.gestures.ScrollScope as ScrollScopeHandle

import kotlin.math.abs

class SliderValueCollector(
    @JvmField val source: FlingSource,
    @JvmField val viewModel: PagingModel,
) : ValueCollector {
    override fun collect(scope: ScrollScopeHandle?, velocity: Float, continuation: CoroutineContinuation?): Any? {
        var resumed: SliderCollectContinuation? = null
        // A frame whose label has the sign bit set is being resumed: the bit is cleared and the
        // frame reused. Any other continuation gets a new frame that starts at state 0.
        if (continuation is SliderCollectContinuation) {
            val current = continuation.label
            if ((current and Int.MIN_VALUE) != 0) {
                continuation.label = current - Int.MIN_VALUE
                resumed = continuation
            }
        }
        val frame = resumed ?: SliderCollectContinuation(this, continuation as ContinuationImplBase?)
        var value = frame.result
        val state = frame.label
        if (state != 0) {
            if (state != 1) {
                Failures.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(value)
        } else {
            ResultChecks.throwOnFailure(value)
            val callback = DeltaCallback(4, this, scope)
            frame.label = 1
            value = source.fling(scope, velocity, callback, frame)
            val suspended = SuspensionMarker.COROUTINE_SUSPENDED
            if (value == suspended) {
                return suspended
            }
        }
        val floatValue = (value as Number).toFloat()
        val model = viewModel
        // A tiny leftover offset that is not exactly zero gets snapped back to the current page.
        if (model.offsetFraction() == 0.0f || !(abs(model.offsetFraction()) < 0.001)) {
            model.offsetFraction()
        } else {
            // Reached only for a nonzero offset smaller than 0.001 in size, such as 0.0004 or
            // -0.0004. Offsets of 0.0 or 0.002 take the branch above and leave the model
            // unchanged.
            val page = model.currentPage()
            // If the animation state is running, PagingLambda is launched in the layout's scope
            // before snapTo sets offset 0 on the page read above.
            if (model.animationState.isRunning()) {
                CoroutineHelpers.launch(
                    (model.layoutState.value as PageLayout).scope,
                    null,
                    null,
                    PagingLambda(model, null, 2),
                    3
                )
            }
            model.snapTo(0.0f, page, false)
        }
        return floatValue
    }
}
