/*
 * Defines how Room writes and reads sync_state rows. The insert adapter's bind fills the thirteen
 * placeholders of its INSERT OR REPLACE in column order. load runs a query object for the car
 * through performSuspending and casts whatever comes back to a nullable row.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

class SyncStateDao_Impl(db: RoomDatabase) : SyncStateDao(db) {
    /** Writes a whole row, replacing the car's previous one (run through ActionLambda kind 28). */
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<CarSyncState>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sync_state` (`carId`,`lastDriveSyncAt`,`lastChargeSyncAt`,`lastFullSummarySyncAt`,`lastDriveDetailId`,`lastChargeDetailId`,`detailSchemaVersion`,`totalDrivesToProcess`,`totalChargesToProcess`,`drivesProcessed`,`chargesProcessed`,`summariesSynced`,`detailsSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Each position must match the column list in createQuery. Several properties land in
        // columns with other names: driveCount and chargeCount go to the totals to process,
        // driveDone and chargeDone to the processed counts, and needsSync to detailsSynced.
        override fun bind(statement: SQLiteStatement, entity: CarSyncState) {
            statement.bindLong(1, entity.carId.toLong())
            statement.bindLong(2, entity.lastDriveSyncAt)
            statement.bindLong(3, entity.lastChargeSyncAt)
            statement.bindLong(4, entity.lastFullSummarySyncAt)
            statement.bindLong(5, entity.lastDriveDetailId.toLong())
            statement.bindLong(6, entity.lastChargeDetailId.toLong())
            statement.bindLong(7, entity.detailSchemaVersion.toLong())
            statement.bindLong(8, entity.driveCount.toLong())
            statement.bindLong(9, entity.chargeCount.toLong())
            statement.bindLong(10, entity.driveDone.toLong())
            statement.bindLong(11, entity.chargeDone.toLong())
            statement.bindBoolean(12, entity.summariesSynced)
            statement.bindBoolean(13, entity.needsSync)
        }
    }

    /**
     * The two flags ask performSuspending for a read-only connection and no transaction.
     */
    override suspend fun load(carId: Int): CarSyncState? =
        performSuspending(db, true, false, SqlQueryFunction(carId, 9)) as CarSyncState?
}
