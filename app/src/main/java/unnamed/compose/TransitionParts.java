package unnamed.compose;

import java.util.Collections;
import java.util.Map;
import unnamed.ComposeAction;
import unnamed.ComposeFunction1;

/*
 * The parts of TransitionLayoutModifier (the layout node of an enter/exit transition) and OffsetCalculator (its
 * size and offset functions) written from what those files read and call.
 */

/** A visibility transition's phases. */
enum VisibilityPhase {
    PreEnter, Visible, PostExit
}

/** The same phases as OffsetCalculator reads them (by ordinal). */
enum TransitionPhase {
    PreEnter, Visible, PostExit
}

enum WritingDirection {
    Ltr, Rtl
}

enum LayoutDir {
    Ltr, Rtl
}

final class AssertionsKt {
    static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}

/** A transition's size change (kind: the alignment it grows from; sizeFunction: the collapsed size). */
class TransitionConfig {
    final TransitionKind kind;
    final unnamed.AnimationSpecBase spec;
    final ComposeFunction1 sizeFunction;

    TransitionConfig(TransitionKind kind, unnamed.AnimationSpecBase spec, ComposeFunction1 sizeFunction) {
        this.kind = kind;
        this.spec = spec;
        this.sizeFunction = sizeFunction;
    }
}

/** An enter or exit transition's parts: its size change (config, also read as sizeChange) and its slide. */
final class TransitionData {
    final TransitionConfig config;
    final TransitionConfig sizeChange;
    final TransitionHolder slide;

    TransitionData(TransitionConfig sizeChange, TransitionHolder slide) {
        this.config = sizeChange;
        this.sizeChange = sizeChange;
        this.slide = slide;
    }
}

final class EnterSpec {
    final TransitionData data;

    EnterSpec(TransitionData data) {
        this.data = data;
    }
}

final class ExitSpec {
    final TransitionData data;

    ExitSpec(TransitionData data) {
        this.data = data;
    }
}

/** The phase a transition stands in, read as currentState. */
final class PhaseState {
    Object current = VisibilityPhase.PreEnter;

    Object getCurrentState() {
        return current;
    }

    Object getValue() {
        return current;
    }
}

/** The segment of a transition from its current to its target phase. */
final class TransitionSegment {
    final Object initialState;
    final Object targetState;

    TransitionSegment(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    boolean isBetween(Object initial, Object target) {
        return initialState == initial && targetState == target;
    }
}

/** An animated value of a transition. */
interface TransitionAnimation {
    Object getValue();
}

/** A transition's animation created on first use: animate gives its value for the current phases. */
final class LazyAnimation {
    Object value;

    LazyAnimation(Object initialValue) {
        this.value = initialValue;
    }

    /** The value for the target phase from targetValueByState (a function of the phase); spec picks the animation. */
    TransitionAnimation animate(Object spec, Object targetValueByState) {
        if (targetValueByState instanceof ComposeFunction1) {
            value = ((ComposeFunction1) targetValueByState).invoke(VisibilityPhase.Visible);
        }
        Object current = value;
        return () -> current;
    }
}

/** What a transition node keeps between compositions. */
final class SavedTransitionData {
    LazyAnimation enterAnim;
    LazyAnimation exitAnim;
    LazyAnimation sizeAnim;
    TransitionHolder transition;
    EnterSpec enterData;
    ExitSpec exitData;
}

/** A modifier node (kind: its R8 kind) that can be reset. */
abstract class ModifierNodeBase extends androidx.compose.ui.Modifier.Node {
    final int kind;

    ModifierNodeBase(int kind) {
        this.kind = kind;
    }

    public void onReset() {
    }

    public abstract ChartDataSource measure(LayoutMeasureScope measureScope, MeasurableChild measurable, long constraints);
}

/** A Kotlin lambda of the given arity (raw, so a subclass can also be a raw Function1). */
abstract class AbstractLambda extends kotlin.jvm.internal.Lambda {
    AbstractLambda(int arity) {
        super(arity);
    }
}

final class SizeMath {
    /** Constraints(minWidth, minHeight) with the defaults bits as o90.b. */
    static long constraints(int minWidth, int minHeight, int defaults) {
        return o90.b(minWidth, minHeight, defaults);
    }

