/*
 * Runs one of thirteen small coroutine bodies through a single resumable state machine, chosen by
 * caseIndex. The bodies include running a block on a context built from an owner's config,
 * draining a channel into a callback under a shared counter, timing out a snackbar, animating a
 * value to 0, collecting state under a lifecycle, joining a job and then awaiting a task, loading
 * a set with a cleanup action, and waiting on a recomposer before clearing a view tag. create
 * copies the captured receiver and argument into a fresh instance of the same case, invoke builds
 * that copy and starts it, and invokeSuspend advances it. label records which suspension point was
 * reached, so each resume re-enters the matching branch.
 */
package unnamed

import unnamed.CopyableSuspendLambda as BaseSuspendLambda
import unnamed.ContinuationFunction2 as TwoArgFunction
import unnamed.ContinuationFunction2 as SuspendCallback
import unnamed.SuspensionMarker as CoroutineMarker
import unnamed.CompiledCodeFailures as Logger
import unnamed.SettingsViewModel as SyncOwner
import unnamed.ChargeEnergyMode as SyncRequest
import unnamed.ContextPassThrough as ContextSource
import unnamed.ChannelElementRelay as ChannelRelay
import unnamed.AtomicCounterHolder as CounterHolder
import unnamed.ContextActiveCheck as JobChecks
import unnamed.zt as ChannelSource
import kotlinx.coroutines.CoroutineScope as TaskScope
import unnamed.QueuedSnackbar as SnackbarEntry
import androidx.compose.material3.SnackbarResult as SnackbarOutcome
import unnamed.BaseAccessibilityAccess as AccessibilityHelper
import unnamed.PlatformAccessibilityAccess as PlatformAccessibilityHelper
import unnamed.AccessibilityApi29 as AccessibilityCompat29
import unnamed.DelayAndLaunchCalls as CoroutineUtils
import unnamed.AnimatableHolder as AnimationHolder
import unnamed.FloatValueAnimationSpec as AnimationSpecValue
import unnamed.FloatAnimatableValue as AnimatedValue
import androidx.lifecycle.LifecycleOwner as LifecycleOwnerRef
import androidx.lifecycle.Lifecycle.State as LifecycleState
import unnamed.FlowStateBinding as ObservedState
import unnamed.FlowToStateBlock as CollectBlock
import unnamed.LifecycleRepeatCalls as LifecycleHelpers
import kotlinx.coroutines.Job as JobHandle
import unnamed.UntypedDeferred as AwaitableTask
import unnamed.SuspendSetLoader as SetLoader
import unnamed.IndexSelectionViewModel as SelectionViewModel
import unnamed.PlaceResolver as LocationResolver
import unnamed.PlaceQuery as LocationQuery
import unnamed.LoadOnceViewModel as LoadingViewModel
import unnamed.ViewModelLoadBlock as LoadBlock
import androidx.compose.runtime.Recomposer as CompositionRunner
import unnamed.RecomposerShutDownCheck as PredicateBlock
import unnamed.FlowFirstMatch as FlowHelpers
import unnamed.ViewCompositionContextTag as ViewCompositionTags
import unnamed.p11 as FlowSource
import unnamed.p11 as SharedSource
import unnamed.StateSinkCollector as CollectorAdapter
import unnamed.i62 as StateSink

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.fentevel.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * The base gets arity 2, which matches invoke's two parameters: the incoming value and the
 * continuation.
 */
class CoroutineTask : BaseSuspendLambda, TwoArgFunction {
    // Selects which of the merged coroutine bodies this instance runs.
    @JvmField
    val caseIndex: Int
    /**
     * Holds the first captured value, which each case casts to its own type. Case 1 also parks the
     * callback here while a receive is suspended, and case 8 sets it to the value handed to
     * create.
     */
    @JvmField
    var receiver: Any? = null
    /**
     * Holds the second captured value. It never changes after construction, so create forwards it
     * unchanged to each new instance.
     */
    @JvmField
    val argument: Any?
    @JvmField
    var label: Int = 0

    /**
     * Used by cases 7 and 10, which read label as an integer argument rather than a resume point.
     * Neither body suspends or assigns label, so the value passed here reaches the body intact.
     */
    constructor(
        viewModel: BaseViewModel?,
        label: Int,
        key: String?,
        continuation: CoroutineContinuation,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.receiver = viewModel
        this.label = label
        this.argument = key
    }

