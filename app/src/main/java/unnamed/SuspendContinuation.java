/*
 * Continuation frame for a suspending call to ActiveWorkEntry.process. Its fields keep the saved
 * value, context, entry and latest result across a suspension, and label records where to resume.
 */
package unnamed;

import android.content.Context;

public final class SuspendContinuation extends Continuation2 {

    public Object savedValue;
    public Context context;
    public ActivityEntry entry;
    public Object result;
    public int label;
    public final ActiveWorkEntry owner;

    public SuspendContinuation(ActiveWorkEntry activeWorkEntry, Continuation2 continuation) {
        super(continuation);
        this.owner = activeWorkEntry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, so process can tell a resumption from a
        // first call and continue from the lower label bits.
        this.label |= Integer.MIN_VALUE;
        // The first two arguments are null because process restores its working values from this
        // frame.
        return owner.process(null, null, this);
    }
}
