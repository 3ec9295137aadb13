package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** R8 name of Kotlin's ContinuationImpl (the coroutine frame base class), as the library internals' continuations extend it. */
public abstract class ra0 extends ContinuationImpl {
    public ra0(Continuation completion) {
        super(completion);
    }
}
