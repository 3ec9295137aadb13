/*
 * Saves the scope, target, result and label of a suspended call. On resume, invokeSuspend stores
 * the result, sets the label's sign bit and calls nj1.V with this continuation.
 */
package unnamed;

public final class ResultContinuation extends ra0 {
    public yv2 savedScope;
    public ij3 savedTarget;
    public Object result;
    public int label;

    public ResultContinuation(qa0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return nj1.V(null, null, this);
    }
}
