package com.fentevel.domain.model

/**
 * Start point of a drive.
 *
 * @param distanceKm Distance of the drive (km)
 * @param date Drive start date
 * @param address Start address
 */
data class DriveLocation(val driveId: Int, val latitude: Double, val longitude: Double, val distanceKm: Double, val date: String, val address: String)
