package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** A demo route: addresses, points, average speed in km/h and base consumption in Wh/km. */
public final class Route {
    public final String name;
    public final String startAddress;
    public final String endAddress;
    public final List points;
    public final int averageSpeed;
    public final double consumption;
    private final double distanceKm;

    public Route(String name, String startAddress, String endAddress, List points, int averageSpeed, double consumption) {
        this.name = name;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.points = points;
        this.averageSpeed = averageSpeed;
        this.consumption = consumption;
        double km = 0.0d;
        for (int i = 1; i < points.size(); i++) {
            km += ChargingStation.distanceBetween((ChargingStation) points.get(i - 1), (ChargingStation) points.get(i));
        }
        this.distanceKm = km;
    }

    /** Part of a route, driven at the route's speed and consumption. */
    public static Route segment(Route route, String name, String startAddress, String endAddress, List points) {
        return new Route(name, startAddress, endAddress, points, route.averageSpeed, route.consumption);
    }

    public Route reverse(String name) {
        return new Route(name, endAddress, startAddress, CollectionsKt.reversed(points), averageSpeed, consumption);
    }

    /** Sum of the great-circle distances between consecutive points. */
    public double distanceKm() {
        return distanceKm;
    }
}
