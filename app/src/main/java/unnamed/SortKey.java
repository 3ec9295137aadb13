package unnamed;

import java.time.Instant;
import java.util.Comparator;
import kotlin.Pair;

/** Comparators by kind; 9-11: charge curves (ChargeCurve.ORDERS), 25: (start, update) pairs and 27: drives, newest first, as the server lists them. */
public final class SortKey implements Comparator<Object> {
    private final int kind;

    public SortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 25:
                return ((Instant) ((Pair) b).getFirst()).compareTo((Instant) ((Pair) a).getFirst());
            case 9: case 10: case 11: // the compared charge curves (ChargeCurveViewModel.reload)
                return ChargeCurve.ORDERS.get(kind).compare((ChargeCurve) a, (ChargeCurve) b);
            case 27:
                return ((DriveSession) b).start.compareTo(((DriveSession) a).start);
            default:
                throw new IllegalArgumentException("Unknown sort kind " + kind);
        }
    }
}
