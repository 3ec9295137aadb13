// Names the library-internals files use, written from their callers:
//
//   x10   kotlinx.serialization's CollectionLikeSerializer (sealed in the library, so a working one here):
//         d descriptor, e builder(), f builderSize, g collectionIterator, h collectionSize, k toBuilder,
//         l toResult, m insert(index, builder, element)
//   dh    the descriptor of an array of elements (the library's ArrayClassDesc), as a w63
//   g0    an iterator over an Object[]
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package unnamed

import kotlinx.coroutines.cancel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeCollection

abstract class x10(@JvmField val elementSerializer: gl1) : KSerializer<Any?> {
    abstract fun d(): w63
    abstract fun e(): Any?
    abstract fun f(builder: Any?): Int
    abstract fun g(collection: Any?): Iterator<*>
    abstract fun h(collection: Any?): Int
    abstract fun k(collection: Any?): Any?
    abstract fun l(builder: Any?): Any?
    abstract fun m(index: Int, builder: Any?, element: Any?)

    override val descriptor: SerialDescriptor get() = d()

    override fun serialize(encoder: Encoder, value: Any?) {
        val size = h(value)
        encoder.encodeCollection(descriptor, size) {
            val iterator = g(value)
            for (index in 0 until size) encodeSerializableElement(descriptor, index, elementSerializer, iterator.next())
        }
    }

    override fun deserialize(decoder: Decoder): Any? {
        val builder = e()
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            for (index in 0 until composite.decodeCollectionSize(descriptor))
                m(index, builder, composite.decodeSerializableElement(descriptor, index, elementSerializer))
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                m(f(builder), builder, composite.decodeSerializableElement(descriptor, index, elementSerializer))
            }
        }
        composite.endStructure(descriptor)
        return l(builder)
    }
}

class dh(elementDescriptor: SerialDescriptor, @JvmField val descriptorKind: Int) : w63,
    SerialDescriptor by listSerialDescriptor(elementDescriptor) {
    override val serialName: String get() = "kotlin.Array"
}

class g0(array: Array<Any?>) : Iterator<Any?> by array.iterator()

// ContextHolder2 (a coroutine scope built lazily from a parent context, as Compose's rememberCoroutineScope):
//   ContextMarker       the "cancelled before first use" marker context
//   Cancellations.cancel  CoroutineContext.cancel(cause)
//   ScopeCancellation   the CancellationException the scope is cancelled with when it leaves
//   ClockBinding        the scope's frame clock, forwarding to the parent's clock
//   ContextDefaults.BASE  the empty context
//   SupervisorHandle / CancellableJob   SupervisorJob(parent); cancelWith = cancel(cause)

class ContextMarker(@JvmField val kind: Int) : kotlin.coroutines.CoroutineContext by kotlin.coroutines.EmptyCoroutineContext

object Cancellations {
    @JvmStatic
    fun cancel(context: kotlin.coroutines.CoroutineContext, cause: java.util.concurrent.CancellationException) =
        context.cancel(cause)
}

class ScopeCancellation(@JvmField val kind: Int) :
    java.util.concurrent.CancellationException("The coroutine scope left the composition")

class ClockBinding(private val clock: androidx.compose.runtime.MonotonicFrameClock, @JvmField val holder: ContextHolder2) :
    androidx.compose.runtime.MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R = clock.withFrameNanos(onFrame)
}

object ContextDefaults {
    @JvmField
    val BASE: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

interface CancellableJob : kotlinx.coroutines.Job {
    fun cancelWith(cause: java.util.concurrent.CancellationException) = cancel(cause)
}

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class SupervisorHandle(parent: kotlinx.coroutines.Job?) : CancellableJob,
    kotlinx.coroutines.CompletableJob by kotlinx.coroutines.SupervisorJob(parent)
