/*
 * Stores nine render arguments at construction. On each invoke it passes them, with the given
 * composer, to ScheduledCalls.render and returns the shared unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Re-renders with the captured arguments each time the composer invokes it.
 */
public final class ScheduledCallAction implements SuspendFunction2 {
    public final String color;
    public final boolean type;

    /**
     * Unlike the other fields, flags is not passed to render directly. It only seeds the changed
     * flags computed in invoke.
     */
    public ScheduledCallAction(String color, boolean type, ComposeAction onClick, boolean expanded, boolean selected, boolean visible, String label, DialogConfig config, int flags) {
        this.color = color;
        this.type = type;
        this.onClick = onClick;
        this.expanded = expanded;
        this.selected = selected;
        this.visible = visible;
        this.label = label;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument is cast directly, so a non-Composer object fails here with
        // ClassCastException before anything renders.
        Composer composer2 = (Composer) composer;
        // Bit 1 is always set in the flags before they are converted.
        int updateChangedFlags = CoroutineFlagsKt.updateChangedFlags(this.flags | 1);
        ScheduledCalls.render(this.color, this.type, this.onClick, this.expanded, this.selected, this.visible, this.label, this.config, composer2, updateChangedFlags);
        return UnitValue.INSTANCE;
    }

    public final ComposeAction onClick;
    public final boolean expanded;
    public final boolean selected;
    public final boolean visible;
    public final String label;
    public final DialogConfig config;
    public final int flags;
}
