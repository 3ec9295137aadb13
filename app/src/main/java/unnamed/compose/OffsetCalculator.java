/*
 * Computes per-phase values for a layout transition from the owner's enter and exit data, with
 * mode choosing which value. Mode 0 returns a size-adjusted IntOffsetValue, mode 1 an
 * alignment-based FloatOffsetValue, and mode 2 a slide FloatOffsetValue. Each mode switches on the
 * TransitionPhase ordinal: 0 uses enter data where it is read, 2 uses exit data, and 1 leaves the
 * value unchanged or 0. Any other ordinal calls AssertionsKt.unreachable and returns null.
 */
package unnamed.compose;

import unnamed.*;

public final class OffsetCalculator extends AbstractLambda implements ComposeFunction1 {
    public final TransitionLayoutModifier owner;
    public final long offset;
    public final int mode;

    @Override
    public final Object invoke(Object p1) {
        int index;
        long offsetX;
        int mode = this.mode;
        long signedOffset = 0L;
        long currentOffset = this.offset;
        TransitionLayoutModifier closure = this.owner;

        switch (mode) {
            case 0:
                TransitionPhase targetState2 = (TransitionPhase) p1;
                offsetX = currentOffset;
                index = targetState2.ordinal();
                // Ordinal 1 keeps offset as given. Ordinal 0 applies the enter sizeFunction and
                // ordinal 2 the exit one, each only when both the sizeChange config and its
                // function are present.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            AssertionsKt.unreachable();
                            return null;
                        }
                        TransitionConfig exitConfig = closure.exitData.data.sizeChange;
                        if (exitConfig != null) {
                            ComposeFunction1 resize = exitConfig.sizeFunction;
                            if (resize != null) {
                                offsetX = ((IntOffsetValue) resize.invoke(new IntOffsetValue(offsetX))).packed;
                            }
                        }
                    }
                } else {
                    TransitionConfig entryConfig = closure.enterData.data.sizeChange;
                    if (entryConfig != null) {
                        ComposeFunction1 resize = entryConfig.sizeFunction;
                        if (resize != null) {
                            offsetX = ((IntOffsetValue) resize.invoke(new IntOffsetValue(offsetX))).packed;
                        }
                    }
                }
                return new IntOffsetValue(offsetX);
            case 1:
                TransitionPhase targetState = (TransitionPhase) p1;

                // Yields 0 unless currentContent and findContent() are both non-null and not
                // equal; only then does the phase matter.
                if (closure.currentContent != null && closure.findContent() != null) {
                    if (ChargeComposablesKt.nullSafeEquals(closure.currentContent, closure.findContent())) {
                        signedOffset = 0L;
                    } else {
                        index = targetState.ordinal();

                        // Ordinals 0 and 1 give 0; only ordinal 2 computes a value.
                        if (index == 0 || index == 1) {
                            signedOffset = 0L;
                        } else if (index == 2) {
                            TransitionConfig config = closure.exitData.data.sizeChange;
                            if (config != null) {
                                // The exit sizeFunction gives the size used for alignment. Both
                                // the content from findContent() and currentContent are aligned
                                // within it, left to right, and the two results are passed to
                                // FloatOffsetValue.combine. With no exit sizeChange config the
                                // value stays 0.
                                long fullSize = ((IntOffsetValue) config.sizeFunction.invoke(new IntOffsetValue(currentOffset))).packed;
                                TransitionKind currentTransition = closure.findContent();
                                currentTransition.getClass();
                                LayoutDir layoutDirection = LayoutDir.Ltr;
                                long currentEnterValue = currentTransition.align(currentOffset, fullSize, layoutDirection);
                                TransitionKind oldTransition = closure.currentContent;
                                oldTransition.getClass();
                                signedOffset = FloatOffsetValue.combine(currentEnterValue,
                                        oldTransition.align(currentOffset, fullSize, layoutDirection));
                            }
                        } else {
                            AssertionsKt.unreachable();
                            return null;
                        }
                    }
                } else {
                    signedOffset = 0L;
                }
                return new FloatOffsetValue(signedOffset);
            default:
                TransitionPhase animProgressPhase = (TransitionPhase) p1;

                // Both slide offsets are computed before the phase is checked, so each present
                // slideOffset function runs on every call; a missing slide config counts as 0.
                TransitionHolder xAxisTranslation = closure.enterData.data.slide;
                long xAxisOffset = xAxisTranslation != null
                        ? ((FloatOffsetValue) xAxisTranslation.slideOffset.invoke(new IntOffsetValue(currentOffset))).packed
                        : 0L;

                TransitionHolder yAxisTranslation = closure.exitData.data.slide;
                long yAxisOffset = yAxisTranslation != null
                        ? ((FloatOffsetValue) yAxisTranslation.slideOffset.invoke(new IntOffsetValue(currentOffset))).packed
                        : 0L;

                index = animProgressPhase.ordinal();
                // Ordinal 0 returns the enter slide, 1 returns 0 and 2 the exit slide.
                if (index != 0) {
                    if (index == 1) {
                        signedOffset = 0L;
                    } else if (index == 2) {
                        signedOffset = yAxisOffset;
                    } else {
                        AssertionsKt.unreachable();
                        return null;
                    }
                } else {
                    signedOffset = xAxisOffset;
                }
                return new FloatOffsetValue(signedOffset);
        }
    }

    public OffsetCalculator(TransitionLayoutModifier owner, long offset, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.offset = offset;
    }
}
