package unnamed

/**
 * Returns a Char with the same 16-bit representation as [code].
 * If the value is negative, it will be converted as if it's [UShort].
 *
 * @see UShort
 */
@SinceKotlin("1.5")
@InlineOnly
public inline fun toChar(code: Short): Char = code.toInt().and(0xffff).toChar()
