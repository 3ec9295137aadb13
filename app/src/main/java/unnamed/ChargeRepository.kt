package unnamed

import com.fentevel.data.api.TeslamateApi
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
}
