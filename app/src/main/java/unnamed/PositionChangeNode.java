/*
 * Calls onSizeChanged with an IntOffsetValue only when a remeasure reports a size different from
 * the last one.
 */
package unnamed;

public final class PositionChangeNode extends ModifierNodeBase implements RemeasureNode {
    public long lastSize;
    public ComposeFunction1 onSizeChanged;

    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }

    @Override
    public final void onRemeasured(long size) {
        if (!IntOffsetValue.areEqual(this.lastSize, size)) {
            this.onSizeChanged.invoke(new IntOffsetValue(size));
            // The size is stored after the callback, so a throwing callback leaves the old size
            // and the next remeasure fires again.
            this.lastSize = size;
        }
    }
}
