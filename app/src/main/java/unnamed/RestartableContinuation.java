package unnamed;

import kotlin.coroutines.Continuation;

/** The frame base of RestartableSuspend (a ContinuationImpl, which only Java can extend). */
public abstract class RestartableContinuation extends Continuation2 {
    public RestartableContinuation(Continuation completion) {
        super(completion);
    }
}
