/*
 * Answers every TeslamateApi call from the CarHistorySimulator passed in, keeping no state of its
 * own. List calls read the simulator's drives, charges and updates, then filter them by date or
 * page through them. Detail calls look a session up by id and build the reply with the simulator's
 * converters. Status and current-charge calls sample the simulated car at the current instant.
 * Unknown car, drive or charge ids get a 404.
 */
package unnamed

import com.fentevel.data.api.TeslamateApi
import com.fentevel.data.api.models.BatteryDetails
import com.fentevel.data.api.models.BatteryHealthData
import com.fentevel.data.api.models.BatteryHealthResponse
import com.fentevel.data.api.models.CarGeodata
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.CarStatusData
import com.fentevel.data.api.models.CarStatusDetails
import com.fentevel.data.api.models.CarStatusResponse
import com.fentevel.data.api.models.CarVersions
import com.fentevel.data.api.models.CarsData
import com.fentevel.data.api.models.CarsResponse
import com.fentevel.data.api.models.ChargeDetail
import com.fentevel.data.api.models.ChargeDetailCar
import com.fentevel.data.api.models.ChargeDetailData
import com.fentevel.data.api.models.ChargeDetailResponse
import com.fentevel.data.api.models.ChargesData
import com.fentevel.data.api.models.ChargesResponse
import com.fentevel.data.api.models.ChargingDetails
import com.fentevel.data.api.models.ClimateDetails
import com.fentevel.data.api.models.DriveClimateInfo
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.DriveDetail
import com.fentevel.data.api.models.DriveDetailCar
import com.fentevel.data.api.models.DriveDetailData
import com.fentevel.data.api.models.DriveDetailResponse
import com.fentevel.data.api.models.DrivePosition
import com.fentevel.data.api.models.DrivesData
import com.fentevel.data.api.models.DrivesResponse
import com.fentevel.data.api.models.GlobalSettings
import com.fentevel.data.api.models.GlobalSettingsData
import com.fentevel.data.api.models.GlobalSettingsResponse
import com.fentevel.data.api.models.PingResponse
import com.fentevel.data.api.models.TeslamateUnits
import com.fentevel.data.api.models.TeslamateUrls
import com.fentevel.data.api.models.UpdateData
import com.fentevel.data.api.models.UpdatesResponse
import com.fentevel.data.api.models.UpdatesResponseData
import okhttp3.ResponseBody
import retrofit2.Response
import java.time.Instant
import java.time.OffsetDateTime
import kotlin.math.roundToInt

/** The in-process server of demo mode: every call answers from the simulated year, without network. */
@Suppress("UNCHECKED_CAST")
class DemoTeslamateApi(private val simulator: CarHistorySimulator) : TeslamateApi {
    /**
     * These getters read the simulator again on each access and cast its lists to their element
     * types.
     */
    private val drives get() = simulator.drives as List<DriveSession>
    private val charges get() = simulator.charges as List<ChargeSession>
    /**
     * The car's id and name, used for the car block of both the drive-detail and the charge-detail
     * responses.
     */
    private val carRef get() = simulator.car.let { it.carId to it.name }

    /**
     * A 404 with a fixed JSON error body and no media type; its type parameter lets every call
     * return it.
     */
    private fun <T> notFound(): Response<T> = Response.error(404, ResponseBody.create(null, "{\"error\":\"not found\"}"))

    /** Whether an ISO date lies in [startDate, endDate]; an absent bound does not limit. */
    private fun inRange(date: String?, startDate: String?, endDate: String?): Boolean {
        // Dates are compared as instants, so offsets don't matter: "2024-05-01T02:00+02:00" equals
        // "2024-05-01T00:00Z". Both bounds are inclusive, because a date equal to endDate is not
        // after it.
        val at = OffsetDateTime.parse(date).toInstant()
        return (startDate == null || !at.isBefore(OffsetDateTime.parse(startDate).toInstant())) &&
            (endDate == null || !at.isAfter(OffsetDateTime.parse(endDate).toInstant()))
    }

