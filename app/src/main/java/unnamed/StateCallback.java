/*
 * Runs one of two Widget reactions, picked by variant, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class StateCallback implements ComposeFunction1 {
    // Selects which callback invoke() runs.
    public final int variant;
    public final Widget owner;

    public StateCallback(Widget owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Widget widget = this.owner;
        // A non-ColorMath argument throws ClassCastException here.
        ColorMath container = (ColorMath) obj;
        switch (i) {
            case 0:
                ComposeAction composeAction = widget.onChanged;
                // A null onChanged is skipped, but the dirty check still runs.
                if (composeAction != null) {
                    composeAction.invoke();
                }
                // The invalidate call needs the host found under Keys.KEY to be an Invalidator.
                if (widget.dirty) {
                    ((Invalidator) ViewTree.findHost(widget, Keys.KEY)).invalidate(0);
                }
                return unit;
            // Every variant other than 0 lands here.
            default:
                if (widget.clickable) {
                    widget.onClick.invoke();
                }
                return unit;
        }
    }
}
