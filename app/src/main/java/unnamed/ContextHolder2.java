/*
 * Lazily builds, caches and cancels a coroutine context taken from a parent context, acting as a
 * listener whose onReset and onStop both cancel it. On the first request, getCoroutineContext
 * builds the context from the parent, a new SupervisorHandle made from the parent's job, a base
 * element, and either a clock binding or that base default, then stores it in job. Creation and
 * cancellation share the lock on self. If cancellation comes first, job holds EMPTY_JOB, and the
 * next request builds a context whose job is already cancelled.
 */
package unnamed;

public final class ContextHolder2 implements CoroutineScope3, ShaderStateListener {
    /**
     * Marker stored in job when cancelJob runs before any context exists.
     */
    public static final ContextMarker EMPTY_JOB = new ContextMarker(0);
    /**
     * Volatile so that the unlocked read in getCoroutineContext sees writes made under the lock;
     * null means nothing has been built or cancelled yet.
     */
    public volatile kotlin.coroutines.CoroutineContext job;
    public final kotlin.coroutines.CoroutineContext scope;
    public final ContextHolder2 self;

    public ContextHolder2(kotlin.coroutines.CoroutineContext scope) {
        this.scope = scope;
        this.self = this;
    }

    /**
     * Starting needs no work, because the context is built lazily on the first request.
     */
    @Override
    public final void onStart() {
    }

    /**
     * A built context is cancelled but kept in job, so later callers get that cancelled context
     * instead of a new one.
     */
    public final void cancelJob() {
        synchronized (this.self) {
            kotlin.coroutines.CoroutineContext current = this.job;
            if (current == null) {
                this.job = ContextHolder2.EMPTY_JOB;
            } else {
                Cancellations.cancel(current, new ScopeCancellation(0));
            }
        }
    }

    @Override
    public final void onReset() {
        cancelJob();
    }

    @Override
    public final void onStop() {
        cancelJob();
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        kotlin.coroutines.CoroutineContext current = this.job;
        if (current == null || current == ContextHolder2.EMPTY_JOB) {
            // The clock is looked up outside the lock; if another thread finishes first, this
            // clock binding is simply not used.
            androidx.compose.runtime.MonotonicFrameClock clock = (androidx.compose.runtime.MonotonicFrameClock) this.scope.get(androidx.compose.runtime.MonotonicFrameClock.Key);
            kotlin.coroutines.CoroutineContext clockContext;
            if (clock != null) {
                clockContext = new ClockBinding(clock, this);
            } else {
                clockContext = ContextDefaults.BASE;
            }
            synchronized (this.self) {
                // Read again under the lock, because another thread may have built the context or
                // cancelled the holder since the first read.
                current = this.job;
                if (current == null) {
                    kotlin.coroutines.CoroutineContext scope = this.scope;
                    kotlinx.coroutines.Job parent = (kotlinx.coroutines.Job) scope.get(TransitionConstants.JOB_KEY);
                    current = scope.plus(new SupervisorHandle(parent)).plus(ContextDefaults.BASE).plus(clockContext);
                } else if (current == ContextHolder2.EMPTY_JOB) {
                    // Cancelled before first use: hand out an already cancelled job
                    kotlin.coroutines.CoroutineContext scope = this.scope;
                    kotlinx.coroutines.Job parent = (kotlinx.coroutines.Job) scope.get(TransitionConstants.JOB_KEY);
                    CancellableJob childJob = new SupervisorHandle(parent);
                    childJob.cancelWith(new ScopeCancellation(0));
                    current = scope.plus(childJob).plus(ContextDefaults.BASE).plus(clockContext);
                }
                this.job = current;
            }
        }
        return current;
    }
}
