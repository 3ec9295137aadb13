/*
 * Composable content lambda that forwards mode, both color values, the leading, trailing and
 * footer content, and the shape to StatusLayouts.statusLayout, with 0 as its changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class LayoutContent implements SuspendFunction2 {
    public final DensityValue primaryColors;
    public final DensityValue secondaryColors;
    public final SuspendFunction2 leading;
    public final SuspendFunction2 trailing;
    public final SuspendFunction2 footer;
    public final CardShape shape;
    public final int mode;

    @Override
    public final Object invoke(Object capturedShape, Object updatedSecondary) {
        Composer content = (Composer) capturedShape;
        int composed = ((Number) updatedSecondary).intValue();
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        // Looks at the low two bits of the changed flags: the call is skipped only when they equal
        // 2 (bit 1 set, bit 0 clear), so 2 skips while 0, 1 and 3 render.
        if (content.shouldExecute((composed & 3) != 2, composed & 1)) {
            StatusLayouts.statusLayout(mode,
                    this.primaryColors, this.secondaryColors, this.leading,
                    this.trailing, this.shape, this.footer, content, 0);
        } else {
            content.skipToGroupEnd();
        }
        return unit;
    }

    public LayoutContent(int mode, DensityValue primaryColors, DensityValue secondaryColors, SuspendFunction2 leading, SuspendFunction2 trailing, CardShape shape, SuspendFunction2 footer) {
        this.mode = mode;
        this.primaryColors = primaryColors;
        this.secondaryColors = secondaryColors;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.footer = footer;
    }
}
