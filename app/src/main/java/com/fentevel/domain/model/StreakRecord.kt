package com.fentevel.domain.model

/**
 * Longest run of consecutive days with at least one drive.
 *
 * @param streakDays Number of days in the run (0 when there are no drives)
 * @param fromDate First day of the run, or null
 * @param toDate Last day of the run, or null
 */
data class StreakRecord(val streakDays: Int, val fromDate: String?, val toDate: String?)
