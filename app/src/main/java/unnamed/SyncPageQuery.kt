package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Stores how far the detail sync of a car got: kind 3 the index of the drive just processed, kind
 * 2 that of the charge.
 */
class SyncPageQuery(private val page: Int, private val carId: Int, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val column = if (kind == 3) "drivesProcessed" else "chargesProcessed"
        connection.prepare("UPDATE sync_state SET $column = ? WHERE carId = ?").use {
            it.bindLong(1, page.toLong())
            it.bindLong(2, carId.toLong())
            it.step()
        }
    }
}
