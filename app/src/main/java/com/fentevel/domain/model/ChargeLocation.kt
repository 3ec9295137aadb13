package com.fentevel.domain.model

/**
 * Represents a GPS location where charging occurred.
 *
 * @param chargeId ID of the charge record
 * @param latitude GPS latitude
 * @param longitude GPS longitude
 * @param energyAddedKwh Energy added during this charge session (kWh)
 * @param date Date string
 * @param isDcCharge true for DC charging, false for AC
 * @param address Human-readable address
 */
data class ChargeLocation(val chargeId: Int, val latitude: Double, val longitude: Double, val energyAddedKwh: Double, val date: String, val isDcCharge: Boolean, val address: String)
