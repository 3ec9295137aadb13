/*
 * Bounds provider that reads the bounds from the wrapped ChartPath on every call, so the result
 * follows the path's current shape.
 */
package unnamed;

public final class ProxyScrollState extends ChartsKt {

    public final ChartPath path;

    public ProxyScrollState(ChartPath chartPath) {
        this.path = chartPath;
    }

    @Override
    public final Rect2 getBounds() {
        return this.path.getBounds();
    }
}
