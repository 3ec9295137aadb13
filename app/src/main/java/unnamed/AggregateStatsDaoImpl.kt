/*
 * Keeps the RoomDatabase it is built with and exposes it a second time as dispatcher.
 */
package unnamed

import androidx.room.RoomDatabase

class AggregateStatsDaoImpl(@JvmField val db: RoomDatabase) : AggregateStatsDao {
    val dispatcher: RoomDatabase get() = db
}
