/*
 * Exercises the HTTP path the app uses. SettingsDataStore holds the server addresses and
 * credentials, TeslamateApiProvider builds an API for a URL using those settings, and fetch
 * functions wrap the responses as ResultWrapper or Failure. ChargeRepository adds the
 * current-charge logic and, through safeApiCall, a fallback to the secondary server. Each test
 * starts a CarDataServer on a free port, switches demo mode off and saves the server's URL before
 * building the provider; the server is stopped afterwards.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.CarDataServer

/** The server client as the app joins it (settings, provider, API, fetch calls, repository) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServerClientTest {
    /**
     * The reflective Kotlin adapter is added last, so any adapter found earlier takes precedence
     * over it.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private lateinit var server: CarDataServer
    private lateinit var settings: SettingsDataStore
    private lateinit var provider: TeslamateApiProvider

    @Before
    fun setUp() = runBlocking {
        server = CarDataServer.start(0)
        settings = SettingsDataStore(RuntimeEnvironment.getApplication())
        // Demo mode is switched off, so calls go to the server rather than to demo data.
        settings.setDemoMode(false)
        settings.saveServerSettings(server.url(), "", "", "", "", false)
        // The provider shares this settings instance, so a later saveServerSettings call changes
        // the next API that provide() builds.
        provider = TeslamateApiProvider(settings, moshi)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun readsCarsStatusDrivesChargesAndUpdates() = runBlocking {
        val api = provider.provide(server.url())
        val cars = api.getCars().body()!!.data!!.cars!!
        assertEquals(listOf(1, 2), cars.map { it.carId })
        assertEquals("Kestrel", (fetchCar(api, 2) as ResultWrapper).value.name)

        val status = (fetchCarStatus(api, 1) as ResultWrapper).value
        assertEquals("km", status.units.unitOfLength)
        assertNotNull(status.status.batteryDetails?.batteryLevel)

        val all = api.getDrives(1).body()!!.data!!.drives!!
        // The bounds carry a +02:00 offset and are sent as ISO strings.
        val from = OffsetDateTime.parse("2026-06-01T00:00:00+02:00")
        val to = OffsetDateTime.parse("2026-08-31T23:59:59+02:00")
        val inRange = api.getDrives(1, from.toString(), to.toString()).body()!!.data!!.drives!!
        assertTrue(inRange.isNotEmpty() && inRange.size < all.size)
        // The bounds are inclusive, since a drive starting exactly at from or at to passes.
        assertTrue(inRange.all { OffsetDateTime.parse(it.startDate).let { d -> !d.isBefore(from) && !d.isAfter(to) } })

        val chargeId = api.getCharges(1).body()!!.data!!.charges!!.first().chargeId
        val charge = api.getChargeDetail(1, chargeId).body()!!.data!!.charge!!
        assertTrue(charge.chargePoints!!.size > 1)
        // An unknown charge id comes back as an HTTP 404 response; it does not throw.
        assertEquals(404, api.getChargeDetail(1, 99999).code())

        // Pages 1 and 2 hold 4 updates each and share none.
        val page1 = api.getUpdates(1, 1, 4).body()!!.data!!.updates!!
        val page2 = api.getUpdates(1, 2, 4).body()!!.data!!.updates!!
        assertEquals(4, page1.size)
        assertTrue(page1.intersect(page2.toSet()).isEmpty())
        assertEquals(10, ((fetchUpdates(api, 1) as ResultWrapper).value).size)
    }

    @Test
    fun currentChargeWhileChargingAndNoneOtherwise() = runBlocking {
        val api = provider.provide(server.url())
        val repository = ChargeRepository(settings, provider)
        // With no charge in progress, the result is a success holding NoCurrentCharge, not a
        // Failure.
        assertEquals(NoCurrentCharge, (fetchCurrentCharge(api, 1, repository) as ResultWrapper).value)
        server.setCurrentCharge(1, true)
        // Once the server reports a charge for car 1, the same call yields a ChargeWrapper whose
        // charge is in progress.
        val live = (fetchCurrentCharge(api, 1, repository) as ResultWrapper).value as ChargeWrapper
        assertTrue(live.charge.inProgress)
        assertEquals(true, (fetchChargeAvailability(api, 1, repository) as ResultWrapper).value)
    }

    @Test
    fun tokenAndBasicAuthAreSentAndAWrongOneIsRefused() = runBlocking {
        // The server now requires both a token and basic credentials, which settings carry in the
        // third, fourth and fifth arguments.
        server.requireToken("s3cret")
        server.requireBasicAuth("ada", "pw")
        // A fresh API is built after each save, so each call uses the credentials saved just
        // before it; a wrong token with correct basic credentials is still refused with 401.
        assertEquals(401, (fetchCar(provider.provide(server.url()), 1) as Failure).code)
        settings.saveServerSettings(server.url(), "", "s3cret", "ada", "pw", false)
        assertEquals(1, (fetchCar(provider.provide(server.url()), 1) as ResultWrapper).value.carId)
        settings.saveServerSettings(server.url(), "", "wrong", "ada", "pw", false)
        assertEquals(401, (fetchCar(provider.provide(server.url()), 1) as Failure).code)
    }

    @Test
    fun unreachableServerIsAFailureAndTheSecondaryServerIsTried() = runBlocking {
        val repository = ChargeRepository(settings, provider)
        server.stop()
        // The port is taken from the stopped server's URL and the trailing slash stripped, so the
        // URL points at a closed port on the loopback address.
        val down = "http://127.0.0.1:${server.url().substringAfterLast(':').trimEnd('/')}/"
        settings.saveServerSettings(down, "", "", "", "", false)
        // safeApiCall turns the connection error into a Failure instead of throwing.
        assertTrue(repository.safeApiCall { fetchCar(it, 1) } is Failure)

        // A new server on another free port becomes the secondary URL; the call succeeds even
        // though the primary still refuses connections.
        server = CarDataServer.start(0)
        settings.saveServerSettings(down, server.url(), "", "", "", false)
        assertEquals(1, (repository.safeApiCall { fetchCar(it, 1) } as ResultWrapper).value.carId)
    }
}
