package com.fentevel.domain.model

/**
 * A drive's outside temperature record.
 *
 * @param driveId ID of the drive
 * @param temperature Outside temperature (°C)
 * @param date Drive start date, or null
 */
data class DriveTempRecord(val driveId: Int, val temperature: Double, val date: String?)
