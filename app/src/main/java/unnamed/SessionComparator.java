/*
 * Compares two sessions by their start fields, choosing drive or charge sessions from the kind
 * fixed at construction.
 */
package unnamed;

import java.util.Comparator;

/** Orders the simulator's sessions by start: kind 0 drives, kind 1 charges. */
public final class SessionComparator implements Comparator<Object> {
    private final int kind;

    public SessionComparator(CarHistorySimulator simulator, int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Any kind other than 0 takes the charge branch; an argument of the other session class
        // throws ClassCastException at the cast.
        if (kind == 0) {
            return ((DriveSession) a).start.compareTo(((DriveSession) b).start);
        }
        return ((ChargeSession) a).start.compareTo(((ChargeSession) b).start);
    }
}
