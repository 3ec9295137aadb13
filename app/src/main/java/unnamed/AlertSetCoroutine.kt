/*
 * Runs one of two loads chosen by caseId and writes the result into the owner's uiState. Case 0
 * fetches alert ids for argument, and any other case fetches a status whose units are copied over.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.AlertLogViewModel as AlertSettingsViewModel

class AlertSetCoroutine(
    val caseId: Int,
    val owner: AlertSettingsViewModel,
    val argument: Int,
) {
    /** The car whose jobs RefreshCoroutine last started (null before the first). */
    var count: Int? = null

    suspend fun run() {
        when (caseId) {
            0 -> {
                val set: Set<*> = try {
                    owner.alertStore.loadIds(argument).toSet()
                } catch (e: Exception) {
                    emptySet<Any?>()
                }
                owner.uiState.update { it.copy(alertIds = set) }
            }
            else -> {
                val result = owner.repository.loadStatus(argument)
                when (result) {
                    is ResultWrapper -> {
                        owner.uiState.update { it.copy(units = (result.value as CarStatusWrapper).units) }
                    }
                    is Failure -> {}
                }
            }
        }
    }
}
