package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import com.fentevel.data.api.models.Units
import com.fentevel.screenTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first commit's statistics cards (TripSummaryContent, ComposeContentLambda): the rules of what they show. */
@RunWith(RobolectricTestRunner::class)
class StatsCardsTest {
    private fun shown(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Column { content() } }
        shadowOf(Looper.getMainLooper()).idle()
        return screenTexts(activity.window.decorView)
    }

    @Test
    fun periodCardTakesEfficiencyFromItsValueAndShowsAMissingCostAsZero() {
        val texts = shown {
            TripSummaryContent(PeriodStats("Q1", 1234.5, 12345, null), Units(), 150.0, "€", 0).b(null, currentComposer, 0)
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Q1", "1,235 km", "150 Wh/km", "12,345", "0.00 €")))
    }

    @Test
    fun dateRangeCardShowsTheDaysItIsGivenAndTheDatesCutToTheDay() {
        val texts = shown {
            TripSummaryContent(3.0, RangeColors(0L, 0L, 0L), "2026-01-01T10:00:00Z", "2026-01-09T12:00:00Z").b(null, currentComposer, 0)
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("3 days", "Started", "2026-01-01", "Ended", "2026-01-09")))
    }

    @Test
    fun chartWidensAFlatSeriesAndDrawsNothingForOneValue() {
        val flat = shown {
            ComposeContentLambda(listOf(50.0, 50.0), mutableStateOf<Any?>(null), listOf("a", "b"), { _: Any? -> Unit }, 4)
                .invoke(currentComposer, 0)
        }
        assertTrue(flat.toString(), "49 – 51 %" in flat)
        val rounded = shown {
            ComposeContentLambda(listOf(12.0, 87.0), mutableStateOf<Any?>(null), listOf("a", "b"), { _: Any? -> Unit }, 4)
                .invoke(currentComposer, 0)
        }
        assertTrue(rounded.toString(), "10 – 90 %" in rounded)
        val single = shown {
            ComposeContentLambda(listOf(50.0), mutableStateOf<Any?>(null), listOf("a"), { _: Any? -> Unit }, 4).invoke(currentComposer, 0)
        }
        assertTrue(single.toString(), single.none { it.endsWith("%") })
    }
}
