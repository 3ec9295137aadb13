package com.fentevel.domain.model

/**
 * Drive and charge totals of one country (by drive start / charge position).
 *
 * @param flagEmoji Flag of the country code
 * @param totalDistanceKm Distance of the drives that started there (km)
 * @param totalChargeEnergyKwh Energy added by the charges there (kWh)
 */
data class CountryRecord(
    val countryCode: String,
    val countryName: String?,
    val flagEmoji: String,
    val driveCount: Int,
    val totalDistanceKm: Double,
    val chargeCount: Int,
    val totalChargeEnergyKwh: Double,
    val firstVisitDate: String,
    val lastVisitDate: String,
)
