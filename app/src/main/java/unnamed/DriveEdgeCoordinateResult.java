/*
 * Value object for one drive's start coordinate and optional end coordinate, with field-by-field
 * equals, a matching hashCode and a readable toString. Start values are primitive doubles and end
 * values nullable Doubles, so a drive with no known end still compares and hashes.
 */
package unnamed;

public final class DriveEdgeCoordinateResult {
    public final int driveId;
    public final double startLatitude;
    public final double startLongitude;
    public final Double endLatitude;
    public final Double endLongitude;

    public DriveEdgeCoordinateResult(int driveId, double startLatitude, double startLongitude, Double endLatitude, Double endLongitude) {
        this.driveId = driveId;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DriveEdgeCoordinateResult)) {
            return false;
        }
        DriveEdgeCoordinateResult other = (DriveEdgeCoordinateResult) object;
        if (this.driveId != other.driveId) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // a NaN coordinate still equals itself.
        if (Double.compare(this.startLatitude, other.startLatitude) != 0) {
            return false;
        }
        if (Double.compare(this.startLongitude, other.startLongitude) != 0) {
            return false;
        }
        // End coordinates are nullable Doubles and go through ValueChecks.areEqual instead of ==.
        if (!ValueChecks.areEqual(this.endLatitude, other.endLatitude)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.endLongitude, other.endLongitude)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into the running value, which is multiplied by 31 between fields. A
        // null end coordinate adds 0, and the last field is added without a further
        // multiplication.
        int result = Integer.hashCode(this.driveId) * 31;
        int withStartLatitude = CommonHelpers.hashDouble(this.startLatitude, result, 31);
        int withStartLongitude = CommonHelpers.hashDouble(this.startLongitude, withStartLatitude, 31);
        Double endLatitude = this.endLatitude;
        int withEndLatitude = (withStartLongitude + (endLatitude == null ? 0 : endLatitude.hashCode())) * 31;
        Double endLongitude = this.endLongitude;
        return withEndLatitude + (endLongitude != null ? endLongitude.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DriveEdgeCoordinateResult(driveId=");
        builder.append(this.driveId);
        builder.append(", startLatitude=");
        builder.append(this.startLatitude);
        // The helper gets the startLongitude label, its value and the endLatitude label, so the
        // next line appends the end latitude value right after.
        StringBuilderUtils.appendDouble(builder, ", startLongitude=", this.startLongitude, ", endLatitude=");
        return builder.append(this.endLatitude).append(", endLongitude=").append(this.endLongitude).append(")").toString();
    }
}
