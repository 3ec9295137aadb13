package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Records a summary sync of a car in sync_state: kind 3 marks its drive and charge summaries
 * synced at time, kind 4 records time as its last full summary sync.
 */
class SyncTimeQuery(private val time: Long, private val carId: Int, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val sql = if (kind == 3) {
            "UPDATE sync_state SET lastDriveSyncAt = ?1, lastChargeSyncAt = ?1, summariesSynced = 1 WHERE carId = ?2"
        } else {
            "UPDATE sync_state SET lastFullSummarySyncAt = ?1 WHERE carId = ?2"
        }
        connection.prepare(sql).use {
            it.bindLong(1, time)
            it.bindLong(2, carId.toLong())
            it.step()
        }
    }
}
