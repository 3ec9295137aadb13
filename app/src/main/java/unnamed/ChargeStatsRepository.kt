/*
 * Reads per-car driving and charging statistics from three DAOs and turns the raw query results
 * into domain models. Most methods pass a query object to Room's performSuspending on one DAO's
 * db, then cast the untyped result to a Number or to an Iterable of rows. Year filters become a
 * start/end pair via FilterMapper.dateRange, and that pair bounds every filtered query.
 * getSyncProgressRatio also reads the per-car progress map held by syncStateHolder. Each method
 * awaits its queries one after another, so getQuickStats issues many sequential reads.
 */
package unnamed

import androidx.room.util.performSuspending
import com.fentevel.domain.model.BatteryChangeRecord
import com.fentevel.domain.model.ChargeLocation
import com.fentevel.domain.model.CountryRecord
import com.fentevel.domain.model.DriveLocation
import com.fentevel.domain.model.GapRecord
import com.fentevel.domain.model.MaxDistanceBetweenChargesRecord
import com.fentevel.domain.model.QuickStats
import com.fentevel.domain.model.RegionRecord
import com.fentevel.domain.model.StreakRecord
import com.fentevel.domain.model.SyncPhase
import com.fentevel.domain.model.SyncProgress
import com.fentevel.domain.model.YearFilter
import unnamed.CarStatsQuery as CarQuery
import unnamed.ChargeRow as ChargeLocationRow
import unnamed.ChargeSummaryDao as TripsLocalSource
import unnamed.DriveQuery as CountryRangeQuery
import unnamed.DriveRow as DriveLocationRow
import unnamed.DriveStatsQuery as DriveRangeQuery
import unnamed.DriveSummaryDao as TripsRemoteSource
import unnamed.SqlQueryFunction as DriveCarQuery
import unnamed.StatsQuery as RangeQuery

/**
 * Holds no mutable state of its own. At runtime dispatcherProvider must be an
 * AggregateStatsDaoImpl, because several methods cast it to reach its db; any other implementation
 * makes those calls throw ClassCastException.
 */
