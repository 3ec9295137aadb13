/*
 * Stores a base URL from the server's global settings and feeds three repository flows into the
 * owning view model. Collectors carry indexes 0 to 2; the second and third share the settings flow
 * through projections 0 and 1.
 */
package unnamed

import com.fentevel.data.api.models.GlobalSettingsData
import unnamed.ApiResult.Error as CarStatusFailure
import unnamed.ApiResult.Success as CarStatusSuccess

/**
 * Server settings loading operations.
 */
class ServerSettingsLoader(private val owner: CarStatusViewModel) {

    /** Fetches the TeslaMate base URL from the server settings and saves it without trailing slashes. */
    suspend fun loadBaseUrl() {
        when (val result = owner.driveApi.fetchGlobalSettings()) {
            is CarStatusSuccess -> {
                val data = result.data as GlobalSettingsData
                // A null settings, URL group or base URL returns without saving, and a failed
                // fetch is ignored too.
                val baseUrl = data.settings?.teslamateUrls?.baseUrl ?: return
                owner.repository.saveBaseUrl(baseUrl.trimEnd('/'))
            }
            is CarStatusFailure -> { }
        }
    }

    suspend fun collectFirstFlow() {
        // Suspends for as long as the flow keeps emitting.
        owner.repository.updatesFlow.collect(ViewModelCollector(owner, 0))
    }

    suspend fun collectSecondFlow() {
        wrapFlow(SettingsProjection(owner.repository.settingsFlow, 0))
            .collect(ViewModelCollector(owner, 1))
    }

    suspend fun collectThirdFlow() {
        wrapFlow(SettingsProjection(owner.repository.settingsFlow, 1))
            .collect(ViewModelCollector(owner, 2))
    }
}
