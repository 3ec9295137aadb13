package unnamed.compose;

import androidx.compose.foundation.gestures.Orientation;
import java.util.Collections;
import java.util.Map;
import unnamed.ComposeFunction1;
import unnamed.Measurement;
import unnamed.PropertyRef;

/*
 * The parts of ScrollableLayoutNode (Compose's scroll node, whose layout and semantics interfaces Java cannot
 * implement under their mangled names) written from what that file reads and calls.
 */

/** A node that measures its child (measure) and answers intrinsic sizes (G min width, V min height, e max width, o max height). */
interface LayoutModifierNode {
    ChartDataSource measure(MeasureScope scope, Measurable measurable, long constraints);

    int G(Measurement scope, Measurable measurable, int height);

    int V(Measurement scope, Measurable measurable, int width);

    int e(Measurement scope, Measurable measurable, int width);

    int o(Measurement scope, Measurable measurable, int height);
}

/** A node that gives semantics. */
interface SemanticsModifierNode {
    void applySemantics(SemanticsReceiver receiver);
}

/** Semantics being collected: set puts a value under a key. */
interface SemanticsReceiver {
    void set(SemanticsKey key, Object value);
}

/** A semantics key by name. */
final class SemanticsKey {
    final String name;

    SemanticsKey(String name) {
        this.name = name;
    }
}

final class SemanticsKeys {
    static final SemanticsKey horizontalScrollAxisRange = new SemanticsKey("HorizontalScrollAxisRange");
    static final SemanticsKey verticalScrollAxisRange = new SemanticsKey("VerticalScrollAxisRange");
    static final SemanticsKey isTraversalGroup = new SemanticsKey("IsTraversalGroup");
}

final class SemanticsSetters {
    static final PropertyRef[] properties = unnamed.SemanticsPropertiesKt.properties;

    static void setTraversalGroup(SemanticsReceiver receiver) {
        receiver.set(SemanticsKeys.isTraversalGroup, Boolean.TRUE);
    }
}

/** A child to measure: its intrinsic sizes (g0 min width, X min height, c0 max width, f max height) and measure. */
interface Measurable {
    int g0(int height);

    int X(int width);

    int c0(int width);

    int f(int height);

    Placeable measure(long constraints);
}

/** A measured child. */
class Placeable extends SizeState {
}

/** Builds a layout's result. */
interface MeasureScope {
    ChartDataSource layout(int width, int height, Map alignmentLines, Object placement);

    float toPx(float dp);

    float toDp(float px);
}

/** A layout's result: its size, alignment lines and placement. */
final class ChartDataSource {
    final int width;
    final int height;
    final Map alignmentLines;
    final Object placement;

    ChartDataSource(int width, int height, Map alignmentLines, Object placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }
}

final class EmptyMap {
    static final Map INSTANCE = Collections.emptyMap();
}

/** Places the scrolled child: offset by the scroll value along the scroll axis, within the range. */
final class ScrollPlacement {
    final int scrollRange;
    final int kind;
    final ScrollableLayoutNode node;
    final Placeable placeable;

    ScrollPlacement(int scrollRange, int kind, ScrollableLayoutNode node, Placeable placeable) {
        this.scrollRange = scrollRange;
        this.kind = kind;
        this.node = node;
        this.placeable = placeable;
    }

    /** The child's offset: minus the scroll value, kept within 0 and the range. */
    int offset() {
        return -Math.max(0, Math.min(node.measureState.value.get(), scrollRange));
    }
}

/** An int held in a snapshot state. */
final class IntCell {
    final androidx.compose.runtime.MutableIntState state = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);

    int get() {
        return state.getIntValue();
    }

    void set(int value) {
        state.setIntValue(value);
    }
}

/** A scroll state: the value, its maximum, the viewport and content sizes. */
final class ScrollingState {
    final IntCell value = new IntCell();
    final IntCell maxValue = new IntCell();
    final IntCell viewportSize = new IntCell();
    final IntCell contentSize = new IntCell();
}

/** The scroll value (kind 0) or its maximum (kind 1) for the semantics' range. */
final class ScrollAxisValue implements kotlin.jvm.functions.Function0<Float> {
    final ScrollableLayoutNode node;
    final int kind;

    ScrollAxisValue(ScrollableLayoutNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Float invoke() {
        return (float) (kind == 0 ? node.measureState.value.get() : node.measureState.maxValue.get());
    }
}

/** A scroll axis range for semantics: the value and its maximum. */
final class ScrollAxisRange {
    final ScrollAxisValue value;
    final ScrollAxisValue maxValue;

    ScrollAxisRange(ScrollAxisValue value, ScrollAxisValue maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }
}

/** Compose's Constraints read and copied from their packed form. */
final class Constraints {
    static int getMaxWidth(long constraints) {
        return unnamed.m90.h(constraints);
    }

    static int getMaxHeight(long constraints) {
        return unnamed.m90.g(constraints);
    }

    /** A copy with the given bounds; a set bit in defaults (1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight) keeps the original's. */
    static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return kc4.t((defaults & 1) != 0 ? unnamed.m90.j(constraints) : minWidth, (defaults & 2) != 0 ? getMaxWidth(constraints) : maxWidth,
                (defaults & 4) != 0 ? unnamed.m90.i(constraints) : minHeight, (defaults & 8) != 0 ? getMaxHeight(constraints) : maxHeight);
    }
}

final class ProgressKt {
    /** A scroll container must not get infinite constraints along its scroll axis. */
    static void checkScrollableContainerConstraints(long constraints, Orientation orientation) {
        int max = orientation == Orientation.Vertical ? getMax(constraints, true) : getMax(constraints, false);
        if (max == Integer.MAX_VALUE) {
            throw new IllegalStateException("Scrollable container measured with an infinite maximum along its scroll axis.");
        }
    }

    private static int getMax(long constraints, boolean vertical) {
        return vertical ? unnamed.m90.g(constraints) : unnamed.m90.h(constraints);
    }
}

/** The snapshot a measure pass reads in, with its read observer. */
final class Snapshot {
    final ComposeFunction1 readObserver;

    Snapshot(ComposeFunction1 readObserver) {
        this.readObserver = readObserver;
    }

    ComposeFunction1 getReadObserver() {
        return readObserver;
    }
}

/** Reading without observation: the current snapshot here observes no reads, so there is nothing to suspend. */
final class ResultKt {
    static Snapshot currentSnapshot() {
        return new Snapshot(null);
    }

    static Snapshot makeCurrentNonObservable(Snapshot previous) {
        return new Snapshot(null);
    }

    static void restoreNonObservable(Snapshot previous, Snapshot snapshot, ComposeFunction1 readObserver) {
    }
}
