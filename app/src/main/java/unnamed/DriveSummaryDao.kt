/*
 * Declares the suspend queries the statistics screen runs against stored drive summaries, nearly
 * all filtered by car and a start-date range. DriveSummaryDao_Impl supplies each body on top of
 * the RoomDatabase held in db. Counts and sums return a plain number, while single records, the
 * odometer and the first date are nullable.
 */
package unnamed

import androidx.room.RoomDatabase

/**
 * DAO of the drives_summary table: the drive totals and records of the statistics screen.
 * Dates are ISO strings; ranges are [startDate, endDate).
 */
abstract class DriveSummaryDao(@JvmField val db: RoomDatabase) {
    /**
     * Returns the same database instance as db; nothing else is wrapped.
     */
    val dispatcher: RoomDatabase get() = db

    /**
     * Takes BatteryRow objects, the type that the drives_summary insert binds, and writes the
     * whole list in one call.
     */
    abstract suspend fun upsertAll(drives: List<BatteryRow>)

    abstract suspend fun getTotalDuration(carId: Int, startDate: String, endDate: String): Int

    abstract suspend fun getAverageEfficiency(carId: Int, startDate: String, endDate: String): Double

    abstract suspend fun getMaxSpeed(carId: Int, startDate: String, endDate: String): Int?

    abstract suspend fun getOdometer(carId: Int): Double?

    abstract suspend fun getDrivingDays(carId: Int, startDate: String, endDate: String): Int

    abstract suspend fun getLongestDrive(carId: Int, startDate: String, endDate: String): BatteryRow?

    abstract suspend fun getFastestDrive(carId: Int, startDate: String, endDate: String): BatteryRow?

    abstract suspend fun getMostEfficientDrive(carId: Int, startDate: String, endDate: String): BatteryRow?

    abstract suspend fun getLeastEfficientDrive(carId: Int, startDate: String, endDate: String): BatteryRow?

    abstract suspend fun getFirstDriveDate(carId: Int): String?

    abstract suspend fun getBusiestDay(carId: Int, startDate: String, endDate: String): ChargeStreakSource?

    abstract suspend fun getLongestTrip(carId: Int, startDate: String, endDate: String): ChargeStreakRow?

    abstract suspend fun getLongestDriveGap(carId: Int, startDate: String, endDate: String): GapRowAlt?

    abstract suspend fun getDriveDates(carId: Int, startDate: String, endDate: String): List<String>

    abstract suspend fun getLargestBatteryDrop(carId: Int, startDate: String, endDate: String): BatteryRow?
}
