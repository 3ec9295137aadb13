package unnamed.compose;

import androidx.compose.animation.core.SpringSpec;
import java.util.Collections;
import java.util.Map;
import kotlin.Unit;
import unnamed.AnimationSpecBase;
import unnamed.ComposeFunction1;

/*
 * The parts of AnimationDefaults (Compose's enter/exit transition builders under R8 names) written from what that
 * file reads and calls: ey0/yy0 an enter/exit transition over its data vu3 (fade, slide, size change, scale), oe3 a
 * spring spec, TransitionKind an alignment. (In package unnamed these R8 names stand for other classes.)
 */

enum EnterExitDirection {
    ENTER, EXIT, Start
}

/** The pair of directions a visibility transition runs between. */
final class TransitionPair {
    final EnterExitDirection first;
    final EnterExitDirection second;

    TransitionPair(EnterExitDirection first, EnterExitDirection second) {
        this.first = first;
        this.second = second;
    }
}

/** A spring animation spec (Compose's SpringSpec) and the visibility threshold it was built with. */
final class oe3 implements AnimationSpecBase {
    final SpringSpec<Object> spec;
    final Object visibilityThreshold;

    oe3(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.spec = new SpringSpec<>(dampingRatio, stiffness, null);
        this.visibilityThreshold = visibilityThreshold;
    }
}

final class AnimationSpecFactory {
    /** spring(dampingRatio, stiffness, visibilityThreshold); bit 1 of defaults keeps the damping ratio's default (1), bit 4 the threshold's (none). */
    static oe3 spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new oe3((defaults & 1) != 0 ? 1f : dampingRatio, stiffness, (defaults & 4) != 0 ? null : visibilityThreshold);
    }
}

final class DefaultMapHolder {
    static final Map DEFAULT_MAP = Collections.emptyMap();
}

/** An alignment of content within a size, by horizontal and vertical bias (-1 start/top, 0 center, 1 end/bottom). */
class TransitionKind {
    final float horizontalBias;
    final float verticalBias;

    TransitionKind(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** The offset of a packed int size within a packed space (x flipped right to left). */
    long align(long size, long space, LayoutDir layoutDirection) {
        float bias = layoutDirection == LayoutDir.Ltr ? horizontalBias : -horizontalBias;
        int x = Math.round(((int) (space >> 32) - (int) (size >> 32)) / 2f * (1 + bias));
        int y = Math.round(((int) space - (int) size) / 2f * (1 + verticalBias));
        return (long) x << 32 | y & 0xffffffffL;
    }

    long calculate(long size, long space, WritingDirection layoutDirection) {
        return align(size, space, layoutDirection == WritingDirection.Ltr ? LayoutDir.Ltr : LayoutDir.Rtl);
    }
}

final class HorizontalAlignment {
    final float bias;

    HorizontalAlignment(float bias) {
        this.bias = bias;
    }
}

final class VerticalAlignment {
    final float bias;

    VerticalAlignment(float bias) {
        this.bias = bias;
    }
}

final class TransitionConstants {
    static final HorizontalAlignment start = new HorizontalAlignment(-1f);
    static final HorizontalAlignment end = new HorizontalAlignment(1f);
    static final VerticalAlignment top = new VerticalAlignment(-1f);
    static final VerticalAlignment bottom = new VerticalAlignment(1f);
    static final TransitionKind center = new TransitionKind(0f, 0f);
    static final TransitionKind Default = new TransitionKind(-1f, -1f);
    static final TransitionKind centerStart = new TransitionKind(-1f, 0f);
    static final TransitionKind centerEnd = new TransitionKind(1f, 0f);
    static final TransitionKind topCenter = new TransitionKind(0f, -1f);
    static final TransitionKind bottomCenter = new TransitionKind(0f, 1f);
}

/** A fade to or from alpha. */
final class FloatValueHolder {
    final float alpha;
    final AnimationSpecBase spec;

    FloatValueHolder(float alpha, AnimationSpecBase spec) {
        this.alpha = alpha;
        this.spec = spec;
    }
}

/** A size change: the alignment it grows or shrinks from, its spec and the size at its collapsed end. */
final class ResizeHolder extends TransitionConfig {
    ResizeHolder(TransitionKind kind, AnimationSpecBase spec, ComposeFunction1 sizeFunction) {
        super(kind, spec, sizeFunction);
    }
}

/** The collapsed size of an expand or shrink: kinds 5 and 7 zero the width, 6 and 8 the height (packed int sizes). */
final class SizeLambda implements ComposeFunction1 {
    final int arity;
    final int kind;

    SizeLambda(int arity, int kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        long packed = ((IntOffsetValue) size).packedValue;
        return new IntOffsetValue(kind == 5 || kind == 7 ? packed & 0xffffffffL : packed & 0xffffffff00000000L);
    }
}

/** A slide's offset for a size, from the caller's function (kind 0 in, 2 out). */
final class SlideOffsetProvider implements ComposeFunction1 {
    final ComposeFunction1 offset;
    final int kind;

    SlideOffsetProvider(ComposeFunction1 offset, int kind) {
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        return offset != null ? offset.invoke(size) : Unit.INSTANCE;
    }
}

/**
 * A slide: its offset function and spec. (TransitionLayoutModifier reads the same R8 class as the visibility
 * transition: its current and target phase and their segment.)
 */
final class TransitionHolder {
    final ComposeFunction1 slideOffset;
    final oe3 spec;
    final PhaseState currentState = new PhaseState();
    final PhaseState targetState = new PhaseState();

    TransitionSegment getSegment() {
        return new TransitionSegment(currentState.getCurrentState(), targetState.getValue());
    }

    TransitionHolder(ComposeFunction1 slideOffset, oe3 spec) {
        this.slideOffset = slideOffset;
        this.spec = spec;
    }
}

/** A transition's parts: fade, slide, size change, scale and effects ([defaults] tells which were left out). */
final class vu3 {
    final FloatValueHolder fade;
    final TransitionHolder slide;
    final ResizeHolder sizeChange;
    final Object scale;
    final Object effects;

    vu3(FloatValueHolder fade, TransitionHolder slide, ResizeHolder sizeChange, Object scale, Object effects, int defaults) {
        this.fade = fade;
        this.slide = slide;
        this.sizeChange = sizeChange;
        this.scale = scale;
        this.effects = effects;
    }
}

/** An enter transition. */
final class ey0 {
    final vu3 data;

    ey0(vu3 data) {
        this.data = data;
    }
}

/** An exit transition. */
final class yy0 {
    final vu3 data;

    yy0(vu3 data) {
        this.data = data;
    }
}
