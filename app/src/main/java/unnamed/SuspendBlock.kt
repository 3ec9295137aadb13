/*
 * Runs thirty different coroutine bodies from one class, with lambdaId, fixed at construction,
 * choosing the branch in c, create and invokeSuspend. A call to c casts the receiver, asks create
 * for a fresh instance with the same id and the captured arg0, arg1 and arg2, and starts that
 * instance with invokeSuspend. Each body is a label-driven state machine: label records where
 * execution stopped, a suspending call that returns the suspended marker makes the body return it
 * too, and the next invokeSuspend continues after that step. The bodies update view-model state,
 * move pagers and lists, collect flows, and handle interactions, drags and store reads.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import unnamed.SizeChangedModifier as c8
import unnamed.BoxAlignmentPolicies as fn
import unnamed.ColorBits as hc4
import unnamed.RoundedCornerShapes as jw2
import unnamed.BackgroundModifier as kc4
import unnamed.ColorSchemeLocalHolder as o20
import unnamed.CardColumnPolicies as w20
import unnamed.FlowCollectWithLambda as nl1
import unnamed.IntRangeCalls as zp1
import unnamed.ScopeCalls as zv2
import unnamed.MutableStateOfAny as i62
import unnamed.MileageUiState as CalendarUiState
import unnamed.ContinuationOfAny as qa0
import unnamed.KotC71 as c71
import unnamed.KotUu3 as uu3
import unnamed.AnyFunction1 as x61
import android.content.Context
import androidx.compose.foundation.MutatePriority as n62
import androidx.compose.foundation.gestures.Orientation as af2
import androidx.compose.foundation.interaction.Interaction as fi1
import androidx.compose.foundation.interaction.Interaction as to2
import androidx.compose.foundation.interaction.MutableInteractionSource as i52
import androidx.compose.foundation.lazy.LazyListState as or1
import androidx.compose.foundation.pager.PagerState as ch2
import androidx.compose.material3.TooltipState as mt3
import androidx.compose.ui.geometry.Rect as os2
import kotlinx.coroutines.CoroutineScope as wb0
import kotlin.coroutines.CoroutineContext as nb0

import com.fentevel.data.api.models.CarData
import com.fentevel.domain.model.WheelOption

import java.time.LocalDate
import java.time.YearMonth
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Coroutine state machine shared by several suspend lambdas; [lambdaId] selects the body that runs.
 */
class SuspendBlock : ij3, b71 {
    /**
     * Resume point for the running body: 0 on the first run, then set to the step number just
     * before each suspending call, so a later invokeSuspend skips to that step. A label a body
     * does not expect reaches f.r with the resume-before-invoke message, and the body returns
     * null.
     */
    var label: Int = 0
    /**
     * Never changes after construction. The first constructor fixes it at 22 and the others take
     * it as a parameter. create passes the same id on, except that ids above 28 become 29, so the
     * copy runs the same body as its template.
     */
    val lambdaId: Int
    /**
     * For ids 2, 3, 4, 5, 11, 16, 17, 19, 20, 23 and 27, create writes the receiver given to c
     * here. Bodies 7, 15 and 26 also reuse it to carry a Throwable, read data or a channel across
     * a suspension, because locals are lost when the body returns the suspended marker.
     */
    var arg0: Any? = null
    /**
     * Every constructor sets this field and nothing reassigns it afterwards. create reads it as
     * last and hands it to the copy, so it is the one captured value that stays fixed for the
     * whole life of a run.
     */
    val arg2: Any?
    var arg1: Any? = null

    /**
     * Builds a body-22 instance. The MutableInteractionSource goes to arg0 and the j11 to arg2.
     * arg1 stays null until create stores the scope value there, because body 22 reads its scope
     * from arg1 rather than from arg0.
     */
    constructor(source: i52?, collector: j11?, completion: qa0?) : super(2, completion) {
        lambdaId = 22
        arg0 = source
        arg2 = collector
    }

