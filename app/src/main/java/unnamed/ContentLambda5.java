/*
 * Renders one content block whose modifier is built from a DatePreset, as a two-argument callback
 * that takes a Composer and an int of change flags. Each switchCase value takes the same path: it
 * renders when the composer says to execute and otherwise skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentLambda5 implements b71 {
    public final int switchCase;
    public final DatePreset content;

    public ContentLambda5(DatePreset datePreset, int i) {
        this.switchCase = i;
        this.content = datePreset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchCase) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The first argument is true unless the low two bits of changed are 2, and bit 0
                // is passed as the second; e.g. changed = 6 gives 6 & 3 = 2, so the first argument
                // is false.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContentBlock.render(ContentModifier.build(this.content, composer), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Skipping leaves the group's previously rendered output in place.
                    composer.skipToGroupEnd();
                }
                return p24.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    ContentBlock.render(ContentModifier.build(this.content, composer2), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return p24.INSTANCE;
        }
    }
}
