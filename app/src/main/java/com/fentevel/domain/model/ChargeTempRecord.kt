package com.fentevel.domain.model

/**
 * A charge's outside temperature record.
 *
 * @param chargeId ID of the charge
 * @param temperature Outside temperature (°C)
 * @param date Charge start date, or null
 */
data class ChargeTempRecord(val chargeId: Int, val temperature: Double, val date: String?)
