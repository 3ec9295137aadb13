/*
 * Lets Java code resume a coroutine continuation with a value through the cancellable dispatch
 * path of kotlinx.coroutines.
 */
package unnamed;

/** kotlinx.coroutines' resumeCancellableWith. */
public final class CancellableStart {
    private CancellableStart() {
    }

    public static void resumeCancellable(kotlin.coroutines.Continuation<Object> continuation, Object value) {
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, value);
    }
}
