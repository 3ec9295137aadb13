package com.fentevel.domain.model

/**
 * Represents a battery level change in a drive or charge record.
 *
 * @param percentChange Battery % change
 * @param startLevel Battery level at start (%)
 * @param endLevel Battery level at end (%)
 * @param recordId ID of the drive or charge record
 * @param date Date string
 * @param isCharge true for charge, false for drive
 */
data class BatteryChangeRecord(val percentChange: Int, val startLevel: Int, val endLevel: Int, val recordId: Int, val date: String, val isCharge: Boolean)
