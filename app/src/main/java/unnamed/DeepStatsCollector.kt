/*
 * Builds one DeepStats snapshot for a charger by running many repository queries concurrently in a
 * scope supplied by the caller. Two counts come first and act as a gate: if the charger has
 * neither drives nor charges, no other query runs and null is returned. Otherwise the year filter
 * is turned into a start and end date through FilterMapper, and every statistic query starts with
 * that range. The results are then awaited, record-shaped rows are converted into domain records,
 * and everything is packed by position into DeepStats.
 */
package unnamed

import com.fentevel.domain.model.ChargePowerRecord
import com.fentevel.domain.model.ChargeTempRecord
import com.fentevel.domain.model.DeepStats
import com.fentevel.domain.model.DriveElevationRecord
import com.fentevel.domain.model.DriveTempRecord
import com.fentevel.domain.model.YearFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Holds the charger, data source and year filter for one collection; all three are read-only, and
 * invoke keeps no state between calls, so the same instance can be invoked again to refresh.
 */
class DeepStatsCollector(
        private val chargerId: Int,
        private val repository: ChargeStatsRepository,
        private val filter: YearFilter
) {
    /**
     * Takes the caller's scope because every query is started as an async child of it; the call
     * suspends until all queries finish, and a failed query's exception is rethrown from its
     * await.
     */
    suspend operator fun invoke(scope: CoroutineScope): DeepStats? {
        // The two counts are started together so they overlap, and both are awaited before
        // anything else is launched, so a charger with no data costs only these two queries.
        val driveCountDeferred =
                scope.async { repository.getDriveCount(chargerId) }
        val chargeCountDeferred =
                scope.async { repository.getChargeCount(chargerId) }

        val driveCount = driveCountDeferred.await()
        val chargeCount = chargeCountDeferred.await()

        // Both counts zero: no stats to build
        if (driveCount == 0 && chargeCount == 0) return null

        // Every range query below shares this one window, while the two counts above take only the
        // charger and ignore the filter. A charger whose data all lies outside the chosen year
        // therefore still gets a DeepStats, with only its range-based values empty.
        val (startDate, endDate) = FilterMapper.toDateRange(filter)
        val isAllTime = filter is YearFilter.AllTime

        // Fire all requests immediately in parallel
        val totalDrivesDeferred =
                scope.async { repository.getTotalDrives(chargerId, startDate, endDate) }
        // This query and the lowest-elevation query took only the all-time flag, so a year showed
        // all-time counts; they take the date range like the others.
        val totalChargesDeferred =
                scope.async { repository.getTotalCharges(chargerId, startDate, endDate) }
        val highestElevationDeferred =
                scope.async { repository.getHighestElevation(chargerId, startDate, endDate) }
        val lowestElevationDeferred =
                scope.async { repository.getLowestElevation(chargerId, startDate, endDate) }
        val highestAscentDeferred =
                scope.async { repository.getHighestAscent(chargerId, startDate, endDate) }
        val avgConsumptionDeferred =
                scope.async { repository.getAverageConsumption(chargerId, startDate, endDate) }
        val avgOutsideTempDeferred =
                scope.async { repository.getAverageOutsideTemp(chargerId, startDate, endDate) }
        val lowestOutsideTempDeferred =
                scope.async { repository.getLowestOutsideTemp(chargerId, startDate, endDate) }
        val highestOutsideTempDeferred =
                scope.async { repository.getHighestOutsideTemp(chargerId, startDate, endDate) }
        val lowestOutsideTempDriveDeferred =
                scope.async { repository.getLowestOutsideTempDrive(chargerId, startDate, endDate) }
        val highestOutsideTempDriveDeferred =
                scope.async {
                    repository.getHighestOutsideTempDrive(chargerId, startDate, endDate)
                }
        val avgPowerDeferred =
                scope.async { repository.getAveragePower(chargerId, startDate, endDate) }
        val maxPowerDeferred =
                scope.async { repository.getMaxPower(chargerId, startDate, endDate) }
        val lowestOutsideTempChargeDeferred =
                scope.async { repository.getLowestOutsideTempCharge(chargerId, startDate, endDate) }
        val highestOutsideTempChargeDeferred =
                scope.async {
                    repository.getHighestOutsideTempCharge(chargerId, startDate, endDate)
                }
        val totalKwhDeferred =
                scope.async { repository.getTotalKwhCharged(chargerId, startDate, endDate) }
        val highestChargePowerDeferred =
                scope.async { repository.getHighestChargePower(chargerId, startDate, endDate) }
        val maxElevationDeferred =
                scope.async { repository.getMaxElevation(chargerId, startDate, endDate) }
        val minElevationDeferred =
                scope.async { repository.getMinElevation(chargerId, startDate, endDate) }
        val maxAscentDeferred =
                scope.async { repository.getMaxAscent(chargerId, startDate, endDate) }
        val avgEnergyDeferred =
                scope.async { repository.getAverageEnergy(chargerId, startDate, endDate) }
        val lateNightDrivesDeferred =
                scope.async { repository.getLateNightDrivesCount(chargerId, startDate, endDate) }

        // Await all results
        val totalDrives = totalDrivesDeferred.await()
        val totalCharges = totalChargesDeferred.await()
        // A missing row stays null, but a row with no elevation is kept with elevation 0. For
        // example, a drive with a null elevation and an ascent of 120 still appears as a record
        // with elevation 0; the lowest-elevation and highest-ascent records are mapped the same
        // way.
        val highestElevation = highestElevationDeferred.await()?.let {
            DriveElevationRecord(it.id, it.elevation ?: 0, it.ascent, it.date)
        }
        val lowestElevation = lowestElevationDeferred.await()?.let {
            DriveElevationRecord(it.id, it.elevation ?: 0, it.ascent, it.date)
        }
        val highestAscent = highestAscentDeferred.await()?.let {
            DriveElevationRecord(it.id, it.elevation ?: 0, it.ascent, it.date)
        }
        // Awaiting one after another does not serialise the queries, because all of them are
        // already running; the total wait is roughly that of the slowest query.
        val avgConsumption = avgConsumptionDeferred.await()
        val avgOutsideTemp = avgOutsideTempDeferred.await()
        val lowestOutsideTemp = lowestOutsideTempDeferred.await()
        val highestOutsideTemp = highestOutsideTempDeferred.await()
        // Temperature rows follow the same rule: a missing temperature becomes 0.0 instead of
        // dropping the record, for both the drive and the charge extremes.
        val lowestOutsideTempDrive = lowestOutsideTempDriveDeferred.await()?.let {
            DriveTempRecord(it.id, it.temp ?: 0.0, it.date)
        }
        val highestOutsideTempDrive = highestOutsideTempDriveDeferred.await()?.let {
            DriveTempRecord(it.id, it.temp ?: 0.0, it.date)
        }
        val avgPower = avgPowerDeferred.await()
        val maxPower = maxPowerDeferred.await()
        val lowestOutsideTempCharge = lowestOutsideTempChargeDeferred.await()?.let {
            ChargeTempRecord(it.id, it.temp ?: 0.0, it.date)
        }
        val highestOutsideTempCharge = highestOutsideTempChargeDeferred.await()?.let {
            ChargeTempRecord(it.id, it.temp ?: 0.0, it.date)
        }
        val totalKwhCharged = totalKwhDeferred.await()
        // A charge row with no power value is kept with power 0 instead of being dropped.
        val highestChargePower = highestChargePowerDeferred.await()?.let {
            ChargePowerRecord(it.id, it.power ?: 0, it.date)
        }
        val maxElevation = maxElevationDeferred.await()
        val minElevation = minElevationDeferred.await()
        val maxAscent = maxAscentDeferred.await()
        val avgEnergy = avgEnergyDeferred.await()
        val lateNightDrivesValue = lateNightDrivesDeferred.await()
        // A zero count becomes null, so DeepStats gets no late-night value; for example, 3 stays 3
        // and 0 becomes null.
        val lateNightDrives = lateNightDrivesValue.takeIf { it > 0 }

        // The arguments are positional, so their order must match the DeepStats constructor
        // exactly; swapping two arguments of the same type would still compile and silently put
        // values in the wrong fields.
        return DeepStats(
                totalDrives,
                totalCharges,
                highestElevation,
                lowestElevation,
                highestAscent,
                avgConsumption,
                avgOutsideTemp,
                lowestOutsideTemp,
                highestOutsideTemp,
                lowestOutsideTempDrive,
                highestOutsideTempDrive,
                avgPower,
                maxPower,
                lowestOutsideTempCharge,
                highestOutsideTempCharge,
                totalKwhCharged,
                highestChargePower,
                maxElevation,
                minElevation,
                maxAscent,
                avgEnergy,
                lateNightDrives,
                driveCount,
                chargeCount,
        )
    }
}
