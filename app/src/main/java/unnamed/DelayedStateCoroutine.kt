package unnamed

import unnamed.SharingCommandCollector as CoroutineScope2
import kotlinx.coroutines.flow.SharingCommand as LifecycleEvent

import kotlinx.coroutines.delay

/**
 * Emits START while the count is positive; otherwise waits, emits STOP and waits again
 * when a stop delay is set, then emits STOP_AND_RESET_REPLAY_CACHE.
 */
class DelayedStateCoroutine(
    private val timing: DelayTiming,
) {
    suspend operator fun invoke(scope: CoroutineScope2, initialDelay: Int) {
        // A positive initialDelay emits START at once and returns, skipping every delay.
        if (initialDelay > 0) {
            scope.emit(LifecycleEvent.START)
            return
        }

        delay(timing.startDelay)

        // With a zero stop delay, STOP is never emitted; only the reset event follows the start
        // delay.
        if (timing.stopDelay > 0) {
            scope.emit(LifecycleEvent.STOP)
            delay(timing.stopDelay)
        }

        scope.emit(LifecycleEvent.STOP_AND_RESET_REPLAY_CACHE)
    }
}
