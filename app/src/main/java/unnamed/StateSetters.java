/*
 * Writes a boolean into a Compose MutableState, so that readers of the state recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** Sets a boolean state. */
public final class StateSetters {
    private StateSetters() {
    }

    public static void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }
}
