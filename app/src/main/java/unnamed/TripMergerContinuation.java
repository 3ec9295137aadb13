/*
 * Continuation for TripMerger.getTripsBetween. On resumption it stores the result, flags label and
 * calls that method again with itself as the continuation.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class TripMergerContinuation extends ra0 {
    public Object result;
    public final TripMerger tripMerger;
    public int label;

    public String key;
    public int vehicleId;
    public String name;
    public List trips;
    public List drives;
    public Set seenIds;
    public int limit;
    public String startDate;
    public String endDate;

    public TripMergerContinuation(TripMerger tripMerger, ra0 continuation) {
        super(continuation);
        this.tripMerger = tripMerger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Mark the continuation as resumed
        label |= Integer.MIN_VALUE;
        // The 0, null, null, 0 arguments are passed together with this object, which carries label
        // and result into the call.
        return tripMerger.getTripsBetween(0, null, null, 0, this);
    }
}
