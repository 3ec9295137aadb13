package unnamed;

/** What a chart draws: its data laid out and styled. */
public final class ChartRendering {
    public final ChartScope scope;
    public final ChartData data;
    public final ChartStyle style;
    public final ChartLayout layout;

    public ChartRendering(ChartScope scope, ChartData data, ChartStyle style, ChartLayout layout) {
        this.scope = scope;
        this.data = data;
        this.style = style;
        this.layout = layout;
    }
}
