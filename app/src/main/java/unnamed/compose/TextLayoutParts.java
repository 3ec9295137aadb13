package unnamed.compose;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * The parts of TextLayoutCache (Compose's TextMeasurer under R8 names) written from what that file reads and calls:
 * te the text, mq3 its style, qp3 the layout input, zp the cache key, ka4 the cache, uw1 its LRU map, ri the text's
 * intrinsics, t42 the laid-out paragraph, rp3 the layout result, p41 the font resolver, in0 the density, mm1 the
 * layout direction, iq1 the style resolver.
 */

/** The text laid out. */
final class te {
    final String text;

    te(String text) {
        this.text = text;
    }
}

/** The text style: its font size in px. */
final class mq3 {
    final float fontSize;

    mq3(float fontSize) {
        this.fontSize = fontSize;
    }
}

final class p41 {
}

final class in0 {
}

final class mm1 {
}

/** Resolves a style's defaults for a layout direction. */
final class iq1 {
    static mq3 w(mq3 style, mm1 layoutDirection) {
        return style;
    }
}

/** All that decides a text layout. */
final class qp3 {
    final te text;
    final mq3 style;
    final Object placeholders;
    final int maxLines;
    final boolean softWrap;
    final int overflow;
    final in0 density;
    final mm1 layoutDirection;
    final p41 fontFamilyResolver;
    final long constraints;

    qp3(te text, mq3 style, Object placeholders, int maxLines, boolean softWrap, int overflow, in0 density,
            mm1 layoutDirection, p41 fontFamilyResolver, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
    }
}

/** The cache key of a layout input: equal for the same text, style, density, direction, resolver and constraints. */
final class zp {
    final qp3 input;

    zp(qp3 input) {
        this.input = input;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zp)) {
            return false;
        }
        qp3 a = input;
        qp3 b = ((zp) other).input;
        return a.text.text.equals(b.text.text) && a.style == b.style && a.maxLines == b.maxLines && a.softWrap == b.softWrap
                && a.overflow == b.overflow && a.density == b.density && a.layoutDirection == b.layoutDirection
                && a.fontFamilyResolver == b.fontFamilyResolver && a.constraints == b.constraints;
    }

    @Override
    public int hashCode() {
        return input.text.text.hashCode() * 31 + Long.hashCode(input.constraints);
    }
}

/** An LRU map of a fixed size: c gets, d puts. */
final class uw1 {
    final Map<Object, Object> map;

    uw1(int maxSize) {
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    Object c(Object key) {
        return map.get(key);
    }

    void d(Object key, Object value) {
        map.put(key, value);
    }
}

/** The layout cache: an LRU map (f_2) for a size above 1, else one key (g) and its result (h). */
final class ka4 {
    final Object f_2;
    Object g;
    Object h;

    ka4(int size) {
        this.f_2 = size > 1 ? new uw1(size) : null;
    }
}

/** The text's intrinsics: its widest line (c) at its style's font size; b tells whether a font is still loading. */
final class ri {
    final te text;
    final mq3 style;

    ri(te text, mq3 style, Object placeholders, in0 density, p41 fontFamilyResolver) {
        this.text = text;
        this.style = style;
    }

    float c() {
        float widest = 0f;
        for (String line : text.text.split("\n", -1)) {
            widest = Math.max(widest, line.length() * style.fontSize * 0.5f);
        }
        return widest;
    }

    boolean b() {
        return false;
    }
}

/** A laid-out paragraph: its intrinsics (a), width (d) and height (e) within its constraints' maximum width. */
final class t42 {
    final ri a;
    final float d;
    final float e;

    t42(ri intrinsics, long constraints, int maxLines, int overflow) {
        this.a = intrinsics;
        int maxWidth = unnamed.m90.h(constraints);
        this.d = Math.min(intrinsics.c(), maxWidth);
        int lines = intrinsics.text.text.split("\n", -1).length;
        this.e = Math.min(lines, maxLines) * intrinsics.style.fontSize * 1.2f;
    }
}

/** A text layout result: the input, the paragraph (b) and the size. */
final class rp3 {
    final qp3 a;
    final t42 b;
    final long c;

    rp3(qp3 input, t42 paragraph, long size) {
        this.a = input;
        this.b = paragraph;
        this.c = size;
    }
}

/** The empty placeholder list (Kotlin's EmptyList; e its instance). */
final class lx0 extends java.util.AbstractList<Object> {
    static final lx0 e = new lx0();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
