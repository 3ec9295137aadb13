package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's settings, a preferences DataStore. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** A snapshot of the settings. `port` is the connect timeout in seconds (0 picks a default). */
data class AppSettings(
    val serverUrl: String = "",
    val secondaryServerUrl: String = "",
    val dashboardToken: String = "",
    val basicAuthUsername: String = "",
    val basicAuthPassword: String = "",
    val secure: Boolean = false,
    val port: Int = 0,
    val currencyCode: String = "EUR",
    val demoMode: Boolean = false,
    // reverse geocoding
    val nominatimUrl: String = SettingsDataStore.DEFAULT_NOMINATIM_URL,
) {
    fun isDemoMode(): Boolean = demoMode
}

class SettingsDataStore(val context: Context) {
    val settings: Flow<AppSettings> = context.dataStore.data.map { prefs ->
        AppSettings(
            serverUrl = prefs[SERVER_URL] ?: "",
            secondaryServerUrl = prefs[SECONDARY_SERVER_URL] ?: "",
            dashboardToken = prefs[API_TOKEN] ?: "",
            basicAuthUsername = prefs[BASIC_AUTH_USERNAME] ?: "",
            basicAuthPassword = prefs[BASIC_AUTH_PASSWORD] ?: "",
            secure = prefs[ACCEPT_INVALID_CERTS] ?: false,
            port = prefs[TIMEOUT_SECONDS] ?: 0,
            currencyCode = prefs[CURRENCY_CODE] ?: "EUR",
            demoMode = prefs[DEMO_MODE] ?: false,
            nominatimUrl = prefs[NOMINATIM_URL] ?: DEFAULT_NOMINATIM_URL,
        )
    }

    suspend fun saveServerSettings(
        serverUrl: String,
        secondaryServerUrl: String,
        apiToken: String,
        authUser: String,
        authPassword: String,
        acceptInvalidCerts: Boolean,
    ) {
        context.dataStore.edit {
            it[SERVER_URL] = serverUrl
            it[SECONDARY_SERVER_URL] = secondaryServerUrl
            it[API_TOKEN] = apiToken
            it[BASIC_AUTH_USERNAME] = authUser
            it[BASIC_AUTH_PASSWORD] = authPassword
            it[ACCEPT_INVALID_CERTS] = acceptInvalidCerts
        }
    }

    suspend fun setDemoMode(enabled: Boolean) {
        context.dataStore.edit { it[DEMO_MODE] = enabled }
    }

    /** The reverse-geocoding (Nominatim) server's base URL. */
    suspend fun setNominatimUrl(url: String) {
        context.dataStore.edit { it[NOMINATIM_URL] = url }
    }
    // --- start and dashboard (issue 4) ---
    /** The settings as DashboardViewModel reads them. */
    val settingsFlow: Flow<AppSettings> get() = settings

    private val selectedCarIdKey = intPreferencesKey("selected_car_id")

    /** The car last selected on the dashboard (null before the first selection). */
    val updatesFlow: Flow<Int?> = context.dataStore.data.map { it[selectedCarIdKey] }
    // --- end start and dashboard ---

    // --- drives (issue 7) ---
    private val tileUrlKey = stringPreferencesKey("tile_url")

    /** The map tile server's base URL ({z}/{x}/{y}.png under it), for the drive route map. */
    val tileUrl: Flow<String> = context.dataStore.data.map { it[tileUrlKey] ?: DEFAULT_TILE_URL }

    suspend fun setTileUrl(url: String) {
        context.dataStore.edit { it[tileUrlKey] = url }
    }
    // --- end drives ---

    companion object {
        val SERVER_URL = stringPreferencesKey("server_url")
        val SECONDARY_SERVER_URL = stringPreferencesKey("secondary_server_url")
        val API_TOKEN = stringPreferencesKey("api_token")
        val BASIC_AUTH_USERNAME = stringPreferencesKey("basic_auth_username")
        val BASIC_AUTH_PASSWORD = stringPreferencesKey("basic_auth_password")
        val ACCEPT_INVALID_CERTS = booleanPreferencesKey("accept_invalid_certs")
        val TIMEOUT_SECONDS = intPreferencesKey("timeout_seconds")
        val CURRENCY_CODE = stringPreferencesKey("currency_code")
        val DEMO_MODE = booleanPreferencesKey("demo_mode")

        // reverse geocoding
        val NOMINATIM_URL = stringPreferencesKey("nominatim_url")
        const val DEFAULT_NOMINATIM_URL = "https://nominatim.openstreetmap.org/"

        // drives (issue 7): OpenStreetMap's standard tiles
        const val DEFAULT_TILE_URL = "https://tile.openstreetmap.org/"
    }
}
