package unnamed;

import kotlinx.serialization.KSerializer;

/** TripsQuery.Companion: kotlinx.serialization and navigation find the Trips route's serializer here. */
public final class TripsQueryCompanion {
    public final KSerializer serializer() {
        return TripsQuerySerializer.INSTANCE;
    }
}
