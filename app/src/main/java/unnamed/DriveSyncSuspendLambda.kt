/*
 * Suspend helpers that reload a drive's merged trips and stored entity into DriveSyncRepository's
 * state flow, plus a LazyListState scroll helper; each state change copies the current value with
 * one field replaced.
 */
package unnamed

import androidx.compose.foundation.MutatePriority as n62
import androidx.compose.foundation.lazy.LazyListState as or1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun DriveSyncRepository.mergeTripsForDrive(carId: Int, driveId: Int) {
    // "DRIVE" selects merges recorded for drives.
    val merged = tripRepository.getMergedTrips(carId, "DRIVE", driveId)
    state.update { it.copy(mergedTrips = merged) }
}

internal suspend fun DriveSyncRepository.refreshDriveEntity(carId: Int, driveId: Int) {
    // The DAO read runs on the IO dispatcher so the caller's thread is not blocked; state is
    // updated only after it returns.
    val entity = withContext(Dispatchers.IO) {
        driveDao.getDriveEntity(carId, driveId)
    }
    // Replaces only driveEntity, even with null; other state is kept.
    state.update { it.copy(driveEntity = entity) }
}

internal suspend fun or1.scrollTo(index: Int, scrollOffset: Int) {
    d(n62.Default, wi0(this, index, scrollOffset, null))
}
