package unnamed;

/** A chart being drawn with its context. */
public final class ChartScope {
    public final ChartScopeContext context;

    public ChartScope(ChartScopeContext context) {
        this.context = context;
    }
}
