/*
 * Measures single items of a lazy list that scrolls vertically or horizontally. The constructor
 * computes child constraints once, keeping the cross-axis bound and leaving the scrolling axis
 * unbounded. measureItem looks up an item's key and content type from the item provider and
 * measures its placeables through the base class. It then bundles these with the list's
 * arrangement, alignment, padding, spacing and state into a MeasuredListItem.
 */
package unnamed;

import java.util.List;

public final class LazyListMeasurer extends ItemMeasurerBase {

    public final boolean isVertical;

    public final MeasureContext density;

    public final int itemCount;

    public final int spacing;

    public final ItemArrangement arrangement;

    public final ItemAlignment alignment;

    public final int beforeContentPadding;

    public final int afterContentPadding;

    public final long afterContentMask;

    public final ListStateHolder state;

    public final ItemProvider itemProvider;

    /**
     * Holds the same object as density; the constructor assigns both from one argument.
     */
    public final MeasureContext measureScope;

    /**
     * Computed once in the constructor; measureItem does not read it and uses the constraints
     * passed in by its caller.
     */
    public final long childConstraints;

    public LazyListMeasurer(long constraints, boolean isVertical, ItemProvider itemProvider, MeasureContext density, int itemCount,
                            int spacing, ItemArrangement arrangement, ItemAlignment alignment, int beforeContentPadding, int afterContentPadding,
                            long afterContentMask, ListStateHolder state) {
        super(1);

        this.isVertical = isVertical;
        this.density = density;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.afterContentMask = afterContentMask;
        this.state = state;
        this.itemProvider = itemProvider;
        this.measureScope = density;

        // Children keep the incoming cross-axis bound and get unbounded space along the scrolling axis.
        this.childConstraints = ConstraintsFactory.create(
                isVertical ? ConstraintsOps.maxWidth(constraints) : Integer.MAX_VALUE,
                !isVertical ? ConstraintsOps.maxHeight(constraints) : Integer.MAX_VALUE,
                5);
    }

    /**
     * The given constraints are used both to measure the placeables and as the value stored in the
     * resulting item.
     */
    public final MeasuredListItem measureItem(int index, long constraints) {
        ItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object contentType = itemProvider.intervals.getContentType(index);
        List placeables = measure(measureScope, index, constraints);
        // The last item gets no trailing gap: with itemCount 5 and spacing 8, index 4 gets 0 and
        // indices 0 to 3 get 8.
        int mainAxisSpacing = index == itemCount - 1 ? 0 : spacing;
        // Layout direction and model state are read fresh on each call, so each item reflects
        // their values at the time it is measured.
        final LayoutDirectionValue layoutDirection = density.layoutScope.getLayoutDirection();
        final ModelState modelState = state.modelState;

        return new MeasuredListItem(index, placeables, isVertical, arrangement, alignment,
                layoutDirection, beforeContentPadding, afterContentPadding, mainAxisSpacing,
                afterContentMask, key, contentType, modelState, constraints);
    }
}
