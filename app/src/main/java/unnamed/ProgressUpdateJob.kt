/*
 * Runs one of three progress-display steps picked by stage: 0 animates the theme toward 1 or 0 by
 * visibility, 1 follows elapsed time, any other value fades out or in.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProgressUpdateJob(private val owner: ProgressHost, private val stage: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (stage) {
            0 -> owner.animationState.theme.animateTo(if (owner.visible) 1.0f else 0.0f)
            1 -> {
                // Only follow the progress while no animation is running
                if (!(owner.animationState.theme.animating.value as Boolean)) {
                    // The target is the elapsed fraction of the total, so 3000 elapsed of 12000
                    // gives 0.25.
                    owner.animationState.theme.animateTo(owner.timeline.elapsed().toFloat() / owner.totalDuration().toFloat())
                }
            }
            else -> {
                if (!owner.visible) owner.fadeOut() else ProgressHost.fadeIn(owner)
            }
        }
    }
}
