/*
 * A no-argument callback that writes a boolean into a remembered MutableState, choosing the value
 * from its id.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Sets a remembered flag: 2 and 9 show (true), 3, 5 and 6 dismiss (false). */
final class StateToggleLambda implements NullaryCallback {
    private final MutableState state;
    private final int id;

    StateToggleLambda(Object state, int id) {
        this.state = (MutableState) state;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        // Only ids 2 and 9 write true, and every other id writes false.
        state.setValue(id == 2 || id == 9);
        return Unit.INSTANCE;
    }
}