    /**
     * The simulated car is the only car, so the list always has exactly one entry.
     */
    override suspend fun getCars() = Response.success(CarsResponse(CarsData(listOf(simulator.car))))

    /**
     * Only the simulator's car id matches; any other id gets notFound.
     */
    override suspend fun getCar(carId: Int): Response<CarsResponse> =
        if (carId == simulator.car.carId) getCars() else notFound()

    override suspend fun getCarStatus(carId: Int): Response<CarStatusResponse> {
        // The sample is taken at the current instant, so two calls can report different charge
        // state, energy and temperature.
        val snapshot = simulator.sampleSnapshot(Instant.now())
        val home = ChargerCatalog.home.location
        // The state of charge is converted to km and rounded to two decimals. That one value fills
        // all three range fields below.
        val range = CarHistorySimulator.round(CarHistorySimulator.toKm(snapshot.soc), 2)
        // While charging, stateSince is the snapshot's start; otherwise it is its end. The charge
        // limit is fixed at 80, and power and time to full are zero unless charging.
        val status = CarStatus(
            state = if (snapshot.charging) "charging" else "online",
            stateSince = simulator.formatTime(if (snapshot.charging) snapshot.start else snapshot.end),
            carStatus = CarStatusDetails(healthy = true, locked = true, sentryMode = false),
            carGeodata = CarGeodata("Home", home.latitude, home.longitude),
            carVersions = CarVersions((simulator.updates.firstOrNull() as UpdateData?)?.version, false),
            climateDetails = ClimateDetails(false, null, CarHistorySimulator.round(snapshot.outsideTemp, 1), false),
            batteryDetails = BatteryDetails(snapshot.soc, snapshot.soc, range, range, range),
            chargingDetails = ChargingDetails(
                pluggedIn = snapshot.charging,
                chargingState = if (snapshot.charging) "Charging" else "Disconnected",
                chargeEnergyAdded = CarHistorySimulator.round(snapshot.energyAdded, 2),
                chargeLimitSoc = 80,
                chargerPower = if (snapshot.charging) snapshot.power else 0,
                timeToFullCharge = if (snapshot.charging) CarHistorySimulator.round(snapshot.hoursRemaining, 2) else 0.0,
            ),
        )
        return Response.success(CarStatusResponse(CarStatusData(status, simulator.units)))
    }

    /**
     * Only each drive's start date is tested against the bounds. The simulator's order is kept,
     * and carId is not consulted.
     */
    override suspend fun getDrives(carId: Int, startDate: String?, endDate: String?) = Response.success(
        DrivesResponse(DrivesData((simulator.driveData as List<DriveData>).filter { inRange(it.startDate, startDate, endDate) })),
    )

    override suspend fun getDriveDetail(carId: Int, driveId: Int): Response<DriveDetailResponse> {
        // Drives are found by id, and an unknown id gets notFound. The matching driveData entry is
        // then required, since first throws when none exists.
        val drive = drives.firstOrNull { it.id == driveId } ?: return notFound()
        val data = (simulator.driveData as List<DriveData>).first { it.driveId == driveId }
        val profile = CarHistorySimulator.simulateDrive(drive)
        // This is the divisor for the battery interpolation; raising it to at least 1 avoids
        // division by zero for a single position. With 5 positions, last is 4. At i = 2, going
        // from 80 to 60, the level is 80 - 20 * 2/4 = 70.
        val last = (profile.positions.size - 1).coerceAtLeast(1)
        // Each point's timestamp is the drive start plus i steps. Speeds and powers are read at
        // the same index i as the positions.
        val positions = (profile.positions as List<TrackPoint>).mapIndexed { i, point ->
            DrivePosition(
                date = simulator.formatTime(drive.start.plusSeconds((i * profile.stepSeconds).toLong())),
                latitude = point.latitude,
                longitude = point.longitude,
                speed = profile.speeds[i].roundToInt(),
                power = profile.powers[i],
                elevation = point.elevation.roundToInt(),
                batteryLevel = (drive.startSoc + (drive.endSoc - drive.startSoc) * i.toDouble() / last).roundToInt(),
                climateInfo = DriveClimateInfo(data.insideTempAvg, data.outsideTempAvg, true),
            )
        }
        // The summary figures come from the stored drive data, while the positions come from the
        // fresh simulation.
        val detail = DriveDetail(
            data.odometerDetails, data.durationMin, data.speedMax, data.speedAvg, data.powerMax, data.powerMin,
            data.batteryDetails, data.outsideTempAvg, data.insideTempAvg, data.energyConsumedNet, positions,
        )
        return Response.success(DriveDetailResponse(DriveDetailData(DriveDetailCar(carRef.first, carRef.second), detail)))
    }

