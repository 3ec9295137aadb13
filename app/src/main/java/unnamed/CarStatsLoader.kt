/*
 * Builds a CarStats for one car and year filter by starting three repository queries in the
 * caller's scope at once and then awaiting them in a fixed order: quick stats, then deep stats,
 * then sync progress. The class is a two-argument suspend lambda. call runs create, which copies
 * the captured car id, repository and filter into a fresh instance that holds the scope, and then
 * drives invokeSuspend on that instance. label records the suspension point reached, and the
 * nullable fields keep the locals that later states still need across a suspension.
 */
package unnamed

import com.fentevel.domain.model.CarStats
import com.fentevel.domain.model.DeepStats
import com.fentevel.domain.model.QuickStats
import com.fentevel.domain.model.SyncProgress
import com.fentevel.domain.model.YearFilter

class CarStatsLoader(
    @JvmField val requestedCarId: Int,
    completion: CoroutineContinuation?,
    @JvmField val repository: ChargeStatsRepository,
    @JvmField val requestedFilter: YearFilter,
) : BaseSuspendLambda(2, completion), BinaryFunction {
    /**
     * Held only while quick stats are pending. It is cleared once the deep-stats await begins,
     * because no later state reads it.
     */
    @JvmField
    var deepStatsJob: JobBase? = null

    /**
     * Restored into the local by states 1 and 2, and cleared when the final await starts.
     */
    @JvmField
    var syncProgressJob: DeferredJob? = null

    @JvmField
    var yearFilter: YearFilter? = null

    @JvmField
    var quickStats: QuickStats? = null

    @JvmField
    var deepStats: DeepStats? = null

    @JvmField
    var carId: Int = 0

    @JvmField
    var label: Int = 0

    /**
     * The scope passed to create. Only state 0 reads it, to launch the jobs, and it is set to null
     * right after.
     */
    @JvmField
    var scope: Any? = null

    override fun call(first: Any?, second: Any?): Any? {
        return (create(first as CoroutineScopeHandle?, second as CoroutineContinuation?) as CarStatsLoader)
            .invokeSuspend(UnitResult.INSTANCE)
    }

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val filter = requestedFilter
        val repository = this.repository
        val loader = CarStatsLoader(requestedCarId, completion, repository, filter)
        loader.scope = value
        return loader
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val scope = this.scope as CoroutineScopeHandle?
        val state = label
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        var carId = 0
        lateinit var filter: YearFilter
        lateinit var quick: QuickStats
        var deep: DeepStats? = null
        lateinit var syncJob: DeferredJob
        lateinit var deepJob: JobBase
        // 1: quick stats arrived, 2: deep stats arrived, 3: sync progress arrived
        val step: Int
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                val repository = this.repository
                carId = requestedCarId
                filter = requestedFilter
                // All three jobs are started before anything is awaited. They therefore run
                // concurrently, and the total wait follows the slowest query rather than the sum
                // of all three.
                val quickJob: Awaitable =
                    CoroutineHelpers.async(scope, StatsQueryLambda(repository, carId, filter, null, 1))
                deepJob = CoroutineHelpers.async(scope, StatsQueryLambda(repository, carId, filter, null, 0))
                syncJob = CoroutineHelpers.async(scope, RepositoryLambda(repository, carId, null, 24))
                this.scope = null
                deepStatsJob = deepJob
                syncProgressJob = syncJob
                yearFilter = filter
                this.carId = carId
                label = 1
                // Fields are written before each await because a resume re-enters with fresh
                // locals and restores them from these fields. A call that returns without
                // suspending falls straight into the step chain below.
                outcome = quickJob.await(this)
                if (outcome == suspended) {
                    return suspended
                }
                step = 1
            }
            1 -> {
                carId = this.carId
                filter = yearFilter as YearFilter
                syncJob = syncProgressJob as DeferredJob
                deepJob = deepStatsJob as JobBase
                ResultChecks.throwOnFailure(outcome)
                step = 1
            }
            // Resuming at a label sets step so the chain below skips the blocks already done. For
            // example, label 2 skips the quick-stats block and starts by casting the delivered
            // value to DeepStats.
            2 -> {
                carId = this.carId
                quick = quickStats as QuickStats
                filter = yearFilter as YearFilter
                syncJob = syncProgressJob as DeferredJob
                ResultChecks.throwOnFailure(outcome)
                step = 2
            }
            3 -> {
                carId = this.carId
                deep = deepStats
                quick = quickStats as QuickStats
                filter = yearFilter as YearFilter
                ResultChecks.throwOnFailure(outcome)
                step = 3
            }
            else -> {
                // This code never sets labels other than 0 to 3, so arriving here raises.
                Failures.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (step == 1) {
            quick = outcome as QuickStats
            this.scope = null
            deepStatsJob = null
            syncProgressJob = syncJob
            yearFilter = filter
            quickStats = quick
            this.carId = carId
            label = 2
            outcome = deepJob.awaitResult(this)
            if (outcome == suspended) {
                return suspended
            }
        }
        if (step <= 2) {
            deep = outcome as DeepStats?
            this.scope = null
            deepStatsJob = null
            syncProgressJob = null
            yearFilter = filter
            quickStats = quick
            deepStats = deep
            this.carId = carId
            label = 3
            outcome = syncJob.awaitResult(this)
            if (outcome == suspended) {
                return suspended
            }
        }
        // Sync progress and deep stats (none before any detail aggregate) may be null. Quick stats
        // are cast as non-null, so a null there fails with a cast error.
        val progress = outcome as SyncProgress?
        return CarStats(carId, filter, quick, deep, progress)
    }
}
