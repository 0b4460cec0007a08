package unnamed

import java.nio.charset.Charset
import kotlin.io.ReadAfterEOFException

/**
 * A null message prints as the text "null", because PrintStream.print(Object) goes through
 * String.valueOf.
 */
@InlineOnly
public inline fun print(message: Any?): Unit = System.out.print(message)

/**
 * Prints an [Int] to the standard output stream.
 */
@InlineOnly
public inline fun print(message: Int): Unit {
    // This typed overload calls PrintStream.print(int) directly, so the value is not boxed.
    System.out.print(message)
}

/**
 * Prints a [Long] to the standard output stream.
 */
@InlineOnly
public inline fun print(message: Long): Unit {
    // This maps to PrintStream.print(long), so no boxing and no loss of precision.
    System.out.print(message)
}

/**
 * Prints a [Byte] to the standard output stream.
 */
@InlineOnly
public inline fun print(message: Byte): Unit {
    // PrintStream has no byte overload, so this prints the signed decimal value. For example,
    // (0xFF).toByte() prints -1.
    System.out.print(message)
}

/**
 * Prints a [Short] to the standard output stream.
 */
@InlineOnly
public inline fun print(message: Short): Unit {
    // PrintStream has no short overload, so this prints the signed decimal value.
    System.out.print(message)
}

/**
 * Prints a [Char] to the standard output stream.
 */
@InlineOnly
public inline fun print(message: Char): Unit {
    // This prints the character itself, not its numeric code.
    System.out.print(message)
}

/**
 * Prints a [Boolean] to the standard output stream.
 */
@InlineOnly
public inline fun print(message: Boolean): Unit {
    // This prints "true" or "false".
    System.out.print(message)
}

/**
 * Prints a [Float] to the standard output stream.
 */
@InlineOnly
public inline fun print(message: Float): Unit {
    // PrintStream.print(float) formats the value as a float, so 0.1f prints "0.1" and not its
    // widened double value.
    System.out.print(message)
}

/**
 * Prints a [Double] to the standard output stream.
 */
@InlineOnly
public inline fun print(message: Double): Unit {
    // The double is formatted with Double.toString rules.
    System.out.print(message)
}

/**
 * Prints a char array to the standard output stream.
 */
@InlineOnly
public inline fun print(message: CharArray): Unit {
    // This prints the array's characters. Passing the array through print(Any?) would print its
    // identity string instead.
    System.out.print(message)
}

/**
 * Prints the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(): Unit = System.out.println()

/**
 * Prints a [message] and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: Any?): Unit = System.out.println(message)

/**
 * Prints an [Int] and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: Int): Unit = System.out.println(message)

/**
 * Prints a [Long] and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: Long): Unit = System.out.println(message)

/**
 * Prints a [Byte] and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: Byte): Unit = System.out.println(message)

/**
 * Prints a [Short] and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: Short): Unit = System.out.println(message)

/**
 * Prints a [Char] and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: Char): Unit = System.out.println(message)

/**
 * Prints a [Boolean] and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: Boolean): Unit = System.out.println(message)

/**
 * Prints a [Float] and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: Float): Unit = System.out.println(message)

/**
 * Prints a [Double] and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: Double): Unit = System.out.println(message)

/**
 * Prints a char array and the line separator to the standard output stream.
 */
@InlineOnly
public inline fun println(message: CharArray): Unit = System.out.println(message)

/**
 * Reads a line of input from the standard input stream.
 *
 * @throws IOException If an I/O error occurs.
 */
@Deprecated(message = "Use `readln()` instead of `readLine()!!`, and `readlnOrNull()` instead of `readLine()`.")
@DeprecatedSinceKotlin(warningSince = "2.4")
public fun readLine(): String? = readlnOrNull()

/**
 * Reads a line of input from the standard input stream, or throws an exception if an error occurs or end of input is reached.
 *
 * @throws IOException If an I/O error occurs.
 * @throws ReadAfterEOFException If end of file has been reached.
 */
@SinceKotlin("1.6")
public fun readln(): String = readlnOrNull() ?: throw ReadAfterEOFException("EOF has already been reached")

/**
 * Reads a line of input from the standard input stream, or returns `null` if end of input is reached.
 *
 * @throws IOException If an I/O error occurs.
 */
@SinceKotlin("1.6")
public fun readlnOrNull(): String? = StdinReader.readLine(System.`in`, Charset.defaultCharset())
