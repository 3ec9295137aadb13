/*
 * Turns a float position into a chart entry index, updates the MarkerSelection, and passes the
 * matching entry to the optional onValueChange. With kind 0, a position on the already selected
 * index clears the selection and reports null. Any other kind always selects and reports that
 * index.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class SliderChangeListener implements b71 {
    public final int kind;
    public final ChartData data;
    public final MarkerSelection state;
    public final ComposeFunction1 onValueChange;
    public final float step;
    public final MutableState stateHolder;

    public SliderChangeListener(ChartData chartData, MarkerSelection state, ComposeFunction1 onValueChange, float step, MutableState stateHolder, int kind) {
        this.kind = kind;
        this.data = chartData;
        this.state = state;
        this.onValueChange = onValueChange;
        this.step = step;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        int kind = this.kind;
        p24 result = p24.a;
        MutableState stateHolder = this.stateHolder;
        float step = this.step;
        ComposeFunction1 listener = this.onValueChange;
        MarkerSelection state = this.state;
        ChartData chartData = this.data;
        float position = ((Float) obj).floatValue();
        ((Float) obj2).floatValue();
        switch (kind) {
            case 0: {
                List data = chartData.entries;
                // The index is derived from the position and the entry count, so both kinds map
                // the same position to the same entry.
                int index = ChartIndices.indexFor(position, data.size());
                MarkerPosition current = (MarkerPosition) state.selected.getValue();
                // Tapping the selected entry again clears the selection
                if (current != null && current.index == index) {
                    state.select(null);
                    // The listener is optional, and the selection changes even when it is null.
                    if (listener != null) {
                        listener.invoke(null);
                    }
                } else {
                    // The marker position for the index is computed from the chart data, the step
                    // and stateHolder.
                    state.select(ComposeHelpers.barPosition(chartData, step, stateHolder, index));
                    if (listener != null) {
                        listener.invoke(ChartIndices.entryAt(index, data.size()));
                    }
                }
                return result;
            }
            default: {
                List data = chartData.entries;
                int index = ChartIndices.indexFor(position, data.size());
                // The index is selected even if it is already selected, so repeated events report
                // the same entry again.
                state.select(ComposeHelpers.barPosition(chartData, step, stateHolder, index));
                if (listener != null) {
                    listener.invoke(ChartIndices.entryAt(index, data.size()));
                }
                return result;
            }
        }
    }
}
