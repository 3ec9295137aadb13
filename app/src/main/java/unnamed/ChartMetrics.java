/*
 * Holds a chart's drawing width and height as floats fixed at construction.
 */
package unnamed;

/** A chart's drawing area. */
public final class ChartMetrics {
    public final float width;
    public final float height;

    /**
     * Stores both values as given, including zero or negative ones.
     */
    public ChartMetrics(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
