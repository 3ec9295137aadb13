/*
 * Names of the app-shell files (issue 4) under the names those files use:
 *
 *   ComposeFunction1   kotlin.jvm.functions.Function1 (one-argument callbacks), as an interface the Java classes implement
 *   ResultState        the app's result state that ErrorState is one of
 *   TextUtil.join      string concatenation
 *   kotlinx.serialization under R8 names (DriveDetailSerializer, Companion):
 *     gl1  KSerializer            f81  GeneratedSerializer (a childSerializers, b serialize, c deserialize, d descriptor)
 *     w63  SerialDescriptor       ul2  PluginGeneratedSerialDescriptor (j = addElement; ul2.java, as Kotlin sees it internal)
 *     i72  the CompositeDecoder of deserialize (a decodeElementIndex; c decodeIntElement and d
 *          decodeNullableSerializableElement of a String, both for the index a returned last)
 *     ga   the CompositeEncoder of serialize (l encodeIntElement, o encodeNullableSerializableElement of a String)
 *     d22  UnknownFieldException  oh3.a StringSerializer  ai1.a IntSerializer  mj1.I(serializer) = serializer.nullable
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

interface ComposeFunction1 : Function1<Any?, Any?>

interface ResultState

object TextUtil {
    @JvmStatic
    fun join(first: String, second: String, third: String): String = first + second + third
}

interface gl1 : KSerializer<Any?>

/** A library serializer as a gl1. */
private class SerializerOf(serializer: KSerializer<*>) : gl1, KSerializer<Any?> by (serializer as KSerializer<Any?>)

interface w63 : SerialDescriptor

class i72(private val decoder: CompositeDecoder) {
    private var descriptor: SerialDescriptor? = null
    private var index = -1

    fun a(descriptor: SerialDescriptor): Int {
        this.descriptor = descriptor
        index = decoder.decodeElementIndex(descriptor)
        return index
    }

    fun c(): Int = decoder.decodeIntElement(descriptor!!, index)

    fun d(descriptor: SerialDescriptor): Any? =
        decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), null)
}

class ga(private val encoder: CompositeEncoder) {
    fun l(index: Int, value: Int, descriptor: SerialDescriptor) = encoder.encodeIntElement(descriptor, index, value)

    fun o(descriptor: SerialDescriptor, index: Int, value: Any?) =
        encoder.encodeNullableSerializableElement(descriptor, index, String.serializer(), value as String?)
}

interface f81 : GeneratedSerializer<Any?>, gl1 {
    fun a(): Array<gl1>
    fun b(encoder: ga, value: Any?)
    fun c(decoder: i72): Any?
    fun d(): w63

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = a() as Array<KSerializer<*>>

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override val descriptor: SerialDescriptor get() = d()

    override fun serialize(encoder: Encoder, value: Any?) {
        val composite = encoder.beginStructure(d())
        b(ga(composite), value)
        composite.endStructure(d())
    }

    override fun deserialize(decoder: Decoder): Any? {
        val composite = decoder.beginStructure(d())
        val value = c(i72(composite))
        composite.endStructure(d())
        return value
    }
}

class d22(index: Int) : SerializationException("An unknown field for index $index")

class oh3 private constructor() : gl1, KSerializer<Any?> by (String.serializer() as KSerializer<Any?>) {
    companion object {
        @JvmField
        val a = oh3()
    }
}

object ai1 {
    @JvmField
    val a: gl1 = SerializerOf(Int.serializer())
}

object mj1 {
    @JvmStatic
    fun I(serializer: gl1): gl1 = SerializerOf((serializer as KSerializer<Any>).nullable)
}
