/*
 * Continuation for a suspend call owned by SuspendFunctionOwner; resuming it stores the result and
 * re-enters the owner's resume with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final SuspendFunctionOwner owner;
    public Object scope;
    public Object result;
    public SuspendedValue state;
    public int label;

    public SuspendCallContinuation(SuspendFunctionOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the continuation as resumed, following the Kotlin
        // coroutine state-machine convention, so the owner continues from the saved label instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
