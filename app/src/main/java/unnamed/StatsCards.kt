/*
 * Renders the statistics body as a column of cards from a QuickStats summary and an optional
 * DeepStats. It draws a summary card whose title invokes onYear, then record pages, then a gap
 * message, then a deep stats card. Each record becomes a StatsRecord with its label, value and
 * date already formatted in the given units and currency. Its open action, when present, calls
 * onDrive or onCharge with the record's id. Records are grouped into six categories and split into
 * pages of RECORDS_PER_PAGE lines. Tapping a gap stores a message in remembered state, shown below
 * the pages until the next gap tap replaces it.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fentevel.R
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.BatteryChangeRecord
import com.fentevel.domain.model.DeepStats
import com.fentevel.domain.model.GapRecord
import com.fentevel.domain.model.QuickStats
import com.fentevel.domain.model.UnitFormatter
import java.time.LocalDate
import java.util.Locale

/*
 * The statistics body, CardsKt.statsCards as StatsContent2 calls it (missing from the first commit; written from the
 * records ChargeStatsRepository.getQuickStats and DeepStatsCollector compute): the period (a click passes the year
 * filter on again, TaggedLambda 11), the quick stats grid (ComposeContentLambda 19) and figures, the records by
 * category (CategoryData) in pages (RecordPage), then the deep stats. A gap shows its dates (GapRecordAction), a drive
 * record opens its drive (onDrive), a charge record the charges (onCharge), a battery record either (RecordIdCallback).
 */

private const val RECORDS_PER_PAGE = 3
/**
 * Used both for speeds and for the cost per distance unit in imperial mode; for example 100 km/h
 * times this factor gives 62.14, shown as "62 mph".
 */
private const val MILES_PER_KM = 0.621371

/** One line of a record page: label, value, date (or dates) and what a click opens. */
private class StatsRecord(val label: String, val value: String, val date: String?, val open: Function0<*>?)

/** A stored date ("2026-03-01..." or a day) through the app's medium date format. */
private fun day(text: String?): String? =
    text?.let { runCatching { ItemProviderBase.formatMediumDate(LocalDate.parse(it.take(10)), Locale.getDefault()) }.getOrDefault(it) }

/**
 * With both ends present, it joins the two formatted days with an en dash. With only one present,
 * it shows that single day. With neither, the result is null, so no date line is drawn.
 */
private fun days(from: String?, to: String?): String? = if (from == null || to == null) day(from ?: to) else "${day(from)} – ${day(to)}"

/**
 * Zero bits mean the spec leaves the colour unset and the theme colour is used. Any other value is
 * taken as the packed Compose colour value.
 */
private fun color(bits: Long, fallback: Color): Color = if (bits == 0L) fallback else Color(bits.toULong())

/**
 * Nulls in the numbered data leave the matching line or record out rather than showing a
 * placeholder. A null onDrive or onCharge leaves the matching records drawn but not clickable.
 */
