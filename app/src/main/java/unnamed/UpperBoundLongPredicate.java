/*
 * Accepts longs at or below a fixed, inclusive bound; with upper 5, the value 5 passes and 6
 * fails.
 */
package unnamed;

public final class UpperBoundLongPredicate implements LongCondition {
    public final long upper;

    public UpperBoundLongPredicate(long upper) {
        this.upper = upper;
    }

    @Override
    public final boolean accepts(long value) {
        return value <= this.upper;
    }
}
