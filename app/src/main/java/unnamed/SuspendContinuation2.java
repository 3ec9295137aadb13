/*
 * Continuation that keeps a suspended SuspendingLoader.load call's label, result and two file
 * streams across suspension.
 */
package unnamed;

import java.io.FileOutputStream;

public final class SuspendContinuation2 extends Continuation2 {
    public FileOutputStream backupStream;
    public FileOutputStream outputStream;
    public Object result;
    public int label;
    public final SuspendingLoader loader;

    public SuspendContinuation2(SuspendingLoader suspendingLoader, Continuation2 continuation2) {
        super(continuation2);
        this.loader = suspendingLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label on each resume before re-entering load with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
