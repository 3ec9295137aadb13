/*
 * Resume point for a suspend call on owner. invokeSuspend stores the result, sets the sign bit of
 * label, and re-enters owner.handle with this continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {

    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation3(SuspendOwner owner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.handle(null, this);
    }
}
