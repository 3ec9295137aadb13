/*
 * Places a widget for car 1 by binding its id, writing the car id into its Glance state and
 * starting WidgetScheduling, as the config activity would. It then reads the views Robolectric's
 * AppWidgetManager holds for that id. The tests cover the shown texts and the charging card, and
 * check that CarWidgetUpdateWorker picks up new server values, settings and sentry rows. They also
 * check that a tap starts MainActivity for the car. Expected values come from the app's own
 * repository or from values the test sets on the server.
 */
package com.fentevel.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.room.util.performSuspending
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fentevel.FenteVelApp
import com.fentevel.initWorkManager
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CarDataServer
import unnamed.GlanceCarWidget
import unnamed.ResultWrapper
import unnamed.SettingsDataStore

/** The placed widget against the server stand-in: what it shows, its refresh work, its tap. */
@RunWith(RobolectricTestRunner::class)
class CarWidgetTest {
    private val context = RuntimeEnvironment.getApplication() as FenteVelApp
    /**
     * The shadow's getViewFor returns the view last drawn for a widget id.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private lateinit var server: CarDataServer

    @Before
    fun setUp() = runBlocking {
        server = CarDataServer.start(0)
        SettingsDataStore(context).apply {
            setDemoMode(false)
            saveServerSettings(server.url(), "", "", "", "", false)
        }
        initWorkManager(context)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun showsTheCarsNameBatteryRangeAndState() {
        val (car, status) = runBlocking {
            // Reads car 1 and its status through the app's repository, so the expected texts come
            // from the same data the widget reads. The casts require both calls to succeed.
            val car = (context.repository.getCars() as ResultWrapper).value.first { it.carId == 1 }
            car to (context.repository.getCarStatus(1) as ResultWrapper).value.status
        }
        place(appWidgetId = 41, carId = 1)
        val battery = "${status.batteryLevel}%"
        // The battery text appearing is taken as the sign that the widget has drawn its data. For
        // example, batteryLevel 80 is shown as "80%".
        val shown = waitFor { texts(widgets.getViewFor(41)).takeIf { battery in it } }
        // The range is rounded to a whole number, so 312.6 becomes "313 km".
        val range = "${status.ratedBatteryRangeKm!!.roundToInt()} km"
        // The state is shown with its first letter in title case, so "online" becomes "Online".
        assertTrue("$shown", shown.containsAll(listOf(car.name, battery, range, status.state!!.replaceFirstChar(Char::titlecase))))
    }

    @Test
    fun whileChargingItShowsTheChargingCard() {
        server.setCurrentCharge(1, true)
        place(appWidgetId = 44, carId = 1)
        val shown = waitFor { texts(widgets.getViewFor(44)).takeIf { texts -> texts.any { it.endsWith("charging") } } }
        // ChargingDetailsCard: the kind of charge, the level, the power, then the energy added and time to full
        assertTrue("$shown", shown.any { Regex("""\d+%""").matches(it) } && shown.any { Regex("""\s*\d+ kW""").matches(it) })
        // The energy may use a dot or a comma as its decimal mark, and other text may surround it.
        assertTrue("$shown", shown.any { Regex("""\+\d+[.,]\d kWh""").containsMatchIn(it) })
    }

    @Test
    fun theUpdateWorkShowsTheServersNewBatteryLevel() {
        place(appWidgetId = 42, carId = 1)
        val before = waitFor { texts(widgets.getViewFor(42)).firstOrNull { it.endsWith("%") } }
        // If the widget already showed 42%, the later wait would prove nothing.
        assertTrue(before != "42%")
        server.setStatusValue(1, "battery_details.battery_level", 42)

        // Runs the update worker at once instead of waiting for the work WidgetScheduling
        // enqueues.
        val request = OneTimeWorkRequestBuilder<CarWidgetUpdateWorker>().build()
        WorkManager.getInstance(context).enqueue(request)
        waitFor { WorkManager.getInstance(context).getWorkInfoById(request.id).get()?.state?.takeIf { it == WorkInfo.State.SUCCEEDED } }
        // waitFor throws if 42% is not shown within 10 s, which makes this wait the assertion.
        waitFor { texts(widgets.getViewFor(42)).takeIf { "42%" in it } }
    }

    @Test
    fun theUpdatePassesTheSentryCountTheChosenImageAndTheLowBatteryLevel() {
        runBlocking {
            // The low battery threshold, the image override for car 1 and one sentry row for car 1
            // are set before the widget is placed. The update must carry all of them into the
            // widget state.
            context.settingsDataStore.set(context.settingsDataStore.LOW_SOC, 30)
            context.settingsDataStore.setCarImageOverride(1, "m3", "Aero18")
            performSuspending(context.database, false, true) { db ->
                db.prepare("INSERT INTO sentry_alert_log (carId, detectedAt, sessionStartedAt) VALUES (1, 2000, 1000)").use { it.step() }
            }
        }
        place(appWidgetId = 45, carId = 1)
        val request = OneTimeWorkRequestBuilder<CarWidgetUpdateWorker>().build()
        WorkManager.getInstance(context).enqueue(request)
        waitFor { WorkManager.getInstance(context).getWorkInfoById(request.id).get()?.state?.takeIf { it == WorkInfo.State.SUCCEEDED } }
        val state = runBlocking { getAppWidgetState(context, PreferencesGlanceStateDefinition, GlanceAppWidgetManager(context).getGlanceIdBy(45)) }
        // One sentry alert, the threshold 30 and the chosen variant and wheel, read back from the
        // widget's Glance state.
        assertEquals(listOf(1, 30, "m3", "Aero18"), listOf(state[GlanceCarWidget.sentryEventCount], state[GlanceCarWidget.lowSocWarningThreshold],
            state[GlanceCarWidget.imageOverrideVariant], state[GlanceCarWidget.imageOverrideWheel]))
        // the face shows the count
        waitFor { texts(widgets.getViewFor(45)).takeIf { "Sentry alerts: 1" in it } }
    }

    @Test
    fun aTapOpensTheAppOnTheCar() {
        place(appWidgetId = 43, carId = 1)
        val view = waitFor { widgets.getViewFor(43)?.takeIf { view -> texts(view).any { it.endsWith("%") } } }
        // Clicks the first view with a click listener, searching depth-first from the root.
        clickable(view)!!.performClick()
        val started = shadowOf(context).nextStartedActivity
        assertEquals("com.fentevel.MainActivity", started.component?.className)
        // The started activity carries car 1's id.
        assertEquals(1, started.getIntExtra("EXTRA_CAR_ID", -1))
    }

    /** A placed widget with its car chosen, as CarWidgetConfigActivity leaves it. */
    private fun place(appWidgetId: Int, carId: Int) = runBlocking {
        widgets.addBoundWidget(appWidgetId, AppWidgetProviderInfo().apply {
            provider = ComponentName(context, CarWidgetReceiver::class.java)
        })
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
        updateAppWidgetState(context, glanceId) { it[GlanceCarWidget.carId] = carId }
        // Started after the car id is written, so the widget's first draw already has its car.
        WidgetScheduling.start(context)
    }

    /**
     * Depth-first, so texts keep the order of the view tree. A null or non-text view gives an
     * empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A view with its own listener wins over its children, and children are tried in order.
     */
    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }
}
