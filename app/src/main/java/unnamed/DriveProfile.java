package unnamed;

import java.util.List;

/** A drive sampled every stepSeconds: distance covered, speed in km/h, power in kW and TrackPoint positions. */
public final class DriveProfile {
    public final double stepSeconds;
    public final double totalKm;
    public final double[] cumulativeKm;
    public final double[] speeds;
    public final int[] powers;
    public final List positions;

    public DriveProfile(double stepSeconds, double totalKm, double[] cumulativeKm, double[] speeds, int[] powers, List positions) {
        this.stepSeconds = stepSeconds;
        this.totalKm = totalKm;
        this.cumulativeKm = cumulativeKm;
        this.speeds = speeds;
        this.powers = powers;
        this.positions = positions;
    }
}
