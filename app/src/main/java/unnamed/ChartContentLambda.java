/*
 * Wraps a chart composable as a two-argument function object: invoke takes the Composer and a
 * changed value, and forwards the five chart inputs held in the fields, set once by the
 * constructor, to the renderer that variant selects. Every branch builds the same flags and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import java.util.List;

/**
 * One class serves four lambdas. Variants 0 and 1 call chartContent, while 2 and any other value
 * call chartContentAlt with the same arguments.
 */
public final class ChartContentLambda implements SuspendFunction2 {
    /**
     * Read only by the switch in invoke; since it is final, one instance always renders through
     * the same function.
     */
    public final int variant;
    public final List values;
    public final List labels;
    public final Float maxValue;
    public final ComposeFunction1 onTap;
    public final ComposeFunction1 onLongPress;

    /**
     * The int before variant is not stored.
     */
    public ChartContentLambda(List values, List labels, Float maxValue, ComposeFunction1 onTap, ComposeFunction1 onLongPress, int unused, int variant) {
        this.variant = variant;
        this.values = values;
        this.labels = labels;
        this.maxValue = maxValue;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // The default branch makes the switch total, so each call reaches exactly one renderer and
        // returns.
        switch (this.variant) {
            case 0: {
                // The Integer cast below throws ClassCastException for a non-Integer changed, and
                // getClass throws NullPointerException for null, so a bad argument fails before
                // anything is drawn.
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                // Flags are derived from the fixed argument 1, not from the caller's changed
                // value.
                int flags = CoroutineFlagsKt.changedFlags(1);
                ArrayUtils.chartContent(this.values, this.labels, this.maxValue, this.onTap, this.onLongPress, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                int flags = CoroutineFlagsKt.changedFlags(1);
                ArrayUtils.chartContent(this.values, this.labels, this.maxValue, this.onTap, this.onLongPress, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                int flags = CoroutineFlagsKt.changedFlags(1);
                // Same arguments and flags as the chartContent branches; only the called renderer
                // differs.
                ArrayUtils.chartContentAlt(this.values, this.labels, this.maxValue, this.onTap, this.onLongPress, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                int flags = CoroutineFlagsKt.changedFlags(1);
                ArrayUtils.chartContentAlt(this.values, this.labels, this.maxValue, this.onTap, this.onLongPress, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
