/*
 * A serializable navigation route holding a required carId and an optional exteriorColor, compared
 * field by field.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class TripsQuery implements NavigationRoute {
    public static final TripsQueryCompanion Companion = new TripsQueryCompanion();
    public final int carId;
    public final String exteriorColor;

    /**
     * seenFields has bit 0 for carId and bit 1 for exteriorColor. Without bit 0, gs1.K is called,
     * and the constructor then throws, so it never finishes. Without bit 1, the colour is null.
     */
    public TripsQuery(int seenFields, int carId, String exteriorColor) {
        if (1 != (seenFields & 1)) {
            gs1.K(seenFields, 1, TripsQuerySerializer.INSTANCE.d());
            throw null;
        }

        this.carId = carId;
        if ((seenFields & 2) == 0) {
            this.exteriorColor = null;
        } else {
            this.exteriorColor = exteriorColor;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TripsQuery)) return false;
        return this.carId == ((TripsQuery) obj).carId && nj1.D(this.exteriorColor, ((TripsQuery) obj).exteriorColor);
    }

    @Override
    public int hashCode() {
        // Hash is 31 × carId plus the colour's hash, where a null colour counts as 0. For example,
        // carId 7 with no colour gives 217.
        return (Integer.hashCode(this.carId) * 31) + (this.exteriorColor == null ? 0 : this.exteriorColor.hashCode());
    }

    @Override
    public String toString() {
        return "Trips(carId=" + this.carId + ", exteriorColor=" + this.exteriorColor + ")";
    }

    public TripsQuery(int carId, String exteriorColor) {
        this.carId = carId;
        this.exteriorColor = exteriorColor;
    }

}
