package unnamed;

/** kotlinx.coroutines' JobSupport as BaseCoroutine extends it, with the internal members it calls under its names. */
public abstract class JobCore extends kotlinx.coroutines.JobSupport {
    public JobCore(boolean active) {
        super(active);
    }

    /** JobSupport.makeCompletingOnce (internal). */
    public final Object makeCompletingState(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }

    /** Called with the completing state after resumeWith; nothing more to do by default. */
    protected void afterResume(Object state) {
    }
}
