package unnamed

/** The Kotlin intrinsics that the first commit calls under their obfuscated facade name. */
object nj1 {
    /** Intrinsics.areEqual: null-safe equals. */
    @JvmStatic
    fun D(first: Any?, second: Any?): Boolean = first == second
}
