/*
 * Runs many small suspend bodies through one continuation class, with the integer kind choosing
 * which body runs. Each call to c goes through create, which builds a fresh instance from the
 * captured first and second values, and then runs invokeSuspend on that instance. Inside a body,
 * state is the resume label: it is set to the next label just before a call that may suspend, and
 * when that call returns COROUTINE_SUSPENDED the body returns it at once. A later invokeSuspend
 * call with the outcome then enters the matching branch and continues from there. Some bodies also
 * overwrite first to carry a value across that suspension, and kinds 26 and 28 hand their whole
 * body to private helpers that drive the settings UI state.
 */
package unnamed

import unnamed.ScopeCalls as zv2
import unnamed.MutableStateOfAny as i62
import unnamed.SuspendWorkLambdaBase as ij3
import unnamed.SuspendWorkFailures as f
import unnamed.LaunchDelayCalls as o71
import unnamed.FirstVisibleIndexReader as ni0
import unnamed.DebounceMillis as c40
import unnamed.DebouncedFlow as w11
import unnamed.DebouncedValueCallback as su0
import unnamed.CallbackOrChannelCollector as w9
import unnamed.CollectIntoBlock as s
import unnamed.UndispatchedScope as r11
import unnamed.UndispatchedStarter as iq1
import unnamed.DragTrackerValues as g11
import unnamed.DragInteractionTracker as j11
import unnamed.PressedOrHolderCollector as g21
import unnamed.CollectedValues as jb
import unnamed.PendingKeyedRequest as gg
import unnamed.PendingRequestMap as r73
import unnamed.cancelWithCause as g
import unnamed.AllWidgetsUpdater as q91
import unnamed.receiverGlanceWidget as b
import unnamed.PagerGestureTarget as im2
import unnamed.PagerSettleBlock as jk
import unnamed.PagerAnimationCalls as c80
import unnamed.ChildScopeHolder as bs1
import unnamed.SessionOrTargetBlock as z9
import unnamed.RunThenAwaitCancel as pl2
import unnamed.RuntimeFlagState as RuntimeFlags
import unnamed.runtimeFlagsEnabledFlow as runtimeFlagsEnabled
import unnamed.FlowFirstValue as nl1
import unnamed.driveDateTime as date
import unnamed.chargeDateTime as date
import unnamed.FlingVelocityArgs as tq0
import unnamed.compareAndSetOrSet as k
import unnamed.efficiencyWhPerKm as calculateEfficiency
import unnamed.YearMileageStats as MonthlyStatsResult
import unnamed.CalendarMonthLoader as StatsRepository
import unnamed.FloatAnimationTarget as hd
import unnamed.AnimationTargetState as df3
import kotlinx.coroutines.Job as ik1
import unnamed.TickUntilCancelled as vf0
import unnamed.receiveWith as m
import unnamed.ChannelMeasurement as j42
import unnamed.DensityScale as in0
import unnamed.DragOffsetTarget as e33
import unnamed.MeasurementLoop as vn0
import unnamed.UntypedProducerScope as qp2
import unnamed.trySendValue as c
import unnamed.NetworkConstraintReason as q90
import unnamed.BlockArgument as vi2
import unnamed.KeyedChartUiState as ChartUiState
import unnamed.KeyedChartModel as ChartModel
import unnamed.FlingTargetOwner as w23
import unnamed.ChargeAddressSource as ChargeSource
import unnamed.ChargePlace as CarSource
import unnamed.CachedGeocodeName as CarImageResult
import unnamed.GeocodeCacheQuery as ChargeDownload
import unnamed.ChargeAddressUpdate as ChargeLabelFetch
import unnamed.RoomSuspendingCalls as nj1
import unnamed.SessionManagerHandle as s73
import unnamed.SessionBody as us3
import unnamed.SessionBodyBlock as gd
import unnamed.WorkerSessionTask as h6
import unnamed.notifyThresholdsEnabled as thresholdSetting
import unnamed.notifyLowerThreshold as lowerThreshold
import unnamed.notifyUpperThreshold as upperThreshold
import unnamed.PreferencesEditCalls as jr1
import unnamed.ThresholdSettingsWrite as SettingsBlock
import unnamed.ServerSettingsWrite as ServerSettingsBlock
import unnamed.getCarsWith as getCars
import unnamed.resyncCarWith as resyncCar
import unnamed.tpmsSaveRepository as tpmsRepository
import unnamed.CarsFetchResult as CarStatusResult
import unnamed.CarsFetchSuccess as CarStatusSuccess
import unnamed.Failure as CarStatusFailure
import kotlin.NoWhenBranchMatchedException as o40
import unnamed.OnSavedCallback as o80
import unnamed.ContinuationOfAny as qa0
import androidx.compose.foundation.MutatePriority as n62
import androidx.compose.foundation.interaction.Interaction as fi1
import androidx.compose.foundation.interaction.MutableInteractionSource as i52
import androidx.compose.foundation.lazy.LazyListState as or1
import androidx.compose.foundation.pager.PagerState as ch2
import kotlinx.coroutines.CoroutineScope as wb0

