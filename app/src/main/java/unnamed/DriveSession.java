/*
 * Holds one drive's figures in final fields that only the constructor sets: route, start instant,
 * duration, start and end charge levels, odometer, energy and temperatures.
 */
package unnamed;

import java.time.Instant;

/** One simulated drive. */
public final class DriveSession {
    public final int id;
    public final Route route;
    public final Instant start;
    public final int durationMin;
    public final int startSoc;
    public final int endSoc;
    public final double odometer;
    public final double energyKwh;
    public final double outsideTemp;
    public final double insideTemp;

    /**
     * Keeps each argument as given, with no range checks, and shares the caller's route object
     * rather than copying it.
     */
    public DriveSession(int id, Route route, Instant start, int durationMin, int startSoc, int endSoc, double odometer,
            double energyKwh, double outsideTemp, double insideTemp) {
        this.id = id;
        this.route = route;
        this.start = start;
        this.durationMin = durationMin;
        this.startSoc = startSoc;
        this.endSoc = endSoc;
        this.odometer = odometer;
        this.energyKwh = energyKwh;
        this.outsideTemp = outsideTemp;
        this.insideTemp = insideTemp;
    }
}
