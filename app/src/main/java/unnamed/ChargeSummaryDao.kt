package unnamed

import androidx.room.RoomDatabase

/**
 * DAO of the charges_summary table: the charge totals and records of the statistics screen.
 * Dates are ISO strings; ranges are [startDate, endDate). useEnergyUsed prices by energy drawn
 * from the grid instead of energy added to the battery.
 */
abstract class ChargeSummaryDao(@JvmField val db: RoomDatabase) {
    val dispatcher: RoomDatabase get() = db

    abstract suspend fun upsertAll(charges: List<ChargeEntity>)

    abstract suspend fun getTotalEnergyAdded(carId: Int, startDate: String, endDate: String): Double

    abstract suspend fun getTotalCost(carId: Int, startDate: String, endDate: String): Double

    abstract suspend fun getAverageEnergyPrice(carId: Int, startDate: String, endDate: String, useEnergyUsed: Boolean): Double

    abstract suspend fun getLifetimeCost(carId: Int): Double?

    abstract suspend fun getLargestCharge(carId: Int, startDate: String, endDate: String): ChargeEntity?

    abstract suspend fun getMostExpensiveCharge(carId: Int, startDate: String, endDate: String): ChargeEntity?

    abstract suspend fun getCheapestCharge(carId: Int, startDate: String, endDate: String, useEnergyUsed: Boolean): ChargeEntity?

    abstract suspend fun getFirstChargeDate(carId: Int): String?

    abstract suspend fun getMaxDistanceBetweenCharges(carId: Int, startDate: String, endDate: String): MaxDistanceRow?

    abstract suspend fun getLongestChargeGap(carId: Int, startDate: String, endDate: String): GapRow?

    abstract suspend fun getLargestBatteryGain(carId: Int, startDate: String, endDate: String): ChargeEntity?
}
