/*
 * Copies each car's drives and charges from the server into the local database and fills in
 * per-trip details, retrying the whole work whenever a server call fails. The run fetches the car
 * list first. For each car, syncCar upserts the finished summaries and then walks two id lists,
 * one for drives and one for charges. For each id it fetches the positions or charge points,
 * builds an aggregate, writes it with a positional INSERT and then advances the sync_state
 * watermark. Progress, errors and completion are reported to app.syncManager in that order.
 * Geocoding for a car starts only after that car's sync has succeeded.
 */
package com.fentevel.data.sync

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fentevel.FenteVelApp
import com.fentevel.data.api.NominatimApi
import com.fentevel.data.api.TeslamateApi
import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.ChargePoint
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.DrivePosition
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import retrofit2.Response
import unnamed.BatteryRow
import unnamed.CarStatsQuery
import unnamed.ChargeDetailAggregate
import unnamed.ChargeEntity
import unnamed.DriveDetailAggregate
import unnamed.Failure
import unnamed.GeocodingRepository
import unnamed.ResultWrapper
import unnamed.SqlQueryFunction
import unnamed.execute

/**
 * Mirrors each car's drives and charges from the server into the statistics database: the summaries
 * newer than the last detail synced (sync_state lastDriveDetailId / lastChargeDetailId), then the
 * detail of each drive and charge without a current aggregate (schemaVersion below
 * DETAIL_SCHEMA_VERSION), aggregated from its positions / charge points, with the progress in
 * VehicleSyncManager; then the places of the car's aggregates are reverse geocoded. When the server
 * fails the work is retried later; what is stored stays.
 */
class DataSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val app = applicationContext as FenteVelApp
        // A failed car list returns retry at once. An empty list ends with success and touches
        // nothing.
        val cars = fetch(app) { it.getCars() }?.data?.cars ?: return Result.retry()
        // The Nominatim client is built once per run from the current setting, so a changed URL
        // takes effect on the next run.
        val nominatimUrl = app.settingsDataStore.settings.first().nominatimUrl
        val geocoding = GeocodingRepository(NominatimApi.create(nominatimUrl, app.moshi), app.database)
        for (car in cars) {
            // The first failing car stops the loop. Cars before it keep their synced and geocoded
            // data, and the retry starts again from the first car.
            if (!syncCar(app, car.carId)) return Result.retry()
            geocoding.geocodeCar(car.carId)
        }
        return Result.success()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun syncCar(app: FenteVelApp, carId: Int): Boolean {
        val sync = app.syncManager
        val db = app.database
        // The state is read before the summaries are filtered, so its watermarks decide which rows
        // are new.
        val state = sync.loadOrCreateState(carId)
        val drives = fetch(app) { it.getDrives(carId) }?.data?.drives
        val charges = fetch(app) { it.getCharges(carId) }?.data?.charges
        // Both lists are needed. If either call fails, nothing for this car is written and the
        // error is recorded.
        if (drives == null || charges == null) return failed(app, carId)
        // Only finished drives newer than the watermark are stored. For example, with
        // lastDriveDetailId 40, drives 41 and 42 with an endDate are upserted, while a drive 43
        // still under way waits until it ends. The upsert lets a rerun overwrite the same rows.
        db.driveSummaryDao().upsertAll(drives.filter { it.driveId > state.lastDriveDetailId && it.endDate != null }.map { it.toRow(carId) })
        db.chargeSummaryDao().upsertAll(charges.filter { it.chargeId > state.lastChargeDetailId && it.endDate != null }.map { it.toRow(carId) })
        sync.syncDrivesAndCharges(carId, !state.summariesSynced)

        // performSuspending returns an untyped value, so the id list is cast. This is why the
        // method suppresses the unchecked warning.
        val driveIds = performSuspending(db, true, false, SqlQueryFunction(carId, 3)) as List<Int>
        for ((index, driveId) in driveIds.withIndex()) {
            // A drive without positions ends the car's sync. Aggregates stored for earlier drives
            // stay.
            val positions = fetch(app) { it.getDriveDetail(carId, driveId) }?.data?.drive?.positions ?: return failed(app, carId)
            storeDriveAggregate(db, driveAggregate(carId, driveId, positions))
            // The watermark moves only after the aggregate is written, so an interrupted drive is
            // fetched again. MAX keeps it from going back: with the watermark at 50, drive 45
            // leaves it at 50.
            execute(db, "UPDATE sync_state SET lastDriveDetailId = MAX(lastDriveDetailId, ?) WHERE carId = ?", driveId, carId)
            sync.syncDrivePage(carId, index)
        }
        sync.syncChargeDetails(carId)
        val chargeIds = performSuspending(db, true, false, CarStatsQuery(carId, 18)) as List<Int>
        for ((index, chargeId) in chargeIds.withIndex()) {
            val points = fetch(app) { it.getChargeDetail(carId, chargeId) }?.data?.charge?.chargePoints ?: return failed(app, carId)
            storeChargeAggregate(db, chargeAggregate(carId, chargeId, points))
            execute(db, "UPDATE sync_state SET lastChargeDetailId = MAX(lastChargeDetailId, ?) WHERE carId = ?", chargeId, carId)
            sync.syncChargePage(carId, index)
        }
        // The car is marked complete only after both loops have finished without a failure.
        sync.markComplete(carId)
        return true
    }

    /**
     * failed returns false so that callers can record the error and leave in one expression:
     * return failed(app, carId).
     */
    private fun failed(app: FenteVelApp, carId: Int): Boolean {
        app.syncManager.markError(carId, "Server unavailable")
        return false
    }

    /** The body of a successful response through the repository (primary, then secondary server); null otherwise. */
    private suspend fun <T : Any> fetch(app: FenteVelApp, call: suspend (TeslamateApi) -> Response<T>): T? {
        // A successful response without a body counts as a failure, carrying its HTTP code.
        val result = app.repository.safeApiCall { api ->
            val response = call(api)
            val body = response.body()
            if (response.isSuccessful && body != null) ResultWrapper(body) else Failure("HTTP ${response.code()}", response.code())
        }
        // A Failure does not cast to ResultWrapper, so any failed call comes out as null.
        return (result as? ResultWrapper<T>)?.value
    }

    companion object {
        /** Aggregates written with an older version are computed again (the queries' bound). */
        const val DETAIL_SCHEMA_VERSION = 6

        /**
         * Missing text becomes "" and missing numbers become 0. The temperature, energy and
         * consumption fields are passed on as they are.
         */
        private fun DriveData.toRow(carId: Int) = BatteryRow(
            driveId, carId, startDate ?: "", endDate ?: "", durationMin ?: 0, startAddress ?: "", endAddress ?: "",
            distance ?: 0.0, speedMax ?: 0, speedAvg?.roundToInt() ?: 0, powerMax ?: 0, powerMin ?: 0,
            startBatteryLevel ?: 0, endBatteryLevel ?: 0, outsideTempAvg, insideTempAvg, energyConsumedNet, consumptionNet,
        )

        private fun ChargeData.toRow(carId: Int) = ChargeEntity(
            chargeId, carId, startDate ?: "", endDate ?: "", durationMin ?: 0, address ?: "", latitude ?: 0.0, longitude ?: 0.0,
            chargeEnergyAdded ?: 0.0, chargeEnergyUsed, cost, batteryDetails?.startBatteryLevel ?: 0,
            batteryDetails?.endBatteryLevel ?: 0, outsideTempAvg, odometer ?: 0.0,
        )

        /** Elevation range and climb (between consecutive known elevations), temperatures, power and end points of a drive. */
        private fun driveAggregate(carId: Int, driveId: Int, positions: List<DrivePosition>): DriveDetailAggregate {
            // Positions without an elevation are dropped before the differences are taken, so a
            // step can span such a gap. For example, 100, (none), 105, 102, 110 gives steps 5, -3,
            // 8: a gain of 13 and a loss of 3.
            val elevations = positions.mapNotNull { it.elevation }
            val steps = elevations.zipWithNext { a, b -> b - a }
            val inside = positions.mapNotNull { it.climateInfo?.insideTemp }
            val outside = positions.mapNotNull { it.climateInfo?.outsideTemp }
            val power = positions.mapNotNull { it.power }
            // With no elevation at all, gain and loss are null rather than 0. A single elevation
            // gives 0 for both.
            val hasElevation = elevations.isNotEmpty()
            return DriveDetailAggregate(
                driveId, carId, DETAIL_SCHEMA_VERSION, System.currentTimeMillis(), elevations.maxOrNull(), elevations.minOrNull(),
                elevations.firstOrNull(), elevations.lastOrNull(), if (hasElevation) steps.filter { it > 0 }.sum() else null,
                if (hasElevation) -steps.filter { it < 0 }.sum() else null, hasElevation, inside.maxOrNull(), inside.minOrNull(),
                outside.maxOrNull(), outside.minOrNull(), power.maxOrNull(), power.minOrNull(),
                positions.count { it.climateInfo?.isClimateOn == true }, positions.size, positions.firstOrNull()?.latitude,
                positions.firstOrNull()?.longitude, null, null, null, null, positions.lastOrNull()?.latitude, positions.lastOrNull()?.longitude, null,
            )
        }

        /** The charger of a charge (fast charger with brand and connector, or AC with its phases), its peaks and temperatures. */
        private fun chargeAggregate(carId: Int, chargeId: Int, points: List<ChargePoint>): ChargeDetailAggregate {
            // Brand and connector are taken from the first fast-charger point that has them. If no
            // point reports a fast charger, the charge counts as AC and both are null.
            val fast = points.mapNotNull { it.chargerDetails }.filter { it.fastChargerPresent == true }
            val outside = points.mapNotNull { it.outsideTemp }
            return ChargeDetailAggregate(
                chargeId, carId, DETAIL_SCHEMA_VERSION, System.currentTimeMillis(), fast.isNotEmpty(),
                fast.firstNotNullOfOrNull { it.fastChargerBrand }, fast.firstNotNullOfOrNull { it.fastChargerType },
                points.mapNotNull { it.chargerPower }.maxOrNull(), points.mapNotNull { it.chargerVoltage }.maxOrNull(),
                points.mapNotNull { it.chargerCurrent }.maxOrNull(), points.mapNotNull { it.chargerDetails?.chargerPhases }.maxOrNull(),
                outside.maxOrNull(), outside.minOrNull(), points.size, null, null, null, null, null,
            )
        }

        /**
         * The INSERT names no columns, so the 28 placeholders and the argument order must match
         * the table's column order exactly. REPLACE overwrites the row that has the same key.
         */
        private suspend fun storeDriveAggregate(db: RoomDatabase, a: DriveDetailAggregate) = execute(
            db, "INSERT OR REPLACE INTO drive_detail_aggregates VALUES (" + List(28) { "?" }.joinToString() + ")",
            a.driveId, a.carId, a.schemaVersion, a.computedAt, a.maxElevation, a.minElevation, a.startElevation, a.endElevation,
            a.elevationGain, a.elevationLoss, a.hasElevationData, a.maxInsideTemp, a.minInsideTemp, a.maxOutsideTemp, a.minOutsideTemp,
            a.maxPower, a.minPower, a.climateOnPositions, a.positionCount, a.startLatitude, a.startLongitude, a.startCountryCode,
            a.startCountryName, a.startRegionName, a.startCity, a.endLatitude, a.endLongitude, a.extraJson,
        )

        /**
         * The 19 placeholders follow the charge_detail_aggregates column order in the same way.
         */
        private suspend fun storeChargeAggregate(db: RoomDatabase, a: ChargeDetailAggregate) = execute(
            db, "INSERT OR REPLACE INTO charge_detail_aggregates VALUES (" + List(19) { "?" }.joinToString() + ")",
            a.chargeId, a.carId, a.schemaVersion, a.computedAt, a.isFastCharger, a.fastChargerBrand, a.connectorType,
            a.maxChargerPower, a.maxChargerVoltage, a.maxChargerCurrent, a.chargerPhases, a.maxOutsideTemp, a.minOutsideTemp,
            a.chargePointCount, a.countryCode, a.countryName, a.regionName, a.city, a.extraJson,
        )
    }
}
