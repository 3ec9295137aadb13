package com.fentevel.domain.model

/**
 * Sync progress of one car.
 *
 * @param carId Car ID
 * @param phase Current sync phase
 * @param current Units (drives and charges) processed so far
 * @param total Units to process in all
 * @param message Error message, or null
 */
data class SyncProgress(val carId: Int, val phase: SyncPhase, val current: Int, val total: Int, val message: String?)
