/*
 * Two lambdas selected by id over a FocusBoundsHolder. Id 0 returns the holder's root focus state.
 * Any other id returns the bounds of the focused node as seen from the active focus target, or
 * null when the target is detached or no bounds can be found.
 */
package unnamed;

/**
 * Two lambdas over a focus bounds holder: id 0 returns its root focus state, any other id
 * the bounds of the focused node, or null.
 */
public final class SwitchingFunction0 implements ComposeAction {
    public final int id;
    public final FocusBoundsHolder owner;

    public SwitchingFunction0(FocusBoundsHolder owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.owner.rootFocusState;
            default:
                FocusTarget focusTarget = this.owner.activeFocusTarget;
                // A detached node has no layout to measure, so the result stays null.
                boolean enabled = ((NodeLink) focusTarget).getNode().isAttached();
                Rect2 rect2 = null;
                if (enabled) {
                    FocusStatus focusState = focusTarget.getFocusState();
                    int ordinal = focusState.ordinal();
                    // Ordinals 0 to 2 are handled; ordinal 3 returns null, and any other value
                    // goes to Logger.unexpectedState.
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        if (ordinal != 3) {
                            Logger.unexpectedState();
                        }
                    } else if (focusState.isActive()) {
                        rect2 = focusTarget.computeFocusRect(null);
                    } else {
                        // Otherwise the focused node is looked up through the target's owner view,
                        // and its rect is computed in this target's attached coordinates.
                        FocusTarget activeTarget = ((ComposeFocusOwner) ((ComposeOwnerView) AppComposeUtils.getNodeOwner(focusTarget)).getFocusOwner()).findActiveFocusNode();
                        if (activeTarget != null) {
                            rect2 = activeTarget.computeFocusRect(AppComposeUtils.getAttachedCoordinates(focusTarget));
                        }
                    }
                }
                return rect2;
        }
    }
}