    /**
     * General form used by most cases. label starts at 0, which is the entry state of every body.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        continuation: CoroutineContinuation?,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves receiver null. Case 1 fills it only around a suspended receive, and case 8 sets it
     * right after construction in create.
     */
    constructor(argument: Any?, continuation: CoroutineContinuation, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * Always builds a fresh copy through create and runs it from its entry state with Unit. The
     * body therefore advances the copy's label, not this instance's.
     */
    override operator fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val result = (create(value, continuation as CoroutineContinuation) as CoroutineTask).invokeSuspend(unit)
        // Cases 7 and 10 finish in one step, so invoke returns Unit for them whatever the body
        // yielded. The other listed cases pass the body's result through, which may be the
        // suspension marker.
        return when (caseIndex) {
            7, 10 -> unit
            0, 1, 2, 3, 4, 5, 6, 8, 9, 11 -> result
            else -> CoroutineMarker.COROUTINE_SUSPENDED
        }
    }

    /**
     * The value parameter is used only by case 8, where it becomes the new receiver. A captured
     * value of an unexpected non-null type fails here with ClassCastException.
     */
    override fun create(value: Any?, continuation: CoroutineContinuation): CoroutineContinuation {
        val argument = this.argument
        return when (caseIndex) {
            0 -> CoroutineTask(receiver as SyncOwner?, argument as SyncRequest?, continuation, 0)
            1 -> CoroutineTask(argument as ChannelRelay?, continuation, 1)
            2 -> CoroutineTask(receiver as SnackbarEntry?, argument as AccessibilityHelper?, continuation, 2)
            3 -> CoroutineTask(receiver as AnimationHolder?, argument as AnimationSpecValue?, continuation, 3)
            4 -> CoroutineTask(receiver as LifecycleOwnerRef?, argument as ObservedState?, continuation, 4)
            5 -> CoroutineTask(receiver as JobHandle?, argument as AwaitableTask?, continuation, 5)
            6 -> CoroutineTask(receiver as SetLoader?, argument as ComposeAction?, continuation, 6)
            // label is copied across because case 7 reads it as the index to select; case 10 below
            // does the same with the load block.
            7 -> CoroutineTask(receiver as SelectionViewModel?, label, argument as String?, continuation, 7)
            8 -> CoroutineTask(
                argument as ValueCollector?,
                continuation,
                8
            ).apply { receiver = value }
            9 -> CoroutineTask(receiver as LocationResolver?, argument as LocationQuery?, continuation, 9)
            10 -> CoroutineTask(receiver as LoadingViewModel?, label, argument as String?, continuation, 10)
            11 -> CoroutineTask(receiver as CompositionRunner?, argument as View?, continuation, 11)
            else -> CoroutineTask(receiver as SharedSource?, argument as StateSink?, continuation, 12)
        }
    }

