package unnamed;

/**
 * A coroutine that is also its own continuation. Its context includes itself.
 */
public abstract class BaseCoroutine extends JobCore implements ResumableTask, TaskScope {
    public final TaskContext context;

    public BaseCoroutine(TaskContext taskContext, boolean z) {
        super(z);
        // Attaches to the parent job from the incoming context before its own context is built.
        initParentJob((JobHandle) taskContext.get(TransitionConstants.JOB_KEY));
        this.context = taskContext.plus(this);
    }

    @Override
    public final void afterCompletion(Object obj) {
        // A normal result goes to onCompleted. A failure goes to onCancelled together with whether
        // its exception was already marked handled.
        if (!(obj instanceof FailedCompletion)) {
            onCompleted(obj);
            return;
        }
        FailedCompletion completedExceptionally = (FailedCompletion) obj;
        onCancelled(completedExceptionally.cause, FailedCompletion.handledUpdater.get(completedExceptionally) != 0);
    }

    @Override
    public final String cancellationExceptionMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleJobException(JobFailure jobFailure) {
        UiComposablesKt.handleCoroutineException(this.context, jobFailure);
    }

    public void onCancelled(Throwable th, boolean z) {
    }

    public void onCompleted(Object obj) {
    }

    @Override
    public final void resumeWith(Object obj) {
        Throwable exception = ResultKt2.exceptionOf(obj);
        // A thrown result is wrapped as an unhandled FailedCompletion. pendingMarker skips
        // afterResume.
        Object objMakeCompletingState = makeCompletingState(exception != null ? new FailedCompletion(exception, false) : obj);
        if (objMakeCompletingState == JobMarkers.pendingMarker) {
            return;
        }
        afterResume(objMakeCompletingState);
    }

    /**
     * By ordinal: 0 resumes through resumeCancellable, 1 returns without starting, 2 resumes the
     * continuation directly, and 3 runs the block at once on the calling thread.
     */
    public final void start(StartMode startMode, BaseCoroutine baseCoroutine, SuspendFunction2 suspendFunction2) {
        int i = startMode.ordinal();
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                try {
                    CancellableStart.resumeCancellable(CoroutineUtilsKt.wrapContinuation(CoroutineUtilsKt.createContinuation(baseCoroutine, this, suspendFunction2)), unit);
                    return;
                } catch (Throwable th) {
                    // A failure while starting is recorded as the result and then rethrown.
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
                    TaskContext context = this.context;
                    Object threadState = ThreadContexts.updateThreadContext(context, null);
                    try {
                        if (!(suspendFunction2 instanceof SuspendLambdaMarker)) {
                            objInvokeBlock = CoroutineUtilsKt.invokeBlock(suspendFunction2, baseCoroutine, this);
                        } else {
                            FunctionArity.checkArity(2, suspendFunction2);
                            objInvokeBlock = suspendFunction2.invoke(baseCoroutine, this);
                        }
                    } finally {
                        ThreadContexts.restoreThreadContext(context, threadState);
                    }
                } catch (Throwable th2) {
                    resumeWith(new FailedResult(th2));
                    return;
                }
                // A suspended block delivers its result later through resumeWith.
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
    public final TaskContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final TaskContext getContext() {
        return this.context;
    }
}
