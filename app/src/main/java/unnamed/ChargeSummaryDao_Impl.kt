/*
 * Implements ChargeSummaryDao on a RoomDatabase: writes go through one insert adapter in a single
 * transaction, and every read runs read-only without a transaction. Some reads hand
 * performSuspending a StatsQuery (range, car and a kind number) or a CarStatsQuery and cast its
 * untyped result to the method's type; the others prepare their SQL inline, bind the parameters in
 * placeholder order and read the first row. Ranges compare the startDate text, so both bounds must
 * use the same ISO format as the stored dates.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

class ChargeSummaryDao_Impl(db: RoomDatabase) : ChargeSummaryDao(db) {
    /**
     * Binds all fifteen ChargeEntity fields by position; the column list in createQuery and the
     * bind indexes must stay in the same order, or values land in the wrong columns.
     */
    private val insertAdapter = object : EntityInsertAdapter<ChargeEntity>() {
        // INSERT OR REPLACE: a row that clashes with an existing unique key replaces the old row
        // instead of failing the batch.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `charges_summary` (`chargeId`,`carId`,`startDate`,`endDate`,`durationMin`,`address`,`latitude`,`longitude`,`energyAdded`,`energyUsed`,`cost`,`startBatteryLevel`,`endBatteryLevel`,`outsideTempAvg`,`odometer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ChargeEntity) {
            statement.bindLong(1, entity.chargeId.toLong())
            statement.bindLong(2, entity.carId.toLong())
            statement.bindText(3, entity.startDate)
            statement.bindText(4, entity.endDate)
            statement.bindLong(5, entity.durationMin.toLong())
            statement.bindText(6, entity.address)
            statement.bindDouble(7, entity.latitude)
            statement.bindDouble(8, entity.longitude)
            statement.bindDouble(9, entity.energyAdded)
            // energyUsed, cost and outsideTempAvg are the three nullable fields and go through
            // bindNullable; the other columns are bound directly.
            bindNullable(statement, 10, entity.energyUsed)
            bindNullable(statement, 11, entity.cost)
            statement.bindLong(12, entity.startBatteryLevel.toLong())
            statement.bindLong(13, entity.endBatteryLevel.toLong())
            bindNullable(statement, 14, entity.outsideTempAvg)
            statement.bindDouble(15, entity.odometer)
        }
    }

    override suspend fun upsertAll(charges: List<ChargeEntity>) {
        // Not read-only and inside a transaction, so if one insert throws, the whole list is
        // rolled back.
        performSuspending(db, false, true) { insertAdapter.insert(it, charges) }
    }

    /**
     * The result arrives as Any? and is cast to Double, so the query kind passed here has to
     * produce a Double.
     */
    override suspend fun getTotalEnergyAdded(carId: Int, startDate: String, endDate: String): Double =
        performSuspending(db, true, false, StatsQuery(startDate, endDate, carId, 23)) as Double

    override suspend fun getTotalCost(carId: Int, startDate: String, endDate: String): Double =
        performSuspending(db, true, false, StatsQuery(startDate, endDate, carId, 28)) as Double

    override suspend fun getAverageEnergyPrice(carId: Int, startDate: String, endDate: String, useEnergyUsed: Boolean): Double =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT COALESCE(SUM(cost) / NULLIF(SUM(CASE WHEN ? AND energyUsed > 0 THEN energyUsed ELSE energyAdded END), 0), 0) FROM charges_summary WHERE carId = ? AND cost IS NOT NULL AND startDate >= ? AND startDate < ?").use {
                // Per row the divisor is energyUsed only when the flag is set and energyUsed > 0,
                // else energyAdded. Example: costs 10 and 5 over 40 and 20 kWh give 15 / 60 =
                // 0.25; rows with a NULL cost are left out.
                it.bindBoolean(1, useEnergyUsed)
                it.bindLong(2, carId.toLong())
                it.bindText(3, startDate)
                it.bindText(4, endDate)
                // The aggregate yields one row; COALESCE turns an empty range or a zero energy
                // total, made NULL by NULLIF, into 0.0.
                if (it.step()) it.getDouble(0) else 0.0
            }
        }

    override suspend fun getLifetimeCost(carId: Int): Double? =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT SUM(cost) FROM charges_summary WHERE carId = ?").use {
                it.bindLong(1, carId.toLong())
                // SUM over no rows or only NULL costs is NULL, so a car with no priced charge
                // gives null, not 0.
                if (it.step() && !it.isNull(0)) it.getDouble(0) else null
            }
        }

    override suspend fun getLargestCharge(carId: Int, startDate: String, endDate: String): ChargeEntity? =
        performSuspending(db, true, false, StatsQuery(startDate, endDate, carId, 21)) as ChargeEntity?

    override suspend fun getMostExpensiveCharge(carId: Int, startDate: String, endDate: String): ChargeEntity? =
        performSuspending(db, true, false, StatsQuery(startDate, endDate, carId, 24)) as ChargeEntity?

    // The cheapest paid charge by price per kWh; free charges and charges without energy are left out.
    override suspend fun getCheapestCharge(carId: Int, startDate: String, endDate: String, useEnergyUsed: Boolean): ChargeEntity? =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT * FROM (SELECT *, cost / (CASE WHEN ? AND energyUsed > 0 THEN energyUsed ELSE energyAdded END) AS pricePerKwh FROM charges_summary WHERE carId = ? AND cost > 0 AND startDate >= ? AND startDate < ?) WHERE pricePerKwh > 0 ORDER BY pricePerKwh ASC LIMIT 1").use {
                // pricePerKwh > 0 also drops rows whose divisor is 0, since SQLite returns NULL
                // for that division. Example: 6 for 30 kWh (0.20) and 9 for 60 kWh (0.15) give the
                // second row.
                it.bindBoolean(1, useEnergyUsed)
                it.bindLong(2, carId.toLong())
                it.bindText(3, startDate)
                it.bindText(4, endDate)
                // readCharge looks up columns by name, so the extra pricePerKwh column in the row
                // is ignored.
                if (it.step()) readCharge(it) else null
            }
        }

    override suspend fun getFirstChargeDate(carId: Int): String? =
        performSuspending(db, true, false, CarStatsQuery(carId, 24)) as String?

    override suspend fun getMaxDistanceBetweenCharges(carId: Int, startDate: String, endDate: String): MaxDistanceRow? =
        performSuspending(db, true, false, StatsQuery(startDate, endDate, carId, 22)) as MaxDistanceRow?

    override suspend fun getLongestChargeGap(carId: Int, startDate: String, endDate: String): GapRow? =
        performSuspending(db, true, false, StatsQuery(startDate, endDate, carId, 26)) as GapRow?

    override suspend fun getLargestBatteryGain(carId: Int, startDate: String, endDate: String): ChargeEntity? =
        performSuspending(db, true, false, StatsQuery(startDate, endDate, carId, 27)) as ChargeEntity?

    private fun readCharge(statement: SQLiteStatement): ChargeEntity {
        // Throws when the named column is missing from the result.
        fun column(name: String) = getColumnIndexOrThrow(statement, name)
        // isNull is checked first so a NULL column maps to null rather than to a number.
        fun nullableDouble(name: String) = column(name).let { if (statement.isNull(it)) null else statement.getDouble(it) }
        return ChargeEntity(
            statement.getInt(column("chargeId")),
            statement.getInt(column("carId")),
            statement.getText(column("startDate")),
            statement.getText(column("endDate")),
            statement.getInt(column("durationMin")),
            statement.getText(column("address")),
            statement.getDouble(column("latitude")),
            statement.getDouble(column("longitude")),
            statement.getDouble(column("energyAdded")),
            nullableDouble("energyUsed"),
            nullableDouble("cost"),
            statement.getInt(column("startBatteryLevel")),
            statement.getInt(column("endBatteryLevel")),
            nullableDouble("outsideTempAvg"),
            statement.getDouble(column("odometer")),
        )
    }
}
