/*
 * Decides which tire-pressure status to show for one car by comparing the stored state, read once
 * through the repository's data store, with an optional BLE reading, and returns null when neither
 * calls for a change.
 */
package unnamed

import com.fentevel.data.api.models.TpmsDetails

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TpmsRepositoryHelper(val repository: TpmsStateRepository) {

    suspend fun fetchTpmsStatus(carId: Int, bleTpmsOverride: TpmsDetails?): TpmsStatusResult? {
        val realTpms = repository.context.tpmsStateDataStore.data
            .map { prefs -> repository.readState(prefs, carId) }
            .first()

        val bleTires = bleTpmsOverride?.getTirePressures()
            ?: TpmsPressure()

        val realConfigured = realTpms.frontLeft || realTpms.frontRight || realTpms.rearLeft || realTpms.rearRight
        val bleConfigured = bleTires.frontLeft || bleTires.frontRight || bleTires.rearLeft || bleTires.rearRight

        // Null covers two cases: neither source has a flag set, or both do and their lowTires()
        // results agree.
        return when {
            !realConfigured && bleConfigured -> TpmsStatusResult.BleOverride(bleTires.lowTires())
            realConfigured && !bleConfigured -> TpmsStatusResult.Recommended
            realConfigured && bleConfigured && realTpms.lowTires() != bleTires.lowTires() -> TpmsStatusResult.BleOverride(bleTires.lowTires())
            else -> null
        }
    }
}
