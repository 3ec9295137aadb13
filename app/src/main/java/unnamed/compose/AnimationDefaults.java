/*
 * Static factories for enter transitions (ey0) and exit transitions (yy0), each wrapping a single
 * holder in a vu3. Fades put a FloatValueHolder in the first slot and slides put a
 * TransitionHolder in the second. Expand and shrink put a ResizeHolder in the third, through
 * createEnterTransition or createExitTransition. Unless a caller supplies its own spec, each
 * transition uses a spring from AnimationSpecFactory.spring with arguments 0.0f and 400.0f, like
 * the shared specs built once in the static block. The vertical variants fix their alignment to
 * bottom instead of taking it as a parameter.
 */
package unnamed.compose;

import unnamed.*;

import java.util.Map;

public abstract class AnimationDefaults {

    /**
     * Pairs ENTER with EXIT.
     */
    public static final TransitionPair directionPair;

    public static final oe3 floatSpec;

    public static final oe3 offsetSpec;

    public static final oe3 intOffsetSpec;

    static {
        EnterExitDirection enterExitDirection = EnterExitDirection.ENTER;
        EnterExitDirection enterExitDirection2 = EnterExitDirection.EXIT;
        directionPair = new TransitionPair(enterExitDirection, enterExitDirection2);
        floatSpec = AnimationSpecFactory.spring(0.0f, 400.0f, null, 5);
        AnimationSpecFactory.spring(0.0f, 400.0f, null, 5);
        Map map = DefaultMapHolder.DEFAULT_MAP;
        // 4294967297L packs the pair (1, 1) into a single long
        offsetSpec = AnimationSpecFactory.spring(0.0f, 400.0f, new FloatOffsetValue(4294967297L), 1);
        // Same spring arguments as offsetSpec, but with an IntOffsetValue built from the same
        // packed (1, 1).
        intOffsetSpec = AnimationSpecFactory.spring(0.0f, 400.0f, new IntOffsetValue(4294967297L), 1);
    }

    public static ey0 expandHorizontally(oe3 animationSpec, HorizontalAlignment expandFrom) {
        // start maps to centerStart, end to centerEnd, and any other alignment to center.
        return createEnterTransition(expandFrom.equals(TransitionConstants.start) ? TransitionConstants.centerStart : expandFrom.equals(TransitionConstants.end) ? TransitionConstants.centerEnd : TransitionConstants.center, animationSpec, new SizeLambda(1, 5));
    }

    public static final ey0 createEnterTransition(TransitionKind transitionKind, AnimationSpecBase animationSpecBase, ComposeFunction1 composeFunction1) {
        return new ey0(new vu3(null, null, new ResizeHolder(transitionKind, animationSpecBase, composeFunction1), null, null, 123));
    }

    public static ey0 expandVertically(oe3 animationSpec, int defaultsMask) {
        // When bit 0 of defaultsMask is set, the default IntOffsetValue spring replaces the passed
        // spec; e.g. mask 1 ignores animationSpec, while mask 0 uses it.
        if ((defaultsMask & 1) != 0) {
            Map map = DefaultMapHolder.DEFAULT_MAP;
            animationSpec = AnimationSpecFactory.spring(0.0f, 400.0f, new IntOffsetValue(4294967297L), 1);
        }
        VerticalAlignment expandFrom = TransitionConstants.bottom;
        // Since expandFrom is bottom and equals itself, this picks topCenter only if bottom equals
        // top, and bottomCenter otherwise.
        return createEnterTransition(expandFrom.equals(TransitionConstants.top) ? TransitionConstants.topCenter : expandFrom.equals(expandFrom) ? TransitionConstants.bottomCenter : TransitionConstants.center, animationSpec, new SizeLambda(1, 6));
    }

    public static ey0 fadeIn(AnimationSpecBase animationSpec, int defaultsMask) {
        // Bit 0 of defaultsMask swaps in a spring with the same arguments as floatSpec; otherwise
        // the caller's spec is used.
        AnimationSpecBase spec = (defaultsMask & 1) != 0 ? AnimationSpecFactory.spring(0.0f, 400.0f, null, 5) : animationSpec;
        return new ey0(new vu3(new FloatValueHolder(0.0f, spec), null, null, null, null, 126));
    }

    public static yy0 fadeOut(AnimationSpecBase animationSpec, int defaultsMask) {
        AnimationSpecBase spec = (defaultsMask & 1) != 0 ? AnimationSpecFactory.spring(0.0f, 400.0f, null, 5) : animationSpec;
        // Mirrors fadeIn but wraps the holder as an exit transition.
        return new yy0(new vu3(new FloatValueHolder(0.0f, spec), null, null, null, null, 126));
    }

    public static yy0 shrinkHorizontally(oe3 animationSpec, HorizontalAlignment shrinkTowards) {
        // Uses the same alignment mapping as expandHorizontally, but builds an exit transition.
        return createExitTransition(shrinkTowards.equals(TransitionConstants.start) ? TransitionConstants.centerStart : shrinkTowards.equals(TransitionConstants.end) ? TransitionConstants.centerEnd : TransitionConstants.center, animationSpec, new SizeLambda(1, 7));
    }

    public static final yy0 createExitTransition(TransitionKind transitionKind, AnimationSpecBase animationSpecBase, ComposeFunction1 composeFunction1) {
        return new yy0(new vu3(null, null, new ResizeHolder(transitionKind, animationSpecBase, composeFunction1), null, null, 123));
    }

    public static yy0 shrinkVertically(oe3 animationSpec, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            Map map = DefaultMapHolder.DEFAULT_MAP;
            animationSpec = AnimationSpecFactory.spring(0.0f, 400.0f, new IntOffsetValue(4294967297L), 1);
        }
        VerticalAlignment shrinkTowards = TransitionConstants.bottom;
        // As in expandVertically, shrinkTowards is bottom, so the pivot is topCenter only if
        // bottom equals top, and bottomCenter otherwise.
        return createExitTransition(shrinkTowards.equals(TransitionConstants.top) ? TransitionConstants.topCenter : shrinkTowards.equals(shrinkTowards) ? TransitionConstants.bottomCenter : TransitionConstants.center, animationSpec, new SizeLambda(1, 8));
    }

    public static ey0 slideEnter(ComposeFunction1 composeFunction1) {
        Map map = DefaultMapHolder.DEFAULT_MAP;
        // A new spring is built on each call with the same arguments as offsetSpec.
        oe3 animationSpecSpring = AnimationSpecFactory.spring(0.0f, 400.0f, new FloatOffsetValue(4294967297L), 1);
        SlideOffsetProvider slideOffsetProvider = new SlideOffsetProvider(composeFunction1, 0);
        return new ey0(new vu3(null, new TransitionHolder(slideOffsetProvider, animationSpecSpring), null, null, null, 125));
    }

    public static yy0 slideExit(ComposeFunction1 composeFunction1) {
        Map map = DefaultMapHolder.DEFAULT_MAP;
        oe3 animationSpecSpring = AnimationSpecFactory.spring(0.0f, 400.0f, new FloatOffsetValue(4294967297L), 1);
        // The provider's second argument is 2 here and 0 in slideEnter; otherwise the two methods
        // build the same structure.
        SlideOffsetProvider slideOffsetProvider = new SlideOffsetProvider(composeFunction1, 2);
        return new yy0(new vu3(null, new TransitionHolder(slideOffsetProvider, animationSpecSpring), null, null, null, 125));
    }
}
