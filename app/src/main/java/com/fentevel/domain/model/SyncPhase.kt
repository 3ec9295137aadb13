package com.fentevel.domain.model

/**
 * Stage of a car's background data sync.
 */
enum class SyncPhase { IDLE, SYNCING_DRIVE_DETAILS, SYNCING_CHARGE_DETAILS, COMPLETE, ERROR }
