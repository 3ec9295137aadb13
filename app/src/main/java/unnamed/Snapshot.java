/*
 * Holds one immutable reading of the car's state, from charging flag and session times to charge
 * level, energy, power, time left, outside temperature and odometer, with every field public and
 * final.
 */
package unnamed;

import java.time.Instant;

/** The demo car's live state at one instant of the four-hour charging cycle. */
public final class Snapshot {
    public final int id;
    public final boolean charging;
    public final Instant start;
    public final Instant end;
    public final int soc;
    public final double energyAdded;
    public final int power;
    public final double hoursRemaining;
    public final double outsideTemp;
    public final double odometer;

    /**
     * Arguments come in field order and are stored exactly as given; nothing checks ranges, and
     * nothing stops start or end being null.
     */
    public Snapshot(int id, boolean charging, Instant start, Instant end, int soc, double energyAdded, int power,
            double hoursRemaining, double outsideTemp, double odometer) {
        this.id = id;
        this.charging = charging;
        this.start = start;
        this.end = end;
        this.soc = soc;
        this.energyAdded = energyAdded;
        this.power = power;
        this.hoursRemaining = hoursRemaining;
        this.outsideTemp = outsideTemp;
        this.odometer = odometer;
    }
}
