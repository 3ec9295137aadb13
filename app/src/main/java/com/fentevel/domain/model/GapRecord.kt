package com.fentevel.domain.model

/**
 * Longest gap between two consecutive drives or charges.
 *
 * @param gapDays Gap length in days
 * @param fromDate Start date of the earlier record
 * @param toDate Start date of the later record
 */
data class GapRecord(val gapDays: Double, val fromDate: String, val toDate: String)
