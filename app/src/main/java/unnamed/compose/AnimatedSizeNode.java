/*
 * Layout modifier node that measures its child as a square of an animated size and places it at an
 * animated offset. measure chooses a target size from isAnimating, expanded and whether the child
 * reports nonzero intrinsic size. It then derives a target offset from the same flags. When either
 * target differs from what the matching state is already heading to, it launches a SizeAnimation
 * on the node's coroutine scope, tagged 0 for size and 1 for offset. onAttach starts a separate
 * AnimationLaunchBlock, and MultiStepFunction places the child using the computed offset.
 */
package unnamed.compose;

import unnamed.*;

public final class AnimatedSizeNode extends NodeLink implements LayoutModifier {
    /**
     * Together with isAnimating, picks both the target size and the offset branch in measure.
     */
    public boolean expanded;
    public AnimationSpec animationSpec;
    public FlowSource measurePolicy;
    public boolean isAnimating;

    /**
     * Read for its target as the offset state; it stays null until an animation creates it.
     */
    public StateHolder widthState;
    /**
     * Supplies the animated size that the child is measured with, and its target is compared
     * against each new target.
     */
    public StateHolder heightState;

    /**
     * NaN means not yet measured. The first measure records the initial size and offset here, and
     * later passes leave them unchanged.
     */
    public float startWidth = Float.NaN;
    public float startHeight = Float.NaN;

    @Override
    public final boolean isAnimated() {
        // Always reports false.
        return false;
    }

    @Override
    public final void onAttach() {
        // Launches the attach-time animation block on the node's own coroutine scope.
        CommonExtensions.launch(getCoroutineScope(), null, null, new AnimationLaunchBlock(this, null, 29), 3);
    }

    @Override
    public final ChartDataSource measure(MeasureScope measureScope, LayoutScope measurable, long constraints) {
        float width = ModifierDefaults.pressedOffset;
        // maxIntrinsicHeight takes an available width and maxIntrinsicWidth an available height,
        // so each receives the opposite bound. Both results must be nonzero for hasSize.
        boolean hasSize = measurable.maxIntrinsicHeight(ConstraintReader.maxWidth(constraints)) != 0
                && measurable.maxIntrinsicWidth(ConstraintReader.maxHeight(constraints)) != 0;

        // isAnimating wins and gives pressedSize; otherwise a child with no size that is not
        // expanded gives uncheckedThumbSize; every other case gives thumbSize. The chosen value is
        // converted to pixels.
        float targetHeight = measureScope.toPx(isAnimating ? ModifierDefaults.pressedSize :
                !hasSize && !expanded ? Dimens.uncheckedThumbSize :
                        Dimens.thumbSize);

        // Follows the running animation when one exists; on first measure heightState is null and
        // the target is used directly.
        float currentHeight = heightState != null ? ((Number) heightState.animatedState.getValue()).floatValue() : targetHeight;
        // Both dimensions come from the same animated value, so the child is always a square; for
        // example, 24.7 truncates to 24 by 24.
        int targetWidth = (int) currentHeight;
        int targetHeightInt = (int) currentHeight;

        // Rejects a negative size before building fixed constraints.
        if (!((targetWidth >= 0) & (targetHeightInt >= 0))) {
            Preconditions.fail("width and height must be >= 0");
        }

        Placeable measurablePlaceable = measurable.measure(
                ConstraintsFactory.fixed(targetWidth, targetHeightInt, targetWidth, targetHeightInt));

        // Centres the size inside trackHeight by computing (trackHeight minus size in dp) / 2; for
        // example, a track of 32 and a size of 24 give 4.
        float calculatedWidth = (Dimens.trackHeight - measureScope.toDp(targetHeight)) / 2F;
        float startValue = measureScope.toPx(calculatedWidth);
        float endValue = measureScope.toPx((Dimens.trackWidth - Dimens.thumbSize) - Dimens.thumbPadding);

        // Animating and expanded gives endValue minus pressedOffset, animating alone gives
        // pressedOffset, expanded alone gives endValue, and otherwise the centred value stays.
        if (isAnimating && expanded) {
            startValue = endValue - measureScope.toPx(width);
        } else if (isAnimating && !expanded) {
            startValue = measureScope.toPx(width);
        } else if (expanded) {
            startValue = endValue;
        }

        StateHolder sizeState = heightState;
        Float value = sizeState != null ? (Float) sizeState.getTarget() : null;
        // A new animation starts only when the running target differs from the target, so repeated
        // measures with the same target do not relaunch it.
        if (value == null || value.floatValue() != targetHeight) {
            CommonExtensions.launch(
                    getCoroutineScope(),
                    null,
                    null,
                    new SizeAnimation(this, targetHeight, null, 0),
                    3
            );
        }

        // Applies the same relaunch rule to the offset animation.
        StateHolder widthAnim = widthState;
        Float value2 = widthAnim != null ? (Float) widthAnim.getTarget() : null;
        if (value2 == null || value2.floatValue() != startValue) {
            CommonExtensions.launch(
                    getCoroutineScope(),
                    null,
                    null,
                    new SizeAnimation(this, startValue, null, 1),
                    3
            );
        }

        // first measurement: remember the initial size and offset
        if (Float.isNaN(startHeight) && Float.isNaN(startWidth)) {
            startHeight = targetHeight;
            startWidth = startValue;
        }

        // The layout reports the square's size with no alignment lines and places the child at
        // startValue.
        MultiStepFunction multiStepFunction = new MultiStepFunction(measurablePlaceable, this, startValue);
        return measureScope.layout(
                targetWidth,
                targetHeightInt,
                LayoutDefaults.EMPTY_LINES,
                multiStepFunction
        );
    }
}
