/*
 * Renders a cost filter's label as text inside a composable lambda. Both switch branches do the
 * same work, so variant does not change the output: unless the composer lets it skip, the label
 * becomes content through the composer and is drawn by ContentBlock.render. Unit is returned
 * either way.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements SuspendFunction2 {
    public final int variant;
    public final CostFilter costFilter;

    /** AppComposeUtils' static slots (variants 13-16) carry no filter. */
    public ContentLambda(int variant) {
        this(null, variant);
    }

    public ContentLambda(CostFilter costFilter, int variant) {
        this.variant = variant;
        this.costFilter = costFilter;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        CostFilter costFilter = this.costFilter;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // The first argument is false only when the two low bits of changed are exactly 2,
                // e.g. 2 or 6; any other value, such as 0, 1 or 3, forces the body to run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ContentBlock.render(ContentModifier.buildContent(costFilter.label, composer), null, 0L, null, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = (Integer) changedObj;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    ContentBlock.render(ContentModifier.buildContent(costFilter.label, composer2), null, 0L, null, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
