package unnamed;

/**
 * Carries the state of jt1.runRoutine between suspensions. result holds the last value it was
 * resumed with.
 */
public final class RoutineContinuation extends Continuation2 {
    public Object result;
    public int suspendState;
    public PositionHolder owner;
    public Request request;
    public long startTime;
    public vs2 repository;

    public RoutineContinuation(qa0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        // Flags the continuation as resumed before re-entering the routine.
        this.suspendState |= Integer.MIN_VALUE;
        return jt1.runRoutine(null, null, null, 0, this);
    }
}
