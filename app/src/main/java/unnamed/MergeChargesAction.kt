/*
 * Creates a user-merged trip in one database transaction, then links each charge id to the new
 * trip's id and makes two further saveTripLeg calls.
 */
package unnamed

import unnamed.MergeTransactions as nj1
import unnamed.SavedTripConsumedFingerprint as TripLegLink

class MergeChargesAction(
    val repo: TripMerger,
    val carId: Int,
    val name: String,
    val startTime: Long,
    val chargeIds: List<String>,
    val firstDelay: Long,
    val secondDelay: Long,
    val allIds: List<Long>
) {
    suspend operator fun invoke(): Long {
        val dao = repo.tripLegLoader
        val trip = TripRecord(0L, carId, name, "USER_MERGED", startTime, startTime)
        val legs = TripLegsBuilder(1, allIds)
        // The transaction result is cast to Number, so it must be numeric or the cast throws. The
        // links below need this id, so the insert has to run first.
        val mergedChargeId = (nj1.V(dao.database, TripInsertTransaction(dao, trip, legs, null, 2)) as Number).toLong()

        val updatedLegs = chargeIds.map { TripLegLink(it, mergedChargeId) }
        repo.tripLegLoader.saveLegs(updatedLegs)
        repo.tripLegLoader.saveTripLeg(firstDelay)
        repo.tripLegLoader.saveTripLeg(secondDelay)

        return mergedChargeId
    }
}
