/*
 * Robolectric tests that launch MainActivity and judge each screen by the texts in its Compose
 * semantics, through screenTexts. Most tests first store server and demo settings with configure.
 * start then builds the activity, runs the main looper until a predicate over the texts holds, and
 * saves a PNG of the window. tap, waitFor, picture and reach all work on the activity held in
 * controller, so they need start to have run first. The @After method destroys that activity and
 * stops whichever CarDataServer or SyncedData the test created.
 */
package com.fentevel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import unnamed.dataStore
import org.junit.Test
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.fentevel.domain.model.CarImageResolver
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.CarDataServer
import unnamed.SettingsDataStore
import unnamed.SyncedData
import unnamed.loadSavedTrips
import androidx.work.WorkInfo

/**
 * The app's start: MainActivity under Robolectric, against the car-data server stand-in or in demo mode; each test
 * saves what the screen shows to app/target/app-start-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Set only by tests that start a server. It stays null otherwise, and stopServer then skips
     * it.
     */
    private var server: CarDataServer? = null
    /**
     * Set only by the trips-card test, which builds its own SyncedData instead of calling
     * configure.
     */
    private var synced: SyncedData? = null

    /**
     * The running activity. start replaces it when launch is true, and every helper reads it with
     * controller!!.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun stopServer() {
        // Null when a test failed before start, in which case the whole chain is skipped.
        controller?.pause()?.stop()?.destroy() // the composition stops before the next test's activity starts
        // Runs what pause, stop and destroy posted to the main looper before the servers are
        // stopped.
        shadowOf(Looper.getMainLooper()).idle()
        server?.stop()
        synced?.stop()
    }

    @Test
    fun dashboardShowsTheServersCar() {
        // Kept in the field so that stopServer stops it even when an assertion below fails.
        val server = CarDataServer.start(0).also { server = it }
        configure(server.url(), demoMode = false)
        // Waits for the car name and the since-last-charge line together. start fails the test if
        // 200 rounds pass without both.
        val texts = start("dashboard") { "Aurora" in it && it.any { t -> t.startsWith("Since last charge:") } }
        assertTrue(texts.toString(), texts.any { Regex("Model .+").matches(it) }) // CarDetailsContent's header
        assertTrue(texts.toString(), "Status" in texts && "online" in texts) // StatusCardComposables' tile
        assertTrue(texts.toString(), texts.any { Regex("""\d+ (min|h|d) ago""").matches(it) }) // CarStatusContent's row
        assertTrue(texts.toString(), texts.any { Regex("""Battery: \d+%""").matches(it) })
        assertTrue(texts.toString(), texts.any { Regex("""Range: \d+ km""").matches(it) })
        assertTrue(texts.toString(), texts.none { it == "Location: --" })
        // ServerSettingsLoader saved the server's base URL from its global settings, without a trailing slash
        val saved = runBlocking { RuntimeEnvironment.getApplication().dataStore.data.first()[stringPreferencesKey("teslamate_base_url")] }
        // The key read straight from the preferences DataStore must hold the base URL with no
        // trailing slash.
        assertEquals("http://127.0.0.1:4000", saved)
        assertTrue(texts.toString(), "Int" in texts && texts.any { Regex("""\d+\.\d°C""").matches(it) }) // InsideTempLambda's row
        assertTrue(texts.toString(), texts.any { Regex("""Drives: \d+ · Charges: \d+""").matches(it) })
        assertTrue(texts.toString(), texts.any { Regex("""Since last charge: \d+ km in \d+ drives""").matches(it) })
    }

    @Test
    fun launchIntentPicksTheCar() {
        val server = CarDataServer.start(0).also { server = it }
        configure(server.url(), demoMode = false)
        // EXTRA_CAR_ID 2 makes the dashboard open on the second car instead of the first.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("EXTRA_CAR_ID", 2)
        val texts = start("car-2", intent) { "Kestrel" in it && "Status" in it }
        // A second "Aurora" would mean its dashboard was shown, not just its entry in the car
        // list.
        assertEquals(texts.toString(), 1, texts.count { it == "Aurora" }) // only in the car list; Kestrel is shown
    }

    @Test
    fun aDeepLinkOpensOnTopOfTheDashboard() {
        val server = CarDataServer.start(0).also { server = it }
        configure(server.url(), demoMode = false)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("EXTRA_NAVIGATE_TO", "updates").putExtra("EXTRA_CAR_ID", 1)
        start("deep-link", intent) { it.any { t -> t.startsWith("Total updates:") } }
        // Back pops the updates screen inside the same activity.
        controller!!.get().onBackPressedDispatcher.onBackPressed()
        // launch false keeps the current controller and only waits for the dashboard's texts.
        val texts = start("deep-link-back", null, launch = false) { "Aurora" in it && "Status" in it }
        // The updates text must be gone, which shows that back returned to the dashboard
        // underneath.
        assertTrue(texts.toString(), texts.none { it.startsWith("Total updates:") })
    }

    @Test
    fun withoutServerTheAppAsksForOne() {
        // An empty URL with demo mode off leaves the app with no server to use.
        configure("", demoMode = false)
        val texts = start("connection") { "Connect to your server" in it }
        // No Status tile means the dashboard was never shown.
        assertTrue(texts.toString(), "Status" !in texts)
    }

    @Test
    fun demoModeShowsTheDemoCar() {
        configure("", demoMode = true)
        val texts = start("demo") { "Elektra" in it && it.any { t -> t.startsWith("Since last charge:") } }
        assertTrue(texts.toString(), "Demo mode" in texts)
        assertTrue(texts.toString(), "Exit demo mode" in texts) // ExitDemoContent's button
        // tap matches the button's text and runs its click action.
        tap("Exit demo mode") // with no server set, the app asks for one
        // waitFor's result serves only as the failure message; the assertion reads the screen
        // again.
        assertTrue(waitFor { "Connect to your server" in it }.toString(), "Connect to your server" in screenTexts(controller!!.get().window.decorView))
    }

    @Test
    fun theDashboardsGearOpensTheSettings() = reach("Settings") { "Demo mode" in it }

    @Test
    fun theDashboardsMenuReachesChargesTripsAndWhereWasIAndBackReturns() {
        // frames come as the clock advances: an open menu's popup asks for a frame at each frame
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // More opens the menu and Charges is then found in the popup's window. The charges screen
        // is recognised by its "7 days" text.
        reach("More", "Charges") { "7 days" in it }
        // Each pair is a menu item and a text that only its screen shows. Every round starts again
        // from the dashboard.
        for ((item, shown) in listOf("Trips" to "No trips yet", "Where was I" to "Where was I?")) {
            controller!!.get().onBackPressedDispatcher.onBackPressed()
            // Both conditions are needed, because the car name alone could also appear on another
            // screen.
            val back = waitFor { "Aurora" in it && it.any { t -> t.startsWith("Battery:") } }
            assertTrue(back.toString(), back.any { it.startsWith("Battery:") })
            tap("More")
            // roots includes popup windows, so the menu item is found after More has opened it.
            tap(item)
            val texts = waitFor { shown in it }
            assertTrue(texts.toString(), shown in texts)
        }
    }

    @Test
    fun theCarsOwnPictureShowsAndAChosenOneReplacesIt() {
        val server = CarDataServer.start(0).also { server = it }
        configure(server.url(), demoMode = false)
        start("picture") { "Aurora" in it && "Status" in it }
        // Aurora is DeepBlue on Aero18 wheels: its own picture, blue, not the model's white default
        var own: Bitmap? = null
        // Up to 200 rounds of 50 ms of looper time each, since the picture may not be drawn in the
        // first frames.
        for (i in 0 until 200) {
            own = picture()
            // Stops as soon as any pixel of the cropped image equals the colour value the test
            // looks for.
            if (own != null && pixels(own).contains(0xFF1E4FD8.toInt())) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // own!! fails the test here if no Image node ever appeared.
        assertTrue(pixels(own!!).contains(0xFF1E4FD8.toInt()))
        // a performance trim is pictured by the performance variant where it has the wheel, else by the base model
        assertEquals(listOf("car_images/myjp/red_Arachnid21.png", "car_images/my/red_Induction20.png"),
            listOf("Arachnid21", "Induction20").map { CarImageResolver.getAssetPath("Y", "Red", it, "P74D") }.onEach { RuntimeEnvironment.getApplication().assets.open(it).close() })
        // Stores a variant and wheel override for car 1 straight into the settings while the
        // dashboard is running.
        runBlocking { SettingsDataStore(RuntimeEnvironment.getApplication()).setCarImageOverride(1, "m3h", "Nova19") }
        // Starting from own means the loop's exit check compares each new capture with the first
        // picture.
        var chosen = own
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A round with no Image node skips the comparison.
            chosen = picture() ?: continue
            // Bitmap.sameAs compares size, config and pixel data, so any change in the drawn
            // picture ends the wait.
            if (!chosen.sameAs(own)) break
        }
        assertTrue(!chosen!!.sameAs(own))
    }

    @Test
    fun theTripsCardFillsOnceTheDrivesAreSynced() {
        val data = SyncedData().also { synced = it }
        // Car 1 now reports lengths in miles, so the card's distance has to be converted.
        data.server.setUnit(1, "unit_of_length", "mi")
        start("trips-card") { "Aurora" in it && "No trips yet" in it }
        // the background sync writes the drives and charges; the trips list is never opened
        data.scheduleSync()
        // The sync work must end in SUCCEEDED before the trips card can fill.
        assertEquals(WorkInfo.State.SUCCEEDED, data.runUntilSynced().state)
        val texts = waitFor { "Latest trip" in it }
        // The saved trips are read back to get the expected count and distances.
        val trips = runBlocking { data.app.tripMerger.loadSavedTrips(1) }
        // The && order guards the index: the list must be non-empty and "Trips" present before the
        // text just before it is read as the count.
        assertTrue(texts.toString(), trips.isNotEmpty() && "Trips" in texts && texts[texts.indexOf("Trips") - 1] == "${trips.size}")
        // the latest trip's distance in the car's miles
        assertTrue(texts.toString(), trips.any { (_, trip) -> "%,.0f mi".format(trip.totalDistance * 0.621371) in texts })
    }

    /** The dashboard's car picture (its Image node) as drawn. */
    private fun picture(): Bitmap? {
        val root = controller!!.get().window.decorView
        // Takes the first merged node with the Image role across all windows. It returns null
        // until that node exists, so callers retry.
        val node = roots().flatMap { mergedNodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Image } ?: return null
        // Draws the whole decor view into a full-window bitmap; the next step crops that bitmap to
        // the node.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val bounds = node.boundsInWindow
        // The bounds are truncated to ints. createBitmap throws if the crop reaches outside the
        // screen bitmap.
        return Bitmap.createBitmap(screen, bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt())
    }

    /**
     * Copies every pixel with a stride equal to the width, so a pixel at (x, y) is at index y *
     * width + x.
     */
    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }

    /** From the dashboard, taps [path] and waits until the screen [shown] replaces the dashboard. */
    private fun reach(vararg path: String, shown: (List<String>) -> Boolean) {
        val server = CarDataServer.start(0).also { server = it }
        configure(server.url(), demoMode = false)
        // The dashboard is recognised by a line starting with "Battery:".
        val dashboard = { texts: List<String> -> texts.any { it.startsWith("Battery:") } }
        start("taps") { "Aurora" in it && dashboard(it) }
        // Labels are tapped in order, and tap waits for each one to appear, so an item inside a
        // popup is found once the popup has opened.
        path.forEach { tap(it) }
        // The target screen must show its texts and must no longer show the dashboard's Battery
        // line.
        val texts = waitFor { shown(it) && !dashboard(it) }
        assertTrue(path.toList().toString() + texts, shown(texts) && !dashboard(texts))
    }

    @Test
    fun aNewUserReachesDemoModeFromTheStartPage() {
        configure("", demoMode = false)
        start("start-to-demo") { "Connect to your server" in it }
        tap("Settings")
        assertTrue(waitFor { "Demo mode" in it }.toString(), "Demo mode" in screenTexts(controller!!.get().window.decorView))
        // demo_mode is the switch's test tag; tap matches test tags as well as texts.
        tap("demo_mode")
        // Each call reads the stored flag through a new SettingsDataStore.
        val demo = { runBlocking { SettingsDataStore(RuntimeEnvironment.getApplication()).settings.first().isDemoMode() } }
        // Advances the looper 50 ms at a time, for up to 100 rounds, while the stored flag is
        // still off.
        for (i in 0 until 100) if (!demo()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(demo())
    }

    /** Every window's root (the activity's and the menu popups'). */
    private fun roots(): List<android.view.View> =
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(controller!!.get().windowManager).views

    /** Taps the clickable node whose (merged) text, description or test tag is [label]. */
    private fun tap(label: String) {
        var node: SemanticsNode? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Searches the merged nodes of every window, and lastOrNull takes the last match in
            // window and tree order.
            node = roots().flatMap { mergedNodes(it) }.lastOrNull { n ->
                SemanticsActions.OnClick in n.config && (n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } ||
                    label in n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } ||
                    n.config.getOrNull(SemanticsProperties.TestTag) == label)
            }
            if (node != null) break
            // A real sleep as well as looper time gives work on other threads a chance to finish.
            Thread.sleep(20)
        }
        // After 200 rounds with no match the test fails, naming the label.
        assertTrue("no $label", node != null)
        // Invokes the node's click action directly instead of dispatching a touch.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Walks the view tree. Each Compose root contributes its merged semantics nodes and other
     * views contribute none.
     */
    private fun mergedNodes(view: android.view.View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { mergedNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unlike start, this neither fails nor saves a picture. It returns the last texts read and
     * leaves the assertion to the caller.
     */
    private fun waitFor(shown: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(controller!!.get().window.decorView)
            if (shown(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    /**
     * Blank strings for the other server fields and false for the last flag. runBlocking makes the
     * writes finish before the activity is built.
     */
    private fun configure(serverUrl: String, demoMode: Boolean) = runBlocking {
        val settings = SettingsDataStore(RuntimeEnvironment.getApplication())
        settings.saveServerSettings(serverUrl, "", "", "", "", false)
        settings.setDemoMode(demoMode)
    }

    /** Starts MainActivity (unless [launch] is false: the one started), runs the main looper until [shown] holds for the screen's texts, saves the PNG. */
    private fun start(name: String, intent: Intent? = null, launch: Boolean = true, shown: (List<String>) -> Boolean): List<String> {
        // setup takes the new activity through create, start and resume before polling begins.
        if (launch) controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller!!.get()
        var texts = emptyList<String>()
        // At most 200 rounds, each advancing the main looper by 50 ms.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(activity.window.decorView)
            if (shown(texts)) break
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory the tests run in.
        File("target/app-start-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The assertion comes after the PNG is written, so a failing run still saves the screen it
        // stopped on.
        assertTrue("$name screen: $texts", shown(texts))
        return texts
    }

}
