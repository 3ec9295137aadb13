package unnamed

import com.fentevel.data.api.TeslamateApi
import com.fentevel.data.api.models.CarData
import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.ChargeDetail
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.DriveDetail
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first

/**
 * The app's access to the car-data server: each call runs against the API of the configured server
 * (the demo API in demo mode), falling back to the secondary server URL when the primary can't be
 * reached. A server that can't be reached gives a Failure, not an exception.
 */
class ChargeRepository(
    val settingsDataStore: SettingsDataStore,
    private val apiProvider: TeslamateApiProvider,
) {
    private val responseCodes = ConcurrentHashMap<Int, Int>()

    /** The last HTTP code of a current-charge request for each car. */
    fun recordResponseCode(carId: Int, code: Int) {
        responseCodes[carId] = code
    }

    suspend fun <T> safeApiCall(call: suspend (TeslamateApi) -> Result<T>): Result<T> {
        val settings = settingsDataStore.settings.first()
        if (settings.serverUrl.isBlank() && !settings.isDemoMode()) {
            return Failure("No server configured")
        }
        return try {
            call(apiProvider.provide(settings.serverUrl))
        } catch (e: IOException) {
            if (settings.secondaryServerUrl.isBlank()) return Failure("Connection failed: ${e.message}")
            try {
                call(apiProvider.provide(settings.secondaryServerUrl))
            } catch (e2: IOException) {
                Failure("Connection failed: ${e2.message}")
            }
        }
    }

    // --- dashboard ---
    suspend fun getCars(): Result<List<CarData>> = safeApiCall { api ->
        val response = api.getCars()
        if (response.isSuccessful) ResultWrapper(response.body()?.data?.cars.orEmpty())
        else Failure("Failed to fetch cars: ${response.code()}", response.code())
    }

    suspend fun getCarStatus(carId: Int): Result<CarStatusWrapper> = safeApiCall { fetchCarStatus(it, carId) }

    suspend fun getCharges(carId: Int): Result<List<ChargeData>> = safeApiCall { api ->
        val response = api.getCharges(carId)
        if (response.isSuccessful) ResultWrapper(response.body()?.data?.charges.orEmpty())
        else Failure("Failed to fetch charges: ${response.code()}", response.code())
    }

    /** The drives that started at or after [since] (ISO 8601). */
    suspend fun getDrives(carId: Int, since: String): Result<List<DriveData>> = safeApiCall { api ->
        val response = api.getDrives(carId, since)
        if (response.isSuccessful) ResultWrapper(response.body()?.data?.drives.orEmpty())
        else Failure("Failed to fetch drives: ${response.code()}", response.code())
    }
    // --- end dashboard ---

    // --- charges ---
    /** The charges that started from [start] to [end] (ISO 8601 with offset; null leaves that side open). */
    suspend fun getCharges(carId: Int, start: String?, end: String?): Result<List<ChargeData>> = safeApiCall { api ->
        val response = api.getCharges(carId, start, end)
        if (response.isSuccessful) ResultWrapper(response.body()?.data?.charges.orEmpty())
        else Failure("Failed to fetch charges: ${response.code()}", response.code())
    }

    /** One charge with its charge points. */
    suspend fun fetchCharge(request: ChargeRequest): Result<ChargeDetail> = safeApiCall { api ->
        val response = api.getChargeDetail(request.carId, request.chargeId)
        val charge = response.body()?.data?.charge
        if (response.isSuccessful && charge != null) ResultWrapper(charge)
        else Failure("Failed to fetch charge: ${response.code()}", response.code())
    }

    /** The server's base URL from its global settings (the charge-cost page lives under it). */
    suspend fun fetchGlobalSettings(): Result<String?> = safeApiCall { api ->
        val response = api.getGlobalSettings()
        if (response.isSuccessful) ResultWrapper(response.body()?.data?.settings?.teslamateUrls?.baseUrl)
        else Failure("Failed to fetch global settings: ${response.code()}", response.code())
    }

    fun lastResponseCode(carId: Int): Int? = responseCodes[carId]

    companion object {
        /** getCharges(carId, start, end) for a state machine that passes its continuation (DateRangeLoader). */
        @JvmStatic
        fun fetchWithDefaults(repository: ChargeRepository, carId: Int, start: String?, end: String?, cont: CoroutineContinuation, defaults: Int): Any? =
            ChargesRuntime.call(cont) { repository.getCharges(carId, start, end) }
    }
    // --- end charges ---
    // --- drives ---
    /** The drives that started in [start, end] (ISO 8601; null leaves that side open). */
    suspend fun getDrivesInRange(carId: Int, start: String?, end: String?): Result<List<DriveData>> = safeApiCall { api ->
        val response = api.getDrives(carId, start, end)
        if (response.isSuccessful) ResultWrapper(response.body()?.data?.drives.orEmpty())
        else Failure("Failed to fetch drives: ${response.code()}", response.code())
    }

    /** One drive with its positions. */
    suspend fun getDriveDetail(carId: Int, driveId: Int): ApiResult<DriveDetail> = safeApiCall { api ->
        val response = api.getDriveDetail(carId, driveId)
        val drive = response.body()?.data?.drive
        if (response.isSuccessful && drive != null) ResultWrapper(drive)
        else Failure("Failed to fetch drive: ${response.code()}", response.code())
    }.toApiResult()
    // --- end drives ---
}
