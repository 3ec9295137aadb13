/*
 * Runs a suspend lambda body straight away. invoke creates a new coroutine with the same read
 * value on the Continuation given as its third argument, then calls its body with Unit. Both
 * methods switch on read.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All three read variants behave the same: rethrow a failed result, otherwise finish with Unit.
 */
public final class ActionCoroutine extends SuspendLambda implements ComposableFunction {
    /**
     * Values other than 0 and 1 take the default branch. invoke turns them into a copy with read
     * 2, so a read of 5 ends up on the same path.
     */
    public final int read;

    public ActionCoroutine(int arity, int read, Continuation continuation) {
        super(arity, continuation);
        this.read = read;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The first and second arguments are ignored. The third must be a Continuation, or the
        // cast throws ClassCastException.
        int read = this.read;
        Unit unit = Unit.INSTANCE;
        switch (read) {
            case 0:
                {
                    Continuation continuation = (Continuation) third;
                    // Unit is not a failure, so this call cannot rethrow. Its return value is
                    // dropped.
                    new ActionCoroutine(3, 0, continuation).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    Continuation continuation = (Continuation) third;
                    new ActionCoroutine(3, 1, continuation).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    Continuation continuation = (Continuation) third;
                    new ActionCoroutine(3, 2, continuation).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int read = this.read;
        Unit unit = Unit.INSTANCE;
        switch (read) {
            case 0:
                // Rethrows only when the result carries a failure.
                ResultKt.throwOnFailure(result);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                return unit;
        }
    }
}
