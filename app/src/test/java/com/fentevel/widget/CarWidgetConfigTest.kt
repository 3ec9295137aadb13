/*
 * Launches CarWidgetConfigActivity for a widget id, finds cars in its Compose semantics tree and
 * clicks one by invoking the node's OnClick action. Each test then checks the activity's result
 * code, the returned widget id and what reached the widget's Glance preferences state. launch
 * binds the id to CarWidgetReceiver unless told not to; nodes and texts read the semantics tree.
 */
package com.fentevel.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.fentevel.initWorkManager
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
import stubs.CarDataServer
import unnamed.GlanceCarWidget
import unnamed.SettingsDataStore

/** Placing a widget: CarWidgetConfigActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CarWidgetConfigTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A separate SettingsDataStore on the application. The tests change demo mode and the server
     * URL through it before launching.
     */
    private val settings = SettingsDataStore(context)
    private lateinit var server: CarDataServer

    @Before
    fun setUp() = runBlocking {
        server = CarDataServer.start(0)
        settings.setDemoMode(false)
        settings.saveServerSettings(server.url(), "", "", "", "", false)
        initWorkManager(context)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun choosingACarStoresItAndReturnsTheWidgetId() {
        // Binds id 31 to the widget provider and starts the activity with that id as
        // EXTRA_APPWIDGET_ID.
        val activity = launch(appWidgetId = 31)
        // Waits for the car list to load. The merged tree puts a row's text on its clickable node,
        // so this node carries OnClick.
        val kestrel = waitFor { nodes(activity).firstOrNull { "Kestrel" in texts(it) } }
        kestrel.config[SemanticsActions.OnClick].action!!.invoke()

        // takeIf turns false into null, so waitFor keeps looping until the activity finishes.
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(31, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        val state = widgetState(31)
        // Choosing Kestrel stores car id 2.
        assertEquals(2, state[GlanceCarWidget.carId])
        // Only the car id is written (SuspendLambdaTask kind 2): name and status come with the widget's first update.
        assertEquals(listOf(null, null), listOf(state[GlanceCarWidget.carName], state[GlanceCarWidget.hasData]))
    }

    @Test
    fun aSingleCarIsTakenWithoutAsking() {
        // In demo mode the test expects the activity to finish and store a car id with no click at
        // all.
        runBlocking { settings.setDemoMode(true) }
        val activity = launch(appWidgetId = 32)
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(widgetState(32)[GlanceCarWidget.carId] != null)
    }

    @Test
    fun withoutAServerTheErrorIsShownAndNothingIsPlaced() {
        // An empty server URL leaves the error text on screen and the result CANCELED.
        runBlocking { settings.saveServerSettings("", "", "", "", "", false) }
        val activity = launch(appWidgetId = 33)
        waitFor { nodes(activity).firstOrNull { "No server configured" in texts(it) } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aWidgetIdTheHostDoesNotKnowIsCancelledWithNothingStored() {
        // Id 34 is not registered with AppWidgetManager, so the activity treats it as unknown to
        // the host.
        val activity = launch(appWidgetId = 34, bound = false)
        val kestrel = waitFor { nodes(activity).firstOrNull { "Kestrel" in texts(it) } }
        kestrel.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Reads state by AppWidgetId(34) directly instead of through widgetState, which maps ids
        // with getGlanceIdBy.
        val state = runBlocking { getAppWidgetState(context, PreferencesGlanceStateDefinition, AppWidgetId(34)) }
        assertEquals(null, state[GlanceCarWidget.carId])
    }

    private fun launch(appWidgetId: Int, bound: Boolean = true): CarWidgetConfigActivity {
        // Registers the id with CarWidgetReceiver as its provider, which is how the test makes the
        // host know it.
        if (bound) shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(appWidgetId, AppWidgetProviderInfo().apply {
            provider = ComponentName(context, CarWidgetReceiver::class.java)
        })
        val intent = Intent(context, CarWidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // setup() drives the activity through create, start and resume, so its Compose content is
        // set.
        return Robolectric.buildActivity(CarWidgetConfigActivity::class.java, intent).setup().get()
    }

    private fun widgetState(appWidgetId: Int): Preferences = runBlocking {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
        getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
    }

    private fun nodes(activity: CarWidgetConfigActivity): List<SemanticsNode> {
        // The content view's first child is the ComposeView, and its first child is the Compose
        // root. getAllSemanticsNodes(true) returns the merged tree.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (composeView.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
    }

    /**
     * A node without a Text property gives an empty list.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
