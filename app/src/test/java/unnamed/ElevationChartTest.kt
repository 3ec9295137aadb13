package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first commit's curve chart (ElevationChartKt, issue 7): its interpolation between points and its layout. */
@RunWith(RobolectricTestRunner::class)
class ElevationChartTest {
    private fun point(x: Float, y: Float) = ColorMath((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))

    @Test
    fun interpolatesBetweenTheBracketingPointsAndNothingOutsideThem() {
        val points = listOf(point(0f, 100f), point(10f, 200f), point(20f, 150f))
        assertEquals(140f, ElevationChartKt.interpolateValue(4f, points)!!, 0.001f)
        assertEquals(175f, ElevationChartKt.interpolateValue(15f, points)!!, 0.001f)
        assertNull(ElevationChartKt.interpolateValue(21f, points))
        assertNull(ElevationChartKt.interpolateValue(1f, emptyList<Any>()))
        // equal x: the earlier value instead of dividing by zero
        assertEquals(100f, ElevationChartKt.interpolateValue(0f, listOf(point(0f, 100f), point(0f, 300f)))!!, 0.001f)
    }

    @Test
    fun drawsTheSeriesWithTwoOrMorePointsAtLeast208DpHigh() {
        val series = listOf(
            ElevationSeries("Charge", 0xFF42A5F5L shl 32, true, listOf(point(10f, 50f), point(80f, 11f), point(40f, 48f)), false),
            ElevationSeries("Single", 0xFFFF0000L shl 32, false, listOf(point(5f, 5f)), true),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ElevationChartKt.drawRouteChart(series, ModifierRoot.INSTANCE, 190f, null, null, null, 1, currentComposer, 0, 0x38) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val density = activity.resources.displayMetrics.density
        assertTrue("height ${content.height}", content.height >= (208 * density).toInt())
    }
}
