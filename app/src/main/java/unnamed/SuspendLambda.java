package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda (internal to the standard library; BaseSuspendLambda holds it) under its own name. */
public abstract class SuspendLambda extends BaseSuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
