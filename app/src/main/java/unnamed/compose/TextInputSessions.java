package unnamed.compose;

import unnamed.ListenerRef;

/** The text field state's input session as ComposeLambda's body starts it: its two listeners, and the session attached. */
public final class TextInputSessions {
    private TextInputSessions() {
    }

    public static ListenerRef left(StateHolder3 state) {
        return new ListenerRef(state, 0);
    }

    public static ListenerRef right(StateHolder3 state) {
        return new ListenerRef(state, 1);
    }

    public static void attach(StateHolder3 state, Object handle) {
        state.session = new ActiveSession();
    }
}
