package unnamed

/**
 * The UTF-16 code of this Char.
 */
@PropertyMarker
@MethodAnnotation4
@AvailableSince(version = "1.5")
public val Char.charToCode: Int
    get() = this.code

/**
 * Returns a Char initialized from the specified UTF-16 code.
 *
 * For a code outside of 0..0xFFFF the error is passed to [ArgumentErrors] and the NUL character is returned.
 *
 * @param code UTF-16 code in range 0..0xFFFF
 */
@MethodAnnotation4
@AvailableSince(version = "1.5")
public fun charFromCode(code: Int): Char =
    if (code in 0..0xFFFF)
        /**
         * Every value in 0..0xFFFF maps to exactly one Char.
         */
        code.toChar()
    else {
        // Out-of-range codes such as -1 or 0x10000 end up here.
        ArgumentErrors.invalid("Invalid Char code: ", code)
        '\u0000'
    }
