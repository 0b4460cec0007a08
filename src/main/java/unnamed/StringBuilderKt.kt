@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * Each appendLn overload appends the value and then a newline through appendLine, and returns the
 * same builder for chaining.
 */
@SinceKotlin("1.4")
@kotlin.internal.InlineOnly
public inline fun StringBuilder.appendLn(value: Boolean): StringBuilder = append(value).appendLine()

@SinceKotlin("1.4")
@kotlin.internal.InlineOnly
public inline fun StringBuilder.appendLn(value: CharArray): StringBuilder = append(value).appendLine()

@SinceKotlin("1.4")
@kotlin.internal.InlineOnly
public inline fun StringBuilder.appendLn(value: Char): StringBuilder = append(value).appendLine()

/**
 * A null value is appended as the text "null" before the newline.
 */
@SinceKotlin("1.4")
@kotlin.internal.InlineOnly
public inline fun StringBuilder.appendLn(value: CharSequence?): StringBuilder = append(value).appendLine()

@SinceKotlin("1.4")
@kotlin.internal.InlineOnly
public inline fun StringBuilder.appendLn(value: Any?): StringBuilder = append(value).appendLine()

@SinceKotlin("1.4")
@kotlin.internal.InlineOnly
public inline fun StringBuilder.appendLn(value: String?): StringBuilder = append(value).appendLine()

/**
 * With no argument, only the newline is appended.
 */
@SinceKotlin("1.4")
@kotlin.internal.InlineOnly
public inline fun StringBuilder.appendLn(): StringBuilder = appendLine()


/**
 * Builds a string by populating the [StringBuilder] using the given [builderAction]
 * and then converting it to string.
 *
 * For example:
 *
 * ```kotlin
 * val text = buildString {
 *     append("Numbers: ")
 *     for (i in 1..3) {
 *         append(i)
 *     }
 * }
 *
 * check(text == "Numbers: 123")
 * ```
 */
@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
public inline fun buildString(capacity: Int, builderAction: java.lang.StringBuilder.() -> Unit): String = java.lang.StringBuilder(capacity).apply(builderAction).toString()

/**
 * Builds a string using [StringBuilder] populated by the [builderAction].
 */
@kotlin.internal.InlineOnly
public inline fun buildString(builderAction: java.lang.StringBuilder.() -> Unit): String = java.lang.StringBuilder().apply(builderAction).toString()

/**
 * Appends the string representation of the specified [obj] object argument to this string builder.
 */
@Deprecated("Use append(value: Any?) instead", ReplaceWith("append(value = obj)"), level = DeprecationLevel.WARNING)
@kotlin.internal.InlineOnly
public inline fun StringBuilder.appendObject(obj: Any?): StringBuilder = append(obj)

/**
 * Not supported; always throws [NotImplementedError].
 */
@Deprecated(message = "Use appendRange instead.", replaceWith = ReplaceWith("this.appendRange(str, offset, offset + len)"), level = DeprecationLevel.ERROR)
@kotlin.internal.InlineOnly
public inline fun StringBuilder.appendRangeChars(str: CharArray, offset: Int, len: Int): StringBuilder = throw NotImplementedError()

/**
 * Appends all objects in the [value] vararg to this string builder.
 */
public fun StringBuilder.appendAllObjects(vararg value: Any): StringBuilder {
    // Each element is appended through append(Any?), so its string form is used. An empty vararg
    // leaves the builder unchanged.
    for (obj in value)
        append(obj)
    return this
}

/**
 * Appends all strings in the [value] vararg to this string builder.
 */
public fun StringBuilder.appendAllStrings(vararg value: String): StringBuilder {
    for (str in value)
        append(str)
    return this
}
