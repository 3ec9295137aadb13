package unnamed

import com.fentevel.domain.model.StreakRecord
import com.fentevel.domain.model.YearFilter
import java.time.LocalDate
import java.util.Locale

/**
 * Turns the statistics year filter into query bounds and builds the values the queries leave to
 * the app.
 */
object FilterMapper {
    /**
     * The [start, end) date-string range of the filter: every date for AllTime, "YYYY-01-01" to
     * the next year's "YYYY-01-01" for a year.
     */
    fun dateRange(filter: YearFilter): Pair<String, String> = when (filter) {
        is YearFilter.AllTime -> "" to "\uffff"
        is YearFilter.Year -> "%04d-01-01".format(Locale.ROOT, filter.year) to "%04d-01-01".format(Locale.ROOT, filter.year + 1)
    }

    /** Flag emoji of a two-letter country code (regional indicator symbols), else the code itself. */
    fun countryLabel(countryCode: String): String {
        if (countryCode.length != 2 || !countryCode.all { it.isLetter() }) return countryCode
        return countryCode.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }

    /** Longest run of consecutive days in the ascending list of "YYYY-MM-DD" drive days. */
    fun toStreakRecord(days: List<String>): StreakRecord {
        if (days.isEmpty()) return StreakRecord(0, null, null)
        var bestStart = 0
        var bestLength = 1
        var runStart = 0
        for (i in 1 until days.size) {
            if (LocalDate.parse(days[i - 1]).plusDays(1) != LocalDate.parse(days[i])) runStart = i
            if (i - runStart + 1 > bestLength) {
                bestStart = runStart
                bestLength = i - runStart + 1
            }
        }
        return StreakRecord(bestLength, days[bestStart], days[bestStart + bestLength - 1])
    }
}
