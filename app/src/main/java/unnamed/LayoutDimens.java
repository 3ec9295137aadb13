/*
 * Supplies a PaddingValues remembered across compositions and built from 4 dp converted to whole
 * pixels at the current density, along with a fixed default size.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class LayoutDimens {
    public static PaddingValues rememberPaddingValues(int i, Composer composer) {
        PaddingPreset paddingPreset = PaddingDefaults.DEFAULT;
        // roundToPx(4F) gives 4 at density 1.0 and 11 at density 2.75.
        int px = ((DensityProvider) composer.consume(CompositionLocals.localDensity)).roundToPx(4F);

        boolean changed = composer.changed(px) | (((i & 0xE) ^ 6) > 4
                && composer.changed(1) || ((i & 6) == 4));
        Object rememberedValue = composer.rememberedValue();
        // Rebuilds when an input changed or when nothing is remembered yet (the EMPTY marker on
        // first composition); otherwise the same instance is returned.
        if (changed || rememberedValue == Markers.EMPTY) {
            rememberedValue = new PaddingValues(px);
            composer.updateRememberedValue(rememberedValue);
        }
        return (PaddingValues) rememberedValue;
    }

    /**
     * Set to 200 in the static block below.
     */
    public static final float DEFAULT_SIZE;
    static {
        SpacerDefaults.create(16f, 8f);
        DEFAULT_SIZE = 200F;
    }
}
