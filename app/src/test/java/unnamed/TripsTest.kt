/*
 * Checks trip detection, hand edits, merges, deletes and the trips screen against the app's own
 * TripMerger and database. Each test writes drive and charge rows with store and runs detect so
 * that syncTrips groups them. It then reads the trips back with trips and flattens each group to
 * leg labels such as "D1" or "C1". Every row falls on 2025-03-01 unless a test rewrites its dates,
 * so each asserted gap is a plain minute difference between the time strings. The screen tests set
 * TripsScreen as an activity's content and poll the main looper while they read texts and
 * semantics nodes.
 */
package unnamed

import com.fentevel.screenTexts
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.fentevel.FenteVelApp
import com.fentevel.MainActivity
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.CarDataServer

/** Trips through the TripMerger the app holds, over the drives and charges the sync stores. */
@RunWith(RobolectricTestRunner::class)
class TripsTest {
    private lateinit var app: FenteVelApp
    /**
     * This is a getter, not a stored value, so each use reads tripMerger from the app that setUp
     * assigned.
     */
    private val merger get() = app.tripMerger

    /**
     * Times are "HH:mm" in UTC on the fixed day. Only the id, the times and the km vary; the other
     * figures are the same for every drive. The 20 km default keeps a drive clear of the distance
     * rule that leaves out the 0.9 km D2 in gapAndDistanceRulesDecideTheSequences.
     */
    private fun drive(id: Int, start: String, end: String, km: Double = 20.0) =
        BatteryRow(id, 1, "2025-03-01T$start:00Z", "2025-03-01T$end:00Z", 30, "A", "B", km, 120, 60, 100, -20, 80, 70, 10.0, 20.0, 3.0, 150.0)

    private fun charge(id: Int, start: String, end: String) =
        ChargeEntity(id, 1, "2025-03-01T$start:00Z", "2025-03-01T$end:00Z", 30, "Charger", 41.9, 2.8, 20.0, 22.0, 5.0, 30, 80, 8.0, 1000.0)

    /**
     * Each item becomes the first character of its type plus its id, so DRIVE 1 reads "D1", and
     * whole groups compare as short lists in item order.
     */
    private fun legs(group: TripGroup) = group.items.map { it.itemType[0] + "" + it.itemId }

    private suspend fun store(drives: List<BatteryRow>, charges: List<ChargeEntity>) {
        app.database.driveSummaryDao().upsertAll(drives)
        app.database.chargeSummaryDao().upsertAll(charges)
    }

    /**
     * Reads back every stored drive and charge of car 1 and hands both lists to syncTrips, which
     * groups them into trips and saves them.
     */
    private suspend fun detect() = merger.syncTrips(1, app.database.driveSummaryDao().fetchByKey(1), app.database.chargeSummaryDao().fetchIndexed(1))

