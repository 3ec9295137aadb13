package com.fentevel.domain.model

/**
 * A charge's peak charger power record.
 *
 * @param chargeId ID of the charge
 * @param power Maximum charger power (kW)
 * @param date Charge start date, or null
 */
data class ChargePowerRecord(val chargeId: Int, val power: Int, val date: String?)
