// Names the library-internals files use that no first-commit file and no
// library on the classpath holds under that name: written from their callers, with only what they use.
package unnamed

abstract class StateModel

interface Marker

interface t91

interface PanelContent

abstract class ConfigBase

abstract class BaseWrapper(val arity: Int)

abstract class BaseState

abstract class StateKind

abstract class BaseHolder

interface Payload

class HolderCompanion(val marker: Int)

class ComposeNumber(val marker: Int)

interface KeyHandle

interface StateConfig

interface GroupSource

interface QueueSource

interface LongCondition {
    fun accepts(value: Long): Boolean
}

interface KeyKind

interface PrimaryResource

interface SecondaryResource

interface TileRequest

interface TileTarget

interface BaseCancellable {
    fun cancel()
    fun start()
}

interface Environment

interface TargetKey

interface MatchSource

interface MatchCallback {
    fun onMatch(index: MatchSource, value: Any?)
}

class LongPair {
    @JvmField var first: Long = 0L
    @JvmField var second: Long = 0L
}

class PairListIterator(val list: LongPairList, var index: Int) : Iterator<LongPair> {
    override fun hasNext(): Boolean = index < list.size

    override fun next(): LongPair = list.items[index++]
}

interface StateObserver

interface StateEvent

interface SuspendingLoader {
    fun load(arg: Any?, continuation: kotlin.coroutines.Continuation<*>): Any?
}

interface ActivityEntry

interface ActiveWorkEntry {
    fun process(first: Any?, second: Any?, continuation: kotlin.coroutines.Continuation<*>): Any?

    /** A Glance session's unique work name, its jobs and its running flag, as the session manager reads them. */
    val workName: String
    val job: kotlinx.coroutines.Job
    val sessionJob: kotlinx.coroutines.Job
    val isRunning: java.util.concurrent.atomic.AtomicBoolean
}

interface Provider

interface Source

interface Request

interface IntBounds

interface SuspendFunctionOwner {
    fun execute(arg: Any?, continuation: kotlin.coroutines.Continuation<*>): Any?

    fun resume(arg: Any?, continuation: kotlin.coroutines.Continuation<*>): Any?
}

class DefaultsFactory(val id: Int)

class ProvidedValues(val factory: DefaultsFactory)

/** R8 name of kotlin.text.Charsets; `a` is its UTF_8. */
object ti1 {
    @JvmField
    val a: java.nio.charset.Charset = Charsets.UTF_8
}

/** R8 string-builder helper: appends the int, then the closing char, and returns the text. */
object u71 {
    /** Closes three nested layout nodes (ChargingStatusContent). */
    @JvmStatic
    fun x(composer: androidx.compose.runtime.Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.q(first)
        composer.q(second)
        composer.q(third)
    }

    /** A value followed by its unit (trips: GlyphBarChart's labels). */
    @JvmStatic
    fun z(value: Int, unit: String): String = "$value$unit"

    @JvmStatic
    fun q(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()

    /** Data-class hashCode steps (TripMapMarker): (hash + value's hash) * multiplier; a null String adds 0. */
    @JvmStatic
    fun a(value: Double, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun d(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun n(prefix: String, value: Int): String = prefix + value
}

/** kotlin.collections copyInto for the heap's arrays. */
object ArrayCopies {
    @JvmStatic
    fun copyLongs(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }

    /** The last argument is Kotlin's default-arguments mask (14: endIndex defaults too), so the copy runs to the end. */
    @JvmStatic
    fun copyInts(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, defaultsMask: Int) {
        source.copyInto(destination, destinationOffset, startIndex, source.size)
    }
}
