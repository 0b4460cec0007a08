/*
 * Holds named Char constants for typographic symbols, usable wherever a compile-time constant is
 * needed. They are grouped into ASCII markup characters, Latin-1 symbols in the U+00A0 to U+00BD
 * range, general punctuation from U+2013 to U+2033, currency, the trademark sign and comparison
 * operators. The two deprecated typo-named members at the end keep their old names working.
 */
package unnamed

object Typography {
    const val quote: Char = '"'
    const val dollar: Char = '$'
    const val amp: Char = '&'
    const val lt: Char = '<'
    const val gt: Char = '>'

    const val nbsp: Char = '\u00A0'
    const val times: Char = '\u00D7'
    const val cent: Char = '\u00A2'
    const val pound: Char = '\u00A3'
    const val section: Char = '\u00A7'
    const val copyright: Char = '\u00A9'
    /**
     * The guillemet pair carries a since-version annotation that the other constants lack.
     */
    @SinceVersion("1.6")
    const val leftGuillemet: Char = '\u00AB'
    @SinceVersion("1.6")
    const val rightGuillemet: Char = '\u00BB'
    const val registered: Char = '\u00AE'
    const val degree: Char = '\u00B0'
    const val plusMinus: Char = '\u00B1'
    const val paragraph: Char = '\u00B6'
    const val middleDot: Char = '\u00B7'
    const val half: Char = '\u00BD'

    const val enDash: Char = '\u2013'
    const val emDash: Char = '\u2014'
    const val leftSingleQuote: Char = '\u2018'
    const val rightSingleQuote: Char = '\u2019'
    const val singleLowQuote: Char = '\u201A'
    const val leftDoubleQuote: Char = '\u201C'
    const val rightDoubleQuote: Char = '\u201D'
    const val doubleLowQuote: Char = '\u201E'
    const val dagger: Char = '\u2020'
    const val doubleDagger: Char = '\u2021'
    const val bullet: Char = '\u2022'
    const val ellipsis: Char = '\u2026'
    const val prime: Char = '\u2032'
    const val doublePrime: Char = '\u2033'

    const val euro: Char = '\u20AC'

    const val trademark: Char = '\u2122'

    const val almostEqual: Char = '\u2248'
    const val notEqual: Char = '\u2260'
    const val lessOrEqual: Char = '\u2264'
    const val greaterOrEqual: Char = '\u2265'

    /**
     * This holds the same value as leftGuillemet, so the suggested replacement does not change
     * behavior.
     */
    @DeprecatedApi(
        "This constant has a typo in the name. Use leftGuillemet instead.",
        ReplaceExpression("Typography.leftGuillemet")
    )
    @DeprecatedSinceVersion(warningSince = "1.6")
    const val leftGillemetTypo: Char = '\u00AB'

    /**
     * This holds the same value as rightGuillemet, so swapping it in changes only the name.
     */
    @DeprecatedApi(
        "This constant has a typo in the name. Use rightGuillemet instead.",
        ReplaceExpression("Typography.rightGuillemet")
    )
    @DeprecatedSinceVersion(warningSince = "1.6")
    const val rightGillemetTypo: Char = '\u00BB'

}
