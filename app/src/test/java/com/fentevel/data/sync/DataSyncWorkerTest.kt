/*
 * Runs DataSyncWorker through WorkManager against local car data and geocoding servers, then reads
 * what it stored back out of the Room database. setUp starts both servers and saves their URLs
 * before initialising WorkManager; tearDown stops them and closes the database. runSync enqueues
 * the request as unique work and polls it, feeding network callbacks so that its connected-network
 * constraint is met. The tests compare stored counts and drive aggregates with the server's own
 * answers across a first sync, a repeat sync, a failing sync and direct geocoding lookups.
 */
package com.fentevel.data.sync

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.util.performSuspending
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fentevel.FenteVelApp
import com.fentevel.data.api.NominatimApi
import com.fentevel.initWorkManager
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.CarDataServer
import stubs.GeocodingServer
import unnamed.CarStatsQuery
import unnamed.DriveDetailAggregate
import unnamed.GeocodingRepository

/** The data sync worker, run by WorkManager as the statistics screen enqueues it, against the server and geocoding stand-ins. */
@RunWith(RobolectricTestRunner::class)
class DataSyncWorkerTest {
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as FenteVelApp
    private lateinit var server: CarDataServer
    private lateinit var geocoder: GeocodingServer

    @Before
    fun setUp() = runBlocking {
        server = CarDataServer.start(0)
        geocoder = GeocodingServer.start(0)
        app.settingsDataStore.setDemoMode(false)
        app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
        app.settingsDataStore.setNominatimUrl(geocoder.url())
        initWorkManager(app)
    }

    @After
    fun tearDown() {
        server.stop()
        geocoder.stop()
        // Closing the database leaves no open connection behind when each test ends.
        app.database.close()
    }

    /** Enqueues the sync as StatsViewModel.scheduleDataSync does and waits until it ends or waits for a retry. */
    private fun runSync(): WorkInfo {
        val request = OneTimeWorkRequestBuilder<DataSyncWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .addTag("DataSyncWorker")
            .build()
        val workManager = WorkManager.getInstance(app)
        // KEEP leaves an already pending sync in place and drops this request, in which case the
        // polling below would wait on an id that never runs until the deadline passes.
        // result.get() blocks until the enqueue is stored.
        workManager.enqueueUniqueWork("data_sync_work", ExistingWorkPolicy.KEEP, request).result.get()
        // Robolectric's connectivity service doesn't call back: report a validated internet connection
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The internet and validated capabilities make the fake network count as connected for the
        // constraint check.
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // After two minutes the loop returns whatever state the work is in, so a hung sync fails
        // the caller's assertion instead of blocking the test run.
        val deadline = System.currentTimeMillis() + 120_000
        while (true) {
            val info = workManager.getWorkInfoById(request.id).get()!!
            // ENQUEUED after at least one attempt means the worker ran and asked for a retry;
            // returning then avoids waiting out the backoff.
            val retrying = info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0
            if (info.state.isFinished || retrying || System.currentTimeMillis() > deadline) return info
            // Idling the main looper runs the tasks WorkManager posted there.
            shadowOf(Looper.getMainLooper()).idle()
            // The capabilities are sent again on every pass, so a callback registered after
            // enqueueing still learns of the network.
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
            Thread.sleep(20)
        }
    }

    /**
     * Runs a CarStatsQuery as a read-only Room call outside a transaction and casts the result to
     * a count.
     */
    private fun count(carId: Int, query: Int) = runBlocking { performSuspending(app.database, true, false, CarStatsQuery(carId, query)) as Int }

    /** Drive and charge summaries, drive aggregates, charge aggregates of a car. */
    private fun counts(carId: Int) = listOf(count(carId, 27), count(carId, 20), count(carId, 1), count(carId, 3))

    @Suppress("UNCHECKED_CAST")
    private fun driveAggregates(carId: Int) = runBlocking {
        // Query 0 yields every drive aggregate of the car.
        performSuspending(app.database, true, false, CarStatsQuery(carId, 0)) as List<DriveDetailAggregate>
    }

