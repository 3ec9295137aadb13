package unnamed;

import androidx.compose.runtime.State;

/** A chart's measuring context: its current metrics. */
public final class ChartScopeContext {
    public final State metrics;

    public ChartScopeContext(State metrics) {
        this.metrics = metrics;
    }
}
