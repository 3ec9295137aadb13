package unnamed;

/** A point of a demo route (and a charger's location): position and elevation in metres. */
public final class ChargingStation {
    public final double latitude;
    public final double longitude;
    public final int elevation;

    public ChargingStation(double latitude, double longitude, int elevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }

    /** Great-circle (haversine) distance in km. */
    public static double distanceBetween(ChargingStation from, ChargingStation to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0d * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
