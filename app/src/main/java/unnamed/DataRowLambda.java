/*
 * Callback invoked with a composer and a changed mask that draws one of two row elements. Mode 0
 * paints an icon through IconComposables.iconPainter, and mode 1 draws a status indicator from a
 * StateRef's icon. The constructor used fixes the mode, and the two modes share the fields, so
 * resource and flags mean different things in each.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class DataRowLambda implements SuspendFunction2 {
    public final int mode;
    public final long color;
    public final Object resource;
    public final LayoutSpec modifier;
    public final String text;
    public final int flags;
    /**
     * Only the mode 1 constructor sets this; in mode 0 it stays 0 and is never read.
     */
    private int extraFlags;

    public DataRowLambda(int flags, int extraFlags, long color, StateRef stateRef, LayoutSpec modifier, String text) {
        this.mode = 1;
        this.extraFlags = extraFlags;
        this.resource = stateRef;
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.mode) {
            case 0:
                IconPainter painter = (IconPainter) this.resource;
                String label = this.text;
                long tint = this.color;
                int updatedFlags = CoroutineFlagsKt.updateChangedFlags(this.flags | 1);
                ((Integer) changedArg).getClass();
                IconComposables.iconPainter(painter, label, this.modifier, tint, composer, updatedFlags);
                return UnitValue.INSTANCE;
            default:
                StateRef stateRef = (StateRef) this.resource;
                String label2 = this.text;
                long tint2 = this.color;
                // Mode 1 ORs 1 into its stored changed mask, as mode 0 does into the
                // stored flags.
                int updatedFlags2 = CoroutineFlagsKt.updateChangedFlags(this.extraFlags | 1);
                ((Integer) changedArg).getClass();
                // flags is passed on untouched as the first argument, next to the updated
                // extraFlags mask.
                CarStatusComposables.statusIndicator(this.flags, updatedFlags2, tint2, composer, stateRef.icon, this.modifier, label2);
                return UnitValue.INSTANCE;
        }
    }

    public DataRowLambda(IconPainter painter, String text, LayoutSpec modifier, long color, int flags) {
        this.mode = 0;
        this.resource = painter;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.flags = flags;
    }
}
