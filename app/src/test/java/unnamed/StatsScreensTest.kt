/*
 * Drives the app's statistics, mileage and countries screens under Robolectric, each opened in
 * MainActivity through the navigation extras of its launch intent. The screens show a database
 * filled by the data sync from the car data and geocoding servers. Each test instance builds its
 * own SyncedData, which syncs or restores that database before the test runs. Expected figures
 * come from the car data server's drives or from the app's stats repository, and are compared with
 * the texts collected from the screen's views. await polls those texts while advancing the main
 * looper, and click finds a semantics node by its exact text and fires its click action.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.work.WorkManager
import com.fentevel.MainActivity
import com.fentevel.screenTexts
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The statistics, mileage and countries screens opened by their deep links, on the data the sync worker fetched. */
@RunWith(RobolectricTestRunner::class)
class StatsScreensTest {
    /**
     * JUnit makes a new instance for each test, so every test gets fresh servers and a database
     * that is either restored from the saved copy or synced once.
     */
    private val data = SyncedData().also { it.ensureSynced() }
    private val app get() = data.app
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Only usable after open has set controller; before that the !! throws.
     */
    private val root get() = controller!!.get().window.decorView

    @After
    fun tearDown() {
        // The null checks skip the lifecycle steps when no activity was opened. Idling afterwards
        // lets the work queued by destroy run before data.stop closes the database and servers.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        data.stop()
    }

    private fun open(destination: String, carId: Int) {
        val intent = Intent(app, MainActivity::class.java).putExtra("EXTRA_NAVIGATE_TO", destination).putExtra("EXTRA_CAR_ID", carId)
        // setup() takes the activity through create, start and resume, so it is resumed when open
        // returns.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** Idles until the screen shows a text [shown] accepts (10 s at most); returns the texts. */
    private fun await(shown: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        // Each round advances the looper clock by 50 ms, so 200 rounds are 10 s of looper time.
        // The real 20 ms sleep lets database and network threads progress between rounds, and if
        // no round matches, the error carries the last texts seen.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(root)
            if (shown(texts)) return texts
            Thread.sleep(20)
        }
        throw AssertionError("not shown: $texts")
    }

    /**
     * Compose hosts implement ViewRootForTest. Merged semantics make a clickable row carry its
     * children's texts on one node, so a row can be matched by any of them.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the element whose text is [text] (in the window of [view]). */
    private fun click(text: String, view: View = root) {
        // The match is exact, not by substring, and first throws NoSuchElementException when no
        // node carries the text.
        val node = nodes(view).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        // The click goes through the semantics action rather than touch events, and a node without
        // an OnClick action makes the !! throw.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Locale.US keeps the decimal point a dot whatever the default locale, e.g. 1234.5 km gives
     * "1234.5", matching the rows the tests look for.
     */
    private fun km(value: Double) = String.format(Locale.US, "%.1f", value)

    /**
     * This is a getter, so each use fetches car 2's drives from the server again; the mileage test
     * copies them into a local once.
     */
    private val drives get() = runBlocking { app.apiProvider.provide(data.server.url()).getDrives(2).body()!!.data!!.drives!! }

    @Test
    fun statisticsForAllTimeAndAYearAndRefresh() {
        open("stats", 2)
        // the quick stats are the first commit's grid (ComposeContentLambda): a label over each value
        val distance = com.fentevel.domain.model.UnitFormatter.formatDistance(drives.sumOf { it.distance!! }, null, 0)
        // %,d groups thousands using the default locale, e.g. 1234 becomes 1,234 with comma
        // grouping.
        val texts = await { it.containsAll(listOf("Total drives", "%,d".format(drives.size), "Total distance", distance)) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Driving days", "Energy used", "Cost per km")))
        // Picking 2026 must leave the drive count unchanged, so all of car 2's drives on the
        // server fall in 2026.
        click("2026")
        await { it.containsAll(listOf("Total drives", "%,d".format(drives.size))) }

        // the records: a gap shows its dates, the largest battery drop opens its drive
        val quick = runBlocking { app.statsRepository.getQuickStats(2, com.fentevel.domain.model.YearFilter.Year(2026)) }
        val gap = quick.driveGap!!
        assertTrue(screenTexts(root).containsAll(listOf("\u23f8 Longest gaps (1/1)", "\ud83d\udd0b Battery (1/1)")))
        click("Between drives")
        // Keeps the yyyy-MM-dd part of a timestamp and formats it as a medium date in the default
        // locale.
        val day = { date: String -> java.time.LocalDate.parse(date.take(10)).format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM)) }
        await { "Between drives: ${km(gap.gapDays)} days, ${day(gap.fromDate)} to ${day(gap.toDate)}" in it }

        // Lists the ids of the unique sync work, so a new id after Refresh shows that a new sync
        // request was enqueued.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("data_sync_work").get().map { it.id } }
        val before = work()
        click("Refresh")
        // The predicate always holds, so this only idles one round and lets the click's work run.
        await { true }
        assertTrue(work().any { it !in before })

        click("Largest battery drop")
        // The drive detail shows a Route heading, so finding it means the click navigated to that
        // drive.
        await { "Route" in it }
    }

