package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.fentevel.data.api.models.TpmsDetails

/** The tyre soft warnings last seen for each car. */
val Context.tpmsStateDataStore: DataStore<Preferences> by preferencesDataStore(name = "tpms_state")

enum class SettingsTire { FL, FR, RL, RR }

/** Which tyres of a car had a soft warning, and when that was recorded. */
data class TpmsState(
    val frontLeft: Boolean = false,
    val frontRight: Boolean = false,
    val rearLeft: Boolean = false,
    val rearRight: Boolean = false,
    val timestamp: Long = 0L,
) {
    fun lowTires(): List<SettingsTire> =
        listOf(frontLeft, frontRight, rearLeft, rearRight).zip(SettingsTire.entries).filter { it.first }.map { it.second }
}

/** The server's soft warnings in the same shape (no time). */
typealias TpmsPressure = TpmsState

fun TpmsDetails.getTirePressures(): TpmsPressure =
    TpmsPressure(warningFl == true, warningFr == true, warningRl == true, warningRr == true)

/** What changed between the stored warnings and the server's. */
sealed interface TpmsStatusResult {
    /** The server warns about these tyres, and the stored state did not. */
    data class BleOverride(val lowTires: List<SettingsTire>) : TpmsStatusResult

    /** The stored warnings are gone on the server. */
    data object Recommended : TpmsStatusResult
}

class TpmsStateRepository(val context: Context) {
    fun readState(prefs: Preferences, carId: Int): TpmsState {
        val flags = SettingsTire.entries.map { prefs[booleanPreferencesKey("${carId}_${it.name}")] ?: false }
        return TpmsState(flags[0], flags[1], flags[2], flags[3], prefs[longPreferencesKey("${carId}_timestamp")] ?: 0L)
    }

    suspend fun save(carId: Int, state: TpmsState) {
        val low = state.lowTires()
        context.tpmsStateDataStore.edit { prefs ->
            SettingsTire.entries.forEach { prefs[booleanPreferencesKey("${carId}_${it.name}")] = it in low }
            prefs[longPreferencesKey("${carId}_timestamp")] = state.timestamp
        }
    }
}
