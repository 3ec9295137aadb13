// Names the large library-internals files (area lib-compose/lib-other, issue #14) use that no first-commit file
// and no library on the classpath holds under that name: R8 facades with only the members these files call.
package unnamed

/** R8 facade (androidx.collection ContainerHelpers): s EMPTY_LONGS, t EMPTY_OBJECTS, r binarySearch(long[]). */
object qh0 {
    @JvmField
    val s: LongArray = LongArray(0)

    @JvmField
    val t: Array<Any?> = arrayOfNulls(0)

    /** Index of value among the first size sorted keys, or the complement of its insertion point. */
    @JvmStatic
    fun r(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) lo = mid + 1 else if (midVal > value) hi = mid - 1 else return mid
        }
        return lo.inv()
    }
}

/** R8 facade; v is the removal marker of the sparse collections. */
object vw1 {
    @JvmField
    val v: Any = Any()
}

/** R8 facade (androidx.collection RuntimeHelpers); o throws IllegalArgumentException. */
object f {
    @JvmStatic
    fun o(message: String) {
        throw IllegalArgumentException(message)
    }
}

/** R8 facade (kotlin.collections ArraysKt): d0/e0 copyInto(destination, destinationOffset, startIndex, endIndex). */
object nh {
    @JvmStatic
    fun d0(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun e0(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }
}
