package unnamed

import com.fentevel.domain.model.Trip
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.TripsViewModel as TripDetailViewModel

// Finds the trip whose id matches the last id in the range and reloads from its start date.
internal suspend fun fetchTripRange(
	owner: TripDetailViewModel,
	fromTime: Long,
	toTime: Long,
) {
	// Without a last id in the range, the state is left untouched.
	val lastId = owner.tripMerger.findLastId(fromTime, toTime, owner.carId) ?: return

	val loaded: List<Trip> = withContext(yo0.a) {
		owner.tripMerger.loadTrips(owner.carId)
	}
	val lastTrip = loaded.find { owner.tripMerger.tripId(owner.carId, it) == lastId }
	// If no loaded trip has that id, the start date, trips and pendingLookup stay unchanged.
	if (lastTrip != null) {
		// The start date must be set before load, which reads it back from owner.
		owner.startDate = lastTrip.startDate
		owner.uiState.update { it.copy(trips = lx0.e) }
		owner.pendingLookup = false
		owner.load(owner.carId, owner.startDate)
	}
}
