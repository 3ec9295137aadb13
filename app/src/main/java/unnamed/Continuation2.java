package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The coroutine frame base class (Kotlin's ContinuationImpl) under the name the first commit's continuations extend. */
public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion, kotlin.coroutines.CoroutineContext context) {
        super(completion, context);
    }

    public Continuation2(Continuation completion) {
        super(completion);
    }
}