    @Test
    fun mileageByYearMonthAndDay() {
        // Read once, since the property fetches from the server on every read.
        val drives = drives
        open("mileage", 2)
        // A year row reads as the distance with one decimal and the drive count, joined by a
        // middle dot.
        val year = "2026: ${km(drives.sumOf { it.distance!! })} km · ${drives.size} drives"
        val lifetime = await { year in it }
        val total = com.fentevel.domain.model.UnitFormatter.formatDistance(drives.sumOf { it.distance!! }, null, 0)
        assertTrue(lifetime.toString(), lifetime.containsAll(listOf(total, "Total", "${drives.size}", "Drives", "Charging cost", "Energy used")))
        // Opens an explanation dialog in its own window, so its texts and clicks must go through
        // the dialog's decor view rather than root.
        click("Avg. per year")
        // MileageStatsKt's explanation dialog (its own window)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(screenTexts(dialog).toString(), screenTexts(dialog).any { it.startsWith("Distance since ") })
        click("OK", dialog)
        // Opens the months of that year.
        click(year)

        // groupBy keeps the order of first appearance, so this is the month of the first drive the
        // server returns.
        val month = drives.groupBy { it.startDate!!.take(7) }.entries.first()
        val monthText = "${month.key}: ${km(month.value.sumOf { it.distance!! })} km · ${month.value.size} drives"
        await { monthText in it }
        click(monthText)
        // The month summary shows the full month name in the default locale, e.g. "January" for
        // 2026-01.
        val monthName = java.time.YearMonth.parse(month.key).month.getDisplayName(java.time.format.TextStyle.FULL, Locale.getDefault())
        val summary = await { monthName in it }
        // formatDistance is called here without the decimals argument, unlike the zero-decimal
        // total above.
        assertTrue(summary.toString(), com.fentevel.domain.model.UnitFormatter.formatDistance(month.value.sumOf { it.distance!! }, null) in summary)

        // The earliest day of that month, chosen by its yyyy-MM-dd key.
        val day = month.value.groupBy { it.startDate!!.take(10) }.entries.minBy { it.key }
        val dayText = "${day.key}: ${km(day.value.sumOf { it.distance!! })} km · ${day.value.size} drives"
        await { dayText in it }
        click(dayText)
        // Each drive of the day appears as a text beginning with its date and T, so their count
        // must equal the day's drives.
        val texts = await { t -> t.any { it.startsWith(day.key + "T") } }
        assertEquals(day.value.size, texts.count { it.startsWith(day.key + "T") })
    }

    @Test
    fun countriesVisitedAndACountrysDetail() {
        open("countries_visited", 2)
        // The expected rows come from the repository for all time, the same filter the screen
        // opens with.
        val countries = runBlocking { app.statsRepository.getCountryRecords(2, com.fentevel.domain.model.YearFilter.AllTime) }
        val austria = countries.single { it.countryCode == "AT" }
        // A null country name falls back to the code AT.
        val row = "${austria.flagEmoji} ${austria.countryName ?: "AT"}: ${austria.driveCount} drives · " +
            "${km(austria.totalDistanceKm)} km · ${austria.chargeCount} charges"
        val texts = await { row in it }
        // Every country row holds " drives · " and no other text on screen does, so the counts
        // must match.
        assertEquals(countries.size, texts.count { it.contains(" drives · ") })

        click(row)
        // After the click, each of Austria's regions must show a row with its drive and charge
        // counts.
        val regions = runBlocking { app.statsRepository.getRegionRecords(2, "AT", com.fentevel.domain.model.YearFilter.AllTime) }
        await { t -> regions.all { r -> "${r.regionName}: ${r.driveCount} drives · ${r.chargeCount} charges" in t } }
    }
}
