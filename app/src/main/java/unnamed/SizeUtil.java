package unnamed;

/** Packed sizes compared by value. */
public final class SizeUtil {
    private SizeUtil() {
    }

    public static boolean sizeEquals(long a, long b) {
        return a == b;
    }
}
