/*
 * Immutable value holding sixteen packed colour longs for the primary, secondary, tertiary and
 * error roles. Each role has a colour, an on-colour, a container and an on-container colour.
 * Equality checks the fields through DensityValue.same and stops at the first mismatch. hashCode
 * folds all sixteen fields in constructor order, so two schemes built from the same values compare
 * equal and produce the same hash.
 */
package unnamed;

public final class ColorScheme {
    /**
     * For each role, the arguments come in this order: the colour, its on-colour, its container,
     * then its on-container.
     */
    public ColorScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer, long error, long onError, long errorContainer, long onErrorContainer) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (obj instanceof ColorScheme) {
                ColorScheme colorScheme = (ColorScheme) obj;
                if (!DensityValue.same(this.primary, colorScheme.primary)) {
                    return false;
                }
                if (!DensityValue.same(this.onPrimary, colorScheme.onPrimary)) {
                    return false;
                }
                if (!DensityValue.same(this.primaryContainer, colorScheme.primaryContainer)) {
                    return false;
                }
                if (!DensityValue.same(this.onPrimaryContainer, colorScheme.onPrimaryContainer)) {
                    return false;
                }
                if (!DensityValue.same(this.secondary, colorScheme.secondary)) {
                    return false;
                }
                if (!DensityValue.same(this.onSecondary, colorScheme.onSecondary)) {
                    return false;
                }
                if (!DensityValue.same(this.secondaryContainer, colorScheme.secondaryContainer)) {
                    return false;
                }
                if (!DensityValue.same(this.onSecondaryContainer, colorScheme.onSecondaryContainer)) {
                    return false;
                }
                if (!DensityValue.same(this.tertiary, colorScheme.tertiary)) {
                    return false;
                }
                if (!DensityValue.same(this.onTertiary, colorScheme.onTertiary)) {
                    return false;
                }
                if (!DensityValue.same(this.tertiaryContainer, colorScheme.tertiaryContainer)) {
                    return false;
                }
                if (!DensityValue.same(this.onTertiaryContainer, colorScheme.onTertiaryContainer)) {
                    return false;
                }
                if (!DensityValue.same(this.error, colorScheme.error)) {
                    return false;
                }
                if (!DensityValue.same(this.onError, colorScheme.onError)) {
                    return false;
                }
                if (!DensityValue.same(this.errorContainer, colorScheme.errorContainer)) {
                    return false;
                }
                if (!DensityValue.same(this.onErrorContainer, colorScheme.onErrorContainer)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int key = DensityValue.defaultKey;
        // Starts from primary's hash times 31 and passes each later field, from onPrimary to
        // errorContainer, through HashHelper.combine with multiplier 31. It then adds
        // onErrorContainer's Long.hashCode without a further combine step.
        return Long.hashCode(this.onErrorContainer) + HashHelper.combine(HashHelper.combine(HashHelper.combine(
                HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(
                HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(
                HashHelper.combine(Long.hashCode(this.primary) * 31, this.onPrimary, 31), this.primaryContainer, 31),
                this.onPrimaryContainer, 31), this.secondary, 31), this.onSecondary, 31), this.secondaryContainer, 31),
                this.onSecondaryContainer, 31), this.tertiary, 31), this.onTertiary, 31), this.tertiaryContainer, 31),
                this.onTertiaryContainer, 31), this.error, 31), this.onError, 31), this.errorContainer, 31);
    }

    /**
     * The fields are declared in alphabetical order, which differs from the order used by the
     * constructor, equals and hashCode.
     */
    public final long error;
    public final long errorContainer;
    public final long onError;
    public final long onErrorContainer;
    public final long onPrimary;
    public final long onPrimaryContainer;
    public final long onSecondary;
    public final long onSecondaryContainer;
    public final long onTertiary;
    public final long onTertiaryContainer;
    public final long primary;
    public final long primaryContainer;
    public final long secondary;
    public final long secondaryContainer;
    public final long tertiary;
    public final long tertiaryContainer;
}