    /**
     * The charges are taken in reverse of the simulator's order. Each one is converted to charge
     * data before the start-date filter runs.
     */
    override suspend fun getCharges(carId: Int, startDate: String?, endDate: String?) = Response.success(
        ChargesResponse(
            ChargesData(charges.asReversed().map { simulator.toChargeData(it) }.filter { inRange(it.startDate, startDate, endDate) }),
        ),
    )

    /**
     * Wraps a charge detail with the car block. Both getChargeDetail and getCurrentCharge use it.
     */
    private fun chargeResponse(charge: ChargeDetail) =
        Response.success(ChargeDetailResponse(ChargeDetailData(ChargeDetailCar(carRef.first, carRef.second), charge)))

    override suspend fun getChargeDetail(carId: Int, chargeId: Int): Response<ChargeDetailResponse> {
        val session = charges.firstOrNull { it.id == chargeId } ?: return notFound()
        // An unknown charge id gets notFound; a stored session is converted with the flag false.
        return chargeResponse(simulator.toChargeDetail(session, false))
    }

    /** The live charge of the four-hour cycle while it charges; HTTP 204 without a body otherwise. */
    override suspend fun getCurrentCharge(carId: Int): Response<ChargeDetailResponse> {
        val snapshot = simulator.sampleSnapshot(Instant.now())
        if (!snapshot.charging) return Response.success<ChargeDetailResponse>(204, null)
        // The live charge is built from the snapshot rather than looked up among the stored
        // sessions, and it is converted with the flag true.
        return chargeResponse(simulator.toChargeDetail(CarHistorySimulator.chargeFromSnapshot(snapshot), true))
    }

    override suspend fun getUpdates(carId: Int, page: Int, show: Int): Response<UpdatesResponse> {
        val updates = simulator.updates as List<UpdateData>
        // Pages are 1-based. The offset is (page - 1) * show, computed as a Long so it cannot
        // overflow Int, then clamped to [0, size]. For example, with 25 updates, page 3 and show
        // 10 start at 20 and return 5 entries. Page 0 clamps to 0.
        val from = ((page - 1).toLong() * show).coerceIn(0, updates.size.toLong()).toInt()
        return Response.success(UpdatesResponse(UpdatesResponseData(updates.drop(from).take(show))))
    }

    override suspend fun getBatteryHealth(carId: Int) =
        Response.success(BatteryHealthResponse(BatteryHealthData(simulator.batteryHealth)))

    /**
     * Both URLs are empty strings, and the units come from the simulator.
     */
    override suspend fun getGlobalSettings() = Response.success(
        GlobalSettingsResponse(
            GlobalSettingsData(
                GlobalSettings(TeslamateUrls("", ""), TeslamateUnits(simulator.units.unitOfLength, simulator.units.unitOfTemperature)),
            ),
        ),
    )

    override suspend fun ping() = Response.success(PingResponse("pong"))
}
