package com.fentevel.domain.model

/**
 * Longest distance driven between two consecutive charges.
 *
 * @param distance Distance driven between the charges (km)
 * @param fromChargeId ID of the earlier charge
 * @param toChargeId ID of the later charge
 * @param fromDate Start date of the earlier charge
 * @param toDate Start date of the later charge
 */
data class MaxDistanceBetweenChargesRecord(val distance: Double, val fromChargeId: Int, val toChargeId: Int, val fromDate: String, val toDate: String)
