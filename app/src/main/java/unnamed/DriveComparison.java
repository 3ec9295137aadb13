/*
 * Groups a base drive with other drives and reduces them to one DriveComparisonStats summary.
 * allDrives merges the other drives with the base through CollectionUtils.plus, and summarize
 * walks that merged list once per metric. Efficiency is averaged only over drives that report one,
 * while the other metrics are averaged over every drive. Equality, hashing and the text form also
 * include a fixed endpoint radius of 250.0 meters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DriveComparison {
    public final Drive base;
    public final List others;

    public DriveComparison(Drive base, List others) {
        this.base = base;
        this.others = others;
    }

    public final ArrayList<Drive> allDrives() {
        return CollectionUtils.plus(this.others, this.base);
    }

    public final DriveComparisonStats summarize() {
        ArrayList allDrives = allDrives();
        // With no drives, every average is zero, efficiency is null and the count is 0, which also
        // keeps the divisions below from dividing by zero.
        if (allDrives.isEmpty()) {
            return new DriveComparisonStats(null, 0, 0, 0, 0.0d, 0);
        }
        ArrayList efficiencies = new ArrayList();
        for (Object drive : allDrives) {
            Double efficiency = ((Drive) drive).efficiency;
            if (efficiency != null) {
                efficiencies.add(efficiency);
            }
        }
        // Stays null when no drive reports efficiency; otherwise drives without one are skipped,
        // so values 4.0, null and 6.0 average to 5.0 over two drives, not three.
        Double averageEfficiency = !efficiencies.isEmpty() ? Double.valueOf(CollectionUtils.average(efficiencies)) : null;
        int durationTotal = 0;
        for (Object drive : allDrives) {
            durationTotal += ((Drive) drive).durationMinutes;
        }
        // Integer division truncates, so durations of 10 and 15 minutes give 25 / 2 = 12.
        int averageDuration = durationTotal / allDrives.size();
        int speedTotal = 0;
        for (Object drive : allDrives) {
            speedTotal += ((Drive) drive).averageSpeed;
        }
        int averageSpeed = speedTotal / allDrives.size();
        int maxSpeedTotal = 0;
        for (Object drive : allDrives) {
            maxSpeedTotal += ((Drive) drive).maxSpeed;
        }
        int averageMaxSpeed = maxSpeedTotal / allDrives.size();
        ArrayList energyValues = new ArrayList(allDrives.size());
        for (Object drive : allDrives) {
            energyValues.add(Double.valueOf(((Drive) drive).energyUsed));
        }
        return new DriveComparisonStats(averageEfficiency, averageDuration, averageSpeed, averageMaxSpeed, CollectionUtils.average(energyValues), allDrives.size());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DriveComparison)) {
                return false;
            }
            DriveComparison driveComparison = (DriveComparison) other;
            // The radius comparison always matches because both sides are the same constant, so
            // equality rests on base and others alone.
            if (!this.base.equals(driveComparison.base) || !this.others.equals(driveComparison.others) || Double.compare(250.0d, 250.0d) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The base hash is scaled by 31 before the others list is folded in, so swapping which
        // drive is the base changes the result.
        int a = ErrorFactory.hashOf(this.base.hashCode() * 31, 31, this.others);
        return Double.hashCode(250.0d) + a;
    }

    @Override
    public final String toString() {
        return "DriveComparison(base=" + this.base + ", others=" + this.others + ", endpointRadiusMeters=250.0)";
    }
}
