package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fentevel.FenteVelApp
import com.fentevel.data.local.StatsDatabase
import com.fentevel.initWorkManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.CarDataServer
import stubs.GeocodingServer

/**
 * The statistics screens' data: the server and geocoding stand-ins, and the database the sync worker fills from them.
 * The first test that needs it runs the sync (as StatsViewModel.scheduleDataSync enqueues it) and keeps a copy of the
 * database file; later tests of the run start from that copy instead of syncing again.
 */
class SyncedData {
    val app get() = RuntimeEnvironment.getApplication() as FenteVelApp
    val server: CarDataServer = CarDataServer.start(0)
    val geocoder: GeocodingServer = GeocodingServer.start(0)

    init {
        runBlocking {
            app.settingsDataStore.setDemoMode(false)
            app.settingsDataStore.saveServerSettings(server.url(), "", "", "", "", false)
            app.settingsDataStore.setNominatimUrl(geocoder.url())
        }
        initWorkManager(app)
    }

    /** The synced database: restored from the copy, or synced now through [schedule] (which enqueues the worker). */
    fun ensureSynced(schedule: () -> Unit = ::scheduleSync) {
        val files = databaseFiles()
        if (snapshot.exists()) {
            files.parentFile!!.mkdirs()
            snapshot.listFiles()!!.forEach { it.copyTo(File(files.parentFile, it.name), overwrite = true) }
            return
        }
        schedule()
        check(runUntilSynced().state == WorkInfo.State.SUCCEEDED)
        saveSnapshot()
    }

    /** Enqueues the sync as the statistics screen does (StatsViewModel.scheduleDataSync). */
    fun scheduleSync() = StatsViewModel(app, app.statsRepository, AppPreferences(), app.syncManager, TripSyncRepository(), app.database.aggregateStatsDao()).scheduleDataSync()

    /** Runs the enqueued sync to its end, idling the main looper (the view models' scope) every 20 ms; [each] sees each turn. */
    fun runUntilSynced(each: () -> Unit = {}): WorkInfo {
        val workManager = WorkManager.getInstance(app)
        // Robolectric's connectivity service doesn't call back: report a validated internet connection
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        val deadline = System.currentTimeMillis() + 120_000
        while (true) {
            val info = workManager.getWorkInfosForUniqueWork("data_sync_work").get().single()
            if (info.state.isFinished || System.currentTimeMillis() > deadline) return info
            shadowOf(Looper.getMainLooper()).idle()
            each()
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
            Thread.sleep(20)
        }
    }

    fun saveSnapshot() {
        if (snapshot.exists()) return
        runBlocking { androidx.room.util.performSuspending(app.database, false, false) { it.prepare("PRAGMA wal_checkpoint(TRUNCATE)").use { s -> s.step() } } }
        snapshot.mkdirs()
        val files = databaseFiles()
        files.parentFile!!.listFiles()!!.filter { it.name.startsWith(files.name) }.forEach { it.copyTo(File(snapshot, it.name)) }
    }

    fun stop() {
        server.stop()
        geocoder.stop()
        app.database.close()
    }

    /** Idles the main looper until [done] holds (10 s at most). */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun databaseFiles() = app.getDatabasePath(StatsDatabase.NAME)

    companion object {
        private val snapshot = File(System.getProperty("java.io.tmpdir"), "fentevel-stats-${ProcessHandle.current().pid()}")
            .also { Runtime.getRuntime().addShutdownHook(Thread { it.deleteRecursively() }) }
    }
}
