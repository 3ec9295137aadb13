/*
 * Defines the app's settings store: one preferences DataStore named settings on Context, read
 * through flows that map each Preferences snapshot into AppSettings, DisplaySettings or single
 * values, and written by suspend edits. Every read falls back to a default when its key is absent,
 * so an empty store still yields a complete snapshot. Each flow emits again when the stored
 * preferences change, and each setter commits its keys in one edit.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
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
    // --- weather ---
    val weatherUrl: String = SettingsDataStore.DEFAULT_WEATHER_URL,
    // --- end weather ---
) {
    fun isDemoMode(): Boolean = demoMode
}

/**
 * Every instance reaches the same store through context.dataStore, since the top-level delegate
 * builds one DataStore for the name settings.
 */
class SettingsDataStore(val context: Context) {
    /**
     * Absent keys take the same values as the AppSettings defaults: an empty store emits serverUrl
     * empty, port 0 and currencyCode EUR; a stored empty string is kept as is, because ?: only
     * replaces a missing key.
     */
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
            weatherUrl = prefs[WEATHER_URL] ?: DEFAULT_WEATHER_URL, // weather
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
        // The six keys change in one edit, so a settings collector never sees a new URL with old
        // credentials; timeout, currency and demo mode keep their stored values.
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
        // Stores url unchanged; nothing here trims or checks it.
        context.dataStore.edit { it[NOMINATIM_URL] = url }
    }
    // --- start and dashboard ---
    /** The settings as DashboardViewModel reads them. */
    val settingsFlow: Flow<AppSettings> get() = settings

    /**
     * Lives in the same store as the other keys, so saving a car also makes settings and
     * displaySettings emit again with equal values.
     */
    private val selectedCarIdKey = intPreferencesKey("selected_car_id")

    /** The car last selected on the dashboard (null before the first selection). */
    val updatesFlow: Flow<Int?> = context.dataStore.data.map { it[selectedCarIdKey] }

    /**
     * Goes through set, one edit per call; updatesFlow then emits carId.
     */
    suspend fun saveSelectedCarId(carId: Int) = set(selectedCarIdKey, carId)
    // --- end start and dashboard ---

    // --- settings screens ---
    /** The display, notification and car image options of the settings pages. */
    val displaySettings: Flow<DisplaySettings> = context.dataStore.data.map { prefs ->
        DisplaySettings(
            currencyCode = prefs[CURRENCY_CODE] ?: "EUR",
            showShortDrivesCharges = prefs[SHOW_SHORT] ?: true,
            shortDriveMinDuration = prefs[SHORT_DRIVE_MIN_DURATION] ?: 2,
            shortDriveMinDistance = prefs[SHORT_DRIVE_MIN_DISTANCE] ?: 0.5,
            shortChargeMinEnergy = prefs[SHORT_CHARGE_MIN_ENERGY] ?: 0.5,
            highSocWarningThreshold = prefs[HIGH_SOC] ?: 90,
            lowSocWarningThreshold = prefs[LOW_SOC] ?: 20,
            thresholdSetting = prefs[NOTIFY_THRESHOLDS] ?: false,
            lowerThreshold = prefs[NOTIFY_LOWER] ?: 20,
            upperThreshold = prefs[NOTIFY_UPPER] ?: 80,
            carImageOverrides = prefs.asMap().mapNotNull { (key, value) ->
                val carId = key.name.removePrefix(CAR_IMAGE_PREFIX).takeIf { key.name.startsWith(CAR_IMAGE_PREFIX) }?.toIntOrNull()
                // Only keys that start with CAR_IMAGE_PREFIX and end in a number give a carId;
                // every other preference drops out here.
                val parts = (value as? String)?.split('|')
                // Example: car_image_override_7 holding red|19 becomes 7 to ImageOverride(red,
                // WheelCode(19)); red| from a null wheel splits into two parts and gives an empty
                // wheel code, while a value with three parts is skipped.
                if (carId == null || parts == null || parts.size != 2) null else carId to ImageOverride(parts[0], WheelCode(parts[1]))
            }.toMap(),
        )
    }

    /**
     * Writes one key in its own edit; saveSelectedCarId and setCarImageOverride both use it.
     */
    suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { it[key] = value }
    }

    suspend fun setCarImageOverride(carId: Int, variant: String, wheel: String?) =
        set(stringPreferencesKey(CAR_IMAGE_PREFIX + carId), variant + "|" + (wheel ?: ""))

    /**
     * These keys and CAR_IMAGE_PREFIX are declared below displaySettings but are read only inside
     * map lambdas, which run when a flow is collected, after construction; reading them in an
     * initializer above this point would find them still null.
     */
    val SHOW_SHORT = booleanPreferencesKey("show_short_drives_charges")
    val SHORT_DRIVE_MIN_DURATION = intPreferencesKey("short_drive_min_duration")
    val SHORT_DRIVE_MIN_DISTANCE = doublePreferencesKey("short_drive_min_distance")
    val SHORT_CHARGE_MIN_ENERGY = doublePreferencesKey("short_charge_min_energy")
    /**
     * When absent, the warnings default to 90 and 20 percent, and the notification thresholds to
     * 20 and 80 with the option off.
     */
    val HIGH_SOC = intPreferencesKey("high_soc_warning_threshold")
    val LOW_SOC = intPreferencesKey("low_soc_warning_threshold")
    val NOTIFY_THRESHOLDS = booleanPreferencesKey("notification_thresholds")
    val NOTIFY_LOWER = intPreferencesKey("notification_lower_threshold")
    val NOTIFY_UPPER = intPreferencesKey("notification_upper_threshold")
    /**
     * costBasis stores the enum constant's name; a missing key gives ENERGY_ADDED, and a name
     * matching no constant makes valueOf throw inside the flow.
     */
    val COST_BASIS = stringPreferencesKey("cost_per_kwh_basis")

    /** The charge cost basis last picked on the display page. */
    val costBasis: Flow<ChargeEnergyMode> = context.dataStore.data.map { prefs -> prefs[COST_BASIS]?.let { ChargeEnergyMode.valueOf(it) } ?: ChargeEnergyMode.ENERGY_ADDED }
    private val CAR_IMAGE_PREFIX = "car_image_override_"
    // --- end settings screens ---
    // --- weather ---
    /** The hourly-forecast (Open-Meteo) server's base URL. */
    suspend fun setWeatherUrl(url: String) {
        // Only WEATHER_URL changes; settings then emits the new weatherUrl.
        context.dataStore.edit { it[WEATHER_URL] = url }
    }
    // --- end weather ---
    // --- drives ---
    private val tileUrlKey = stringPreferencesKey("tile_url")

    /** The map tile server's base URL ({z}/{x}/{y}.png under it), for the drive route map. */
    val tileUrl: Flow<String> = context.dataStore.data.map { it[tileUrlKey] ?: DEFAULT_TILE_URL }

    /**
     * Until this is first called, tileUrl emits DEFAULT_TILE_URL.
     */
    suspend fun setTileUrl(url: String) {
        context.dataStore.edit { it[tileUrlKey] = url }
    }
    // --- end drives ---

    companion object {
        /**
         * These strings are the names stored on disk; renaming one leaves earlier saved values
         * unread under the new key.
         */
        val SERVER_URL = stringPreferencesKey("server_url")
        val SECONDARY_SERVER_URL = stringPreferencesKey("secondary_server_url")
        val API_TOKEN = stringPreferencesKey("api_token")
        val BASIC_AUTH_USERNAME = stringPreferencesKey("basic_auth_username")
        val BASIC_AUTH_PASSWORD = stringPreferencesKey("basic_auth_password")
        val ACCEPT_INVALID_CERTS = booleanPreferencesKey("accept_invalid_certs")
        val TIMEOUT_SECONDS = intPreferencesKey("timeout_seconds")
        /**
         * Read by both settings and displaySettings with the same EUR fallback, so the two flows
         * agree on an unset currency.
         */
        val CURRENCY_CODE = stringPreferencesKey("currency_code")
        val DEMO_MODE = booleanPreferencesKey("demo_mode")

        // reverse geocoding
        val NOMINATIM_URL = stringPreferencesKey("nominatim_url")
        /**
         * Used both as the AppSettings constructor default and as the missing-key fallback in
         * settings, so the two paths give the same URL.
         */
        const val DEFAULT_NOMINATIM_URL = "https://nominatim.openstreetmap.org/"

        // --- weather ---
        val WEATHER_URL = stringPreferencesKey("weather_url")
        /**
         * Serves weatherUrl in the same two places as DEFAULT_NOMINATIM_URL serves nominatimUrl.
         */
        const val DEFAULT_WEATHER_URL = "https://api.open-meteo.com/"
        // --- end weather ---
        // drives: OpenStreetMap's standard tiles
        const val DEFAULT_TILE_URL = "https://tile.openstreetmap.org/"
    }
}
