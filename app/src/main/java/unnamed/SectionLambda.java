/*
 * Renders one lazy-list item of a charge section: invoke casts its arguments to the item scope,
 * composer and changed mask, then the mode fixed at construction picks which child composable
 * receives the section's data and the drawing spec.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

/**
 * Item content for a charge section. Mode 0 shows the details, and any other mode shows the
 * updates count.
 */
public final class SectionLambda implements ComposableFunction {
    public final int mode;
    public final ChargeSections section;
    public final DrawingSpec spec;

    /**
     * mode is stored as given, and only 0 is matched, so any other value, such as 1 or 7, selects
     * the updates branch.
     */
    public SectionLambda(ChargeSections section, DrawingSpec spec, int mode) {
        this.mode = mode;
        this.section = section;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // A changedArg that is not an Integer fails here with a ClassCastException.
        int changed = ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0:
                // A null scope throws a NullPointerException here, before anything is composed.
                itemScope.getClass();
                // Skipped only when bits 17 read 16, meaning no forced pass and no change.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ChargeSections.ChargeDetailSection(this.section.details, this.spec, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                itemScope.getClass();
                // This is the same skip test as mode 0: changed 16 gives (16 & 17) == 16 and
                // skips, while 17 or 0 composes the label.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ChargeSections.UpdatesCountLabel(this.section.updates, this.spec, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
