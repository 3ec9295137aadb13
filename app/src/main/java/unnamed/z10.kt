package unnamed

/** The Kotlin collection functions that the first commit calls under their obfuscated facade name. */
object z10 {
    /** toList (DispatchLambda case 23) */
    @JvmStatic fun <T> p1(items: Iterable<T>): List<T> = items.toList()
    /** toSet (SuspendLambdaTask kinds 8 and 9) */
    @JvmStatic
    fun <T> s1(items: Iterable<T>): Set<T> = items.toSet()

    // ContentLambda3: G0 the single element of a list
    @JvmStatic fun G0(list: List<*>): Any? = list.single()
    /** sum of doubles (BackgroundTask) */
    @JvmStatic
    fun i1(values: Iterable<Double>): Double = values.sum()

    /** firstOrNull */
    @JvmStatic
    fun <T> H0(list: List<T>): T? = list.firstOrNull()

    /** sortedWith (ChargesViewModel.sortBy) */
    @JvmStatic
    fun <T> h1(list: Iterable<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)
}
