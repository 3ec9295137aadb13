package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fentevel.domain.model.YearFilter
import kotlinx.coroutines.coroutineScope
import unnamed.AggregateStatsDaoImpl as IoDispatcherProvider

/*
 * The deep-statistics queries DeepStatsCollector calls on ChargeStatsRepository (missing from the first commit): the
 * ones StatsQuery holds run through ApiRequestCoroutine by its query type, the rest are parameterised SQL on the
 * detail aggregates joined to their summaries, over the [startDate, endDate) range FilterMapper gives.
 */

/** FilterMapper.toDateRange, as DeepStatsCollector names FilterMapper.dateRange. */
fun FilterMapper.toDateRange(filter: YearFilter): Pair<String, String> = dateRange(filter)

/** StatsQuery and the other query functions run on the database, read-only, outside a transaction. */
suspend fun Function1<*, *>.runInTransactionWithFlags(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
    @Suppress("UNCHECKED_CAST")
    performSuspending(db, readOnly, inTransaction, this as (SQLiteConnection) -> Any?)

private val ChargeStatsRepository.db: RoomDatabase get() = (dispatcherProvider as IoDispatcherProvider).dispatcher

private suspend fun ChargeStatsRepository.request(carId: Int, start: String, end: String, type: Int): Any? =
    coroutineScope { ApiRequestCoroutine(this@request, carId, start, end, type).invoke(this) }

/** One row of [sql], its values bound in order; [read] gets the statement on the row, null when there is none. */
private suspend fun <T> ChargeStatsRepository.one(sql: String, vararg args: Any, read: (SQLiteStatement) -> T?): T? =
    performSuspending(db, true, false) { connection ->
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { i, value ->
                if (value is Int) statement.bindLong(i + 1, value.toLong()) else statement.bindText(i + 1, value as String)
            }
            if (statement.step()) read(statement) else null
        }
    }

private fun SQLiteStatement.doubleOrNull(i: Int) = if (isNull(i)) null else getDouble(i)
private fun SQLiteStatement.intOrNull(i: Int) = if (isNull(i)) null else getLong(i).toInt()

private const val DRIVES = "FROM drive_detail_aggregates a JOIN drives_summary d ON a.driveId = d.driveId WHERE a.carId = ? AND d.startDate >= ? AND d.startDate < ?"
private const val CHARGES = "FROM charge_detail_aggregates a JOIN charges_summary c ON a.chargeId = c.chargeId WHERE a.carId = ? AND c.startDate >= ? AND c.startDate < ?"

/** Drives and charges with detail aggregates, of all time. */
suspend fun ChargeStatsRepository.getDriveCount(carId: Int): Int =
    one("SELECT COUNT(*) FROM drive_detail_aggregates WHERE carId = ?", carId) { it.getLong(0).toInt() }!!

suspend fun ChargeStatsRepository.getChargeCount(carId: Int): Int =
    one("SELECT COUNT(*) FROM charge_detail_aggregates WHERE carId = ?", carId) { it.getLong(0).toInt() }!!

suspend fun ChargeStatsRepository.getTotalDrives(carId: Int, start: String, end: String): Int =
    one("SELECT COUNT(*) $DRIVES", carId, start, end) { it.getLong(0).toInt() }!!

suspend fun ChargeStatsRepository.getTotalCharges(carId: Int, start: String, end: String): Int =
    one("SELECT COUNT(*) $CHARGES", carId, start, end) { it.getLong(0).toInt() }!!

suspend fun ChargeStatsRepository.getHighestElevation(carId: Int, start: String, end: String) = request(carId, start, end, 7) as DriveElevationSummary?

suspend fun ChargeStatsRepository.getLowestElevation(carId: Int, start: String, end: String): DriveElevationSummary? =
    one("SELECT a.driveId, a.minElevation, a.elevationGain, d.startDate $DRIVES AND a.hasElevationData = 1 AND a.minElevation IS NOT NULL ORDER BY a.minElevation ASC LIMIT 1", carId, start, end) {
        DriveElevationSummary(it.getLong(0).toInt(), it.intOrNull(1), it.intOrNull(2), it.getText(3))
    }

