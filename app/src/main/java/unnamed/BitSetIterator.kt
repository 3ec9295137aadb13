@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

/**
 * Yields the values stored in the source's words, then the indices of the set bits
 * of the low and the high word, offset by the base index.
 */
class BitSetIterator(
    private val source: BitSetSource,
) {
    suspend operator fun invoke(collector: SequenceScope<Long>) {
        val words = source.words
        val hi = source.highWord
        val lo = source.lowWord
        val base = source.baseIndex

        if (words != null) {
            for (hiWord in words) {
                collector.yield(hiWord)
            }
        }
        if (lo != 0L) {
            // Bit i of lo yields base + i, in ascending order. For example, lo = 0b101 with base
            // 10 yields 10, then 12.
            for (lowWordInt in 0 until 64) {
                if ((lo and (1L shl lowWordInt)) != 0L) {
                    collector.yield(base + lowWordInt)
                }
            }
        }
        if (hi != 0L) {
            for (highWordInt in 0 until 64) {
                if ((hi and (1L shl highWordInt)) != 0L) {
                    // hi covers the next 64 indices, base + 64 through base + 127.
                    collector.yield(base + 64L + highWordInt)
                }
            }
        }
    }
}
