package unnamed;

/**
 * Holds the colour provider for a tint filter; toString shows it.
 */
public final class TintColorFilterParams {
    public final FixedColor colorProvider;

    public TintColorFilterParams(FixedColor colorProvider) {
        this.colorProvider = colorProvider;
    }

    @Override
    public final String toString() {
        return "TintColorFilterParams(colorProvider=" + this.colorProvider + "))";
    }
}
