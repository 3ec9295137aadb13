/*
 * Changes a settings view model according to a mode number. Mode 0 saves a fresh TPMS state
 * stamped with the current time under key 1, then resets the TPMS state. It then posts a cleared
 * notification and sets a status message. Any other mode waits for the first emitted profile and
 * copies its values into the settings state.
 */
package unnamed

import com.fentevel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class TpmsClearedNotifier(
    private val mode: Int,
    private val owner: SettingsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when {
            mode == 0 -> {
                owner.tpmsRepositoryHelper.repository.save(
                    1,
                    TpmsState(
                        timestamp = System.currentTimeMillis(),
                    ),
                )
                owner.resetTpmsState()
                owner.showNotification(
                    title = owner.context.getString(R.string.tpms_notification_title),
                    message = owner.context.getString(R.string.tpms_notification_cleared, "Test Car"),
                )
                owner.state.value = owner.state.value.copy(statusMessage = "TPMS state cleared")
            }

            else -> {
                // first() suspends until the profile flow emits and then stops collecting. The
                // copy below is positional: each profile value fills the state parameter at its
                // place, and the trailing false fills the seventeenth. Reordering the state's
                // fields would silently shift values into the wrong ones.
                val profile = owner.carSource.profile.first()
                // Copies the snapshot into the leading fields of the state, in declaration order
                owner.state.value =
                    owner.state.value.copy(
                        profile.statusMessage,
                        profile.isError,
                        profile.isLoggedIn,
                        profile.isCached,
                        profile.lastUpdateTime,
                        profile.isFetchingData,
                        profile.stateUpdatedAt,
                        profile.stateName,
                        profile.chargeStatus,
                        profile.lastStartedLevel,
                        profile.batteryLevel,
                        profile.estimatedRange,
                        profile.temperatureInside,
                        profile.odometerLabel,
                        profile.counter,
                        profile.isConnectionStale,
                        false,
                    )
            }
        }
    }
}
