package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/*
 * The parts of a lazy list's item measuring (LazyListMeasurer, Compose's LazyListMeasuredItemProvider) written from
 * what that file reads and calls.
 */

/** The items of a lazy list, by interval: a key and a content type per index. */
class ItemIntervals {
    final Function1<Integer, Object> key;
    final Function1<Integer, Object> contentType;

    ItemIntervals(Function1<Integer, Object> key, Function1<Integer, Object> contentType) {
        this.key = key;
        this.contentType = contentType;
    }

    Object getKey(int index) {
        return key != null ? key.invoke(index) : index;
    }

    Object getContentType(int index) {
        return contentType != null ? contentType.invoke(index) : null;
    }
}

/** The layout scope a list is measured in: its layout direction and the measuring of an item's children. */
interface MeasureLayoutScope {
    LayoutDirectionValue getLayoutDirection();

    List<Object> measure(int index, long constraints);
}

/** The measure scope of a lazy layout (density and layout scope). */
class MeasureContext {
    final MeasureLayoutScope layoutScope;

    MeasureContext(MeasureLayoutScope layoutScope) {
        this.layoutScope = layoutScope;
    }
}

/** Places items along the main axis (Arrangement). */
interface ItemArrangement {
}

/** Aligns items across the main axis (Alignment). */
interface ItemAlignment {
}

/** The list's state object an item keeps. */
class ModelState {
}

/** The lazy list's state: its model state. */
class ListStateHolder {
    final ModelState modelState;

    ListStateHolder(ModelState modelState) {
        this.modelState = modelState;
    }
}

/** Measures an item's children once per index and constraints through the measure scope. */
abstract class ItemMeasurerBase {
    final int kind;

    ItemMeasurerBase(int kind) {
        this.kind = kind;
    }

    List<Object> measure(MeasureContext scope, int index, long constraints) {
        return new ArrayList<>(scope.layoutScope.measure(index, constraints));
    }
}

/** A measured list item with its placeables and the list's layout settings. */
class MeasuredListItem {
    final int index;
    final List<Object> placeables;
    final boolean isVertical;
    final ItemArrangement arrangement;
    final ItemAlignment alignment;
    final LayoutDirectionValue layoutDirection;
    final int beforeContentPadding;
    final int afterContentPadding;
    final int spacing;
    final long visualOffset;
    final Object key;
    final Object contentType;
    final ModelState modelState;
    final long constraints;

    MeasuredListItem(int index, List<Object> placeables, boolean isVertical, ItemArrangement arrangement,
            ItemAlignment alignment, LayoutDirectionValue layoutDirection, int beforeContentPadding,
            int afterContentPadding, int spacing, long visualOffset, Object key, Object contentType,
            ModelState modelState, long constraints) {
        this.index = index;
        this.placeables = placeables;
        this.isVertical = isVertical;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.layoutDirection = layoutDirection;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.spacing = spacing;
        this.visualOffset = visualOffset;
        this.key = key;
        this.contentType = contentType;
        this.modelState = modelState;
        this.constraints = constraints;
    }
}
