/*
 * Immutable marker on a trip map: a position, a TripMarkerType, a label and an optional charge id,
 * with value-based equals, hashCode and toString.
 */
package unnamed;

public final class TripMapMarker {
    public final double latitude;
    public final double longitude;
    public final TripMarkerType type;
    public final String label;
    public final Integer chargeId;

    public TripMapMarker(double latitude, double longitude, TripMarkerType type, String label, Integer chargeId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.label = label;
        this.chargeId = chargeId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripMapMarker)) {
            return false;
        }
        TripMapMarker tripMapMarker = (TripMapMarker) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        // The type is compared by reference.
        return Double.compare(this.latitude, tripMapMarker.latitude) == 0 && Double.compare(this.longitude, tripMapMarker.longitude) == 0 && this.type == tripMapMarker.type && nj1.D(this.label, tripMapMarker.label) && nj1.D(this.chargeId, tripMapMarker.chargeId);
    }

    public final int hashCode() {
        int hash = Double.hashCode(this.latitude) * 31;
        int withLongitude = u71.a(this.longitude, hash, 31);
        // Fields are folded in declaration order with multiplier 31. A null chargeId adds 0, the
        // same as a chargeId whose hash is 0.
        int withLabel = u71.d((this.type.hashCode() + withLongitude) * 31, 31, this.label);
        Integer num = this.chargeId;
        return withLabel + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "TripMapMarker(latitude=" + this.latitude + ", longitude=" + this.longitude + ", type=" + this.type + ", label=" + this.label + ", chargeId=" + this.chargeId + ')';
    }
}
