/*
 * Wraps a Glance ColorProvider for a tint color filter and shows it in toString. equals and
 * hashCode are inherited, so instances compare by identity.
 */
package unnamed;

public final class TintColorFilterParams {
    public final androidx.glance.unit.ColorProvider colorProvider;

    public TintColorFilterParams(androidx.glance.unit.ColorProvider colorProvider) {
        this.colorProvider = colorProvider;
    }

    @Override
    public final String toString() {
        return "TintColorFilterParams(colorProvider=" + this.colorProvider + ")";
    }
}
