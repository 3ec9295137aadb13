package com.fentevel.domain.model

/**
 * Drive and charge totals of one region of a country.
 */
data class RegionRecord(
    val regionName: String,
    val countryCode: String,
    val driveCount: Int,
    val totalDistanceKm: Double,
    val chargeCount: Int,
    val totalChargeEnergyKwh: Double,
    val firstVisitDate: String,
    val lastVisitDate: String,
)
