package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * A DAO write run on a connection; kind 28 stores a CarSyncState through the sync-state DAO.
 */
class ActionLambda(private val kind: Int, private val owner: Any, private val value: Any) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        23 -> (owner as TripLegLoader).firstCache.insertAndReturnId(connection, value)
        else -> (owner as SyncStateDao_Impl).insertAdapter.insert(connection, value as CarSyncState)
    }
}
