package unnamed

/**
 * Appends the specified [value] to this character sequence.
 */
@SinceKotlin("1.9")
public inline fun StringBuilder.appendByte(value: Byte): StringBuilder = append(value.toInt())

/**
 * Appends the specified [value] to this character sequence.
 */
@SinceKotlin("1.9")
public inline fun StringBuilder.appendShort(value: Short): StringBuilder = append(value.toInt())

/**
 * Appends the specified [value] and the line feed character `\n` to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendLine(value: Byte): StringBuilder = append(value.toInt()).append('\n')

/**
 * Appends the specified [value] and the line feed character `\n` to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendLine(value: Double): StringBuilder = append(value).append('\n')

/**
 * Appends the specified [value] and the line feed character `\n` to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendLine(value: Float): StringBuilder = append(value).append('\n')

/**
 * Appends the specified [value] and the line feed character `\n` to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendLine(value: Int): StringBuilder = append(value).append('\n')

/**
 * Appends the specified [value] and the line feed character `\n` to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendLine(value: Long): StringBuilder = append(value).append('\n')

/**
 * Appends the specified [value] and the line feed character `\n` to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendLine(value: StringBuffer?): StringBuilder = append(value).append('\n')

/**
 * Appends the specified [value] and the line feed character `\n` to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendLine(value: StringBuilder?): StringBuilder = append(value).append('\n')

/**
 * Appends the specified [value] and the line feed character `\n` to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendLine(value: Short): StringBuilder = append(value.toInt()).append('\n')

/**
 * Appends the specified range [startIndex] (inclusive) to [endIndex] (exclusive) of [value] to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): StringBuilder =
    append(value, startIndex, endIndex)

/**
 * Appends the specified range [startIndex] (inclusive) to [endIndex] (exclusive) of [value] to this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.appendRange(value: CharArray, startIndex: Int, endIndex: Int): StringBuilder =
    append(value, startIndex, endIndex - startIndex)

/**
 * Appends a system-dependent line separator to this [Appendable] and returns it as appendable.
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine()"))
public fun Appendable.appendLineSeparator(): Appendable = append(LineSeparators.LINE_SEPARATOR)

/**
 * Appends the specified [value] and a system-dependent line separator to this [Appendable] and returns it as appendable.
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun Appendable.appendWithLineSeparator(value: Char): Appendable = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to the given [Appendable] and returns it as appendable.
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun Appendable.appendWithLineSeparator(value: CharSequence?): Appendable = append(value).appendLineSeparator()

/**
 * Appends a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine()"))
public fun StringBuilder.appendLineSeparator(): StringBuilder = append(LineSeparators.LINE_SEPARATOR)

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: Byte): StringBuilder = append(value.toInt()).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: Char): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: Double): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: Float): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: Int): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: Long): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to the given [StringBuilder] and returns it.
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: CharSequence?): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: Any?): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: String?): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to the given [StringBuilder] and returns it.
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: StringBuffer?): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to the given [StringBuilder] and returns it.
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: StringBuilder?): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: Short): StringBuilder = append(value.toInt()).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: Boolean): StringBuilder = append(value).appendLineSeparator()

/**
 * Appends the specified [value] and a system-dependent line separator to this [StringBuilder].
 */
@Deprecated("Use appendLine instead. Note that the new method always appends the line feed character '\\n' regardless of the system line separator.", ReplaceWith("appendLine(value)"))
public inline fun StringBuilder.appendWithLineSeparator(value: CharArray): StringBuilder = append(value).appendLineSeparator()

/**
 * Clears the content of this string builder making it empty.
 */
@SinceKotlin("1.3")
public fun StringBuilder.clear(): StringBuilder =
    apply { setLength(0) }

/**
 * Removes a single char at the given [index] from this [StringBuilder].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.deleteAt(index: Int): StringBuilder = deleteCharAt(index)

/**
 * Removes a subsequence of chars from this [StringBuilder] between [startIndex] (inclusive) and [endIndex] (exclusive).
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.deleteRange(startIndex: Int, endIndex: Int): StringBuilder = delete(startIndex, endIndex)

/**
 * Inserts the string representation of the specified [value] into this [StringBuilder] at position [index].
 */
@SinceKotlin("1.9")
public inline fun StringBuilder.insertByte(index: Int, value: Byte): StringBuilder = insert(index, value.toInt())

/**
 * Inserts the string representation of the specified [value] into this [StringBuilder] at position [index].
 */
@SinceKotlin("1.9")
public inline fun StringBuilder.insertShort(index: Int, value: Short): StringBuilder = insert(index, value.toInt())

/**
 * Inserts a subsequence of the specified character [value] from the range [startIndex] (inclusive) to
 * [endIndex] (exclusive) into this [StringBuilder] at position [index].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.insertRange(index: Int, value: CharSequence, startIndex: Int, endIndex: Int): StringBuilder =
    insert(index, value, startIndex, endIndex)

/**
 * Inserts a subsequence of the specified character [value] from the range [startIndex] (inclusive) to
 * [endIndex] (exclusive) into this [StringBuilder] at position [index].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.insertRange(index: Int, value: CharArray, startIndex: Int, endIndex: Int): StringBuilder =
    insert(index, value, startIndex, endIndex - startIndex)

/**
 * Sets the character at the given [index] to the specified [value].
 */
public inline operator fun StringBuilder.set(index: Int, value: Char): Unit = setCharAt(index, value)

/**
 * Replaces characters in the specified range of this [StringBuilder] with characters of the string [value].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.replaceRange(startIndex: Int, endIndex: Int, value: String): StringBuilder = replace(startIndex, endIndex, value)

/**
 * Copies the chars of this [StringBuilder] from [startIndex] (inclusive) to [endIndex] (exclusive)
 * into [destination], starting at [destinationOffset].
 */
@SinceKotlin("1.4")
public inline fun StringBuilder.copyCharsTo(destination: CharArray, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = this.length): Unit =
    getChars(startIndex, endIndex, destination, destinationOffset)
