package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** Suspend blocks launched for [DashboardViewModel]; [switchId] selects which one runs. */
class ConnectionWatcher(
    val owner: DashboardViewModel,
    val switchId: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: DashboardViewModel, completion: kotlin.coroutines.Continuation<*>?, switchId: Int) : this(owner, switchId)


    override suspend fun invoke(scope: CoroutineScope) {
        // Ids 0 and 1 share one body, and any id other than 0, 1 or 2 suspends for as long as
        // updatesFlow keeps emitting.
        when (switchId) {
            0, 1 -> {
                val repository = owner.repository
                repository.context.dataStore.edit(SettingsEdit(repository, 2))
            }

            2 -> owner.repository.settingsFlow.collect { settings ->
                // Navigates to the connection route only when isConnected accepts the stored
                // settings data; a later change of the settings (demo mode, server) is followed.
                owner._isRefreshing.value = (
                    if (isConnected(settings)) NoNavigation
                    else NavigateTo(ConnectionType.CONNECTION.route, true)
                )
            }

            else -> owner.repository.updatesFlow.collect(StateCollector(5, owner))
        }
    }
}
