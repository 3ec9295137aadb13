/*
 * Wraps an int compared by value. toString gives Hour for 0, Minute for 1, and an empty string for
 * anything else, such as 2.
 */
package unnamed;

public final class TimeUnitValue {
    public final int value;
    public TimeUnitValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TimeUnitValue)) return false;
        return this.value == ((TimeUnitValue) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        return i == 0 ? "Hour" : i == 1 ? "Minute" : "";
    }
}
