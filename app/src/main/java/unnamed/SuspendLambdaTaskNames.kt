package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fentevel.data.api.models.CarData
import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.DriveData
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/*
 * The names SuspendLambdaTask.java uses, with only the members its kinds call.
 *   kind 2   CarStateUpdate: the config activity's widget-state edit
 *   kind 1   ImageOverrides.wheel: the override's wheel code as stored (the value class's String)
 *   kind 3   ScreenUiState (pendingMessage)
 *   kind 4   ie0 (the slot holding the previous job)
 *   kind 5/6 ri2, kr2, zw2 (a source whose b() gives the value handed on)
 *   kind 10  protobuf-lite's message/builder pair for Glance's layout config: z71 builder, wn1 its typed form,
 *            xn1 the config (next index, layout list), zn1 a layout entry, bo1 a layout node, km1 the config in memory
 *   kind 11  qs1 (a lifecycle-bound scope: leaves the lifecycle once it is destroyed)
 *   kind 12  MileageSummary, MileageData, SelectorComparator (7: years newest first)
 *   kind 14  w82 (runs the block and completes it), fw (awaits it), fa1.e, zb0.UNDISPATCHED
 *   kind 15  r73 (sessions by key), gg (a session)
 */

object ImageOverrides {
    @JvmStatic
    fun wheel(override: ImageOverride): String = override.wheel.value
}

/**
 * The widget-state edit the config activity runs (WidgetSetupCoroutine): SuspendLambdaTask's [kind] (2: only the
 * chosen car's id is stored) on a copy of the stored preferences, handed back as the new state.
 */
class CarStateUpdate(private val car: CarData, private val completion: Any?, private val kind: Int) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(prefs: Preferences): Preferences {
        @Suppress("UNCHECKED_CAST")
        val edit = SuspendLambdaTask(car, null, kind) as suspend (Any?) -> Any?
        return (edit(x52(prefs)) as x52).h()
    }
}

class ScreenUiState(@JvmField val pendingMessage: String?)

class ie0 {
    @JvmField
    val b = AtomicReference<Any?>(null)
}

interface ri2

abstract class kr2 : ri2 {
    abstract fun b(): zw2
}

open class zw2

/** A protobuf-lite message the builder can copy and merge. */
abstract class ProtoLiteMessage {
    abstract fun copy(): ProtoLiteMessage
    abstract fun mergeFrom(other: ProtoLiteMessage)
}

/** A message builder: e the default instance it started from, f_2 the message being built. */
open class z71(@JvmField val e: ProtoLiteMessage) {
    @JvmField
    var f_2: Any? = e.copy()
    private var built = false

    /** copyOnWrite: after a() handed the message out, the next change works on a fresh copy. */
    fun c() {
        if (built) {
            f_2 = (f_2 as ProtoLiteMessage).copy()
            built = false
        }
    }

    /** build */
    fun a(): Any? {
        built = true
        return f_2
    }

    companion object {
        /** mergeFrom: [source]'s set fields into [target]. */
        @JvmStatic
        fun d(target: Any?, source: Any?) = (target as ProtoLiteMessage).mergeFrom(source as ProtoLiteMessage)
    }
}

class wn1(defaultInstance: xn1) : z71(defaultInstance)

/** A layout node of the widget's tree, the key of a stored layout. */
class bo1

// km1 (the layouts known in memory): km1.java

/** A stored layout: its node and its index. */
class zn1 : ProtoLiteMessage() {
    var layout: bo1? = null
    var layoutIndex = 0

    override fun copy(): ProtoLiteMessage = zn1().also { it.layout = layout; it.layoutIndex = layoutIndex }

    override fun mergeFrom(other: ProtoLiteMessage) {
        other as zn1
        if (other.layout != null) layout = other.layout
        if (other.layoutIndex != 0) layoutIndex = other.layoutIndex
    }

