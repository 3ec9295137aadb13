package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.findNearestAncestor
import com.fentevel.domain.model.Trip
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CoroutineScope

/*
 * What DispatchLambda (the settings/charges/trips function references) names and the build does not
 * hold. The app's own pieces (settings tasks, the trip list's task, the energy basis in force) are written from their
 * callers; the library internals its Compose cases reach (an interaction node, a scatter set, a transform node, the
 * text field's key input) get plain working stand-ins with only the members it uses.
 */

// ---- settings (cases 3-9, 15-22) ----

/** Stores a text setting typed on the settings pages: kind 0 the currency, 1 the basic-auth password, 2 the user. */
class SettingsTask(private val viewModel: SettingsViewModel, private val value: String, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.settingsDataStore
        when (kind) {
            0 -> { store.set(SettingsDataStore.CURRENCY_CODE, value); viewModel.refresh() }
            1 -> store.set(SettingsDataStore.BASIC_AUTH_PASSWORD, value)
            else -> store.set(SettingsDataStore.BASIC_AUTH_USERNAME, value)
        }
    }
}

/** Stores a whole-number setting: kind 1 the connect timeout, 2 the high and 3 the low battery warning level. */
class SettingsIntTask(private val viewModel: SettingsViewModel, private val value: Int, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.settingsDataStore
        when (kind) {
            1 -> store.set(SettingsDataStore.TIMEOUT_SECONDS, value)
            2 -> { store.set(store.HIGH_SOC, value); viewModel.refresh() }
            else -> { store.set(store.LOW_SOC, value); viewModel.refresh() }
        }
    }
}

/**
 * Stores the charge cost basis picked on the display page: DispatchLambda case 16 runs CoroutineTask case 0, which
 * hands it (wrapped in [xf]) to SuspendBlock body 6 in [config].
 */
class CostBasisStore(private val store: SettingsDataStore) : bt {
    @JvmField val config: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.IO

    override fun d(context: android.content.Context?, options: xf?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { store.set(store.COST_BASIS, (options!!.a as ChargeEnergyMode).name) }).startCoroutine(continuation)
}

// ---- the trip list (cases 11-13) ----

/**
 * The trip list's work: kind 19 shows the trips of the picked day (state startDate..endDate), 20 shows the given
 * trips, 21 selects the given drive or charge.
 */
class CarTask(private val viewModel: CarViewModel, private val argument: Any?, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    constructor(viewModel: CarViewModel, completion: Any?, kind: Int) : this(viewModel, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState.value
        when (kind) {
            19 -> {
                val start = state.startDate ?: return
                val end = state.endDate ?: return
                viewModel.showTrips(state.drives?.filter { it.endDate >= start && it.startDate <= end })
            }
            20 -> viewModel.showTrips(argument as List<Trip>)
            else -> viewModel.tripState.k(null, state.copy(selectedTrip = argument as ItemRef))
        }
    }
}

// ---- an interaction-tracking node (case 0: its enabled flag) ----

/** An interaction the node tracks (foundation Interaction). */
interface uo2 : Interaction

/**
 * A minimal scatter set as case 0 reads it: [a] the control bytes (eight per long, 0x80 empty, a byte under 0x80 a
 * full slot), [c] the elements; one group of seven slots plus the sentinel group.
 */
class l52 {
    @JvmField var a: LongArray = longArrayOf(EMPTY_GROUP, EMPTY_GROUP)
    @JvmField var c: Array<Any?> = arrayOfNulls(7)

    fun add(element: Any?) {
        for (slot in 0 until 7) {
            if (c[slot] == element && (a[0] ushr (slot * 8) and 0xffL) < 128L) return
        }
        for (slot in 0 until 7) {
            if ((a[0] ushr (slot * 8) and 0xffL) >= 128L) {
                c[slot] = element
                a[0] = a[0] and (0xffL shl (slot * 8)).inv()
                return
            }
        }
    }

    /** Clears the set. */
    fun a() {
        a = longArrayOf(EMPTY_GROUP, EMPTY_GROUP)
        c = arrayOfNulls(7)
    }

    private companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L // 0x8080808080808080
    }
}

/**
 * The node whose enabled flag case 0 sets: [H] the interactions it tracks, [u] where they are emitted, [J] the current
 * one; [Y0] runs when enabled again, [Z0] after the interactions were ended.
 */
open class x : Modifier.Node() {
    @JvmField val H = l52()
    @JvmField var u: MutableInteractionSource? = null
    @JvmField var J: uo2? = null
    @JvmField var enabled = true

    open fun Y0() { enabled = true }
    open fun Z0() { enabled = false }
    fun C0(): CoroutineScope = coroutineScope
}

/** Ends one interaction of [node] by emitting it to the node's source (kind 0 a tracked one, 1 the current one). */
class RequestEmitter(private val node: x, private val interaction: uo2, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.u?.emit(interaction)
    }
}

// ---- an observer store (case 23) ----

/** A listener kept by [ObserverStore]. */
interface Listener

