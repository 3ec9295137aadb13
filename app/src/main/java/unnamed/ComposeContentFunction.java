/*
 * Packs a WeightedSingleLineRow call into a two-argument function whose method c takes the
 * Composer, replays the call from the fields fixed at construction, and returns p24.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holds the arguments needed to call WeightedSingleLineRow again with the same weight, content and
 * flags.
 */
public final class ComposeContentFunction implements b71 {
    public final int changedFlags;
    public final m61 content;
    public final float weight;
    public final int stableFlags;

    public ComposeContentFunction(float weight, m61 content, int changedFlags, int stableFlags) {
        this.weight = weight;
        this.content = content;
        this.changedFlags = changedFlags;
        this.stableFlags = stableFlags;
    }

    @Override
    public final Object c(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the stored changed flags before cq1.t, while stableFlags passes
        // through unchanged.
        ChargeComposablesKt.WeightedSingleLineRow(this.weight, this.content, composer, cq1.t(this.changedFlags | 1), this.stableFlags);
        return p24.a;
    }
}
