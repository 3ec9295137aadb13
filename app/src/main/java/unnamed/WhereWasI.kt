package unnamed

import androidx.lifecycle.ViewModel
import com.fentevel.FenteVelApp
import com.fentevel.data.api.NominatimApi
import com.fentevel.data.api.WeatherApi
import com.fentevel.data.api.models.DriveDetail
import java.io.IOException
import kotlin.math.abs
import java.time.format.DateTimeFormatter
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

/*
 * "Where was I": the names DriveChargeLoader and WhereWasIUiState use, the hourly weather at a point,
 * and the screen's view model (missing from the first commit).
 */

/** Where the car was: the end of its last drive or charge before the asked time. */
data class WhereWasILocation(
    val latitude: Double?,
    val longitude: Double?,
    val odometer: Double?,
    val avgOutsideTemp: Double?,
    val dateTime: LocalDateTime,
    val address: String?,
    val driveId: Int? = null,
    val chargeId: Int? = null,
    val batteryLevel: Int? = null,
    val speed: Int? = null,
    val driveDistance: Double? = null,
)

/** A query bound (in the car's zone): the picked date and time, to the second. */
object WhereWasIDates {
    fun formatDate(time: LocalDateTime): String = time.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}

/** The drives or the charges of a car whose start lies in [startDate, endDate], newest first. */
class RangeRequest<T>(
    private val source: ChargeRepository,
    private val carId: Int,
    private val startDate: String,
    private val endDate: String,
    private val drives: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Result<List<T>> = source.safeApiCall { api ->
        val response = if (drives) api.getDrives(carId, startDate, endDate) else api.getCharges(carId, startDate, endDate)
        if (!response.isSuccessful) Failure("Failed to fetch ${if (drives) "drives" else "charges"}: ${response.code()}", response.code())
        else ResultWrapper((if (drives) (response.body() as? com.fentevel.data.api.models.DrivesResponse)?.data?.drives
            else (response.body() as? com.fentevel.data.api.models.ChargesResponse)?.data?.charges).orEmpty() as List<T>)
    }
}

val <T> ResultWrapper<T>.data: T get() = value

/** The drive-detail call, as DriveChargeLoader reaches it through its source. */
class DriveDetailCalls(private val source: ChargeRepository) {
    suspend fun getDriveDetail(carId: Int, driveId: Int): Result<DriveDetail> = source.safeApiCall { api ->
        val response = api.getDriveDetail(carId, driveId)
        val drive = response.body()?.data?.drive
        if (response.isSuccessful && drive != null) ResultWrapper(drive) else Failure("Failed to fetch drive: ${response.code()}", response.code())
    }
}

val ChargeRepository.driveApi: DriveDetailCalls get() = DriveDetailCalls(this)

/** Where the car was at the picked moment: parked, or within a drive or a charge. */
enum class CarState { PARKED, DRIVING, CHARGING }

/** The place of a point as the geocoder names it. */
data class LocationInfo(val address: String?, val city: String?, val region: String?, val country: String?)

/** WMO weather codes as the weather cards group them. */
enum class WeatherCondition {
    CLEAR, PARTLY_CLOUDY, OVERCAST, FOG, DRIZZLE, RAIN, SNOW, THUNDERSTORM, UNKNOWN;

    companion object {
        fun fromCode(code: Int): WeatherCondition = when (code) {
            0 -> CLEAR
            1, 2 -> PARTLY_CLOUDY
            3 -> OVERCAST
            45, 48 -> FOG
            in 51..57 -> DRIZZLE
            in 61..67, in 80..82 -> RAIN
            in 71..77, 85, 86 -> SNOW
            in 95..99 -> THUNDERSTORM
            else -> UNKNOWN
        }
    }
}

/** The weather of the hour [at] falls in (UTC) at a point; null when the server has no answer for it. */
suspend fun hourlyWeather(api: WeatherApi, latitude: Double, longitude: Double, at: LocalDateTime): Pair<WeatherCondition, Double>? {
    val day = at.toLocalDate().toString()
    val hourly = try {
        api.getHourlyForecast(latitude, longitude, day, day).hourly
    } catch (e: IOException) {
        return null
    } catch (e: HttpException) {
        return null
    } ?: return null
    val index = hourly.time?.indexOf(at.truncatedTo(ChronoUnit.HOURS).toString()) ?: -1
    val code = hourly.weatherCode?.getOrNull(index) ?: return null
    val temperature = hourly.temperature2m?.getOrNull(index) ?: return null
    return WeatherCondition.fromCode(code) to temperature
}

/** About 100 m: the car's status position and a place found are the same place. */
private const val SAME_PLACE_DEGREES = 0.001

/** The "where was I" screen: the car's place, address and weather at a picked date and time. */
class WhereWasIViewModel(private val app: FenteVelApp) : ViewModel() {
    val uiState = MutableStateFlow(WhereWasIUiState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -2))

    suspend fun load(carId: Int, dateTime: LocalDateTime) {
        val target = dateTime.toString()
        val location = coroutineScope { DriveChargeLoader(dateTime, app.repository, carId).invoke(this) }
        if (location == null) {
            uiState.value = WhereWasIUiState("No drive or charge in the year before $target", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, target, null, 0)
            return
        }
        // the leg found started before the picked moment: ended after it, the moment lies within the drive or charge
        val within = location.dateTime.isAfter(dateTime)
        val carState = if (!within) CarState.PARKED else if (location.driveId != null) CarState.DRIVING else CarState.CHARGING
        val parked = if (within) null else ChronoUnit.MINUTES.between(location.dateTime, dateTime)
        // the charger's peak power from the charge's points; the units and, while the car is still at the place
        // found, its geofence from the car's status
        val chargerPower = location.chargeId?.let { id ->
            (app.repository.fetchCharge(ChargeRequest(app.repository, carId, id, null, 0)) as? ResultWrapper)?.value?.chargePoints?.mapNotNull { it.chargerPower }?.maxOrNull()
        }
        val status = (app.repository.getCarStatus(carId) as? ResultWrapper)?.value
        val geodata = status?.status?.carGeodata
        val atPlace = geodata?.latitude != null && geodata.longitude != null && location.latitude != null && location.longitude != null &&
            abs(geodata.latitude - location.latitude) < SAME_PLACE_DEGREES && abs(geodata.longitude - location.longitude) < SAME_PLACE_DEGREES
        var state = WhereWasIUiState(
            null, carState, location.latitude, location.longitude, location.odometer, location.avgOutsideTemp, status?.units,
            location.driveId, location.speed, location.driveDistance, location.chargeId, location.batteryLevel, chargerPower, parked,
            location.dateTime.toString().takeIf { !within }, location.driveId, location.chargeId, target, geodata?.geofence?.takeIf { atPlace }, 0,
        )
        val latitude = location.latitude
        val longitude = location.longitude
        if (latitude != null && longitude != null) {
            val settings = app.settingsDataStore.settings.first()
            val place = GeocodingRepository(NominatimApi.create(settings.nominatimUrl, app.moshi), app.database, 0).lookup(latitude, longitude)
            val info = LocationInfo(location.address, place?.city, place?.regionName, place?.countryName)
            // the picked time is the phone's local time; the hourly list is in UTC
            val utc = dateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
            val weather = hourlyWeather(WeatherApi.create(settings.weatherUrl, app.moshi), latitude, longitude, utc)
            state = WhereWasIUiState.copy(state, info, weather?.first, weather?.second, target, 0)
        } else {
            state = WhereWasIUiState.copy(state, LocationInfo(location.address, null, null, null), null, null, target, 0)
        }
        uiState.value = state
    }
}
