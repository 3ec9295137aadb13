/*
 * Checks that, with demo mode saved in the settings, the API provider returns the in-process demo
 * API, and that its answers hang together. Drives span the simulated year and honour a date
 * window, charge curves match the recorded battery levels, an unknown charge gives 404, and update
 * pages line up. demoModeOn writes the setting before the provider is built, and the tests pass an
 * empty URL, which suffices in this mode.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/** Demo mode switched on in the settings: the provider hands out the in-process API built on the simulated year. */
@RunWith(RobolectricTestRunner::class)
class DemoApiTest {
    /**
     * Built only after demo mode is saved, in demoModeOn.
     */
    private lateinit var provider: TeslamateApiProvider

    @Before
    fun demoModeOn() = runBlocking {
        val settings = SettingsDataStore(RuntimeEnvironment.getApplication())
        settings.setDemoMode(true)
        // KotlinJsonAdapterFactory is added last, so Moshi's built-in adapters come first and
        // reflection handles the Kotlin model classes.
        provider = TeslamateApiProvider(settings, Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build())
    }

    @Test
    fun demoApiAnswersFromASimulatedYearOfElektra() = runBlocking {
        val api = provider.provide("")
        assertTrue(api is DemoTeslamateApi)
        val car = api.getCars().body()!!.data!!.cars!!.single()
        assertEquals(1, car.carId)
        assertEquals("Elektra", car.name)

        val drives = api.getDrives(1).body()!!.data!!.drives!!
        // The drive count must equal the total in the car's own stats.
        assertEquals(car.teslamateStats!!.totalDrives, drives.size)
        val dates = drives.map { OffsetDateTime.parse(it.startDate) }
        // More than 330 days lie between the first and the last drive start.
        assertTrue(ChronoUnit.DAYS.between(dates.min(), dates.max()) > 330)
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        // Bounds are cut to whole seconds before being sent as ISO strings, so the expected list
        // below is filtered with exactly the bounds the API receives.
        val from = now.minusDays(60).truncatedTo(ChronoUnit.SECONDS)
        val to = now.minusDays(30).truncatedTo(ChronoUnit.SECONDS)
        val inRange = api.getDrives(1, from.toString(), to.toString()).body()!!.data!!.drives!!
        assertTrue(inRange.isNotEmpty() && inRange.size < drives.size)
        // Both bounds are inclusive, and the ids must also come back in the same order.
        val expected = drives.filter { OffsetDateTime.parse(it.startDate).let { d -> !d.isBefore(from) && !d.isAfter(to) } }
        assertEquals(expected.map { it.driveId }, inRange.map { it.driveId })

        val drive = api.getDriveDetail(1, inRange.first().driveId).body()!!.data!!.drive!!
        assertTrue(drive.positions!!.size > 8)

        val charge = api.getCharges(1).body()!!.data!!.charges!!.first()
        val detail = api.getChargeDetail(1, charge.chargeId).body()!!.data!!.charge!!
        assertFalse(detail.inProgress)
        val points = detail.chargePoints!!
        // The curve starts and ends at the charge's recorded battery levels.
        assertEquals(charge.batteryDetails!!.startBatteryLevel, points.first().batteryLevel)
        assertEquals(charge.batteryDetails!!.endBatteryLevel, points.last().batteryLevel)
        // An unknown charge id gives HTTP 404.
        assertEquals(404, api.getChargeDetail(1, -1).code())

        assertEquals(95.15, api.getBatteryHealth(1).body()!!.data!!.batteryHealth!!.batteryHealthPercentage!!, 0.0)
        val updates = api.getUpdates(1, 1, 50000).body()!!.data!!.updates!!
        assertTrue(updates.size >= 6 && updates.all { it.version!!.matches(Regex("""\d{4}\.\d{1,2}\.\d""")) })
        // Page 2 with a page size of 1 must be the second entry of the first page.
        assertEquals(updates[1], api.getUpdates(1, 2, 1).body()!!.data!!.updates!!.single())
    }

    @Test
    fun theSimulatedHistoryEndsAtItsInstant() {
        val end = java.time.Instant.parse("2026-03-02T00:30:00Z") // a Monday whose drives are all later that day
        val history = CarHistorySimulator(end, ZoneOffset.UTC)

        // Nothing starts at or after the end instant, although the simulated day holds later
        // drives.
        assertTrue(history.drives.all { (it as DriveSession).start.isBefore(end) })
        assertTrue(history.charges.all { (it as ChargeSession).start.isBefore(end) })
    }

    @Test
    fun currentChargeFollowsTheCarState() = runBlocking {
        val api = provider.provide("")
        val state = api.getCarStatus(1).body()!!.data!!.status!!.state
        val current = api.getCurrentCharge(1)
        // The branch follows whatever state the simulation is in when the test runs. Charging must
        // give an in-progress charge from 45% with points. Online must give 204 with no body.
        if (state == "charging") {
            val charge = current.body()!!.data!!.charge!!
            assertTrue(charge.inProgress)
            assertEquals(45, charge.startBatteryLevel)
            assertTrue(charge.chargePoints!!.isNotEmpty())
        } else {
            assertEquals("online", state)
            assertEquals(204, current.code())
            assertNull(current.body())
        }
    }
}
