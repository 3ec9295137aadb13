package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fentevel.domain.model.Trip
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/*
 * The trip names TripMerger and TripLegLoader use. The DAO calls TripMerger makes on its
 * `remoteApi` forward to TripLegLoader's own forms. TripLegLoader's IndexedQueryLambda is the first
 * commit's TripDispatcher (4: trips with legs of a car, 5: leg ids of a type); TripDispatcher builds
 * TripRecord/TripGroup (its SavedTrip/SavedTripWithLegs).
 */

/** One saved_trips row. */
data class TripRecord(val id: Long, val carId: Int, val name: String?, val source: String, val createdAt: Long, val updatedAt: Long)

/** One saved_trip_legs row. */
data class TripItem(val position: Int, val itemId: Int, val tripId: Long, val itemType: String)

/** A saved trip with its legs. */
data class TripGroup(val trip: TripRecord, val items: List<TripItem>)

/** A leg named by type ("DRIVE"/"CHARGE") and id. */
data class ItemRef(val type: String, val id: Int)

/** Free drives and charges that may join a trip. */
data class EligibleLegState(val drives: List<BatteryRow>, val charges: List<ChargeEntity>)

val BatteryRow.id: Int get() = driveId
val ChargeEntity.id: Int get() = chargeId

/** A drive or a charge in the date-ordered sequence trip detection walks. */
sealed class MergeableItem(val startDate: String, val endDate: String)

class DriveLeg(val drive: BatteryRow) : MergeableItem(drive.startDate, drive.endDate)

class ChargeItem(val charge: ChargeEntity) : MergeableItem(charge.startDate, charge.endDate)

class TripBuilder {
    companion object {
        /** A sequence becomes a trip only with a drive in it. */
        fun appendTrip(drives: List<BatteryRow>, charges: List<ChargeEntity>, trips: MutableList<Trip>) {
            TripFactory.createTrip(drives, charges, null)?.let { trips.add(it) }
        }
    }
}

object TripFactory {
    fun createTrip(drives: List<BatteryRow>, charges: List<ChargeEntity>, name: String?): Trip? =
        if (drives.isEmpty()) null else Trip(drives.sortedBy { it.startDate }, charges.sortedBy { it.startDate }, name)
}

/** The date parsing of ItemProviderBase (still out of the build): offset dropped, a bare Z removed. */
object TripDates {
    fun parseDateTime(text: String?): LocalDateTime? {
        if (text.isNullOrBlank()) return null
        return try {
            OffsetDateTime.parse(text).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            try { LocalDateTime.parse(text.replace("Z", "")) } catch (e: Exception) { null }
        }
    }
}

/** The length unit trip detection measures drives in. */
object TripUnits {
    @JvmField var useImperial = false
}

object TripLegColumns {
    fun columnIndexOf(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)
}

fun TripMerger.Companion.appendPlaceholders(count: Int, sb: StringBuilder) {
    repeat(count) { sb.append(if (it == 0) "?" else ",?") }
}

val TripMerger.tripLegLoader: TripLegLoader get() = remoteApi

// ── TripMerger's DAO calls in TripLegLoader's forms ──

@Suppress("UNCHECKED_CAST")
suspend fun TripLegLoader.fetchIndexed(carId: Int): List<TripGroup> = fetchFirstLeg(carId) as List<TripGroup>

@Suppress("UNCHECKED_CAST")
suspend fun TripLegLoader.fetchByKey(carId: Int, legType: String): List<Int> = fetchLegByName(carId, legType) as List<Int>

suspend fun TripLegLoader.findById(tripId: Long): TripGroup? = fetchLegForTrip(tripId) as TripGroup?

suspend fun TripLegLoader.saveLegs(record: TripRecord, selector: (Long) -> List<TripItem>): Long =
    TripLegLoader.fetchLegs(this, record, selector)

/** Deletes the trip (its legs and fingerprints go with it, ON DELETE CASCADE). */
suspend fun TripLegLoader.fetchTrip(tripId: Long) = fetchLegByOffset(tripId)

suspend fun TripLegLoader.insertTrip(record: TripRecord): Long =
    DatabaseRunner.runInTransactionWithFlags(ActionLambda(23, this, record), dispatcher, false, true) as Long

suspend fun TripLegLoader.insertItems(items: List<TripItem>) = saveLegs(items)

suspend fun TripLegLoader.deleteItems(tripId: Long) {
    DatabaseRunner.runInTransactionWithFlags(LongActionLambda(6, tripId), dispatcher, false, true)
}

suspend fun TripLegLoader.updateTrip(record: TripRecord) {
    DatabaseRunner.runInTransactionWithFlags({ db: SQLiteConnection ->
        db.prepare("UPDATE saved_trips SET carId = ?, name = ?, source = ?, createdAt = ?, updatedAt = ? WHERE id = ?").use {
            it.bindLong(1, record.carId.toLong())
            if (record.name == null) it.bindNull(2) else it.bindText(2, record.name)
            it.bindText(3, record.source)
            it.bindLong(4, record.createdAt)
            it.bindLong(5, record.updatedAt)
            it.bindLong(6, record.id)
            it.step()
        }
    }, dispatcher, false, true)
}