class ObserverStore {
    @JvmField val lock = ReentrantLock()
    @JvmField val observers: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** What case 24 reports an error to. */
fun interface ErrorHandler {
    fun handleError(error: Throwable)
}

/** What case 26 registers a listener with. */
class ListenerHost {
    @JvmField val listenerRegistry = ListenerRegistry()
}

class ListenerRegistry {
    val listeners = ArrayList<x61>()
    fun register(listener: x61) { listeners.add(listener) }
}

// ---- a transform request to the nearest ancestor (case 25) ----

/** A packed value (two floats in a long, as Offset packs them). */
class zb2(@JvmField val a: Long)

/** The traverse key of the ancestors that take transform requests. */
object gn3 {
    @JvmField val a: Any = "unnamed.gn3"
}

/** An ancestor taking transform requests: it gets the requesting node and the packed value. */
interface fn3 : androidx.compose.ui.node.TraversableNode {
    suspend fun transform(node: bn3, packedValue: Long, callback: TransformCallback)
}

/** The node that sends a transform request to its nearest [fn3] ancestor. */
open class bn3 : Modifier.Node() {
    fun C0(): CoroutineScope = coroutineScope
}

/** Hands the requested packed value back to the ancestor. */
class TransformCallback(@JvmField val node: bn3, @JvmField val packedValue: Long) : () -> Long {
    override fun invoke(): Long = packedValue
}

class TransformTask(private val node: bn3, private val packedValue: Long, private val target: fn3, private val callback: TransformCallback, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.transform(node, packedValue, callback)
}

/** zv2.p: the nearest ancestor of [node] with the traverse [key] (TraversableNode.findNearestAncestor). */
fun findNearestTraversableAncestor(node: Any?, key: Any?): Any? = (node as? DelegatableNode)?.findNearestAncestor(key)

// ---- the text field's key input (case 27) ----

/** A key event as Compose boxes it. */
class ml1(@JvmField val a: KeyEvent)

/** The text field value: [a] the text, [b] the selection (start and end packed as TextRange packs them). */
class yo3(@JvmField val a: String, @JvmField val b: Long) {
    companion object {
        /** copy$default: text and selection as given (mask 4 keeps the composition, which this value has none of). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(value: yo3, text: String, selection: Long, mask: Int): yo3 = yo3(text, selection)

        fun range(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }
}

/** TextRange equality of two packed ranges. */
object cq3 {
    @JvmStatic fun b(first: Long, second: Long): Boolean = first == second
}

/** A commit-text edit command: insert [text] in place of the selection. */
class m30(@JvmField val text: String, @JvmField val newCursorPosition: Int)

/** The preferred column kept across vertical moves; typing clears it. */
class bq3 {
    @JvmField var a: Any? = null
}

/** The pending dead key (an accent waiting for the next key). */
class wj0 {
    @JvmField var a: Int? = null
}

/** The undo state: [e] forces the next change into a new undo entry. */
class h24 {
    @JvmField var e: Boolean = false
}

/** A key command: [e] whether it edits the text; [action] applies it to the selection and says whether it was used. */
class ll1(@JvmField val e: Boolean, @JvmField val action: (eo3) -> Boolean)

/** Maps a key event to its command. */
fun interface KeyCommandMapping {
    fun k(event: KeyEvent): ll1?
}

/** The laid-out text (its d() the layout result a selection move reads). */
fun interface TextLayoutProvider {
    fun d(): Any?
}

/** The selection being edited by a key command: [f] the selection, [g] the text. */
class eo3(value: yo3, @JvmField val offsetMapping: Any?, @JvmField val layout: Any?, @JvmField val state: bq3) {
    @JvmField var f: Long = value.b
    @JvmField var g: String = value.a
}

/** Runs [command] on a selection; [consumed] ends true when the command was used. */
class KeyDispatchLambda(private val command: ll1, private val input: bo3, private val consumed: ss2, private val kind: Int) {
    fun invoke(selection: eo3): Any? {
        consumed.e = command.action(selection)
        return Unit
    }
}

/**
 * The text field's key input: [c] the value, [k] where a new value goes, [d] whether editing is allowed, [f] the
 * preferred column, [i] the dead key, [j] the key mapping, [h] the undo state; a(commands) applies typed text.
 */
class bo3(
    @JvmField var c: yo3,
    @JvmField val k: (Any?) -> Any?,
    @JvmField val d: Boolean,
    @JvmField val a: TextLayoutProvider,
    @JvmField val j: KeyCommandMapping,
    @JvmField val g: Any? = null,
    @JvmField val h: h24? = null,
) {
    @JvmField val f = bq3()
    @JvmField val i = wj0()

    fun a(commands: List<*>) {
        var value = c
        for (command in commands) {
            command as m30
            val start = minOf((value.b ushr 32).toInt(), value.b.toInt())
            val end = maxOf((value.b ushr 32).toInt(), value.b.toInt())
            val text = value.a.substring(0, start) + command.text + value.a.substring(end)
            val cursor = start + command.text.length
            value = yo3(text, yo3.range(cursor, cursor))
        }
        c = value
        k(value)
    }
}
