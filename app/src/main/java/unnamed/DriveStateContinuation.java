/*
 * Holds the suspension state of DriveStates.process: on resume it stores the result in callback,
 * sets the sign bit of complexity, and re-enters process with itself as the frame.
 */
package unnamed;

public final class DriveStateContinuation extends ContinuationBase
{
    public ReducerContext action;
    public QueryFunction context;
    public Object callback;
    public int complexity;

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.callback = result;
        this.complexity |= Integer.MIN_VALUE;
        return DriveStates.process(null, 0L, null, this);
    }

    public DriveStateContinuation(ContinuationFrame continuation)
    {
        super(continuation);
    }
}
