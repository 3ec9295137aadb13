/*
 * Holds a TransientState and runs as a two-argument coroutine body. When invoked, it calls dismiss
 * on that state and returns Unit. It ignores both of its arguments, and it stores id without
 * reading it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine block that dismisses a TransientState. */
public final class DismissTask implements Function2<Object, Object, Object> {
    public final TransientState state;
    public final int id;

    public DismissTask(TransientState state, Continuation<?> continuation, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.dismiss();
        return Unit.INSTANCE;
    }
}
