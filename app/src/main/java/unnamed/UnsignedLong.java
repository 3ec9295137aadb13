/*
 * Holds a long whose 64 bits are read as an unsigned number, for both ordering and printing.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    /**
     * Comparing with anything other than an UnsignedLong throws ClassCastException.
     */
    @Override
    public int compareTo(Object other) {
        // Flipping the sign bit turns signed ordering into unsigned ordering
        return Long.compare(this.value ^ Long.MIN_VALUE, ((UnsignedLong) other).value ^ Long.MIN_VALUE);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UnsignedLong) {
            return this.value == ((UnsignedLong) obj).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    /**
     * A value of -1 prints as 18446744073709551615.
     */
    public String toString() {
        return Long.toUnsignedString(this.value, 10);
    }
}
