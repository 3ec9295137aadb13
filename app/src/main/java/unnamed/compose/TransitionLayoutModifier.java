/*
 * Lays out a child during an enter or exit visibility transition, animating the reported size and
 * the child's offset. measure first settles currentContent: it is cleared while the transition's
 * current and target states match, and otherwise picked once through findContent. A lookahead pass
 * records the child's size in lastSize and places the child unchanged. A main pass with isVisible
 * true animates from lastSize, clamps to the constraints and places through TransitionPlacement;
 * with isVisible false it uses the measured size. onReset restores lastSize's sentinel.
 */
package unnamed.compose;

import unnamed.*;

public final class TransitionLayoutModifier extends ModifierNodeBase {
    /**
     * Once picked it is kept for the whole transition, so later measures don't pick again.
     */
    public TransitionKind currentContent;
    public TransitionHolder transition;
    public LazyAnimation enterAnim;
    public LazyAnimation sizeAnim;
    public LazyAnimation exitAnim;
    public EnterSpec enterData;
    public ExitSpec exitData;
    public ComposeAction isVisible;
    public SavedTransitionData savedData;
    /**
     * Width in the high 32 bits and height in the low 32, written only by the lookahead pass.
     */
    public long lastSize;
    /**
     * Built once so every animate call receives the same callback instance.
     */
    public final TransitionCallback enterCallback;
    public final TransitionCallback exitCallback;

    public TransitionLayoutModifier(TransitionHolder transitionHolder, LazyAnimation enterAnim,
            LazyAnimation sizeAnim, LazyAnimation exitAnim, EnterSpec enterSpec, ExitSpec exitSpec,
            ComposeAction isVisible, SavedTransitionData savedTransitionData) {
        super(1);
        this.transition = transitionHolder;
        this.enterAnim = enterAnim;
        this.sizeAnim = sizeAnim;
        this.exitAnim = exitAnim;
        this.enterData = enterSpec;
        this.exitData = exitSpec;
        this.isVisible = isVisible;
        this.savedData = savedTransitionData;
        // Packed sentinel meaning "no size recorded yet"
        this.lastSize = -9223372034707292160L;
        SizeMath.constraints(0, 0, 15);
        this.enterCallback = new TransitionCallback(this, 0);
        this.exitCallback = new TransitionCallback(this, 1);
    }

    @Override
    public final void onReset() {
        // Forgetting the recorded size makes the next main pass start from the size it measures.
        this.lastSize = -9223372034707292160L;
    }

    /**
     * From PreEnter to Visible the enter config's kind wins and the exit config is the fallback;
     * otherwise the order is reversed. A fallback config's kind is returned even if null, and null
     * comes back when both configs are null.
     */
    public final TransitionKind findContent() {
        TransitionKind transitionKind;
        if (this.transition.getSegment().isBetween(VisibilityPhase.PreEnter, VisibilityPhase.Visible)) {
            TransitionConfig transitionConfig2 = this.enterData.data.config;
            if (transitionConfig2 != null && (transitionKind = transitionConfig2.kind) != null) {
                return transitionKind;
            }
            TransitionConfig transitionConfig3 = this.exitData.data.config;
            if (transitionConfig3 != null) {
                return transitionConfig3.kind;
            }
        } else {
            TransitionConfig transitionConfig4 = this.exitData.data.config;
            if (transitionConfig4 != null && transitionConfig4.kind != null) {
                return transitionConfig4.kind;
            }
            TransitionConfig transitionConfig5 = this.enterData.data.config;
            if (transitionConfig5 != null) {
                return transitionConfig5.kind;
            }
        }
        return null;
    }

