package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/** kotlinx.coroutines' CancellableContinuationImpl under the name CarStatusComposables uses (mode first). */
public class PendingContinuation extends CancellableContinuationImpl<Object> {
    public PendingContinuation(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    /** Resumes the waiting coroutine with [cause] (a transaction that found no thread to run on). */
    public void resumePlatformCanceled(Throwable cause) {
        resumeWith(ResultKt.createFailure(cause));
    }
}
