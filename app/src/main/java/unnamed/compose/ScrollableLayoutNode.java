/*
 * Measures one child with the scroll axis unbounded, sizes itself to that child capped by the
 * incoming maximums, and publishes the results in the shared ScrollingState: scrollable range,
 * viewport length, content length, and a clamp of the current offset. The vertical flag picks the
 * axis for measuring, intrinsic queries and semantics, where the node also marks itself a
 * traversal group and exposes a scroll axis range.
 */
package unnamed.compose;

import androidx.compose.foundation.gestures.Orientation;
import unnamed.*;

public final class ScrollableLayoutNode extends NodeLink implements LayoutModifierNode, SemanticsModifierNode {
    /**
     * Written on every measure pass: max value, viewport size, content size, and the clamped
     * current value.
     */
    public ScrollingState measureState;
    public boolean vertical;

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsSetters.setTraversalGroup(receiver);
        // One range object is built and set under exactly one key, chosen by vertical.
        ScrollAxisRange range = new ScrollAxisRange(new ScrollAxisValue(this, 0), new ScrollAxisValue(this, 1));
        if (this.vertical) {
            SemanticsKey verticalKey = SemanticsKeys.verticalScrollAxisRange;
            PropertyRef[] properties = SemanticsSetters.properties;
            PropertyRef verticalProperty = properties[13];
            receiver.set(verticalKey, range);
            return;
        }
        SemanticsKey horizontalKey = SemanticsKeys.horizontalScrollAxisRange;
        PropertyRef[] properties = SemanticsSetters.properties;
        PropertyRef horizontalProperty = properties[12];
        receiver.set(horizontalKey, range);
    }

    @Override
    public final int G(Measurement scope, Measurable measurable, int height) {
        return measurable.g0((!this.vertical ? Integer.MAX_VALUE : height));
    }

    @Override
    public final int V(Measurement scope, Measurable measurable, int width) {
        return measurable.X((this.vertical ? Integer.MAX_VALUE : width));
    }

    @Override
    public final ChartDataSource measure(MeasureScope scope, Measurable measurable, long constraints) {
        ProgressKt.checkScrollableContainerConstraints(constraints, (this.vertical ? Orientation.Vertical : Orientation.Horizontal));
        // The child gets Integer.MAX_VALUE as its maximum along the scroll axis and keeps the
        // parent's maximum on the cross axis.
        int childMaxWidth = this.vertical ? Constraints.getMaxWidth(constraints) : ((int)Integer.MAX_VALUE);
        int childMaxHeight = this.vertical ? ((int)Integer.MAX_VALUE) : Constraints.getMaxHeight(constraints);
        Placeable placeable = measurable.measure(Constraints.copy(constraints, 0, childMaxWidth, 0, childMaxHeight, 5));
        int placeableWidth = placeable.width;
        int maxWidth = Constraints.getMaxWidth(constraints);
        // Own size is the child's size capped by the parent maximums; vertical with maxHeight 800
        // and a 2000-pixel-tall child gives height 800 and a scroll range of 1200.
        int width = placeableWidth > maxWidth ? maxWidth : placeableWidth;
        int height = placeable.height;
        int maxHeight = Constraints.getMaxHeight(constraints);
        if(height > maxHeight) {
            height = maxHeight;
        }
        // how far the content can scroll along the scroll axis
        int scrollRange = placeable.height - height;
        int horizontalRange = placeable.width - width;
        if(!this.vertical) {
            scrollRange = horizontalRange;
        }

        // The range is stored before the offset clamp, so both agree within one measure pass.
        this.measureState.maxValue.set(scrollRange);
        // The current snapshot and its read observer are saved first so the finally block can
        // restore them even if the clamp throws.
        Snapshot previousSnapshot = ResultKt.currentSnapshot();
        ComposeFunction1 readObserver = previousSnapshot == null ? null : previousSnapshot.getReadObserver();
        Snapshot snapshot = ResultKt.makeCurrentNonObservable(previousSnapshot);
        try {
            // If content shrank, say the range falls to 300 while the offset is 900, the offset is
            // pulled back to 300.
            if(this.measureState.value.get() > scrollRange) {
                this.measureState.value.set(scrollRange);
            }
        }
        finally {
            ResultKt.restoreNonObservable(previousSnapshot, snapshot, readObserver);
        }

        this.measureState.viewportSize.set((this.vertical ? height : width));
        this.measureState.contentSize.set((this.vertical ? placeable.height : placeable.width));
        return scope.layout(width, height, EmptyMap.INSTANCE, new ScrollPlacement(scrollRange, 1, this, placeable));
    }

    @Override
    public final int e(Measurement scope, Measurable measurable, int width) {
        return measurable.c0((this.vertical ? Integer.MAX_VALUE : width));
    }

    @Override
    public final int o(Measurement scope, Measurable measurable, int height) {
        return measurable.f((!this.vertical ? Integer.MAX_VALUE : height));
    }
}
