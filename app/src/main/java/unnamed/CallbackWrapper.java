/*
 * Wraps a one-argument callback as a Node whose newState creates, and applyState updates, a
 * NodeState carrying that same callback; equality depends only on the callback.
 */
package unnamed;

final class CallbackWrapper extends Node {
    public final ComposeFunction1 callback;

    public CallbackWrapper(ComposeFunction1 composeFunction1) {
        this.callback = composeFunction1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackWrapper)) {
            return false;
        }
        // Compares by reference, so wrappers around distinct but equal callbacks differ.
        return this.callback == ((CallbackWrapper) obj).callback;
    }

    @Override
    public final State newState() {
        NodeState state = new NodeState();
        state.callback = this.callback;
        return state;
    }

    /**
     * Reuses the existing state, replacing only its callback.
     */
    @Override
    public final void applyState(State state) {
        ((NodeState) state).callback = this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