@Composable
fun StatsCards(quick: QuickStats, deep: DeepStats?, spec: DrawingSpec, title: String, units: Units, currency: String,
               onDrive: QueryFunction?, onCharge: QueryFunction?, onYear: ComposeAction) {
    val text = color(spec.primaryTextColor, MaterialTheme.colorScheme.onSurface)
    val secondary = color(spec.secondaryTextColor, MaterialTheme.colorScheme.onSurfaceVariant)
    // Held here because the gap callback runs on click, outside composition, where stringResource
    // cannot be called.
    val resources = LocalContext.current.resources
    // The suffix follows the current energy mode and is appended to both the average energy price
    // and the cheapest charge's price.
    val perKwh = stringResource(if (ChargeEnergyMode.current == ChargeEnergyMode.ENERGY_USED) R.string.per_kwh_suffix_used else R.string.per_kwh_suffix_added)
    fun distance(km: Double) = UnitFormatter.formatDistance(km, units)
    // Metric speeds are shown as the stored integer; imperial ones are converted and rounded to
    // whole miles per hour.
    fun speed(kmh: Int) = if (units.isImperial) "%.0f mph".format(Locale.getDefault(), kmh * MILES_PER_KM) else "$kmh km/h"
    fun cost(value: Double) = UnitFormatter.formatCost(value, currency)
    fun temperature(value: Double) = UnitFormatter.formatTemperature(value, units)
    // Returns null when onDrive is null, which makes line() skip the clickable modifier. Otherwise
    // it returns a no-argument action bound to this id.
    fun drive(id: Int) = onDrive?.let { { it.invoke(id) } }
    fun charge(id: Int) = onCharge?.let { { it.invoke(id) } }
    // Survives recomposition; null until a gap record is tapped.
    val shownGap = remember { mutableStateOf<String?>(null) }
    // The day count is formatted through its own string resource first and then passed as one
    // argument of the outer message, along with both days.
    val onGap = GapCallback { gapDays, from, to, label ->
        shownGap.value = resources.getString(R.string.stats_gap_dates, label, resources.getString(R.string.stats_gap_days, gapDays), day(from), day(to))
    }

    @Composable
    fun line(label: String, value: String, date: String? = null, open: Function0<*>? = null) {
        // Clickable is applied before padding, so the padded area also takes the tap.
        Column(Modifier.fillMaxWidth().then(if (open != null) Modifier.clickable { open.invoke() } else Modifier).padding(vertical = 4.dp)) {
            Row(Modifier.fillMaxWidth()) {
                // The label takes all remaining width, which pushes the value to the row's end.
                Text(label, Modifier.weight(1f), color = secondary)
                Text(value, color = text)
            }
            // The date line is drawn only when a date is present.
            date?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = secondary) }
        }
    }

    @Composable
    fun card(content: @Composable () -> Unit) = Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Column(Modifier.padding(12.dp)) { content() } }

    card {
        Text(title, Modifier.clickable { onYear.invoke() }, style = MaterialTheme.typography.titleMedium, color = text)
        // the first commit's quick stats grid: cost per distance unit is the total cost over the distance in that unit
        val shownDistance = if (units.isImperial) quick.totalDistanceKm * MILES_PER_KM else quick.totalDistanceKm
        // The per-distance cost is null when there is no total cost or the shown distance is zero,
        // which avoids dividing by zero. For example, a cost of 500 over 1000 km in imperial mode
        // is 500 / 621.371 ≈ 0.80 per mile.
        ComposeContentLambda(quick, units, quick.totalCost?.takeIf { shownDistance > 0.0 }?.div(shownDistance), currency, 19)
            .invoke(currentComposer, 0)
        // Uses the default locale's grouping, so 1234 shows as "1,234" in an English locale.
        line(stringResource(R.string.stats_total_charges), "%,d".format(quick.totalCharges))
        line(stringResource(R.string.stats_driving_time), ItemProviderBase.formatDuration(resources, quick.totalDuration))
        quick.maxSpeed?.let { line(stringResource(R.string.stats_top_speed), speed(it)) }
        quick.totalCost?.let { line(stringResource(R.string.stats_total_cost), cost(it)) }
        quick.averageEnergyPrice?.let { line(stringResource(R.string.stats_avg_energy_price), cost(it) + perKwh) }
        quick.lifetimeCost?.let { line(stringResource(R.string.stats_lifetime_cost), cost(it)) }
        quick.odometer?.let { line(stringResource(R.string.stats_odometer), UnitFormatter.formatDistance(it, units, 0)) }
        // The non-null assertion holds because day() returns its input unchanged when parsing
        // fails, never null for a non-null text.
        quick.firstDriveDate?.let { line(stringResource(R.string.stats_first_drive), day(it)!!) }
        quick.firstChargeDate?.let { line(stringResource(R.string.stats_first_charge), day(it)!!) }
    }

    // listOfNotNull drops absent records, and the order written here is the display order. The
    // efficiency records are also dropped when the drive has no efficiency. A streak of zero days
    // is omitted. The trip, busiest day and streak records have no open action.
    val driveRecords = listOfNotNull(
        quick.longestDrive?.let { StatsRecord(stringResource(R.string.stats_longest_drive), distance(it.distance), day(it.startDate), drive(it.driveId)) },
        quick.fastestDrive?.let { StatsRecord(stringResource(R.string.stats_fastest_drive), speed(it.speedMax), day(it.startDate), drive(it.driveId)) },
        quick.mostEfficientDrive?.let { d -> d.efficiency?.let { StatsRecord(stringResource(R.string.stats_most_efficient_drive), UnitFormatter.formatEfficiency(it, units), day(d.startDate), drive(d.driveId)) } },
        quick.leastEfficientDrive?.let { d -> d.efficiency?.let { StatsRecord(stringResource(R.string.stats_least_efficient_drive), UnitFormatter.formatEfficiency(it, units), day(d.startDate), drive(d.driveId)) } },
        quick.longestTrip?.let { StatsRecord(stringResource(R.string.stats_longest_trip), distance(it.totalDistance), day(it.day), null) },
        quick.busiestDay?.let { StatsRecord(stringResource(R.string.stats_busiest_day), "${it.count} " + pluralStringResource(R.plurals.drives_count, it.count), day(it.day), null) },
        quick.streak.takeIf { it.streakDays > 0 }?.let { StatsRecord(stringResource(R.string.stats_streak), stringResource(R.string.format_days, it.streakDays.toDouble()), days(it.fromDate, it.toDate), null) },
    )
    // The longest stretch between charges opens the charge that starts the stretch (fromChargeId).
    val chargeRecords = listOfNotNull(
        quick.largestCharge?.let { StatsRecord(stringResource(R.string.stats_largest_charge), UnitFormatter.formatEnergy(it.energyAdded), day(it.startDate), charge(it.chargeId)) },
        quick.mostExpensiveCharge?.let { c -> c.cost?.let { StatsRecord(stringResource(R.string.stats_most_expensive_charge), cost(it), day(c.startDate), charge(c.chargeId)) } },
        // its price per kWh on the cost basis (energy added, or used where the charge has it)
        quick.cheapestCharge?.let { c -> c.cost?.let { StatsRecord(stringResource(R.string.stats_cheapest_charge),
            cost(it / ChargingScheduler.chooseValue(c.energyAdded, c.energyUsed)) + perKwh, day(c.startDate), charge(c.chargeId)) } },
        quick.maxDistanceBetweenCharges?.let { StatsRecord(stringResource(R.string.stats_max_distance_between_charges), distance(it.distance), days(it.fromDate, it.toDate), charge(it.fromChargeId)) },
    )
    // Gap records carry no date line; tapping one goes through GapRecordAction to onGap, which
    // fills shownGap.
    val gaps = listOfNotNull(quick.driveGap?.let { stringResource(R.string.stats_gap_drives) to it }, quick.chargeGap?.let { stringResource(R.string.stats_gap_charges) to it })
        .map { (label, gap: GapRecord) -> StatsRecord(label, stringResource(R.string.stats_gap_days, gap.gapDays), null, GapRecordAction(onGap, gap, label, 0)) }
    val battery = listOfNotNull(quick.largestBatteryGain?.let { R.string.stats_battery_gain to it }, quick.largestBatteryDrop?.let { R.string.stats_battery_drop to it })
        .map { (label, record: BatteryChangeRecord) ->
            val select = if (record.isCharge) onCharge else onDrive
            StatsRecord(stringResource(label), stringResource(R.string.stats_battery_change, record.percentChange, record.startLevel, record.endLevel),
                day(record.date), select?.let { RecordIdCallback(it, record, 0) })
        }
    // Without deep stats, this category and the temperature category are empty and so get no
    // pages. Elevations are always shown in metres, whatever the units.
    val elevation = if (deep == null) emptyList() else listOfNotNull(
        deep.highestElevation?.let { StatsRecord(stringResource(R.string.stats_highest_point), "${it.elevation} m", day(it.date), drive(it.driveId)) },
        deep.lowestElevation?.let { StatsRecord(stringResource(R.string.stats_lowest_point), "${it.elevation} m", day(it.date), drive(it.driveId)) },
        deep.highestAscent?.let { r -> r.ascent?.let { StatsRecord(stringResource(R.string.stats_biggest_climb), "$it m", day(r.date), drive(r.driveId)) } },
    )
    val temperatures = if (deep == null) emptyList() else listOfNotNull(
        deep.lowestOutsideTempDrive?.let { StatsRecord(stringResource(R.string.stats_coldest_drive), temperature(it.temperature), day(it.date), drive(it.driveId)) },
        deep.highestOutsideTempDrive?.let { StatsRecord(stringResource(R.string.stats_warmest_drive), temperature(it.temperature), day(it.date), drive(it.driveId)) },
        deep.lowestOutsideTempCharge?.let { StatsRecord(stringResource(R.string.stats_coldest_charge), temperature(it.temperature), day(it.date), charge(it.chargeId)) },
        deep.highestOutsideTempCharge?.let { StatsRecord(stringResource(R.string.stats_warmest_charge), temperature(it.temperature), day(it.date), charge(it.chargeId)) },
        deep.highestChargePower?.let { StatsRecord(stringResource(R.string.stats_highest_charge_power), "${it.power} kW", day(it.date), charge(it.chargeId)) },
    )
    // Copied into ArrayLists for CategoryData; this order is the order of the cards.
    val categories = listOf(
        CategoryData(stringResource(R.string.stats_category_drives), "\ud83d\ude97", ArrayList(driveRecords)),
        CategoryData(stringResource(R.string.stats_category_charges), "\u26a1", ArrayList(chargeRecords)),
        CategoryData(stringResource(R.string.stats_category_gaps), "\u23f8", ArrayList(gaps)),
        CategoryData(stringResource(R.string.stats_category_battery), "\ud83d\udd0b", ArrayList(battery)),
        CategoryData(stringResource(R.string.stats_category_elevation), "\u26f0", ArrayList(elevation)),
        CategoryData(stringResource(R.string.stats_category_temperature), "\ud83c\udf21", ArrayList(temperatures)),
    )
    // A category with no records yields no chunks and so no card. For example, seven drive records
    // give three pages of 3, 3 and 1, each told its index and the total of 3.
    val pages = categories.flatMap { category ->
        val chunks = category.records.chunked(RECORDS_PER_PAGE)
        chunks.mapIndexed { index, records -> RecordPage(category.title, category.emoji, records, index, chunks.size) }
    }
    for (page in pages) card {
        // The page index is zero-based and is shown one-based.
        Text(stringResource(R.string.stats_page, page.categoryEmoji, page.categoryTitle, page.pageIndex + 1, page.totalPagesInCategory),
            style = MaterialTheme.typography.titleSmall, color = text)
        // RecordPage holds its records untyped; only StatsRecord values are put into the
        // categories above, so the cast holds.
        for (record in page.records) (record as StatsRecord).let { line(it.label, it.value, it.date, it.open) }
    }
    // Only the latest tapped gap's message is shown, below all pages.
    shownGap.value?.let { Text(it, color = text) }

    // The whole deep stats card is left out while deep is null.
    if (deep != null) card {
        Text(stringResource(R.string.stats_deep_title), style = MaterialTheme.typography.titleSmall, color = text)
        Text(stringResource(R.string.stats_deep_counts, deep.totalDrives, deep.totalCharges), color = secondary)
        deep.avgConsumption?.let { line(stringResource(R.string.stats_avg_consumption), UnitFormatter.formatEfficiency(it, units)) }
        deep.avgOutsideTemp?.let { line(stringResource(R.string.stats_avg_outside_temp), temperature(it)) }
        // Average charge power is rounded to whole kilowatts in the default locale.
        deep.avgPower?.let { line(stringResource(R.string.stats_avg_charge_power), "%.0f kW".format(Locale.getDefault(), it)) }
        line(stringResource(R.string.stats_energy_charged), UnitFormatter.formatEnergy(deep.totalKwhCharged))
        deep.avgEnergy?.let { line(stringResource(R.string.stats_avg_charge_energy), UnitFormatter.formatEnergy(it)) }
        deep.lateNightDrives?.let { line(stringResource(R.string.stats_late_night_drives), "%,d".format(it)) }
    }
}
