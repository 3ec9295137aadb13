/*
 * Measures children laid out along a main axis with gaps taken from horizontalArrangement, where
 * each child may carry a weight read through ar1. f passes the constraint bounds, the gap, the
 * scope and the children to ir1.q along with this policy. i and b give the total main-axis
 * intrinsic size. g and a give the largest cross-axis intrinsic size and share leftover space
 * among the weighted children. Children with negative weight fall into neither branch of any
 * intrinsic method.
 */
package unnamed.compose;

import unnamed.*;

import java.util.List;

public final class RowMeasurePolicy implements c02, pw2 {
    public final zg horizontalArrangement;
    public final sl verticalAlignment;

    public RowMeasurePolicy(zg horizontalArrangement, sl verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final d02 f(e02 scope, List list, long constraints) {
        return ir1.q(this, m90.j(constraints), m90.i(constraints), m90.h(constraints), m90.g(constraints), scope.U(this.horizontalArrangement.a()), scope, list, new wk2[list.size()], 0, list.size(), null, 0);
    }

    @Override
    public final long d(int start, int end, int limit, boolean alternate) {
        // alternate picks kc4.t over o90.a. Both get start and end first, then 0 and limit.
        if (!alternate) {
            return o90.a(start, end, 0, limit);
        }
        return kc4.t(start, end, 0, limit);
    }

    /**
     * Main-axis size is the gaps, plus the fixed children's sizes, plus enough room to give every
     * weighted child the largest size-per-weight ratio. Example: gap 4, a fixed child of 10,
     * weight 1 of size 20 and weight 2 of size 30 give ratio max(20, 15) = 20, so the result is
     * 2*4 + 10 + 20*3 = 78.
     */
    @Override
    public final int i(fj1 scope, List list, int available) {
        int spacing = scope.U(this.horizontalArrangement.a());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        float totalWeight = 0.0f;
        int maxWeighted = 0;
        int fixedSum = 0;
        for (int index = 0; index < size; index++) {
            xz1 child = (xz1) list.get(index);
            float weight = ar1.m(ar1.l(child));
            // Children are queried with X here, where b uses c0; otherwise the two methods match.
            int childSize = child.X(available);
            if (weight == 0.0f) {
                fixedSum += childSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeighted = Math.max(maxWeighted, Math.round(childSize / weight));
            }
        }
        return (list.size() - 1) * spacing + fixedSum + Math.round(maxWeighted * totalWeight);
    }

    /**
     * Fixed children get main size min(c0(MAX), space left), in list order. Weighted children then
     * share the rest in proportion to weight. The largest cross size that g0 reports for those
     * main sizes wins.
     */
    @Override
    public final int g(fj1 scope, List list, int available) {
        int spacing = scope.U(this.horizontalArrangement.a());
        if (list.isEmpty()) {
            return 0;
        }
        // Gaps are reserved first but capped at available, so available - usedSpace starts
        // non-negative. It stays non-negative because each fixed child takes at most what is left.
        int usedSpace = Math.min((list.size() - 1) * spacing, available);
        int size = list.size();
        int maxSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            xz1 child = (xz1) list.get(index);
            float weight = ar1.m(ar1.l(child));
            if (weight == 0.0f) {
                int childSize = Math.min(child.c0(Integer.MAX_VALUE), available == Integer.MAX_VALUE ? Integer.MAX_VALUE : available - usedSpace);
                usedSpace += childSize;
                maxSize = Math.max(maxSize, child.g0(childSize));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        // Example: available 100 with a gap of 4 across 3 children reserves 8. A fixed child
        // taking 30 leaves 62. Weights 1 and 2 give round(62 / 3) = 21 per unit, so those children
        // get 21 and 42. When available is unbounded, weighted children keep MAX; when there are
        // no weights, the unit is 0.
        int weightUnit = totalWeight == 0.0f ? 0 : available == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(available - usedSpace, 0) / totalWeight);
        int size2 = list.size();
        for (int index = 0; index < size2; index++) {
            xz1 child = (xz1) list.get(index);
            float weight = ar1.m(ar1.l(child));
            if (weight > 0.0f) {
                maxSize = Math.max(maxSize, child.g0(weightUnit != Integer.MAX_VALUE ? Math.round(weightUnit * weight) : Integer.MAX_VALUE));
            }
        }
        return maxSize;
    }

    /**
     * Same sum as i, but each child is measured with c0 instead of X.
     */
    @Override
    public final int b(fj1 scope, List list, int available) {
        int spacing = scope.U(this.horizontalArrangement.a());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        float totalWeight = 0.0f;
        int maxWeighted = 0;
        int fixedSum = 0;
        for (int index = 0; index < size; index++) {
            xz1 child = (xz1) list.get(index);
            float weight = ar1.m(ar1.l(child));
            int childSize = child.c0(available);
            if (weight == 0.0f) {
                fixedSum += childSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeighted = Math.max(maxWeighted, Math.round(childSize / weight));
            }
        }
        return (list.size() - 1) * spacing + fixedSum + Math.round(maxWeighted * totalWeight);
    }

    /**
     * Same as g, but each child's cross size is read through f instead of g0.
     */
    @Override
    public final int a(fj1 scope, List list, int available) {
        int spacing = scope.U(this.horizontalArrangement.a());
        if (list.isEmpty()) {
            return 0;
        }
        int usedSpace = Math.min((list.size() - 1) * spacing, available);
        int size = list.size();
        int maxSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            xz1 child = (xz1) list.get(index);
            float weight = ar1.m(ar1.l(child));
            if (weight == 0.0f) {
                int childSize = Math.min(child.c0(Integer.MAX_VALUE), available == Integer.MAX_VALUE ? Integer.MAX_VALUE : available - usedSpace);
                usedSpace += childSize;
                maxSize = Math.max(maxSize, child.f(childSize));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        int weightUnit = totalWeight == 0.0f ? 0 : available == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(available - usedSpace, 0) / totalWeight);
        int size2 = list.size();
        for (int index = 0; index < size2; index++) {
            xz1 child = (xz1) list.get(index);
            float weight = ar1.m(ar1.l(child));
            if (weight > 0.0f) {
                maxSize = Math.max(maxSize, child.f(weightUnit != Integer.MAX_VALUE ? Math.round(weightUnit * weight) : Integer.MAX_VALUE));
            }
        }
        return maxSize;
    }

    @Override
    public final d02 j(wk2[] children, e02 scope, int[] positions, int width, int height, int[] extraSizes, int firstIndex, int lastIndex, int crossOffset) {
        // Placement is handed to an sn0 holding the measured children, this policy, the height and
        // the positions. k0 receives it with the width, the height and mx0.e.
        sn0 placement = new sn0(children, this, height, positions, 2);
        return scope.k0(width, height, mx0.e, placement);
    }

    @Override
    public final void c(int totalSize, int[] sizes, int[] outPositions, e02 scope) {
        // Positions come from horizontalArrangement using the scope's layout direction and are
        // written into outPositions.
        this.horizontalArrangement.e(scope, totalSize, sizes, scope.getLayoutDirection(), outPositions);
    }

    @Override
    public final int e(wk2 child) {
        return child.f_2;
    }

    @Override
    public final int h(wk2 child) {
        return child.e;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) obj;
        return this.horizontalArrangement.equals(rowMeasurePolicy.horizontalArrangement) && nj1.D(this.verticalAlignment, rowMeasurePolicy.verticalAlignment);
    }

    public final int hashCode() {
        // The hash reads only verticalAlignment's a field, so equal alignments must agree on a for
        // equals and hashCode to stay consistent.
        return Float.hashCode(this.verticalAlignment.a) + (this.horizontalArrangement.hashCode() * 31);
    }

    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ')';
    }
}