class ChargeStatsRepository(
        private val statsDao: TripsRemoteSource,
        private val driveDao: TripsLocalSource,
        val dispatcherProvider: AggregateStatsDao,
        val syncStateHolder: VehicleSyncManager,
        private val preferences: AppPreferences,
) {
    /**
     * Share of drives and charges that have already been processed
     * @param carId Car ID to check progress for
     * @return Progress ratio (0.0-1.0)
     */
    suspend fun getSyncProgressRatio(carId: Int): Float {
        // Already complete
        val mapProgress: SyncProgress? = syncStateHolder.progressFlow.value[carId]
        // A COMPLETE phase skips all four count queries. A car missing from the map gives null
        // here, so it falls through to the counts.
        if (mapProgress?.phase == SyncPhase.COMPLETE) return 1.0f

        // "" to "\uffff" spans every date string
        val totalDrives = (performSuspending(
            statsDao.db, true, false, DriveRangeQuery("", "\uffff", carId, 1)
        ) as Number).toInt()

        // The query runs on driveDao's db rather than statsDao's. The untyped result must be a
        // Number, or the cast throws.
        val totalCharges = (performSuspending(
            driveDao.db, true, false, RangeQuery("", "\uffff", carId, 25)
        ) as Number).toInt()
        // Both processed counts come from the aggregate database and are keyed only by car, with
        // no date bounds.
        val processedDrives = (performSuspending(
            (dispatcherProvider as AggregateStatsDaoImpl).db, true, false, CarQuery(carId, 7)
        ) as Number).toInt()
        val processedCharges = (performSuspending(
            (dispatcherProvider as AggregateStatsDaoImpl).db, true, false, CarQuery(carId, 8)
        ) as Number).toInt()

        // Drives and charges are pooled into one ratio. For example, 10 drives and 30 charges with
        // 12 and 8 processed give 20 / 40 = 0.5.
        val t = totalDrives + totalCharges
        return if (t > 0) {
            (processedDrives + processedCharges).toFloat() / t
        } else {
            // With no drives or charges the guard returns 0 instead of computing 0f / 0, which
            // would be NaN.
            0f
        }
    }

    /**
     * Returns true when either the all-time count from statsDao or the count from driveDao is
     * positive. It therefore also holds for a car that has rows only in statsDao's query.
     */
    suspend fun hasCharges(carId: Int): Boolean {
        val total =
                (performSuspending(
                    statsDao.db, true, false, DriveRangeQuery("", "\uffff", carId, 1)
                ) as Number).toInt()
        // A positive first count returns early, so the second query is skipped.
        if (total > 0) return true

        // Otherwise fall back to the charge count
        val id = (performSuspending(
            driveDao.db, true, false, RangeQuery("", "\uffff", carId, 25)
        ) as Number).toInt()
        return id > 0
    }

    /**
     * Concatenates both result lists and drops duplicates by equals before sorting with
     * ResultOrdering.comparator. For example, [a, b] and [b, c] give a, b and c in comparator
     * order. Because the casts are unchecked, element types are only checked when the comparator
     * or a caller uses them.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCombinedCounts(carId: Int): List<Any> {
        val driveResults = performSuspending(
            statsDao.db, true, false, DriveCarQuery(carId, 1)
        ) as List<Any>
        val chargeResults = performSuspending(
            driveDao.db, true, false, CarQuery(carId, 23)
        ) as List<Any>
        val result = driveResults + chargeResults
        return result.distinct().sortedWith(ResultOrdering.comparator)
    }

    /**
     * Filters by car, country code and the filter's date range, then copies each row into a
     * ChargeLocation field by field. No matching rows gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getChargeLocations(
            carId: Int,
            countryCode: String,
            filter: YearFilter
    ): List<ChargeLocation> {
        // The first and second values of the returned pair become the query's lower and upper date
        // bounds.
        val cal = FilterMapper.dateRange(filter)
        return (performSuspending(
            (dispatcherProvider as AggregateStatsDaoImpl).db,
            true,
            false,
            CountryRangeQuery(carId, 2, countryCode, cal.first, cal.second)
        ) as Iterable<ChargeLocationRow>).map {
            ChargeLocation(
                it.chargeId,
                it.latitude,
                it.longitude,
                it.energyAdded,
                it.startDate,
                it.isFastCharger,
                it.address
            )
        }
    }

    /**
     * Uses the same CountryRangeQuery shape as getChargeLocations and getDriveLocations, differing
     * only in the second argument. Each row is mapped positionally to RegionRecord, so field order
     * must match its constructor.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRegionRecords(
            carId: Int,
            countryCode: String,
            filter: YearFilter
    ): List<RegionRecord> {
        val cal = FilterMapper.dateRange(filter)
        return (performSuspending(
            (dispatcherProvider as AggregateStatsDaoImpl).db,
            true,
            false,
            CountryRangeQuery(carId, 1, countryCode, cal.first, cal.second)
        ) as Iterable<RegionRow>).map {
            RegionRecord(
                it.regionName,
                it.countryCode,
                it.driveCount,
                it.totalDistance,
                it.chargeCount,
                it.energyAdded,
                it.firstVisit,
                it.lastVisit
            )
        }
    }

    /**
     * Same flow as getChargeLocations, but the rows are read as DriveLocationRow and carry
     * distance instead of energy and charger type.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDriveLocations(
            carId: Int,
            countryCode: String,
            filter: YearFilter
    ): List<DriveLocation> {
        val cal = FilterMapper.dateRange(filter)
        return (performSuspending(
            (dispatcherProvider as AggregateStatsDaoImpl).db,
            true,
            false,
            CountryRangeQuery(carId, 0, countryCode, cal.first, cal.second)
        ) as Iterable<DriveLocationRow>).map {
            DriveLocation(
                it.driveId,
                it.latitude,
                it.longitude,
                it.distance,
                it.startDate,
                it.address
            )
        }
    }

    /**
     * Not narrowed by country. Each record pairs the stored countryName with a label that
     * FilterMapper.countryLabel derives from the row's code.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCountryRecords(carId: Int, filter: YearFilter): List<CountryRecord> {
        val cal = FilterMapper.dateRange(filter)
        return (performSuspending(
            (dispatcherProvider as AggregateStatsDaoImpl).db,
            true,
            false,
            RangeQuery(cal.first, cal.second, carId, 5)
        ) as Iterable<CountryRow>).map { rc ->
            val code = rc.countryCode
            CountryRecord(
                code,
                rc.countryName,
                FilterMapper.countryLabel(code),
                rc.driveCount,
                rc.totalDistance,
                rc.chargeCount,
                rc.energyAdded,
                rc.firstVisit,
                rc.lastVisit
            )
        }
    }

    /**
     * Builds one QuickStats from about thirty separate DAO calls, each awaited in turn, and most
     * of them are bounded by the same start and end. A failure in any call aborts the whole
     * result.
     */
    suspend fun getQuickStats(carId: Int, filter: YearFilter): QuickStats {
        val cal = FilterMapper.dateRange(filter)
        val start = cal.first
        val end = cal.second
        // Only the AllTime filter enables the odometer and lifetime-cost lookups further down.
        val isAllTime = filter is YearFilter.AllTime
        // Read once here, so the average price and the cheapest charge are both computed under the
        // same energy mode.
        val isEnergyMode = ChargeEnergyMode.current == ChargeEnergyMode.ENERGY_USED

        // Drive totals
        val totalDrives = (performSuspending(
            statsDao.db, true, false, DriveRangeQuery(start, end, carId, 1)
        ) as Number).toInt()
        val totalDistance = (performSuspending(
            statsDao.db, true, false, DriveRangeQuery(start, end, carId, 5)
        ) as Number).toDouble()
        val totalDuration = statsDao.getTotalDuration(carId, start, end)
        val averageEfficiency = statsDao.getAverageEfficiency(carId, start, end)
        val maxSpeed = statsDao.getMaxSpeed(carId, start, end)
        // The odometer is fetched only for AllTime and is null for every other filter.
        val odometer = if (isAllTime) statsDao.getOdometer(carId) else null
        val drivingDays = statsDao.getDrivingDays(carId, start, end)

        // Charge totals; zero amounts are reported as missing
        val totalCharges = (performSuspending(
            driveDao.db, true, false, RangeQuery(start, end, carId, 25)
        ) as Number).toInt()
        val totalEnergyAdded = driveDao.getTotalEnergyAdded(carId, start, end)
        // takeIf turns zero or negative amounts into null. A total cost of 0.0 therefore reaches
        // QuickStats as null, not as 0.
        val totalCost = driveDao.getTotalCost(carId, start, end).takeIf { it > 0.0 }
        val averageEnergyPrice =
                driveDao.getAverageEnergyPrice(carId, start, end, isEnergyMode).takeIf { it > 0.0 }
        val lifetimeCost = if (isAllTime) driveDao.getLifetimeCost(carId) else null

        // Single drive and charge records
        val longestDrive = statsDao.getLongestDrive(carId, start, end)
        val fastestDrive = statsDao.getFastestDrive(carId, start, end)
        val mostEfficientDrive = statsDao.getMostEfficientDrive(carId, start, end)
        val leastEfficientDrive = statsDao.getLeastEfficientDrive(carId, start, end)
        val largestCharge = driveDao.getLargestCharge(carId, start, end)
        val mostExpensiveCharge = driveDao.getMostExpensiveCharge(carId, start, end)
        val cheapestCharge = driveDao.getCheapestCharge(carId, start, end, isEnergyMode)
        // The first drive and charge dates take only carId, so they ignore the filter's date
        // range.
        val firstDriveDate = statsDao.getFirstDriveDate(carId)
        val firstChargeDate = driveDao.getFirstChargeDate(carId)
        val busiestDay = statsDao.getBusiestDay(carId, start, end)
        val longestTrip = statsDao.getLongestTrip(carId, start, end)

        val maxDistanceBetweenCharges =
                driveDao.getMaxDistanceBetweenCharges(carId, start, end)?.let {
                    MaxDistanceBetweenChargesRecord(
                        it.distance,
                        it.startChargeId,
                        it.endChargeId,
                        it.startDate,
                        it.endDate
                    )
                }

        // Gaps
        val chargeGap = driveDao.getLongestChargeGap(carId, start, end)?.let {
            GapRecord(it.gapDays, it.startDate, it.endDate)
        }
        val driveGap = statsDao.getLongestDriveGap(carId, start, end)?.let {
            GapRecord(it.gapDays, it.startDate, it.endDate)
        }
        // The streak is derived in memory by FilterMapper from the list of drive dates, not by a
        // query.
        val streak: StreakRecord = FilterMapper.toStreakRecord(statsDao.getDriveDates(carId, start, end))

        // Battery changes: gain while charging, drop while driving
        val largestBatteryGain = driveDao.getLargestBatteryGain(carId, start, end)?.let {
            // The change is computed as end minus start. A charge from 20 to 80 gives 60, and the
            // record is flagged true.
            BatteryChangeRecord(
                it.endBatteryLevel - it.startBatteryLevel,
                it.startBatteryLevel,
                it.endBatteryLevel,
                it.chargeId,
                it.startDate,
                true
            )
        }
        val largestBatteryDrop = statsDao.getLargestBatteryDrop(carId, start, end)?.let {
            // The same subtraction is used for drives, so a drop from 80 to 50 is stored as -30
            // with the flag false.
            BatteryChangeRecord(
                it.endBatteryLevel - it.startBatteryLevel,
                it.startBatteryLevel,
                it.endBatteryLevel,
                it.driveId,
                it.startDate,
                false
            )
        }

        // The arguments are positional, so their order must match the QuickStats constructor
        // exactly. Adjacent values of the same type would swap silently if reordered.
        return QuickStats(
            totalDrives,
            totalDistance,
            totalDuration,
            averageEfficiency,
            maxSpeed,
            odometer,
            drivingDays,
            totalCharges,
            totalEnergyAdded,
            totalCost,
            averageEnergyPrice,
            lifetimeCost,
            longestDrive,
            fastestDrive,
            mostEfficientDrive,
            leastEfficientDrive,
            largestCharge,
            mostExpensiveCharge,
            cheapestCharge,
            firstDriveDate,
            firstChargeDate,
            busiestDay,
            longestTrip,
            maxDistanceBetweenCharges,
            chargeGap,
            driveGap,
            streak,
            largestBatteryGain,
            largestBatteryDrop
        )
    }
}
