package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import java.util.Locale
import kotlin.time.DurationUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** The first commit's shared formatters (ItemProviderBase) and the charge title date built on them (ChargeComposables). */
@RunWith(RobolectricTestRunner::class)
class ItemProviderBaseTest {
    private val saved = Locale.getDefault()

    @Before
    fun usLocale() = Locale.setDefault(Locale.US)

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun durationsShowTheTwoLargestUnits() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("2 mo 1 wk", ItemProviderBase.formatDuration(res, 100000))
        assertEquals("2 h 5 min", ItemProviderBase.formatDuration(res, 125))
        assertEquals("0 min", ItemProviderBase.formatDuration(res, -5))
        assertEquals("25:00", ItemProviderBase.formatHoursMinutes(1500))
    }

    @Test
    fun datesLoseTheirYearAndTitlesAreUpperCase() {
        assertEquals("3/5", ItemProviderBase.formatDate(LocalDate.of(2024, 3, 5), Locale.US))
        assertEquals("Mar 5", ItemProviderBase.formatMediumDateWithoutYear(LocalDate.of(2024, 3, 5), Locale.US))
        // the offset is dropped, not converted
        assertEquals("TUE \u00b7 MAR 5 \u00b7 14:05", ChargeComposables.formatTitleDate("2024-03-05T14:05:00+02:00", true))
        assertEquals("soon", ChargeComposables.formatTitleDate("soon", true))
        assertEquals("", ChargeComposables.formatTitleDate(" ", null))
    }

    @Test
    fun millisSaturateAndOnlyMillisToDaysAreUnits() {
        assertEquals(5_400_000L, ItemProviderBase.toMillis(90, DurationUnit.MINUTES))
        assertEquals(4611686018427387903L, ItemProviderBase.toMillis(Long.MAX_VALUE / 4, DurationUnit.DAYS))
        val failure = runCatching { ItemProviderBase.toMillis(1, DurationUnit.NANOSECONDS) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, failure?.javaClass)
    }

    @Test
    fun backReachesTheHandlerOnlyWhileItIsEnabled() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var backs = 0
        val enabled = mutableStateOf(true)
        val onBack = object : Action {
            override fun invoke() {
                backs++
            }
        }
        activity.setContent { ItemProviderBase.backHandler(enabled.value, onBack, currentComposer, 0, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backs)
        enabled.value = false
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backs)
    }
}