    /** A packed int size coerced into the constraints. */
    static long clamp(long constraints, long size) {
        return o90.d(constraints, size);
    }
}

/** The spec an enter (kind 0) or exit (kind 1) animates the size with. */
final class TransitionCallback implements ComposeFunction1 {
    final TransitionLayoutModifier node;
    final int kind;

    TransitionCallback(TransitionLayoutModifier node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object segment) {
        TransitionConfig config = kind == 0 ? node.enterData.data.config : node.exitData.data.config;
        return config != null ? config.spec : null;
    }
}

/** The size (kind 0), alignment offset (1) or slide offset (2) of a phase, by OffsetCalculator. */
final class AnimationLambda implements ComposeFunction1 {
    final OffsetCalculator calculator;

    AnimationLambda(TransitionLayoutModifier node, long size, int kind) {
        this.calculator = new OffsetCalculator(node, size, kind);
    }

    @Override
    public Object invoke(Object phase) {
        return calculator.invoke(phase);
    }
}

/** The fade (kinds 0, 1) or scale (2, 3) spec and value of enter and exit. */
final class EnterExitLambda implements ComposeFunction1 {
    final EnterSpec enter;
    final ExitSpec exit;
    final int kind;

    EnterExitLambda(EnterSpec enter, ExitSpec exit, int kind) {
        this.enter = enter;
        this.exit = exit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object phase) {
        return phase == VisibilityPhase.Visible ? 1f : 0f;
    }
}

/** The graphics layer values (alpha, scale) of a transition, or (kind 4) a spec. */
final class TransitionLambda implements ComposeFunction1 {
    final Object alpha;
    final Object scale;
    final Object origin;
    final int kind;

    TransitionLambda(Object alpha, Object scale, Object origin, int kind) {
        this.alpha = alpha;
        this.scale = scale;
        this.origin = origin;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return kotlin.Unit.INSTANCE;
    }
}

/** A measured child's size. */
final class ConstraintSize {
    final int width;
    final int height;

    ConstraintSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

/** A child of a transition node: measuring it gives its size. */
interface MeasurableChild {
    ConstraintSize resolveSize(long constraints);
}

/** A layout's alignment lines. */
final class AlignmentLines {
    static final AlignmentLines EMPTY = new AlignmentLines();
}

/** The measure scope of a transition node: whether this is the lookahead pass, and the layout result. */
interface LayoutMeasureScope {
    boolean isLookahead();

    ChartDataSource layout(int width, int height, AlignmentLines alignmentLines, Object placement);
}

/** Places the child at the origin (kinds 3, 4). */
final class PlacementAction {
    final ConstraintSize child;
    final int kind;

    PlacementAction(ConstraintSize child, int kind) {
        this.child = child;
        this.kind = kind;
    }
}

/** Places the child at the transition's offset plus its slide, with its layer values. */
final class TransitionPlacement {
    final ConstraintSize child;
    final long position;
    final long offset;
    final TransitionLambda layer;

    TransitionPlacement(ConstraintSize child, long position, long offset, TransitionLambda layer) {
        this.child = child;
        this.position = position;
        this.offset = offset;
        this.layer = layer;
    }
}

final class SizeSpecs {
    static final Object SizeSpec = new Object();
}

/** A packed int offset or size (x high, y low), boxed; packed and packedValue are the same bits. */
final class IntOffsetValue {
    final long packed;
    final long packedValue;

    IntOffsetValue(long packed) {
        this.packed = packed;
        this.packedValue = packed;
    }

    static boolean equalsPacked(long first, long second) {
        return first == second;
    }
}

/** A packed offset (x high, y low), boxed; combine subtracts the second from the first, plus adds them. */
final class FloatOffsetValue {
    final long packed;
    final long packedValue;

    FloatOffsetValue(long packed) {
        this.packed = packed;
        this.packedValue = packed;
    }

    static long combine(long first, long second) {
        int x = (int) (first >> 32) - (int) (second >> 32);
        int y = (int) first - (int) second;
        return (long) x << 32 | y & 0xffffffffL;
    }

    static long plus(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        return (long) x << 32 | y & 0xffffffffL;
    }
}
