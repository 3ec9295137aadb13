package unnamed;

/**
 * The retry time of a failed URL on the System.nanoTime clock in milliseconds: each failure
 * doubles the delay, from 5 s up to 1 h.
 */
public final class UrlBackoff {
    public long retryAtMillis;
    public int failures;

    public void recordFailure() {
        long delay = Math.min(5000L << Math.min(failures, 20), 3600000L);
        failures++;
        retryAtMillis = System.nanoTime() / 1000000L + delay;
    }
}
