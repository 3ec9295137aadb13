/*
 * Runs one stored suspending function as a block step: resuming passes the resume value and the
 * next continuation to the function, forwards a suspension unchanged and otherwise reports Unit.
 * The copyWith override rebuilds the same block against another frame, index and scope, so one
 * function can be reused at several positions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A continuation that executes a block of suspending code.
 */
public class ContentBlockContinuation extends BlockContinuation {
    public final SuspendFunction2 content;

    public ContentBlockContinuation(
        SuspendFunction2 content,
        ContinuationFrame frame,
        int index,
        ContinuationScope scope) {
        super(frame, index, scope);
        this.content = content;
    }

    @Override
    public Object doResume(ResumeValue value, Continuation nextContinuation) {
        // Any real return value is dropped, so callers see only COROUTINE_SUSPENDED or Unit.
        final Object result = content.invoke(value, nextContinuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public BlockContinuation copyWith(
        ContinuationFrame frame,
        int index,
        ContinuationScope scope) {
        return new ContentBlockContinuation(content, frame, index, scope);
    }

    @Override
    public final String toString() {
        return "block[" + content + "] -> " + super.toString();
    }
}
