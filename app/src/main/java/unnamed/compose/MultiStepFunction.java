/*
 * One QueryFunction with four behaviours picked by kind, where state, target and threshold take
 * different types per kind. Kind 0 draws a shape on a saved, translated and rotated canvas. Kind 1
 * steps an accumulator toward a value bounded by threshold. Kind 2 applies a width to a layout,
 * and kind 3 (or any unknown kind) advances a float animation by one frame and reports the change.
 * Each branch casts its fields and argument, so a mismatched construction fails with
 * ClassCastException at invoke. Every branch that completes returns UnitResult.INSTANCE.
 */
package unnamed.compose;

import unnamed.*;

public final class MultiStepFunction implements QueryFunction {

    public final int kind;
    public final Object state;
    public final Object target;
    public final float threshold;

    /**
     * Builds the kind 2 variant; defaultWidth becomes threshold, used when the node has no width
     * state.
     */
    public MultiStepFunction(SizeState sizeState, AnimatedSizeNode node, float defaultWidth) {
        this.kind = 2;
        this.state = sizeState;
        this.target = node;
        this.threshold = defaultWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = UnitResult.INSTANCE;
        switch (kind) {
            case 0:
                DrawShape shape = (DrawShape) state;
                ShapeStyle style = (ShapeStyle) target;
                DrawCallScope context = (DrawCallScope) obj;
                context.begin();
                Renderer renderer = context.renderer;
                CanvasWrapper canvas = renderer.canvas;
                long id = canvas.save();
                canvas.getSettings().apply();
                // The finally block restores the canvas to save point id even if drawing throws,
                // so the translate and rotate never carry over to later drawing.
                try {
                    CanvasTransform transform = (CanvasTransform) canvas.transform;
                    // Threshold is the horizontal offset here.
                    float offset = threshold;
                    transform.translate(offset, 0.0f);
                    transform.rotate(45.0f, 0L);
                    renderer.draw(shape, style);
                    return unit;
                } finally {
                    StringBuilderUtils.restore(canvas, id);
                }
            case 1:
                Accumulator accumulator = (Accumulator) state;
                FloatLimiter limiter = (BoundedFloatLimiter) target;
                ValueHolder holder = (ValueHolder) obj;
                float bound = threshold;
                // max is the holder's value capped on the threshold's side. With threshold 10 and
                // value 14, max is 10; with threshold -10 and value -14, max is -10; with
                // threshold 0 it stays 0.
                float max = 0.0f;
                if (bound > 0.0f) {
                    max = Math.min(((Number) holder.valueState.getValue()).floatValue(), bound);
                } else if (bound < 0.0f) {
                    max = Math.max(((Number) holder.valueState.getValue()).floatValue(), bound);
                }
                // Step is the distance from the running total to max: max 10 with total 4 gives
                // step 6.
                float delta = max - accumulator.total;
                float step = (float) delta;
                // Commits the holder when the limiter would change the step, or when capping made
                // max differ from the holder's value.
                if (step != limiter.clamp(step) || max != ((Number) holder.valueState.getValue()).floatValue()) {
                    holder.commit();
                }
                // The total advances by the unclamped step whether or not a commit happened.
                accumulator.total = accumulator.total + step;
                return unit;
            case 2:
                SizeState sizeState = (SizeState) state;
                AnimatedSizeNode node = (AnimatedSizeNode) target;
                LayoutHelper layoutHelper = (LayoutHelper) obj;
                ColorInterpolator interpolator = node.widthState;
                // Uses the animated width, truncated to int, when widthState exists, and threshold
                // otherwise; 120.7 becomes 120.
                LayoutHelper.applySize(layoutHelper, sizeState, interpolator != null ? (int) ((Number) interpolator.getValue()).floatValue() : (int) threshold, 0);
                return unit;
            default:
                FloatAnimatable animatable = (FloatAnimatable) state;
                QueryFunction function = (QueryFunction) target;
                long longValue = ((Long) obj).longValue();
                // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame counts
                // as its own start and gives zero elapsed time when threshold is nonzero.
                if (animatable.lastFrameTime == Long.MIN_VALUE) {
                    animatable.lastFrameTime = longValue;
                }
                float current = animatable.currentValue;
                SingleFloatVector start = new SingleFloatVector(current);
                // With threshold 0, play time is the full duration from getDurationNanos.
                // Otherwise it is elapsed frame time divided by threshold, so threshold 2 turns
                // 16,000,000 ns elapsed into 8,000,000.
                long playTime = threshold == 0.0f ? animatable.scope.getDurationNanos(new SingleFloatVector(current), FloatAnimatable.zeroValue, animatable.velocity) : CoroutineUtilsKt.toPlayTime((longValue - animatable.lastFrameTime) / threshold);
                // Value and velocity use the same play time, start and previous velocity; velocity
                // is replaced only after the value is computed, so both calls see the old one.
                SingleFloatVector value = (SingleFloatVector) animatable.scope.getValueFromNanos(playTime, start, FloatAnimatable.zeroValue, animatable.velocity);
                animatable.velocity = (SingleFloatVector) animatable.scope.getVelocityFromNanos(playTime, start, FloatAnimatable.zeroValue, animatable.velocity);
                animatable.lastFrameTime = longValue;
                // Change is the old value minus the new one, so a value falling from 5 to 3 passes
                // 2 to function.
                float change = animatable.currentValue - value.value;
                animatable.currentValue = value.value;
                function.invoke(Float.valueOf(change));
                return unit;
        }
    }

    /**
     * Kinds 0 and 1 come only through this constructor, so the caller must pass a state and target
     * of the types that kind's branch casts to.
     */
    public MultiStepFunction(float threshold, Object state, Object target, int kind) {
        this.kind = kind;
        this.threshold = threshold;
        this.state = state;
        this.target = target;
    }

    /**
     * Builds the kind 3 variant; threshold divides elapsed frame time, and 0 selects the
     * full-duration path.
     */
    public MultiStepFunction(FloatAnimatable animatable, float threshold, QueryFunction function) {
        this.kind = 3;
        this.state = animatable;
        this.threshold = threshold;
        this.target = function;
    }
}
