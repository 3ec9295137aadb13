/*
 * Robolectric tests that drive the settings pages of MainActivity through Compose semantics. Nodes
 * are found by test tag and then clicked, given text, scrolled or set to a progress value. Each
 * result is checked on screen and also in the stored settings, in WorkManager or in the posted
 * notifications. Before each test, setUp starts a CarDataServer and initialises WorkManager;
 * afterwards, tearDown destroys the activity and stops the server. Every test calls configure
 * first and then start or openSettings, because all the helpers read the activity that start
 * stores. waitFor and waitUntil run the main looper for up to 600 rounds and fail the test if
 * their condition never holds.
 */
package com.fentevel

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.WorkManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.CarDataServer
import androidx.lifecycle.SavedStateHandle
import com.fentevel.data.api.models.DriveData
import unnamed.ChargeEnergyMode
import unnamed.DispatcherProvider
import unnamed.DriveFilterViewModel
import unnamed.DriveLoader
import unnamed.FilterState
import unnamed.SettingsDataStore
import unnamed.SettingsTire
import unnamed.TpmsState
import unnamed.TpmsStateRepository
import unnamed.tpmsStateDataStore

/** The settings jobs from the app's start (MainActivity, the navigation host's settings pages) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    /**
     * A getter, so each use fetches the application of the current test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Builds a new SettingsDataStore on every read, so checks always read the stored values
     * afresh.
     */
    private val settings get() = SettingsDataStore(app)
    /**
     * Replaced in setUp before every test.
     */
    private lateinit var server: CarDataServer
    private lateinit var activity: Activity
    /**
     * Null until the first start. start destroys any earlier activity before it builds the next
     * one.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        server = CarDataServer.start(0)
        // Done before any activity starts, so the tests' WorkManager.getInstance queries find an
        // initialised instance.
        initWorkManager(app)
    }

    @After
    fun tearDown() {
        // The chain is skipped when the test failed before start.
        controller?.pause()?.stop()?.destroy() // the composition stops before the next test's activity starts
        // Runs what the teardown posted before the server goes away.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun enteringAServerTestsItAndSavesItWhenItAnswers() {
        // From here on the server expects this token and this basic-auth pair, so the save below
        // succeeds only if the app sends all three.
        server.requireToken("s3cret")
        server.requireBasicAuth("anna", "pw")
        configure("")
        start(null) { "Server URL" in it }
        // The URL is typed with a trailing slash; the saved value below has none.
        setText("server_url", server.url() + "/")
        setText("secondary_url", server.url())
        setText("api_token", "s3cret")
        setText("auth_user", "anna")
        setText("auth_password", "pw")
        // This switch's stored value is read back below as saved.secure.
        click("accept_invalid_certs")
        click("test_and_save")
        // Both servers must have answered before anything stored is checked.
        waitFor { "Server answered: settings saved" in it && "Secondary server answered" in it }
        val saved = runBlocking { settings.settings.first() }
        assertEquals(server.url().trimEnd('/'), saved.serverUrl)
        assertEquals(listOf("s3cret", "anna", "pw"), listOf(saved.dashboardToken, saved.basicAuthUsername, saved.basicAuthPassword))
        assertTrue(saved.secure)
        // Saving also enqueues the periodic charging notification work under this unique name.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("charging_notification_periodic").get().isNotEmpty())
        // open_dashboard appears only after a successful save and leads to the car list.
        click("open_dashboard")
        waitFor { "Aurora" in it }
    }

    @Test
    fun aWrongUrlOrAnEmptyFieldShowsTheErrorAndSavesNothing() {
        configure("")
        start(null) { "Server URL" in it }
        // With the URL left empty, the status line asks for a URL.
        click("test_and_save")
        waitFor { "Server: Enter the server URL" in it }
        // An address without a scheme is rejected by the scheme check.
        setText("server_url", "127.0.0.1:8080")
        click("test_and_save")
        waitFor { "Server: The URL must start with http:// or https://" in it }
        setText("server_url", server.url())
        // A valid primary URL with an ftp secondary: the secondary is rejected and the primary
        // shows "Not tested".
        setText("secondary_url", "ftp://backup")
        click("test_and_save")
        waitFor { "Server: Not tested" in it && "Secondary server: The secondary URL must start with http:// or https://" in it }
        setText("secondary_url", "")
        setText("api_token", "wrong")
        // The token typed no longer matches the one the server requires, so it answers HTTP 401.
        server.requireToken("right")
        click("test_and_save")
        waitFor { "Server: HTTP 401" in it }
        // A server started and stopped at once yields a URL on which nothing answers.
        val closed = CarDataServer.start(0).also { it.stop() }.url()
        setText("server_url", closed)
        click("test_and_save")
        // Any "Server:" message other than the earlier 401 will do, because the connection error's
        // text varies.
        waitFor { texts -> texts.any { it.startsWith("Server: ") && it != "Server: HTTP 401" } }
        // None of the attempts stored a URL; the empty one from configure remains.
        assertEquals("", runBlocking { settings.settings.first() }.serverUrl)
    }

    @Test
    fun aPrimaryThatAnswersIsSavedEvenWhenTheSecondaryDoesNot() {
        configure("")
        start(null) { "Server URL" in it }
        setText("server_url", server.url())
        // The secondary is a URL on which nothing answers, so only the primary can answer.
        setText("secondary_url", CarDataServer.start(0).also { it.stop() }.url())
        click("test_and_save")
        waitFor { texts -> "Server answered: settings saved" in texts && texts.any { it.startsWith("Secondary server: ") } }
        // The primary is saved without its trailing slash even though the secondary failed.
        assertEquals(server.url().trimEnd('/'), runBlocking { settings.settings.first() }.serverUrl)
    }

    @Test
    fun demoModeSwitchesOnAndOff() {
        configure(server.url())
        openSettings()
        // Each click flips the stored flag. waitUntil then polls the DataStore until the new value
        // is there.
        click("demo_mode")
        waitUntil { runBlocking { settings.settings.first() }.demoMode }
        click("demo_mode")
        waitUntil { !runBlocking { settings.settings.first() }.demoMode }
    }

    @Test
    fun displayOptionsAreStored() {
        configure(server.url())
        openSettings()
        click("display")
        waitFor { "Show short drives and charges" in it }
        // currency and cost basis are drop-down choices (DispatchLambda cases 15 and 16): only known currency codes
        click("currency")
        // The item's tag is the prefix followed by the currency code, and it exists only while the
        // drop-down is open.
        click("currency_CHF")
        click("cost_basis")
        // This tag contains the option's visible label, spaces included.
        click("cost_basis_Energy used")
        waitFor { "Currency: CHF" in it && "Cost per kWh on: Energy used" in it }
        // Turns short drives and charges off; the value is read back as false below.
        click("show_short")
        // SetProgress sets the slider's value directly, without a drag.
        progress("high_soc", 85f)
        progress("short_distance", 1.5f)
        waitFor { "High battery warning: 85%" in it && "Short drive: under 1.5 km" in it }
        // the page's edits (DispatchLambda) show at once and are stored in the background
        waitUntil { runBlocking { settings.displaySettings.first() }.let { it.highSocWarningThreshold == 85 && it.shortDriveMinDistance == 1.5 } }
        val display = runBlocking { settings.displaySettings.first() }
        assertEquals("CHF", display.currencyCode)
        assertEquals(ChargeEnergyMode.ENERGY_USED, runBlocking { settings.costBasis.first() })
        // ChargeEnergyMode.current must follow the stored cost basis, not only the DataStore.
        assertEquals(ChargeEnergyMode.ENERGY_USED, ChargeEnergyMode.current)
        assertEquals(false, display.showShortDrivesCharges)
        assertEquals(85, display.highSocWarningThreshold)
        // A delta of 0.0 demands an exact match, which works because 1.5 is exactly representable
        // as a double.
        assertEquals(1.5, display.shortDriveMinDistance, 0.0)
        // with short drives and charges hidden, the drives list leaves out the drives under 1.5 km (car 1's 0.7 km ones)
        val drives = DriveFilterViewModel(app, (app as FenteVelApp).repository, DispatcherProvider(), SavedStateHandle())
        // Runs the loader for car 1 inside runBlocking, so its result is in place for the checks
        // below.
        runBlocking { DriveLoader(drives, null, null, 1, null).invoke(this) }
        // filterFlow's current FilterState holds the list after filtering.
        val shown = (drives.filterFlow.value as FilterState).drives.map { (it as DriveData).distance!! }
        // Both halves are needed. The filtered list keeps only drives of 1.5 km or more, while the
        // view model's unfiltered drives include shorter ones, which proves the filter removed
        // something.
        assertTrue(shown.isNotEmpty() && shown.all { it >= 1.5 } && drives.drives.any { (it as DriveData).distance!! < 1.5 })
    }

    @Test
    fun notificationThresholdsAreStored() {
        configure(server.url())
        openSettings()
        click("notifications")
        waitFor { "Notify at battery levels" in it }
        // Turns the thresholds on; the lower slider then shows 20% until it is changed.
        click("notify_thresholds")
        waitFor { "Lower: 20%" in it }
        progress("lower_threshold", 15f)
        waitFor { "Lower: 15%" in it }
        progress("upper_threshold", 85f)
        waitFor { "Upper: 85%" in it }
        val display = runBlocking { settings.displaySettings.first() }
        // thresholdSetting true shows that the click was stored, together with both slider values.
        assertEquals(listOf(true, 15, 85), listOf(display.thresholdSetting, display.lowerThreshold, display.upperThreshold))
    }

    @Test
    fun aCarsImageVariantAndWheelsAreChosen() {
        configure(server.url())
        openSettings()
        click("car_image")
        waitFor { "Kestrel" in it }
        // the picker dialog (CarImageComposables): Kestrel, a Y with a performance trim, starts on its own variant and that variant's wheel
        click("choose_image_2")
        // The picker starts on the car's own variant with its Arachnid21 wheel already selected.
        waitUntil { selected("wheel_Arachnid21") }
        // A lazy row composes only items near the visible ones, so it is scrolled before tags
        // further along are looked up.
        scrollRow("variant_", 2)
        waitFor { "Model Y Juniper Performance" in it }
        // a variant without that wheel chooses none; back on the car's own variant its wheel returns
        scrollRow("variant_", 1)
        click("variant_myj")
        // On the myj variant the car's previous wheel is not offered, so no wheel is selected.
        waitUntil { !selected("wheel_Crossflow19") }
        scrollRow("wheel_", 1)
        waitUntil { !selected("wheel_Helix20") }
        scrollRow("variant_", 2)
        click("variant_myjp")
        // Back on myjp, the car's own wheel is selected again.
        waitUntil { selected("wheel_Arachnid21") }
        scrollRow("variant_", 1)
        click("variant_myj")
        // the first tap selects a wheel, a second tap on it confirms the choice and closes the dialog
        scrollRow("wheel_", 1)
        // The first tap only selects the wheel.
        click("wheel_Helix20")
        waitUntil { selected("wheel_Helix20") }
        // A second tap on the selected wheel confirms the choice and closes the dialog.
        click("wheel_Helix20")
        waitFor { "Image: myj · Helix20" in it }
        // Overrides are keyed by car id, so entry 2 belongs to Kestrel.
        val override = runBlocking { settings.displaySettings.first() }.carImageOverrides[2]
        // The wheel is stored wrapped, so its text is read through value.
        assertEquals(listOf("myj", "Helix20"), listOf(override?.variant, override?.wheel?.value))
    }

    @Test
    fun resyncingAllCarsRestartsTheDataSync() {
        configure(server.url())
        openSettings()
        click("data")
        waitFor { "Resync all cars" in it }
        // Resync restarts the data sync and reports on the page.
        click("resync")
        waitFor { "Resync started" in it }
        // The restart enqueues unique work named data_sync_work.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("data_sync_work").get().isNotEmpty())
    }

    @Test
    fun aResyncWithTheServerDownShowsWhy() {
        // The server URL points where nothing answers.
        configure(CarDataServer.start(0).also { it.stop() }.url())
        openSettings()
        click("data")
        waitFor { "Resync all cars" in it }
        click("resync")
        waitFor { texts -> texts.any { it.startsWith("Resync failed: ") } }
        // The failed resync leaves no sync work enqueued.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("data_sync_work").get().isEmpty())
    }

    @Test
    fun aTyreWarningIsSimulatedAndCleared() {
        configure(server.url())
        openSettings()
        click("data")
        // A dash means no wheel position is stored.
        waitFor { "Stored tyre warnings: -" in it }
        // Simulates a warning for the rear-left tyre (RL).
        click("simulate_RL")
        waitFor { "Stored tyre warnings: RL" in it && "Simulated TPMS warning for RL" in it }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Reads the text of the last posted notification from the standard android.text extra.
        assertEquals("Test Car: low pressure on rear left tyre", notifications.allNotifications.last().extras.getCharSequence("android.text").toString())
        click("clear_tpms")
        waitFor { "Stored tyre warnings: -" in it && "TPMS state cleared" in it }
        assertEquals("Test Car: tyre pressure warning cleared", notifications.allNotifications.last().extras.getCharSequence("android.text").toString())
        val repository = TpmsStateRepository(app)
        // After clearing, car 1's stored state equals a new TpmsState. The timestamp is zeroed
        // first because it differs.
        assertEquals(TpmsState(), runBlocking { repository.readState(app.tpmsStateDataStore.data.first(), 1) }.copy(timestamp = 0))
    }

    private fun configure(url: String) = runBlocking {
        // Blank credentials and false for the last flag; tests that check credentials type them
        // into the page instead.
        settings.saveServerSettings(url, "", "", "", "", false)
        settings.setDemoMode(false)
        settings.setNominatimUrl(server.url()) // a resync's geocoding stays on this machine
    }

    /** The dashboard, then the settings by a tap on its "Settings" (the top bar's gear or the car card's button). */
    private fun openSettings() {
        // Any text at all means the first screen has composed.
        start(null) { it.isNotEmpty() }
        // A lambda, so that every call searches the current tree. The button matches by content
        // description, as the gear icon does, or by text.
        val settingsButton = {
            windows().flatMap { nodes(it, merged = true) }.lastOrNull { n -> SemanticsActions.OnClick in n.config &&
                ("Settings" in n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } ||
                    n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Settings" }) }
        }
        // The button may appear only after the first loads, so the lookup is polled before
        // clicking.
        waitUntil { settingsButton() != null }
        settingsButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { "Demo mode" in it }
    }

    private fun start(intent: Intent?, shown: (List<String>) -> Boolean) {
        // Destroys any earlier activity first, so only one composition is running.
        controller?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller!!.get()
        // Polling goes through windows, which reads the activity field that was just set.
        waitFor(shown)
        repeat(40) { // the screen's first loads (settings, cars) settle before the test acts on it
            // 40 rounds of 50 ms of looper time each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun waitUntil(condition: () -> Boolean) {
        // At most 600 rounds, each advancing the main looper by 50 ms.
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        // A final check after the last round produces the failure.
        assertTrue("condition not met", condition())
    }

    private fun waitFor(shown: (List<String>) -> Boolean) {
        var texts = emptyList<String>()
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Reads texts from the unmerged nodes of every window, dialogs included.
            texts = windows().flatMap { nodes(it) }.flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
            if (shown(texts)) return
            Thread.sleep(20)
        }
        assertTrue("screen: $texts", shown(texts))
    }

    /** The activity's window and the dialogs shown over it (the car image picker). */
    private fun windows(): List<View> = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * measureAndLayoutForTest runs first, so that changes made since the last frame are laid out
     * before the nodes are read.
     */
    private fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    private fun node(tag: String): SemanticsNode {
        // Waits until the tag exists in some window.
        waitUntil { windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        // Looks the node up again instead of reusing one from the wait; the first node in window
        // order wins.
        return windows().flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    /**
     * A node without the Selected property counts as not selected.
     */
    private fun selected(tag: String) = node(tag).config.getOrNull(SemanticsProperties.Selected) == true

    private fun click(tag: String) {
        // Fails if the tagged node has no click action.
        node(tag).config[SemanticsActions.OnClick].action!!()
        // Runs what the click posted before the next step looks at the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls the lazy row whose items are tagged [itemPrefix]... to its [index]th item. */
    private fun scrollRow(itemPrefix: String, index: Int) {
        // The row is the node that accepts ScrollToIndex and has a direct child tagged with the
        // prefix; only composed items have nodes.
        val row = windows().flatMap { nodes(it) }.first { n ->
            n.config.getOrNull(SemanticsActions.ScrollToIndex) != null &&
                n.children.any { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(itemPrefix) == true }
        }
        // The index counts the row's items from zero.
        row.config[SemanticsActions.ScrollToIndex].action!!(index)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun setText(tag: String, text: String) {
        // SetText replaces the field's whole text with the given string.
        node(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun progress(tag: String, value: Float) {
        // Sets the slider straight to the value.
        node(tag).config[SemanticsActions.SetProgress].action!!(value)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