    /**
     * Returns the saved trips of car 1 in start order, the order the detection tests assert.
     */
    private suspend fun trips() = merger.remoteApi.fetchIndexed(1)

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as FenteVelApp
    }

    /** The pending frame runs, so a later test's composition is not left waiting for it. */
    @After
    fun tearDown() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tripsAreFoundFromDrivesAndChargesOnce() = runBlocking {
        store(
            listOf(drive(1, "08:00", "09:00"), drive(2, "10:00", "11:00"), drive(3, "12:00", "12:20"), drive(4, "13:00", "13:30")),
            listOf(charge(1, "09:15", "09:45")),
        )
        detect()
        detect() // a second run finds the same trips by their key and saves nothing new

        // drive→charge 15 min, charge→drive 15 min, drive→drive 60 min (> 30) breaks, drive→drive 40 min breaks
        assertEquals(listOf(listOf("D1", "C1", "D2"), listOf("D3"), listOf("D4")), trips().map { legs(it) })
        assertEquals(listOf("AUTO_DETECTED"), trips().map { it.trip.source }.distinct())
    }

    @Test
    fun gapAndDistanceRulesDecideTheSequences() = runBlocking {
        store(
            listOf(
                drive(1, "08:00", "08:30"), drive(2, "08:55", "09:00", km = 0.9), drive(3, "09:30", "10:00"),
                drive(4, "12:59", "13:30"), drive(5, "13:46", "14:00"), drive(6, "17:01", "17:30"),
            ),
            listOf(charge(1, "10:01", "10:30"), charge(2, "13:31", "13:45"), charge(3, "14:16", "14:30")),
        )
        detect()
        // D2 < 1 km stays out; D1→D3 60 min breaks (> 30); D3→C1 1 min, C1→D4 149 min (≤ 180);
        // D4→C2 1 min, C2→D5 1 min; D5→C3 16 min (> 15) breaks and C3 starts nothing; D6 alone.
        assertEquals(listOf(listOf("D1"), listOf("D3", "C1", "D4", "C2", "D5"), listOf("D6")), trips().map { legs(it) })
        // The drive ids that trips hold, as fetchByKey returns them, leave out the 0.9 km D2.
        assertEquals(false, 2 in merger.remoteApi.fetchByKey(1, "DRIVE"))
    }

    @Test
    fun aUserTripIsCreatedInStartOrderAndNeedsADrive() = runBlocking {
        store(listOf(drive(1, "08:00", "09:00"), drive(2, "15:00", "16:00")), listOf(charge(1, "12:00", "13:00")))

        // A trip made only of charges is refused with null, because a user trip needs at least one
        // drive.
        assertNull(merger.applyUserEdit(1, listOf(ItemRef("CHARGE", 1)), "Only a charge"))
        // The refs are passed with D2 first. The saved trip puts them in start order (D1 08:00, C1
        // 12:00, D2 15:00) and trims the name.
        val id = merger.applyUserEdit(1, listOf(ItemRef("DRIVE", 2), ItemRef("CHARGE", 1), ItemRef("DRIVE", 1)), "  Girona  ")!!

        val saved = merger.remoteApi.findById(id)!!
        assertEquals(listOf("D1", "C1", "D2"), legs(saved))
        assertEquals(listOf("Girona", "USER_EDITED"), listOf(saved.trip.name, saved.trip.source))
    }

    @Test
    fun aTripIsRenamed() = runBlocking {
        store(listOf(drive(1, "08:00", "09:00")), emptyList())
        detect()
        val record = trips().single().trip

        // The copy's updatedAt is one higher than the stored record's, so updateTrip receives a
        // newer record than the one it holds.
        merger.remoteApi.updateTrip(record.copy(name = "Pals", updatedAt = record.updatedAt + 1))

        assertEquals("Pals", trips().single().trip.name)
        // findMatchingTrip looks the trip up by item type and id and returns the record as the
        // second of its pair, so it carries the new name as well.
        assertEquals("Pals", merger.findMatchingTrip(1, "DRIVE", 1)!!.second.name)
    }

    @Test
    fun mergingJoinsBothTripsWithTheGapLegsAndKeepsThemFromComingBack() = runBlocking {
        store(listOf(drive(1, "08:00", "09:00"), drive(2, "10:00", "11:00", km = 0.5), drive(3, "12:00", "13:00")), listOf(charge(1, "11:30", "11:40")))
        detect() // D1 and D3 alone; D2 is too short, C1 follows a break
        val (first, second) = trips().map { it.trip.id }
        // Only the second trip gets a name, so the merged trip's name can only come from it.
        merger.remoteApi.updateTrip(trips()[1].trip.copy(name = "Second"))

        // D1's trip ends at 09:00 and D3's starts at 12:00. Merging them pulls in D2 and C1, which
        // lie in that gap even though detection left them out.
        val merged = merger.mergeTrips(first, second, 1)!!
        // Detection runs again after the merge, and the assertions show that it recreates neither
        // source trip.
        detect()

        assertEquals(listOf(merged), trips().map { it.trip.id })
        assertEquals(listOf("D1", "D2", "C1", "D3"), legs(trips().single()))
        assertEquals("Second", trips().single().trip.name)
    }

    @Test
    fun aTripBetweenTwoMergedTripsKeepsItsLegs() = runBlocking {
        store(listOf(drive(1, "08:00", "09:00"), drive(2, "12:00", "13:00"), drive(3, "16:00", "17:00")), emptyList())
        detect()
        val (first, middle, last) = trips().map { it.trip.id }

        // D2 lies between the two merged trips but already belongs to the middle trip, so the
        // merge does not take it.
        val merged = merger.mergeTrips(first, last, 1)!!

        assertEquals(listOf("D1", "D3"), legs(merger.remoteApi.findById(merged)!!))
        assertEquals(listOf("D2"), legs(merger.remoteApi.findById(middle)!!))
    }

    @Test
    fun aMergeTransactionReplacesBothTripsAndKeepsTheirFingerprints() = runBlocking {
        store(listOf(drive(1, "08:00", "09:00"), drive(2, "12:00", "13:00")), emptyList())
        detect()
        val (first, second) = trips().map { it.trip.id }
        // hashIds over each trip's item ids gives one fingerprint per trip, here one for D1's trip
        // and one for D2's.
        val keys = trips().map { TripMerger.hashIds(it.items.map { item -> item.itemId }) } // the fingerprints of both sources

        // The action is invoked directly with both trip ids, the name and the fingerprints, and it
        // returns the id of the trip that replaces both.
        val merged = MergeChargesAction(merger, 1, "Both", 1_000L, keys, first, second, listOf(first, second))()
        detect()

        assertEquals(listOf(merged), trips().map { it.trip.id })
        assertEquals(listOf("Both", "USER_MERGED"), trips().single().trip.let { listOf(it.name, it.source) })
        assertEquals(listOf("D1", "D2"), legs(trips().single()))
        // The merged trip holds both source fingerprints, and the detect run above brought back
        // neither single-drive trip.
        assertEquals(keys.sorted(), merger.remoteApi.getStoredKeysForTrip(merged).sorted())
    }

    @Test
    fun aTripIsDeleted() = runBlocking {
        store(listOf(drive(1, "08:00", "09:00"), drive(2, "12:00", "13:00")), emptyList())
        detect()

        // The assertions expect this call to remove the trip with that id: only D2's trip is left
        // afterwards, and drive 1 belongs to no trip.
        merger.remoteApi.fetchTrip(trips().first().trip.id)

        assertEquals(listOf(listOf("D2")), trips().map { legs(it) })
        assertEquals(listOf(2), merger.remoteApi.fetchByKey(1, "DRIVE"))
    }

    @Test
    fun removingALegRenumbersAndRemovingTheLastDriveDeletesTheTrip() = runBlocking {
        // The three legs are 5 minutes apart, so detection makes one trip of D1, C1 and D2.
        store(listOf(drive(1, "08:00", "09:00"), drive(2, "09:20", "10:00")), listOf(charge(1, "09:05", "09:15")))
        detect()
        val id = trips().single().trip.id

        merger.removeItemFromTrip(id, ItemRef("CHARGE", 1))
        // Each item's position is paired with the label at that index, so this checks that
        // positions now run 0 and 1 in list order, with no hole where C1 was.
        assertEquals(listOf(0 to "D1", 1 to "D2"), trips().single().items.map { it.position to legs(trips().single())[it.position] })

        // Removing D1 leaves D2 alone. Removing D2 as well leaves no drive, and the trip itself
        // disappears instead of staying empty.
        merger.removeItemFromTrip(id, ItemRef("DRIVE", 1))
        merger.removeItemFromTrip(id, ItemRef("DRIVE", 2))
        assertEquals(emptyList<TripGroup>(), trips())
    }

    @Test
    fun theTripsScreenListsTheDetectedTripsNewestFirst() {
        // Only rows are stored here, with no detect call, yet the screen must list two trips. D1
        // ends at 09:00 and C1 starts at 09:10, 10 minutes later, so they join. C1 ends at 09:40
        // and D2 starts at 13:00, 200 minutes later, which is over the 180 minutes allowed between
        // a charge and a drive.
        runBlocking { store(listOf(drive(1, "08:00", "09:00", km = 12.5), drive(2, "13:00", "14:00", km = 30.0)), listOf(charge(1, "09:10", "09:40"))) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TripsScreen(TripsQuery(3, 1, null)) { _, _ -> } }
        var texts = emptyList<String>()
        // Runs up to 200 rounds. Each round advances the main looper 50 ms and sleeps 20 ms of
        // real time so that work off the main thread can finish. The loop stops once the empty
        // notice is gone and at least six texts show.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(activity.window.decorView)
            if ("No trips yet" !in texts && texts.size >= 6) break
            Thread.sleep(20)
        }
        // The header "2 · 43 km" counts two trips and shows 12.5 + 30.0 = 42.5 km rounded. The
        // 13:00 trip is listed before the 08:00 one.
        assertEquals(listOf("Select", "2 · 43 km · 20.0 kWh", "2025-03-01 – 2025-03-01", "30.0 km · 1 drives, 0 charges",
            "2025-03-01 – 2025-03-01", "12.5 km · 1 drives, 1 charges"), texts)
    }

    @Test
    fun tripsPickedInSelectionModeAreMergedByHand() {
        runBlocking { store(listOf(drive(1, "08:00", "09:00", km = 12.5), drive(2, "13:00", "14:00", km = 30.0)), listOf(charge(1, "09:10", "09:40"))) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TripsScreen(TripsQuery(3, 1, null)) { _, _ -> } }
        fun await(text: String): List<String> {
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (text in screenTexts(activity.window.decorView)) break
                Thread.sleep(20)
            }
            return screenTexts(activity.window.decorView)
        }
        fun click(text: String) {
            // Takes the first semantics node whose texts include exactly this one and runs its
            // click action directly. It then advances the looper 50 ms so the result is composed.
            nodes(activity.window.decorView).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        await("Select")
        click("Select") // selection mode: a tap picks a trip instead of opening it
        click("30.0 km · 1 drives, 0 charges")
        click("12.5 km · 1 drives, 1 charges")
        click("Merge 2")

        // Texts before the new header are dropped. What remains is the single merged trip: 12.5 +
        // 30.0 = 42.5 km, both drives and the charge.
        val texts = await("43 km · 1 drives, 1 charges").let { it.subList(it.indexOf("1 · 43 km · 20.0 kWh"), it.size) }
        assertEquals(listOf("1 · 43 km · 20.0 kWh", "2025-03-01 – 2025-03-01", "42.5 km · 2 drives, 1 charges"), texts)
        val merged = runBlocking { trips() }.single()
        assertEquals(listOf("D1", "C1", "D2"), legs(merged))
        assertEquals("USER_MERGED", merged.trip.source)
    }

    /**
     * Walks the view tree depth-first to each Compose root and lays it out so the semantics are
     * current, then returns the merged semantics nodes. Views that are neither a root nor a group
     * give none.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theListsButtonOpensWhereWasIForTheCar() {
        val server = CarDataServer.start(0)
        runBlocking { app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Polls for clickable nodes that match, takes the last match in tree order and clicks it.
        // After 200 rounds with no match it fails and shows the texts on screen.
        fun tap(matches: (SemanticsNode) -> Boolean) {
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                val node = nodes(controller.get().window.decorView).lastOrNull { SemanticsActions.OnClick in it.config && matches(it) }
                if (node != null) { node.config[SemanticsActions.OnClick].action!!.invoke(); return }
                Thread.sleep(20)
            }
            throw AssertionError(screenTexts(controller.get().window.decorView).toString())
        }
        // the dashboard's trips card, then the list's button, described by the screen it opens
        tap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.startsWith("Trips") } }
        tap { "Where was I" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(controller.get().window.decorView)
            if ("Where was I?" in texts) break
            Thread.sleep(20)
        }
        // The activity is destroyed, the looper drained and the server stopped before the
        // assertion, so a failing check still leaves all three cleaned up.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        assertTrue(texts.toString(), "Where was I?" in texts && "No trips yet" !in texts)
    }

    @Test
    fun withoutTripsTheScreenExplainsHowTripsAreFound() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TripsScreen(TripsQuery(3, 1, null)) { _, _ -> } }
        // A single 500 ms idle with no polling. With nothing stored, the expected texts are the
        // empty notice and its three numbered rules.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val texts = screenTexts(activity.window.decorView)
        assertEquals(listOf("No trips yet", "Trips are found in your drives and charges automatically:",
            "1.", "Drives that follow each other closely form one trip", "2.", "A trip may include charging stops on the way",
            "3.", "A trip covers a long enough distance", "You can also merge trips by hand"), texts)
    }

    @Test
    fun aPickedDateRangeListsTheTripsStartingWithinItsDays() {
        val later = drive(2, "08:00", "09:00").copy(startDate = "2025-03-03T08:00:00Z", endDate = "2025-03-03T09:00:00Z")
        runBlocking { store(listOf(drive(1, "08:00", "09:00"), later), emptyList()); detect() }
        val viewModel = TripsViewModel(app).apply { carId = 1 }

        // The 1 to 2 March range covers only D1's trip, because D2 was moved to 3 March.
        TripRangeHandler(5, viewModel).invoke(LocalDate.of(2025, 3, 1), LocalDate.of(2025, 3, 2))
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (viewModel.uiState.value.trips.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf(listOf(1)), viewModel.uiState.value.trips.map { trip -> trip.drives.map { it.id } })
    }

    @Test
    fun aTimeRangeReloadsTheListFromTheLastTripStartingInIt() {
        runBlocking { store(listOf(drive(1, "08:00", "09:00"), drive(2, "13:00", "14:00")), emptyList()); detect() }
        val viewModel = TripsViewModel(app).apply { carId = 1 }
        // Turns a local wall-clock time into epoch milliseconds through the system default zone.
        fun millis(at: String) = LocalDateTime.parse(at).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

        runBlocking { fetchTripRange(viewModel, millis("2025-03-01T00:00"), millis("2025-03-01T06:00")) } // no trip there
        assertNull(viewModel.startDate)

        runBlocking { fetchTripRange(viewModel, millis("2025-03-01T12:00"), millis("2025-03-01T23:00")) }
        // Only D2's trip starts in this window, and startDate takes that trip's stored start
        // string before the list reloads from it.
        assertEquals("2025-03-01T13:00:00Z", viewModel.startDate)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (viewModel.uiState.value.trips.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf(listOf(2)), viewModel.uiState.value.trips.map { trip -> trip.drives.map { it.id } })
    }
}
