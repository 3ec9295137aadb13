/*
 * Reads and writes saved trip legs through a Room database, handing each of its suspend operations
 * to DatabaseRunner.runInTransactionWithFlags as a small lambda object with two boolean flags. The
 * only SQL built here is in queryLegs, which fills per-trip lists for a batch of trip ids. The
 * companion helpers chain a first operation with a bulk write of legs that is skipped when the
 * list is empty.
 */
package unnamed

import java.util.ArrayList
import androidx.collection.LongSparseArray as LongSparseMap
import androidx.room.RoomDatabase as AppDatabase
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import kotlin.Function1 as ComposeFunction1
import unnamed.TripLegColumns as CommonUtils
import unnamed.TripDispatcher as IndexedQueryLambda

class TripLegLoader(@JvmField val dispatcher: AppDatabase) {

    @JvmField
    val firstCache = StatementAdapter(7)
    @JvmField
    val secondCache = StatementAdapter(8)
    @JvmField
    val thirdCache = StatementAdapter(9)

    suspend fun saveTripLeg(tripId: Long, legType: String, legId: Long) {
        DatabaseRunner.runInTransactionWithFlags(
            LegUpdateLambda(legType, legId, tripId, 1),
            dispatcher, false, true
        )
    }

    suspend fun saveLegs(entities: List<TripItem>) {
        DatabaseRunner.runInTransactionWithFlags(
            ListWriteLambda(this, entities, 0),
            dispatcher, false, true
        )
    }

    suspend fun fetchFirstLeg(position: Int): Any? {
        return DatabaseRunner.runInTransactionWithFlags(
            IndexedQueryLambda(position, this, 4),
            dispatcher, true, true
        )
    }

    suspend fun fetchLegForTrip(tripId: Long): Any? {
        return DatabaseRunner.runInTransactionWithFlags(
            TripQueryLambda(1, tripId, this),
            dispatcher, true, true
        )
    }

    suspend fun fetchLegByName(position: Int, name: String): Any? {
        return DatabaseRunner.runInTransactionWithFlags(
            IndexedQueryLambda(name, position, 5),
            dispatcher, true, false
        )
    }

    suspend fun fetchLegByOffset(tripId: Long) {
        DatabaseRunner.runInTransactionWithFlags(
            LongActionLambda(8, tripId),
            dispatcher, false, true
        )
    }

    @Throws(Exception::class)
    fun queryLegs(db: DatabaseConnection, cache: LongSparseMap<MutableList<TripItem>>) {
        // An empty map returns before any SQL is built, so an IN clause with no values is never
        // prepared.
        if (cache.size() == 0) return
        // Above 999 keys the map is split so no statement binds more than 999 values; e.g. 2500
        // keys run as 999, 999 and 502, each through a recursive call that takes the small path.
        if (cache.size() > 999) {
            // Query in batches of at most 999 keys
            val temp = LongSparseMap<MutableList<TripItem>>(999)
            val count = cache.size()
            var chunkIndex = 0
            for (i in 0 until count) {
                temp.put(cache.keyAt(i), cache.valueAt(i))
                chunkIndex++
                if (chunkIndex == 999) {
                    queryLegs(db, temp)
                    // Clearing temp drops only its entries; the lists it held are the caller's own
                    // objects, so rows added through it stay in cache.
                    temp.clear()
                    chunkIndex = 0
                }
            }
            if (chunkIndex > 0) {
                queryLegs(db, temp)
            }
            return
        }
        val sb = StringBuilder()
        sb.append("SELECT `tripId`,`position`,`legType`,`legId` FROM `saved_trip_legs` WHERE `tripId` IN (")
        TripMerger.appendPlaceholders(cache.size(), sb)
        sb.append(")")
        val statement = db.prepare(sb.toString())
        // SQLite binding positions start at 1, with one placeholder per key in key order.
        var argIndex = 1
        for (i in 0 until cache.size()) {
            statement.bindLong(argIndex, cache.keyAt(i))
            argIndex++
        }
        try {
            val columnTripId = CommonUtils.columnIndexOf(statement, "tripId")
            // A missing tripId column returns with no rows added, and the finally block still
            // closes the statement.
            if (columnTripId == -1) return
            while (statement.step()) {
                val key = statement.getLong(columnTripId)
                val existing = cache.get(key)
                if (existing != null) {
                    // The other columns are read by their position in the SELECT: 1 and 3 are read
                    // as long and narrowed to Int, 0 is the long trip id and 2 is text.
                    existing.add(TripItem(
                        statement.getLong(1).toInt(),
                        statement.getLong(3).toInt(),
                        statement.getLong(0),
                        statement.getText(2)
                    ))
                }
            }
        } finally {
            statement.close()
        }
    }

    companion object {
        @JvmStatic
        suspend fun fetchLegs(
            loader: TripLegLoader,
            record: TripRecord,
            selector: ComposeFunction1<Long, List<TripItem>>
        ): Long {
            // The first runner call's result must be a Number; its long value is both passed to
            // selector and returned.
            val legId = (DatabaseRunner.runInTransactionWithFlags(
                ActionLambda(23, loader, record),
                loader.dispatcher, false, true
            ) as Number).toLong()
            val legs = selector.invoke(legId)
            // Legs are written in a second runner call, and only when selector returned any.
            if (legs.isNotEmpty()) {
                DatabaseRunner.runInTransactionWithFlags(
                    ListWriteLambda(loader, legs, 1),
                    loader.dispatcher, false, true
                )
            }
            return legId
        }

        @JvmStatic
        suspend fun fetchLegsForIds(
            loader: TripLegLoader,
            tripId: Long,
            legs: ArrayList<TripItem>
        ) {
            // This call for tripId finishes before the legs are written; with an empty list it is
            // the only database work.
            DatabaseRunner.runInTransactionWithFlags(
                LongActionLambda(6, tripId),
                loader.dispatcher, false, true
            )
            if (legs.isNotEmpty()) {
                DatabaseRunner.runInTransactionWithFlags(
                    ListWriteLambda(loader, legs, 1),
                    loader.dispatcher, false, true
                )
            }
        }
    }
}
