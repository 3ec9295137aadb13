package unnamed

/** The string-template helper that the first commit calls under this name. */
object TextBuilders {
    /** Appends the value and the closing character and returns the text. */
    @JvmStatic
    fun closeWith(builder: StringBuilder, value: Int, close: Char): String = builder.append(value).append(close).toString()
}
