package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.fentevel.screenTexts
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard's state timer (the first commit's AppComposeUtils.DurationText): the time since the state began. */
@RunWith(RobolectricTestRunner::class)
class StateTimerTest {
    @Test
    fun countsFromTheStatesStartInHoursOnceAnHourHasPassed() {
        // "Z" does not parse as an offset in the first parse, the card retries with +00:00
        val since = OffsetDateTime.now(ZoneOffset.UTC).minusSeconds(3725).withNano(0).toString()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppComposeUtils.DurationText(since, UiComposer.of(currentComposer), 0) }
        var texts = emptyList<String>()
        // the ticker's first tick recomposes the card through its restart scope
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = screenTexts(activity.window.decorView)
            if (texts.any { it.startsWith("1:") }) break
        }
        assertTrue(texts.toString(), texts.any { Regex("1:0[23]:\\d\\d").matches(it) })
        activity.finish()
    }
}
