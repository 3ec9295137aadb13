package unnamed;

/** The toggle action a switch node keeps for its key events. */
public final class ToggleActionHandler {
    public final int kind;
    public final ToggleSwitchSemantics node;

    public ToggleActionHandler(int kind, ToggleSwitchSemantics node) {
        this.kind = kind;
        this.node = node;
    }
}
