/*
 * Loads charges for a date range and also combines several flows into arrays, as two coroutine
 * bodies in one class. The constructor used fixes caseIndex, and caseIndex picks the branch in
 * both create and invokeSuspend. Variant 0 runs these steps in order: mark the filter state busy,
 * read the flag preference, fetch ids, query stored ids, load charges from the repository, then
 * publish success or failure. Variant 1 launches one collector per flow. It then receives their
 * indexed values from a shared channel and calls combine whenever every slot holds a value. The
 * mutable slots carry each variant's locals across suspensions.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as LaunchScope
import unnamed.AggregateStatsDaoImpl as AnalyticsService
import unnamed.CarStatsQuery as AnalyticsQuery
import unnamed.ChargesArrayAction as ComposeAction
import unnamed.ChargesChannel as EventChannel
import unnamed.ChargesChannelResult as ChannelResultBox
import unnamed.ChargesCollector as CoroutineScope2
import unnamed.ChargesCombine as ComposableFunction
import unnamed.ChargesEmptySet as EmptySetValue
import unnamed.ChargesFlows as EventRepository
import unnamed.ChargesIndexedCollector as IndexedCollector
import unnamed.ChargesIndexedItem as IndexedItem
import unnamed.ChargesRuntime as ArrayUtils
import unnamed.ChargesRuntime as CollectionUtils
import unnamed.ChargesRuntime as CoroutineBuilders
import unnamed.ChargesRuntime as Errors
import unnamed.ChargesRuntime as FlowOps
import unnamed.ChargesRuntime as Markers
import unnamed.ChargesRuntime as QueryRunner
import unnamed.ChargesRuntime as SuspendMarkers
import unnamed.ChargesRuntime as UnitValue
import unnamed.ChargesSuspendFunction2 as SuspendFunction2
import unnamed.ChartGranularity as ChartPeriod
import unnamed.ResultChecks as ResultUtils

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicInteger

class DateRangeLoader : SuspendingLambda,
    SuspendFunction2<Any?, Any?, Any?> {

    // Slots shared by both variants; their meaning depends on caseIndex.
    var flag: Int = 0
    var stage: Int = 0
    var data: Any? = null
    var extra: Any? = null
    var buffer: Any? = null
    /**
     * 0 when built from a view model and dates, 1 when built from a loaders array; never changes
     * after construction.
     */
    val caseIndex: Int
    /**
     * Variant 0 keeps the view model and the start and end dates in source, start and end; variant
     * 1 keeps the action, the combine function and the collector there.
     */
    val source: Any?
    val start: Any?
    val end: Any?

    // Holds the requested limit for variant 0 and the resume step for variant 1.
    var limit: Int = 0
    /**
     * Variant 1 keeps its flow array here; variant 0 reuses the slot to keep storedIds across the
     * repository call.
     */
    var loaders: Any? = null

    constructor(
        source: ChargeFilterViewModel,
        start: LocalDate?,
        end: LocalDate?,
        limit: Int,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        caseIndex = 0
        this.source = source
        this.start = start
        this.end = end
        this.limit = limit
    }

    /**
     * Builds a fresh instance through create and runs its first step with Unit, so each call
     * starts at step 0 with its own slots; both branches do the same thing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitValue.instance
        val scope = p1 as LaunchScope?
        val completion = p2 as CoroutineContinuation?
        return when (caseIndex) {
            0 -> (create(scope, completion) as DateRangeLoader).invokeSuspend(unit)
            else -> (create(scope, completion) as DateRangeLoader).invokeSuspend(unit)
        }
    }

    /**
     * Variant 0 copies its constructor arguments; variant 1 also stores value in data, and loadAll
     * later casts it to a LaunchScope to start the collectors.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val end = this.end
        val start = this.start
        val source = this.source
        return if (caseIndex == 0) {
            DateRangeLoader(source as ChargeFilterViewModel, start as LocalDate?, end as LocalDate?, limit, completion)
        } else {
            val loaderArray = this.loaders as Array<EventRepository>
            val action = source as ComposeAction
            val c = start as ComposableFunction
            val loader = DateRangeLoader(
                completion,
                end as CoroutineScope2,
                action,
                c,
                loaderArray,
            )
            loader.data = value
            loader
        }
    }

    override fun invokeSuspend(suspendResult: Any?): Any? {
        if (caseIndex == 0) return loadCharges(suspendResult)
        return loadAll(suspendResult)
    }

    // Hand-written state machine: [stage] holds the step to resume at.
    private fun loadCharges(suspendResult: Any?): Any? {
        var result = suspendResult
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        val unit = UnitValue.instance
        val limit = this.limit
        val date = end as LocalDate?
        val date2 = start as LocalDate?
        val viewModel = source as ChargeFilterViewModel
        val analytics = viewModel.analytics
        val g = viewModel.filterState
        val stage = this.stage
        // storedIds stays the empty set unless the stored-id query result converts, so every
        // failure path before that leaves it empty.
        var storedIds: Set<*> = EmptySetValue.instance
        var firstLoad = 0
        var fetchedIds: Set<*> = storedIds
        var loadResult: Any? = null
        // The nested labeled run blocks are jump targets: returning to a label continues right
        // after that block. A resume at stage 2, 3 or 4 can therefore skip straight to the
        // remaining steps; for example, a successful stage-3 resume jumps past storedFetched and
        // converts the stored result.
        run loaded@{
            var endText: String? = null
            var startText: String? = null
            run idsLoaded@{
                var stored: Any? = null
                run storedFetched@{
                    run fetchedSet@{
                        run fetchFailed@{
                            var fetched: Any? = null
                            run fetchDone@{
                                val target: ChargeFilterViewModel
                                val flagResult: Any?
                                if (stage != 0) {
                                    if (stage != 1) {
                                        if (stage != 2) {
                                            if (stage != 3) {
                                                if (stage != 4) {
                                                    // Stage 5 is the resume after onChargesLoaded; only
                                                    // a failure is rethrown, and nothing else remains to
                                                    // do.
                                                    if (stage == 5) {
                                                        ResultUtils.throwOnFailure(result)
                                                        return unit
                                                    }
                                                    Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                                                    return null
                                                }
                                                // Stage 4 resume: restores both id sets saved before
                                                // the repository call and jumps to result handling.
                                                firstLoad = flag
                                                storedIds = loaders as Set<*>
                                                fetchedIds = buffer as Set<*>
                                                ResultUtils.throwOnFailure(result)
                                                loadResult = result
                                                return@loaded
                                            }
                                            // Stage 3 resume: if the stored-id query failed, the
                                            // jump to idsLoaded skips the conversion and leaves
                                            // storedIds empty.
                                            firstLoad = flag
                                            fetchedIds = buffer as Set<*>
                                            endText = extra as String?
                                            startText = data as String?
                                            try {
                                                ResultUtils.throwOnFailure(result)
                                                stored = result
                                                return@storedFetched
                                            } catch (e: Exception) {
                                                return@idsLoaded
                                            }
                                        }
                                        // Stage 2 resume: if fetchIds failed, the jump to
                                        // fetchFailed makes fetchedIds fall back to storedIds,
                                        // which is still the empty set here.
                                        firstLoad = flag
                                        endText = extra as String?
                                        startText = data as String?
                                        try {
                                            ResultUtils.throwOnFailure(result)
                                            fetched = result
                                            return@fetchDone
                                        } catch (e: Exception) {
                                            return@fetchFailed
                                        }
                                    }
                                    // Stage 1 resume: the view model saved in data becomes the
                                    // target for the flag read by first.
                                    firstLoad = flag
                                    target = data as ChargeFilterViewModel
                                    ResultUtils.throwOnFailure(result)
                                    flagResult = result
                                } else {
                                    ResultUtils.throwOnFailure(result)
                                    val value = g.value as ChargesUiState
                                    // A first load is one with no refresh running and no charges
                                    // yet. Not refreshing with an empty list gives firstLoad 1:
                                    // isLoading becomes true and isUpdating false. Not refreshing
                                    // with a non-empty list gives 0: isLoading is kept and
                                    // isUpdating becomes true.
                                    firstLoad = if (!value.isRefreshing && viewModel.chargeList.isEmpty()) 1 else 0
                                    // Rereads and retries until compareAndSet succeeds, so a
                                    // concurrent change to filterState is not overwritten; the
                                    // flags still come from the value read before the loop.
                                    do {
                                        val current = g.value
                                        val state = current as ChargesUiState
                                    } while (
                                        !g.compareAndSet(
                                            current,
                                            state.copy(
                                                isLoading = if (firstLoad != 0) true else state.isLoading,
                                                isUpdating = firstLoad == 0 && !value.isRefreshing,
                                            ),
                                        )
                                    )
                                    val flow = viewModel.preferences.flagFlow
                                    // Saved before suspending, because after a resume only the
                                    // slots survive and stage 1 reads the view model and firstLoad
                                    // back.
                                    data = viewModel
                                    flag = firstLoad
                                    this.stage = 1
                                    flagResult = FlowOps.first(flow, this)
                                    if (flagResult === suspended) {
                                        return suspended
                                    }
                                    target = viewModel
                                }
                                // Holds the first value emitted by the preferences flagFlow.
                                target.enabledFlag = flagResult as Boolean?
                                if (date2 != null) {
                                    val id = ZoneId.systemDefault()
                                    // The offset is taken for local start of day, so a date on a
                                    // daylight-saving change gets the offset in force then. In a
                                    // UTC+02:00 zone this gives "<date>T00:00:00+02:00"; a zero
                                    // offset prints as Z.
                                    val offset: ZoneOffset = id.rules.getOffset(date2.atStartOfDay())
                                    startText = "${date2}T00:00:00$offset"
                                } else {
                                    startText = null
                                }
                                if (date != null) {
                                    val id = ZoneId.systemDefault()
                                    // The end bound uses local 23:59:59, so the range covers the
                                    // whole end date; a null date leaves that bound null.
                                    val offset: ZoneOffset = id.rules.getOffset(date.atTime(23, 59, 59))
                                    endText = "${date}T23:59:59$offset"
                                } else {
                                    endText = null
                                }
                                try {
                                    // Both texts and firstLoad go into slots before fetchIds can
                                    // suspend, because the stage 2 and 3 resumes read them back.
                                    data = startText
                                    extra = endText
                                    flag = firstLoad
                                    this.stage = 2
                                    fetched = (analytics as AnalyticsService).fetchIds(limit, this)
                                    if (fetched === suspended) {
                                        return suspended
                                    }
                                } catch (e: Exception) {
                                    return@fetchFailed
                                }
                            }
                            try {
                                // A failed conversion falls out of the fetchFailed block and gets
                                // the same empty fallback as a failed fetch.
                                fetchedIds = CollectionUtils.toSet(fetched as Iterable<*>)
                                return@fetchedSet
                            } catch (e: Exception) {
                                // falls back to the empty set below
                            }
                        }
                        fetchedIds = storedIds
                    }
                    try {
                        data = startText
                        extra = endText
                        buffer = fetchedIds
                        flag = firstLoad
                        this.stage = 3
                        val query = (analytics as AnalyticsService).source
                        // fetchedIds is parked in buffer before this call, because a stage-3
                        // resume rebuilds it from there.
                        stored = QueryRunner.run(this, AnalyticsQuery(limit, 2), query, true, false)
                        if (stored === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        return@idsLoaded
                    }
                }
                try {
                    storedIds = CollectionUtils.toSet(stored as Iterable<*>)
                } catch (e: Exception) {
                    // keeps the empty set
                }
            }
            val repository = viewModel.repository
            val requestLimit = this.limit
            // The texts go to the repository as arguments and are not read on a stage-4 resume, so
            // only the id sets and firstLoad are kept.
            data = null
            extra = null
            buffer = fetchedIds
            loaders = storedIds
            flag = firstLoad
            this.stage = 4
            loadResult = ChargeRepository.fetchWithDefaults(repository, requestLimit, startText, endText, this, 24)
            if (loadResult === suspended) {
                return suspended
            }
        }
        // A LoadSuccess publishes data and ids; a LoadFailure publishes its error; any other
        // outcome goes to Errors.unmatched and returns null.
        val outcome = loadResult as LoadResult?
        if (outcome is LoadSuccess) {
            viewModel.chargeList = outcome.value as List<*>
            // The period depends on the inclusive-free day difference. Start to end of 30 days
            // gives DAILY, 31 to 90 days gives WEEKLY, and 91 or more gives MONTHLY. MONTHLY is
            // also used when either date is null; a negative difference gives DAILY.
            var period = ChartPeriod.MONTHLY
            if (date2 != null && date != null) {
                val between = ChronoUnit.DAYS.between(date2, date)
                if (between <= 30L) {
                    period = ChartPeriod.DAILY
                } else if (between <= 90L) {
                    period = ChartPeriod.WEEKLY
                }
            }
            // Same compareAndSet retry as above: stores both id sets and the period and clears
            // error; the loading flags are not touched here.
            do {
                val current = g.value
            } while (
                !g.compareAndSet(
                    current,
                    (current as ChargesUiState).copy(
                        fetchedIds = fetchedIds,
                        storedIds = storedIds,
                        period = period,
                        error = null,
                    ),
                )
            )
            // All slots are cleared before the last suspension, since the stage-5 resume only
            // checks for failure.
            data = null
            extra = null
            buffer = null
            loaders = null
            flag = firstLoad
            this.stage = 5
            if (ChargeFilterViewModel.onChargesLoaded(viewModel, this) === suspended) {
                return suspended
            }
        } else {
            if (outcome !is LoadFailure) {
                Errors.unmatched()
                return null
            }
            // On failure, all three progress flags are cleared and the repository error is
            // recorded.
            do {
                val current = g.value
            } while (
                !g.compareAndSet(
                    current,
                    (current as ChargesUiState).copy(
                        isLoading = false,
                        isRefreshing = false,
                        isUpdating = false,
                        error = outcome.error,
                    ),
                )
            )
        }
        return unit
    }

    // Hand-written state machine: [limit] holds the step to resume at.
    private fun loadAll(suspendResult: Any?): Any? {
        var result = suspendResult
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        val unit = UnitValue.instance
        val collector = end as CoroutineScope2
        val c = start as ComposableFunction
        val label = this.limit
        val unset = Markers.UNSET
        var remaining: Int
        val seen: ByteArray
        val channel: EventChannel
        val values: Array<Any?>
        var received: Any?
        var round: Int
        // Label 1 is the resume after receiveResult: every local is restored from the slots and
        // the received holder is taken from the result.
        if (label == 1) {
            round = stage
            remaining = flag
            seen = buffer as ByteArray
            channel = extra as EventChannel
            values = data as Array<Any?>
            ResultUtils.throwOnFailure(result)
            received = (result as ChannelResultBox).holder
        } else {
            val previousRound: Int
            // Labels 2 and 3 are the resumes after combine; stage then holds the round in which
            // combine ran, and execution goes on to the next receive.
            if (label != 0) {
                if (label != 2 && label != 3) {
                    Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                previousRound = stage
                remaining = flag
                seen = buffer as ByteArray
                channel = extra as EventChannel
                values = data as Array<Any?>
                ResultUtils.throwOnFailure(result)
            } else {
                ResultUtils.throwOnFailure(result)
                val scope = data as LaunchScope
                // remaining counts slots that have not yet had a first value; with no loaders
                // there is nothing to combine, so it returns at once.
                remaining = (loaders as Array<EventRepository>).size
                if (remaining == 0) {
                    return unit
                }
                values = arrayOfNulls(remaining)
                // Each slot starts as UNSET, so a first value for an index, even null, can be told
                // apart from a later one.
                ArrayUtils.fill(0, remaining, unset, values)
                channel = CoroutineBuilders.channel(remaining, 6, null)
                // One collector is launched per loader, each with its index, the shared counter
                // set to the loader count, and the channel.
                val integer = AtomicInteger(remaining)
                for (i in 0 until remaining) {
                    CoroutineBuilders.launch(
                        scope,
                        null,
                        null,
                        IndexedCollector(loaders as Array<EventRepository>, i, integer, channel, null, 1),
                        3,
                    )
                }
                // seen records, per index, the round in which that index last delivered; it starts
                // at zero and rounds start at 1.
                seen = ByteArray(remaining)
                previousRound = 0
            }
            // The round is kept as a byte and wraps past 127 to negative values; seen stores the
            // same byte, so the comparison still matches.
            val nextRound = (previousRound + 1).toByte()
            data = values
            extra = channel
            buffer = seen
            flag = remaining
            stage = nextRound.toInt()
            this.limit = 1
            received = channel.receiveResult(this)
            if (received === suspended) {
                return suspended
            }
            round = nextRound.toInt()
        }
        while (true) {
            // A receive that yields no item ends the loop, and the coroutine completes with Unit.
            var item: IndexedItem = (ChannelResultBox.valueOrNull(received) as IndexedItem?) ?: break
            // Drains every value already queued in this round.
            while (true) {
                val index = item.index
                val previous = values[index]
                values[index] = item.value
                if (previous === unset) {
                    remaining--
                }
                // The value is stored before this check, so a second item for one index in one
                // round overwrites the first and stops the drain. Two loaders in round 1: index 0
                // arrives (remaining 2→1), poll gives index 1 (1→0), the next poll is empty, so
                // combine runs with both values.
                if (seen[index].toInt() == round) {
                    break
                }
                seen[index] = round.toByte()
                item = (ChannelResultBox.valueOrNull(channel.pollResult()) as IndexedItem?) ?: break
            }
            // Nothing is combined until every slot has had a value; after that, each round that
            // drains items combines again.
            if (remaining == 0) {
                // If the action gives an array, values are copied into it and combine gets that
                // array; if it gives null, combine gets the shared values array itself.
                val target = (source as ComposeAction).invoke() as Array<Any?>?
                if (target == null) {
                    data = values
                    extra = channel
                    buffer = seen
                    flag = remaining
                    stage = round
                    this.limit = 2
                    if (c.combine(collector, values, this) === suspended) {
                        return suspended
                    }
                } else {
                    ArrayUtils.copyInto(values, target, 0, 0, 14)
                    data = values
                    extra = channel
                    buffer = seen
                    flag = remaining
                    stage = round
                    this.limit = 3
                    if (c.combine(collector, target, this) === suspended) {
                        return suspended
                    }
                }
            }
            // All locals are saved before the next receive, because the label-1 resume restores
            // them from the slots.
            val nextRound = (round + 1).toByte()
            data = values
            extra = channel
            buffer = seen
            flag = remaining
            stage = nextRound.toInt()
            this.limit = 1
            received = channel.receiveResult(this)
            if (received === suspended) {
                return suspended
            }
            round = nextRound.toInt()
        }
        return unit
    }

    /**
     * Variant 1 constructor: the flows go to loaders, and the action, combine function and
     * collector take the source, start and end slots.
     */
    constructor(
        completion: CoroutineContinuation?,
        q: CoroutineScope2,
        action: ComposeAction,
        c: ComposableFunction,
        loaders: Array<EventRepository>,
    ) : super(2, completion) {
        caseIndex = 1
        this.loaders = loaders
        this.source = action
        this.start = c
        this.end = q
    }
}