    override fun equals(other: Any?) = other is zn1 && other.layout == layout && other.layoutIndex == layoutIndex
    override fun hashCode() = (layout?.hashCode() ?: 0) * 31 + layoutIndex

    companion object {
        @JvmStatic
        fun o(): z71 = z71(zn1())

        @JvmStatic
        fun k(entry: zn1, layout: bo1) {
            entry.layout = layout
        }

        @JvmStatic
        fun l(entry: zn1, index: Int) {
            entry.layoutIndex = index
        }
    }
}

/** The stored layout config: the next free index and the layouts. */
class xn1 : ProtoLiteMessage() {
    var nextIndex = 0
    val layouts = ArrayList<zn1>()

    /** dynamicMethod: 5 makes a new builder. */
    fun b(method: Int): Any? = if (method == 5) wn1(xn1()) else throw UnsupportedOperationException("method $method")

    fun p(): Int = nextIndex

    override fun copy(): ProtoLiteMessage = xn1().also { copy ->
        copy.nextIndex = nextIndex
        layouts.mapTo(copy.layouts) { it.copy() as zn1 }
    }

    override fun mergeFrom(other: ProtoLiteMessage) {
        other as xn1
        if (other.nextIndex != 0) nextIndex = other.nextIndex
        other.layouts.mapTo(layouts) { it.copy() as zn1 }
    }

    override fun equals(other: Any?) = other is xn1 && other.nextIndex == nextIndex && other.layouts == layouts
    override fun hashCode() = nextIndex * 31 + layouts.hashCode()

    companion object {
        @JvmStatic
        fun m(config: xn1, value: Int) {
            config.nextIndex = value
        }

        @JvmStatic
        fun l(config: xn1) = config.layouts.clear()

        @JvmStatic
        fun k(config: xn1, entry: zn1) {
            config.layouts.add(entry)
        }
    }
}

/** A scope bound to a lifecycle (e): it stops observing once the lifecycle is destroyed. */
class qs1(@JvmField val e: at1) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (e.currentState <= Lifecycle.State.DESTROYED) e.removeObserver(this)
    }
}

data class MileageSummary(
    @JvmField val yearlyStats: List<*>, @JvmField val totalDistance: Double, @JvmField val totalDrives: Int,
    @JvmField val totalEnergy: Double, @JvmField val efficiency: Double, @JvmField val totalCost: Double?,
    @JvmField val firstDriveDate: LocalDate?, @JvmField val yearlyAverage: Double,
)

data class MileageData(@JvmField val drives: List<*>, @JvmField val charges: List<*>, @JvmField val summary: MileageSummary)

/** Orders by a selector; kind 7: yearly rows newest year first. */
class SelectorComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        7 -> compareValues((b as YearlyMileage).year, (a as YearlyMileage).year)
        else -> throw IllegalArgumentException("comparator $kind")
    }
}

/** Runs [block] in the scope and completes [deferred] with its result or failure. */
class w82(private val deferred: CompletableDeferred<Any?>, private val block: b71, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend (CoroutineScope) -> Any?
        try {
            deferred.complete(body(scope))
        } catch (failure: Throwable) {
            deferred.completeExceptionally(failure)
        }
    }
}

/** Waits for [deferred]. */
class fw(private val deferred: CompletableDeferred<Any?>, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}

object fa1 {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val e: CoroutineScope = GlobalScope
}

object zb0 {
    @JvmField
    val UNDISPATCHED: CoroutineStart = CoroutineStart.UNDISPATCHED
}

/** A running session. */
class gg(@JvmField val key: String)

/** The sessions by key. */
class r73 {
    @JvmField
    val a: MutableMap<String, gg> = LinkedHashMap()
}

object ContextJobs {
    /** Cancels the context's job, if it has one. */
    @JvmStatic
    fun cancel(context: kotlin.coroutines.CoroutineContext, cause: java.util.concurrent.CancellationException?) {
        context[kotlinx.coroutines.Job]?.cancel(cause)
    }
}
