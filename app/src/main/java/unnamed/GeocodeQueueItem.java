/*
 * Holds a fixed set of eight values: two grid ints, a car id, exact latitude and longitude, an
 * added-at time, an attempt count and an optional last-attempt time. equals, hashCode and toString
 * each cover all eight fields. Two instances with matching fields are therefore equal and have the
 * same hash, so they behave consistently as map keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GeocodeQueueItem {
    public final int gridLat;
    public final int gridLon;
    public final int carId;
    public final double latitude;
    public final double longitude;
    public final long addedAt;
    public final int attempts;
    /**
     * lastAttemptAt is the only field that can be null. equals compares it null-aware, so two
     * nulls count as equal.
     */
    public final Long lastAttemptAt;

    public GeocodeQueueItem(int gridLat, int gridLon, int carId, double latitude, double longitude, long addedAt,
            int attempts, Long lastAttemptAt) {
        this.gridLat = gridLat;
        this.gridLon = gridLon;
        this.carId = carId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addedAt = addedAt;
        this.attempts = attempts;
        this.lastAttemptAt = lastAttemptAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof GeocodeQueueItem)) {
            return false;
        }
        GeocodeQueueItem other = (GeocodeQueueItem) o;
        // Fields are checked in declaration order, and the first difference returns false.
        if (gridLat != other.gridLat) {
            return false;
        }
        if (gridLon != other.gridLon) {
            return false;
        }
        if (carId != other.carId) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. That keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, other.longitude) != 0) {
            return false;
        }
        if (addedAt != other.addedAt) {
            return false;
        }
        if (attempts != other.attempts) {
            return false;
        }
        if (!Intrinsics.areEqual(lastAttemptAt, other.lastAttemptAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the same 31-multiplier chain as equals, in the same field order. longitude and
        // addedAt are folded in one line. A null lastAttemptAt adds 0 and is not multiplied.
        int result = Integer.hashCode(gridLat) * 31;
        // Integer overflow wraps silently, which is normal for a hash. Example: gridLat 1 gives
        // 31, and gridLon 2 then gives (2 + 31) * 31 = 1023.
        result = (Integer.hashCode(gridLon) + result) * 31;
        result = (Integer.hashCode(carId) + result) * 31;
        result = (Double.hashCode(latitude) + result) * 31;
        result = (Long.hashCode(addedAt) + (Double.hashCode(longitude) + result) * 31) * 31;
        result = (Integer.hashCode(attempts) + result) * 31;
        return result + (lastAttemptAt == null ? 0 : lastAttemptAt.hashCode());
    }

    @Override
    public final String toString() {
        // This produces "GeocodeQueueItem(gridLat=..., gridLon=..., carId=", and carId itself is
        // appended next.
        StringBuilder builder = new StringBuilder("GeocodeQueueItem(gridLat=").append(gridLat).append(", gridLon=")
                .append(gridLon).append(", carId=");
        // Every field is appended in declaration order, matching the fields that equals compares.
        builder.append(carId);
        builder.append(", latitude=");
        builder.append(latitude);
        builder.append(", longitude=").append(longitude).append(", addedAt=");
        // A null lastAttemptAt is appended as the text null.
        return builder.append(addedAt).append(", attempts=").append(attempts).append(", lastAttemptAt=")
                .append(lastAttemptAt).append(")").toString();
    }
}
