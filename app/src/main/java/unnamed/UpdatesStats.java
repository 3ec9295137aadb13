/*
 * Holds four update figures as a value object: an int count, a double mean and two version
 * strings, with value-based equals, a matching hash and a readable toString. The no-argument
 * constructor delegates to the full one, so both paths assign fields in one place.
 */
package unnamed;

/**
 * Immutable summary of updates. equals and hashCode cover all four fields.
 */
public final class UpdatesStats {
    public final int totalUpdates;
    public final double meanDaysBetweenUpdates;
    public final String oldestVersion;
    public final String newestVersion;

    /**
     * Values are stored as given with no checks, so a negative count or a NaN mean is accepted.
     */
    public UpdatesStats(int totalUpdates, double meanDaysBetweenUpdates, String oldestVersion, String newestVersion) {
        this.totalUpdates = totalUpdates;
        this.meanDaysBetweenUpdates = meanDaysBetweenUpdates;
        this.oldestVersion = oldestVersion;
        this.newestVersion = newestVersion;
    }

    /**
     * Empty state: no updates, zero mean and no versions.
     */
    public UpdatesStats() {
        // An instance built here equals any other built with 0, 0.0 and two nulls.
        this(0, 0.0, null, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdatesStats)) {
            return false;
        } else {
            UpdatesStats that = (UpdatesStats) other;
            // Double.compare makes NaN means equal and keeps 0.0 and -0.0 apart, consistent with
            // hashDouble.
            return this.totalUpdates == that.totalUpdates
                && Double.compare(this.meanDaysBetweenUpdates, that.meanDaysBetweenUpdates) == 0
                && nj1.D(this.oldestVersion, that.oldestVersion)
                && nj1.D(this.newestVersion, that.newestVersion);
        }
    }

    @Override
    public final int hashCode() {
        // The fold order follows equals. Null versions contribute 0, matching nullSafeEquals.
        int result = Integer.hashCode(totalUpdates);
        result *= 31;
        result = (Double.hashCode(meanDaysBetweenUpdates) + result) * 31;
        String oldestHash = oldestVersion;
        result = (result + (oldestHash == null ? 0 : oldestHash.hashCode())) * 31;
        String newestHash = newestVersion;
        result = result + (newestHash != null ? newestHash.hashCode() : 0);
        // For the empty summary every term is 0, since Double.hashCode(0.0) is 0 and both versions
        // are null, so the result is 0.
        return result;
    }

    @Override
    public final String toString() {
        // A null version is appended as the text null.
        StringBuilder sb = new StringBuilder("UpdatesStats(totalUpdates=");
        sb.append(totalUpdates);
        sb.append(", meanDaysBetweenUpdates=");
        sb.append(meanDaysBetweenUpdates);
        sb.append(", oldestVersion=");
        sb.append(oldestVersion);
        sb.append(", newestVersion=");
        sb.append(newestVersion);
        sb.append(")");
        return sb.toString();
    }
}