    @Test
    fun syncFillsSummariesAggregatesAndPlaces() = runBlocking {
        assertEquals(WorkInfo.State.SUCCEEDED, runSync().state)

        val api = app.apiProvider.provide(server.url())
        for (carId in listOf(1, 2)) {
            val drives = api.getDrives(carId).body()!!.data!!.drives!!.size
            val charges = api.getCharges(carId).body()!!.data!!.charges!!
            // Each count must match the server: one summary and one aggregate per drive and per
            // charge.
            assertEquals(listOf(drives, charges.size, drives, charges.size), counts(carId))
            // the fast-charger charges are those at the fast-charger places
            val fast = charges.filter { it.address!!.startsWith("Fast charger") }.map { it.chargeId }.sorted()
            // Query 16 returns charge ids, which must equal those of the charges whose address
            // starts with Fast charger. Both lists are sorted, since their order is not fixed.
            assertEquals(fast, (performSuspending(app.database, true, false, CarStatsQuery(carId, 16)) as List<Int>).sorted())
        }
        // drive 7 has positions without elevation
        val positions = api.getDriveDetail(1, 7).body()!!.data!!.drive!!.positions!!
        val aggregate = driveAggregates(1).single { it.driveId == 7 }
        // positionCount counts every position, maxElevation skips positions with no elevation, and
        // startLatitude is the first position's latitude.
        assertEquals(positions.size, aggregate.positionCount)
        assertEquals(positions.mapNotNull { it.elevation }.max(), aggregate.maxElevation)
        assertEquals(positions.first().latitude, aggregate.startLatitude)

        // Car 2's drives start in exactly two countries, AT and SK.
        assertEquals(setOf("AT", "SK"), driveAggregates(2).map { it.startCountryCode }.toSet())
        // A drive starting north of latitude 48.1 gets Munich as its city from the geocoding
        // server.
        assertEquals("Munich", driveAggregates(1).first { it.startLatitude!! > 48.1 }.startCity)
        // After the sync, the sync manager reports every part complete.
        assertTrue(app.syncManager.status.value.allComplete)
    }

    @Test
    fun secondSyncAddsOnlyTheNewCharge() = runBlocking {
        runSync()
        // Records computedAt for each drive, to show later that drive aggregates were not
        // recomputed.
        val before = driveAggregates(1).associate { it.driveId to it.computedAt }
        server.setCurrentCharge(1, true)
        // Starting and then ending a charge gives car 1 one new finished charge.
        server.setCurrentCharge(1, false)

        assertEquals(WorkInfo.State.SUCCEEDED, runSync().state)
        // Car 1 now has 13 charges while car 2 still has 11; both stay at 31 drives.
        assertEquals(listOf(31, 13, 31, 13), counts(1))
        assertEquals(listOf(31, 11, 31, 11), counts(2))
        // Equal timestamps show that the second sync left the existing drive aggregates untouched.
        assertEquals(before, driveAggregates(1).associate { it.driveId to it.computedAt })
    }

    @Test
    fun serverErrorRetriesAndKeepsTheData() {
        runSync()
        val before = listOf(counts(1), counts(2))
        val aggregates = driveAggregates(2)
        // From here on the server wants a token, and the second sync's requests are refused.
        server.requireToken("secret")

        val info = runSync()
        // ENQUEUED with one attempt means the worker asked for a retry instead of failing.
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(1, info.runAttemptCount)
        // The failed sync left the counts and car 2's aggregates as the first sync stored them.
        assertEquals(before, listOf(counts(1), counts(2)))
        assertEquals(aggregates, driveAggregates(2))
    }

    @Test
    fun geocodingCachesByGridCell() = runBlocking {
        // The repository is built directly on the geocoding server and the app database, so these
        // lookups don't go through the worker.
        val geocoding = GeocodingRepository(NominatimApi.create(geocoder.url(), app.moshi), app.database)
        val munich = geocoding.lookup(48.1521, 11.5612)!!
        assertEquals(listOf("DE", "Germany", "Bavaria", "Munich"), listOf(munich.countryCode, munich.countryName, munich.regionName, munich.city))
        // One request reached the server for the first point.
        assertEquals(1, geocoder.requestCount())

        // same 0.01° cell (4815, 1156): from the cache
        assertEquals(munich, geocoding.lookup(48.1588, 11.5649))
        // Still one request, so the second point was answered from the cache.
        assertEquals(1, geocoder.requestCount())

        // Salzburg lies in another cell, so a second request is made.
        assertEquals("Salzburg", geocoding.lookup(47.813, 13.045)!!.city)
        assertEquals(2, geocoder.requestCount())
    }
}
