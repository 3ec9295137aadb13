package unnamed;

/** A chart's layout for its metrics and data. */
public final class ChartLayout {
    public final ChartMetrics metrics;
    public final ChartData data;

    public ChartLayout(ChartMetrics metrics, ChartData data) {
        this.metrics = metrics;
        this.data = data;
    }
}
