/*
 * Stores the arguments for one FrameDrawer.drawFrame call and makes that call each time it is
 * invoked with a Composer, returning UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Replays the captured values into FrameDrawer.drawFrame on each call. The second invoke argument
 * is ignored.
 */
public final class FrameLambda implements SuspendFunction2 {
    public final DensityValue $watchedPainter;
    public final AlignmentValue $anchorBounds;
    public final long $maxSize;
    public final SuspendFunction2 $icons;
    public final SuspendFunction2 $text;
    public final long $used;
    public final long $end;
    public final float $radius;
    public final FrameOptions $currentOnInvoke;

    /**
     * Each argument is stored as given, and the fields are final, so every invocation replays the
     * same captured values.
     */
    public FrameLambda(DensityValue densityValue, AlignmentValue alignmentValue, long j, SuspendFunction2 suspendFunction2, SuspendFunction2 suspendFunction22, long j2, long j3, float f, FrameOptions frameOptions, int i) {
        this.$watchedPainter = densityValue;
        this.$anchorBounds = alignmentValue;
        this.$maxSize = j;
        this.$icons = suspendFunction2;
        this.$text = suspendFunction22;
        this.$used = j2;
        this.$end = j3;
        this.$radius = f;
        this.$currentOnInvoke = frameOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException before
        // anything is drawn.
        Composer composer = (Composer) obj;
        // The flags are computed anew on every invocation.
        int iUpdateChangedFlags = CoroutineFlagsKt.updateChangedFlags(1);
        // The captured fields go in their declared order, followed by the composer and the freshly
        // computed flags.
        FrameDrawer.drawFrame(this.$watchedPainter, this.$anchorBounds, this.$maxSize, this.$icons, this.$text, this.$used, this.$end, this.$radius, this.$currentOnInvoke, composer, iUpdateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
