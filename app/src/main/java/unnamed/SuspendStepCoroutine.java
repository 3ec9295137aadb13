/*
 * Single-step coroutine continuation. On the first resume it runs the two-argument body with the
 * receiver and itself as continuation, on the second it returns the delivered result, and any
 * later resume is an error.
 */
package unnamed;

public final class SuspendStepCoroutine extends Continuation2 {
    public int label;
    public final SuspendFunction2 body;
    public final ResumeTarget receiver;

    public SuspendStepCoroutine(ResumeTarget completion, ExecutionContext context, SuspendFunction2 body, ResumeTarget receiver) {
        super(completion, context);
        this.body = body;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The label advances before each step's work. A failed result passed in at either step is
        // thrown by throwIfFailure before anything else runs.
        int state = this.label;
        if (state == 0) {
            this.label = 1;
            ResultChecks.throwIfFailure(obj);
            SuspendFunction2 block = this.body;
            ArityChecks.checkArity(2, block);
            return block.invoke(this.receiver, this);
        } else if (state == 1) {
            this.label = 2;
            ResultChecks.throwIfFailure(obj);
            return obj;
        } else {
            Errors.illegalState("This coroutine had already completed");
            return null;
        }
    }
}
