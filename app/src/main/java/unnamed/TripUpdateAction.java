package unnamed;

import com.fentevel.domain.model.Trip;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripUpdateAction implements Function0 {
    public final Function2 onTripClick;
    public final long tripId;
    public final Trip trip;

    public TripUpdateAction(Function2 onTripClick, long tripId, Trip trip) {
        this.onTripClick = onTripClick;
        this.tripId = tripId;
        this.trip = trip;
    }

    @Override
    public final Object invoke() {
        Long l = this.tripId;
        Trip t = this.trip;
        this.onTripClick.invoke(l, t);
        return Unit.INSTANCE;
    }
}
