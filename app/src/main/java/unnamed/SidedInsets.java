/*
 * Wraps another InsetsProvider and passes each side through only when its bit is set in sides; a
 * side that is not selected reports 0. Left and right check different bits depending on layout
 * direction, while top and bottom do not.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class SidedInsets implements InsetsProvider {
    public final InsetsProvider insets;
    public final int sides;

    public SidedInsets(InsetsProvider insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }

    @Override
    public final int getBottom(DensityProvider in) {
        // Bit 32 selects bottom and bit 16 selects top; for example, sides 48 keeps both and
        // reports 0 for left and right.
        return (this.sides & 32) != 0 ? this.insets.getBottom(in) : 0;
    }

    @Override
    public final int getTop(DensityProvider in) {
        return (this.sides & 16) != 0 ? this.insets.getTop(in) : 0;
    }

    @Override
    public final int getLeft(DensityProvider in, LayoutDirection direction) {
        // In Ltr, left passes through on bit 4 and in Rtl on bit 1, so sides 4 gives the wrapped
        // left inset in Ltr and 0 in Rtl.
        return (this.sides & (direction == LayoutDirection.Ltr ? 4 : 1)) != 0 ? this.insets.getLeft(in, direction) : 0;
    }

    @Override
    public final int getRight(DensityProvider in, LayoutDirection direction) {
        // Right mirrors this with bit 8 in Ltr and bit 2 in Rtl.
        return (this.sides & (direction == LayoutDirection.Ltr ? 8 : 2)) != 0 ? this.insets.getRight(in, direction) : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SidedInsets)) {
            return false;
        }
        SidedInsets other = (SidedInsets) obj;
        return ChargeComposablesKt.nullSafeEquals(this.insets, other.insets) && this.sides == other.sides;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal instances hash equally.
        return Integer.hashCode(this.sides) + (this.insets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.insets);
        sb.append(" only ");
        StringBuilder sb2 = new StringBuilder("WindowInsetsSides(");
        int sides = this.sides;
        int start = InsetSides.START;
        StringBuilder names = new StringBuilder();
        // A side's name is listed only when all of its bits are set, in the order Start, Left,
        // Top, End, Right, Bottom.
        if ((sides & start) == start) {
            InsetSides.appendSide(names, "Start");
        }
        int left = InsetSides.LEFT;
        if ((sides & left) == left) {
            InsetSides.appendSide(names, "Left");
        }

        if ((sides & 16) == 16) InsetSides.appendSide(names, "Top");

        int end = InsetSides.END;
        if ((sides & end) == end) {
            InsetSides.appendSide(names, "End");
        }
        int right = InsetSides.RIGHT;
        if ((sides & right) == right) {
            InsetSides.appendSide(names, "Right");
        }

        if ((sides & 32) == 32) InsetSides.appendSide(names, "Bottom");
        String namesText = names.toString();
        sb2.append(namesText);
        sb2.append(')');
        String sidesText = sb2.toString();
        sb.append(sidesText);
        sb.append(')');
        return sb.toString();
    }
}
