package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** A queued bring-into-view request: its bounds, and the caller waiting for it. */
public final class ViewRequest {
    public final Function0 boundsProvider;
    public final Continuation continuation;

    public ViewRequest(Function0 boundsProvider, Continuation continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }
}
