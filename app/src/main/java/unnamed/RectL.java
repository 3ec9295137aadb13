/*
 * Mutable rectangle with long coordinates, value-based equality and hashing, plus static helpers
 * that rotate a point about a center using precomputed cosine and sine.
 */
package unnamed;

public final class RectL {
    public long left;
    public long top;
    public long right;
    public long bottom;

    public RectL(long left, long top, long right, long bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public RectL() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            // Requires the exact RectL class, not just any object with matching fields.
            if (RectL.class == otherClass) {
                RectL rectL = (RectL) other;
                if (this.left == rectL.left && this.top == rectL.top && this.right == rectL.right && this.bottom == rectL.bottom) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with a multiplier of 31 and reduced modulo 2147483647 before the int
        // cast; RectL(1, 2, 3, 4) gives 31810. The long arithmetic can wrap, and the remainder
        // keeps the sign, so the hash may be negative.
        return (int) ((((this.left * 31L + this.top) * 31L + this.right) * 31L + this.bottom) % 2147483647L);
    }

    @Override
    public final String toString() {
        return "RectL(" + this.left + ", " + this.top + " - " + this.right + ", " + this.bottom + ")";
    }

    // Rotates (x, y) about (centerX, centerY) and returns the new x.
    public static long rotateX(long x, long y, long centerX, long centerY, double cos, double sin) {
        // Rotating (10, 0) about (0, 0) with cos 0 and sin 1 gives round(0 - 0) + 0 = 0, matching
        // rotateY's 10.
        return Math.round((x - centerX) * cos - (y - centerY) * sin) + centerX;
    }

    // Rotates (x, y) about (centerX, centerY) and returns the new y.
    public static long rotateY(long x, long y, long centerX, long centerY, double cos, double sin) {
        return Math.round((y - centerY) * cos + (x - centerX) * sin) + centerY;
    }
}
