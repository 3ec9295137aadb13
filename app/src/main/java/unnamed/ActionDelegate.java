/*
 * Ties a coroutine scope's lifetime to stop and reset events. Start does nothing, while stop and
 * reset both cancel the held scope: through cancelJob when it is a ContextHolder2, and through
 * ScopeUtils.cancelAll otherwise.
 */
package unnamed;

public final class ActionDelegate implements ShaderStateListener {

    public final CoroutineScope3 target;

    public ActionDelegate(CoroutineScope3 target) {
        this.target = target;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        CoroutineScope3 coroutineScope = target;
        // Stop and reset run the same branch, so a change to one should be matched in the other.
        if (coroutineScope instanceof ContextHolder2) {
            ((ContextHolder2) coroutineScope).cancelJob();
        } else {
            ScopeUtils.cancelAll(coroutineScope, new CancelHandler(1));
        }
    }

    @Override
    public final void onReset() {
        CoroutineScope3 coroutineScope = target;
        if (coroutineScope instanceof ContextHolder2) {
            ((ContextHolder2) coroutineScope).cancelJob();
        } else {
            ScopeUtils.cancelAll(coroutineScope, new CancelHandler(1));
        }
    }
}
