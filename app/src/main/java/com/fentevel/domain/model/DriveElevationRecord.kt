package com.fentevel.domain.model

/**
 * A drive's elevation record.
 *
 * @param driveId ID of the drive
 * @param elevation Elevation (m)
 * @param ascent Elevation gain of the drive (m), or null
 * @param date Drive start date, or null
 */
data class DriveElevationRecord(val driveId: Int, val elevation: Int, val ascent: Int?, val date: String?)
