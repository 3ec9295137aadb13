package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/** Compose's Constraints as ItemProviderBase packs them: the real factory, and its size check's failure. */
final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** LazyListMeasurer: Constraints(maxWidth, maxHeight), the minimums 0 (defaults mask 5). */
    static long create(int maxWidth, int maxHeight, int defaults) {
        return ConstraintsKt.Constraints(0, maxWidth, 0, maxHeight);
    }

    static void invalidSize(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }
}
