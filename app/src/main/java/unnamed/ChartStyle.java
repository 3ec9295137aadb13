package unnamed;

/** How a chart is drawn. */
public final class ChartStyle {
    public final long lineColor;

    public ChartStyle(long lineColor) {
        this.lineColor = lineColor;
    }
}
