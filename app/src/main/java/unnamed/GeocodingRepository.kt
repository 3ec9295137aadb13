package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.fentevel.data.api.NominatimApi
import java.io.IOException
import kotlinx.coroutines.delay
import retrofit2.HttpException

/** One row of the geocode_cache table: the place of a 0.01° grid cell. */
data class GeocodeCache(
    val gridLat: Int,
    val gridLon: Int,
    val countryCode: String?,
    val countryName: String?,
    val regionName: String?,
    val city: String?,
    val cachedAt: Long,
)

/**
 * Reverse geocoding through the Nominatim server, one request per 0.01° grid cell ((int)(lat*100),
 * (int)(lon*100)), kept in geocode_cache. geocodeCar queues the cells of a car's drive starts and
 * charge places still without a country (geocode_queue), resolves them, writes country, region and
 * city into the aggregates of the cell and counts them in geocode_progress; a cell the server did not
 * answer stays queued with one more attempt. Requests are at least minIntervalMs apart (the public
 * server allows one per second).
 */
class GeocodingRepository(
    @JvmField val api: NominatimApi,
    private val db: RoomDatabase,
    private val minIntervalMs: Long = 1000,
) {
    private var lastRequestAt = 0L

    /** The place of a point: cached, else asked from the server and cached; null when the server did not answer. */
    suspend fun lookup(latitude: Double, longitude: Double): GeocodeCache? {
        val gridLat = (latitude * 100).toInt()
        val gridLon = (longitude * 100).toInt()
        val cached = performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT * FROM geocode_cache WHERE gridLat = ? AND gridLon = ?").use {
                bindAll(it, gridLat, gridLon)
                if (!it.step()) null else GeocodeCache(gridLat, gridLon, it.textOrNull(2), it.textOrNull(3), it.textOrNull(4), it.textOrNull(5), it.getLong(6))
            }
        }
        if (cached != null) return cached
        delay(lastRequestAt + minIntervalMs - System.currentTimeMillis())
        lastRequestAt = System.currentTimeMillis()
        val address = try {
            api.reverseGeocode(latitude, longitude).address
        } catch (e: IOException) {
            return null
        } catch (e: HttpException) {
            return null
        }
        val place = GeocodeCache(
            gridLat, gridLon, address?.countryCode?.uppercase(), address?.country, address?.state,
            address?.city ?: address?.town ?: address?.village, System.currentTimeMillis(),
        )
        execute(db, "INSERT OR REPLACE INTO geocode_cache VALUES (?, ?, ?, ?, ?, ?, ?)", gridLat, gridLon,
            place.countryCode, place.countryName, place.regionName, place.city, place.cachedAt)
        return place
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun geocodeCar(carId: Int) {
        val points = performSuspending(db, true, false, CarStatsQuery(carId, 11)) as List<LocationPoint> +
            performSuspending(db, true, false, CarStatsQuery(carId, 6)) as List<LocationPoint>
        val now = System.currentTimeMillis()
        for (point in points) {
            execute(db, "INSERT OR IGNORE INTO geocode_queue VALUES (?, ?, ?, ?, ?, ?, 0, NULL)", (point.latitude * 100).toInt(),
                (point.longitude * 100).toInt(), carId, point.latitude, point.longitude, now)
        }
        val queue = performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT * FROM geocode_queue WHERE carId = ?").use {
                bindAll(it, carId)
                generateSequence { if (it.step()) GeocodeQueueItem(it.getInt(0), it.getInt(1), carId, it.getDouble(3), it.getDouble(4), it.getLong(5), it.getInt(6), null) else null }.toList()
            }
        }
        var processed = 0
        saveProgress(carId, queue.size, processed)
        for (item in queue) {
            val place = lookup(item.latitude, item.longitude)
            if (place == null) {
                execute(db, "UPDATE geocode_queue SET attempts = attempts + 1, lastAttemptAt = ? WHERE gridLat = ? AND gridLon = ?",
                    System.currentTimeMillis(), item.gridLat, item.gridLon)
                continue
            }
            val values = arrayOf(place.countryCode, place.countryName, place.regionName, place.city, item.gridLat, item.gridLon)
            execute(db, "UPDATE drive_detail_aggregates SET startCountryCode = ?, startCountryName = ?, startRegionName = ?, startCity = ? " +
                "WHERE CAST(startLatitude * 100 AS INTEGER) = ? AND CAST(startLongitude * 100 AS INTEGER) = ?", *values)
            execute(db, "UPDATE charge_detail_aggregates SET countryCode = ?, countryName = ?, regionName = ?, city = ? WHERE chargeId IN " +
                "(SELECT chargeId FROM charges_summary WHERE CAST(latitude * 100 AS INTEGER) = ? AND CAST(longitude * 100 AS INTEGER) = ?)", *values)
            execute(db, "DELETE FROM geocode_queue WHERE gridLat = ? AND gridLon = ?", item.gridLat, item.gridLon)
            saveProgress(carId, queue.size, ++processed)
        }
    }

    private suspend fun saveProgress(carId: Int, total: Int, processed: Int) =
        execute(db, "INSERT OR REPLACE INTO geocode_progress VALUES (?, ?, ?, ?)", carId, total, processed, System.currentTimeMillis())
}

private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

/** Binds the values in order: null, Int, Long, Boolean, Double or String. */
fun bindAll(statement: SQLiteStatement, vararg values: Any?) {
    values.forEachIndexed { i, value ->
        when (value) {
            null -> statement.bindNull(i + 1)
            is Int -> statement.bindLong(i + 1, value.toLong())
            is Long -> statement.bindLong(i + 1, value)
            is Boolean -> statement.bindBoolean(i + 1, value)
            is Double -> statement.bindDouble(i + 1, value)
            else -> statement.bindText(i + 1, value.toString())
        }
    }
}

/** Runs one write statement in a transaction of db. */
suspend fun execute(db: RoomDatabase, sql: String, vararg values: Any?) {
    performSuspending(db, false, true) { connection ->
        connection.prepare(sql).use {
            bindAll(it, *values)
            it.step()
        }
    }
}
