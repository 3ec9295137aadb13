package unnamed.compose;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import unnamed.LayoutDirectionValue;
import unnamed.vk2;
import unnamed.wk2;

/*
 * The parts of RowMeasurePolicy (Compose's row measure policy under R8 names) written from what that file reads and
 * calls: c02 the measure policy, pw2 the row/column policy, fj1 and e02 the (intrinsic) measure scopes, xz1 a child,
 * wk2 (package unnamed) its placeable, zg the horizontal arrangement, sl the vertical alignment, d02 the measure
 * result, sn0 its placement, ir1.q the row/column measuring, ar1 a child's weight.
 */

interface c02 {
    d02 f(e02 scope, List list, long constraints);

    int i(fj1 scope, List list, int available);

    int g(fj1 scope, List list, int available);

    int b(fj1 scope, List list, int available);

    int a(fj1 scope, List list, int available);
}

interface pw2 {
    long d(int mainMin, int mainMax, int crossMax, boolean alternate);

    d02 j(wk2[] children, e02 scope, int[] positions, int width, int height, int[] extraSizes, int firstIndex, int lastIndex, int crossOffset);

    void c(int totalSize, int[] sizes, int[] outPositions, e02 scope);

    int e(wk2 child);

    int h(wk2 child);
}

/** A scope that turns dp into px. */
interface fj1 {
    int U(float dp);
}

/** A measure scope: builds the measure result and knows the layout direction. */
interface e02 extends fj1 {
    d02 k0(int width, int height, Map alignmentLines, sn0 placement);

    LayoutDirectionValue getLayoutDirection();
}

/** A row child: its intrinsic sizes (X min width, c0 max width, g0 min height, f max height), measuring, parent data. */
interface xz1 {
    int X(int height);

    int c0(int height);

    int g0(int width);

    int f(int width);

    wk2 measure(long constraints);

    Object parentData();
}

/** A horizontal arrangement: its spacing (a) and the children's positions (e). */
interface zg {
    float a();

    void e(e02 scope, int totalSize, int[] sizes, LayoutDirectionValue layoutDirection, int[] outPositions);
}

/** A vertical alignment by bias (-1 top, 0 center, 1 bottom). */
final class sl {
    final float a;

    sl(float bias) {
        this.a = bias;
    }
}

/** A measure result: size, alignment lines and placement. */
final class d02 {
    final int width;
    final int height;
    final Map alignmentLines;
    final sn0 placement;

    d02(int width, int height, Map alignmentLines, sn0 placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }
}

final class mx0 {
    static final Map e = Collections.emptyMap();
}

/** Places a row's children at their positions, each aligned vertically by the policy's alignment. */
final class sn0 {
    final wk2[] children;
    final RowMeasurePolicy policy;
    final int height;
    final int[] positions;
    final int kind;

    sn0(wk2[] children, RowMeasurePolicy policy, int height, int[] positions, int kind) {
        this.children = children;
        this.policy = policy;
        this.height = height;
        this.positions = positions;
        this.kind = kind;
    }

    void place(vk2 scope) {
        for (int index = 0; index < children.length; index++) {
            wk2 child = children[index];
            if (child != null) {
                int y = Math.round((height - child.f_2) * (1 + policy.verticalAlignment.a) / 2f);
                vk2.Companion.j(scope, child, positions[index], y);
            }
        }
    }
}

/** A child's weight: its parent data when that is a Float, else 0. */
final class ar1 {
    static Object l(xz1 child) {
        return child.parentData();
    }

    static float m(Object parentData) {
        return parentData instanceof Float ? (Float) parentData : 0f;
    }
}

final class ir1 {
    /** Measures children start until end one after another in the space left, then positions and places them. */
    static d02 q(pw2 policy, int mainMin, int crossMin, int mainMax, int crossMax, int spacing, e02 scope, List measurables,
            wk2[] placeables, int start, int end, int[] crossOffsets, int line) {
        int[] sizes = new int[end - start];
        int used = 0;
        int cross = crossMin;
        for (int index = start; index < end; index++) {
            int remaining = mainMax == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(mainMax - used, 0);
            wk2 placeable = ((xz1) measurables.get(index)).measure(policy.d(0, remaining, crossMax, false));
            placeables[index] = placeable;
            sizes[index - start] = policy.h(placeable);
            used += sizes[index - start] + (index < end - 1 ? spacing : 0);
            cross = Math.max(cross, policy.e(placeable));
        }
        int main = Math.max(used, mainMin);
        int[] positions = new int[end - start];
        policy.c(main, sizes, positions, scope);
        return policy.j(placeables, scope, positions, main, cross, crossOffsets, start, end, line);
    }
}
