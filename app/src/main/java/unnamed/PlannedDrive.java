package unnamed;

import java.time.Instant;

/** A drive the simulator plans for a day, with the charger used before it and whether the car charges at home after. */
public final class PlannedDrive {
    public final Route route;
    public final Instant departure;
    public final Charger charger;
    public final boolean chargeAfter;

    /** defaults is the mask of the callers: bit 8 leaves chargeAfter at its default, true; without it, false. */
    public PlannedDrive(Route route, Instant departure, Charger charger, int defaults) {
        this.route = route;
        this.departure = departure;
        this.charger = charger;
        this.chargeAfter = (defaults & 8) != 0;
    }
}
