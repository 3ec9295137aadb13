package unnamed;

import com.fentevel.domain.model.Trip;

public final class TripUpdateAction implements m61 {
    public final b71 onTripClick;
    public final long tripId;
    public final Trip trip;

    public TripUpdateAction(b71 onTripClick, long tripId, Trip trip) {
        this.onTripClick = onTripClick;
        this.tripId = tripId;
        this.trip = trip;
    }

    @Override
    public final Object invoke() {
        Long l = this.tripId;
        Trip t = this.trip;
        this.onTripClick.c(l, t);
        return p24.a;
    }
}
