package unnamed;

import kotlin.Unit;

/** A switch's click: passes the opposite of its checked state to onCheckedChange. */
public final class ToggleCallback implements ComposeAction {
    public final ComposeFunction1 onCheckedChange;
    public final boolean checked;
    public final int kind;

    public ToggleCallback(ComposeFunction1 onCheckedChange, boolean checked, int kind) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onCheckedChange.invoke(!checked);
        return Unit.INSTANCE;
    }
}
