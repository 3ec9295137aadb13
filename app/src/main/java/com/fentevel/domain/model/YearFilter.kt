package com.fentevel.domain.model

/**
 * Time range the stats are computed for: the car's whole history or one calendar year.
 */
sealed class YearFilter {
    object AllTime : YearFilter()

    data class Year(val year: Int) : YearFilter()
}
