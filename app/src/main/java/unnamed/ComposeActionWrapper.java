package unnamed;

import kotlin.jvm.functions.Function0;

/** An action run as an accessibility action (id 7: a sheet's dismiss). */
public final class ComposeActionWrapper implements Function0<Boolean> {
    public final int id;
    public final ComposeAction action;

    public ComposeActionWrapper(int id, ComposeAction action) {
        this.id = id;
        this.action = action;
    }

    /** Runs the action and reports it handled (an accessibility action's result). */
    @Override
    public Boolean invoke() {
        action.invoke();
        return Boolean.TRUE;
    }
}
