package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.fentevel.screenTexts
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The navigation host's destinations drawn by ScreenContentLambda2 (its case 3: an empty label shows the name). */
@RunWith(RobolectricTestRunner::class)
class AppShellRoutesTest {
    @Test
    fun aSelectionRouteWithAnEmptyLabelShowsTheNameAndBackReturns() {
        runBlocking { SettingsDataStore(RuntimeEnvironment.getApplication()).setDemoMode(true) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var nav: NavHostController? = null
        activity.setContent { NavigationHost.render(null, rememberNavController().also { nav = it }) }
        val root = activity.window.decorView
        waitFor { nav?.currentBackStackEntry != null }
        nav!!.navigate(SelectionData(3, "Shell test car", "", "2026", 2025))
        waitFor { "Shell test car" in screenTexts(root) }
        assertTrue(screenTexts(root).toString(), "2026" in screenTexts(root))
        assertEquals(SelectionData::class.qualifiedName, nav!!.currentDestination?.route?.substringBefore('/'))

        val back = (root.rootView as? ViewRootForTest ?: findRoot(root))!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "Back" } }
        back.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { "Shell test car" !in screenTexts(root) }
        assertEquals(Dashboard::class.qualifiedName, nav!!.currentDestination?.route)
    }

    private fun findRoot(view: android.view.View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }
}
