package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.TeslamateApi
import com.fentevel.data.api.models.CarData
import com.fentevel.data.sync.DataSyncWorker
import com.fentevel.data.sync.TpmsPressureWorker
import com.fentevel.widget.WidgetScheduling
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The display, notification and car image options as the settings pages show them. */
data class DisplaySettings(
    val currencyCode: String,
    val showShortDrivesCharges: Boolean,
    val shortDriveMinDuration: Int,
    val shortDriveMinDistance: Double,
    val shortChargeMinEnergy: Double,
    val highSocWarningThreshold: Int,
    val lowSocWarningThreshold: Int,
    val thresholdSetting: Boolean,
    val lowerThreshold: Int,
    val upperThreshold: Int,
    val carImageOverrides: Map<Int, ImageOverride>,
)

/** A connection test's outcome for one URL: it answered, or the message why not. */
sealed interface TestResult
data object TestSuccess : TestResult
data class UiMessage(val message: String) : TestResult
data class TestResults(val primary: TestResult, val secondary: TestResult?)

/** The settings pages' state: the server fields as typed, the stored options, and what the last action reported. */
data class SettingsUiState(
    val serverUrl: String = "",
    val secondaryServerUrl: String = "",
    val apiToken: String = "",
    val authUser: String = "",
    val authPassword: String = "",
    val acceptInvalidCerts: Boolean = false,
    val timeoutSeconds: Int = 0,
    val currencyCode: String = "EUR",
    val demoMode: Boolean = false,
    val display: DisplaySettings? = null,
    val cars: List<CarData> = emptyList(),
    val isTesting: Boolean = false,
    val testResult: TestResults? = null,
    val isSaving: Boolean = false,
    val isSyncing: Boolean = false,
    val message: String? = null,
    val successMessage: String? = null,
    val error: String? = null,
    val costBasis: CostPerKwhBasis = CostPerKwhBasis.ENERGY_ADDED,
) {
    val secondaryUrl: String get() = secondaryServerUrl
    val allowSelfSigned: Boolean get() = acceptInvalidCerts

    // The display options as the first commit's display page reads them (ItemProviderBase.displaySettingsScreen)
    @JvmField val currency: String = display?.currencyCode ?: currencyCode
    @JvmField val costPerKwhBasis: CostPerKwhBasis = costBasis
    @JvmField val showShortDrivesCharges: Boolean = display?.showShortDrivesCharges ?: false
    @JvmField val shortDriveMinDuration: Int = display?.shortDriveMinDuration ?: 0
    @JvmField val shortDriveMinDistance: Double = display?.shortDriveMinDistance ?: 0.0
    @JvmField val shortChargeMinEnergy: Double = display?.shortChargeMinEnergy ?: 0.0
    @JvmField val highSocWarningThreshold: Int = display?.highSocWarningThreshold ?: 0
    @JvmField val lowSocWarningThreshold: Int = display?.lowSocWarningThreshold ?: 0

    companion object {
        /**
         * The first commit's copy in its compiled copy$default form (DispatchLambda): fields 0-4 the server URL,
         * secondary URL, token, user and password, 5 accept invalid certificates, 6 timeout, 7 currency, 8 cost basis,
         * 9-14 the display options, 20 the test result and 21 the error. A set bit of [mask] keeps the field; the
         * fields the first commit numbers 15-19 and 22 are never changed through this form.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun `copy$default`(
            state: SettingsUiState, serverUrl: String?, secondaryServerUrl: String?, apiToken: String?, authUser: String?,
            authPassword: String?, acceptInvalidCerts: Boolean, timeoutSeconds: Int, currencyCode: String?, costBasis: CostPerKwhBasis?,
            showShortDrivesCharges: Boolean, shortDriveMinDuration: Int, shortDriveMinDistance: Double, shortChargeMinEnergy: Double,
            highSocWarningThreshold: Int, lowSocWarningThreshold: Int, field15: Boolean, field16: Boolean, field17: Boolean,
            field18: Boolean, field19: Any?, testResult: TestResults?, error: String?, mask: Int,
        ): SettingsUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            val old = state.display ?: DisplaySettings(state.currency, state.showShortDrivesCharges, state.shortDriveMinDuration,
                state.shortDriveMinDistance, state.shortChargeMinEnergy, state.highSocWarningThreshold, state.lowSocWarningThreshold,
                false, 0, 0, emptyMap())
            val display = if ((9..14).all { keep(it) } && (keep(7) || state.display == null)) state.display else old.copy(
                currencyCode = if (keep(7)) old.currencyCode else currencyCode!!,
                showShortDrivesCharges = if (keep(9)) old.showShortDrivesCharges else showShortDrivesCharges,
                shortDriveMinDuration = if (keep(10)) old.shortDriveMinDuration else shortDriveMinDuration,
                shortDriveMinDistance = if (keep(11)) old.shortDriveMinDistance else shortDriveMinDistance,
                shortChargeMinEnergy = if (keep(12)) old.shortChargeMinEnergy else shortChargeMinEnergy,
                highSocWarningThreshold = if (keep(13)) old.highSocWarningThreshold else highSocWarningThreshold,
                lowSocWarningThreshold = if (keep(14)) old.lowSocWarningThreshold else lowSocWarningThreshold,
            )
            return state.copy(
                serverUrl = if (keep(0)) state.serverUrl else serverUrl!!,
                secondaryServerUrl = if (keep(1)) state.secondaryServerUrl else secondaryServerUrl!!,
                apiToken = if (keep(2)) state.apiToken else apiToken!!,
                authUser = if (keep(3)) state.authUser else authUser!!,
                authPassword = if (keep(4)) state.authPassword else authPassword!!,
                acceptInvalidCerts = if (keep(5)) state.acceptInvalidCerts else acceptInvalidCerts,
                timeoutSeconds = if (keep(6)) state.timeoutSeconds else timeoutSeconds,
                currencyCode = if (keep(7)) state.currencyCode else currencyCode!!,
                costBasis = if (keep(8)) state.costBasis else costBasis!!,
                display = display,
                testResult = if (keep(20)) state.testResult else testResult,
                error = if (keep(21)) state.error else error,
            )
        }
    }
}

/** The last debug action's status line (TpmsClearedNotifier's state); its other fields are a car profile's. */
data class SettingsStatus(
    val statusMessage: String? = null,
    val isError: Boolean = false,
    val isLoggedIn: Boolean = false,
    val isCached: Boolean = false,
    val lastUpdateTime: Long? = null,
    val isFetchingData: Boolean = false,
    val stateUpdatedAt: Long? = null,
    val stateName: String? = null,
    val chargeStatus: String? = null,
    val lastStartedLevel: Int? = null,
    val batteryLevel: Int? = null,
    val estimatedRange: Double? = null,
    val temperatureInside: Double? = null,
    val odometerLabel: String? = null,
    val counter: Int = 0,
    val isConnectionStale: Boolean = false,
    val isRefreshing: Boolean = false,
)

/** Where TpmsClearedNotifier's reload mode reads the profile from: the status as it stands. */
class StatusSource(val profile: Flow<SettingsStatus>)

/** The settings pages' view model (missing from the first commit; written from its callers). */
class SettingsViewModel(
    val context: Context,
    val settingsDataStore: SettingsDataStore,
    val repository: ChargeRepository,
    val syncManager: VehicleSyncManager,
) : ViewModel() {
    val settingsState = MutableStateFlow(SettingsUiState())
    /** The same state, untyped, as the first commit's SuspendWork and DispatchLambda read and write it. */
    @JvmField val uiStateFlow: gf3 = gf3.of(settingsState)
    @JvmField val uiState: kotlinx.coroutines.flow.StateFlow<SettingsUiState> = settingsState
    val state: MutableStateFlow<SettingsStatus> = MutableStateFlow(SettingsStatus())
    val carSource = StatusSource(state)
    val tpmsRepositoryHelper = TpmsRepositoryHelper(TpmsStateRepository(context))
    /** Where DispatchLambda case 16 (through CoroutineTask case 0) stores the cost basis. */
    @JvmField val source = CostBasisStore(settingsDataStore)

    init {
        viewModelScope.launch { load() }
    }

    suspend fun load() {
        val settings = settingsDataStore.settings.first()
        val costBasis = settingsDataStore.costBasis.first()
        ChargeEnergyMode.current = costBasis
        settingsState.update {
            it.copy(
                serverUrl = settings.serverUrl, secondaryServerUrl = settings.secondaryServerUrl,
                apiToken = settings.dashboardToken, authUser = settings.basicAuthUsername,
                authPassword = settings.basicAuthPassword, acceptInvalidCerts = settings.secure,
                timeoutSeconds = settings.port, currencyCode = settings.currencyCode, demoMode = settings.demoMode,
                costBasis = costBasis,
            )
        }
        reload()
        loadCars()
    }

    fun edit(change: (SettingsUiState) -> SettingsUiState) {
        settingsState.update(change)
    }

    /** Tests the primary (and secondary) URL; saves the server settings when the primary answers. */
    fun testAndSave() {
        viewModelScope.launch { testConnection() }
    }

    suspend fun testConnection() = DataLoadCoroutine().loadSettings(SettingsConnectionTest(this))

    /**
     * Stores the server settings as typed (trailing slashes dropped), then reschedules the background work: the first
     * commit's SuspendWork body 28.
     */
    suspend fun saveSettings() {
        SuspendWork(this, {}, null, 28).callSuspending(null)
    }

    fun setDemoMode(enabled: Boolean) {
        settingsState.update { it.copy(demoMode = enabled) }
        viewModelScope.launch {
            settingsDataStore.setDemoMode(enabled)
            loadCars()
        }
    }

    // The display options' updates (updateCurrency ... updateLowSocWarningThreshold) are the first commit's
    // DispatchLambda cases 15-22, which the display page's MethodRefs run.

    /** The notification thresholds: on/off, lower and upper battery level; each written alone, the others stay. */
    fun updateThresholds(enabled: Boolean? = null, lower: Int? = null, upper: Int? = null) {
        enabled?.let { store(settingsDataStore.NOTIFY_THRESHOLDS, it) }
        lower?.let { storeOption(settingsDataStore.NOTIFY_LOWER, it) }
        upper?.let { storeOption(settingsDataStore.NOTIFY_UPPER, it) }
    }

    fun selectCarImage(carId: Int, variant: String, wheel: String?) {
        viewModelScope.launch {
            settingsDataStore.setCarImageOverride(carId, variant, wheel)
            reload()
        }
    }

    /** A whole-number option (durations, battery levels) is written by CarWidgetUpdater kind 2. */
    private fun storeOption(key: Preferences.Key<Int>, value: Int) {
        viewModelScope.launch {
            CarWidgetUpdater(this@SettingsViewModel, value, DisplayOption(key), 2).invoke(null)
            reload()
        }
    }

    private fun <T> store(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch {
            settingsDataStore.set(key, value)
            if (key == SettingsDataStore.CURRENCY_CODE) settingsState.update { it.copy(currencyCode = value as String) }
            reload()
        }
    }

    /**
     * After an edit on the display page (DispatchLambda cases 15-22, which change the state first): stores the short
     * drive and charge limits as the state holds them (cases 18-20 store nothing else); before the options are loaded
     * it loads them.
     */
    fun refresh() {
        val edited = settingsState.value.display ?: return reload()
        viewModelScope.launch {
            settingsDataStore.set(settingsDataStore.SHORT_DRIVE_MIN_DURATION, edited.shortDriveMinDuration)
            settingsDataStore.set(settingsDataStore.SHORT_DRIVE_MIN_DISTANCE, edited.shortDriveMinDistance)
            settingsDataStore.set(settingsDataStore.SHORT_CHARGE_MIN_ENERGY, edited.shortChargeMinEnergy)
        }
    }

    /** Re-reads the stored display, notification and car image options. */
    private fun reload() {
        viewModelScope.launch {
            val display = settingsDataStore.displaySettings.first()
            settingsState.update { it.copy(display = display) }
        }
    }

    /** Re-reads the cars of the server now set (their images are picked per car). */
    /** SuspendWork's bodies start the reload without waiting for it. */
    fun refreshStatus() {
        viewModelScope.launch { loadCars() }
    }

    suspend fun loadCars() {
        val cars = repository.getCars()
        settingsState.update { it.copy(cars = (cars as? ResultWrapper)?.value.orEmpty()) }
    }

    /** Resyncs every car: each car's synced data is dropped and fetched again by the data sync work. */
    fun resyncAllCars() {
        viewModelScope.launch {
            // SuspendWork body 26 drops each car's sync state; the data sync then runs again
            SuspendWork(null, this@SettingsViewModel, null, 26).callSuspending(null)
            if (settingsState.value.message == null) {
                WorkManager.getInstance(context).enqueueUniqueWork("data_sync_work", ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequestBuilder<DataSyncWorker>().addTag("DataSyncWorker").build())
            }
        }
    }

    /** Debug: stores a warning for one tyre of car 1 and notifies about it, as the tyre worker would (SuspendWork body 29). */
    fun simulateTpmsWarning(tire: SettingsTire) {
        viewModelScope.launch { SuspendWork(this@SettingsViewModel, tire, null, 29).callSuspending(null) }
    }

    /** Debug: clears the stored tyre warnings (TpmsClearedNotifier mode 0). */
    fun clearTpmsState() {
        viewModelScope.launch { TpmsClearedNotifier(0, this@SettingsViewModel).invoke(this) }
    }

    /** The stored tyre warnings of car 1, as the data section shows them. */
    val tpmsState = MutableStateFlow(TpmsState())

    fun reloadTpmsState() {
        viewModelScope.launch { loadTpmsState() }
    }

    suspend fun loadTpmsState() {
        val repository = tpmsRepositoryHelper.repository
        tpmsState.value = repository.context.tpmsStateDataStore.data.first().let { repository.readState(it, 1) }
    }

    suspend fun resetTpmsState() = loadTpmsState()

    fun showNotification(title: String, message: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(TpmsPressureWorker.CHANNEL_ID, context.getString(R.string.tpms_channel_name), NotificationManager.IMPORTANCE_HIGH))
        manager.notify(TEST_NOTIFICATION_ID, Notification.Builder(context, TpmsPressureWorker.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_warning).setContentTitle(title).setContentText(message).build())
    }

    companion object {
        const val TEST_NOTIFICATION_ID = 2999

        fun create(app: FenteVelApp) = SettingsViewModel(app, app.settingsDataStore, app.repository, app.syncManager)
    }
}

/**
 * Pings [url] (GET api/ping) with the credentials as typed, a connect timeout of [timeoutSeconds] and, when
 * [allowSelfSigned], any certificate: TestSuccess when it answers, else the reason.
 */
suspend fun ChargeRepository.testConnection(url: String, allowSelfSigned: Boolean, timeoutSeconds: Int, typed: SettingsUiState): TestResult {
    val client = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(typed.authUser, typed.authPassword, typed.apiToken))
        .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .apply { if (allowSelfSigned) trustAll(this) }
        .build()
    return try {
        val api = Retrofit.Builder().baseUrl(url.trimEnd('/') + "/").client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(TeslamateApi::class.java)
        val response = api.ping()
        when {
            !response.isSuccessful -> UiMessage("HTTP " + response.code())
            response.body()?.ping == null -> UiMessage("Not a car-data server")
            else -> TestSuccess
        }
    } catch (e: IOException) {
        UiMessage(e.message ?: e.toString())
    } catch (e: IllegalArgumentException) {
        UiMessage(e.message ?: e.toString())
    }
}

private fun trustAll(builder: OkHttpClient.Builder) {
    val trustAll = object : javax.net.ssl.X509TrustManager {
        override fun checkClientTrusted(chain: Array<out java.security.cert.X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out java.security.cert.X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> = arrayOf()
    }
    val ssl = javax.net.ssl.SSLContext.getInstance("TLS")
    ssl.init(null, arrayOf(trustAll), java.security.SecureRandom())
    builder.sslSocketFactory(ssl.socketFactory, trustAll).hostnameVerifier { _, _ -> true }
}

/** Reschedules the background work after the server changed: charging checks, tyre checks, widget refresh. */
object Reset {
    fun schedule(ctx: Context) {
        ChargingScheduler.schedulePeriodic(ctx)
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("tpms_pressure_periodic", ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequestBuilder<TpmsPressureWorker>(15, TimeUnit.MINUTES).build())
        WidgetScheduling.start(ctx)
    }
}
