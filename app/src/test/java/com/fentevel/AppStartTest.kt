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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.CarDataServer
import unnamed.SettingsDataStore

/**
 * The app's start: MainActivity under Robolectric, against the car-data server stand-in or in demo mode; each test
 * saves what the screen shows to app/target/app-start-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private var server: CarDataServer? = null

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun stopServer() {
        controller?.pause()?.stop()?.destroy() // the composition stops before the next test's activity starts
        shadowOf(Looper.getMainLooper()).idle()
        server?.stop()
    }

    @Test
    fun dashboardShowsTheServersCar() {
        val server = CarDataServer.start(0).also { server = it }
        configure(server.url(), demoMode = false)
        val texts = start("dashboard") { "Aurora" in it && it.any { t -> t.startsWith("Since last charge:") } }
        assertTrue(texts.toString(), texts.any { Regex("Model .+").matches(it) }) // CarDetailsContent's header
        assertTrue(texts.toString(), "Status" in texts && "online" in texts) // StatusCardComposables' tile
        assertTrue(texts.toString(), texts.any { Regex("""\d+ (min|h|d) ago""").matches(it) }) // CarStatusContent's row
        assertTrue(texts.toString(), texts.any { Regex("""Battery: \d+%""").matches(it) })
        assertTrue(texts.toString(), texts.any { Regex("""Range: \d+ km""").matches(it) })
        assertTrue(texts.toString(), texts.none { it == "Location: --" })
        // ServerSettingsLoader saved the server's base URL from its global settings, without a trailing slash
        val saved = runBlocking { RuntimeEnvironment.getApplication().dataStore.data.first()[stringPreferencesKey("teslamate_base_url")] }
        assertEquals("http://127.0.0.1:4000", saved)
        assertTrue(texts.toString(), "Int" in texts && texts.any { Regex("""\d+\.\d°C""").matches(it) }) // InsideTempLambda's row
        assertTrue(texts.toString(), texts.any { Regex("""Drives: \d+ · Charges: \d+""").matches(it) })
        assertTrue(texts.toString(), texts.any { Regex("""Since last charge: \d+ km in \d+ drives""").matches(it) })
    }

    @Test
    fun launchIntentPicksTheCar() {
        val server = CarDataServer.start(0).also { server = it }
        configure(server.url(), demoMode = false)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("EXTRA_CAR_ID", 2)
        val texts = start("car-2", intent) { "Kestrel" in it && "Status" in it }
        assertTrue(texts.toString(), "Aurora" !in texts)
    }

    @Test
    fun aDeepLinkOpensOnTopOfTheDashboard() {
        val server = CarDataServer.start(0).also { server = it }
        configure(server.url(), demoMode = false)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("EXTRA_NAVIGATE_TO", "updates").putExtra("EXTRA_CAR_ID", 1)
        start("deep-link", intent) { it.any { t -> t.startsWith("Total updates:") } }
        controller!!.get().onBackPressedDispatcher.onBackPressed()
        val texts = start("deep-link-back", null, launch = false) { "Aurora" in it && "Status" in it }
        assertTrue(texts.toString(), texts.none { it.startsWith("Total updates:") })
    }

    @Test
    fun withoutServerTheAppAsksForOne() {
        configure("", demoMode = false)
        val texts = start("connection") { "Connect to your server" in it }
        assertTrue(texts.toString(), "Status" !in texts)
    }

    @Test
    fun demoModeShowsTheDemoCar() {
        configure("", demoMode = true)
        val texts = start("demo") { "Elektra" in it && it.any { t -> t.startsWith("Since last charge:") } }
        assertTrue(texts.toString(), "Demo mode" in texts)
        assertTrue(texts.toString(), "Exit demo mode" in texts) // ExitDemoContent's button
    }

    private fun configure(serverUrl: String, demoMode: Boolean) = runBlocking {
        val settings = SettingsDataStore(RuntimeEnvironment.getApplication())
        settings.saveServerSettings(serverUrl, "", "", "", "", false)
        settings.setDemoMode(demoMode)
    }

    /** Starts MainActivity (unless [launch] is false: the one started), runs the main looper until [shown] holds for the screen's texts, saves the PNG. */
    private fun start(name: String, intent: Intent? = null, launch: Boolean = true, shown: (List<String>) -> Boolean): List<String> {
        if (launch) controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller!!.get()
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = screenTexts(activity.window.decorView)
            if (shown(texts)) break
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-start-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue("$name screen: $texts", shown(texts))
        return texts
    }

}
