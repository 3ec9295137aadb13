package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey
import com.fentevel.data.api.models.GlobalSettingsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Dashboard (issue 4): the app's own names that the first commit's dashboard files call (ServerSettingsLoader's
// owner, its flows and collectors), written from those callers with only the members they use.

/** The server calls of the dashboard that answer an ApiResult (ServerSettingsLoader: the global settings). */
class DashboardApi(private val repository: ChargeRepository) {
    suspend fun fetchGlobalSettings(): ApiResult<GlobalSettingsData> = repository.safeApiCall { api ->
        val response = api.getGlobalSettings()
        val data = response.body()?.data
        if (response.isSuccessful && data != null) ResultWrapper(data)
        else Failure("Failed to fetch global settings: ${response.code()}", response.code())
    }.toApiResult()
}

private val baseUrlKey = stringPreferencesKey("teslamate_base_url")

/** The server's base URL (its global settings' teslamate_urls.base_url) as the dashboard last saved it. */
suspend fun ChargeRepository.saveBaseUrl(url: String) = settingsDataStore.set(baseUrlKey, url)

/** The selected car id as saved in the settings. */
val ChargeRepository.updatesFlow: Flow<Int?> get() = settingsDataStore.updatesFlow

/** The display settings the dashboard follows (its SoC warning thresholds). */
val ChargeRepository.settingsFlow: Flow<DisplaySettings> get() = settingsDataStore.displaySettings

/** One threshold of the display settings: 0 the high SoC warning, 1 the low one. */
class SettingsProjection(private val flow: Flow<DisplaySettings>, private val index: Int) :
    Flow<Int> by flow.map({ if (index == 0) it.highSocWarningThreshold else it.lowSocWarningThreshold })

/** A settings projection that emits only changes. */
fun <T> wrapFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

/** Feeds a settings value into the dashboard: 0 the saved car selection, 1 the high SoC threshold, 2 the low one. */
class ViewModelCollector(private val owner: CarStatusViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value is Int) owner.selectSavedCar(value)
            1 -> owner.state.value = CarUiState.copy(owner.state.value, false, false, null, null, null, null, null, null, null,
                null, null, null, null, false, false, 0, null, null, false, null, value as Int, 0, 0x2fffff)
            else -> owner.state.value = CarUiState.copy(owner.state.value, false, false, null, null, null, null, null, null, null,
                null, null, null, null, false, false, 0, null, null, false, null, 0, value as Int, 0x1fffff)
        }
    }
}