    @Override
    public final ChartDataSource measure(LayoutMeasureScope measureScope, MeasurableChild measurable, long constraints) {
        Object currentState = this.transition.currentState.getCurrentState();
        Object targetState = this.transition.targetState.getValue();
        TransitionAnimation sizeAnimation = null;
        if (currentState == targetState) {
            this.currentContent = null;
        } else if (this.currentContent == null) {
            // A null pick becomes TransitionConstants.Default, so currentContent stays non-null
            // for the rest of the transition.
            TransitionKind kind = findContent();
            this.currentContent = kind == null ? TransitionConstants.Default : kind;
        }
        boolean lookahead = measureScope.isLookahead();
        AlignmentLines lines = AlignmentLines.EMPTY;
        if (lookahead) {
            ConstraintSize size = measurable.resolveSize(constraints);
            // For example width 100 and height 50 pack to 100L << 32 | 50 = 429496729650; the mask
            // stops a negative height from spreading into the width bits.
            long packedSize = (long) size.width << 32 | size.height & 0xffffffffL;
            this.lastSize = packedSize;
            return measureScope.layout((int) (packedSize >> 32), (int) (0xffffffffL & packedSize), lines,
                    new PlacementAction(size, 3));
        }
        // isVisible is read on every main pass, so the path follows its current value.
        if ((Boolean) this.isVisible.invoke()) {
            SavedTransitionData savedTransitionData = this.savedData;
            LazyAnimation savedEnterAnim = savedTransitionData.enterAnim;
            LazyAnimation savedExitAnim = savedTransitionData.exitAnim;
            TransitionHolder transitionHolder = savedTransitionData.transition;
            EnterSpec enterSpec = savedTransitionData.enterData;
            ExitSpec exitSpec = savedTransitionData.exitData;
            LazyAnimation savedSizeAnim = savedTransitionData.sizeAnim;
            // Enter and exit animations come from savedData, each with two EnterExitLambda
            // variants, and stay null when none is saved.
            TransitionAnimation enterValue = savedEnterAnim != null
                    ? savedEnterAnim.animate(new EnterExitLambda(enterSpec, exitSpec, 0),
                            new EnterExitLambda(enterSpec, exitSpec, 1))
                    : null;
            TransitionAnimation exitValue = savedExitAnim != null
                    ? savedExitAnim.animate(new EnterExitLambda(enterSpec, exitSpec, 2),
                            new EnterExitLambda(enterSpec, exitSpec, 3))
                    : null;
            if (transitionHolder.currentState.getCurrentState() == VisibilityPhase.PreEnter) {
                TransitionData data = exitSpec.data;
            } else {
                TransitionData data = exitSpec.data;
            }
            TransitionAnimation sizeValue = savedSizeAnim != null
                    ? savedSizeAnim.animate(EnterExitDirection.Start, new TransitionLambda(null, enterSpec, exitSpec, 4))
                    : null;
            TransitionLambda transitionLambda = new TransitionLambda(enterValue, exitValue, sizeValue, 3);
            ConstraintSize size = measurable.resolveSize(constraints);
            int width = size.width;
            long measuredSize = size.height & 0xffffffffL | (long) width << 32;
            long baseSize;
            // The lookahead size is the start point when one is recorded; otherwise the size just
            // measured is used.
            if (!IntOffsetValue.equalsPacked(this.lastSize, -9223372034707292160L)) {
                baseSize = this.lastSize;
            } else {
                baseSize = measuredSize;
            }
            LazyAnimation enterAnim = this.enterAnim;
            // Without enterAnim, sizeAnimation stays null and the measured size feeds the clamp
            // below.
            if (enterAnim != null) {
                AnimationLambda animationLambda = new AnimationLambda(this, baseSize, 0);
                sizeAnimation = enterAnim.animate(this.enterCallback, animationLambda);
            }
            // The animated or measured size is fitted to the incoming constraints before being
            // reported.
            long clampedSize = SizeMath.clamp(constraints,
                    sizeAnimation != null ? ((IntOffsetValue) sizeAnimation.getValue()).packedValue : measuredSize);
            LazyAnimation sizeAnim = this.sizeAnim;
            long zero = 0L;
            // A missing sizeAnim or exitAnim contributes a zero offset.
            long offset = sizeAnim != null
                    ? ((FloatOffsetValue) sizeAnim.animate(SizeSpecs.SizeSpec, new AnimationLambda(this, baseSize, 1))
                            .getValue()).packedValue
                    : 0L;
            LazyAnimation exitAnim = this.exitAnim;
            long exitOffset;
            if (exitAnim != null) {
                AnimationLambda animationLambda = new AnimationLambda(this, baseSize, 2);
                exitOffset = ((FloatOffsetValue) exitAnim.animate(this.exitCallback, animationLambda).getValue()).packedValue;
            } else {
                exitOffset = 0L;
            }
            TransitionKind transitionKind = this.currentContent;
            // The content offset is currentContent's calculate over baseSize and clampedSize, left
            // to right, or zero when none is set; the exit offset is added to it.
            long position = FloatOffsetValue.plus(
                    transitionKind != null ? transitionKind.calculate(baseSize, clampedSize, WritingDirection.Ltr) : zero,
                    exitOffset);
            // The layout reports the clamped size while placement still gets the child's measured
            // size, the position and the offset.
            return measureScope.layout((int) (clampedSize >> 32), (int) (clampedSize & 0xffffffffL), lines,
                    new TransitionPlacement(size, position, offset, transitionLambda));
        }
        // With isVisible false the child is laid out at its measured size, without animation.
        ConstraintSize size = measurable.resolveSize(constraints);
        return measureScope.layout(size.width, size.height, lines, new PlacementAction(size, 4));
    }
}
