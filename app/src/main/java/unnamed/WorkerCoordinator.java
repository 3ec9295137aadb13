/*
 * Passes each doWork call, with its context, parameters, future and continuation, straight to the
 * single WorkDelegate created with the instance.
 */
package unnamed;

public final class WorkerCoordinator extends WorkCoordinatorBase {
    public final WorkDelegate delegate = new WorkDelegate();

    public final void doWork(WorkContext context, WorkParams params, WorkFuture future, WorkContinuation continuation) {
        this.delegate.execute(context, params, future, continuation);
    }
}
