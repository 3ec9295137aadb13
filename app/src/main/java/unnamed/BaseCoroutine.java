/*
 * Runs a coroutine that is also its own job. The constructor links it to the parent job found in
 * the given context and builds its own context with itself added. start launches a two-argument
 * suspend block in one of four modes. resumeWith turns each result into a completing state, and
 * afterCompletion routes the final state to the onCompleted or onCancelled hooks, which subclasses
 * may override. Failures raised at completion go to the context's exception handler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public abstract class BaseCoroutine extends JobCore implements ResumableTask, TaskScope {
    public final CoroutineContext context;

    public BaseCoroutine(CoroutineContext taskContext, boolean z) {
        super(z);
        // The parent is read from the incoming context before this.context exists; a context with
        // no Job yields null here.
        initParentJob((Job) taskContext.get(Job.Key));
        // The coroutine itself is added to the context, so code that runs in this context finds
        // this object in it.
        this.context = taskContext.plus(this);
    }

    @Override
    public final void afterCompletion(Object obj) {
        // A CompletedExceptionally state means failure or cancellation; any other state is the
        // plain result value.
        if (!(obj instanceof CompletedExceptionally)) {
            onCompleted(obj);
            return;
        }
        CompletedExceptionally completedExceptionally = (CompletedExceptionally) obj;
        onCancelled(completedExceptionally.cause, completedExceptionally.getHandled());
    }

    @Override
    public final String cancellationExceptionMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable jobFailure) {
        CoroutineExceptionHandlerKt.handleCoroutineException(this.context, jobFailure);
    }

    public void onCancelled(Throwable th, boolean z) {
    }

    public void onCompleted(Object obj) {
    }

    @Override
    public final void resumeWith(Object obj) {
        Throwable exception = ResultKt2.exceptionOf(obj);
        // A failed Result is wrapped as CompletedExceptionally with handled set to false; a
        // success value passes through unchanged.
        Object objMakeCompletingState = makeCompletingState(exception != null ? new CompletedExceptionally(exception, false) : obj);
        // afterResume runs only when makeCompletingState returns something other than the pending
        // marker.
        if (objMakeCompletingState == JobMarkers.pendingMarker) {
            return;
        }
        afterResume(objMakeCompletingState);
    }

    public final void start(CoroutineStart startMode, BaseCoroutine baseCoroutine, SuspendFunction2 suspendFunction2) {
        // Cases follow the CoroutineStart ordinal: 0 is the default dispatched cancellable start,
        // 1 is lazy and does nothing here, 2 is atomic and resumes at once, 3 runs the block
        // undispatched on the calling thread.
        int i = startMode.ordinal();
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                try {
                    CancellableStart.resumeCancellable(CoroutineUtilsKt.wrapContinuation(CoroutineUtilsKt.createContinuation(baseCoroutine, this, suspendFunction2)), unit);
                    return;
                } catch (Throwable th) {
                    // A failure while starting completes this coroutine with that error and still
                    // rethrows it to the caller.
                    resumeWith(new FailedResult(th));
                    throw th;
                }
            case 1:
                return;
            case 2:
                CoroutineUtilsKt.wrapContinuation(CoroutineUtilsKt.createContinuation(baseCoroutine, this, suspendFunction2)).resumeWith(unit);
                return;
            case 3:
                Object objInvokeBlock;
                try {
                    CoroutineContext context = this.context;
                    // The thread context is switched to this coroutine's context only while the
                    // block runs, and the finally block restores it even if the block throws.
                    Object threadState = ThreadContexts.updateThreadContext(context, null);
                    try {
                        if (!(suspendFunction2 instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl)) {
                            objInvokeBlock = CoroutineUtilsKt.invokeBlock(suspendFunction2, baseCoroutine, this);
                        } else {
                            FunctionArity.checkArity(2, suspendFunction2);
                            objInvokeBlock = suspendFunction2.invoke(baseCoroutine, this);
                        }
                    } finally {
                        ThreadContexts.restoreThreadContext(context, threadState);
                    }
                } catch (Throwable th2) {
                    // Unlike case 0, an exception from the block completes the coroutine as failed
                    // and is not rethrown.
                    resumeWith(new FailedResult(th2));
                    return;
                }
                // If the block suspended, its later resumption completes the coroutine; only a
                // value returned at once is passed to resumeWith here.
                if (objInvokeBlock != SuspendState.COROUTINE_SUSPENDED) {
                    resumeWith(objInvokeBlock);
                }
                return;
            default:
                AssertionsKt.fail();
                return;
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }
}