import android.content.Context
import android.util.Log
import android.view.textclassifier.TextClassifier

import unnamed.SessionWorkerRef as SessionWorker

import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.CarData
import com.fentevel.widget.CarWidgetReceiver

import java.time.YearMonth
import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * Suspend lambdas of several call sites sharing one class. [kind] selects the body and
 * [state] holds the resume point (for kind 10 it carries the year instead).
 */
class SuspendWork : ij3, b71 {

    /**
     * Fixed for the life of an instance and read by both create and invokeSuspend. Kinds 0 to 28
     * have their own branches, and every other value runs the TPMS simulation body at the end of
     * invokeSuspend. create maps any unlisted kind to 29, which lands in that same body.
     */
    val kind:       Int
    /**
     * Kept mutable because several bodies reuse it as a slot that survives a suspension. Kind 9
     * parks its target here, kind 13 its launched job, kind 14 its scope and kind 26 its car
     * iterator. For kinds 3, 5, 13, 14, 20, 23 and 25, create overwrites it with the value passed
     * to create, so the captured value is replaced by the receiver of each run.
     */
    var first:      Any?
    val second:     Any?
    var state:      Int = 0

    /**
     * Kind 10 carries its year in state rather than in a separate field. This works because the
     * kind 10 body never suspends and never reads state as a resume label.
     */
    constructor(list: List<*>, list1: List<*>, year: Int, completion: qa0?) : super(2, completion) {
        this.kind = 10; this.first = list; this.second = list1; this.state = year
    }

    /**
     * The general constructor keeps both captured values. state starts at 0, so invokeSuspend
     * enters the first branch.
     */
    constructor(first: Any?, second: Any?, completion: qa0?, kind: Int) : super(2, completion) {
        this.kind = kind; this.first = first; this.second = second
    }

    /**
     * Leaves first null. Kinds 3, 5, 13, 14, 20, 23 and 25 fill it through create, while kinds 9
     * and 26 use only second. Kind 24 also builds a kind 23 instance through this constructor with
     * a null completion.
     */
    constructor(second: Any?, completion: qa0?, kind: Int) : super(2, completion) {
        this.kind = kind; this.first = null; this.second = second
    }

    /**
     * Never resumes the current instance. It always builds a new one through create, so each
     * invocation starts at state 0 with its own copies of first and second, and it passes done as
     * the initial result that the first branch checks.
     */
    override fun c(o: Any?, o1: Any?): Any? {
        val done = p24.a
        // For kind 8, whatever invokeSuspend returns is discarded and the suspension marker is
        // handed back instead. The caller therefore always treats this body as suspended until it
        // is resumed.
        if (kind == 8) {
            // this body never completes normally
            (create(o, o1 as qa0) as SuspendWork).invokeSuspend(done)
            return xb0.COROUTINE_SUSPENDED
        }
        return (create(o, o1 as qa0) as SuspendWork).invokeSuspend(done)
    }

    /**
     * Builds the instance that actually runs for this invocation. For most kinds it copies first
     * and second unchanged. For kinds 3, 5, 13, 14, 20, 23 and 25 the value argument becomes
     * first, so the body receives the receiver of the current call rather than anything captured
     * earlier.
     */
    override fun create(value: Any?, completion: qa0): qa0 {
        when (kind) {
            0 -> return SuspendWork(first, second, completion, 0)
            1 -> return SuspendWork(first, second, completion, 1)
            2 -> return SuspendWork(first, second, completion, 2)
            3 -> {
                val work = SuspendWork(second, completion, 3)
                work.first = value
                return work
            }
            4 -> return SuspendWork(first, second, completion, 4)
            5 -> {
                val work = SuspendWork(second, completion, 5)
                work.first = value
                return work
            }
            6 -> return SuspendWork(first, second, completion, 6)
            7 -> return SuspendWork(first, second, completion, 7)
            8 -> return SuspendWork(first, second, completion, 8)
            9 -> return SuspendWork(second, completion, 9)
            // The year travels through the state argument. Building kind 10 through the general
            // constructor would reset state to 0 and filter for year 0.
            10 -> return SuspendWork(first as List<*>, second as List<*>, state, completion)
            11 -> return SuspendWork(first, second, completion, 11)
            12 -> return SuspendWork(first, second, completion, 12)
            13 -> {
                val work = SuspendWork(second, completion, 13)
                work.first = value
                return work
            }
            14 -> {
                val work = SuspendWork(second, completion, 14)
                work.first = value
                return work
            }
            15 -> return SuspendWork(first, second, completion, 15)
            16 -> return SuspendWork(first, second, completion, 16)
            17 -> return SuspendWork(first, second, completion, 17)
            18 -> return SuspendWork(first, second, completion, 18)
            19 -> return SuspendWork(first, second, completion, 19)
            20 -> {
                val work = SuspendWork(second, completion, 20)
                work.first = value
                return work
            }
            21 -> return SuspendWork(first, second, completion, 21)
            22 -> return SuspendWork(first, second, completion, 22)
            23 -> {
                val work = SuspendWork(second, completion, 23)
                work.first = value
                return work
            }
            24 -> return SuspendWork(first, second, completion, 24)
            25 -> {
                val work = SuspendWork(second, completion, 25)
                work.first = value
                return work
            }
            26 -> return SuspendWork(second, completion, 26)
            27 -> return SuspendWork(first, second, completion, 27)
            28 -> return SuspendWork(first, second, completion, 28)
            else -> return SuspendWork(first, second, completion, 29)
        }
    }

