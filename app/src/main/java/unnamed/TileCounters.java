package unnamed;

/** osmdroid's tile counters (Counters), read as one figure. */
public final class TileCounters {
    public static int count;

    private TileCounters() {
    }
}
