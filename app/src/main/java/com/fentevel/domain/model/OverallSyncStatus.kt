package com.fentevel.domain.model

/**
 * Sync status across all cars.
 *
 * @param carProgress Latest progress per car ID
 * @param anySyncing true while some car is in an active phase
 * @param allComplete true when every tracked car is COMPLETE
 */
data class OverallSyncStatus(val carProgress: Map<Int, SyncProgress>, val anySyncing: Boolean, val allComplete: Boolean) {
    fun isAnySyncing(): Boolean = anySyncing

    companion object {
        val IDLE = OverallSyncStatus(emptyMap(), false, false)
    }
}