@Suppress("UNCHECKED_CAST")
suspend fun TripLegLoader.getStoredKeys(carId: Int): List<String> =
    DatabaseRunner.runInTransactionWithFlags(SqlQueryFunction(carId, 7), dispatcher, true, false) as List<String>

suspend fun TripLegLoader.getStoredKeysForTrip(tripId: Long): List<String> =
    DatabaseRunner.runInTransactionWithFlags({ db: SQLiteConnection ->
        db.prepare("SELECT fingerprint FROM saved_trip_consumed_fingerprints WHERE savedTripId = ?").use {
            it.bindLong(1, tripId)
            val keys = ArrayList<String>()
            while (it.step()) keys.add(it.getText(0))
            keys
        }
    }, dispatcher, true, false)

suspend fun TripLegLoader.storeKeys(tripId: Long, keys: List<String>) {
    DatabaseRunner.runInTransactionWithFlags({ db: SQLiteConnection ->
        thirdCache.insert(db, keys.map { SavedTripConsumedFingerprint(it, tripId) })
    }, dispatcher, false, true)
}

// ── drives and charges of a car, for TripMerger's driveRepository / chargeRepository ──

@Suppress("UNCHECKED_CAST")
suspend fun DriveSummaryDao.fetchByKey(carId: Int): List<BatteryRow> =
    DatabaseRunner.runInTransactionWithFlags(CarStatsQuery(carId, -1), db, true, false) as List<BatteryRow>

@Suppress("UNCHECKED_CAST")
suspend fun ChargeSummaryDao.fetchIndexed(carId: Int): List<ChargeEntity> =
    DatabaseRunner.runInTransactionWithFlags(CarStatsQuery(carId, 21), db, true, false) as List<ChargeEntity>

// ── TripLegLoader's statements ──

/** Insert statements: 7 a saved trip, 8 a leg, 9 a consumed fingerprint. */
class StatementAdapter(private val kind: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        7 -> "INSERT INTO `saved_trips` (`id`,`carId`,`name`,`source`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `saved_trip_legs` (`tripId`,`position`,`legType`,`legId`) VALUES (?,?,?,?)"
        else -> "INSERT OR IGNORE INTO `saved_trip_consumed_fingerprints` (`savedTripId`,`fingerprint`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (entity) {
            is TripRecord -> {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.carId.toLong())
                if (entity.name == null) statement.bindNull(3) else statement.bindText(3, entity.name)
                statement.bindText(4, entity.source)
                statement.bindLong(5, entity.createdAt)
                statement.bindLong(6, entity.updatedAt)
            }
            is TripItem -> {
                statement.bindLong(1, entity.tripId)
                statement.bindLong(2, entity.position.toLong())
                statement.bindText(3, entity.itemType)
                statement.bindLong(4, entity.itemId.toLong())
            }
            is SavedTripConsumedFingerprint -> {
                statement.bindLong(1, entity.savedTripId)
                statement.bindText(2, entity.fingerprint)
            }
        }
    }
}

/** Writes legs through the loader's leg statement. */
class ListWriteLambda(private val loader: TripLegLoader, private val legs: List<TripItem>, private val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(db: SQLiteConnection): Any {
        loader.secondCache.insert(db, legs)
        return Unit
    }
}

/** Removes one leg of a trip. */
class LegUpdateLambda(private val legType: String, private val legId: Long, private val tripId: Long, private val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(db: SQLiteConnection): Any = db.prepare("DELETE FROM saved_trip_legs WHERE tripId = ? AND legType = ? AND legId = ?").use {
        it.bindLong(1, tripId)
        it.bindText(2, legType)
        it.bindLong(3, legId)
        it.step()
        Unit
    }
}

/** 6: delete a trip's legs; 8: delete the trip. */
class LongActionLambda(private val kind: Int, private val tripId: Long) : (SQLiteConnection) -> Any {
    override fun invoke(db: SQLiteConnection): Any =
        db.prepare(if (kind == 6) "DELETE FROM saved_trip_legs WHERE tripId = ?" else "DELETE FROM saved_trips WHERE id = ?").use {
            it.bindLong(1, tripId)
            it.step()
            Unit
        }
}

/** One trip with its legs, by id (null when there is none). */
class TripQueryLambda(private val kind: Int, private val tripId: Long, private val loader: TripLegLoader) : (SQLiteConnection) -> Any? {
    override fun invoke(db: SQLiteConnection): Any? =
        readTrips(db, loader, "SELECT * FROM saved_trips WHERE id = ?", tripId).firstOrNull()
}

private fun readTrips(db: SQLiteConnection, loader: TripLegLoader, sql: String, argument: Long): List<TripGroup> {
    val records = db.prepare(sql).use {
        it.bindLong(1, argument)
        val list = ArrayList<TripRecord>()
        while (it.step()) {
            list.add(TripRecord(it.getLong(0), it.getLong(1).toInt(), if (it.isNull(2)) null else it.getText(2), it.getText(3), it.getLong(4), it.getLong(5)))
        }
        list
    }
    val legs = androidx.collection.LongSparseArray<MutableList<TripItem>>()
    records.forEach { legs.put(it.id, ArrayList()) }
    loader.queryLegs(db, legs)
    return records.map { record -> TripGroup(record, legs.get(record.id)!!.sortedBy { it.position }) }
}
