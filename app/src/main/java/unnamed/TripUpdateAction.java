/*
 * Binds a trip id and a trip to a two-argument callback so it can run later with no arguments;
 * each invocation passes both to the callback and returns Unit.
 */
package unnamed;

import com.fentevel.domain.model.Trip;

public final class TripUpdateAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onTripClick;
    public final long tripId;
    public final Trip trip;

    public TripUpdateAction(kotlin.jvm.functions.Function2 onTripClick, long tripId, Trip trip) {
        this.onTripClick = onTripClick;
        this.tripId = tripId;
        this.trip = trip;
    }

    @Override
    public final Object invoke() {
        // The id is boxed to Long because the callback takes objects.
        Long l = this.tripId;
        Trip t = this.trip;
        this.onTripClick.invoke(l, t);
        return kotlin.Unit.INSTANCE;
    }
}
