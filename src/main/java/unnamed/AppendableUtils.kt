package unnamed

/**
 * Appends all the given [CharSequence] values to this [Appendable].
 *
 * @return This [Appendable].
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Appendable> T.appendAll(vararg value: CharSequence): T {
    // Values are appended in argument order. With no arguments, the receiver is returned
    // unchanged.
    for (element in value) append(element)
    return this
}

/**
 * A non-null transform takes precedence over the element's own type. Otherwise char sequences and
 * chars are appended directly, and anything else goes through toString.
 */
internal fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // Because this checks the nullable type, a null element matches here and is handed to
        // append as null. Appendable writes that as "null".
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Appends a line feed character (`\n`) to this [Appendable].
 *
 * @since 1.4
 */
@SinceKotlin("1.4")
public fun Appendable.appendLine(): Appendable = append('\n')

/**
 * Appends value to the [Appendable] and terminates the current line with a line feed.
 *
 * @return the [Appendable] to which the value was appended.
 *
 * @param value character to append
 *
 * @since 1.4
 */
@SinceKotlin("1.4")
public fun Appendable.appendLine(value: Char): Appendable = append(value).appendLine()

/**
 * Appends value to the [Appendable] and terminates the current line with a line feed.
 *
 * @return the [Appendable] to which the value was appended.
 *
 * @param value character sequence to append
 *
 * @since 1.4
 */
@SinceKotlin("1.4")
public fun Appendable.appendLine(value: CharSequence?): Appendable = append(value).appendLine()

/**
 * Appends a subsequence of the specified character sequence to this [Appendable].
 *
 * @param value character sequence from which a subsequence will be appended to this [Appendable].
 * @param startIndex the start index (inclusive) of the subsequence of [value] to append.
 * @param endIndex the end index (exclusive) of the subsequence of [value] to append.
 *
 * @return [this] instance.
 */
@SinceKotlin("1.4")
public fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T =
    append(value, startIndex, endIndex) as T
