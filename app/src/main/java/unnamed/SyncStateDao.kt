package unnamed

import androidx.room.RoomDatabase

/**
 * DAO of the sync_state table (one row per car).
 */
abstract class SyncStateDao(@JvmField val db: RoomDatabase) {
    val dispatcher: RoomDatabase get() = db

    abstract suspend fun load(carId: Int): CarSyncState?
}