suspend fun ChargeStatsRepository.getHighestAscent(carId: Int, start: String, end: String) = request(carId, start, end, 8) as DriveElevationSummary?

/** Mean of the drives' efficiency. */
suspend fun ChargeStatsRepository.getAverageConsumption(carId: Int, start: String, end: String): Double? =
    one("SELECT AVG(d.efficiency) $DRIVES", carId, start, end) { it.doubleOrNull(0) }

suspend fun ChargeStatsRepository.getAverageOutsideTemp(carId: Int, start: String, end: String): Double? =
    one("SELECT AVG(d.outsideTempAvg) $DRIVES", carId, start, end) { it.doubleOrNull(0) }

suspend fun ChargeStatsRepository.getLowestOutsideTemp(carId: Int, start: String, end: String) = request(carId, start, end, 18) as Double?

suspend fun ChargeStatsRepository.getHighestOutsideTemp(carId: Int, start: String, end: String) = request(carId, start, end, 15) as Double?

suspend fun ChargeStatsRepository.getLowestOutsideTempDrive(carId: Int, start: String, end: String) = request(carId, start, end, 4) as TempDto?

suspend fun ChargeStatsRepository.getHighestOutsideTempDrive(carId: Int, start: String, end: String) = request(carId, start, end, 10) as TempDto?

/** Mean of the charges' highest charger power. */
suspend fun ChargeStatsRepository.getAveragePower(carId: Int, start: String, end: String): Double? =
    one("SELECT AVG(a.maxChargerPower) $CHARGES", carId, start, end) { it.doubleOrNull(0) }

suspend fun ChargeStatsRepository.getMaxPower(carId: Int, start: String, end: String) = request(carId, start, end, 11) as Int?

suspend fun ChargeStatsRepository.getLowestOutsideTempCharge(carId: Int, start: String, end: String) = request(carId, start, end, 3) as ChargeTempDto?

suspend fun ChargeStatsRepository.getHighestOutsideTempCharge(carId: Int, start: String, end: String) = request(carId, start, end, 9) as ChargeTempDto?

/** Energy of the charges with aggregates: AC (type 1) plus DC (type 6). */
suspend fun ChargeStatsRepository.getTotalKwhCharged(carId: Int, start: String, end: String): Double =
    request(carId, start, end, 1) as Double + request(carId, start, end, 6) as Double

suspend fun ChargeStatsRepository.getHighestChargePower(carId: Int, start: String, end: String) = request(carId, start, end, 2) as ChargePowerDto?

suspend fun ChargeStatsRepository.getMaxElevation(carId: Int, start: String, end: String) = request(carId, start, end, 12) as Int?

suspend fun ChargeStatsRepository.getMinElevation(carId: Int, start: String, end: String): Int? =
    one("SELECT MIN(a.minElevation) $DRIVES AND a.hasElevationData = 1", carId, start, end) { it.intOrNull(0) }

suspend fun ChargeStatsRepository.getMaxAscent(carId: Int, start: String, end: String): Int? =
    one("SELECT MAX(a.elevationGain) $DRIVES", carId, start, end) { it.intOrNull(0) }

/** Mean energy added per charge. */
suspend fun ChargeStatsRepository.getAverageEnergy(carId: Int, start: String, end: String): Double? =
    one("SELECT AVG(c.energyAdded) $CHARGES", carId, start, end) { it.doubleOrNull(0) }

/** Drives started between midnight and 5 a.m., local time of the stored date ("YYYY-MM-DDTHH..."). */
suspend fun ChargeStatsRepository.getLateNightDrivesCount(carId: Int, start: String, end: String): Int =
    one("SELECT COUNT(*) $DRIVES AND substr(d.startDate, 12, 2) < '05'", carId, start, end) { it.getLong(0).toInt() }!!
