package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextInputSession;

import kotlin.Unit;

/**
 * A single-argument callback that writes into a MutableState. classId 0 stores a TextInputSession,
 * while every other classId treats the argument as an Integer selection toggle.
 */
public final class StateSetter implements ComposeFunction1 {
    public final int classId;
    public final MutableState state;

    public StateSetter(MutableState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0:
                this.state.setValue((TextInputSession) obj);
                return Unit.INSTANCE;
            case 1:
                {
                    // Selecting the current value again clears the selection
                    Integer selected = (Integer) obj;
                    // Unboxing makes a null argument throw NullPointerException.
                    int intValue = selected;
                    Integer num = (Integer) this.state.getValue();
                    // With state 3, passing 3 sets null and passing 5 sets 5; when the state is
                    // null, the argument is stored.
                    this.state.setValue(num == null || num.intValue() != intValue ? selected : null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same toggle as case 1, used for any classId other than 0 and 1.
                    Integer selected = (Integer) obj;
                    int intValue = selected;
                    Integer num = (Integer) this.state.getValue();
                    this.state.setValue(num == null || num.intValue() != intValue ? selected : null);
                    return Unit.INSTANCE;
                }
        }
    }
}
