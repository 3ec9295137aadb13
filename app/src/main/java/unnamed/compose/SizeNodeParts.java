package unnamed.compose;

import java.util.Collections;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/*
 * The parts of AnimatedSizeNode (a switch thumb's size-animating layout node) and MultiStepFunction (its placement and
 * three other R8-merged lambdas) written from what those files read and call. (In package unnamed, FloatAnimatable,
 * Dimens, StateHolder and CanvasWrapper stand for other classes.)
 */

/** A layout node: whether it animates placement, and its measuring. */
interface LayoutModifier {
    boolean isAnimated();

    ChartDataSource measure(MeasureScope measureScope, LayoutScope measurable, long constraints);
}

/** The child a layout node measures: its intrinsic sizes and its measuring. */
interface LayoutScope {
    int maxIntrinsicHeight(int width);

    int maxIntrinsicWidth(int height);

    Placeable measure(long constraints);
}

/** The animation spec a switch thumb animates with. */
final class AnimationSpec {
}

/** The switch's interaction source. */
final class FlowSource {
}

/** A value that moves (getValue) toward a target (getTarget). */
interface ColorInterpolator {
    Object getValue();
}

/** An animated float: its state (animatedState) and the target it moves to. */
final class StateHolder implements ColorInterpolator {
    final ObservableState animatedState = new ObservableState();
    Object target;

    StateHolder(float value) {
        animatedState.setValue(value);
        target = value;
    }

    Object getTarget() {
        return target;
    }

    @Override
    public Object getValue() {
        return animatedState.getValue();
    }
}

/** Starts a block in a coroutine scope. */
final class CommonExtensions {
    static void launch(CoroutineScope scope, Object context, Object start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}

/** The thumb's start-up block (kind 29): nothing to collect from this node's interaction source. */
final class AnimationLaunchBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final AnimatedSizeNode node;
    final int kind;

    AnimationLaunchBlock(AnimatedSizeNode node, Continuation<?> continuation, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}

/** Moves the thumb's size (kind 0) or offset (kind 1) to the target. */
final class SizeAnimation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final AnimatedSizeNode node;
    final float target;
    final int kind;

    SizeAnimation(AnimatedSizeNode node, float target, Continuation<?> continuation, int kind) {
        this.node = node;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        StateHolder state = kind == 0 ? node.heightState : node.widthState;
        if (state == null) {
            state = new StateHolder(target);
            if (kind == 0) {
                node.heightState = state;
            } else {
                node.widthState = state;
            }
        }
        state.target = target;
        state.animatedState.setValue(target);
        return Unit.INSTANCE;
    }
}

/** The switch's pressed thumb: width and offset in dp. */
final class ModifierDefaults {
    static final float pressedOffset = 2f;
    static final float pressedSize = 28f;
}

/** Switch dimensions in dp. */
final class Dimens {
    static final float thumbSize = 24f;
    static final float uncheckedThumbSize = 16f;
    static final float trackHeight = 32f;
    static final float trackWidth = 52f;
    static final float thumbPadding = 4f;
}

final class ConstraintReader {
    static int maxWidth(long constraints) {
        return unnamed.m90.h(constraints);
    }

    static int maxHeight(long constraints) {
        return unnamed.m90.g(constraints);
    }
}

final class ConstraintsFactory {
    /** Constraints with the given minimum and maximum width and height. */
    static long fixed(int minWidth, int minHeight, int maxWidth, int maxHeight) {
        return kc4.t(minWidth, maxWidth, minHeight, maxHeight);
    }
}

final class LayoutDefaults {
    static final Map EMPTY_LINES = Collections.emptyMap();
}

/** Something measured that can be placed: its size. */
class SizeState {
    int width;
    int height;
}

/** Places measured children: applySize places one at (x, y). */
class LayoutHelper {
    int x;
    int y;

    static void applySize(LayoutHelper scope, SizeState placeable, int x, int y) {
        scope.x = x;
        scope.y = y;
    }
}

/** A running total. */
final class Accumulator {
    float total;
}

/** Limits a step. */
interface FloatLimiter {
    float clamp(float value);
}

/** Limits a step to the bounds it was built with. */
final class BoundedFloatLimiter implements FloatLimiter {
    final float min;
    final float max;

    BoundedFloatLimiter(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }
}

/** A value to follow and the commit run when a step was limited. */
final class ValueHolder {
    final ObservableState valueState = new ObservableState();
    int commits;

    void commit() {
        commits++;
    }
}

/** A shape drawn by a renderer. */
interface DrawShape {
    void draw(android.graphics.Canvas canvas, ShapeStyle style);
}

/** The paint a shape is drawn with. */
final class ShapeStyle {
    final android.graphics.Paint paint = new android.graphics.Paint();
}

/** Translates and rotates a canvas (rotate about a pivot packed as two floats). */
final class CanvasTransform {
    final android.graphics.Canvas canvas;

    CanvasTransform(android.graphics.Canvas canvas) {
        this.canvas = canvas;
    }

    void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    void rotate(float degrees, long pivot) {
        canvas.rotate(degrees, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
    }
}

/** Settings applied to a canvas before drawing. */
final class CanvasSettings {
    void apply() {
    }
}

/** A canvas with its transform: save returns the count restore goes back to. */
final class CanvasWrapper {
    final android.graphics.Canvas canvas;
    final Object transform;
    final CanvasSettings settings = new CanvasSettings();

    CanvasWrapper(android.graphics.Canvas canvas) {
        this.canvas = canvas;
        this.transform = new CanvasTransform(canvas);
    }

    long save() {
        return canvas.save();
    }

    CanvasSettings getSettings() {
        return settings;
    }
}

final class StringBuilderUtils {
    static void restore(CanvasWrapper canvas, long id) {
        canvas.canvas.restoreToCount((int) id);
    }
}

/** Draws shapes on its canvas. */
final class Renderer {
    final CanvasWrapper canvas;

    Renderer(CanvasWrapper canvas) {
        this.canvas = canvas;
    }

    void draw(DrawShape shape, ShapeStyle style) {
        shape.draw(canvas.canvas, style);
    }
}

/** A draw call's scope: begin starts it; its renderer draws. */
final class DrawCallScope {
    final Renderer renderer;
    boolean begun;

    DrawCallScope(Renderer renderer) {
        this.renderer = renderer;
    }

    void begin() {
        begun = true;
    }
}

/** A one-float animation vector. */
final class SingleFloatVector {
    final float value;

    SingleFloatVector(float value) {
        this.value = value;
    }
}

/** A decay of a float animation vector: its duration, value and velocity at a play time. */
interface VectorSpec {
    long getDurationNanos(SingleFloatVector initialValue, SingleFloatVector targetValue, SingleFloatVector initialVelocity);

    Object getValueFromNanos(long playTimeNanos, SingleFloatVector initialValue, SingleFloatVector targetValue, SingleFloatVector initialVelocity);

    Object getVelocityFromNanos(long playTimeNanos, SingleFloatVector initialValue, SingleFloatVector targetValue, SingleFloatVector initialVelocity);
}

/** A float animated toward zero frame by frame. */
final class FloatAnimatable {
    static final SingleFloatVector zeroValue = new SingleFloatVector(0f);
    final VectorSpec scope;
    float currentValue;
    long lastFrameTime = Long.MIN_VALUE;
    SingleFloatVector velocity = zeroValue;

    FloatAnimatable(VectorSpec scope) {
        this.scope = scope;
    }
}

final class CoroutineUtilsKt {
    /** Play time in nanoseconds, rounded. */
    static long toPlayTime(float nanos) {
        return Math.round(nanos);
    }
}
