package unnamed

/**
 * One row of the sync_state table. driveCount/chargeCount are the drives and charges whose details
 * are still to process (totalDrivesToProcess/totalChargesToProcess), driveDone/chargeDone those
 * processed so far, and needsSync is the detailsSynced flag.
 */
data class CarSyncState(
    val carId: Int,
    val lastDriveSyncAt: Long,
    val lastChargeSyncAt: Long,
    val lastFullSummarySyncAt: Long,
    val lastDriveDetailId: Int,
    val lastChargeDetailId: Int,
    val detailSchemaVersion: Int,
    val driveCount: Int,
    val chargeCount: Int,
    val driveDone: Int,
    val chargeDone: Int,
    val summariesSynced: Boolean,
    val needsSync: Boolean,
)
