package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** R8 name of Kotlin's coroutine frame base class ContinuationImpl (TripMergerContinuation extends it). */
public abstract class ra0 extends ContinuationImpl {
    public ra0(Continuation completion) {
        super(completion);
    }
}
