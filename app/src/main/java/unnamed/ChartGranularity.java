/*
 * Enumerates three time granularities: daily, weekly and monthly.
 */
package unnamed;

public enum ChartGranularity {
    DAILY,
    WEEKLY,
    MONTHLY
}
