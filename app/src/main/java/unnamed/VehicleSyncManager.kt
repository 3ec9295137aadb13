/*
 * Tracks sync progress for each car and stores each car's sync state through transactional calls.
 * Every progress change builds a new map, swaps it into progressFlow with compare-and-set, then
 * recomputes the aggregate OverallSyncStatus exposed through status. syncDrivesAndCharges stores
 * the drive and charge counts and resets the done counters. The page and charge-detail methods
 * then derive progress from those stored values, and return without reporting when no state row
 * exists. markComplete and markError end a car's run, while syncAll and resyncCar put the car back
 * to IDLE.
 */
package unnamed

import com.fentevel.domain.model.OverallSyncStatus
import com.fentevel.domain.model.SyncPhase
import com.fentevel.domain.model.SyncProgress
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AggregateStatsDao as DispatcherProvider
import unnamed.AggregateStatsDaoImpl as IoDispatcherProvider
import unnamed.ChargeSummaryDao as ChargeRepository2
import unnamed.DriveSummaryDao as ContextProvider
import unnamed.SyncStateDao as CarStateSource

class VehicleSyncManager(
    private val carStateSource: CarStateSource,
    private val ioContext: ContextProvider,
    private val computeContext: ChargeRepository2,
    private val uiContext: DispatcherProvider,
) {
    /**
     * Only publishOverallStatus writes this, and callers see it read-only through status.
     */
    private val statusFlow = MutableStateFlow<OverallSyncStatus>(OverallSyncStatus.IDLE)
    val status: StateFlow<OverallSyncStatus> = statusFlow.asStateFlow()

    /**
     * Keyed by carId; within this class the map is only replaced whole, never changed in place,
     * which the identity check in publishOverallStatus relies on.
     */
    val progressFlow = MutableStateFlow<Map<Int, SyncProgress>>(emptyMap())

    fun publishOverallStatus() {
        do {
            val progressMap = progressFlow.value
            // A car counts as active in any phase other than COMPLETE, ERROR or IDLE, so an empty
            // map gives false.
            val active = progressMap.values.any { p ->
                p.phase != SyncPhase.COMPLETE && p.phase != SyncPhase.ERROR && p.phase != SyncPhase.IDLE
            }
            // The emptiness check stops an empty map from counting as all complete; with one
            // COMPLETE and one ERROR car, both flags are false.
            val allComplete = progressMap.isNotEmpty() && progressMap.values.all { it.phase == SyncPhase.COMPLETE }
            val overall = OverallSyncStatus(progressMap, active, allComplete)
            statusFlow.value = overall
            // Publish again if the map was replaced meanwhile, so the last write matches the current map
        } while (progressFlow.value !== progressMap)
    }

    fun updateProgress(carId: Int, phase: SyncPhase, current: Int, total: Int, message: String?) {
        val newProgress = SyncProgress(carId, phase, current, total, message)
        // Retry until the map is swapped without a concurrent change in between
        while (true) {
            val old = progressFlow.value
            val new: Map<Int, SyncProgress> = when {
                // A copy into a LinkedHashMap keeps the existing cars in insertion order, and a
                // repeated carId replaces its own entry.
                old.isEmpty() -> Collections.singletonMap(carId, newProgress)
                else -> LinkedHashMap(old).apply { put(carId, newProgress) }
            }
            // On a failed swap the loop rebuilds from the fresh value, so a concurrent update for
            // another car is kept rather than overwritten.
            if (progressFlow.compareAndSet(old, new)) break
        }
        // The status is recomputed only after the swap succeeds, so it reflects the new entry.
        publishOverallStatus()
    }

    suspend fun needsSync(carId: Int): Boolean {
        val state = carStateSource.load(carId)
        // A car with no stored state never needs sync.
        return state != null && state.needsSync
    }

    suspend fun loadOrCreateState(carId: Int): CarSyncState {
        val existing = carStateSource.load(carId)
        if (existing != null) return existing
        val fresh = CarSyncState(carId, 0L, 0L, 0L, 0, 0, 6, 0, 0, 0, 0, false, false)
        // The fresh state is written before it is returned, so a later load finds this same row.
        runInTransactionWithFlags(
            ActionLambda(28, carStateSource, fresh),
            carStateSource.dispatcher,
            forcePreTransactionYield = false,
            eligibleForInterleavedMicroBatch = true,
        )
        return fresh
    }

    suspend fun syncDrivesAndCharges(carId: Int, updateSyncTime: Boolean) {
        // One timestamp is shared by both SyncTimeQuery writes, so they record the same instant.
        val now = System.currentTimeMillis()
        val stateDelta = SyncTimeQuery(now, carId, 3)
        runInTransactionWithFlags(stateDelta, carStateSource.dispatcher, false, true)
        if (updateSyncTime) {
            runInTransactionWithFlags(
                SyncTimeQuery(now, carId, 4),
                carStateSource.dispatcher,
                false,
                true,
            )
        }

        // Drive and charge counts come from separate queries on the ioContext and computeContext
        // dispatchers; each result is read as a Number and narrowed to Int.
        val newDriveCount = (
            runInTransactionWithFlags(
                CarStatsQuery(carId, 26),
                ioContext.dispatcher,
                forcePreTransactionYield = true,
                eligibleForInterleavedMicroBatch = false,
            ) as Number
        ).toInt()
        val newChargeCount = (
            runInTransactionWithFlags(
                CarStatsQuery(carId, 17),
                computeContext.dispatcher,
                forcePreTransactionYield = true,
                eligibleForInterleavedMicroBatch = false,
            ) as Number
        ).toInt()

        // State is reloaded after the earlier writes, so the copy keeps whatever those queries
        // changed.
        val state = carStateSource.load(carId)
        if (state != null) {
            // Pending details reset the flag; otherwise the stored value is kept
            val newState = state.copy(
                driveCount = newDriveCount,
                chargeCount = newChargeCount,
                driveDone = 0,
                chargeDone = 0,
                needsSync = if (newDriveCount > 0 || newChargeCount > 0) {
                    false
                } else {
                    state.needsSync
                },
            )
            runInTransactionWithFlags(
                ActionLambda(28, carStateSource, newState),
                carStateSource.dispatcher,
                false,
                true,
            )
        }

        // With 3 drives and 2 charges this reports SYNCING_DRIVE_DETAILS at 0 of 5; with no drives
        // and no charges the car is marked complete immediately.
        if (newDriveCount > 0 || newChargeCount > 0) {
            val totalUnits = newDriveCount + newChargeCount
            updateProgress(carId, SyncPhase.SYNCING_DRIVE_DETAILS, 0, totalUnits, null)
        } else {
            markComplete(carId)
        }
    }

    suspend fun syncDrivePage(carId: Int, page: Int) {
        runInTransactionWithFlags(
            SyncPageQuery(page, carId, 3),
            carStateSource.dispatcher,
            false,
            true,
        )
        // The page query has already run, but with no stored state no progress is reported.
        val state = carStateSource.load(carId) ?: return
        val totalUnits = state.chargeCount + state.driveCount
        // With driveDone 2, 4 drives and 3 charges, this reports 3 of 7.
        val completedUnits = state.driveDone + 1
        updateProgress(carId, SyncPhase.SYNCING_DRIVE_DETAILS, completedUnits, totalUnits, null)
    }

    suspend fun syncChargeDetails(carId: Int) {
        val state = carStateSource.load(carId) ?: return
        val totalUnits = state.driveCount + state.chargeCount
        // With no charges there is nothing left to fetch, so the car completes.
        if (state.chargeCount > 0) {
            // Charge progress starts at the number of finished drives, continuing the shared
            // count.
            updateProgress(carId, SyncPhase.SYNCING_CHARGE_DETAILS, state.driveDone, totalUnits, null)
        } else {
            markComplete(carId)
        }
    }

    suspend fun syncChargePage(carId: Int, page: Int) {
        runInTransactionWithFlags(
            SyncPageQuery(page, carId, 2),
            carStateSource.dispatcher,
            false,
            true,
        )
        val state = carStateSource.load(carId) ?: return
        val totalUnits = state.chargeCount + state.driveCount
        // With 4 drives and 1 charge done out of 7 units, this reports 6 of 7.
        val completedUnits = state.chargeDone + state.driveDone + 1
        updateProgress(carId, SyncPhase.SYNCING_CHARGE_DETAILS, completedUnits, totalUnits, null)
    }

    suspend fun markComplete(carId: Int) {
        runInTransactionWithFlags(
            SqlQueryFunction(carId, 10),
            carStateSource.dispatcher,
            false,
            true,
        )
        // COMPLETE is reported as 1 of 1 whatever the real counts were.
        updateProgress(carId, SyncPhase.COMPLETE, 1, 1, null)
        publishOverallStatus()
    }

    fun markError(carId: Int, message: String) {
        // Only in-memory progress changes here; nothing is written to storage and no exception is
        // thrown.
        updateProgress(carId, SyncPhase.ERROR, 0, 0, message)
        publishOverallStatus()
    }

    suspend fun syncAll(carId: Int) {
        // The five writes run in this order, each awaited before the next, on their own
        // dispatchers.
        runInTransactionWithFlags(
            CarStatsQuery(carId, 28),
            ioContext.dispatcher,
            false,
            true,
        )
        runInTransactionWithFlags(
            CarStatsQuery(carId, 22),
            computeContext.dispatcher,
            false,
            true,
        )
        val ui = uiContext as IoDispatcherProvider
        runInTransactionWithFlags(
            CarStatsQuery(carId, 10),
            ui.dispatcher,
            false,
            true,
        )
        runInTransactionWithFlags(
            CarStatsQuery(carId, 5),
            ui.dispatcher,
            false,
            true,
        )
        runInTransactionWithFlags(
            SqlQueryFunction(carId, 11),
            carStateSource.dispatcher,
            false,
            true,
        )
        // IDLE makes the car neither active nor complete, so allComplete is false while this entry
        // remains.
        updateProgress(carId, SyncPhase.IDLE, 0, 0, null)
        publishOverallStatus()
    }

    // --- settings: resync ---
    /** Drops the car's sync state, so the next data sync fetches all its drives and charges again. */
    suspend fun resyncCar(carId: Int) {
        execute(carStateSource.db, "DELETE FROM sync_state WHERE carId = ?", carId)
        // After the delete, needsSync returns false until loadOrCreateState stores a fresh state.
        updateProgress(carId, SyncPhase.IDLE, 0, 0, null)
    }
    // --- end settings: resync ---
}
