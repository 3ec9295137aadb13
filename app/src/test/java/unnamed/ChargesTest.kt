/*
 * Tests the charge list view model, the charge curve builder and the current-charge view model
 * against a local CarDataServer, then opens MainActivity through its navigation extras and works
 * the Compose screens through semantics. setUp pins the default time zone, starts the server on a
 * free port and points the app's settings at it with demo mode off. tearDown then destroys the
 * last activity, drains the main looper, stops the server and restores the zone, in that order.
 * View-model tests poll a StateFlow with await. Screen tests poll the texts under the window's
 * decor view with start and waitFor, and act through the OnClick and ScrollToIndex actions of
 * nodes found by their text.
 */
package unnamed

import com.fentevel.screenTexts
import android.content.Intent
import android.os.Looper
import com.fentevel.MainActivity
import java.time.Duration
import androidx.lifecycle.SavedStateHandle
import com.fentevel.FenteVelApp
import com.fentevel.data.api.models.ChargeData
import java.time.LocalDate
import java.util.TimeZone
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CarDataServer

/**
 * The charges jobs through their view models as the app builds them (ChargesScreens.kt), and the two deep
 * links from MainActivity, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChargesTest {
    /**
     * Created fresh in every setUp, so each test gets its own port and its own recorded state,
     * such as the current charge set through setCurrentCharge.
     */
    private lateinit var server: CarDataServer
    private lateinit var app: FenteVelApp
    /**
     * Must equal one of the strings in availableLocations exactly, because setSelectedLocations is
     * given it verbatim and the test expects it to keep charge 8 only.
     */
    private val home = "Schellingstraße 45, 80799 München"
    /**
     * Captured when the test instance is built, before setUp replaces the default, so tearDown can
     * put back the JVM-wide zone for the test classes that run later.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() = runBlocking {
        // This must run before any view model exists, because the custom-day test counts on a
        // charge just after midnight and one late in the evening falling on the same local day.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")) // the phone's zone decides the day bounds
        // Port 0 lets the operating system pick a free port, and server.url() then reports the
        // port actually bound.
        server = CarDataServer.start(0)
        app = RuntimeEnvironment.getApplication() as FenteVelApp
        // With demo mode on, the provider hands out the in-process demo API, as DemoApiTest shows,
        // so it is switched off here for the app to read from the saved server.
        app.settingsDataStore.setDemoMode(false)
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
    }

    /**
     * Set by start so that tearDown can shut down the activity a deep-link test created. It stays
     * null in the view-model-only tests, and the safe calls in tearDown then do nothing.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Each controller call returns the controller, so the chain runs pause, stop and destroy
        // in lifecycle order.
        controller?.pause()?.stop()?.destroy() // the composition stops before the next test's activity starts
        // Runs the main-looper work the destroy queued while the server is still up.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        TimeZone.setDefault(zone)
    }

    /**
     * Makes up to 500 attempts. Each one runs the pending main-looper tasks, where the view
     * models' coroutines and StateFlow updates are dispatched under Robolectric, tests the current
     * value, and sleeps 10 ms. A predicate that never matches therefore fails after about five
     * seconds of sleeping.
     */
    private fun <T> await(flow: StateFlow<T>, test: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (test(flow.value)) return flow.value
            Thread.sleep(10)
        }
        // JUnit's fail always throws, but Kotlin sees it as returning Unit, so the throw is what
        // lets this function type-check as returning T.
        fail("state never matched: ${flow.value}")
        throw AssertionError()
    }

    /**
     * Waits until neither the list load nor the filter pass is in flight. The default predicate
     * accepts any settled state. After a filter change, callers pass a predicate on the expected
     * result, because the previous settled state would otherwise match at once.
     */
    private fun ChargeFilterViewModel.loaded(test: (ChargesUiState) -> Boolean = { true }) =
        await(state) { !it.isLoading && !it.isFilterLoading && test(it) }

    /**
     * Charges are held as untyped items, so each one is cast to ChargeData; the set makes the
     * comparisons ignore order.
     */
    private fun ChargesUiState.ids() = charges.map { (it as ChargeData).chargeId }.toSet()

    @Test
    fun chargesForAPresetAndACustomRangeWithTotals() {
        // A fresh SavedStateHandle holds no saved filters, so the view model starts on its default
        // preset.
        val viewModel = chargeFilterViewModel(app, SavedStateHandle())
        viewModel.selectCar(1)
        val today = LocalDate.now()
        val week = viewModel.loaded()
        assertEquals(DatePreset.LAST_7_DAYS, week.selectedFilter)
        // The seven-day preset includes today, so it starts six days back: on the 10th it covers
        // the 4th to the 10th.
        assertEquals(today.minusDays(6), week.startDate)
        assertEquals(today, week.endDate)

        viewModel.selectDatePreset(DatePreset.ALL_TIME)
        // The predicate waits for all twelve charges rather than any settled state, because the
        // week's load has already settled.
        val all = viewModel.loaded { it.charges.size == 12 }
        assertEquals((1..12).toSet(), all.ids())
        assertEquals(12, all.summary.count)
        val charges = all.charges.map { it as ChargeData }
        // The totals count a missing energy or cost as zero. The tolerance absorbs floating-point
        // sums taken in a different order.
        assertEquals(charges.sumOf { it.chargeEnergyAdded ?: 0.0 }, all.summary.totalEnergy, 1e-6)
        assertEquals(charges.sumOf { it.cost ?: 0.0 }, all.summary.totalCost, 1e-6)
        // The base URL fills in separately from the charge load, so it gets its own wait on a
        // non-empty value before being compared with the server's configured address.
        assertEquals("http://127.0.0.1:4000", await(viewModel.state) { it.teslamateBaseUrl.isNotEmpty() }.teslamateBaseUrl)

        // One custom day holds the charges from its first to its last second (00:03 and 22:05 on 20 February).
        viewModel.setCustomDateRange(LocalDate.of(2026, 2, 20), LocalDate.of(2026, 2, 20))
        // A range whose start and end are the same day covers that whole day; charges 2, 3 and 4
        // are the ones inside it in the pinned zone.
        val day = viewModel.loaded { it.ids() == setOf(2, 3, 4) }
        assertEquals(DatePreset.CUSTOM, day.selectedFilter)
        // A one-day range gets daily chart buckets.
        assertEquals(ChartGranularity.DAILY, day.chartGranularity)
        assertEquals(3, day.summary.count)
    }

    @Test
    fun acDcCostAndLocationFilters() {
        val viewModel = chargeFilterViewModel(app, SavedStateHandle())
        // The car id is assigned directly rather than through selectCar, and the wait below relies
        // on the reload that setCustomDateRange triggers.
        viewModel.selectedCarId = 1
        viewModel.setCustomDateRange(LocalDate.of(2026, 5, 1), LocalDate.of(2026, 6, 30))
        val range = viewModel.loaded { it.ids() == setOf(6, 7, 8) }
        // The two-month range spans 61 days, which falls inside the weekly band.
        assertEquals(ChartGranularity.WEEKLY, range.chartGranularity) // 31 to 90 days
        // Three charges give three locations, so each charge has its own address.
        assertEquals(3, range.availableLocations.size)
        // Weekly chart buckets, the fast charge's energy on the DC side.
        val weeks = range.chartData.map { it as ChargeChartData }
        // Only weeks that hold charges appear: one week with one AC charge and one with two
        // charges, one of them DC.
        assertEquals(listOf(1, 2), weeks.map { it.count })
        assertEquals(listOf(0, 1), weeks.map { it.countDc })
        // The weekly energies must add up to the summary total, so bucketing neither drops nor
        // doubles a charge.
        assertEquals(range.summary.totalEnergy, weeks.sumOf { it.totalEnergy }, 1e-6)

        viewModel.setChargeTypeFilter(ChargeTypeFilter.DC_ONLY)
        // DC and AC split the three charges with no overlap: 7 alone is DC, and 6 and 8 are AC.
        viewModel.loaded { it.ids() == setOf(7) } // 9 minutes at a fast charger
        viewModel.setChargeTypeFilter(ChargeTypeFilter.AC_ONLY)
        viewModel.loaded { it.ids() == setOf(6, 8) }

        // Every filter is set back to ALL, and that reload is awaited, before the next filter is
        // tried, so each expected id set tests one filter alone.
        viewModel.setChargeTypeFilter(ChargeTypeFilter.ALL)
        viewModel.loaded { it.ids() == setOf(6, 7, 8) }
        viewModel.setCostFilter(CostFilter.FREE)
        val free = viewModel.loaded { it.ids() == setOf(6) } // the workplace charger costs nothing
        // A free-only selection sums to exactly zero, so no tolerance is needed.
        assertEquals(0.0, free.summary.totalCost, 0.0)
        viewModel.setCostFilter(CostFilter.PAID)
        viewModel.loaded { it.ids() == setOf(7, 8) }

        viewModel.setCostFilter(CostFilter.ALL)
        viewModel.loaded { it.ids() == setOf(6, 7, 8) }
        // The location filter takes a set of exact address strings.
        viewModel.setSelectedLocations(setOf(home))
        val atHome = viewModel.loaded { it.ids() == setOf(8) }
        assertEquals(1, atHome.summary.count)
        assertEquals(3, atHome.availableLocations.size) // the picker still offers every address
    }

    @Test
    fun filtersComeBackFromTheSavedStateAndStaleValuesFallBack() {
        // The keys are the ones the view model saves under. The cost value names no filter and
        // must fall back to ALL without failing, while the valid entries restore a DC-only custom
        // range over one month.
        val saved = SavedStateHandle(mapOf("filter_date" to "CUSTOM", "filter_custom_start" to "2026-02-01",
            "filter_custom_end" to "2026-02-28", "filter_charge_type" to "DC_ONLY", "filter_cost" to "no-such-filter"))
        val viewModel = chargeFilterViewModel(app, saved)
        viewModel.selectCar(1)
        // Charge 3 is the only charge that is both inside the restored month and DC.
        val restored = viewModel.loaded { it.ids() == setOf(3) }
        // Car 1 does not have free supercharging; car 2, in the next test, does.
        assertFalse(restored.freeSupercharging)
        assertEquals(LocalDate.of(2026, 2, 1), restored.startDate)
        assertEquals(CostFilter.ALL, restored.costFilter)

        // Picking a preset writes its name back and removes the custom bounds, so a recreated
        // screen cannot restore a stale range.
        viewModel.selectDatePreset(DatePreset.LAST_30_DAYS)
        assertEquals("LAST_30_DAYS", saved.get<String>("filter_date"))
        assertNull(saved.get<String>("filter_custom_start"))
    }

    @Test
    fun choosingACarReadsItsFreeSupercharging() {
        val viewModel = chargeFilterViewModel(app, SavedStateHandle())
        viewModel.selectCar(2)
        // The wait fails if the flag never turns true for car 2.
        await(viewModel.state) { it.freeSupercharging }
        assertEquals(2, viewModel.selectedCarId)
    }

    @Test
    fun dcRuleUsesTheStoredClassificationFirst() {
        // With both id sets empty, the rule falls back to average power. 30 kWh in 60 minutes is
        // 30 kW and counts as DC; 10 kWh in 60 minutes is 10 kW and does not. The cut therefore
        // lies between those two.
        val fastByPower = ChargeData(chargeId = 1, chargeEnergyAdded = 30.0, durationMin = 60)
        val slowByPower = ChargeData(chargeId = 2, chargeEnergyAdded = 10.0, durationMin = 60)
        assertTrue(ChargeFilterViewModel.isDcCharge(emptySet(), emptySet(), fastByPower))
        assertFalse(ChargeFilterViewModel.isDcCharge(emptySet(), emptySet(), slowByPower))
        // A zero duration is never DC, whatever the energy added.
        assertFalse(ChargeFilterViewModel.isDcCharge(emptySet(), emptySet(), ChargeData(chargeId = 3, chargeEnergyAdded = 30.0, durationMin = 0)))
        // An id in the second set makes a charge AC despite its power. An id in the first set
        // makes a charge DC despite low power, and the first set wins when the id is in both.
        assertFalse(ChargeFilterViewModel.isDcCharge(emptySet(), setOf(1), fastByPower))
        assertTrue(ChargeFilterViewModel.isDcCharge(setOf(2), setOf(2), slowByPower))
    }

    @Test
    fun chargeDetailCurveAndComparison() = runBlocking {
        val viewModel = chargeCurveViewModel(app)
        // buildChargeCurve suspends, which is why the test body runs in runBlocking.
        val dc = viewModel.buildChargeCurve(1, 3, false)!!
        val ac = viewModel.buildChargeCurve(1, 4, false)!!
        assertEquals(3, dc.chargeId)
        assertTrue(dc.points.size >= 2)
        // Charge 3's curve runs from its start to its end battery level, each checked to within
        // one percentage point.
        assertEquals(68f, dc.points.first().batteryLevel, 1f)
        assertEquals(80f, dc.points.last().batteryLevel, 1f)
        // Compared, the fast charger's curve peaks far above the home wallbox's.
        assertTrue(dc.points.maxOf { it.power } > 3 * ac.points.maxOf { it.power })
        // An unknown charge id gives null rather than an exception.
        assertNull(viewModel.buildChargeCurve(1, 99999, false))
    }

    @Test
    fun currentChargeWhileChargingAndNotCharging() {
        // setCurrentCharge decides whether the server reports car 1 as charging when the current
        // charge is requested.
        server.setCurrentCharge(1, true)
        val viewModel = chargeViewModel(app)
        viewModel.loadCurrentCharge(1)
        // uiState has a wider type, so every read is cast to ChargeUiState.
        val charging = await(viewModel.uiState) { (it as ChargeUiState).chargeDetail != null } as ChargeUiState
        assertTrue(charging.chargeDetail!!.inProgress)
        assertNotNull(charging.chargeCurve)
        assertFalse(charging.isNotCharging)

        server.setCurrentCharge(1, false)
        viewModel.loadCurrentCharge(1)
        // When the car is not charging, the server answers 204 with no body. The state then keeps
        // that code, clears the detail and sets isNotCharging.
        val idle = await(viewModel.uiState) { (it as ChargeUiState).isNotCharging } as ChargeUiState
        assertNull(idle.chargeDetail)
        assertEquals(204, idle.responseCode)
    }

    @Test
    fun chargesDeepLinkShowsTheListAndATappedChargesDetail() {
        // The last seven days by default; the totals line shows once the charges are in.
        val activity = start("charges", 1) { texts -> texts.any { Regex("""\d+ charges · [\d.]+ kWh · [\d.]+ €""").matches(it) } }
        // The first commit's filter chips (EntryListContent, ContentLambda, CallbackAction, DateRangeCallback) drive the list.
        click(activity, "30 days")
        click(activity, "Custom")
        waitFor(activity) { "Apply" in it }
        click(activity, "Apply") // the picker starts on the 30 days shown
        // selected climbs from the label to the node carrying the Selected flag. The wait covers
        // the dialog closing and the selection moving from one chip to the other.
        waitFor(activity) { "Apply" !in it && selected(activity, "Custom") && !selected(activity, "30 days") }
        click(activity, "All time")
        // joinToString lets "12 charges" match inside the longer totals line, while the chip
        // labels Paid and DC must each be a whole text.
        waitFor(activity) { "12 charges" in it.joinToString() && "Paid" in it && "DC" in it }
        // The chart pager's first page (ListDispatchLambda): the energy of each month, AC and DC.
        waitFor(activity) { texts -> "Energy · monthly" in texts && texts.any { Regex(""".+: [\d.]+ kWh \(AC [\d.]+, DC [\d.]+\)""").matches(it) } }
        click(activity, "Free")
        // Only zero-cost charges remain, so the totals line ends in 0.00 €.
        waitFor(activity) { texts -> texts.any { Regex("""\d+ charges · [\d.]+ kWh · 0.00 €""").matches(it) } }
        // The cost filter is cleared first. DC then narrows the list to two charges, and a second
        // tap on DC clears it back to all twelve.
        click(activity, "All costs")
        click(activity, "DC")
        waitFor(activity) { texts -> texts.any { it.startsWith("2 charges · ") } }
        click(activity, "DC")
        waitFor(activity) { "12 charges" in it.joinToString() }
        // The list scrolls to its first row (the newest charge, at home); a tap opens the charge's detail.
        val list = nodes(activity).first { androidx.compose.ui.semantics.SemanticsActions.ScrollToIndex in it.config }
        list.config[androidx.compose.ui.semantics.SemanticsActions.ScrollToIndex].action!!.invoke(1)
        waitFor(activity) { "Start: 2026-12-08 17:50" in it }
        // The currency changes just before the detail opens, so the detail's cost per kWh must
        // show the GBP symbol.
        runBlocking { app.settingsDataStore.set(SettingsDataStore.CURRENCY_CODE, "GBP") }
        click(activity, "Start: 2026-12-08 17:50")
        // Its detail (ChargeDetailAction) and its curve compared with four of the other charges at home, by peak power first,
        // each with its cost per kWh in the chosen currency.
        val pound = java.util.Currency.getInstance("GBP").getSymbol(java.util.Locale.getDefault())
        // There are five curve lines: this charge and four others, charge 8 among them while they
        // are ordered by peak power.
        waitFor(activity) { texts -> "Battery: 76% → 80%" in texts && texts.any { it.startsWith("Charge 12: 76% → 80%, up to 11 kW") } &&
            texts.count { Regex("""Charge \d+: .*""").matches(it) } == 5 && texts.any { it.startsWith("Charge 8:") } && texts.any { it.endsWith("$pound/kWh added") } }
        click(activity, "Duration") // the shortest charges: 49, 57, 57 and 65 minutes
        // Ordering by duration brings charge 5 in and pushes charge 8 out.
        waitFor(activity) { texts -> texts.any { it.startsWith("Charge 5:") } && texts.none { it.startsWith("Charge 8:") } }
        click(activity, "Edit cost")
        // Robolectric records the started intent instead of launching it. Its data is the server's
        // base URL with the charge-cost path for charge 12.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://127.0.0.1:4000/charge-cost/12", intent.dataString)
    }

    @Test
    fun currentChargeDeepLinkShowsTheChargeAndNotCharging() {
        // The screen's body is ChargeScreenContent: the charge in progress, then "not charging" on the server's 204.
        server.setCurrentCharge(1, true)
        // Above it the first commit's current charge card (ChargingStatusContent): start, now and target SOC (the status's
        // charge limit), the estimated end (its time to full), the energy added.
        val activity = start("current_charge", 1) { texts ->
            texts.any { it.startsWith("Battery: ") } && texts.any { it.startsWith("Energy added: ") } &&
                listOf("Start", "Now", "Target", "Power", "Added", "90%", "Estimated end").all { it in texts } &&
                texts.any { Regex("""\+-?\d+% \([\d.,]+ kWh\)""").matches(it) }
        }
        // The screen refreshes itself: the charge ends, the screen follows.
        server.setCurrentCharge(1, false)
        // The screen refreshes without any action from the test. Each waitFor round advances the
        // looper clock by 50 ms, 30 seconds over all rounds, which lets delayed work run.
        waitFor(activity) { "Not charging" in it && it.none { text -> text.startsWith("Battery: ") } }
        // Car 2 has no charge set on this test's server, so its screen shows Not charging from the
        // start. This second activity replaces the one stored for tearDown.
        start("current_charge", 2) { "Not charging" in it }
    }

    /**
     * Each round advances the paused main looper by 50 ms of clock time, reads every text under
     * the decor view, and sleeps 20 ms so background work can finish.
     */
    private fun waitFor(activity: MainActivity, shown: (List<String>) -> Boolean) {
        var texts = emptyList<String>()
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(activity.window.decorView)
            if (shown(texts)) return
            Thread.sleep(20)
        }
        // Reached only after 600 unmatched rounds; the failure shows the last texts seen.
        fail("never shown: $texts")
    }

    private fun selected(activity: MainActivity, text: String): Boolean {
        // Starts at the node whose text matches exactly and climbs through its parents, since the
        // Selected flag may sit on a container above the label. Returns false when no ancestor has
        // the flag.
        var node: androidx.compose.ui.semantics.SemanticsNode? = node(activity, text)
        while (node != null && androidx.compose.ui.semantics.SemanticsProperties.Selected !in node.config) node = node.parent
        return node?.config?.get(androidx.compose.ui.semantics.SemanticsProperties.Selected) == true
    }

    /** Taps the clickable node that holds [text] (a chip and its label). */
    private fun click(activity: MainActivity, text: String) {
        // node throws if no text matches. If no ancestor has OnClick, the !! fails. The idle after
        // the tap runs the recomposition the tap queued.
        var node: androidx.compose.ui.semantics.SemanticsNode? = node(activity, text)
        while (node != null && androidx.compose.ui.semantics.SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Matches the exact text on unmerged nodes. first throws when nothing matches, and with
     * several matches the first in traversal order wins.
     */
    private fun node(activity: MainActivity, text: String): androidx.compose.ui.semantics.SemanticsNode =
        nodes(activity).first { n -> n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.any { it.text == text } }

    private fun nodes(activity: MainActivity): List<androidx.compose.ui.semantics.SemanticsNode> {
        fun roots(view: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (view) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Gathers nodes from every Compose root under the window. mergingEnabled false keeps each
        // label on its own node, which the parent walks in click and selected rely on.
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    /** MainActivity started by a deep link; runs the main looper until [shown] holds for the screen's texts. */
    private fun start(destination: String, carId: Int, shown: (List<String>) -> Boolean): MainActivity {
        // The two extras name the screen and the car MainActivity opens on.
        val intent = Intent(app, MainActivity::class.java).putExtra("EXTRA_NAVIGATE_TO", destination).putExtra("EXTRA_CAR_ID", carId)
        // setup runs create through resume. The controller is stored so that tearDown can shut
        // this activity down.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        var texts = emptyList<String>()
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(activity.window.decorView)
            if (shown(texts)) return activity
            Thread.sleep(20)
        }
        // fail throws, so the return only satisfies the compiler.
        fail("$destination screen: $texts")
        return activity
    }

}
