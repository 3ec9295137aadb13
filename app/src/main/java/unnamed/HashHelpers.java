package unnamed;

import java.util.List;

/** The hash steps of a data class's hashCode, as ChargesUiState, ChargeChartData and ComparableCharge call them: (seed + hash of the value) * multiplier. */
public final class HashHelpers {
    private HashHelpers() {}

    public static int hashList(int seed, int multiplier, List list) {
        return (seed + list.hashCode()) * multiplier;
    }

    public static int hashBoolean(int seed, int multiplier, boolean value) {
        return (seed + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int seed, int multiplier) {
        return (seed + value) * multiplier;
    }

    public static int hashDouble(double value, int seed, int multiplier) {
        return (seed + Double.hashCode(value)) * multiplier;
    }

    public static int hashString(int seed, int multiplier, String value) {
        return (seed + value.hashCode()) * multiplier;
    }
}