    /**
     * Each branch follows the same pattern. State 0 runs setup and sets the next label, then calls
     * something that may suspend. If the marker comes back, the branch returns it, and the later
     * resumption passes the outcome as result to the labelled branch. A state value with no branch
     * of its own falls into that kind's else path and returns null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = xb0.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        // Reads the list state held in first through ni0, wraps that source with
                        // uu1.S, and combines it with c40(25) in w11. Every value that comes out
                        // is handed to the su0 callback held in second through a w9 collector.
                        val source = uu1.S(ni0(first as or1, 1))
                        val combined = w11(c40(25), source, null)
                        val collector = w9(3, second as su0)
                        // The label is set before the block is started. If the start suspends, the
                        // resumption then reaches branch 1 and finishes, instead of repeating the
                        // setup and starting a second collection.
                        state = 1
                        val block = s(combined, collector, null, 23)
                        // The scope is built with this instance as its continuation, so a
                        // suspension inside iq1.x later resumes this body.
                        val scope = r11(context, this, 0)
                        if (iq1.x(scope, scope, block) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            1 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val tracker = first as j11
                        val source = second as g11
                        state = 1
                        // Copies four values from the g11 snapshot into the tracker before calling
                        // tracker.b. The last two are paired across: tracker.c takes source.d and
                        // tracker.d takes source.c.
                        tracker.a = source.a
                        tracker.b = source.b
                        tracker.c = source.d
                        tracker.d = source.c
                        if (tracker.b(this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            2 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val tracker = first as j11
                        val action = second as fi1
                        state = 1
                        // Hands the single interaction from second to the tracker held in first.
                        // Any result is ignored, and the body ends with done.
                        if (tracker.a(action, this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            3 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val producer = first as qp2
                        val flow = second as xg0
                        // first is the producer scope that create received as its value. Wrapping
                        // it in w9 with tag 4 connects the collected flow to that producer.
                        val collector = w9(4, producer)
                        state = 1
                        if (flow.a(collector, this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            4 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        // A fresh list is made on every run. It is shared only between this run's
                        // g21 collector and the i62 state passed in second.
                        val collected = ArrayList<Any?>()
                        val flow = (first as i52).a
                        val collector = g21(4, collected, second as i62)
                        state = 1
                        // collecting never completes normally
                        u93.k(flow, collector, this)
                        return suspended
                    }
                    // Reached only if the collection resumes this continuation. After the result
                    // is checked, the body ends with done.
                    1 -> {
                        eu1.B(result)
                        return p24.a
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            5 -> {
                val done: Any = p24.a
                when (state) {
                    0 -> {
                        eu1.B(result)
                        // The key is o71.P applied to the a field of the xf in second. Removing it
                        // from manager.a and cleaning up only when an entry was present means a
                        // repeated run with the same key skips the cleanup.
                        val manager = first as r73
                        val key = o71.P((second as xf).a)
                        state = 1
                        // The entry is removed before its three cleanup calls run, so no other
                        // lookup in manager.a can find it while it is being torn down.
                        val entry = manager.a.remove(key) as gg?
                        if (entry != null) {
                            entry.c.h(null)
                            entry.b.set(false)
                            entry.l.g(null)
                        }
                        if (done === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            6 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val context = first as Context
                        val receiver = second as CarWidgetReceiver
                        // A CancellationException ends the update without logging. Any other
                        // Throwable is logged under the GlanceAppWidget tag. In both cases the
                        // branch falls through and returns done, so the error never reaches the
                        // caller.
                        try {
                            val manager = q91(context)
                            val widget = receiver.b
                            state = 1
                            if (manager.c(receiver, widget, this) === suspended) return suspended
                        } catch (e: CancellationException) {
                            // a cancelled update ends quietly
                        } catch (e: Throwable) {
                            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                        }
                    }
                    // If the widget update failed after suspending, the failure arrives through
                    // result. Checking it inside the same try gives it the same handling as a
                    // failure on the first pass.
                    1 -> {
                        try {
                            eu1.B(result)
                        } catch (e: CancellationException) {
                            // a cancelled update ends quietly
                        } catch (e: Throwable) {
                            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                        }
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            7 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val target = first as im2
                        // Wraps the pager state from second in a jk block, which c80.l then runs
                        // against the gesture target held in first.
                        val block = jk(second as ch2, null, 1)
                        state = 1
                        if (c80.l(target, block, this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            8 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val target = first as bs1
                        val block = second as z9
                        state = 1
                        // The return value of pl2.a is ignored. This branch always returns the
                        // marker after setting the label, so the only way forward is a later
                        // resumption into branch 1.
                        pl2.a(target, block, this)
                        return suspended
                    }
                    1 -> {
                        eu1.B(result)
                        f.c()
                        return null
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            9 -> {
                val target: RuntimeFlags
                val value: Any?
                when (state) {
                    0 -> {
                        eu1.B(result)
                        // The target is stored in first before the suspending read. When the read
                        // finishes later, branch 1 fetches the target back from first, because the
                        // local variable does not survive the suspension.
                        target = RuntimeFlags
                        val store = (second as FenteVelApp).settingsDataStore
                        val source = store.runtimeFlagsEnabled
                        first = target
                        state = 1
                        // nl1.Y reads from the runtimeFlagsEnabled flow of the app's settings data
                        // store. Whether the value comes back at once or after a resumption, it
                        // reaches the shared assignment below.
                        value = nl1.Y(source, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        target = first as RuntimeFlags
                        eu1.B(result)
                        value = result
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both the direct and the resumed path end here. A non-Boolean value fails the
                // cast, so the read value must be a Boolean.
                target.enabled = value as Boolean
                return p24.a
            }
            10 -> { // drives, charges -> summaries of the year held in state
                // Kind 10 runs its whole body in one pass without suspending, so state is only the
                // year to report. It returns a MonthlyStatsResult instead of done.
                eu1.B(result)
                val drives = first as List<TimedDrive>
                val charges = second as List<TimedCharge>
                val year = state

                // Drives and charges from other years are dropped, and both lists are keyed by
                // YearMonth so that a month's charges can be matched to its drives. For example, a
                // drive dated 2023-03-14 joins the group for 2023-03 only when year is 2023.
                val drivesByMonth = drives.filter { it.date.year == year }.groupBy { YearMonth.of(it.date.year, it.date.month) }
                val chargesByMonth = charges.filter { it.date.year == year }.groupBy { YearMonth.of(it.date.year, it.date.month) }

                // One summary is built per month that has at least one drive. A month with charges
                // but no drives produces no summary, so its costs are not counted in any total.
                val summaries = drivesByMonth.map { (yearMonth, monthDrives) ->
                    var totalDistance = 0.0
                    var totalEnergy = 0.0
                    var totalBatteryUsed = 0.0

                    for (timedDrive in monthDrives) {
                        val data = timedDrive.drive
                        // A missing distance or net energy counts as 0.0. For example, drives of
                        // 12.5 km, 30.0 km and a null distance give 42.5 km for the month.
                        totalDistance += data.distance ?: 0.0
                        totalEnergy += data.energyConsumedNet ?: 0.0
                        val startBat = data.startBatteryLevel
                        val endBat = data.endBatteryLevel
                        // Battery use is counted only when both levels are present, as start minus
                        // end. A drive from 80 to 65 adds 15, while a drive whose end level is
                        // higher than its start subtracts from the month's total.
                        if (startBat != null && endBat != null) {
                            totalBatteryUsed += (startBat - endBat)
                        }
                    }

                    val monthCharges = chargesByMonth[yearMonth]
                    // Null costs are skipped, and a sum that is not above zero becomes null. Costs
                    // of 5.0, null and 3.5 give 8.5, while a month with only null costs, or no
                    // charges at all, gets null rather than 0.0.
                    val totalChargeCost = monthCharges?.mapNotNull { it.charge.cost?.toDouble() }?.sum()?.takeIf { it > 0 }

                    MonthlyTotals(
                        month = yearMonth,
                        totalDistanceKm = totalDistance,
                        driveCount = monthDrives.size,
                        totalEnergyKwh = totalEnergy,
                        totalBatteryUsedPercent = totalBatteryUsed,
                        totalChargeCost = totalChargeCost,
                        drives = monthDrives.map { it.drive }
                    )
                }

                // YearMonth is comparable, so the summaries are sorted from January toward
                // December regardless of the map's iteration order.
                val sortedMonths = summaries.sortedBy { it.month }
                val totalDistance = sortedMonths.sumOf { it.totalDistanceKm }
                val totalDrives = sortedMonths.sumOf { it.driveCount }
                // The average is per month with drives, not per drive. For example, three months
                // totalling 300 km give 100 km. With no months it is 0.0, so no division by zero
                // occurs.
                val averageDistance = if (sortedMonths.isNotEmpty()) totalDistance / sortedMonths.size else 0.0
                val totalEnergy = sortedMonths.sumOf { it.totalEnergyKwh }
                // Efficiency is derived from the yearly totals rather than averaged from per-month
                // values. An empty year therefore passes 0.0 for both arguments.
                val efficiency = calculateEfficiency(totalEnergy, totalDistance)
                // The yearly cost is the sum of the non-null monthly costs. It stays null when no
                // month had a positive cost.
                val totalCost = sortedMonths.mapNotNull { it.totalChargeCost }.sum().takeIf { it > 0.0 }

                return MonthlyStatsResult(
                    monthlySummaries = sortedMonths,
                    totalDistanceKm = totalDistance,
                    averageDistanceKm = averageDistance,
                    totalDrives = totalDrives,
                    totalEnergyKwh = totalEnergy,
                    averageEfficiency = efficiency,
                    totalCharges = totalCost
                )
            }
            11 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val repo = first as StatsRepository
                        val month = second as YearMonth
                        state = 1
                        // The loaded value is not used here. The body only waits for loadMonth and
                        // then ends with done.
                        if (repo.loadMonth(month, this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            12 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val animatable = first as hd
                        // second.value must be a Boolean. false animates toward 0.0f and true
                        // toward 1.0f.
                        val target = if (!((second as df3).value as Boolean)) 0.0f else 1.0f
                        val spec = c80.O(140, 6, null)
                        state = 1
                        if (hd.c(animatable, target, spec, this, 12) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            13 -> {
                val job: ik1
                var value: Any? = null
                when (state) {
                    0 -> {
                        eu1.B(result)
                        // A vf0 job is launched in the scope held in first before the await. The
                        // job then replaces first so that branch 1 can reach it after the timer
                        // read resumes.
                        job = o71.g0(first as wb0, null, null, vf0(2, 1, null), 3)
                        try {
                            val timer = second as zt
                            first = job
                            state = 1
                            value = timer.m(this)
                            if (value === suspended) return suspended
                        } catch (t: Throwable) {
                            job.g(null)
                            throw t
                        }
                    }
                    1 -> {
                        job = first as ik1
                        try {
                            eu1.B(result)
                            value = result
                        } catch (t: Throwable) {
                            job.g(null)
                            throw t
                        }
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val measured: j42
                try {
                    measured = value as j42
                } catch (t: Throwable) {
                    job.g(null)
                    throw t
                }
                job.g(null)
                return measured
            }
            14 -> {
                // In this body, second holds the measurement loop and first the scope received
                // through create. The scope is written back to first before each suspension so
                // that every resumption can recover it.
                val loop = second as vn0
                val coroutineScope: wb0
                var value: Any? = null
                // State 1 means the body was resumed after awaiting a measurement. This flag then
                // makes the first pass of the while loop skip the await and go straight to
                // handling the value that arrived.
                var resumeInBody = false
                when (state) {
                    0 -> {
                        eu1.B(result)
                        coroutineScope = first as wb0
                    }
                    1 -> {
                        coroutineScope = first as wb0
                        try {
                            eu1.B(result)
                        } catch (t: Throwable) {
                            loop.g = null
                            throw t
                        }
                        value = result
                        resumeInBody = true
                    }
                    // State 2 means vn0.a has finished. The loop restarts from its top, checks the
                    // scope again and awaits the next measurement.
                    2 -> {
                        coroutineScope = first as wb0
                        try {
                            eu1.B(result)
                        } catch (t: Throwable) {
                            loop.g = null
                            throw t
                        }
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // loop.g is set to null on every exit: when a resumption fails, when the loop
                // breaks, and when any step throws.
                try {
                    while (true) {
                        if (!resumeInBody) {
                            // The loop stops only when this check on the scope fails. Each pass
                            // otherwise handles exactly one measurement from loop.f_2.
                            if (!zv2.B(coroutineScope.r())) break
                            val source = loop.f_2 as vo
                            first = coroutineScope
                            state = 1
                            value = source.m(this)
                            if (value === suspended) return suspended
                        }
                        // The flag is cleared after it is used, so the following pass awaits a
                        // fresh measurement instead of handling the old one again.
                        resumeInBody = false
                        val measured = value as j42
                        // Both values come from loop.e through B, with 6.0f and 1.0f as inputs, so
                        // they are recomputed on every pass.
                        val f2 = (loop.e as in0).B(6.0f)
                        val f3 = (loop.e as in0).B(1.0f)
                        val target = loop.b as e33
                        first = coroutineScope
                        state = 2
                        if (vn0.a(loop, target, measured, f2, f3, this) === suspended) return suspended
                    }
                } catch (t: Throwable) {
                    loop.g = null
                    throw t
                }
                loop.g = null
                return p24.a
            }
            15 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val target = first as e33
                        val priority = n62.UserInput
                        val block = second as b71
                        state = 1
                        // Runs the b71 block from second on the target at UserInput priority. That
                        // priority is what decides how this run competes with other mutations of
                        // the same target.
                        if (target.f(priority, block, this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            16 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        state = 1
                        // Both the log line and the send below happen only after this one-second
                        // wait resumes normally. If the wait fails, the result check in branch 1
                        // throws before either of them.
                        if (o71.Q(1000L, this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                vv1.f().c(w94.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                (second as qp2).c(q90(7))
                return p24.a
            }
            17 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val block = first as b71
                        val argument = second as vi2
                        state = 1
                        // Whatever block.c returns is returned unchanged. If it is the marker, the
                        // later resumption in branch 1 returns the block's final result, so this
                        // lambda's result is always the block's result.
                        return block.c(argument, this)
                    }
                    1 -> {
                        eu1.B(result)
                        return result
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            18 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val classifier = first as TextClassifier?
                        if (classifier != null) {
                            val block = second as b71
                            state = 1
                            return block.c(classifier, this)
                        }
                        // With a null classifier the block is never called, and the body's result
                        // is null.
                        return null
                    }
                    1 -> {
                        eu1.B(result)
                        return result
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            19 -> {
                val model = first as ChartModel
                val value: Any?
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val repository = model.repository
                        val key = second as String
                        state = 1
                        // The chart data is loaded through the repository's service using the
                        // String key in second.
                        value = repository.service.load(key, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        eu1.B(result)
                        value = result
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val data = value as ChartData
                val stateFlow = model.uiStateFlow
                // Reads the current UI state, copies it with the new data, and repeats until
                // stateFlow.i returns true. Each attempt rebuilds the copy from a freshly read
                // value, so other fields that changed in the meantime are kept.
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.i(current, (current as ChartUiState).copy(data = data))) break
                }
                return p24.a
            }
            20 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val coroutineScope = first as wb0
                        val holder = second as jb
                        // Collects holder.s.a with a g21 collector that is tagged 7 and receives
                        // both the holder and the scope.
                        val flow = holder.s.a
                        val collector = g21(7, holder, coroutineScope)
                        state = 1
                        // collecting never completes normally
                        u93.k(flow, collector, this)
                        return suspended
                    }
                    1 -> {
                        eu1.B(result)
                        return p24.a
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            21 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val t = first as tq0
                        // t.b flips the sign, giving -1.0f when it is true and 1.0f otherwise. The
                        // sign is combined with t.a through t44.f before the result is passed to
                        // the target's b call with false.
                        val sign = if (t.b) -1.0f else 1.0f
                        val target = (second as w23).R
                        val offset = t44.f(sign, t.a)
                        state = 1
                        if (target.b(offset, false, this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            22 -> {
                val done = p24.a
                val src = first as ChargeSource
                val location = second as CarSource
                val longitude = location.longitude
                val latitude = location.latitude

                // address remains null unless a non-blank cached name or a resolved address is
                // found. When it is null, nothing is written and the body ends.
                var address: String? = null
                // The labelled single-pass loop lets the branch resumed after resolveAddress break
                // past the cache handling and go straight to the write.
                lookup@ do {
                    val cached: Any?
                    when (state) {
                        0 -> {
                            eu1.B(result)
                            val resolver = src.geocoder
                            // latitude and longitude must both be non-null. The !! operator throws
                            // a NullPointerException otherwise, both here and before
                            // resolveAddress.
                            val lat: Double = latitude!!
                            val lon: Double = longitude!!
                            state = 1
                            val db = resolver.cacheDao.db
                            // The cache is keyed by coordinates multiplied by 100 and truncated
                            // toward zero. For example, 48.137 becomes 4813 and -11.575 becomes
                            // -1157, so nearby points share one entry.
                            cached = nj1.W(this, ChargeDownload((lat * 100.0).toInt(), (lon * 100.0).toInt(), 0), db, true, false)
                            if (cached === suspended) return suspended
                        }
                        1 -> {
                            eu1.B(result)
                            cached = result
                        }
                        // Resumed after resolveAddress. The result is the address text, possibly
                        // null, and the break skips the cache handling.
                        2 -> {
                            eu1.B(result)
                            address = result as String?
                            break@lookup
                        }
                        // Resumed after the final write, so the body only checks the result and
                        // ends.
                        3 -> {
                            eu1.B(result)
                            return done
                        }
                        else -> {
                            f.r("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    val cachedName = cached as CarImageResult?
                    if (cachedName != null) {
                        // Null parts are dropped before joining. A name with a null area gives
                        // just the name, and both parts present give "name, area".
                        val joined = listOfNotNull(cachedName.name, cachedName.area).joinToString(", ")
                        // A cached entry whose joined text is blank leaves address null. Such an
                        // entry does not fall back to resolveAddress, so the charge gets no label
                        // on this run.
                        if (!joined.isBlank()) {
                            address = joined
                        }
                    } else {
                        val resolver = src.geocoder
                        val lat: Double = latitude!!
                        val lon: Double = longitude!!
                        // Label 2 is set before the network lookup, so a resumed call lands in the
                        // branch that takes the resolved text.
                        state = 2
                        val resolved = resolver.resolveAddress(lat, lon, this)
                        if (resolved === suspended) return suspended
                        address = resolved as String?
                    }
                } while (false)

                val chargeText = address ?: return done

                val dao = src.addressDao
                val id = location.id
                // Label 3 marks the write of the address with the location's id. Its resumption
                // ends the body in branch 3.
                state = 3
                val db = dao.db
                if (nj1.W(this, ChargeLabelFetch(chargeText, id), db, false, true) === suspended) return suspended
                return done
            }
            23 -> {
                val done: Any = p24.a
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val manager = first as r73
                        // Unlike kind 5, the key is taken directly from the a field of the gg in
                        // second. The removal is otherwise identical and skips cleanup when the
                        // key is already gone.
                        val key = (second as gg).a
                        state = 1
                        val entry = manager.a.remove(key) as gg?
                        if (entry != null) {
                            entry.c.h(null)
                            entry.b.set(false)
                            entry.l.g(null)
                        }
                        if (done === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            24 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val sessions = (first as SessionWorker).h
                        // Builds a kind 23 instance that holds the gg request from second and has
                        // no completion. Its first is filled from the value passed to its create,
                        // which the kind 23 body reads as an r73.
                        val work = SuspendWork(second, null, 23)
                        state = 1
                        if ((sessions as s73).a(work, this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            25 -> {
                val worker = second as SessionWorker
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val body = first as us3
                        val context = worker.a
                        val block = gd(body, worker, null, 1)
                        val wrapper = h6(worker, body, null)
                        state = 1
                        // Combines the worker's context, the h6 wrapper and the gd body block into
                        // one z9 block. The result of zv2.n, whether the marker or a final value,
                        // is returned unchanged as this lambda's result.
                        return zv2.n(z9(context, wrapper, block, null, 19), this)
                    }
                    1 -> {
                        eu1.B(result)
                        return result
                    }
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // This body spans three labels and an iteration over cars, so it lives in its own
            // method.
            26 -> return resyncCars(result)
            27 -> {
                when (state) {
                    0 -> {
                        eu1.B(result)
                        // Reads the threshold switch and both bounds from the UI state in second.
                        // SettingsBlock then writes them through jr1.n in one edit of the data
                        // store.
                        val store = (first as SettingsViewModel).settingsDataStore
                        val uiState = second as SettingsUiState
                        val threshold = uiState.thresholdSetting
                        val lower = uiState.lowerThreshold
                        val upper = uiState.upperThreshold
                        state = 1
                        if (jr1.n(store.context.dataStore, SettingsBlock(store, threshold, lower, upper, null), this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return p24.a
            }
            // This body validates input and has error paths, so it lives in its own method.
            28 -> return saveServerSettings(result)
            else -> {
                // stores a simulated TPMS warning for one tire and notifies about it
                val tire = second as SettingsTire
                // first is the view model and second the chosen tire, and both are read again
                // after the save resumes.
                val viewModel = first as SettingsViewModel
                when (state) {
                    0 -> {
                        eu1.B(result)
                        val repository = viewModel.tpmsRepository
                        state = 1
                        // Exactly one of the four flags is true: the one matching the chosen tire.
                        // The current time is recorded with it.
                        val tpmsState = TpmsState(
                            tire == SettingsTire.FL,
                            tire == SettingsTire.FR,
                            tire == SettingsTire.RL,
                            tire == SettingsTire.RR,
                            System.currentTimeMillis(),
                        )
                        if (repository.store.save(1, tpmsState, this) === suspended) return suspended
                    }
                    1 -> eu1.B(result)
                    else -> {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The state is reloaded only after the save has finished, so the reload sees the
                // stored warning.
                viewModel.reloadTpmsState()
                val context = viewModel.context
                // The four tire values map to their full names. Any other value goes through f.n()
                // and returns null without notifying.
                val tireName = when (tire) {
                    SettingsTire.FL -> context.getString(R.string.tire_fl_full)
                    SettingsTire.FR -> context.getString(R.string.tire_fr_full)
                    SettingsTire.RL -> context.getString(R.string.tire_rl_full)
                    SettingsTire.RR -> context.getString(R.string.tire_rr_full)
                    else -> {
                        f.n()
                        return null
                    }
                }

                val title = context.getString(R.string.tpms_notification_title)
                // The notification body is formatted with the fixed text "Test Car" and the
                // localised tire name.
                val body = context.getString(R.string.tpms_notification_body, "Test Car", tireName)
                viewModel.showNotification(title, body)
                val uiStateFlow = viewModel.uiStateFlow
                // The success message uses the enum constant's name rather than the localised one.
                // For example, SettingsTire.FL gives "Simulated TPMS warning for FL".
                uiStateFlow.k(null, (uiStateFlow.value as SettingsUiState).copy(successMessage = "Simulated TPMS warning for " + tire.name))
                return p24.a
            }
        }
    }

    /** Resyncs every car the repository returns and reports the outcome in the settings UI state. */
    private fun resyncCars(result: Any?): Any? {
        // Label 0 starts the resync, label 1 means getCars has resumed, and label 2 means one
        // car's resync has resumed, with the remaining iterator kept in first.
        val viewModel = second as SettingsViewModel
        val uiStateFlow = viewModel.uiStateFlow
        val suspended = xb0.COROUTINE_SUSPENDED
        if (state == 0) {
            eu1.B(result)
            // Syncing is flagged and any previous message is cleared before the repository is
            // called. Every exit below resets isSyncing to false.
            uiStateFlow.k(null, (uiStateFlow.value as SettingsUiState).copy(isSyncing = true, message = null))
        } else if (state != 1 && state != 2) {
            f.r("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        try {
            val cars: Iterator<*>
            // Resuming after a resync reuses the iterator stored in first, so the loop continues
            // with the next car and does not fetch the list again.
            if (state == 2) {
                cars = first as Iterator<*>
                eu1.B(result)
            } else {
                val carsResult: Any?
                if (state == 0) {
                    val repository = viewModel.repository
                    state = 1
                    carsResult = repository.getCars(this)
                    if (carsResult === suspended) return suspended
                } else {
                    eu1.B(result)
                    carsResult = result
                }

                val outcome = carsResult as CarStatusResult
                // A Failure reports its message and ends the body. Any other non-Success outcome
                // throws o40, which is a RuntimeException, so the catch below reports it with the
                // generic resync error.
                if (outcome !is CarStatusSuccess) {
                    if (outcome !is CarStatusFailure) throw o40()
                    uiStateFlow.k(null, (uiStateFlow.value as SettingsUiState).copy(
                        isSyncing = false,
                        message = viewModel.context.getString(R.string.settings_error_resync_failed, outcome.message)
                    ))
                    return p24.a
                }
                cars = (outcome.data as List<*>).iterator()
            }

            while (true) {
                // This check also covers an empty car list, which goes straight to refreshStatus
                // and the success message without resyncing anything.
                if (!cars.hasNext()) {
                    viewModel.refreshStatus()
                    uiStateFlow.k(null, (uiStateFlow.value as SettingsUiState).copy(
                        isSyncing = false,
                        successMessage = viewModel.context.getString(R.string.settings_resync_started)
                    ))
                    return p24.a
                }
                val car = cars.next() as CarData
                val syncManager = viewModel.syncManager
                val carId = car.carId
                // The iterator is saved before each resync call, because the local variable does
                // not survive the suspension.
                first = cars
                state = 2
                if (syncManager.resyncCar(carId, this) === suspended) return suspended
            }
        } catch (e: Exception) {
            val current = uiStateFlow.value as SettingsUiState
            val errorMsg = e.message
            uiStateFlow.k(null, current.copy(
                isSyncing = false,
                message = viewModel.context.getString(R.string.settings_error_resync_failed, errorMsg ?: "")
            ))
        }

        return p24.a
    }

    /** Validates and stores the server settings, then calls the completion callback. */
    private fun saveServerSettings(result: Any?): Any? {
        // Label 0 validates and writes the settings. Label 1 is the resumption after the data
        // store write, which only checks the result before the common completion steps.
        val viewModel = first as SettingsViewModel
        val ctx = viewModel.context
        val scope = viewModel.uiStateFlow
        val done = p24.a
        val suspended = xb0.COROUTINE_SUSPENDED
        if (state == 0) {
            eu1.B(result)
            // isSaving is set and the old message cleared before validation, so both the blank-URL
            // return and the catch below reset isSaving.
            scope.k(null, (scope.value as SettingsUiState).copy(isSaving = true, message = null))
        } else if (state != 1) {
            f.r("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        try {
            if (state == 0) {
                // Trailing slashes are trimmed before the check. For example, "abc//" becomes
                // "abc", and "///" becomes empty, which is rejected below.
                val serverUrl = (scope.value as SettingsUiState).serverUrl.trimEnd('/')
                // A URL that is blank after trimming is rejected before anything is written, and
                // the completion callback is not invoked.
                if (serverUrl.isBlank()) {
                    scope.k(null, (scope.value as SettingsUiState).copy(
                        isSaving = false,
                        message = ctx.getString(R.string.settings_error_server_url_required)
                    ))
                    return done
                }
                // The secondary URL is trimmed the same way but not checked, so a blank value is
                // stored as is.
                val secondaryServerUrl = (scope.value as SettingsUiState).secondaryServerUrl.trimEnd('/')
                val store = viewModel.settingsDataStore
                val apiToken = (scope.value as SettingsUiState).apiToken
                val authUser = (scope.value as SettingsUiState).authUser
                val authPassword = (scope.value as SettingsUiState).authPassword
                val acceptInvalidCerts = (scope.value as SettingsUiState).acceptInvalidCerts
                val currencyCode = (scope.value as SettingsUiState).currencyCode
                // The label is set before the write, so a resumption enters the else path and
                // skips the validation and write.
                state = 1
                val saved = jr1.n(
                    store.context.dataStore,
                    ServerSettingsBlock(store, serverUrl, secondaryServerUrl, apiToken, authUser, authPassword, acceptInvalidCerts, currencyCode, null),
                    this
                )
                if (saved === suspended) return suspended
            } else {
                eu1.B(result)
            }

            // These steps run only after the write has succeeded: refresh the status, schedule
            // Reset with the context, clear isSaving, and then invoke the callback held in second.
            viewModel.refreshStatus()
            Reset.schedule(ctx)
            scope.k(null, (scope.value as SettingsUiState).copy(isSaving = false))
            (second as o80).invoke()
            return done
        } catch (e: Exception) {
            val current = scope.value as SettingsUiState
            // On failure the exception message is shown, or a localised fallback when it has none.
            // The completion callback is not invoked.
            val errorMsg = e.message ?: ctx.getString(R.string.settings_error_save_failed)
            scope.k(null, current.copy(isSaving = false, message = errorMsg))
        }
        return done
    }
}
