/*
 * Immutable set of four packed color longs, with field-by-field equality and a copy that replaces
 * only the chosen colors.
 */
package unnamed;

public final class ColorValues {
    public final long containerColor;
    public final long contentColor;
    public final long disabledColor;
    public final long errorColor;

    /**
     * The argument order is content, container, disabled, error, which differs from the order the
     * fields are declared in.
     */
    public ColorValues(long contentColor, long containerColor, long disabledColor, long errorColor) {
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.disabledColor = disabledColor;
        this.errorColor = errorColor;
    }

    // A value of 16L keeps the color of this instance
    public final ColorValues copy(long contentColor, long containerColor, long disabledColor, long errorColor) {
        // For example, copy(16L, c, 16L, 16L) returns a new instance that keeps three colors and
        // swaps only the container color to c.
        long effectiveContentColor = contentColor != 16L ? contentColor : this.contentColor;
        long effectiveContainerColor = containerColor != 16L ? containerColor : this.containerColor;
        long effectiveDisabledColor = disabledColor != 16L ? disabledColor : this.disabledColor;

        long effectiveErrorColor = errorColor != 16L ? errorColor : this.errorColor;
        return new ColorValues(effectiveContentColor, effectiveContainerColor, effectiveDisabledColor, effectiveErrorColor);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorValues)) {
            return false;
        }
        ColorValues other = (ColorValues) obj;
        // Colors are compared through ColorItem.areEqual in the order content, container,
        // disabled, error, and comparison stops at the first mismatch.
        if (!ColorItem.areEqual(this.contentColor, other.contentColor)) {
            return false;
        }
        if (!ColorItem.areEqual(this.containerColor, other.containerColor)) {
            return false;
        }
        if (!ColorItem.areEqual(this.disabledColor, other.disabledColor)) {
            return false;
        }
        return ColorItem.areEqual(this.errorColor, other.errorColor);
    }

    @Override
    public final int hashCode() {
        int seed = ColorItem.seed;
        // Starts from the content color times 31, folds in the container and disabled colors
        // through hashLong with 31, then adds the error color's hash without a multiplier.
        int hash = Long.hashCode(this.contentColor) * 31;

        hash = CommonHelpers.hashLong(hash, this.containerColor, 31);
        hash = CommonHelpers.hashLong(hash, this.disabledColor, 31);
        return Long.hashCode(this.errorColor) + hash;
    }
}
