package com.fentevel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.CarDataServer
import unnamed.SettingsDataStore

/** The battery health and software updates screens, opened by the launch intent's deep link, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatteryUpdatesScreensTest {
    private val server = CarDataServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun batteryDeepLinkShowsCapacityDegradationAndRange() {
        val texts = open("battery", 1) { it.contains("Range loss") && it.contains("36 km") }
        // Aurora: 78.1 kWh new, 72.4 kWh now, 500 km new; the server gives the range now in proportion. BatteryInfoKt's
        // capacity, degradation and range cards show each figure as a coloured label under its caption.
        for (line in listOf("Battery health", "Capacity", "Usable (new)", "78.1 kWh", "Usable (now)", "72.4 kWh", "Rated efficiency",
                "15.3 kWh/100 km", "Estimated degradation", "92.7 %", "Loss", "5.7 kWh", "Loss (%)", "7.3 %", "Range",
                "Max range (new)", "500 km", "Max range (now)", "464 km", "Range loss", "36 km")) {
            assertTrue("$line in $texts", line in texts)
        }
    }

    @Test
    fun aClickOnACardOpensTheDetailsWithCurrentChargeTotalCapacityAndRanges() {
        val texts = open("battery", 1, click = "Usable (new)") { it.contains("Range information") && it.contains("Ideal range") && it.contains("Usable battery: 78%") }
        // Aurora reports 78 % and 370.5 km estimated (475 km at 100 %), 390 km rated, 405.6 km ideal.
        for (line in listOf("Current charge", "78 %", "Usable battery: 78%", "Estimated total capacity", "Range at 100 %", "475 km",
                "Range information", "Estimated range", "371 km", "Rated range", "390 km", "Ideal range", "406 km")) {
            assertTrue("$line in $texts", line in texts)
        }
    }

    @Test
    fun updatesDeepLinkShowsHistoryVersionAndStatistics() {
        val texts = open("updates", 2) { it.any { t -> t.startsWith("Total updates:") } && it.any { t -> t.startsWith("Update available") } }
        // The version card (SoftwareInfoContent): the installed version, its install date and how long the update took.
        for (line in listOf("2026.46.1", "Current version", "Installed", "12/3/26", "Days", "Duration", "24 min")) {
            assertTrue("$line in $texts", line in texts)
        }
        for (line in listOf("Update available: 2026.50.1", "Total updates: 10",
                "Newest: 2026.46.1 · Oldest: 2025.45.8", "2026.46.1 · 2026-12-03 · 24 min", "2025.45.8 · 2025-12-12 · 34 min")) {
            assertTrue("$line in $texts", line in texts)
        }
        assertTrue(texts.toString(), texts.any { Regex("""Average interval: \d+\.\d days""").matches(it) })
    }

    private fun configure() = runBlocking {
        val settings = SettingsDataStore(RuntimeEnvironment.getApplication())
        settings.saveServerSettings(server.url(), "", "", "", "", false)
        settings.setDemoMode(false)
    }

    /** Opens the deep link's screen until [shown]; with [click], first clicks the clickable node showing that text. */
    private fun open(destination: String, carId: Int, click: String? = null, shown: (List<String>) -> Boolean): List<String> {
        configure()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("EXTRA_NAVIGATE_TO", destination).putExtra("EXTRA_CAR_ID", carId)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        var texts = emptyList<String>()
        var clicked = click == null
        for (i in 0 until 200) {
            if (!clicked) clicked = clickNode(activity.window.decorView, click!!)
            // A draw lays out what the click changed (the details page sliding in), so that its semantics are read.
            else if (click != null) activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(activity.window.decorView)
            if (shown(texts)) break
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen-$destination.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Ends the activity, so that the composition stops before the next test's activity starts.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("$destination screen: $texts", shown(texts))
        return texts
    }

    /** Runs the click action of the first clickable node whose merged texts hold [text]; false when none is shown yet. */
    private fun clickNode(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }
        }?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); true } ?: false
        is ViewGroup -> (0 until view.childCount).any { clickNode(view.getChildAt(it), text) }
        else -> false
    }

}
