/*
 * Continuation frame for a suspending function: it stores the resume result, marks the label, and
 * re-enters runInTransactionWithFlags with itself, while its fields carry values across
 * suspensions.
 */
package unnamed;

public final class RetryContinuation extends Continuation2 {
    public RetryScope scope;
    public ComposeFunction1 callback;
    public boolean forceRefresh;
    public boolean silent;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the state machine
        label |= 0x80000000;
        return ChargeComposablesKt.runInTransactionWithFlags(this, null, null, false, false);
    }

    public RetryContinuation(qa0 continuation) {
        super(continuation);
    }
}
