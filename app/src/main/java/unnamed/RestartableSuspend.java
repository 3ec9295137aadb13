/*
 * Continuation frame for SuspendHelpers.restart. When resumed, it stores the result in data, marks
 * state and calls restart again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RestartableSuspend extends RestartableContinuation {
    public ValueHolder result;
    public boolean flag;
    public Object data;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets the sign bit and keeps the lower bits, which is the Kotlin coroutine convention for
        // a resumed frame; for example, state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        // Only the final argument carries state into the call; the others are zero, false or null.
        return SuspendHelpers.restart(null, 0.0f, 0.0f, 0.0f, false, 0L, null, this);
    }

    public RestartableSuspend(Continuation continuation) {
        super(continuation);
    }
}
