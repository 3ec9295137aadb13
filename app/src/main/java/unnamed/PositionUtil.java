package unnamed;

/** Reads an item's packed offset. */
public final class PositionUtil {
    private PositionUtil() {
    }

    public static long offsetOf(PositionedItem item) {
        return item.getOffset();
    }
}
