/*
 * Implements the drive-summary queries on Room's connection API, each through performSuspending.
 * The upsert runs as a write inside a transaction, and every read runs read-only without one. Two
 * reads prepare their SQL inline and step a single row. The others pass the dates, the car and a
 * kind number to a shared query object and cast its result to the declared type, so that kind must
 * yield that type or the cast throws.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

class DriveSummaryDao_Impl(db: RoomDatabase) : DriveSummaryDao(db) {
    /**
     * Uses INSERT OR REPLACE, so a row that clashes with a stored key replaces it instead of
     * failing the batch.
     */
    private val insertAdapter = object : EntityInsertAdapter<BatteryRow>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `drives_summary` (`driveId`,`carId`,`startDate`,`endDate`,`durationMin`,`startAddress`,`endAddress`,`distance`,`speedMax`,`speedAvg`,`powerMax`,`powerMin`,`startBatteryLevel`,`endBatteryLevel`,`outsideTempAvg`,`insideTempAvg`,`energyConsumed`,`efficiency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Binds in the column order of the query, with 1-based indexes. Whole-number fields are
        // widened to Long, and the four nullable REAL fields go through bindNullable so that a
        // null becomes SQL NULL.
        override fun bind(statement: SQLiteStatement, entity: BatteryRow) {
            statement.bindLong(1, entity.driveId.toLong())
            statement.bindLong(2, entity.carId.toLong())
            statement.bindText(3, entity.startDate)
            statement.bindText(4, entity.endDate)
            statement.bindLong(5, entity.durationMin.toLong())
            statement.bindText(6, entity.startAddress)
            statement.bindText(7, entity.endAddress)
            statement.bindDouble(8, entity.distance)
            statement.bindLong(9, entity.speedMax.toLong())
            statement.bindLong(10, entity.speedAvg.toLong())
            statement.bindLong(11, entity.powerMax.toLong())
            statement.bindLong(12, entity.powerMin.toLong())
            statement.bindLong(13, entity.startBatteryLevel.toLong())
            statement.bindLong(14, entity.endBatteryLevel.toLong())
            bindNullable(statement, 15, entity.outsideTempAvg)
            bindNullable(statement, 16, entity.insideTempAvg)
            bindNullable(statement, 17, entity.energyConsumed)
            bindNullable(statement, 18, entity.efficiency)
        }
    }

    /**
     * Runs as one write transaction, so either every row of the list is stored or, if one throws,
     * none is; an empty list writes nothing.
     */
    override suspend fun upsertAll(drives: List<BatteryRow>) {
        performSuspending(db, false, true) { insertAdapter.insert(it, drives) }
    }

    /**
     * SUM over no matching rows yields NULL, which COALESCE turns into 0; for example, drives of
     * 30 and 45 minutes in range give 75. Dates compare as text, so both bounds need the stored
     * ISO layout.
     */
    override suspend fun getTotalDuration(carId: Int, startDate: String, endDate: String): Int =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT COALESCE(SUM(durationMin), 0) FROM drives_summary WHERE carId = ? AND startDate >= ? AND startDate < ?").use {
                it.bindLong(1, carId.toLong())
                it.bindText(2, startDate)
                it.bindText(3, endDate)
                if (it.step()) it.getLong(0).toInt() else 0
            }
        }

    /**
     * DriveStatsQuery takes startDate, endDate and carId, then the kind, an order unlike this
     * method's parameters.
     */
    override suspend fun getAverageEfficiency(carId: Int, startDate: String, endDate: String): Double =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 14)) as Double

    override suspend fun getMaxSpeed(carId: Int, startDate: String, endDate: String): Int? =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 4)) as Int?

    override suspend fun getOdometer(carId: Int): Double? =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT MAX(odometer) FROM charges_summary WHERE carId = ?").use {
                // Reads charges_summary, not drives_summary, so the odometer comes from stored
                // charges, and no period filter applies.
                it.bindLong(1, carId.toLong())
                // MAX over no rows is NULL; the isNull check makes a car without charges give null
                // instead of 0.0.
                if (it.step() && !it.isNull(0)) it.getDouble(0) else null
            }
        }

    override suspend fun getDrivingDays(carId: Int, startDate: String, endDate: String): Int =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 9)) as Int

    /**
     * Record lookups return a whole BatteryRow or null, and the cast to BatteryRow? accepts a null
     * result.
     */
    override suspend fun getLongestDrive(carId: Int, startDate: String, endDate: String): BatteryRow? =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 7)) as BatteryRow?

    override suspend fun getFastestDrive(carId: Int, startDate: String, endDate: String): BatteryRow? =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 3)) as BatteryRow?

    // The sync stores Wh/km in `efficiency` (lower is better), so the most efficient drive is the
    // lowest value (query 2, ascending) and the least efficient the highest (query 12, descending).
    override suspend fun getMostEfficientDrive(carId: Int, startDate: String, endDate: String): BatteryRow? =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 2)) as BatteryRow?

    override suspend fun getLeastEfficientDrive(carId: Int, startDate: String, endDate: String): BatteryRow? =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 12)) as BatteryRow?

    override suspend fun getFirstDriveDate(carId: Int): String? =
        performSuspending(db, true, false, SqlQueryFunction(carId, 2)) as String?

    override suspend fun getBusiestDay(carId: Int, startDate: String, endDate: String): ChargeStreakSource? =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 10)) as ChargeStreakSource?

    override suspend fun getLongestTrip(carId: Int, startDate: String, endDate: String): ChargeStreakRow? =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 0)) as ChargeStreakRow?

    override suspend fun getLongestDriveGap(carId: Int, startDate: String, endDate: String): GapRowAlt? =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 8)) as GapRowAlt?

    @Suppress("UNCHECKED_CAST")
    override suspend fun getDriveDates(carId: Int, startDate: String, endDate: String): List<String> =
        performSuspending(db, true, false, DriveStatsQuery(startDate, endDate, carId, 13)) as List<String>

    /**
     * Uses StatsQuery with kind -1 rather than DriveStatsQuery, so its SQL lives in that other
     * query object.
     */
    override suspend fun getLargestBatteryDrop(carId: Int, startDate: String, endDate: String): BatteryRow? =
        performSuspending(db, true, false, StatsQuery(startDate, endDate, carId, -1)) as BatteryRow?
}

/** Binds a nullable REAL column. */
internal fun bindNullable(statement: SQLiteStatement, index: Int, value: Double?) {
    // bindDouble takes a primitive, so a null value has to be bound explicitly with bindNull.
    if (value == null) statement.bindNull(index) else statement.bindDouble(index, value)
}