    // Selects a calendar day: loads its year and month first, then stores the date and the matching day.
    private fun selectDate(result: Any?): Any? {
        val date = this.arg1 as LocalDate
        val viewModel = this.arg0 as CalendarViewModel
        val uiState = viewModel._uiState
        val state = this.label
        var found: Any? = null
        val suspended = xb0.COROUTINE_SUSPENDED
        // The block runs only once. From label 2, break@loaded jumps past both load steps straight
        // to the day search. Label 1 falls through to the month step after loadYear resumes. Label
        // 0 runs the year update, then loadYear, then the month step.
        loaded@ do {
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        eu1.B(result)
                        break@loaded
                    }
                    // Only labels 0, 1 and 2 are valid here. Any other label sends the message to
                    // f.r and ends the body with null, without touching the state.
                    f.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                eu1.B(result)
            } else {
                eu1.B(result)
                // Retry loop: it reads uiState.value, builds a copy whose year comes from the
                // date, and repeats until uiState.i accepts that pair. A change made elsewhere
                // between the read and the write therefore causes a reread and a rebuilt copy
                // instead of being overwritten by a stale snapshot.
                while (true) {
                    val current = uiState.value
                    val year = date.year
                    if (uiState.i(current,
                            CalendarUiState.`copy$default`(current as CalendarUiState, null, null, false, false, null, null, null, 0.0, 0.0, null, 0, 0.0, 0.0, null,
                            year, null, 0.0, 0.0, 0, 0.0, 0.0, null, null, null, null, null, 67092479))) {
                        break
                    }
                }
                val selectedYear = date.year
                // label becomes 1 before loadYear. If loadYear suspends, the next entry goes to
                // the month step and does not repeat the year update.
                this.label = 1
                if (CalendarViewModel.loadYear(viewModel, selectedYear, this) === suspended) {
                    return suspended
                }
            }
            // Reached directly on resume with label 1. The YearMonth is read from arg2 here
            // because locals from the first entry do not survive the suspension.
            val month = this.arg2 as YearMonth
            // Same retry pattern as the year update, this time writing the YearMonth into its
            // position of the copy.
            while (true) {
                val current = uiState.value
                if (uiState.i(current,
                        CalendarUiState.`copy$default`(current as CalendarUiState, null, null, false, false, null, null, null, 0.0, 0.0, null, 0, 0.0, 0.0, null,
                        null, null, 0.0, 0.0, 0, 0.0, 0.0, null, month, null, null, null, 62914559))) {
                    break
                }
            }
            // label 2 makes a resume after loadMonth take the break@loaded path, so neither load
            // runs twice.
            this.label = 2
            if (CalendarViewModel.loadMonth(viewModel, month, this) === suspended) {
                return suspended
            }
        } while (false)
        // Searches the days in the state, which may have been replaced by the load steps, for the
        // first entry whose date equals the chosen date. Example: with days for the 1st to the
        // 31st and the 15th chosen, the loop stops at the 15th entry.
        val iterator = (uiState.value as CalendarUiState).days.iterator()
        while (iterator.hasNext()) {
            val day = iterator.next()
            if ((day as CalendarDay).date == date) {
                found = day
                break
            }
        }
        // found stays null when no day matches, so the final copy records the date with a null
        // selected day.
        val selectedDay = found as CalendarDay?
        while (true) {
            // Writes the date and the matching day in one copy, so the two fields change together
            // in the same state value.
            val current = uiState.value
            if (uiState.i(current,
                    CalendarUiState.`copy$default`(current as CalendarUiState, null, null, false, false, null, null, null, 0.0, 0.0, null, 0, 0.0, 0.0, null, null, null,
                    0.0, 0.0, 0, 0.0, 0.0, null, null, null, date, selectedDay, 16777215))) {
                break
            }
        }
        return p24.a
    }

    /**
     * Invokes the lambda with receiver p1 and completion p2. Every branch casts p1, gets a new
     * instance from create and starts it with invokeSuspend(p24.a), so the instance c is called on
     * is never run itself. Only ids 3, 4, 5, 15, 17 and 19 cast p1 to something other than
     * CoroutineScope, and a wrong receiver type fails at the cast.
     */
    override fun c(p1: Any?, p2: Any?): Any? {
        val lambdaId = this.lambdaId
        val unit = p24.a
        return when (lambdaId) {
            0 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            1 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            2 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            3 -> (create(p1 as sx1?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            4 -> (create(p1 as lh2?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            5 -> (create(p1 as pp2?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            6 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            7 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            8 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            9 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            10 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            11 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            12 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            13 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            14 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            15 -> (create(p1 as q11?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            16 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            17 -> (create(p1 as h23?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            18 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            19 -> (create(p1 as k6?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            20 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            21 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            22 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            23 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            24 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            25 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            26 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            27 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            28 -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
            else -> (create(p1 as wb0?, p2 as qa0?) as SuspendBlock).invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured fields into a new SuspendBlock with the same id and the given
     * completion. For ids that use a receiver, value goes into arg0, or into arg1 for ids 15 and
     * 22. The other ids ignore value and copy the fields their body reads. Any id above 28 yields
     * id 29. Example: id 2 passes arg1 and arg2 to the two-value constructor, then stores the
     * scope in arg0.
     */
    override fun create(value: Any?, completion: qa0?): qa0 {
        val lambdaId = this.lambdaId
        val last = this.arg2
        when (lambdaId) {
            // Ids 0 and 25 build the same three-field shape: interaction source, interaction and
            // optional jp0.
            0 -> return SuspendBlock(this.arg0 as i52?, arg1 as to2?, last as jp0?, completion, 0)
            1 -> return SuspendBlock(this.arg0 as b71?, arg1, last as wb0?, completion, 1)
            2 -> {
                val block = SuspendBlock(arg1 as m61?, last as b71?, completion, 2)
                block.arg0 = value
                return block
            }
            3 -> {
                val block = SuspendBlock(arg1 as c71?, last as ua4?, completion, 3)
                block.arg0 = value
                return block
            }
            4 -> {
                val block = SuspendBlock(arg1 as d71?, last as ua4?, completion, 4)
                block.arg0 = value
                return block
            }
            5 -> {
                val block = SuspendBlock(arg1 as uu3?, last as i62?, completion, 5)
                block.arg0 = value
                return block
            }
            6 -> return SuspendBlock(this.arg0 as bt?, arg1 as Context?, last as xf?, completion, 6)
            // arg0 is left null for id 7. Its body uses arg0 only to hold a Throwable while its
            // failure cleanup runs.
            7 -> return SuspendBlock(arg1 as gf3?, last as mt3?, completion, 7)
            8 -> return SuspendBlock(this.arg0 as wn?, arg1 as ta2?, last as f7?, completion, 8)
            9 -> return SuspendBlock(this.arg0 as List<*>?, arg1 as ch2?, last as Int?, completion, 9)
            10 -> return SuspendBlock(this.arg0 as String?, arg1 as List<*>?, last as or1?, completion, 10)
            11 -> {
                val block = SuspendBlock(arg1 as q11?, last as bu?, completion, 11)
                block.arg0 = value
                return block
            }
            12 -> return SuspendBlock(this.arg0 as EditViewModel?, arg1 as EditUiState?, last as String?, completion, 12)
            13 -> return SuspendBlock(this.arg0 as nb0?, arg1 as yv2?, last as v3?, completion, 13)
            14 -> return SuspendBlock(this.arg0 as LocationViewModel?, arg1 as Double?, last as Double?, completion, 14)
            15 -> {
                // value goes to arg1 because body 15 reads its collector from arg1 and keeps arg0
                // free for the data it reads.
                val block = SuspendBlock(last as jh0?, completion, 15)
                block.arg1 = value
                return block
            }
            16 -> {
                val block = SuspendBlock(arg1 as jh0?, last as b71?, completion, 16)
                block.arg0 = value
                return block
            }
            17 -> {
                val block = SuspendBlock(arg1 as fl0?, last as b71?, completion, 17)
                block.arg0 = value
                return block
            }
            18 -> return SuspendBlock(this.arg0 as fl0?, arg1 as n62?, last as b71?, completion, 18)
            19 -> {
                val block = SuspendBlock(arg1 as or0?, last as zr0?, completion, 19)
                block.arg0 = value
                return block
            }
            20 -> {
                val block = SuspendBlock(arg1 as zr0?, last as tq0?, completion, 20)
                block.arg0 = value
                return block
            }
            21 -> return SuspendBlock(this.arg0 as CalculationViewModel?, arg1 as List<*>?, last as Double?, completion, 21)
            22 -> {
                // Uses the dedicated constructor, which fixes the id at 22. value is then placed
                // in arg1, where body 22 expects its scope.
                val block = SuspendBlock(this.arg0 as i52?, last as j11?, completion)
                block.arg1 = value
                return block
            }
            23 -> {
                val block = SuspendBlock(arg1 as w11?, last as q11?, completion, 23)
                block.arg0 = value
                return block
            }
            24 -> return SuspendBlock(this.arg0 as nb0?, arg1 as p11?, last as pp2?, completion, 24)
            25 -> return SuspendBlock(this.arg0 as i52?, arg1 as fi1?, last as jp0?, completion, 25)
            // Only arg2, the channel, is kept. Body 26 fills arg0 and arg1 itself while it
            // iterates.
            26 -> return SuspendBlock(last as vo?, completion, 26)
            27 -> {
                val block = SuspendBlock(arg1 as b71?, last as nq?, completion, 27)
                block.arg0 = value
                return block
            }
            28 -> return SuspendBlock(this.arg0 as CalendarViewModel?, arg1 as LocalDate?, last as YearMonth?, completion, 28)
            else -> return SuspendBlock(this.arg0 as or1?, arg1 as i62?, last as hd?, completion, 29)
        }
    }

    /**
     * Dispatches on lambdaId to one state machine. Every body starts at label 0, sets label before
     * each suspending call and returns the suspended marker if that call suspends. On resume, each
     * body passes result to eu1.B before continuing after the saved step. Most bodies finish with
     * p24.a, and bodies 13, 14, 15 and 16 can return a computed value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val lambdaId = this.lambdaId
        when (lambdaId) {
            // Calls a on the MutableInteractionSource in arg0 with the Interaction in arg1. Only
            // after that call completes, at once or after resuming, is a called on the jp0 in
            // arg2, if there is one. A null jp0 just skips that step.
            0 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val source = this.arg0 as i52
                    val value = this.arg1 as to2?
                    this.label = 1
                    if (source.a(value, this) === suspended) {
                        return suspended
                    }
                }
                val done = this.arg2 as jp0?
                if (done != null) {
                    done.a()
                }
                return p24.a
            }
            // Runs the b71 in arg0 with the argument in arg1. After it completes, zv2.k is called
            // with the scope in arg2 and a new x5, so that call never precedes the block's end.
            1 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val block = this.arg0 as b71
                    val argument = this.arg1
                    this.label = 1
                    if (block.c(argument, this) === suspended) {
                        return suspended
                    }
                }
                // Reached on both paths, whether the block finished immediately or after a resume
                // with label 1.
                zv2.k(this.arg2 as wb0?, x5())
                return p24.a
            }
            // Calls a on what uu1.S builds from the m61 in arg1, passing a c6 that holds a fresh
            // ws2, the scope received from c and the b71 in arg2. The body ends when that call
            // ends.
            2 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val scope = this.arg0 as wb0?
                    val ref = ws2()
                    val flow = uu1.S(this.arg1 as m61?)
                    val collector = c6(ref, scope, this.arg2 as b71?, 0)
                    this.label = 1
                    // The last c6 argument differs per body: 0 here, 1 in body 5 and 2 in body 22.
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
            // Calls b on the c71 in arg1 with the ua4's n field, cast to i6, and the sx1 receiver.
            // n is read when the body starts, not when c was called, so a later value of n is the
            // one used.
            3 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val receiver = this.arg0 as sx1?
                    val block = this.arg1 as c71
                    val target = (this.arg2 as ua4).n as i6?
                    this.label = 1
                    if (block.b(target, receiver, this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
            // Like body 3, but the receiver is an lh2 whose e and f fields are passed as separate
            // arguments to i on the d71.
            4 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val pair = this.arg0 as lh2
                    val first = pair.e as sx1?
                    val second = pair.f
                    val block = this.arg1 as d71
                    val target = (this.arg2 as ua4).n as i6?
                    this.label = 1
                    if (block.i(target, first, second, this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
            // The uu3 in arg1 is read before the state check and is used twice: inside the ta
            // passed to uu1.S, and in the c6 together with the pp2 receiver and the i62 from arg2.
            5 -> {
                val source = this.arg1 as uu3?
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val producer = this.arg0 as pp2?
                    val flow = uu1.S(ta(2, source))
                    val collector = c6(producer, source, this.arg2 as i62?, 1)
                    this.label = 1
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
            // Calls d on the bt in arg0 with the Context and xf, then returns the suspended marker
            // without checking what d returned. The body finishes only when resumed with label 1,
            // which yields p24.a. Any other label reaches f.r and returns null.
            6 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        eu1.B(result)
                        outcome = p24.a
                    } else {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    eu1.B(result)
                    val target = this.arg0 as bt
                    val context = this.arg1 as Context?
                    val options = this.arg2 as xf?
                    this.label = 1
                    target.d(context, options, this)
                    outcome = suspended
                }
                return outcome
            }
            // Sets k(null, true) on the gf3, then calls c on the TooltipState with
            // MutatePriority.PreventUserInput. Afterwards, on success or failure, it runs nl1.P
            // with the gf3 and an fk built from the TooltipState, but only when b() on the
            // TooltipState is true. Label 1 is the c call, 2 is the cleanup after success and 3 is
            // the cleanup after failure.
            7 -> {
                val flag = this.arg1 as gf3
                val mutator = this.arg2 as mt3
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                // break@completed marks success and leads to the success cleanup after the block.
                // Leaving the if/else with failure set leads to the failure cleanup inside it.
                completed@ do {
                    var failure: Throwable? = null
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    val pending = this.arg0 as Throwable
                                    eu1.B(result)
                                    throw pending
                                }
                                f.r("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            eu1.B(result)
                            return p24.a
                        }
                        try {
                            eu1.B(result)
                            break@completed
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        eu1.B(result)
                        try {
                            flag.k(null, true)
                            val priority = n62.PreventUserInput
                            this.label = 1
                            if (mutator.c(priority, this) === suspended) {
                                return suspended
                            }
                            break@completed
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // The Throwable is stored in arg0 before the suspending nl1.P, so it survives
                    // a suspension and is rethrown when the body resumes with label 3. If b() is
                    // false, it is rethrown at once.
                    if (mutator.b()) {
                        val reset = fk(mutator, null, 0)
                        this.arg0 = failure
                        this.label = 3
                        if (nl1.P(flag, reset, this) === suspended) {
                            return suspended
                        }
                    }
                    // failure is non-null here, because every path that reaches this line went
                    // through a catch; each success path leaves by break@completed or return.
                    throw failure!!
                } while (false)
                // The success cleanup checks b() again. Resuming with label 2 returns p24.a
                // without running it twice.
                if (mutator.b()) {
                    val reset = fk(mutator, null, 0)
                    this.label = 2
                    if (nl1.P(flag, reset, this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
            // Handles a request for the wn in arg0: un builds it from arg1 and arg2. Nothing is
            // queued when the request yields no Rect or when da0.P0 is true for the node's s and
            // that Rect. Otherwise a zq continuation waits while an aa0 entry, pairing the request
            // with the continuation, sits in the request list of node.x.
            8 -> {
                val unit = p24.a
                val owner = this.arg0 as wn
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val node = owner.s
                    val request = un(owner, this.arg1 as ta2?, this.arg2 as f7?)
                    this.label = 1
                    // label is set to 1 before anything can suspend. This body has only one
                    // waiting point, the continuation below, so a resume with label 1 simply
                    // returns p24.a.
                    val bounds = request.invoke() as os2?
                    var outcome: Any?
                    if (bounds != null && !da0.P0(node, bounds, 0L, 0L, 3)) {
                        // The continuation is created and s is called on it before the entry is
                        // inserted, so that the entry always refers to a prepared continuation.
                        val continuation = zq(1, uz1.K(this))
                        continuation.s()
                        val entry = aa0(request, continuation)
                        val queue = node.x
                        val requests = queue.a
                        // The request is evaluated a second time. If it now yields null, the
                        // continuation is resumed at once with p24.a and no entry is inserted.
                        val newBounds = request.invoke() as os2?
                        if (newBounds == null) {
                            continuation.resumeWith(unit)
                        } else {
                            // u on the continuation receives an n built from the queue and the
                            // entry before any insertion happens.
                            continuation.u(n(8, queue, entry))
                            // Walks the list downward from the range's f end to its e end. When
                            // newBounds.e(other) equals newBounds, the entry goes right after that
                            // position and the walk stops. When the result equals neither Rect,
                            // the entries from that position to the end get k with a
                            // CancellationException. Entries whose request yields null are passed
                            // over. If nothing matches, the entry goes to index 0. Example: a
                            // match at index 2 inserts at index 3.
                            val range = zp1.z(0, requests.g)
                            val first = range.e
                            var index = range.f
                            inserted@ do {
                                if (first <= index) {
                                    while (true) {
                                        val otherBounds = (requests.e[index] as aa0).a.invoke() as os2?
                                        if (otherBounds != null) {
                                            val intersection = newBounds.e(otherBounds)
                                            if (intersection == newBounds) {
                                                requests.a(index + 1, entry)
                                                break@inserted
                                            }
                                            if (intersection != otherBounds) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                // j runs from the last index down to the current
                                                // one, so every entry at or after the current
                                                // position receives the same cause, and earlier
                                                // entries are left alone.
                                                var j = requests.g - 1
                                                if (index <= j) {
                                                    while (true) {
                                                        (requests.e[j] as aa0).b.k(cause)
                                                        if (j == index) {
                                                            break
                                                        }
                                                        j--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                requests.a(0, entry)
                            } while (false)
                            // Q0(0L) is called only while the node's A flag is false.
                            if (!node.A) {
                                node.Q0(0L)
                            }
                        }
                        // r on the continuation decides the outcome: the suspended marker makes
                        // the body return it, and any other value is replaced by p24.a.
                        outcome = continuation.r()
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                    } else {
                        outcome = unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Finds the first car whose carId equals the Int in arg2. page stays 0 when arg2 is
            // null or no car matches. ch2.g runs only when page differs from l() on the
            // PagerState. Example: ids [4, 7, 9] with selection 7 give page 1, and selection 5
            // gives page 0.
            9 -> {
                val pager = this.arg1 as ch2
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state == 0) {
                    eu1.B(result)
                    val cars = this.arg0 as List<CarData>
                    val selectedCarId = this.arg2 as Int?
                    var found = -1
                    var index = 0
                    for (data in cars) {
                        val carId = data.carId
                        if (selectedCarId != null && carId == selectedCarId) {
                            found = index
                            break
                        }
                        index++
                    }
                    var page = 0
                    if (found >= 0) {
                        page = found
                    }
                    // Skipping ch2.g when the page already matches avoids a suspension, and the
                    // body then returns p24.a directly.
                    if (page != pager.l()) {
                        this.label = 1
                        if (ch2.g(pager, page, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                }
                return p24.a
            }
            // If the String in arg0 is null, nothing happens. Otherwise the body looks for the
            // first WheelOption whose code makes nj1.D true and, if one is found, calls or1.f on
            // the LazyListState with that index. Example: a matching code at position 3 passes 3,
            // and no match leaves the list untouched.
            10 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val code = this.arg0 as String?
                    if (code != null) {
                        var found = -1
                        var index = 0
                        for (option in this.arg1 as List<WheelOption>) {
                            if (nj1.D(option.code, code)) {
                                found = index
                                break
                            }
                            index++
                        }
                        if (found >= 0) {
                            val listState = this.arg2 as or1
                            this.label = 1
                            if (or1.f(listState, found, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return p24.a
            }
            // Obtains a channel from g on the bu in arg2 using the scope, then calls vw1.q with
            // the q11 in arg1, that channel and true. A result that is not the suspended marker is
            // replaced by p24.a.
            11 -> {
                val unit = p24.a
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val scope = this.arg0 as wb0?
                    val collector = this.arg1 as q11?
                    val channel = (this.arg2 as bu).g(scope)
                    this.label = 1
                    val outcome = vw1.q(collector, channel, true, this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Saves the form from arg1 through the view model's repository, using the view model's
            // carId, the selected items and the text. The state is updated only after save
            // completes. If save throws, the copy below never runs.
            12 -> {
                val viewModel = this.arg0 as EditViewModel
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val repository = viewModel.repository
                    val carId = viewModel.carId
                    val form = this.arg1 as EditUiState
                    val selectedItems = form.selectedItems
                    // The text passes through ph3.Z. An empty result is saved as null rather than
                    // as an empty string.
                    val trimmed = ph3.Z(form.text).toString()
                    var text: String? = null
                    if (trimmed.length != 0) {
                        text = trimmed
                    }
                    this.label = 1
                    if (repository.save(carId, selectedItems, text, this) === suspended) {
                        return suspended
                    }
                }
                // The retry loop writes the message from arg2 into a copy of the current state,
                // not of the form in arg1, so fields changed during the save are kept.
                val uiState = viewModel.uiState
                val message = this.arg2 as String?
                while (true) {
                    val current = uiState.value
                    if (uiState.i(current,
                            EditUiState.copy(current as EditUiState, null, null, null, null, null, null, null, null, null, false, null,
                            false, message, 4095))) {
                        break
                    }
                }
                return p24.a
            }
            // Runs an o built from arg1 and arg2 through o71.v0 with the CoroutineContext in arg0,
            // and returns v0's own value rather than p24.a. After a resume with label 1, result
            // itself is returned.
            13 -> {
                var outcome: Any? = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        eu1.B(result)
                        outcome = result
                    } else {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    eu1.B(result)
                    val context = this.arg0 as nb0?
                    val block = o(this.arg1 as yv2?, this.arg2 as v3?, null, 23)
                    this.label = 1
                    val value = o71.v0(context, block, this)
                    // If v0 suspended, outcome is still the suspended marker and is returned as
                    // is. Any other value replaces it.
                    if (value !== outcome) {
                        outcome = value
                    }
                }
                return outcome
            }
            // Calls reverseGeocode on the view model's geocoder with latitude from arg1 and
            // longitude from arg2. A null address leaves the state untouched. Otherwise the retry
            // loop writes the address into a copy of the current LocationUiState.
            14 -> {
                val viewModel = this.arg0 as LocationViewModel
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                    outcome = result
                } else {
                    eu1.B(result)
                    val geocoder = viewModel.geocoder
                    val latitude = this.arg1 as Double
                    val longitude = this.arg2 as Double
                    this.label = 1
                    outcome = geocoder.reverseGeocode(latitude, longitude, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // outcome comes from the direct call or, after a suspension, from result, so both
                // paths share the update below.
                val address = outcome as String?
                if (address != null) {
                    val uiState = viewModel.uiState
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current,
                                LocationUiState.copy(current as LocationUiState, false, false, null, null, null, null, address, null, null, null, null,
                                null, null, false, false, 0, null, null, false, null, 0, 0, 4194239))) {
                            break
                        }
                    }
                }
                return p24.a
            }
            // Reads the jh0 in arg2 through o71.v0 and checks the result's type. A jg0 sends its b
            // to h on the collector in arg1, and the body then collects further data. A d24 goes
            // to f.r with a message and returns null. An or2 throws its b. A k01 returns p24.a at
            // once. Label 1 resumes after v0, 2 after h, and 3 after the final collection.
            15 -> {
                val unit = p24.a
                val store = this.arg2 as jh0
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                var collector: q11? = null
                var data: cf3? = null
                // Resuming with label 2 restores the data from arg0 and the collector from arg1,
                // then breaks straight to the final collection, skipping the type checks.
                initial@ do {
                    val outcome: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    eu1.B(result)
                                    return unit
                                }
                                f.r("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            data = this.arg0 as jg0?
                            collector = this.arg1 as q11?
                            eu1.B(result)
                            break@initial
                        }
                        collector = this.arg1 as q11?
                        eu1.B(result)
                        outcome = result
                    } else {
                        eu1.B(result)
                        collector = this.arg1 as q11?
                        this.arg1 = collector
                        this.label = 1
                        outcome = o71.v0(store.c.r(), tg0(store, null, 2), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    data = outcome as cf3?
                    if (data is jg0) {
                        val current = data
                        val value = current.b
                        // The collector and the current data go into arg1 and arg0 before h,
                        // because locals do not survive a suspension and label 2 reads them back.
                        this.arg1 = collector
                        this.arg0 = current
                        this.label = 2
                        if (collector!!.h(value, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (data is d24) {
                            f.r("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (data is or2) {
                            throw data.b
                        }
                        if (data is k01) {
                            return unit
                        }
                    }
                } while (false)
                // Builds the value collected last: starting from store.h.a and a tg0 read step, it
                // chains b21 steps with a ug0 filter and a ks made from the data read first, then
                // wraps the result in xg0 and joins it with a vg0 for the store in z11.
                val updates = store.h.a
                val read = tg0(store, null, 0)
                val started = b21(0, read, updates)
                val filter = ug0(2, 0, null)
                val filtered = b21(3, started, filter)
                val transform = ks(data, null, 7)
                val transformed = b21(filtered, transform, 2)
                val flow = xg0(0, transformed)
                val onCompletion = vg0(store, null)
                val combined = z11(flow, onCompletion)
                // arg1 and arg0 are cleared before the final collection, so this instance keeps no
                // reference to the collector or data while it waits at label 3.
                this.arg1 = null
                this.arg0 = null
                this.label = 3
                // A collector of type cr3 makes the body throw its e instead of collecting.
                if (collector is cr3) {
                    throw collector.e
                }
                val outcome = combined.a(collector, this)
                if ((if (outcome !== suspended) unit else outcome) === suspended) {
                    return suspended
                }
                return unit
            }
            // Sends an r02 to the store's actor and then waits on the deferred that o71.h created.
            // The r02 carries the b71 from arg2, that deferred, store.h.b() and r() of the scope.
            // It returns p on the deferred, or result after a resume with label 1.
            16 -> {
                val store = this.arg1 as jh0
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        eu1.B(result)
                        outcome = result
                    } else {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    eu1.B(result)
                    val scope = this.arg0 as wb0
                    val deferred = o71.h()
                    val current = store.h.b()
                    // store.h.b() is read at send time, so the message carries the value current
                    // when it was built.
                    val message = r02(this.arg2 as b71?, deferred, current, scope.r())
                    val actor = store.l
                    val sent = (actor.h as vo).c(message)
                    if (sent is ju) {
                        val cause = sent.a
                        throw cause ?: m10("Channel was closed normally")
                    }
                    if (sent !is ku) {
                        // Only the sender that finds the AtomicInteger at 0 launches e93 through
                        // o71.g0 in the actor's scope. Example: two sends in a row see 0 and then
                        // 1, so e93 is started once.
                        if (((actor.i as s3).f as AtomicInteger).getAndIncrement() == 0) {
                            o71.g0(actor.f as wb0?, null, null, e93(actor, null, 1), 3)
                        }
                        this.label = 1
                        outcome = deferred.p(this)
                        if (outcome === suspended) {
                            outcome = suspended
                        }
                    } else {
                        f.r("Check failed.")
                    }
                }
                return outcome
            }
            // Sets the fl0's d value to true, then runs the b71 in arg2 with the h23 receiver. d
            // is set back to false on both success and failure, and any failure is rethrown
            // afterwards.
            17 -> {
                val dragging = (this.arg1 as fl0).d
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                completed@ do {
                    var failure: Throwable? = null
                    if (state != 0) {
                        if (state != 1) {
                            f.r("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            eu1.B(result)
                            break@completed
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        eu1.B(result)
                        val scope = this.arg0 as h23?
                        dragging.value = true
                        try {
                            val block = this.arg2 as b71
                            this.label = 1
                            if (block.c(scope, this) === suspended) {
                                return suspended
                            }
                            break@completed
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // On the failure path, d is reset before the rethrow, so a thrown block never
                    // leaves d true.
                    dragging.value = false
                    throw failure!!
                } while (false)
                dragging.value = false
                return p24.a
            }
            18 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    // Wraps body 17 for the fl0 in arg0. A new id-17 block holds the fl0 and the
                    // b71, has no completion, and gets its h23 receiver only through create. s62
                    // receives it with the MutatePriority and the fl0's c and b, and zv2.n runs
                    // the s62.
                    val draggable = this.arg0 as fl0
                    val mutex = draggable.c
                    val scope = draggable.b
                    val priority = this.arg1 as n62?
                    val block = SuspendBlock(draggable, this.arg2 as b71?, null, 17)
                    this.label = 1
                    if (zv2.n(s62(priority, mutex, block, scope, null), this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
            // Calls c on the or0 in arg1 with an n built from the k6 receiver and the zr0 in arg2.
            19 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val receiver = this.arg0 as k6?
                    val node = this.arg1 as or0
                    val owner = this.arg2 as zr0?
                    val callback = n(16, receiver, owner)
                    this.label = 1
                    if (node.c(callback, this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
            // Reads the zr0's Q and calls b on it with the scope and one speed value. The speed is
            // derived from t44.f(1.0f, a) of the tq0 in arg2.
            20 -> {
                val owner = this.arg1 as zr0
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val scope = this.arg0 as wb0?
                    val onStopped = owner.Q
                    val velocity = t44.f(1.0f, (this.arg2 as tq0).a)
                    val orientation = owner.N
                    val defaults = xr0.a
                    // The component is picked by orientation. Example: with N equal to
                    // Orientation.Vertical, t44.c of the velocity is passed; any other orientation
                    // uses t44.b.
                    val speed = if (orientation === af2.Vertical) t44.c(velocity) else t44.b(velocity)
                    val boxedSpeed: Float? = speed
                    this.label = 1
                    if (onStopped.b(scope, boxedSpeed, this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
            // Calls calculate on the repository with the items from arg1 and the Double from arg2.
            // Before the call, the state gets a copy with true in one position. On success, the
            // returned list is written with false in that position. Any Exception from the call or
            // from the success update leads to a copy with false and no list.
            21 -> {
                val viewModel = this.arg0 as CalculationViewModel
                val uiState = viewModel.uiState
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                // break@failed leads to the error update after the inner block. break@finished
                // skips it, so exactly one of the two closing updates runs.
                finished@ do {
                    failed@ do {
                        var outcome: Any? = null
                        if (state != 0) {
                            if (state != 1) {
                                f.r("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            try {
                                eu1.B(result)
                                outcome = result
                            } catch (e: Exception) {
                                break@failed
                            }
                        } else {
                            eu1.B(result)
                            while (true) {
                                val current = uiState.value
                                if (uiState.i(current,
                                        CalculationUiState.copy(current as CalculationUiState, false, null, null, null, null, null, true, null, null,
                                        447))) {
                                    break
                                }
                            }
                            try {
                                val repository = viewModel.repository
                                val items = this.arg1 as List<*>?
                                val amount = this.arg2 as Double
                                this.label = 1
                                outcome = repository.calculate(items, amount, this)
                                if (outcome === suspended) {
                                    return suspended
                                }
                            } catch (e: Exception) {
                                break@failed
                            }
                        }
                        // An Exception thrown while casting or writing the list is caught here and
                        // falls through to the error update.
                        try {
                            val list = outcome as List<*>?
                            while (true) {
                                val current = uiState.value
                                if (uiState.i(current,
                                        CalculationUiState.copy(current as CalculationUiState, false, null, null, null, null, list, false, null, null,
                                        415))) {
                                    break
                                }
                            }
                            break@finished
                        } catch (e: Exception) {
                        }
                    } while (false)
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current,
                                CalculationUiState.copy(current as CalculationUiState, false, null, null, null, null, null, false, null, null, 447))) {
                            break
                        }
                    }
                } while (false)
                return p24.a
            }
            // Calls u93.k with a of the MutableInteractionSource in arg0 and a c6 holding a new
            // list, the scope from arg1 and the j11 in arg2. It then returns the suspended marker
            // without checking what u93.k returned. Only a resume with label 1 yields p24.a.
            22 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        eu1.B(result)
                        outcome = p24.a
                    } else {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    eu1.B(result)
                    val scope = this.arg1 as wb0?
                    val list = ArrayList<Any?>()
                    val flow = (this.arg0 as i52).a
                    val collector = c6(list, scope, this.arg2 as j11?, 2)
                    this.label = 1
                    u93.k(flow, collector, this)
                    outcome = suspended
                }
                return outcome
            }
            // Calls b on the w11 in arg1 with the scope received from c and the q11 in arg2, and
            // returns p24.a when that call completes.
            23 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val scope = this.arg0 as wb0?
                    val flow = this.arg1 as w11
                    val collector = this.arg2 as q11?
                    this.label = 1
                    if (flow.b(scope, collector, this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
            // When nj1.D(context, jx0.e) is true, a is called directly with an s11 built from the
            // pp2. Otherwise a t11 runs in the context through o71.v0. Labels 1 and 2 record which
            // path suspended, and both resume the same way.
            24 -> {
                val producer = this.arg2 as pp2?
                val flow = this.arg1 as p11
                val context = this.arg0 as nb0?
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state == 0) {
                    eu1.B(result)
                    if (nj1.D(context, jx0.e)) {
                        val collector = s11(producer, 0)
                        this.label = 1
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = t11(flow, producer, null, 0)
                        this.label = 2
                        if (o71.v0(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (state != 1 && state != 2) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                }
                return p24.a
            }
            // Same steps as body 0, with arg1 typed through the fi1 alias of Interaction.
            25 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val source = this.arg0 as i52
                    val value = this.arg1 as fi1?
                    this.label = 1
                    if (source.a(value, this) === suspended) {
                        return suspended
                    }
                }
                val done = this.arg2 as jp0?
                if (done != null) {
                    done.a()
                }
                return p24.a
            }
            // Iterates the vo in arg2 with a qo. While b reports true, it takes c, sets ia1.b to
            // false and, if under dd3.c the value dd3.j.h is non-null and h() is true, calls
            // dd3.a(). When b reports false, g(null) is called on the channel. Any Throwable is
            // rethrown after mj1.A receives the channel and the cause.
            26 -> {
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                var channel: zt? = null
                var failure: Throwable? = null
                failed@ do {
                    paused@ do {
                        var iterator: qo? = null
                        var hasNext: Any? = null
                        if (state != 0) {
                            if (state != 1) {
                                f.r("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            iterator = this.arg1 as qo?
                            channel = this.arg0 as zt?
                            try {
                                eu1.B(result)
                                hasNext = result
                            } catch (e: Throwable) {
                                failure = e
                                break@failed
                            }
                        } else {
                            eu1.B(result)
                            val source = this.arg2 as vo
                            channel = source
                            try {
                                // The channel and iterator go to arg0 and arg1 before each b,
                                // because b may suspend and label 1 reads them back.
                                iterator = qo(source)
                                this.arg0 = channel
                                this.arg1 = iterator
                                this.label = 1
                                hasNext = iterator.b(this)
                                if (hasNext === suspended) {
                                    break@paused
                                }
                            } catch (e: Throwable) {
                                failure = e
                                break@failed
                            }
                        }
                        drained@ do {
                            try {
                                // The loop repeats while b returns without suspending. A suspended
                                // b leaves through break@paused, and the body returns the marker.
                                do {
                                    if (!(hasNext as Boolean)) {
                                        break@drained
                                    }
                                    val signal = iterator!!.c() as p24?
                                    ia1.b.set(false)
                                    // Only the read of dd3.j.h and its h() is done under the lock.
                                    // dd3.a() is called after the lock is released.
                                    val lock = dd3.c
                                    var pending: Int
                                    synchronized(lock) {
                                        val modified = dd3.j.h
                                        pending = if (modified != null && modified.h()) 1 else 0
                                    }
                                    if (pending != 0) {
                                        dd3.a()
                                    }
                                    this.arg0 = channel
                                    this.arg1 = iterator
                                    this.label = 1
                                    hasNext = iterator.b(this)
                                } while (hasNext !== suspended)
                                break@paused
                            } catch (e: Throwable) {
                                failure = e
                                break@failed
                            }
                        } while (false)
                        // Reached only when b reports false. The channel's g(null) is called and
                        // the body returns p24.a.
                        channel!!.g(null)
                        return p24.a
                    } while (false)
                    return suspended
                } while (false)
                // The finally makes sure mj1.A gets the channel and the cause even though the
                // throw leaves the body.
                val cause = failure
                try {
                    throw cause!!
                } finally {
                    mj1.A(channel, cause)
                }
            }
            // Runs the b71 in arg1 with the scope and reports to the nq in arg2. Success calls
            // a(outcome). Any other Throwable goes to b(failure). A CancellationException from the
            // block or from a sets d to true and, when the future's f.cancel(true) returns true,
            // clears a, b and c.
            27 -> {
                val completer = this.arg2 as nq
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                finished@ do {
                    // break@cancelled is taken only for CancellationException. Other Throwables
                    // set failure and fall through to completer.b, so cancellation never reaches
                    // b(failure).
                    cancelled@ do {
                        var failure: Throwable? = null
                        failed@ do {
                            var outcome: Any? = null
                            if (state != 0) {
                                if (state != 1) {
                                    f.r("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                try {
                                    eu1.B(result)
                                    outcome = result
                                } catch (e: CancellationException) {
                                    break@cancelled
                                } catch (e: Throwable) {
                                    failure = e
                                    break@failed
                                }
                            } else {
                                eu1.B(result)
                                val scope = this.arg0 as wb0?
                                try {
                                    val block = this.arg1 as b71
                                    this.label = 1
                                    outcome = block.c(scope, this)
                                    if (outcome === suspended) {
                                        return suspended
                                    }
                                } catch (e: CancellationException) {
                                    break@cancelled
                                } catch (e: Throwable) {
                                    failure = e
                                    break@failed
                                }
                            }
                            // A Throwable from a itself is also routed. A cancellation goes to the
                            // cancel path, and anything else goes to b(failure).
                            try {
                                completer.a(outcome)
                                break@finished
                            } catch (e: CancellationException) {
                                break@cancelled
                            } catch (e: Throwable) {
                                failure = e
                            }
                        } while (false)
                        // Reached only with failure set, from a failed block or a failed a.
                        // Afterwards the cancel steps are skipped.
                        completer.b(failure)
                        break@finished
                    } while (false)
                    // d is set before the cancel attempt. a, b and c are cleared only when b is
                    // non-null and cancel(true) returns true.
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.f.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } while (false)
                return p24.a
            }
            // Body 28 lives in selectDate, which keeps its own labels 0 to 2.
            28 -> return selectDate(result)
            else -> {
                // Covers id 29, which create assigns to any id above 28. It builds a value through
                // uu1.S from y1(25, LazyListState, i62), wraps it with xg0(1, …) and runs nl1.P
                // with a gw made from the hd in arg2.
                val suspended = xb0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        f.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eu1.B(result)
                } else {
                    eu1.B(result)
                    val listState = this.arg0 as or1?
                    val target = this.arg1 as i62?
                    val flow = uu1.S(y1(25, listState, target))
                    val distinct = xg0(1, flow)
                    val collector = gw(this.arg2 as hd?, null)
                    this.label = 1
                    if (nl1.P(distinct, collector, this) === suspended) {
                        return suspended
                    }
                }
                return p24.a
            }
        }
    }

    /**
     * Keeps only arg2. Ids 15 and 26 use it, and their bodies or create fill arg0 and arg1.
     */
    constructor(arg2: Any?, completion: qa0?, lambdaId: Int) : super(2, completion) {
        this.lambdaId = lambdaId
        this.arg2 = arg2
    }

    /**
     * Two-value form: arg0 is left null until create stores the receiver there, except for id 7,
     * whose arg0 stays empty until its failure path uses it.
     */
    constructor(arg1: Any?, arg2: Any?, completion: qa0?, lambdaId: Int) : super(2, completion) {
        this.lambdaId = lambdaId
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Three-value form, used for the ids whose bodies read every field from the template and
     * ignore the value passed to create.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, completion: qa0?, lambdaId: Int) : super(2, completion) {
        this.lambdaId = lambdaId
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
    }
}
