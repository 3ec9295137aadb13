package unnamed

/**
 * Order of the years that have drives or charges: newest first.
 */
object ResultOrdering {
    val comparator: Comparator<Any> = Comparator { a, b -> (b as Int).compareTo(a as Int) }
}