    /**
     * Each branch follows one pattern. At label 0 it rethrows a failed result, stores the next
     * label before calling a suspending function, and returns the marker if that call suspended.
     * On a resume with a recorded label it rethrows any failure and continues. Any other label
     * reports a resume before invoke and returns null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val argument = this.argument
        when (caseIndex) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The block runs on a context derived from the owner source's config; the
                    // request reaches the block only after passing through xf.
                    val source = (receiver as SyncOwner).source
                    val request = argument as SyncRequest?
                    label = 1
                    val completed = CoroutineHelpers.withContext(
                        ContextSource.of(source.config),
                        SuspendBlock(source, null, xf(request), null, 6),
                        this
                    )
                    // Returns the marker only if withContext suspended. Any completed value is
                    // discarded, and the body returns Unit.
                    if ((if (completed !== suspended) outcome else completed) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                // The relay supplies the scope, callback, channel and an AtomicInteger counter.
                // Each handled element decrements the counter, and the body ends with Unit when it
                // reaches 0. Example: a counter of 3 handles three elements, decrementing to 2,
                // then 1, then 0.
                val relay = argument as ChannelRelay
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Logger.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // This is the resume after a suspended receive: result is the received
                        // element, and the callback is read back from receiver. receiver is
                        // cleared and label set to 2, so a suspending callback resumes straight
                        // into the decrement.
                        val callback: TwoArgFunction = receiver as SuspendCallback
                        ResultChecks.throwOnFailure(result)
                        receiver = null
                        label = 2
                        if (callback.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // Counts the element whose callback finished after a resume. Reaching 0 ends
                    // with Unit; otherwise control falls into the loop for the next element.
                    if (((relay.counter as CounterHolder).value as AtomicInteger).decrementAndGet() == 0) {
                        return outcome
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // On entry the counter must be positive. A count of 0 or less reports a failed
                    // check and returns null without receiving anything.
                    if (((relay.counter as CounterHolder).value as AtomicInteger).get() <= 0) {
                        Logger.fail("Check failed.")
                        return null
                    }
                }
                while (true) {
                    // The scope is checked before every receive, so a cancelled scope stops the
                    // loop with an exception instead of waiting on the channel.
                    JobChecks.ensureActive((relay.scope as TaskScope).scopeContext())
                    val callback: TwoArgFunction = relay.callback as SuspendCallback
                    val channel = relay.channel as ChannelSource
                    // The callback is saved in receiver because a resume at state 1 reads it from
                    // there, not from the relay.
                    receiver = callback
                    label = 1
                    val received = channel.receive(this)
                    // Either suspension point leaves the loop and returns the marker. The next
                    // resume re-enters through the state 1 or state 2 branch above.
                    if (received === suspended) {
                        break
                    }
                    receiver = null
                    label = 2
                    if (callback.invoke(received, this) === suspended) {
                        break
                    }
                    if (((relay.counter as CounterHolder).value as AtomicInteger).decrementAndGet() == 0) {
                        return outcome
                    }
                }
                return suspended
            }
            2 -> {
                val entry = receiver as SnackbarEntry?
                val state = label
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    if (entry == null) {
                        return outcome
                    }
                    // The duration ordinal picks a base timeout: 0 gives 4000 ms, 1 gives 10000
                    // ms, and 2 gives Long.MAX_VALUE. Any other ordinal reports an unmatched
                    // branch and returns null.
                    val duration = entry.visuals.duration
                    val helper = argument as AccessibilityHelper?
                    val ordinal = duration.ordinal
                    var timeout = Long.MAX_VALUE
                    val requested: Long
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Logger.noWhenBranchMatched()
                                return null
                            }
                            requested = Long.MAX_VALUE
                        } else {
                            requested = 10000L
                        }
                    } else {
                        requested = 4000L
                    }
                    // With a helper on API 29 or later, a base that fits in an Int is replaced by
                    // the manager's recommended timeout. If that comes back as Int.MAX_VALUE, the
                    // timeout stays Long.MAX_VALUE. Example: a base of 4000 with a recommendation
                    // of 6000 waits 6000 ms. With no helper, an older API, or a Long.MAX_VALUE
                    // base, the base is used unchanged.
                    if (helper != null) {
                        val manager: AccessibilityManager = (helper as PlatformAccessibilityHelper).manager
                        if (requested < 2147483647L && Build.VERSION.SDK_INT >= 29) {
                            val recommended = AccessibilityCompat29.recommendedTimeoutMillis(manager, requested.toInt(), 3)
                            if (recommended != Int.MAX_VALUE) {
                                timeout = recommended.toLong()
                            }
                        } else {
                            timeout = requested
                        }
                    } else {
                        timeout = requested
                    }
                    label = 1
                    if (CoroutineUtils.delay(timeout, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                }
                // entry is non-null here, because a null entry returned at state 0 before label
                // was set. The continuation is resumed as Dismissed only while active, so an
                // already finished continuation is not resumed again.
                val pending = entry!!.continuation
                if (pending.isActive()) {
                    pending.resumeWith(SnackbarOutcome.Dismissed)
                }
                return outcome
            }
            3 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Animates the holder's animatable toward 0 with the captured spec; a
                    // suspended animation returns the marker.
                    val animatable = (receiver as AnimationHolder).animatable as AnimatedValue
                    val target: Float = 0.0f
                    val spec = argument as AnimationSpecValue?
                    label = 1
                    if (AnimatedValue.animateToDefault(animatable, target, spec, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = receiver as LifecycleOwnerRef
                    // The collecting block is built from the observed state and handed to
                    // repeatOnLifecycle with STARTED. Only suspension is passed back; a completed
                    // value becomes Unit.
                    val block = CollectBlock(argument as ObservedState?, null, 1)
                    label = 1
                    val completed = LifecycleHelpers.repeatOnLifecycle(owner.lifecycle(), LifecycleState.STARTED, block, this)
                    if ((if (completed !== suspended) outcome else completed) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return outcome
                        }
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The job is joined first and the task awaited second. A resume at label 1
                    // goes straight to the await, and one at label 2 returns Unit, discarding the
                    // awaited value.
                    val job = receiver as JobHandle
                    label = 1
                    if (job.join(this) === suspended) {
                        return suspended
                    }
                }
                val task = argument as AwaitableTask
                label = 2
                if (task.await(this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            6 -> {
                // m runs once whenever the body finishes: after a successful load, or just before
                // rethrowing when the load fails or its result is not a Set. It does not run while
                // the load is suspended or for an invalid label.
                val m = argument as ComposeAction
                val state = label
                var loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } catch (e: Throwable) {
                        m.invoke()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val loader = receiver as SetLoader
                        label = 1
                        loaded = SetLoader.loadSet(loader, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        m.invoke()
                        throw e
                    }
                }
                try {
                    // The loaded value is only checked to be a Set and then dropped. A
                    // ClassCastException here still runs m before it propagates.
                    loaded as Set<*>
                } catch (e: Throwable) {
                    m.invoke()
                    throw e
                }
                m.invoke()
                return outcome
            }
            7 -> {
                // Runs in one step with no suspension point, selecting the key at the index
                // carried in label.
                ResultChecks.throwOnFailure(result)
                (receiver as SelectionViewModel).select(label, argument as String)
                return outcome
            }
            8 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // receiver holds the value create was given, and it is emitted once to the
                    // collector.
                    val value = receiver
                    val collector = argument as ValueCollector
                    label = 1
                    if (collector.emit(value, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            9 -> {
                val state = label
                var resolved: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        resolved = result
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        resolved = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val resolver = receiver as LocationResolver?
                    val query = argument as LocationQuery
                    // The query's id and coordinates go to resolve, and its result is returned
                    // directly. The body yields the resolved value, or the marker if resolve
                    // suspends, rather than Unit.
                    val id = query.id
                    val latitude = query.latitude
                    val longitude = query.longitude
                    label = 1
                    resolved = LocationResolver.resolve(resolver, id, latitude, longitude, this)
                    if (resolved === suspended) {
                        resolved = suspended
                    }
                }
                return resolved
            }
            10 -> {
                ResultChecks.throwOnFailure(result)
                val viewModel = receiver as LoadingViewModel
                // label carries an integer that goes to the load block together with the key.
                val state = label
                val key = argument as String
                // Starts the load only once per view model.
                if (!viewModel.started) {
                    // The flag is set before launching, so a repeated call sees the view model as
                    // started even if the launched block has not run yet.
                    viewModel.started = true
                    // The load is launched in the view model's own scope and not awaited, so this
                    // body returns Unit immediately.
                    CoroutineUtils.launchDefault(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        LoadBlock(viewModel, key, state, null),
                        3
                    )
                }
                return outcome
            }
            11 -> {
                val runner = receiver as CompositionRunner?
                val view = argument as View
                val state = label
                // Holds an error from either the wait or the resume, so the view tag is cleared
                // before that error is rethrown.
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        label = 1
                        // Suspends until the runner's state matches the predicate. label is set
                        // first so that the resume still runs the cleanup below.
                        val completed = FlowHelpers.first(runner!!.state, PredicateBlock(2, 1, null), this)
                        if ((if (completed !== suspended) outcome else completed) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Clears the view's composition context once this runner is done with it.
                if (ViewCompositionTags.compositionContextOf(view) === runner) {
                    // The tag is cleared only while it still refers to this runner; a view bound
                    // to a different context keeps its tag.
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                if (failure != null) {
                    throw failure
                }
                return outcome
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Collects the shared source into the sink through an adapter. If collect
                    // returns, either directly or after a resume, Logger.nothingValue is called
                    // and null is returned.
                    val source: FlowSource = receiver as SharedSource
                    val adapter = CollectorAdapter(6, argument as StateSink?)
                    label = 1
                    if (source.collect(adapter, this) === suspended) {
                        return suspended
                    }
                }
                Logger.nothingValue()
                return null
            }
        }
    }
}
