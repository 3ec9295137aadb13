package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * Runs a DAO block on a connection of db: read-only when forcePreTransactionYield is true, inside a
 * transaction when eligibleForInterleavedMicroBatch is true (Room's performSuspending).
 */
object DatabaseRunner {
    @JvmStatic
    suspend fun <R> runInTransactionWithFlags(
        block: (SQLiteConnection) -> R,
        db: RoomDatabase,
        forcePreTransactionYield: Boolean,
        eligibleForInterleavedMicroBatch: Boolean,
    ): R = performSuspending(db, forcePreTransactionYield, eligibleForInterleavedMicroBatch, block)
}

suspend fun <R> runInTransactionWithFlags(
    block: (SQLiteConnection) -> R,
    db: RoomDatabase,
    forcePreTransactionYield: Boolean,
    eligibleForInterleavedMicroBatch: Boolean,
): R = DatabaseRunner.runInTransactionWithFlags(block, db, forcePreTransactionYield, eligibleForInterleavedMicroBatch)
