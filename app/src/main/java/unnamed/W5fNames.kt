/*
 * Names of the wave-5 "f" files (issues 9, 7, 4): BackgroundTask.java, ...
 *
 * BackgroundTask is R8's merge of eight suspend lambdas; the app builds only kind 5 (CalendarViewModel's month days).
 * The other kinds are library internals whose creators are not in the first commit; their classes here hold only
 * the members BackgroundTask calls:
 *   kind 1  navigation-compose DialogHost: eo0/i92 a navigator (b = its NavigatorState: e.e the back stack flow,
 *           c = markTransitionComplete)
 *   kind 2  Glance's receiver registry in a preferences DataStore: x52 preferences (g = toMutablePreferences, c = get,
 *           f = set, h = toPreferences, e = set), ao2 a key, q91.g the receivers key, m91.a a provider key under q91.d
 *   kind 3  two jobs eb0 over a sync (im2) and an orchestrator (qn3), started UNDISPATCHED (zb0)
 *   kind 4  CalendarViewModel selecting a date (s kind 28: the month's days, then the day), StatsUiState
 *   kind 6  x52.e(v83.j, gc0.e); kind 7 xs2 a flag holder, t5 a target of is3's e()/f()
 *   xs0     comparators: 4 days by date, 5 drives by start time
 */
@file:Suppress("UNCHECKED_CAST", "unused")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate
import java.time.YearMonth
import kotlin.coroutines.Continuation

// kind 1
open class i92(private val state: NavigatorState) {
    fun b() = W5fNavState(state)
}

class eo0(state: NavigatorState) : i92(state)

class W5fNavState(private val state: NavigatorState) {
    @JvmField val e = W5fBackStack(state.backStack)
    fun c(entry: NavBackStackEntry) = state.markTransitionComplete(entry)
}

class W5fBackStack(@JvmField val e: StateFlow<List<NavBackStackEntry>>)

// kind 2 and 6
class ao2(@JvmField val key: Preferences.Key<Any?>)

class m91(@JvmField val prefix: String) {
    companion object {
        @JvmStatic
        fun a(prefix: m91, name: String) = ao2(stringPreferencesKey(prefix.prefix + name) as Preferences.Key<Any?>)
    }
}

object q91 {
    @JvmField val g = ao2(stringSetPreferencesKey("list::Providers") as Preferences.Key<Any?>)
    @JvmField val d = m91("provider:")
}

class x52(private val preferences: Preferences) {
    fun g() = x52(preferences.toMutablePreferences())
    fun c(key: ao2): Any? = preferences[key.key]
    fun f(key: ao2, value: Any?) { (preferences as MutablePreferences)[key.key] = value }
    fun e(key: ao2, value: Any?) = f(key, value)
    fun h(): Preferences = preferences.toPreferences()
}

class v83(@JvmField val j: ao2)
class gc0(@JvmField val e: Any?)

object px0 {
    @JvmField val e: Set<Any?> = emptySet()
}

// kind 3
class im2
class qn3

/** One of the two jobs kind 3 starts on [sync] and [orchestrator]. */
class eb0(@JvmField val sync: im2?, @JvmField val orchestrator: qn3?, completion: Any?, @JvmField val variant: Int) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? = p24.a
}

// kind 4
class StatsUiState(@JvmField val isLoading: Boolean, @JvmField val entries: List<*>)

/** Kind 28: shows [month]'s days in the calendar, then selects [date]. */
class s(private val viewModel: CalendarViewModel, private val date: LocalDate, private val month: YearMonth, completion: Any?, kind: Int) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? = runSuspending(p2 as Continuation<Any?>) {
        change { it.copy(selectedMonth = month) }
        CalendarViewModel.loadMonth(viewModel, month)
        change { state -> state.copy(selectedDay = date, selectedDayData = state.dailyData.map { it as TripStats }.firstOrNull { it.date == date }) }
    }

    private fun change(block: (MileageUiState) -> MileageUiState) {
        while (true) {
            val current = viewModel._uiState.value
            if (viewModel._uiState.compareAndSet(current, block(current as MileageUiState))) return
        }
    }
}

// kind 7
class xs2(@JvmField var a: Boolean?)
interface t5 { fun a(value: Any?); fun d(value: Any?) }
interface is3 { fun e(): Any?; fun f(): Any? }

/** Comparators BackgroundTask sorts with: 4 days (TripStats) by date, 5 drives (TimedDrive) by start time. */
class xs0(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        4 -> (first as TripStats).date.compareTo((second as TripStats).date)
        else -> (first as TimedDrive).dateTime.compareTo((second as TimedDrive).dateTime)
    }
}

/** CalendarViewModel.loadMonth runs BackgroundTask (an R8 suspend lambda, b71) on the background dispatcher. */
suspend fun CoroutineSupport.withContext(context: kotlin.coroutines.CoroutineContext, block: b71): Any? =
    kotlinx.coroutines.withContext(context) { block.callSuspending(this) }
