/*
 * Immutable holder for one sample's latitude, longitude and elevation, set once in the constructor
 * with no range or unit checks.
 */
package unnamed;

/** One sampled position of a simulated drive. */
public final class TrackPoint {
    public final double latitude;
    public final double longitude;
    public final double elevation;

    public TrackPoint(double latitude, double longitude, double elevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }
}
