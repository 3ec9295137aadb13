/*
 * An immutable record of one simulated charge. It holds the charger used, the start instant, the
 * duration in minutes, the battery levels at start and end, the odometer and the outside
 * temperature, each set once in the constructor.
 */
package unnamed;

import java.time.Instant;

/** One simulated charge. */
public final class ChargeSession {
    public final int id;
    public final Charger charger;
    public final Instant start;
    public final int durationMin;
    public final int startSoc;
    public final int endSoc;
    public final double odometer;
    public final double outsideTemp;

    public ChargeSession(int id, Charger charger, Instant start, int durationMin, int startSoc, int endSoc, double odometer, double outsideTemp) {
        this.id = id;
        this.charger = charger;
        this.start = start;
        this.durationMin = durationMin;
        this.startSoc = startSoc;
        this.endSoc = endSoc;
        this.odometer = odometer;
        this.outsideTemp = outsideTemp;
    }
}
